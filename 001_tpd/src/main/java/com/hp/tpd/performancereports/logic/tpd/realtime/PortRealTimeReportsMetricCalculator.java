/*
 * Supplies the port calculator for one array. Ports report control and data traffic in separate
 * records, so each call to accumulatePerfDeltas first picks the count column that the inherited
 * delta logic reads, based on the record type carried by the port object, and then hands the work
 * to the base class.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PortRealTimeReportsMetricCalculator extends BaseRealTimeReportsMetricCalculator
{
	private static PortRealTimeReportsMetricCalculator instance = null;

	/**
	 * Holds one calculator per arrayUID, built on first request inside the synchronized
	 * getInstance.
	 */
	private static Map<String, PortRealTimeReportsMetricCalculator> instances = new HashMap<String, PortRealTimeReportsMetricCalculator>();

	private static Logger logger = Logger.getLogger(PortRealTimeReportsMetricCalculator.class);

	public static synchronized PortRealTimeReportsMetricCalculator getInstance(String arrayUID)
	{
		instance = instances.get(arrayUID);
		if (instance == null)
		{
			instance = new PortRealTimeReportsMetricCalculator(arrayUID);
			instances.put(arrayUID, instance);
		}
		return instance;
	}

	private PortRealTimeReportsMetricCalculator(String arrayUID)
	{
		super(arrayUID);
	}

	@Override
	protected String getComponentName()
	{
		return "Ports";
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord, List previousRecord, RealTimeObjects realTimeObject)
	{
		// based on stats type port count index will change as port gives ctrl and data traffic stats
		PortRealTimeObject portRealTimeObject = (PortRealTimeObject) realTimeObject;
		String portStatsRecordType = portRealTimeObject.getPortStatsRecordType();
		// CONTROL selects "ctrlcount" and any other type selects "datacount". The index is stored
		// on the shared instance, so it must be set on every call right before the base method
		// reads it; a null record type throws NullPointerException here.
		if (portStatsRecordType.equals(PortStatsRecordType.CONTROL.name()))
			super.setStatCountIndex(ifcTracker.getInterface("getstatportInd").get("ctrlcount"));
		else
			super.setStatCountIndex(ifcTracker.getInterface("getstatportInd").get("datacount"));
		return super.accumulatePerfDeltas(values, currentRecord, previousRecord, realTimeObject);
	}
}
