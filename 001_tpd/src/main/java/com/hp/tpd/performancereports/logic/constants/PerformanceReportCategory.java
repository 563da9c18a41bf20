/*
 * Names the three report categories by display text and gives, for each, the system map view
 * components it supports. toEnum turns display text back into a constant, and
 * getSystemReportSupportedComponents gives callers the component list for the chosen category.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.share.BaseException;

import java.util.ArrayList;
import java.util.List;

public enum PerformanceReportCategory {

	PERFORMANCE_REPORT_CATEGORY("Performance"){
		@Override
		public List<MapViewComponents> getSystemReportSupportedComponents() throws BaseException {
			// A fresh list is built on every call, so a caller can change it without affecting
			// later calls.
			List<MapViewComponents> performanceComponents = new ArrayList<MapViewComponents>();
			performanceComponents.add(SystemMapViewComponents.HOSTS);
			performanceComponents.add(SystemMapViewComponents.EXPORTED_VOLUMES);
			performanceComponents.add(SystemMapViewComponents.HOST_PORTS);
			performanceComponents.add(SystemMapViewComponents.CONTROLLER_NODE_CPU);
			performanceComponents.add(SystemMapViewComponents.CONTROLLER_NODE_CACHE);
			performanceComponents.add(SystemMapViewComponents.DRIVES);
			return performanceComponents;
		}
	},
	HISTOGRAM_REPORT_CATEGORY("Histogram"){
		@Override
		public List<MapViewComponents> getSystemReportSupportedComponents() throws BaseException {
			List<MapViewComponents> performanceComponents = new ArrayList<MapViewComponents>();
			performanceComponents.add(SystemMapViewComponents.VOLUMES_HISTOGRAM);
			performanceComponents.add(SystemMapViewComponents.HOST_PORTS_HISTOGRAM);
            performanceComponents.add(SystemMapViewComponents.ENCLOSURE_PORTS_HISTOGRAM);
			performanceComponents.add(SystemMapViewComponents.DRIVES_HISTOGRAM);
			return performanceComponents;
		}	
	},
	CAPACITY_REPORT_CATEGORY("Capacity") {
		@Override
		public List<MapViewComponents> getSystemReportSupportedComponents() throws BaseException {
			// The capacity category has no component list, so callers must handle this
			// BaseException.
			throw new BaseException("Unsupported operation");
		}
	};
	private final String value;
	
	PerformanceReportCategory(String value) {
		this.value = value;
	}
	
	@Override
	public String toString() {
		return this.value;
	}
	
	/**
	 * Matches the display text exactly and case-sensitively, e.g. "Histogram" gives
	 * HISTOGRAM_REPORT_CATEGORY. Unknown text or null returns null rather than throwing.
	 */
	public static PerformanceReportCategory toEnum(String value) {

		PerformanceReportCategory reportCategory = null;

		for (PerformanceReportCategory enumObj : values()) {
			if (enumObj.value.equals(value)) {
				reportCategory = enumObj;
				break;
			}
		}
		return reportCategory;
	}
	
	/**
	 * Each constant overrides this with its own list or failure.
	 */
	abstract public List<MapViewComponents> getSystemReportSupportedComponents() throws BaseException;

}
