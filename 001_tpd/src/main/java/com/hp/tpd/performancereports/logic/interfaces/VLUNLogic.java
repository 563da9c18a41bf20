/*
 * Declares the VLUN logic on top of BaseLogic: tabular performance data, histogram data and filter
 * values for the VLUNs of an array. Both data methods accept the same narrowing arguments: port
 * WWN, host, volume WWN, task, time range, sort column and order, and selected rows.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.share.BaseException;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public interface VLUNLogic extends BaseLogic  {
	

    /**
     * Only this method takes resetFilter and pathType. The histogram variant takes a selected
     * metric instead. Sort column and order arrive as strings.
     */
    public OverAllPerformanceDataV1 getPerformanceData(URI baseURI,
    		String arrayID, 
    		String arrayName, 
    		QueryParameters queryParameters, 
    		String portWWNId, 
    		String hostId, 
    		String volumeWWNId, 
    		String taskId, 
    		String startTime, 
    		String endTime,
    		String sortBy,
    		String sortOrder,
    		String selectedRowKeys,
    		boolean resetFilter,
            String pathType) throws BaseException;
    
    /**
     * Takes HistogramQueryParameters and the array's IP address, where getPerformanceData takes
     * QueryParameters and an array ID. Otherwise the two share the same filter arguments.
     */
    public OverAllHistogramDataV1 getHistogramData(URI baseURI,
    		String ipAddress, 
    		String arrayName, 
    		HistogramQueryParameters queryParameters, 
    		String portWWNId, 
    		String hostId, 
    		String volumeWWNId, 
    		String taskId, 
    		String startTime, 
        String endTime,
    		String sortBy,
    		String sortOrder,
    		String selectedRowKeys,
    		String selectedMetric)
        throws BaseException;

    /**
     * Returns a list of filter entries for one array, with vlunType choosing which kind is listed.
     */
    public List<VLUNFilterDataV1> getFilter(UriInfo uriInfo, String arrayID, String vlunType) throws BaseException;

}
