/*
 * Describes a system report request that bundles nested base report requests in internalReports
 * and a PDF contents option under includeContents.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * internalReports is listed for Jackson to ignore, so the nested list is kept out of JSON binding
 * despite the keys on its accessors.
 */
@JsonIgnoreProperties(value = {
        "internalReports"
})
public interface SystemReportTemplateCreateV1 extends ReportTemplateCreateV1 {

    @JsonProperty(value = "internalReports")
    public List<ReportTemplateCreateV1> getInternalReports();

    @JsonProperty(value = "internalReports")
    public void setInternalReports(final List<ReportTemplateCreateV1> internalReports);

    @JsonProperty(value = "includeContents")
    public void setPDFIncludeContents(final String pdfIncludeContents);

    @JsonProperty(value = "includeContents")
    public String getPDFIncludeContents();

}
