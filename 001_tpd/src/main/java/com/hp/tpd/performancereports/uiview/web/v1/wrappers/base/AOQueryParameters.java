/*
 * Carries the query options for an AO report request as a plain mutable holder with no validation
 * or equality methods. Callers pick a constructor by how much they know. The no-argument one
 * leaves everything unset. The six-argument one fills everything except the dialog and custom-time
 * flags. The three-argument one sets only metrics, time period and caching.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

public class AOQueryParameters{

	private String metrics;
	private String timePeriod;
	private String accessCount;
	private String chartDetail;
	/**
	 * Boxed so it can stay null when unset, unlike the three primitive flags below, which default
	 * to false. Any caller that unboxes this value must allow for null.
	 */
	private Boolean readWrite;
	private boolean isDialog;
	private boolean isCustomTime;
	private boolean isCacheResult;

	public AOQueryParameters(){
	}

	public AOQueryParameters(String metrics, String timePeriod, String accessCount, String chartDetail, Boolean readWrite, boolean isCacheResult) {
		this.metrics = metrics;
		this.timePeriod = timePeriod;
		this.accessCount = accessCount;
		this.chartDetail = chartDetail;
		this.readWrite = readWrite;
		this.isCacheResult = isCacheResult;
	}

	public AOQueryParameters(String metrics, String timePeriod, boolean isCacheResult) {
		this.metrics = metrics;
		this.timePeriod = timePeriod;
		this.isCacheResult = isCacheResult;
	}

	public String getMetrics()
	{
		return metrics;
	}

	public void setMetrics(String metrics)
	{
		this.metrics = metrics;
	}

	public String getTimePeriod()
	{
		return timePeriod;
	}

	public void setTimePeriod(String timePeriod)
	{
		this.timePeriod = timePeriod;
	}

	public String getAccessCount() { return accessCount; }

	public void setAccessCount(String accessCount) { this.accessCount = accessCount; }
	
	public String getChartDetail() { return chartDetail; }

	public void setChartDetail(String chartDetail) { this.chartDetail = chartDetail; }

	public Boolean getReadWrite() {
		return readWrite;
	}

	public void setReadWrite(Boolean readWrite) {
		this.readWrite = readWrite;
	}

	public boolean isDialog()
	{
		return isDialog;
	}

	public void setDialog(boolean dialog)
	{
		this.isDialog = dialog;
	}
	
	public boolean isCustomTime() {
		return isCustomTime;
	}

	public void setCustomTime(boolean custom) {
		this.isCustomTime = custom;
	}
	
	public boolean isCacheResult() {
		return isCacheResult;
	}

	public void setCacheResult(boolean cacheResult) {
		this.isCacheResult = cacheResult;
	}
}
