/*
 * Wraps a list of per-system iSCSI port performance entries under the JSON key data, adding to
 * BaseGet.
 */
package com.hp.tpd.performancereports.web.v1.model.port.iscsi;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllIscsiPortPerformanceDataV1 extends BaseGet{
    @JsonProperty("data")
    List<SystemIscsiPortPerformanceDataV1> getData();

    @JsonProperty("data")
    void setData(List<SystemIscsiPortPerformanceDataV1> data);
}
