/*
 * Adds to SystemDataV1 one system's list of region I/O density records, published under the JSON
 * key regionIODensityData; each record covers one CPG and VV.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemAORegionIODensityDataV1 extends SystemDataV1 {

    @JsonProperty("regionIODensityData")
    public List<AORegionIODensityDataV1> getAORegionIODensityData();

    @JsonProperty("regionIODensityData")
    public void setAORegionIODensityData(List<AORegionIODensityDataV1> Data);

}
