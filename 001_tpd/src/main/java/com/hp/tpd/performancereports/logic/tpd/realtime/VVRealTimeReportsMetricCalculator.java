package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.share.logger.Logger;

/**
 * For the virtual volume realtime stats, this class does the actual calculations
 */
public class VVRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator {

	/***
	 * Class instance
	 */
	private static VVRealTimeReportsMetricCalculator instance = null;

	private static Logger logger = Logger.getLogger(VVRealTimeReportsMetricCalculator.class);

	/**
	 * @param arrayUID
	 */
	public synchronized static VVRealTimeReportsMetricCalculator getInstance(String arrayUID) {

		if (instance == null) {
			// arrayUID is used only on the first call. Later calls with a different arrayUID still
			// get the first instance.
			instance = new VVRealTimeReportsMetricCalculator(arrayUID);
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
