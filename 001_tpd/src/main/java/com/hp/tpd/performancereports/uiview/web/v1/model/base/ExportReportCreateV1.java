/*
 * Request body that names the file type for an export, as a plain string under fileType.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ExportReportCreateV1 extends BaseGet {

    @JsonProperty("fileType")
    String getFileType();

    @JsonProperty("fileType")
    void setFileType(String localizedMetadataV1);
}
