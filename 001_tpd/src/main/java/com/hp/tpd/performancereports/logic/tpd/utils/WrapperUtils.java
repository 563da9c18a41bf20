/*
 * Builds the parts of chart data wrappers from sys-reporter samples: a timestamp in milliseconds
 * for vs-time detail data, a colon-joined id or label from group-by values or given ids, and
 * wrapper instances created by reflection. In vs-time compare-by mode the first group-by column
 * holds the time, so timestamps read that column and ids skip it.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.List;

public class WrapperUtils {

	public static Logger logger = Logger.getLogger(WrapperUtils.class);
	/**
	 * @return milliseconds
	 * */
	public static Long getTimeStamp(TPDSysReporterData stats, boolean isCompareBy, 
			ReportType reportType,String perfDataType){
		Long timestamp = null;
		// Gives null unless the report is vs-time, stats is present and needTimeStamp allows it.
		if(reportType == ReportType.VSTIME && stats!= null && needTimeStamp(perfDataType)){			
			if(isCompareBy){
				List<String> groupByValues= stats.getGroupByColumnValues();
				// The group-by time is in seconds and is scaled to milliseconds, so "1500" becomes
				// 1500000; the other branch uses the sample's Date, already in milliseconds.
				timestamp = Long.parseLong(groupByValues.get(0)) * 1000;
			}else{
                                timestamp = stats.getTime().getTime();
			}
		}
		return timestamp;
	}

	public static boolean needTimeStamp(String perfDataType){
		// A null type counts as needing a timestamp; a non-null type needs one only when it is
		// DETAIL.
		if(perfDataType!=null ){
			if(perfDataType.equals(PerfDataType.DETAIL.toString())){
				return true;
			}
			return false;
		}
		return true;
	}

	/**
	 * @param reportType
	 * @param isCompareBy
	 * @param isCompareWithSystemEnabled
	 * @param stats
	 * @param systemWrapper
	 * @param ids
	 * @return returns the formatted string to set in Id or Label in wrapper
	 */
	public static String idBuilder(ReportType reportType,boolean isCompareBy,boolean isCompareWithSystemEnabled,TPDSysReporterData stats,SystemWrapperV1 systemWrapper,String... ids){
		String id = null;
		if(reportType == ReportType.VSTIME){
			if(isCompareBy){
				List<String> groupByValues= stats.getGroupByColumnValues();
				// Skips the first value, the time column, so ["1500","cpg1","n0"] yields
				// "cpg1:n0". If the time column is the only value, the sublist is empty and the id
				// is null.
				id = IdBuilderFromGroupBy(groupByValues.subList(1, groupByValues.size()));
			}else{
				id = idBuilderFromIds(ids);
			}
		}else{
			StringBuilder groupByBuilder = new StringBuilder();
			String groupBy = IdBuilderFromGroupBy(stats.getGroupByColumnValues());
			// With system comparison on, the system name is put in front of the id, as in
			// "sys1:cpg1".
			if(isCompareWithSystemEnabled){
				groupByBuilder.append(systemWrapper.getName()).append(":");
			}
			groupByBuilder.append(groupBy);
			id = groupByBuilder.toString();
		}
		return id;
	}

	/**
	 * @return the ids joined with ':', or null when no ids are given
	 */
	public static String idBuilderFromIds(String...ids){
		String seperator = "";
		StringBuilder idBuilder = new StringBuilder();
		if(ids == null || ids.length <= 0){
			return null;
		}

		// The separator starts empty and becomes ':' after the first id, so ("a","b","c") gives
		// "a:b:c" with no leading or trailing colon.
		for (String id : ids) {
			idBuilder.append(seperator).append(id);
			seperator = ":";
		}
		return idBuilder.toString();
	}
	
	public static String idBuilder(ReportType reportType,boolean isCompareBy,TPDSysReporterData stats){
		String id=null;
		// Unlike the overload above, vs-time without compare-by takes no ids and returns null.
		if(reportType == ReportType.VSTIME){
			if(isCompareBy){
				List<String> groupByValues= stats.getGroupByColumnValues();
				id= IdBuilderFromGroupBy(groupByValues.subList(1, groupByValues.size()));
			}
		}else{
			// Item value of itemType seperated by ':'
			id = IdBuilderFromGroupBy(stats.getGroupByColumnValues());
		}
		return id;
	}

	public static String IdBuilderFromGroupBy(List<String> groupBys){	
		return idBuilderFromIds(groupBys.toArray(new String[groupBys.size()]));
	}

	public static BaseDataWrapperV1 cretaeNewInstancePerformanceWrapper(Class wrapperClass) throws BaseException {
		BaseDataWrapperV1 wrapper=null;
		try {
			// Requires an accessible no-argument constructor; instantiation or access failures are
			// logged and rethrown as BaseException with code 500.
			wrapper = (BaseDataWrapperV1)wrapperClass.newInstance();
		} catch (InstantiationException e) {
			logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
			throw new BaseException(e.getMessage(), 500);
		} catch (IllegalAccessException e) {
			logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
			throw new BaseException(e.getMessage(), 500);
		}
		return wrapper;
	}
}
