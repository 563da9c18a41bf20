/*
 * Holds one series entry as two JSON Strings, mapData and legend, each a getter and setter pair,
 * on top of BaseGet.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SeriesDataV1 extends BaseGet {


    @JsonProperty("mapData")
    String getMapData();

    @JsonProperty("mapData")
    void setMapData(String mapData);

    @JsonProperty("legend")
    String getLegend();

    @JsonProperty("legend")
    void setLegend( String legend);
}
