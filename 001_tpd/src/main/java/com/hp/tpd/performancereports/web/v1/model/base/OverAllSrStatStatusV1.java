/*
 * Jackson contract for the stats request state of a whole report; the getter and the setter share
 * the key srStatStatus, so one JSON field maps both ways.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Overall state of the stats requests of a report over all its systems.
 */
public interface OverAllSrStatStatusV1 extends BaseGet {
    @JsonProperty("srStatStatus")
    SRStatsRequestState getSrStatStatus();

    @JsonProperty("srStatStatus")
    void setSrStatStatus(SRStatsRequestState srStatStatus);
}
