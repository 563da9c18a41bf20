/*
 * Jackson-mapped single chart series. It holds a legend, its data as one string, a time index
 * string and a column header, each read and written under one JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ChartSeriesV1 extends BaseGet {

    @JsonProperty("legend")
    public String getLegend();

    @JsonProperty("legend")
    public void setLegend(String legend);

    /**
     * The data travels under the key mapData, not data, so JSON clients must use that name.
     */
    @JsonProperty("mapData")
    public String getData();

    @JsonProperty("mapData")
    public void setData(String data);

    @JsonProperty("vsTimeDataIndex")
    public String getVsTimeDataIndex();

    @JsonProperty("vsTimeDataIndex")
    public void setVsTimeDataIndex(String vsTimeDataIndex);

    @JsonProperty("columnHeader")
    public String getColumnHeader();

    @JsonProperty("columnHeader")
    public void setColumnHeader(String columnHeader);
}
