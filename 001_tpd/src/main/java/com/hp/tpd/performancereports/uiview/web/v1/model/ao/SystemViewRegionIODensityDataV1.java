/*
 * Combines per-system region IO density data with BaseGet and adds a list of chart metadata under
 * the JSON key chartMetadata; the overall region IO density view holds a list of these.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAORegionIODensityDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemViewRegionIODensityDataV1 extends
        SystemAORegionIODensityDataV1, BaseGet {

    /**
     * All input for Chart and chartMetaData
     */
    @JsonProperty("chartMetadata")
    public List<ChartMetaDataV1> getChartMetadata();

    @JsonProperty("chartMetadata")
    public void setChartMetadata(List<ChartMetaDataV1> metadata);
}
