/*
 * Turns pairs of raw iSCSI port sample records into per-second rates for real-time reports, with
 * one calculator per array. accumulatePerfDeltas reads Ethernet, IP, TCP and iSCSI counters from a
 * current and a previous record and subtracts them. It adds those differences, plus derived
 * receive, transmit and combined totals, into an accumulator. populatePerfLiveStats later divides
 * the sums by the stored elapsed time to fill a TPDSysReporterIscsiStats, while setEmptyDataStats
 * fills one with NO_DATA instead. Every record lookup goes through statIndexMap, which
 * buildStatIndexMap fills, so that map has to be built before any delta is taken.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveIscsiPortPerformanceDeltaValues;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterIscsiStats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every override here casts its data and accumulator arguments to the iSCSI-specific types, so
 * callers must pass the objects made by instantiateStatInstance and getAccumulator or a
 * ClassCastException follows.
 */
public class IscsiPortRealTimeReportMetricCalculator extends RealTimeReportsMetricCalculator
{

	/**
	 * Holds whichever calculator getInstance looked up last; it is read and written only inside
	 * that synchronized method, which returns it straight away.
	 */
	private static IscsiPortRealTimeReportMetricCalculator instance = null;

	/**
	 * Calculators keyed by array UID; this class only ever adds entries, so once built a
	 * calculator stays cached for later calls with the same UID.
	 */
	private static Map<String, IscsiPortRealTimeReportMetricCalculator> instances = new HashMap<String, IscsiPortRealTimeReportMetricCalculator>();

	private static Logger logger = Logger.getLogger(IscsiPortRealTimeReportMetricCalculator.class);

	/**
	 * The first call for each arrayUID builds that array's instance; later calls for it return that
	 * same instance. The method is synchronized so that two first calls
	 * for one array cannot each build one.
	 */
	public static synchronized IscsiPortRealTimeReportMetricCalculator getInstance(String arrayUID)
	{
		instance = instances.get(arrayUID);
		if (instance == null)
		{
			instance = new IscsiPortRealTimeReportMetricCalculator(arrayUID);
			instances.put(arrayUID, instance);
		}
		return instance;
	}

	/**
	 * Private so that instances come only from getInstance, which keeps one per array UID.
	 */
	private IscsiPortRealTimeReportMetricCalculator(String arrayUID)
	{
		super(arrayUID);
	}

	/**
	 * Marks a sample as having no data. setXitem receives the timestamp as a decimal string, so
	 * 12345 gives "12345". Each of the thirty-five packet, byte and error metrics, per layer and
	 * in total, is set to NO_DATA rather than to a zero rate. The argument must be a
	 * TPDSysReporterIscsiStats or the cast throws.
	 */
	@Override
	public void setEmptyDataStats(long timestamp, TPDSysReporterData liveStatsData)
	{
		TPDSysReporterIscsiStats emptyIscsiStats = ((TPDSysReporterIscsiStats) liveStatsData);

		emptyIscsiStats.setXitem(Long.valueOf(timestamp).toString());
		emptyIscsiStats.setRxPackets(NO_DATA);
		emptyIscsiStats.setRxPacketsEthernet(NO_DATA);
		emptyIscsiStats.setRxPacketsIP(NO_DATA);
		emptyIscsiStats.setRxPacketsTcp(NO_DATA);
		emptyIscsiStats.setRxPacketsIscsi(NO_DATA);
		emptyIscsiStats.setTxPackets(NO_DATA);
		emptyIscsiStats.setTxPacketsEthernet(NO_DATA);
		emptyIscsiStats.setTxPacketsIP(NO_DATA);
		emptyIscsiStats.setTxPacketsTcp(NO_DATA);
		emptyIscsiStats.setTxPacketsIscsi(NO_DATA);
		emptyIscsiStats.setTotalRxTxPackets(NO_DATA);
		emptyIscsiStats.setTotalRxTxPacketsEthernet(NO_DATA);
		emptyIscsiStats.setTotalRxTxPacketsIP(NO_DATA);
		emptyIscsiStats.setTotalRxTxPacketsTcp(NO_DATA);
		emptyIscsiStats.setTotalRxTxPacketsIscsi(NO_DATA);
		emptyIscsiStats.setRxBytes(NO_DATA);
		emptyIscsiStats.setRxBytesEthernet(NO_DATA);
		emptyIscsiStats.setRxBytesIP(NO_DATA);
		emptyIscsiStats.setRxBytesTcp(NO_DATA);
		emptyIscsiStats.setRxBytesIscsi(NO_DATA);
		emptyIscsiStats.setTxBytes(NO_DATA);
		emptyIscsiStats.setTxBytesEthernet(NO_DATA);
		emptyIscsiStats.setTxBytesIP(NO_DATA);
		emptyIscsiStats.setTxBytesTcp(NO_DATA);
		emptyIscsiStats.setTxBytesIscsi(NO_DATA);
		emptyIscsiStats.setTotalRxTxBytes(NO_DATA);
		emptyIscsiStats.setTotalRxTxBytesEthernet(NO_DATA);
		emptyIscsiStats.setTotalRxTxBytesIP(NO_DATA);
		emptyIscsiStats.setTotalRxTxBytesTcp(NO_DATA);
		emptyIscsiStats.setTotalRxTxBytesIscsi(NO_DATA);
		emptyIscsiStats.setErrors(NO_DATA);
		emptyIscsiStats.setErrorsEthernet(NO_DATA);
		emptyIscsiStats.setErrorsIP(NO_DATA);
		emptyIscsiStats.setErrorsTcp(NO_DATA);
		emptyIscsiStats.setErrorsIscsi(NO_DATA);

	}

