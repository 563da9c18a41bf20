/*
 * Fills the view envelope's "data" key with system space entries and adds the time at which
 * forecast data starts.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface OverAllViewSpaceDataV1 extends
        OverAllViewDataV1 {


    @JsonProperty("data")
    public List<SystemViewSpaceDataV1> getData();

    @JsonProperty("data")
    public void setData(List<SystemViewSpaceDataV1> data);
    
    /**
     * The start time is a string whose format is not fixed here, so whoever fills it and the UI
     * reading it must agree.
     */
    @JsonProperty("forecastDataStartTime")
    public String getForecastDataStartTime();
    
    @JsonProperty("forecastDataStartTime")
    public void setForecastDataStartTime(String forecastDataStartTime);

}
