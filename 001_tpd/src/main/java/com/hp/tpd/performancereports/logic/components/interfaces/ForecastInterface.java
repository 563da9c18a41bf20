package com.hp.tpd.performancereports.logic.components.interfaces;

import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.List;

/**
 * Forecast Interface
 *
 */
public interface ForecastInterface {

    /**
     * Get default forecast metrics
     * @param storageArray
     */
    String getDefaultForecastMetrics(TPDStorageArray storageArray) throws BaseException;

    /**
     * Get list of supported forecast metrics
     * @param storageArray
     */
    List<ReportMetricInterface> getSupportForecastMetrics(TPDStorageArray storageArray) throws BaseException;
    
}
