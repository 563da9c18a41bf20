package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.share.logger.Logger;

public class PdRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator
{
	private static PdRealTimeReportsMetricCalculator instance = null;

	private static Logger logger = Logger.getLogger(PdRealTimeReportsMetricCalculator.class);

	/**
	 * Only the first call builds the calculator; later calls keep its arrayUID.
	 */
	public static synchronized PdRealTimeReportsMetricCalculator getInstance(String arrayUID)
	{
		if (instance == null)
		{
			instance = new PdRealTimeReportsMetricCalculator(arrayUID);
		}
		return instance;
	}

	/**
	 * Physical drive records are read at the "count" entry of the physical drive index map.
	 */
	public PdRealTimeReportsMetricCalculator(String arrayUID)
	{
		super(arrayUID);
		Integer pdStatCountIndex = ifcTracker.getInterface("getstatpdInd").get("count");
		super.setStatCountIndex(pdStatCountIndex);
	}

	@Override
	protected String getComponentName()
	{
		return "Physical drives";
	}
}
