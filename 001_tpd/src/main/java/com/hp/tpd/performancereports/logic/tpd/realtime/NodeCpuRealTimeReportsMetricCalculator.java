/*
 * Turns two successive CPU stat records of a storage node into CPU percentages and event rates for
 * one array's real-time report. Each record is a list read through statIndexMap, which is built
 * from the "getstatcpuInd" interface map; some columns hold a list of per-CPU strings that are
 * summed, others hold a single string. accumulatePerfDeltas adds current-minus-previous deltas
 * into the accumulator from getAccumulator. populatePerfLiveStats then turns those totals into
 * idle, system and user percentages and into context-switch and interrupt rates, while
 * setEmptyDataStats marks a sample with NO_DATA instead.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedNodeCpuLiveDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCpu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NodeCpuRealTimeReportsMetricCalculator extends RealTimeReportsMetricCalculator
{
	private static NodeCpuRealTimeReportsMetricCalculator instance = null;

	/**
	 * Holds one calculator per arrayUID, created on first request; it is only touched inside the
	 * synchronized getInstance because HashMap is not thread-safe.
	 */
	private static Map<String, NodeCpuRealTimeReportsMetricCalculator> instances = new HashMap<String, NodeCpuRealTimeReportsMetricCalculator>();
	private static Logger logger = Logger.getLogger(NodeCpuRealTimeReportsMetricCalculator.class);

	/**
	 * The first call for each arrayUID builds that array's calculator; later calls reuse it.
	 */
	public static synchronized NodeCpuRealTimeReportsMetricCalculator getInstance(String arrayUID)
	{
		instance = instances.get(arrayUID);
		if (instance == null)
		{
			instance = new NodeCpuRealTimeReportsMetricCalculator(arrayUID);
			instances.put(arrayUID, instance);
		}
		return instance;
	}

	private NodeCpuRealTimeReportsMetricCalculator(String arrayUID)
	{
		super(arrayUID);
	}

	@Override
	public TPDSysReporterData instantiateStatInstance()
	{
		return new TPDSysReporterStatCpu();
	}

	@Override
	protected void buildStatIndexMap()
	{
		// Maps stat field names such as "idlel" or "cputicks" to their positions in a record; the
		// delta helpers below unbox these entries, so a missing name throws NullPointerException.
		statIndexMap = ifcTracker.getInterface("getstatcpuInd");
	}

	@Override
	public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData)
	{
		// The cast needs the object made by instantiateStatInstance; the x value still carries the
		// timestamp while all five metrics hold NO_DATA.
		TPDSysReporterStatCpu liveCpuStatsData = (TPDSysReporterStatCpu) liveStatsData;
		liveCpuStatsData.setXitem(String.valueOf(timestamp));
		liveCpuStatsData.setUserPercent(NO_DATA);
		liveCpuStatsData.setIdlePercent(NO_DATA);
		liveCpuStatsData.setSysPercent(NO_DATA);
		liveCpuStatsData.setCtxtPs(NO_DATA);
		liveCpuStatsData.setIntrPs(NO_DATA);
	}

	@Override
	public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord, List previousRecord, RealTimeObjects realTimeObject)
	{

		AccumulatedNodeCpuLiveDeltaValues perfDeltaValues = (AccumulatedNodeCpuLiveDeltaValues) values;
		// -1.0 marks an accumulator with no elapsed value yet, so only the first record pair sets
		// the cpu tick difference; later pairs add to the CPU and event deltas but leave the
		// elapsed value unchanged.
		if (perfDeltaValues.getElapsedMicroSecs() == -1.0)
		{
			perfDeltaValues.setElapsedMicroSecs(getDeltaCpuTicks(currentRecord, previousRecord));
		}
		perfDeltaValues.accumulateDeltaIdleCpu(getDeltaIdleCpu(currentRecord, previousRecord));
		perfDeltaValues.accumulateDeltaSystemCpu(getDeltaSystemCpu(currentRecord, previousRecord));
		perfDeltaValues.accumulateDeltaUserCpu(getDeltaUserCpu(currentRecord, previousRecord));

		perfDeltaValues.accumulateDeltaContextSwitches(getDeltaContextSwitches(currentRecord, previousRecord));
		perfDeltaValues.accumulateDeltaInterrupts(getDeltaInterrupts(currentRecord, previousRecord));

		// Always reports success; a malformed number throws NumberFormatException rather than
		// returning false.
		return true;
	}

	@Override
	public void populatePerfLiveStats(TPDSysReporterData liveStatsData, AccumulatedLiveDeltaValues values, long timestamp)
	{
		TPDSysReporterStatCpu liveStatsCpuData = (TPDSysReporterStatCpu) liveStatsData;
		AccumulatedNodeCpuLiveDeltaValues perfDeltaValues = (AccumulatedNodeCpuLiveDeltaValues) values;
		// Add X-axis
		liveStatsCpuData.setXitem(String.valueOf(timestamp));
		// Each share is its delta over the accumulated total up time, e.g. 250 idle ticks over
		// 1000 gives 25.0; the two rates below divide by the elapsed value instead.
		liveStatsCpuData.setIdlePercent(getPct(perfDeltaValues.getDeltaIdleCpu(), perfDeltaValues.getDeltaTotalUpTime()));
		liveStatsCpuData.setSysPercent(getPct(perfDeltaValues.getDeltaSystemCpu(), perfDeltaValues.getDeltaTotalUpTime()));
		liveStatsCpuData.setUserPercent(getPct(perfDeltaValues.getDeltaUserCpu(), perfDeltaValues.getDeltaTotalUpTime()));
		liveStatsCpuData.setCtxtPs(getContextSwitchesPerSec(perfDeltaValues.getDeltaContextSwitches(), perfDeltaValues.getElapsedMicroSecs()));
		liveStatsCpuData.setIntrPs(getInterruptsPerSec(perfDeltaValues.getDeltaInterrupts(), perfDeltaValues.getElapsedMicroSecs()));
	}

	@Override
	protected AccumulatedLiveDeltaValues getAccumulator()
	{
		return new AccumulatedNodeCpuLiveDeltaValues();
	}

	@Override
	protected String getComponentName()
	{
		return "Node CPU";
	}

	/**
	 * Each record's entry at statIndex is a list of per-CPU value strings; both lists are summed
	 * and the previous total subtracted, e.g. previous ["10","20"] and current ["15","30"] give 45
	 * - 30 = 15. An empty list sums to 0.
	 */
	private Double getDeltaPerNodeCpuMetrics(List currentRecord, List previousRecord, int statIndex)
	{
		Double nodePreviousRecord = 0.0;
		Double nodeCurrentRecord = 0.0;

		@SuppressWarnings("unchecked")
		List<String> previousRecordIdleCpuMetrics = (ArrayList<String>) previousRecord.get(statIndex);

		@SuppressWarnings("unchecked")
		List<String> currentRecordIdleCpuMetrics = (ArrayList<String>) currentRecord.get(statIndex);

		for (String idleCpuMetric : previousRecordIdleCpuMetrics)
		{
			nodePreviousRecord += Double.parseDouble(idleCpuMetric);
		}

		for (String idleCpuMetric : currentRecordIdleCpuMetrics)
		{
			nodeCurrentRecord += Double.parseDouble(idleCpuMetric);
		}

		return nodeCurrentRecord - nodePreviousRecord;
	}

	private Double getDeltaIdleCpu(List currentRecord, List previousRecord)
	{
		int idleIndex = statIndexMap.get("idlel");
		return getDeltaPerNodeCpuMetrics(currentRecord, previousRecord, idleIndex);
	}

	private Double getDeltaUserCpu(List currentRecord, List previousRecord)
	{
		int userIndex = statIndexMap.get("userl");
		int niceIndex = statIndexMap.get("nicel");

		// User time counts both the user and nice columns, so nice time shows up in the user
		// percentage.
		return getDeltaPerNodeCpuMetrics(currentRecord, previousRecord, userIndex) + getDeltaPerNodeCpuMetrics(currentRecord, previousRecord, niceIndex);
	}

	private Double getDeltaSystemCpu(List currentRecord, List previousRecord)
	{
		int sysIndex = statIndexMap.get("sysl");
		return getDeltaPerNodeCpuMetrics(currentRecord, previousRecord, sysIndex);
	}

	private Double getDeltaCpuTicks(List currentRecord, List previousRecord)
	{
		int cpuTicksIndex = statIndexMap.get("cputicks");
		// Unlike the per-CPU metrics, cputicks, intr and ctxt hold one string per record, so they
		// are cast and parsed directly.
		return Double.parseDouble((String) currentRecord.get(cpuTicksIndex)) - Double.parseDouble((String) previousRecord.get(cpuTicksIndex));
	}

	private double getDeltaInterrupts(List currentRecord, List previousRecord)
	{
		int intrIndex = statIndexMap.get("intr");
		return Double.parseDouble((String) currentRecord.get(intrIndex)) - Double.parseDouble((String) previousRecord.get(intrIndex));
	}

	private double getDeltaContextSwitches(List currentRecord, List previousRecord)
	{
		int ctxtIndex = statIndexMap.get("ctxt");
		return Double.parseDouble((String) currentRecord.get(ctxtIndex)) - Double.parseDouble((String) previousRecord.get(ctxtIndex));
	}

	private double getInterruptsPerSec(double deltaInterrupts, double elapsedMicroSecs)
	{
		// An unset (-1.0) or zero elapsed value yields 0.0 instead of dividing by zero; otherwise
		// the delta is divided by elapsed and scaled by 1E09, e.g. 500 over 1E09 gives 500.0.
		if ((elapsedMicroSecs == -1.0) || (elapsedMicroSecs == 0.0))
		{
			return 0.0;
		}
		return deltaInterrupts / elapsedMicroSecs * 1E09;
	}

	private double getContextSwitchesPerSec(double deltaContextSwitches, double elapsedMicroSecs)
	{
		if ((elapsedMicroSecs == -1.0) || (elapsedMicroSecs == 0.0))
		{
			return 0.0;
		}
		return deltaContextSwitches / elapsedMicroSecs * 1E09;
	}

	private double getPct(double deltaCpuPct, double deltaTotalUpTime)
	{
		// Same guard for percentages: an unset or zero total up time returns 0.0 rather than NaN
		// or infinity.
		if ((deltaTotalUpTime == -1.0) || (deltaTotalUpTime == 0.0))
		{
			return 0.0;
		}
		return deltaCpuPct / deltaTotalUpTime * 100.0;
	}
}
