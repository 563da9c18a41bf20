/*
 * Supplies default group-by and compare-by names for forecast queries, either of which may fail
 * with BaseException.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.share.BaseException;

public interface ForecastMetricInterface {
    public String getDefaultForecastGroupBy() throws BaseException;
    public String getDefaultForecastCompareBy() throws BaseException;
}
