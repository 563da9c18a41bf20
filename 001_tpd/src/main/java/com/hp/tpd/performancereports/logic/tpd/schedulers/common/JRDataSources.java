/*
 * Converts JSON performance and capacity report payloads into JasperReports map-collection data
 * sources and JFreeChart datasets. Column or series keys are strings that encode a path into the
 * JSON, split on "&%", "," or "-", and most tabular methods skip the first key. Time-based sources
 * pass through getDataSamples (path lookup) and formatDataSamples (group samples by timestamp into
 * a shared sorted map). They then pass through getDataInDataSourceFormat (merge each timestamp's
 * fragments into one row), so rows come out in ascending time. Other methods build one row per
 * JSON element, per bucket or per single snapshot.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.common;

import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.DefaultTableXYDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JRDataSources {

	private static final Logger logger = com.hp.tpd.share.logger.Logger.getLogger(JRDataSources.class);

	/**
	 * Data Source on the basis of "series key + array key".
	 */
	public static JRDataSource getMapdataDS(List<String> colKeys, JSONArray reportsData) throws JSONException, BaseException {

		// The TreeMap is keyed by epoch-millisecond timestamp, which keeps merged rows in
		// ascending time order. Each timestamp holds one single-entry map per series value found
		// at that time.
		Map<Long, List<Map<String, ?>>> parentMap = new TreeMap<Long, List<Map<String, ?>>>();

		// Index 0 of colKeys is skipped. Each later key has the form "path&%index": for example,
		// "cpu,util&%2" reads reportsData[2].cpu.util. Without "&%index", element 0 is used.
		for (int n = 1; n < colKeys.size(); n++) {
			String mapData[] = colKeys.get(n).split("&%");
			JSONArray dataSample = getDataSamples(mapData, reportsData);

			// A key whose path does not resolve to an array contributes nothing, so its column is
			// absent from every row.
			if (dataSample != null) {

				formatDataSamples(dataSample, parentMap, colKeys.get(n));
			}
		}

		logger.debugf("ParentMap: " + parentMap.toString());

		JRDataSource dataSource = new JRMapCollectionDataSource(getDataInDataSourceFormat(parentMap));

		return dataSource;
	}

	/**
	 * Data Source for Real Time Column chart
	 */
	public static JRDataSource getRealTimeColumnChartData(List<String> colKeys, JSONObject reportsData) throws JSONException, BaseException {

		// Produces at most one row, a snapshot holding one value per column key.
		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();

		if (reportsData != null && colKeys.size() > 0) {
			Map<String, Object> map = new HashMap<String, Object>();
			// "id" becomes an empty string. Every other key is "name,index,field" or
			// "name,index,object,field": for example, "ports,1,read" reads
			// reportsData.ports[1].read[0].value, so only the first sample of each array is used.
			colKeys.forEach(v -> {
				if (v.equals("id")) {
					map.put(v, "");
				} else {
					String arr[] = v.split(",");

					Double val = -999.0;
					if (arr.length > 3) {
						val = reportsData.optJSONArray(arr[0]).optJSONObject(Integer.parseInt(arr[1])).optJSONObject(arr[2]).optJSONArray(arr[3])
								.optJSONObject(0).optDouble("value");
					} else {
						val = reportsData.optJSONArray(arr[0]).optJSONObject(Integer.parseInt(arr[1])).optJSONArray(arr[2]).optJSONObject(0)
								.optDouble("value");
					}

					// NaN and the value -999.0 are left out, so the column stays unset rather than
					// holding those numbers.
					if (!val.equals(Double.NaN) && !val.equals(-999.0)) {
						map.put(v, val);
					}
				}
			});

			// A row with no entries is not added, which leaves the data source empty.
			if (!map.isEmpty()) {
				dataList.add(map);
			}
		}
		JRDataSource dataSource = new JRMapCollectionDataSource(dataList);

		return dataSource;
	}
	
	/**
	 * Data Source for Dancing Report
	 */
	public static JRDataSource getPDRealTimeDancingBarChartData(List<String> colKeys, JSONArray reportsData) throws JSONException, BaseException {

		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();

		// Builds one row per element of reportsData. Each non-id key names an array on that
		// element, and the value of its first sample becomes the cell.
		if (reportsData != null) {
			for (int i = 0; i < reportsData.length(); i++) {
				JSONObject obj = reportsData.optJSONObject(i);
				Map<String, Object> map = new HashMap<String, Object>();
				colKeys.forEach(v -> {
					// "id" is copied as text from the element itself.
					if (v.equals("id")) {
						map.put(v, obj.optString(v));
					} else {
						Double val = obj.optJSONArray(v).optJSONObject(0).optDouble("value");
						if (!val.equals(Double.NaN) && !val.equals(-999.0)) {
							map.put(v, val);
						}
					}
				});

				if (!map.isEmpty()) {
					dataList.add(map);
				} 
			}
		}

		JRDataSource dataSource = new JRMapCollectionDataSource(dataList);

		return dataSource;
	}

	/**
	 * Data Source on the basis of any column.
	 */
	public static JRDataSource getAtTimeMapdataDS(List<String> colKeys, JSONArray reportsData) throws JSONException {

		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();

		// Builds one row per JSON object element, identified by its "id". Elements that are not
		// objects are skipped.
		int count = reportsData.length();
		for (int m = 0; m < count; m++) {
			Map<String, Object> map = new HashMap<String, Object>();

			JSONObject parent = reportsData.optJSONObject(m);

			if (parent != null) {
				String key = parent.optString("id");
				map.put("id", key);

				// Keys after the first are either "object,array" or a single array name. A single
				// name missing from the element is skipped, and only the first sample of the array
				// is read.
				for (int n = 1; n < colKeys.size(); n++) {
					String mapData[] = colKeys.get(n).split(",");

					JSONObject record = null;

					if (mapData.length > 1) {
						JSONArray records = parent.optJSONObject(mapData[0]).optJSONArray(mapData[1]);
						record = records.optJSONObject(0);
					} else if (parent.has(mapData[0])) {
						record = parent.optJSONArray(mapData[0]).optJSONObject(0);
					}

					if (record != null) {
						Double val = record.optDouble("value");
						// Only NaN is excluded here, so a -999.0 value is kept in the row.
						if (!val.equals(Double.NaN)) {
							map.put(colKeys.get(n), val);
						}
					}
				}
				// The row is added even when it holds only the id.
				dataList.add(map);
			}
		}

		JRDataSource dataSource = new JRMapCollectionDataSource(dataList);

		return dataSource;
	}

	/**
	 * Flattens the timestamp map into one row per timestamp, carrying a "timestamp" Date and every
	 * series value recorded at that time. If two fragments share a key, the later one in the list
	 * wins.
	 */
	private static List<Map<String, ?>> getDataInDataSourceFormat(Map<Long, List<Map<String, ?>>> parentMap) throws JSONException, BaseException {

		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();

		logger.debugf("SR:dataFomat:parentMap: " + parentMap.toString());

		for (Map.Entry<Long, List<Map<String, ?>>> parentEntry : parentMap.entrySet()) {
			Map<String, Object> map = new HashMap<String, Object>();
			Long time = parentEntry.getKey();
			List<Map<String, ?>> mapList = parentEntry.getValue();

			map.put("timestamp", new Date(time));

			for (Map<String, ?> childMap : mapList) {
				for (Map.Entry<String, ?> childEntry : childMap.entrySet()) {
					map.put(childEntry.getKey(), childEntry.getValue());
				}
			}

			dataList.add(map);
		}

		logger.debugf("SR:dataFomat:dataList: " + dataList.toString());

		return dataList;
	}

	/**
	 * Appends each sample of one series to parentMap under its timestamp, tagging the value with
	 * the series key so rows from different series line up by time. For example, samples
	 * {timestamp:1000,value:5} under keys "a" and "b" both land in the list at 1000 and later
	 * merge into one row.
	 */
	private static void formatDataSamples(JSONArray dataSample, Map<Long, List<Map<String, ?>>> parentMap, String key)
			throws JSONException, BaseException {

		int count = dataSample.length();

		logger.debugf("SR:DataSample: " + dataSample.toString());

		for (int m = 0; m < count; m++) {
			Map<String, Object> map = new HashMap<String, Object>();
			JSONObject record = dataSample.optJSONObject(m);

			// optLong yields 0 when the timestamp is missing, so such samples group together at
			// time 0.
			Long time = record.optLong("timestamp");
			Double val = record.optDouble("value");

			// Samples that are NaN or -999.0 are dropped, leaving that series' cell empty at that
			// time.
			if (!val.equals(Double.NaN) && !val.equals(-999.0)) {

				if (!parentMap.containsKey(time)) {
					map.put(key, val);

					List<Map<String, ?>> mapList = new ArrayList<Map<String, ?>>();
					mapList.add(map);
					parentMap.put(time, mapList);
				} else {
					List<Map<String, ?>> mapList = parentMap.get(time);
					map.put(key, val);
					mapList.add(map);
					parentMap.put(time, mapList);
				}
			}
		}
	}

	/**
	 * Resolves one "path[&%index]" key. The index picks the reportsData element (default 0), then
	 * an "object,array" path or a plain array name selects the sample array. Returns null when the
	 * element is missing or empty, or when the array is absent.
	 */
	private static JSONArray getDataSamples(String[] mapData, JSONArray reportsData) throws JSONException {

		JSONObject records = null;
		JSONArray dataSample = null;

		if (mapData.length > 1) {
			records = reportsData.optJSONObject(Integer.parseInt(mapData[1]));
		} else {
			records = reportsData.optJSONObject(0);
		}

		String multiMapdata[] = mapData[0].split(",");

		if (records != null && records.length() > 0) {

			if (multiMapdata.length > 1) {
				dataSample = records.optJSONObject(multiMapdata[0]).optJSONArray(multiMapdata[1]);
			} else {
				dataSample = records.optJSONArray(mapData[0]);
			}
		}

		return dataSample;
	}

	/**
	 * Data Source for real time data samples.
	 */
	public static JRDataSource getDataSampleForRealTime(List<String> seriesKey, JSONObject performanceData) throws JSONException, BaseException {

		// Uses the same timestamp-merge pipeline as getMapdataDS, but resolves the path inside a
		// JSON object instead of through getDataSamples.
		JSONArray dataSample = new JSONArray();

		Map<Long, List<Map<String, ?>>> parentMap = new TreeMap<Long, List<Map<String, ?>>>();

		// Keys after the first use "name,index,array" or "name,index,object,array": for example,
		// "vvs,0,iops" reads performanceData.vvs[0].iops. The full key becomes the column name.
		for (int i = 1; i < seriesKey.size(); i++) {
			String arr[] = seriesKey.get(i).split(",");
			// Reset on each pass so that a key with no data does not reuse the previous key's
			// array.
			dataSample = null;
			if (performanceData != null && arr.length <= 3) {
				dataSample = performanceData.optJSONArray(arr[0]).optJSONObject(Integer.parseInt(arr[1])).optJSONArray(arr[2]);
			} else if (performanceData != null && arr.length > 3) {
				dataSample = performanceData.optJSONArray(arr[0]).optJSONObject(Integer.parseInt(arr[1])).optJSONObject(arr[2]).optJSONArray(arr[3]);
			}

			if (dataSample != null) {

				formatDataSamples(dataSample, parentMap, seriesKey.get(i));
			}
		}

		JRDataSource dataSource = new JRMapCollectionDataSource(getDataInDataSourceFormat(parentMap));

		return dataSource;
	}

	/**
	 * Data Source for Allocated Overview - Space Moved From report.
	 */
	public static JRDataSource getAOSpaceMovedMapdataDS(List<String> colKeys, JSONArray reportsData) throws JSONException {

		// Builds one row per object element, with the id taken from its required
		// "aoConfigurationName".
		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();
		int count = reportsData.length();
		for (int m = 0; m < count; m++) {
			JSONObject parent = reportsData.optJSONObject(m);

			if (parent != null) {
				Map<String, Object> map = new HashMap<String, Object>();
				String aoConfigurationName = parent.getString("aoConfigurationName");
				map.put("id", aoConfigurationName);

				for (int n = 1; n < colKeys.size(); n++) {
					String mapData[] = colKeys.get(n).split(",");
					// getJSONObject and getDouble throw JSONException when the object or number is
					// missing, so one incomplete element fails the whole source.
					Double record = parent.getJSONObject(mapData[0]).getDouble(mapData[1]);
					map.put(colKeys.get(n), record);
				}

				dataList.add(map);
			}
		}
		JRDataSource dataSource = new JRMapCollectionDataSource(dataList);

		return dataSource;
	}

	/**
	 * Data Source for Allocated Overview - IO Density report.
	 */
	public static JRDataSource getAOIoDensityMapdataDS(List<String> colKeys, JSONArray reportsData, List<String> seriesIds) throws JSONException {

		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();
		// Rows are keyed by numeric bucket value, so the TreeMap yields them in ascending bucket
		// order.
		TreeMap<Double, Map<String, Object>> treeMapData = new TreeMap<Double, Map<String, Object>>();

		// Every column key is paired with every series id, and a pair is used only when the text
		// after "-" matches. For example, colKey "buckets,10,count-3" with seriesId "s-3" reads
		// reportsData[3].buckets["10"].count into row "10" under column "s-3".
		for (String colKey : colKeys) {
			for (String seriesId : seriesIds) {
				String colKeyArray[] = colKey.split("-");
				String seriesIdArray[] = seriesId.split("-");
				if (colKeyArray[1].equals(seriesIdArray[1])) {
					String mapData1[] = colKeyArray[0].split(",");
					String mapData2[] = colKeyArray[1].split(",");
					Map<String, Object> map = getNewMapForAOIoDensityMapdataDS(mapData1[1], treeMapData);
					JSONObject parent = reportsData.getJSONObject(Integer.valueOf(mapData2[0]));
					Double record = parent.getJSONObject(mapData1[0]).getJSONObject(mapData1[1]).getDouble(mapData1[2]);
					map.put(seriesId, record);
					// Putting the same bucket key again replaces the entry with the map just
					// updated, so values from several series accumulate in one row.
					treeMapData.put(Double.valueOf(mapData1[1]), map);
				}
			}
		}

		dataList.addAll(treeMapData.values());

		JRDataSource dataSource = new JRMapCollectionDataSource(dataList);

		return dataSource;
	}

	/**
	 * Scans linearly for a row whose numeric key equals the bucket value and whose "id" text
	 * equals the bucket string exactly. Otherwise it returns a fresh map holding only the id,
	 * which the caller stores.
	 */
	private static Map<String, Object> getNewMapForAOIoDensityMapdataDS(String key, TreeMap<Double, Map<String, Object>> treeMapData) {
		Map<String, Object> returnMap = null;
		for (Map.Entry<Double, Map<String, Object>> dataMap : treeMapData.entrySet()) {
			Map<String, Object> value = dataMap.getValue();
			if (dataMap.getKey().equals(Double.valueOf(key)) && value.get("id") != null && value.get("id").equals(key)) {
				returnMap = value;
				break;
			}
		}

		if (returnMap == null) {
			returnMap = new HashMap<String, Object>();
			returnMap.put("id", key);
		}

		return returnMap;
	}

	/**
	 * Dataset for Allocated Overview - Cumulative IO chart.
	 */
	public static XYSeriesCollection getAOCumulativeIODataset(JSONObject chartData, JSONArray aoConfigData) throws JSONException {
		// Each chartSeriesLabels entry gives one series named by its legend. Its "vsTimeDataIndex"
		// selects the aoConfigData element, and "mapData" names a bucket object on that element.
		JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");

		XYSeriesCollection dataset = new XYSeriesCollection();

		for (int j = 0; j < chartSeriesList.length(); j++) {
			JSONObject chartSeries = chartSeriesList.getJSONObject(j);

			String seriesName = chartSeries.optString("legend");
			String mapData = chartSeries.getString("mapData");

			XYSeries series = new XYSeries(seriesName);

			JSONObject aoBuckets = aoConfigData.getJSONObject(chartSeries.getInt("vsTimeDataIndex")).optJSONObject(mapData);

			aoBuckets.names();

			// Bucket names are parsed as numbers and collected in a TreeSet, so x values are added
			// in ascending numeric order with duplicates merged.
			Set<Double> set = new TreeSet<Double>();
			for (int k = 0; k < aoBuckets.names().length(); k++) {
				Double xVal = aoBuckets.names().optDouble(k);
				set.add(xVal);
			}

			for (Double dbl : set) {
				Double yAxisValue = aoBuckets.optDouble(dbl.toString());
				series.add(dbl, yAxisValue);
			}

			dataset.addSeries(series);
		}

		return dataset;
	}

	/**
	 * Data Source for Allocated Overview - Cumulative IO Density report.
	 */
	public static JRDataSource getAOCumulativeIoDensityMapdataDS(List<String> colKeys, JSONArray reportsData) throws JSONException {

		// Each key is "bucketObject-index". Rows come grouped by key in colKeys order and, within
		// a key, in ascending x.
		List<Map<String, ?>> dataList = new ArrayList<Map<String, ?>>();

		for (String key : colKeys) {
			String keyData[] = key.split("-");

			JSONObject buckets = reportsData.getJSONObject(Integer.valueOf(keyData[1])).optJSONObject(keyData[0]);

			buckets.names();

			Set<Double> set = new TreeSet<Double>();
			for (int i = 0; i < buckets.names().length(); i++) {
				Double ckey = buckets.names().optDouble(i);
				set.add(ckey);
			}

			for (Double dbl : set) {
				// Each row holds only "xval" and one key's value, so different keys never share a
				// row.
				Map<String, Object> map = new HashMap<String, Object>();
				String ckey = dbl.toString();
				Double xAxisValue = dbl;
				Double yAxisValue = buckets.optDouble(ckey);
				map.put("xval", xAxisValue);
				map.put(key, yAxisValue);
				dataList.add(map);
			}
		}

		JRDataSource dataSource = new JRMapCollectionDataSource(dataList);

		return dataSource;
	}

	/**
	 * Dataset for Space Metrics Reports
	 */
	public static XYDataset getSpaceMetricsDataset(JSONObject chartData, JSONArray reportsData) throws JSONException {
		XYDataset dataset = null;
		JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
		String stacking = chartData.optString("stacking");

		// Any stacking value other than the literal text "null" selects DefaultTableXYDataset,
		// which stacked renderers need. Otherwise a plain XYSeriesCollection is used.
		if (stacking != null && !stacking.equals("null")) {
			dataset = new DefaultTableXYDataset();
		} else {
			dataset = new XYSeriesCollection();
		}

		int seriesLength = chartSeriesList.length();

		for (int i = 0; i < seriesLength; i++) {
			JSONObject chartSeries = chartSeriesList.getJSONObject(i);

			String seriesName = chartSeries.optString("legend");
			String mapData = chartSeries.getString("mapData");

			// The series is auto-sorted and rejects duplicate x values, so two samples with the
			// same timestamp in one series make JFreeChart throw.
			XYSeries series = new XYSeries(seriesName, true, false);

			JSONArray records = reportsData.getJSONObject(chartSeries.getInt("vsTimeDataIndex")).optJSONArray(mapData);

			int recordsLength = records.length();

			for (int j = 0; j < recordsLength; j++) {
				JSONObject record = records.getJSONObject(j);

				Long time = record.optLong("timestamp");
				Double val = record.optDouble("value");

				// x is the raw epoch-millisecond timestamp, not a date object.
				series.add(time, val);
			}

			if (stacking != null && !stacking.equals("null")) {
				((DefaultTableXYDataset) dataset).addSeries(series);
			} else {
				((XYSeriesCollection) dataset).addSeries(series);
			}
		}

		return dataset;
	}

	/**
	 * Dataset for Performance Metrics Reports, keyed by whether any legend text is long.
	 */
	public static TreeMap<Boolean, XYDataset> getPerfMetricsDataset(JSONObject chartData, JSONArray reportsData, JSONObject hiddenSeries)
			throws JSONException {
		// Holds exactly one entry, whose Boolean key tells the caller whether any legend is longer
		// than 18 characters.
		TreeMap<Boolean, XYDataset> mapDataset = new TreeMap<Boolean, XYDataset>();
		TimeSeriesCollection dataset = new TimeSeriesCollection();
		JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");
		int seriesLength = chartSeriesList.length();
		boolean isLegendTextIsBig = false;

		for (int i = 0; i < seriesLength; i++) {
			JSONObject chartSeries = chartSeriesList.getJSONObject(i);

			String seriesName = chartSeries.optString("legend");

			// For example, a 19-character legend sets the flag, but one of exactly 18 characters
			// does not.
			if (seriesName != null && seriesName.length() > 18) {
				isLegendTextIsBig = true;
			}

			String mapData = chartSeries.getString("mapData");

			// Appending "&%index" builds the same key format that getDataSamples parses and that
			// hiddenSeries is looked up by.
			if (chartSeries.has("vsTimeDataIndex")) {
				mapData = mapData + "&%" + chartSeries.getString("vsTimeDataIndex");
			}

			// A series is skipped when hiddenSeries maps its key to non-empty text. With no
			// hiddenSeries, every series is drawn.
			if (hiddenSeries == null || hiddenSeries.optString(mapData).isEmpty()) {
				TimeSeries series = new TimeSeries(seriesName, Minute.class);

				JSONArray records = getDataSamples(mapData.split("&%"), reportsData);

				if (records != null) {
					int recordsLength = records.length();

					for (int j = 0; j < recordsLength; j++) {
						JSONObject record = records.getJSONObject(j);

						Long time = record.optLong("timestamp");
						Double val = record.optDouble("value");

						// Samples are bucketed by minute, and JFreeChart's TimeSeries.add throws
						// if two samples fall in the same minute.
						series.add(new Minute(new Date(time)), val);
					}
				}

				// Series with no resolvable records are still added, empty, so the legend keeps
				// them.
				dataset.addSeries(series);
			}
		}

		mapDataset.put(isLegendTextIsBig, dataset);

		return mapDataset;
	}

	/**
	 * Pie chart dataset for System Overview Reports
	 */
	public static DefaultPieDataset getPieChartSystemDataSource(JSONObject chartData, String chartName) {

		DefaultPieDataset dataSet = new DefaultPieDataset();

		Map<String, String> keyValuePairs;

		// "overview" selects the total-capacity key/label map, and any other name selects the
		// allocated one. Each map key present in chartData becomes a slice labelled by its map
		// value.
		if (chartName.equals("overview")) {
			keyValuePairs = ScheduleCommonUtil.getTotalCapacityPieChartSeries();
		} else {
			keyValuePairs = ScheduleCommonUtil.getAllocatedCapacityPieChartSeries();
		}

		keyValuePairs.forEach((k, v) -> {

			if (chartData.has(k)) {
				dataSet.setValue(v, chartData.optDouble(k));
			}
		});

		return dataSet;
	}
}
