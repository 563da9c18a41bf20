/*
 * Exported-volume variant of the base calculator. getInstance hands out one cached calculator for
 * each arrayUID, and the constructor reads the count index from the getstatvlunInd interface and
 * passes it to the base class.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import java.util.HashMap;
import java.util.Map;

import com.hp.tpd.share.logger.Logger;

/**
 * For the exported volume realtime stats, this class does the actual calculations
 *
 */
public class VlunRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator {

	/***
	 * Class instance
	 */
	private static VlunRealTimeReportsMetricCalculator instance = null;

	private static Map<String, VlunRealTimeReportsMetricCalculator> instances =
		new HashMap<String, VlunRealTimeReportsMetricCalculator>();

	private static Logger logger = Logger.getLogger(VlunRealTimeReportsMetricCalculator.class);

	/**
	 * @param arrayUID
	 */
	public synchronized static VlunRealTimeReportsMetricCalculator getInstance(String arrayUID) {

		// The lookup and the insert run under the class lock, so concurrent calls for one arrayUID
		// get the same instance.
		instance = instances.get(arrayUID);
		if (instance == null) {
			// One instance is kept for each arrayUID.
			instance = new VlunRealTimeReportsMetricCalculator(arrayUID);
			instances.put(arrayUID, instance);
		}

		return instance;
	}

	/**
	 * @param arrayUID
	 */
	public VlunRealTimeReportsMetricCalculator(String arrayUID) {
		super(arrayUID);
		// This runs after super, which sets ifcTracker. The cast expects the count entry to be an
		// Integer.
		Integer vlunStatCountIndex = (Integer) ifcTracker
			.getInterface("getstatvlunInd").get("count");
		super.setStatCountIndex(vlunStatCountIndex);
	}

	/**
	 * @see com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator#getComponentName()
	 */
	@Override
	protected String getComponentName() {
		// This name appears in the base class's warning and error log messages.
		return "Exported volumes";
	}

}
