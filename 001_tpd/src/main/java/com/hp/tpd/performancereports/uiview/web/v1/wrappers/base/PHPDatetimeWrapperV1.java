package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.PHPDatetimeV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

/**
 * Nine string values, one per granularity named by the fields; equality and hash use all nine.
 */
public class PHPDatetimeWrapperV1 extends BaseGetWrapper<PHPDatetimeWrapperV1> implements PHPDatetimeV1{

	private String chartDatetimePHP;
	private String chartDatetimeMilliseconds;
	private String chartDatetimeSeconds;
	private String chartDatetimeMinutes;
	private String chartDatetimeHours;
	private String chartDatetimeDay;
	private String chartDatetimeWeek;
	private String chartDatetimeMonth;
	private String chartDatetimeYear;


	@Override
	public int compareTo(PHPDatetimeWrapperV1 obj) {
		// Order follows hashCode, so it carries the same non-null precondition as hashCode.
		return Integer.compare(hashCode(), obj.hashCode());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses instanceof rather than getClass, so a subclass instance can equal this one when all
		// nine fields match.
		if (!(o instanceof PHPDatetimeWrapperV1)) return false;

		PHPDatetimeWrapperV1 that = (PHPDatetimeWrapperV1)o;

		// Each field is dereferenced directly, so all nine on this object must be non-null or
		// equals throws NullPointerException. A null on the other side just yields false.
		if (!chartDatetimePHP.equals(that.chartDatetimePHP)) return false;
		if (!chartDatetimeMilliseconds.equals(that.chartDatetimeMilliseconds)) return false;
		if (!chartDatetimeSeconds.equals(that.chartDatetimeSeconds)) return false;
		if (!chartDatetimeMinutes.equals(that.chartDatetimeMinutes)) return false;
		if (!chartDatetimeHours.equals(that.chartDatetimeHours)) return false;
		if (!chartDatetimeDay.equals(that.chartDatetimeDay)) return false;
		if (!chartDatetimeWeek.equals(that.chartDatetimeWeek)) return false;
		if (!chartDatetimeMonth.equals(that.chartDatetimeMonth)) return false;
		return chartDatetimeYear.equals(that.chartDatetimeYear);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Has the same precondition: all nine fields must be set before hashing. Fields fold in
		// declaration order with multiplier 31; for example, hashes 1 and 2 give 31*1+2 = 33, and
		// overflow wraps silently.
		int result = chartDatetimePHP.hashCode();
		result = 31 * result + chartDatetimeMilliseconds.hashCode();
		result = 31 * result + chartDatetimeSeconds.hashCode();
		result = 31 * result + chartDatetimeMinutes.hashCode();
		result = 31 * result + chartDatetimeHours.hashCode();
		result = 31 * result + chartDatetimeDay.hashCode();
		result = 31 * result + chartDatetimeWeek.hashCode();
		result = 31 * result + chartDatetimeMonth.hashCode();
		result = 31 * result + chartDatetimeYear.hashCode();
		return result;
	}

	@Override
	public String getChartDatetimePHP() {
		return chartDatetimePHP;
	}

	@Override
	public void setChartDatetimePHP(String chartDatetimePHP) {
		this.chartDatetimePHP = chartDatetimePHP;
	}

	@Override
	public String getChartDatetimeMilliseconds() {
		return chartDatetimeMilliseconds;
	}

	@Override
	public void setChartDatetimeMilliseconds(String chartDatetimeMilliseconds) {
		this.chartDatetimeMilliseconds = chartDatetimeMilliseconds;
	}

	@Override
	public String getChartDatetimeSeconds() {
		return chartDatetimeSeconds;
	}

	@Override
	public void setChartDatetimeSeconds(String chartDatetimeSeconds) {
		this.chartDatetimeSeconds = chartDatetimeSeconds;
	}

	@Override
	public String getChartDatetimeMinutes() {
		return chartDatetimeMinutes;
	}

	@Override
	public void setChartDatetimeMinutes(String chartDatetimeMinutes) {
		this.chartDatetimeMinutes = chartDatetimeMinutes;
	}

	@Override
	public String getChartDatetimeHours() {
		return chartDatetimeHours;
	}

	@Override
	public void setChartDatetimeHours(String chartDatetimeHours) {
		this.chartDatetimeHours = chartDatetimeHours;
	}

	@Override
	public String getChartDatetimeDay() {
		return chartDatetimeDay;
	}

	@Override
	public void setChartDatetimeDay(String chartDatetimeDay) {
		this.chartDatetimeDay = chartDatetimeDay;
	}

	@Override
	public String getChartDatetimeWeek() {
		return chartDatetimeWeek;
	}

	@Override
	public void setChartDatetimeWeek(String chartDatetimeWeek) {
		this.chartDatetimeWeek = chartDatetimeWeek;
	}

	@Override
	public String getChartDatetimeMonth() {
		return chartDatetimeMonth;
	}

	@Override
	public void setChartDatetimeMonth(String chartDatetimeMonth) {
		this.chartDatetimeMonth = chartDatetimeMonth;
	}

	@Override
	public String getChartDatetimeYear() {
		return chartDatetimeYear;
	}

	@Override
	public void setChartDatetimeYear(String chartDatetimeYear) {
		this.chartDatetimeYear = chartDatetimeYear;
	}
}
