/*
 * Builds one SchedulerDetails per report-view JSON payload. Each is cloned from a shared template
 * and filled with the report's component, category, metadata and data block. Only the first
 * payload triggers an inband REST fetch of the resource summary. When a payload's generic metadata
 * selects the "SYSTEMS" compare option, the per-system entries of its data array are merged into
 * one data object. Chart metadata is grouped by metric category, and for vs-time reports series
 * keys gain a ":" plus the system's display name so values from different systems stay apart. Only
 * entries whose srStatStatus equals the COMPLETED state contribute to a merge.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers;

import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.ReportGeneratorIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportGenerator implements ReportGeneratorIfc {
	private final static Logger logger = Logger.getLogger(ReportGenerator.class);

	/**
	 * Returns one entry per element of reportsViewDataList, in the same order; an empty list
	 * yields an empty result. A JSONException or CloneNotSupportedException raised anywhere in the
	 * loop is rethrown as a BaseException carrying its message, so no partial list is returned.
	 */
	public List<SchedulerDetails> processData(String sessionToken, String locale, List<JSONObject> reportsViewDataList,
			SchedulerDetails reportDetails) throws JSONException, BaseException {
		List<SchedulerDetails> allReportsDetails = new ArrayList<>();
		try{
		for (int i = 0; i < reportsViewDataList.size(); i++) {
			JSONObject reportsViewData = reportsViewDataList.get(i);
			// Each report gets its own clone, so the setters below fill the copy and leave
			// reportDetails as the template for the next iteration.
			SchedulerDetails schedulerDetails = (SchedulerDetails) reportDetails.clone();
			// Later entries keep whatever summary value the template already carries.
			if (i == 0) { //Get Resource Summary data only for first call
				String summaryData=getResourceSummaryData(reportsViewData, sessionToken, locale);
				schedulerDetails.setSummaryData(summaryData);
			}

			JSONObject report = reportsViewData.getJSONObject("report");
			PerformanceReportsComponent componenet = TemplateUtils.validateComponentName(report
					.getString("component"));
			// Defaults to the template's subcomponent and is replaced only when the report names
			// its own.
			PerformanceReportsSubComponent subComponenet = schedulerDetails.getSubComponent();
			if (report.has("subComponent")) {
				subComponenet = TemplateUtils.validateSubComponentName(componenet,
						report.getString("subComponent"));
			}
			PerformanceReportCategory reportCategory = TemplateUtils.validateReportCategoryEnum(report
					.optString("reportCategory"));
			String dataType = reportsViewData.getString("type");
			JSONObject genericMetaData = reportsViewData.getJSONObject("genericMetadata");
			ReportType reportType = null;
			JSONArray selctedReportType = genericMetaData
					.optJSONArray("selectedReportTypes");
			// Only the first selected report type is used; with none selected, reportType stays
			// null, which getCombinedData turns into an empty performance array.
			if (selctedReportType != null && selctedReportType.length() > 0) {
				reportType = ValidationUtils.validateReportType(selctedReportType.getJSONObject(0).getString(
						"key"));
			}
			// Without a systems comparison, the first entry of the data array is the one reported.
			JSONObject data = reportsViewData.optJSONArray("data").getJSONObject(0);

			if (genericMetaData.has("selectedCompareWithOption")) {
				String selectedCompareWithOption = genericMetaData
						.optJSONArray("selectedCompareWithOption").getJSONObject(0)
						.getString("key");
				// Any other compare option keeps the first data entry as is.
				if (selectedCompareWithOption.equals("SYSTEMS")) {
					data = getCombinedData(reportsViewData, dataType, reportType);
				}
			}

			// With a systems merge, getCombinedData returns the first data entry modified in
			// place, so the timezone and endTime below still come from that first entry.
			String timeZone = data.getJSONObject("timezone").getString(
					"zone");
			String reportName = reportsViewData.optString("name");
			boolean isSummaryReport = reportsViewData.optBoolean("isSummaryData");
			String perfDataType = reportsViewData.optString("perfDataType");

			String sampling = "";
			if (genericMetaData.has("selectedSampling")) {
				sampling = genericMetaData.optJSONArray("selectedSampling").getJSONObject(0)
						.getString("key");
			}
			Long endTime = null;
			if (data.has("endTime")) {
				endTime = data.getLong("endTime");
			}
			String selGroupBys = ScheduleUtils.getSelectedGroupBys(genericMetaData
					.optJSONArray("selectedGroupBy"));
			JSONArray chartMetaData = data.optJSONArray("chartMetadata");
			Boolean isCompareBySelected = genericMetaData.optBoolean("isCompareBySelected");
			String selCompareBy = ScheduleUtils.getSelectedCompareBy(genericMetaData);

			schedulerDetails.setReportName(reportName);
			schedulerDetails.setComponent(componenet);
			schedulerDetails.setSubComponent(subComponenet);
			schedulerDetails.setReportCategory(reportCategory);
			schedulerDetails.setDataType(dataType);
			schedulerDetails.setReportType(reportType);
			schedulerDetails.setPerfDataType(perfDataType);
			schedulerDetails.setData(data);
			schedulerDetails.setTimeZone(timeZone);
			schedulerDetails.setGenericMetadata(genericMetaData);
			schedulerDetails.setChartMetaData(chartMetaData);
			// Both this and setPerformanceData read the same dataType key, and only the matching
			// opt call returns non-null. For example, a merged VSTIME or ATTIME result stores an
			// array, so the performance data is null.
			schedulerDetails.setReportsData(data.optJSONArray(dataType));
			schedulerDetails.setSelectedSampling(sampling);
			schedulerDetails.setSelectedGroupBy(selGroupBys);
			schedulerDetails.setIsCompareBySelected(isCompareBySelected);
			schedulerDetails.setCompareBy(selCompareBy);
			schedulerDetails.setEndTime(endTime);
			schedulerDetails.setSummaryReport(isSummaryReport);
			schedulerDetails.setPerformanceData(data.optJSONObject(dataType));
			if (report.has("aoReportCategory")) {
				schedulerDetails.setAoReportCategory(AOReportCategory.toEnumFromName((report
						.optString("aoReportCategory"))));
			}
			allReportsDetails.add(schedulerDetails);

		}
		}
		catch(JSONException | CloneNotSupportedException exe){
                               logger.errorf("Invalid JSON response recieved: Reason"+exe.getMessage());
                               throw new BaseException("Invalid JSON response recieved: Reason"+exe.getMessage());
		}
		return allReportsDetails;
	}

	/**
	 * Returns null when the generic metadata has no links array. Otherwise it issues a GET to the
	 * href of the first link whose rel is "summary" and returns the response body as a string.
	 */
	private String getResourceSummaryData(JSONObject viewData, String sessionToken,String locale) throws JSONException, BaseException {

		String summaryData=null;
		JSONObject genericMetaData = viewData.getJSONObject("genericMetadata");
		JSONArray dataLinks = genericMetaData.optJSONArray("links");
		if (dataLinks != null) {
			String uri = null;
			for (int i = 0; i < dataLinks.length(); i++) {
				JSONObject objLink = (JSONObject) dataLinks.get(i);
				// get throws a JSONException when a link has no rel, which processData wraps into
				// a BaseException.
				if (objLink.get("rel").equals("summary")) {
					uri = dataLinks.getJSONObject(i).optString("href");
					break;
				}
			}
			// The array user name from the payload travels as a "username" header alongside the
			// session token.
			MultivaluedMap<String, String> headers = new MultivaluedHashMap<String, String>();
			headers.putSingle("username", viewData.optString("arrayUserName"));
			Response response = InbandRestRequestUtil.get(uri, sessionToken, null, locale, headers);
			summaryData = (String) ResponseUtil.getObjectFromGet(response, String.class);
			return summaryData;
		}
		return summaryData;
	}

	/**
	 * Reuses and mutates the first element of the payload's data array, overwriting its
	 * chartMetadata and its dataType key with the merged values. Report types other than VSTIME
	 * and ATTIME, and a null type, leave an empty array under dataType.
	 */
	private JSONObject getCombinedData(JSONObject reportViewData, String dataType, ReportType reportType)
			throws JSONException, BaseException {
		JSONObject data = new JSONObject();
		JSONArray overAllPerfData = new JSONArray();
		JSONArray dataArray = reportViewData.optJSONArray("data");
		data = dataArray.optJSONObject(0);
		// Merging chart metadata also rewrites each series' mapData in the source entries, before
		// they are replaced here.
		JSONArray combinedChartMetaData = getCombinedChartMetadata(dataArray, reportType);
		data.put("chartMetadata", combinedChartMetaData);
		if (reportType == null) {
			data.put(dataType, overAllPerfData);
			return data;
		}
		switch (reportType) {
		case VSTIME:
			overAllPerfData = getCombinedVsTimePerfData(dataArray, dataType);
			break;
		case ATTIME:
			overAllPerfData = getCombinedAtTimePerfData(dataArray, dataType);
			break;
		default:
			break;
		}
		data.put(dataType, overAllPerfData);
		return data;
	}

	private JSONArray getCombinedChartMetadata(JSONArray data, ReportType reportType) throws JSONException, BaseException {
		JSONArray combinedChartMetaData = new JSONArray();
		JSONObject overAllChartMetaData;
		overAllChartMetaData = getCharMetaData(data, reportType);

		// Flattens the per-category map into an array. A JSONObject keeps no key order, so the
		// category order here need not follow the input.
		Iterator<?> keys = overAllChartMetaData.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			JSONObject keyValue = overAllChartMetaData.optJSONObject(key);
			combinedChartMetaData.put(keyValue);
		}
		return combinedChartMetaData;
	}

	/**
	 * Groups chart metadata by metricCategory across every COMPLETED entry, skipping entries
	 * without chartMetadata. The system name passed along is each entry's localizedDisplayName.
	 */
	private JSONObject getCharMetaData(JSONArray data, ReportType reportType) throws JSONException, BaseException {
		JSONObject overAllChartMetaData = new JSONObject();
		for (int i = 0; i < data.length(); i++) {
			if (data.optJSONObject(i).getString("srStatStatus")
					.equals(SRStatsRequestState.COMPLETED.toString())) {
				JSONArray chartMetaData = data.optJSONObject(i).optJSONArray("chartMetadata");
				if (chartMetaData != null) {
					for (int j = 0; j < chartMetaData.length(); j++) {
						this.combineChartMetaData(overAllChartMetaData, chartMetaData.optJSONObject(j),
								data.optJSONObject(i).optJSONObject("system")
										.getString("localizedDisplayName"), reportType);
					}
				}
			}
		}
		return overAllChartMetaData;
	}

	/**
	 * Mutates chartData's labels in place. For example, under VSTIME, mapData "readIOPS" from
	 * system "S1" becomes "readIOPS:S1"; under ATTIME it stays "readIOPS".
	 */
	private void combineChartMetaData(JSONObject overAllChartMetaData, JSONObject chartData, String system,
			ReportType reportType) throws JSONException, BaseException {
		JSONArray chartSeriesLabels = new JSONArray();
		String metricCategory = chartData.getString("metricCategory");
		chartSeriesLabels = chartData.optJSONArray("chartSeriesLabels");
		for (int i = 0; i < chartSeriesLabels.length(); i++) {
			JSONObject chartSeries = chartSeriesLabels.optJSONObject(i);
			String mapData = chartSeries.getString("mapData");
			if (reportType == ReportType.VSTIME) {
				mapData = mapData + ":" + system;
			}
			chartSeries.put("mapData", mapData);
		}
		// The first chart seen for a category is stored by reference. Later systems' labels are
		// appended to that same chartSeriesLabels array, so the first system's input object grows.
		if (overAllChartMetaData.has(metricCategory) == false) {
			overAllChartMetaData.put(metricCategory, chartData);
		} else {
			JSONObject combinedChartData = overAllChartMetaData.optJSONObject(metricCategory);
			JSONArray overAllCharSeriesLabels = combinedChartData
					.optJSONArray("chartSeriesLabels");
			for (int i = 0; i < chartSeriesLabels.length(); i++) {
				JSONObject chartSeries = chartSeriesLabels.optJSONObject(i);
				overAllCharSeriesLabels.put(chartSeries);
			}
		}
	}

	/**
	 * Produces a single-element array holding one object with every completed system's series. If
	 * two completed entries share a display name, the later one's values overwrite the earlier
	 * under the same suffixed key.
	 */
	private JSONArray getCombinedVsTimePerfData(JSONArray data, String dataType) throws JSONException, BaseException {

		JSONObject overAllPerfData = new JSONObject();
		JSONArray perfdatas = new JSONArray();
		for (int i = 0; i < data.length(); i++) {
			if (data.optJSONObject(i).getString("srStatStatus")
					.equals(SRStatsRequestState.COMPLETED.toString())) {
				JSONArray perfData = data.optJSONObject(i).optJSONArray(dataType);
				String system = data.optJSONObject(i).optJSONObject("system")
						.getString("localizedDisplayName");
				// Each completed entry must carry an array under dataType.
				for (int j = 0; j < perfData.length(); j++) {
					JSONObject perfDataObject = perfData.optJSONObject(j);
					this.populatePerfData(overAllPerfData, perfDataObject, system);
				}
			}
		}
		perfdatas.put(overAllPerfData);
		return perfdatas;
	}

	/**
	 * Array values are copied under their key plus ":" and the system; nested objects keep their
	 * key and are merged recursively, and other value types are dropped. For example, {"rc":
	 * {"reads": [1,2]}} from "S1" adds "reads:S1" inside overAllPerfData's "rc" object.
	 */
	private void populatePerfData(JSONObject overAllPerfData, JSONObject perfDataObject, String system)
			throws JSONException, BaseException {
		Iterator<?> keys = perfDataObject.keys();
		while (keys.hasNext()) {
			String perfkey = (String) keys.next();
			if (perfDataObject.get(perfkey) instanceof JSONArray) {
				JSONArray perfValue = perfDataObject.optJSONArray(perfkey);
				perfkey = perfkey + ":" + system;
				overAllPerfData.put(perfkey, perfValue);
			} else if (perfDataObject.get(perfkey) instanceof JSONObject) {
				JSONObject rcVVStatObject = perfDataObject.optJSONObject(perfkey);
				JSONObject rcVVOverAllPerfData = new JSONObject();
				// Reusing the existing nested object lets a second system's suffixed arrays sit
				// next to the first system's instead of replacing them.
				if (overAllPerfData.has(perfkey)) {
					rcVVOverAllPerfData = overAllPerfData.optJSONObject(perfkey);
				}
				populatePerfData(rcVVOverAllPerfData, rcVVStatObject, system);
				overAllPerfData.put(perfkey, rcVVOverAllPerfData);
			}
		}
	}

	/**
	 * At-time data is concatenated in entry order with the objects unchanged. No system name is
	 * added to them or to their chart series labels.
	 */
	private JSONArray getCombinedAtTimePerfData(JSONArray data, String dataType) throws JSONException, BaseException {

		JSONArray overAllPerfData = new JSONArray();
		for (int i = 0; i < data.length(); i++) {
			if (data.optJSONObject(i).getString("srStatStatus")
					.equals(SRStatsRequestState.COMPLETED.toString())) {
				JSONArray perfData = data.optJSONObject(i).optJSONArray(dataType);
				for (int j = 0; j < perfData.length(); j++) {
					JSONObject perfDataObject = perfData.optJSONObject(j);
					overAllPerfData.put(perfDataObject);

				}
			}
		}
		return overAllPerfData;
	}
}
