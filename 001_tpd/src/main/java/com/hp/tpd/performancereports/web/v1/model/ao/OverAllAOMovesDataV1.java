/*
 * Wraps the per-system AO move results in a list under the JSON key data, adding that list to
 * whatever OverAllSrStatStatusV1 declares.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllAOMovesDataV1 extends OverAllSrStatStatusV1 {

    @JsonProperty("data")
    public List<SystemAOMovesDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemAOMovesDataV1> overAllAOMovesData);

}
