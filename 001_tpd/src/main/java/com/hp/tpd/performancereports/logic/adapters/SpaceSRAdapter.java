/*
 * Adds a forecast-data flag, false by default, to the base adapter for system reporter space
 * queries.
 */
package com.hp.tpd.performancereports.logic.adapters;

public abstract class SpaceSRAdapter extends BaseSRAdapter {

    private boolean isForecastData = false;

    public boolean isForecastData() {
        return isForecastData;
    }

    public void setForecastData(boolean isForecastData) {
        this.isForecastData = isForecastData;
    }

}
