/*
 * Groups the report templates with the systems that can be chosen and those already chosen, each
 * under a fixed JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllTemplate extends BaseGet {
    
    @JsonProperty("reports")
    public List<ReportTemplateDataV1> getReportTemplates();

    @JsonProperty("reports")
    public void setReportTemplates(List<ReportTemplateDataV1> reportTemplates);

    /**
     * Available and selected systems use the same wrapper type; the JSON keys, not the Java names,
     * decide what clients read.
     */
    @JsonProperty("availableSystems")
    public List<SystemWrapperV1> getAvaiableSystems();

    @JsonProperty("availableSystems")
    public void setAvaiableSystems(List<SystemWrapperV1> avaiableSystems);

    @JsonProperty("selectedSystems")
    public List<SystemWrapperV1> getSelectedSystems();

    @JsonProperty("selectedSystems")
    public void setSelectedSystems(List<SystemWrapperV1> selectedSystems);
}
