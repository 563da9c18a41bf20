/*
 * Extends report template data with seven remote copy selection properties, each held as a single
 * string: volumes, volume sets, groups, targets, modes, stat types and the stat type used for
 * ordering.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. uses the {@link ReportTemplateDataV1} as a base.
 * 
 */
public interface RCopyReportTemplateDataV1 extends ReportTemplateDataV1 {

    @JsonProperty("volumes")
    public String getVolumes();

    @JsonProperty("volumes")
    public void setVolumes(String volumes);

    /**
     * The Java name says volume sets, but the JSON key is vvSet, and clients must send and expect
     * vvSet.
     */
    @JsonProperty("vvSet")
    public String getVolumeSets();

    @JsonProperty("vvSet")
    public void setVolumeSets(String volumeSets);

    @JsonProperty("groups")
    public String getGroups();

    @JsonProperty("groups")
    public void setGroups(String groups);

    @JsonProperty("targets")
    public String getTargets();

    @JsonProperty("targets")
    public void setTargets(String targets);

    @JsonProperty("modes")
    public String getModes();

    @JsonProperty("modes")
    public void setModes(String modes);

    @JsonProperty("statTypes")
    public String getStatTypes();

    @JsonProperty("statTypes")
    public void setStatTypes(String statTypes);

    /**
     * orderByStatType is its own key, distinct from statTypes, so setting one leaves the other
     * unchanged.
     */
    @JsonProperty("orderByStatType")
    public String getOrderByStatType();

    @JsonProperty("orderByStatType")
    public void setOrderByStatType(String orderByStatType);

}
