/*
 * Jackson contract for the stats request state of one system, the base that SystemDataV1 extends;
 * getter and setter share the key srStatStatus.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * State of the stats request that fills one system's report data.
 */
public interface SystemSrStatStatusV1 extends BaseGet {
    @JsonProperty("srStatStatus")
    SRStatsRequestState getSrStatStatus();

    @JsonProperty("srStatStatus")
    void setSrStatStatus(SRStatsRequestState srStatStatus);
}
