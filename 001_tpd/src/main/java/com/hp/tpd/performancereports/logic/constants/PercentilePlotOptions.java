package com.hp.tpd.performancereports.logic.constants;

/**
 * Carries no string value, so constants are only referred to by name.
 */
public enum PercentilePlotOptions {
	
	// same percentile curves for entities in a series, appear on same chart
	PER_CHART, 
	
	// percentile curves for different entities are plotted within the data series itself
	PER_SERIES

}
