/*
 * Adds to SystemDataV1 a list of IscsiPortDataV1 entries under the JSON key performanceData,
 * linking each system entry to its port series.
 */
package com.hp.tpd.performancereports.web.v1.model.port.iscsi;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemIscsiPortPerformanceDataV1 extends SystemDataV1 {

    @JsonProperty("performanceData")
    List<IscsiPortDataV1> getIscsiPortData();

    @JsonProperty("performanceData")
    void setIscsiPortData(List<IscsiPortDataV1> iscsiPortData);
}
