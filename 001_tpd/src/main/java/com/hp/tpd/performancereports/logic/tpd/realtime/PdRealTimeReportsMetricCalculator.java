/*
 * Supplies the physical drive calculator for one array, reusing the inherited delta and report
 * logic and only telling it which record column holds the stat count.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.share.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class PdRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator
{
	private static PdRealTimeReportsMetricCalculator instance = null;

	private static Map<String, PdRealTimeReportsMetricCalculator> instances = new HashMap<String, PdRealTimeReportsMetricCalculator>();

	private static Logger logger = Logger.getLogger(PdRealTimeReportsMetricCalculator.class);

	/**
	 * The first call for each arrayUID builds that array's calculator; later calls reuse it.
	 */
	public static synchronized PdRealTimeReportsMetricCalculator getInstance(String arrayUID)
	{
		instance = instances.get(arrayUID);
		if (instance == null)
		{
			instance = new PdRealTimeReportsMetricCalculator(arrayUID);
			instances.put(arrayUID, instance);
		}
		return instance;
	}

	public PdRealTimeReportsMetricCalculator(String arrayUID)
	{
		super(arrayUID);
		// The stat count position is read once here from the "count" entry of the "getstatpdInd"
		// interface map and kept for every later calculation by this instance.
		Integer pdStatCountIndex = ifcTracker.getInterface("getstatpdInd").get("count");
		super.setStatCountIndex(pdStatCountIndex);
	}

	@Override
	protected String getComponentName()
	{
		return "Physical drives";
	}
}
