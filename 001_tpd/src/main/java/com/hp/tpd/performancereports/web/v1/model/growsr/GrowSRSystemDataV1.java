/*
 * Read-only Jackson contract for the grow SR dialog: it declares getters only, so JSON carries
 * capacityUnit and a nested showsr object, but nothing here can set them.
 */
package com.hp.tpd.performancereports.web.v1.model.growsr;

import com.hp.tpd.performancereports.web.v1.model.showsr.SystemShowSrDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Data of the grow SR dialog: the system's show SR data and the user's preferred capacity unit.
 */
public interface GrowSRSystemDataV1 extends BaseGet {
    @JsonProperty("capacityUnit")
    CapacityUnit getCapacityUnit();

    @JsonProperty("showsr")
    SystemShowSrDataV1 getShowSrData();
}
