/*
 * Declares only a getter, so this contract serializes the export location but offers no setter for
 * it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ExportReportDataV1 extends BaseGet {

    @JsonProperty("exportReportLocation")
    String getExportReportLocation();
}
