/*
 * Holds two performance objects for a port, under the JSON keys data and control, on top of the
 * fields from BaseDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.port;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PortRealTimePerformanceDataV1 extends BaseDataV1 {

    /**
     * Both members use the BasePerformanceDataV1 type, so one JSON layout serves both keys.
     */
    @JsonProperty("data")
    BasePerformanceDataV1 getPortDataStat();

    @JsonProperty("data")
    void setPortDataStat(BasePerformanceDataV1 portDataStat);

    @JsonProperty("control")
    BasePerformanceDataV1 getPortControlStat();

    @JsonProperty("control")
    void setPortControlStat(BasePerformanceDataV1 portControlStat);
}
