/*
 * Has the same shape as the AO moves wrapper: per-system region I/O density entries are listed
 * under the JSON key data, on top of OverAllSrStatStatusV1.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllAORegionIODensityDataV1 extends OverAllSrStatStatusV1 {

    @JsonProperty("data")
    public List<SystemAORegionIODensityDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemAORegionIODensityDataV1> overAllAORegionIODensityData);

}
