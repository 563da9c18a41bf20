/*
 * Holds nine independent string values with plain getters and setters, and defines value equality,
 * hashing and ordering over all of them. OverAllViewDataWrapperV1 creates an empty instance when
 * it has none and passes it, with the session locale, to a PerformanceReportsUtil formatting call.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.PHPDatetimeV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

public class PHPDatetimeWrapperV1 extends BaseGetWrapper<PHPDatetimeWrapperV1> implements PHPDatetimeV1{

	/**
	 * All nine fields start as null and change only through their setters. Each one takes part in
	 * both equals and hashCode, so changing any of them changes equality and usually the hash.
	 */
	private String chartDatetimePHP;
	private String chartDatetimeMilliseconds;
	private String chartDatetimeSeconds;
	private String chartDatetimeMinutes;
	private String chartDatetimeHours;
	private String chartDatetimeDay;
	private String chartDatetimeWeek;
	private String chartDatetimeMonth;
	private String chartDatetimeYear;


	/**
	 * Two instances with equal hashes compare as 0 even when equals returns false, so after a
	 * collision this order disagrees with equals.
	 */
	@Override
	public int compareTo(PHPDatetimeWrapperV1 obj) {
		// Order follows hashCode.
		return Integer.compare(hashCode(), obj.hashCode());
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof also returns false for null, so no separate null check is needed. Unlike the
		// getClass() checks in the other wrappers, it lets a subclass instance equal a base
		// instance.
		if (!(o instanceof PHPDatetimeWrapperV1)) return false;

		PHPDatetimeWrapperV1 that = (PHPDatetimeWrapperV1)o;

		// Fields are compared null-safely; two nulls are equal, a null and a value are not.
		if (!Objects.equals(chartDatetimePHP, that.chartDatetimePHP)) return false;
		if (!Objects.equals(chartDatetimeMilliseconds, that.chartDatetimeMilliseconds)) return false;
		if (!Objects.equals(chartDatetimeSeconds, that.chartDatetimeSeconds)) return false;
		if (!Objects.equals(chartDatetimeMinutes, that.chartDatetimeMinutes)) return false;
		if (!Objects.equals(chartDatetimeHours, that.chartDatetimeHours)) return false;
		if (!Objects.equals(chartDatetimeDay, that.chartDatetimeDay)) return false;
		if (!Objects.equals(chartDatetimeWeek, that.chartDatetimeWeek)) return false;
		if (!Objects.equals(chartDatetimeMonth, that.chartDatetimeMonth)) return false;
		// The last comparison's result is returned directly, so this is true only when all nine
		// pairs matched.
		return Objects.equals(chartDatetimeYear, that.chartDatetimeYear);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// A null field hashes as 0. Fields fold in
		// declaration order with multiplier 31; for example, hashes 1 and 2 give 31*1+2 = 33, and
		// overflow wraps silently.
		int result = Objects.hashCode(chartDatetimePHP);
		// The fold starts from the first field's hash instead of 1. With all nine fields null the
		// result is therefore 0, whereas Objects.hash over the same nine nulls would give 31 to
		// the ninth power, wrapped to int.
		result = 31 * result + Objects.hashCode(chartDatetimeMilliseconds);
		result = 31 * result + Objects.hashCode(chartDatetimeSeconds);
		result = 31 * result + Objects.hashCode(chartDatetimeMinutes);
		result = 31 * result + Objects.hashCode(chartDatetimeHours);
		result = 31 * result + Objects.hashCode(chartDatetimeDay);
		result = 31 * result + Objects.hashCode(chartDatetimeWeek);
		result = 31 * result + Objects.hashCode(chartDatetimeMonth);
		result = 31 * result + Objects.hashCode(chartDatetimeYear);
		return result;
	}

	/**
	 * Each getter returns the stored string as-is, including null, and each setter stores its
	 * argument, null included, without checks.
	 */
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
