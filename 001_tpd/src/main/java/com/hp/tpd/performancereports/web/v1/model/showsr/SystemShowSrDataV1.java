/*
 * Jackson contract that adds show SR data and its capacity unit to a system's report data. The
 * setter is named setShowsSrData, but its key showsr matches the getter's, so JSON binds both to
 * one field.
 */
package com.hp.tpd.performancereports.web.v1.model.showsr;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The show SR data of one system and the capacity unit of its space values.
 */
public interface SystemShowSrDataV1 extends SystemDataV1 {
    @JsonProperty("showsr")
    ShowSrDataV1 getShowSrData();

    @JsonProperty("showsr")
    void setShowsSrData(ShowSrDataV1 showSrData);

    @JsonProperty("capacityUnit")
    CapacityUnit getCapacityUnit();

    @JsonProperty("capacityUnit")
    void setCapacityUnit(CapacityUnit capacityUnit);
}
