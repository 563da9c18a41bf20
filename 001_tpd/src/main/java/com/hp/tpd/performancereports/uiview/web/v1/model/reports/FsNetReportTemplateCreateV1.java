/*
 * Extends the file-service report request with device names, held as one String under devNames.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FsNetReportTemplateCreateV1 extends FsReportTemplateCreateV1 {

    @JsonProperty(value = "devNames")
    String getFsEthDevNames();

    @JsonProperty(value = "devNames")
    void setFsEthDevNames(final String fsEthDevNames);

}