	/**
	 * Supplies the stats object type that setEmptyDataStats and populatePerfLiveStats cast their
	 * TPDSysReporterData argument to.
	 */
	@Override
	public TPDSysReporterData instantiateStatInstance()
	{
		return new TPDSysReporterIscsiStats();
	}

	/**
	 * Compares two raw records and, when both carry the same "begin" value, adds their counter
	 * differences into values and returns true. Otherwise values is left untouched and it returns
	 * false. values must be an AccumulatedLiveIscsiPortPerformanceDeltaValues. All entries are
	 * parsed from strings, so a non-numeric begin value throws NumberFormatException before
	 * anything is accumulated.
	 */
	@Override
	public boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues values, List currentRecord,
			List previousRecord, RealTimeObjects realTimeObject)
	{

		boolean gotData = false;
		double previousBeginValue, currentBeginValue;
		int beginIndex = statIndexMap.get("begin");

		previousBeginValue = Double.parseDouble((String) previousRecord.get(beginIndex));
		currentBeginValue = Double.parseDouble((String) currentRecord.get(beginIndex));

		// Using the begin value effectively ensure we don't attempt to calculate values
		// for samplers that come in and out-of-service.
		if (previousBeginValue == currentBeginValue)
		{
			AccumulatedLiveIscsiPortPerformanceDeltaValues accIscsiDeltaValues = (AccumulatedLiveIscsiPortPerformanceDeltaValues) values;

			// -1 means the elapsed time has not been set yet
			if (accIscsiDeltaValues.getElapsedMicroSecs() == -1)
			{
				// Only the first record pair that reaches here sets the elapsed time. Later pairs
				// added to the same accumulator add their counts but keep that first elapsed
				// value, and populatePerfLiveStats divides every sum by it.
				accIscsiDeltaValues.setElapsedMicroSecs(getDeltaTicks(currentRecord, previousRecord));
			}

			// Each layer's receive delta is accumulated on its own, and their sum goes into the
			// overall receive figure. For example, deltas of 10, 8, 6 and 4 packets for Ethernet,
			// IP, TCP and iSCSI add 28 to the receive total.
			double rxPacketsEthernet = getDeltaRxPacketsEthernet(currentRecord, previousRecord);
			double rxPacketsIP = getDeltaRxPacketsIP(currentRecord, previousRecord);
			double rxPacketsTcp = getDeltaRxPacketsTcp(currentRecord, previousRecord);
			double rxPacketsIscsi = getDeltaRxPacketsIscsi(currentRecord, previousRecord);
			accIscsiDeltaValues.accumulateDeltaRxPacketsEthernet(rxPacketsEthernet);
			accIscsiDeltaValues.accumulateDeltaRxPacketsIP(rxPacketsIP);
			accIscsiDeltaValues.accumulateDeltaRxPacketsTcp(rxPacketsTcp);
			accIscsiDeltaValues.accumulateDeltaRxPacketsIscsi(rxPacketsIscsi);
			accIscsiDeltaValues.accumulateDeltaRxPackets(rxPacketsEthernet + rxPacketsIP + rxPacketsTcp + rxPacketsIscsi);

			// Transmit packets follow the same pattern as receive, read from the "counts,TxPkts"
			// column of each layer.
			double txPacketsEthernet = getDeltaTxPacketsEthernet(currentRecord, previousRecord);
			double txPacketsIP = getDeltaTxPacketsIP(currentRecord, previousRecord);
			double txPacketsTcp = getDeltaTxPacketsTcp(currentRecord, previousRecord);
			double txPacketsIscsi = getDeltaTxPacketsIscsi(currentRecord, previousRecord);
			accIscsiDeltaValues.accumulateDeltaTxPacketsEthernet(txPacketsEthernet);
			accIscsiDeltaValues.accumulateDeltaTxPacketsIP(txPacketsIP);
			accIscsiDeltaValues.accumulateDeltaTxPacketsTcp(txPacketsTcp);
			accIscsiDeltaValues.accumulateDeltaTxPacketsIscsi(txPacketsIscsi);
			accIscsiDeltaValues.accumulateDeltaTxPackets(txPacketsEthernet + txPacketsIP + txPacketsTcp + txPacketsIscsi);

			// Per-layer combined figures add receive and transmit of the same layer; with 10
			// received and 7 sent on Ethernet, 17 is added to the Ethernet total.
			accIscsiDeltaValues.accumulateDeltaTotalRxTxPacketsEthernet(rxPacketsEthernet + txPacketsEthernet);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxPacketsIP(rxPacketsIP + txPacketsIP);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxPacketsTcp(rxPacketsTcp + txPacketsTcp);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxPacketsIscsi(rxPacketsIscsi + txPacketsIscsi);
			// The grand total is the sum of all eight per-layer values, so for this pair it equals
			// the receive total plus the transmit total.
			accIscsiDeltaValues.accumulateDeltaTotalRxTxPackets(rxPacketsEthernet + rxPacketsIP + rxPacketsTcp
					+ rxPacketsIscsi + txPacketsEthernet + txPacketsIP + txPacketsTcp + txPacketsIscsi);

			// Byte counters use the same layered sums as packets, taken from the "counts,RxBytes"
			// and "counts,TxBytes" columns. The raw deltas stay in bytes here and only become
			// kilobytes per second in populatePerfLiveStats.
			double rxBytesEthernet = getDeltaRxBytesEthernet(currentRecord, previousRecord);
			double rxBytesIP = getDeltaRxBytesIP(currentRecord, previousRecord);
			double rxBytesTcp = getDeltaRxBytesTcp(currentRecord, previousRecord);
			double rxBytesIscsi = getDeltaRxBytesIscsi(currentRecord, previousRecord);
			accIscsiDeltaValues.accumulateDeltaRxBytesEthernet(rxBytesEthernet);
			accIscsiDeltaValues.accumulateDeltaRxBytesIP(rxBytesIP);
			accIscsiDeltaValues.accumulateDeltaRxBytesTcp(rxBytesTcp);
			accIscsiDeltaValues.accumulateDeltaRxBytesIscsi(rxBytesIscsi);
			accIscsiDeltaValues.accumulateDeltaRxBytes(rxBytesEthernet + rxBytesIP + rxBytesTcp + rxBytesIscsi);

			double txBytesEthernet = getDeltaTxBytesEthernet(currentRecord, previousRecord);
			double txBytesIP = getDeltaTxBytesIP(currentRecord, previousRecord);
			double txBytesTcp = getDeltaTxBytesTcp(currentRecord, previousRecord);
			double txBytesIscsi = getDeltaTxBytesIscsi(currentRecord, previousRecord);
			accIscsiDeltaValues.accumulateDeltaTxBytesEthernet(txBytesEthernet);
			accIscsiDeltaValues.accumulateDeltaTxBytesIP(txBytesIP);
			accIscsiDeltaValues.accumulateDeltaTxBytesTcp(txBytesTcp);
			accIscsiDeltaValues.accumulateDeltaTxBytesIscsi(txBytesIscsi);
			accIscsiDeltaValues.accumulateDeltaTxBytes(txBytesEthernet + txBytesIP + txBytesTcp + txBytesIscsi);

			// Combined byte figures pair receive and transmit per layer exactly as the packet
			// totals above do.
			accIscsiDeltaValues.accumulateDeltaTotalRxTxBytesEthernet(rxBytesEthernet + txBytesEthernet);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxBytesIP(rxBytesIP + txBytesIP);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxBytesTcp(rxBytesTcp + txBytesTcp);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxBytesIscsi(rxBytesIscsi + txBytesIscsi);
			accIscsiDeltaValues.accumulateDeltaTotalRxTxBytes(rxBytesEthernet + rxBytesIP + rxBytesTcp + rxBytesIscsi
					+ txBytesEthernet + txBytesIP + txBytesTcp + txBytesIscsi);

			// Error deltas come from each layer's "counts,Errs" column and are summed the same
			// way, but they have no receive or transmit split.
			double errorsEthernet = getDeltaErrorsEthernet(currentRecord, previousRecord);
			double errorsIP = getDeltaErrorsIP(currentRecord, previousRecord);
			double errorsTcp = getDeltaErrorsTcp(currentRecord, previousRecord);
			double errorsIscsi = getDeltaErrorsIscsi(currentRecord, previousRecord);
			accIscsiDeltaValues.accumulateDeltaErrorsEthernet(errorsEthernet);
			accIscsiDeltaValues.accumulateDeltaErrorsIP(errorsIP);
			accIscsiDeltaValues.accumulateDeltaErrorsTcp(errorsTcp);
			accIscsiDeltaValues.accumulateDeltaErrorsIscsi(errorsIscsi);
			accIscsiDeltaValues.accumulateDeltaErrors(errorsEthernet + errorsIP + errorsTcp + errorsIscsi);

			// Reached only after every counter above has been added. A parse failure part way
			// through leaves the accumulator with some layers added and others not.
			gotData = true;
		}
		return gotData;
	}

	/**
	 * Converts accumulated deltas into rates and writes them, with the timestamp, into
	 * liveStatsData. Packet and error counts become per-second figures and bytes become kilobytes
	 * per second. All of them are divided by the single elapsed value stored in the accumulator,
	 * so if that value is 0 or still -1 every rate comes out 0.0.
	 */
	@Override
	public void populatePerfLiveStats(TPDSysReporterData liveStatsData, AccumulatedLiveDeltaValues values,
			long timestamp)
	{
		AccumulatedLiveIscsiPortPerformanceDeltaValues accIscsiDeltaValues = (AccumulatedLiveIscsiPortPerformanceDeltaValues) values;
		TPDSysReporterIscsiStats tpdSysReporterIscsiStats = (TPDSysReporterIscsiStats) liveStatsData;

		tpdSysReporterIscsiStats.setXitem(Long.valueOf(timestamp).toString());
		// Packet rates: each accumulated packet count is divided by the elapsed microseconds and
		// scaled to seconds by getPacketsPerSecond, covering receive, transmit and combined, per
		// layer and in total.
		tpdSysReporterIscsiStats.setRxPacketsEthernet(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaRxPacketsEthernet(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setRxPacketsIP(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaRxPacketsIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setRxPacketsTcp(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaRxPacketsTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setRxPacketsIscsi(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaRxPacketsIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setRxPackets(getPacketsPerSecond(accIscsiDeltaValues.getDeltaRxPackets(),
				accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxPacketsEthernet(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTxPacketsEthernet(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxPacketsIP(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTxPacketsIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxPacketsTcp(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTxPacketsTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxPacketsIscsi(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTxPacketsIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxPackets(getPacketsPerSecond(accIscsiDeltaValues.getDeltaTxPackets(),
				accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxPacketsEthernet(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTotalRxTxPacketsEthernet(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxPacketsIP(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTotalRxTxPacketsIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxPacketsTcp(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTotalRxTxPacketsTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxPacketsIscsi(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTotalRxTxPacketsIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxPackets(getPacketsPerSecond(
				accIscsiDeltaValues.getDeltaTotalRxTxPackets(), accIscsiDeltaValues.getElapsedMicroSecs()));
		// Byte rates go through getKBsPerSecond, so they are reported in kilobytes of 1000 bytes
		// per second, not in bytes.
		tpdSysReporterIscsiStats.setRxBytesEthernet(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaRxBytesEthernet(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setRxBytesIP(getKBsPerSecond(accIscsiDeltaValues.getDeltaRxBytesIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setRxBytesTcp(getKBsPerSecond(accIscsiDeltaValues.getDeltaRxBytesTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setRxBytesIscsi(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaRxBytesIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setRxBytes(getKBsPerSecond(accIscsiDeltaValues.getDeltaRxBytes(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxBytesEthernet(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaTxBytesEthernet(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setTxBytesIP(getKBsPerSecond(accIscsiDeltaValues.getDeltaTxBytesIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setTxBytesTcp(getKBsPerSecond(accIscsiDeltaValues.getDeltaTxBytesTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTxBytesIscsi(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaTxBytesIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setTxBytes(getKBsPerSecond(accIscsiDeltaValues.getDeltaTxBytes(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxBytesEthernet(getKBsPerSecond(
				accIscsiDeltaValues.getDeltaTotalRxTxBytesEthernet(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxBytesIP(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaTotalRxTxBytesIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxBytesTcp(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaTotalRxTxBytesTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setTotalRxTxBytesIscsi(
				getKBsPerSecond(accIscsiDeltaValues.getDeltaTotalRxTxBytesIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setTotalRxTxBytes(getKBsPerSecond(accIscsiDeltaValues.getDeltaTotalRxTxBytes(), accIscsiDeltaValues.getElapsedMicroSecs()));
		// Error rates are per second, scaled the same way as packet rates.
		tpdSysReporterIscsiStats.setErrorsEthernet(getErrorsPerSecond(accIscsiDeltaValues.getDeltaErrorsEthernet(),
				accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setErrorsIP(getErrorsPerSecond(accIscsiDeltaValues.getDeltaErrorsIP(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setErrorsTcp(getErrorsPerSecond(accIscsiDeltaValues.getDeltaErrorsTcp(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats
				.setErrorsIscsi(getErrorsPerSecond(accIscsiDeltaValues.getDeltaErrorsIscsi(), accIscsiDeltaValues.getElapsedMicroSecs()));
		tpdSysReporterIscsiStats.setErrors(getErrorsPerSecond(accIscsiDeltaValues.getDeltaErrors(),
				accIscsiDeltaValues.getElapsedMicroSecs()));
	}

	/**
	 * Loads the index map from ifcTracker under the key "getstatiscsiInd". Every lookup in this
	 * class, from "begin" and "now" to the per-layer counter columns, resolves through this map.
	 */
	@Override
	protected void buildStatIndexMap()
	{
		statIndexMap = ifcTracker.getInterface("getstatiscsiInd");
	}

	/**
	 * Each call hands out a new accumulator, so sums gathered through separate calls never mix.
	 */
	@Override
	protected AccumulatedLiveDeltaValues getAccumulator()
	{
		return new AccumulatedLiveIscsiPortPerformanceDeltaValues();
	}

	/**
	 * The fixed label this calculator gives for its component.
	 */
	@Override
	protected String getComponentName()
	{
		return "iSCSI Port";
	}

	/**
	 * Elapsed time between the two records is the difference of their "now" fields; for example,
	 * 5,000,000 minus 3,000,000 gives 2,000,000. The rate helpers treat this value as
	 * microseconds.
	 */
	private double getDeltaTicks(List currentRecord, List previousRecord)
	{
		int nowIndex = statIndexMap.get("now");
		double currentNowValue = Double.parseDouble((String) currentRecord.get(nowIndex));
		double previousNowValue = Double.parseDouble((String) previousRecord.get(nowIndex));

		return currentNowValue - previousNowValue;
	}

	/**
	 * Each delta helper does a two-level lookup. The layer key, "Eth_Counts" here, picks a nested
	 * list in the record, and the column key picks the counter within it. Both string values are
	 * then parsed and subtracted: current "12500" and previous "12000" give 500. A counter that is
	 * lower in the current record yields a negative delta, which is passed on as is.
	 */
	private double getDeltaRxPacketsEthernet(List currentRecord, List previousRecord)
	{
		int ethCountIndex = statIndexMap.get("Eth_Counts");
		int rxPacketsIndex = statIndexMap.get("counts,RxPkts");
		double currentRxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(ethCountIndex)).get(rxPacketsIndex));
		double previousRxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(ethCountIndex)).get(rxPacketsIndex));

		return currentRxPacketsValue - previousRxPacketsValue;
	}

	/**
	 * Same two-level lookup as the Ethernet receive helper, on the "IP_Counts" list.
	 */
	private double getDeltaRxPacketsIP(List currentRecord, List previousRecord)
	{
		int ipCountIndex = statIndexMap.get("IP_Counts");
		int rxPacketsIndex = statIndexMap.get("counts,RxPkts");
		double currentRxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(ipCountIndex)).get(rxPacketsIndex));
		double previousRxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(ipCountIndex)).get(rxPacketsIndex));

		return currentRxPacketsValue - previousRxPacketsValue;
	}

	/**
	 * Same lookup on the "TCP_Counts" list.
	 */
	private double getDeltaRxPacketsTcp(List currentRecord, List previousRecord)
	{
		int tcpCountIndex = statIndexMap.get("TCP_Counts");
		int rxPacketsIndex = statIndexMap.get("counts,RxPkts");
		double currentRxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(tcpCountIndex)).get(rxPacketsIndex));
		double previousRxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(tcpCountIndex)).get(rxPacketsIndex));

		return currentRxPacketsValue - previousRxPacketsValue;
	}

	/**
	 * Same lookup on the "iSCSI_Counts" list.
	 */
	private double getDeltaRxPacketsIscsi(List currentRecord, List previousRecord)
	{
		int iscsiCountIndex = statIndexMap.get("iSCSI_Counts");
		int rxPacketsIndex = statIndexMap.get("counts,RxPkts");
		double currentRxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(iscsiCountIndex)).get(rxPacketsIndex));
		double previousRxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(iscsiCountIndex)).get(rxPacketsIndex));

		return currentRxPacketsValue - previousRxPacketsValue;
	}

	/**
	 * Transmit packets come from the "counts,TxPkts" column within the "Eth_Counts" list.
	 */
	private double getDeltaTxPacketsEthernet(List currentRecord, List previousRecord)
	{
		int ethCountIndex = statIndexMap.get("Eth_Counts");
		int txPacketsIndex = statIndexMap.get("counts,TxPkts");
		double currentTxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(ethCountIndex)).get(txPacketsIndex));
		double previousTxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(ethCountIndex)).get(txPacketsIndex));

		return currentTxPacketsValue - previousTxPacketsValue;
	}

	/**
	 * Transmit packet column within the "IP_Counts" list.
	 */
	private double getDeltaTxPacketsIP(List currentRecord, List previousRecord)
	{
		int ipCountIndex = statIndexMap.get("IP_Counts");
		int txPacketsIndex = statIndexMap.get("counts,TxPkts");
		double currentTxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(ipCountIndex)).get(txPacketsIndex));
		double previousTxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(ipCountIndex)).get(txPacketsIndex));

		return currentTxPacketsValue - previousTxPacketsValue;
	}

	/**
	 * Transmit packet column within the "TCP_Counts" list.
	 */
	private double getDeltaTxPacketsTcp(List currentRecord, List previousRecord)
	{
		int tcpCountIndex = statIndexMap.get("TCP_Counts");
		int rxPacketsIndex = statIndexMap.get("counts,TxPkts");
		double currentTxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(tcpCountIndex)).get(rxPacketsIndex));
		double previousTxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(tcpCountIndex)).get(rxPacketsIndex));

		return currentTxPacketsValue - previousTxPacketsValue;
	}

	/**
	 * Transmit packet column within the "iSCSI_Counts" list.
	 */
	private double getDeltaTxPacketsIscsi(List currentRecord, List previousRecord)
	{
		int iscsiCountIndex = statIndexMap.get("iSCSI_Counts");
		int rxPacketsIndex = statIndexMap.get("counts,TxPkts");
		double currentTxPacketsValue = Double.parseDouble((String) ((List) currentRecord.get(iscsiCountIndex)).get(rxPacketsIndex));
		double previousTxPacketsValue = Double.parseDouble((String) ((List) previousRecord.get(iscsiCountIndex)).get(rxPacketsIndex));

		return currentTxPacketsValue - previousTxPacketsValue;
	}

	/**
	 * Receive bytes come from the "counts,RxBytes" column of the layer list, with the same
	 * subtraction as the packet helpers.
	 */
	private double getDeltaRxBytesEthernet(List currentRecord, List previousRecord)
	{
		int ethCountIndex = statIndexMap.get("Eth_Counts");
		int rxBytesIndex = statIndexMap.get("counts,RxBytes");
		double currentRxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(ethCountIndex)).get(rxBytesIndex));
		double previousRxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(ethCountIndex)).get(rxBytesIndex));

		return currentRxBytesValue - previousRxBytesValue;
	}

	private double getDeltaRxBytesIP(List currentRecord, List previousRecord)
	{
		int ipCountIndex = statIndexMap.get("IP_Counts");
		int rxBytesIndex = statIndexMap.get("counts,RxBytes");
		double currentRxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(ipCountIndex)).get(rxBytesIndex));
		double previousRxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(ipCountIndex)).get(rxBytesIndex));

		return currentRxBytesValue - previousRxBytesValue;
	}

	private double getDeltaRxBytesTcp(List currentRecord, List previousRecord)
	{
		int tcpCountIndex = statIndexMap.get("TCP_Counts");
		int rxBytesIndex = statIndexMap.get("counts,RxBytes");
		double currentRxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(tcpCountIndex)).get(rxBytesIndex));
		double previousRxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(tcpCountIndex)).get(rxBytesIndex));

		return currentRxBytesValue - previousRxBytesValue;
	}

	private double getDeltaRxBytesIscsi(List currentRecord, List previousRecord)
	{
		int iscsiCountIndex = statIndexMap.get("iSCSI_Counts");
		int rxBytesIndex = statIndexMap.get("counts,RxBytes");
		double currentRxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(iscsiCountIndex)).get(rxBytesIndex));
		double previousRxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(iscsiCountIndex)).get(rxBytesIndex));

		return currentRxBytesValue - previousRxBytesValue;
	}

	/**
	 * Transmit bytes come from the "counts,TxBytes" column of the layer list.
	 */
	private double getDeltaTxBytesEthernet(List currentRecord, List previousRecord)
	{
		int ethCountIndex = statIndexMap.get("Eth_Counts");
		int txBytesIndex = statIndexMap.get("counts,TxBytes");
		double currentTxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(ethCountIndex)).get(txBytesIndex));
		double previousTxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(ethCountIndex)).get(txBytesIndex));

		return currentTxBytesValue - previousTxBytesValue;
	}

	private double getDeltaTxBytesIP(List currentRecord, List previousRecord)
	{
		int ipCountIndex = statIndexMap.get("IP_Counts");
		int txBytesIndex = statIndexMap.get("counts,TxBytes");
		double currentTxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(ipCountIndex)).get(txBytesIndex));
		double previousTxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(ipCountIndex)).get(txBytesIndex));

		return currentTxBytesValue - previousTxBytesValue;
	}

	private double getDeltaTxBytesTcp(List currentRecord, List previousRecord)
	{
		int tcpCountIndex = statIndexMap.get("TCP_Counts");
		int txBytesIndex = statIndexMap.get("counts,TxBytes");
		double currentTxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(tcpCountIndex)).get(txBytesIndex));
		double previousTxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(tcpCountIndex)).get(txBytesIndex));

		return currentTxBytesValue - previousTxBytesValue;
	}

	private double getDeltaTxBytesIscsi(List currentRecord, List previousRecord)
	{
		int iscsiCountIndex = statIndexMap.get("iSCSI_Counts");
		int txBytesIndex = statIndexMap.get("counts,TxBytes");
		double currentTxBytesValue = Double.parseDouble((String) ((List) currentRecord.get(iscsiCountIndex)).get(txBytesIndex));
		double previousTxBytesValue = Double.parseDouble((String) ((List) previousRecord.get(iscsiCountIndex)).get(txBytesIndex));

		return currentTxBytesValue - previousTxBytesValue;
	}

	/**
	 * Errors come from the "counts,Errs" column of the layer list and are subtracted like the
	 * other counters.
	 */
	private double getDeltaErrorsEthernet(List currentRecord, List previousRecord)
	{
		int ethCountIndex = statIndexMap.get("Eth_Counts");
		int errorIndex = statIndexMap.get("counts,Errs");
		double currentErrorsValue = Double.parseDouble((String) ((List) currentRecord.get(ethCountIndex)).get(errorIndex));
		double previousErrorsValue = Double.parseDouble((String) ((List) previousRecord.get(ethCountIndex)).get(errorIndex));

		return currentErrorsValue - previousErrorsValue;
	}

	private double getDeltaErrorsIP(List currentRecord, List previousRecord)
	{
		int ipCountIndex = statIndexMap.get("IP_Counts");
		int errorIndex = statIndexMap.get("counts,Errs");
		double currentErrorsValue = Double.parseDouble((String) ((List) currentRecord.get(ipCountIndex)).get(errorIndex));
		double previousErrorsValue = Double.parseDouble((String) ((List) previousRecord.get(ipCountIndex)).get(errorIndex));

		return currentErrorsValue - previousErrorsValue;
	}

	private double getDeltaErrorsTcp(List currentRecord, List previousRecord)
	{
		int tcpCountIndex = statIndexMap.get("TCP_Counts");
		int errorIndex = statIndexMap.get("counts,Errs");
		double currentErrorsValue = Double.parseDouble((String) ((List) currentRecord.get(tcpCountIndex)).get(errorIndex));
		double previousErrorsValue = Double.parseDouble((String) ((List) previousRecord.get(tcpCountIndex)).get(errorIndex));

		return currentErrorsValue - previousErrorsValue;
	}

	private double getDeltaErrorsIscsi(List currentRecord, List previousRecord)
	{
		int iscsiCountIndex = statIndexMap.get("iSCSI_Counts");
		int errorIndex = statIndexMap.get("counts,Errs");
		double currentErrorsValue = Double.parseDouble((String) ((List) currentRecord.get(iscsiCountIndex)).get(errorIndex));
		double previousErrorsValue = Double.parseDouble((String) ((List) previousRecord.get(iscsiCountIndex)).get(errorIndex));

		return currentErrorsValue - previousErrorsValue;
	}

	/**
	 * Turns a packet count into packets per second by dividing it by the elapsed microseconds and
	 * multiplying by 1,000,000; 5000 packets over 2,000,000 gives 2500. An elapsed value of 0
	 * would divide by zero and -1 marks an unset time, so both return 0.0 instead.
	 */
	private double getPacketsPerSecond(double deltaPackets, double deltaTicks)
	{
		double packetsPerSecond = 0.0;

		if ((deltaTicks != 0) && (deltaTicks != -1.0))
		{
			packetsPerSecond = (deltaPackets / deltaTicks) * 1000000.0;
		}
		return packetsPerSecond;
	}

	/**
	 * Uses the same guard and scaling as getPacketsPerSecond, then divides by 1000. For example,
	 * 3,000,000 bytes over 2,000,000 microseconds gives 1,500,000 bytes per second, reported as
	 * 1500.
	 */
	private double getKBsPerSecond(double deltaBytes, double deltaTicks)
	{
		double kbPerSecond = 0.0;

		if ((deltaTicks != 0) && (deltaTicks != -1.0))
		{
			kbPerSecond = ((deltaBytes / deltaTicks) * 1000000.0) / 1000.0;
		}
		return kbPerSecond;
	}

	/**
	 * Computes the error rate with the same guard and scaling as packets; 4 errors over 2,000,000
	 * microseconds gives 2.0.
	 */
	private double getErrorsPerSecond(double deltaErrors, double deltaTicks)
	{
		double errorsPerSecond = 0.0;

		if ((deltaTicks != 0) && (deltaTicks != -1.0))
		{
			errorsPerSecond = (deltaErrors / deltaTicks) * 1000000.0;
		}
		return errorsPerSecond;
	}

}
