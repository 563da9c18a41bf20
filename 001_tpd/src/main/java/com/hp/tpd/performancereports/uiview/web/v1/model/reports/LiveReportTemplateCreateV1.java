/*
 * Describes a live report creation request. It holds a polling interval, a value type and a
 * restart flag, each bound to a JSON key that differs from its Java name. It also holds nested
 * live reports of this same type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * internalReports is listed for Jackson to ignore, so the nested list is left out of JSON binding
 * even though its accessors below name that key.
 */
@JsonIgnoreProperties(value = {
        "internalReports"
})
public interface LiveReportTemplateCreateV1 extends ReportTemplateCreateV1 {

    @JsonProperty(value = "livePollingInterval")
    public String getPollingInterval();

    @JsonProperty(value = "livePollingInterval")
    public void setPollingInterval(final String pollingInterval);

    @JsonProperty(value = "liveValueTypes")
    public String getLiveValueType();

    @JsonProperty(value = "liveValueTypes")
    public void setLiveValueType(final String liveValueType);

    @JsonProperty(value = "isRestart")
    public Boolean getIsLiveRestart();

    @JsonProperty(value = "isRestart")
    public void setIsLiveRestart(final Boolean isLiveRestart);

    @JsonProperty(value = "internalReports")
    public List<LiveReportTemplateCreateV1> getInternalReports();

    @JsonProperty(value = "internalReports")
    public void setInternalReports(final List<LiveReportTemplateCreateV1> liveInternalReports);


}
