/*
 * Holds the options of one compare-by request: an enabled flag, a direction, a number kept as
 * text, and a metric. Each subclass supplies validateAndSetMetric, which checks a raw metric
 * string and then stores the result through setMetric. All fields start at Java defaults, false or
 * null, until set.
 */
package com.hp.tpd.performancereports.logic.data;

import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.share.BaseException;

public abstract class CompareByData {
	boolean isCompareByEnabled;
	CompareByDirection direction;
	/**
	 * Stored exactly as given; nothing here parses or range-checks it.
	 */
	String number;
	CompareByInterface metric;

	public CompareByDirection getDirection() {
		return direction;
	}

	public void setDirection(CompareByDirection direction) {
		this.direction = direction;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public boolean isCompareByEnabled() {
		return isCompareByEnabled;
	}

	public void setCompareByEnabled(boolean isCompareByEnabled) {
		this.isCompareByEnabled = isCompareByEnabled;
	}

	public CompareByInterface getMetric() {
		return metric;
	}

	public void setMetric(CompareByInterface metric) {
		this.metric = metric;
	}

	/**
	 * Takes the raw text and may throw BaseException instead of storing a metric.
	 */
	public abstract void validateAndSetMetric(String metric) throws BaseException;

}
