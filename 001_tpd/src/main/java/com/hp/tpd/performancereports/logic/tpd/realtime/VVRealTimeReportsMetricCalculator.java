package com.hp.tpd.performancereports.logic.tpd.realtime;

import java.util.HashMap;
import java.util.Map;

import com.hp.tpd.share.logger.Logger;

/**
 * For the virtual volume realtime stats, this class does the actual calculations
 */
public class VVRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator {

	/***
	 * Class instance
	 */
	private static VVRealTimeReportsMetricCalculator instance = null;

	private static Map<String, VVRealTimeReportsMetricCalculator> instances = new HashMap<String, VVRealTimeReportsMetricCalculator>();

	private static Logger logger = Logger.getLogger(VVRealTimeReportsMetricCalculator.class);

	/**
	 * @param arrayUID
	 */
	public synchronized static VVRealTimeReportsMetricCalculator getInstance(String arrayUID) {

		instance = instances.get(arrayUID);
		if (instance == null) {
			// One instance is kept per arrayUID.
			instance = new VVRealTimeReportsMetricCalculator(arrayUID);
			instances.put(arrayUID, instance);
		}

		return instance;
	}

	/**
	 * @param arrayUID
	 */
	public VVRealTimeReportsMetricCalculator(String arrayUID) {
		super(arrayUID);
		// Set the count index
		Integer vvStatCountIndex = (Integer) ifcTracker.getInterface("getstatvvInd").get("count");
		super.setStatCountIndex(vvStatCountIndex);
	}

	/**
	 * @see com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator#getComponentName()
	 */
	@Override
	protected String getComponentName() {
		return "Virtual Volumes";
	}

}
