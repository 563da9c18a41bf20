/*
 * Turns two consecutive samples of per-identifier records into one stats object for each requested
 * real-time object. calculateMetricValues drives the work: for each object it resolves identifiers
 * with getIdentifiers, then accumulateAndPopulateStats pairs each identifier's current and
 * previous record and passes them to the subclass's accumulatePerfDeltas. The flag this returns
 * decides whether the subclass fills the stats through populatePerfLiveStats or marks them through
 * setEmptyDataStats. The constructor sets ifcTracker before it calls buildStatIndexMap, so
 * subclasses can use the tracker there.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.liveselfsamplers.data.AccumulatedLiveDeltaValues;
import com.hp.tpd.performancereports.logic.tpd.realtime.store.RealTimeMapDBStoreUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.realtime.RealTimeIndentifierValuesMap;
import com.hp.tpd.realtime.RealTimeMetricCalculator;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class implements the calculations required for vv and vlun stats calculator
 *
 */
public abstract class RealTimeReportsMetricCalculator implements RealTimeMetricCalculator {

	private static Logger logger = Logger.getLogger(RealTimeReportsMetricCalculator.class);

	public static final int KB = 1000;

	// The polling interval
	private String pollingInterval;
	protected static final double NO_DATA = -999;

	// The map containing the various stat indexes
	protected Map<String, Integer> statIndexMap;

	// The ifcTracker instance that is to be used
	protected TPDTclInterfaceDataTracker ifcTracker;

	/**
	 * Constructor. Looks up the interface tracker for the array and builds
	 * the stat index map.
	 * 
	 * @param arrayUID
	 */
	protected RealTimeReportsMetricCalculator(String arrayUID) {

		// ifcTracker is set first because buildStatIndexMap runs the subclass override inside this
		// constructor, so the override can use the tracker; subclass field initializers have not
		// yet run at that point.
		this.ifcTracker = RealTimeMapDBStoreUtils.getIfcTracker(arrayUID);
		buildStatIndexMap();

	}

	/**
	 * Returns the ticks elapsed between the previous and the current read
	 * 
	 * @param currentTicksAtRead
	 * @param previousTicksAtRead
	 * @return
	 */
	protected double getElapsedMicroSeconds(double currentTicksAtRead, double previousTicksAtRead) {
		// This is a plain difference with no scaling, so the result is in the same unit as the
		// tick values passed in.
		return currentTicksAtRead - previousTicksAtRead;
	}

	/**
	 * @return the pollingInterval
	 */
	public String getPollingInterval() {
		return pollingInterval;
	}

	/**
	 * @param pollingInterval
	 *            the pollingInterval to set
	 */
	public void setPollingInterval(String pollingInterval) {
		this.pollingInterval = pollingInterval;
	}

	public abstract void setEmptyDataStats(long timestamp, TPDSysReporterData tpdSysReporterData);

	public abstract boolean accumulatePerfDeltas(AccumulatedLiveDeltaValues accumulatedDeltaValues,
		List beginRecord, List endRecord, RealTimeObjects realTimeObject);

	public abstract void populatePerfLiveStats(TPDSysReporterData newStat,
		AccumulatedLiveDeltaValues accumulatedDeltaValues, long timestamp);

	protected abstract void buildStatIndexMap();

	protected abstract AccumulatedLiveDeltaValues getAccumulator();

	protected abstract String getComponentName();

	public abstract TPDSysReporterData instantiateStatInstance();

	@Override
	public Map<RealTimeObjects, TPDSysReporterData> calculateMetricValues(RealTimeIndentifierValuesMap currentSamples,
		RealTimeIndentifierValuesMap previousSamples,
		List<RealTimeObjects> objects, long timestamp) {

		// The map is keyed by object, so if objects holds equal entries, the later result replaces
		// the earlier one.
		Map<RealTimeObjects, TPDSysReporterData> realTimeData = new HashMap<RealTimeObjects, TPDSysReporterData>();

		for (RealTimeObjects realTimeObject : objects) {

			TPDSysReporterData tpdSysReporterData = instantiateStatInstance();

			AccumulatedLiveDeltaValues accumulatedDeltaValues = getAccumulator();

			// The identifiers come either from the object itself or, for the ALL selection, from
			// every key in the current sample.
			Set<String> identifiers = getIdentifiers(realTimeObject, currentSamples);

			boolean gotData = accumulateAndPopulateStats(identifiers, currentSamples,
				previousSamples, accumulatedDeltaValues, realTimeObject);

			// Every object in the list gets an entry either way; only the flag chooses between
			// filled stats and empty stats.
			if (gotData) {
				populatePerfLiveStats(tpdSysReporterData, accumulatedDeltaValues, timestamp);
			} else {
				setEmptyDataStats(timestamp, tpdSysReporterData);
			}

			realTimeData.put(realTimeObject, tpdSysReporterData);

		}
		return realTimeData;
	}

	/**
	 * @param givenIdentifiers
	 * @param currentSamples
	 * @param previousSamples
	 * @param accumulatedDeltaValues
	 * @return
	 */
	public boolean accumulateAndPopulateStats(Set<String> givenIdentifiers,
		RealTimeIndentifierValuesMap currentSamples, RealTimeIndentifierValuesMap previousSamples,
		AccumulatedLiveDeltaValues accumulatedDeltaValues, RealTimeObjects realTimeObject) {

		boolean gotData = false;
		// The returned flag is the result of the last accumulatePerfDeltas call that finished.
		// Identifiers skipped for missing records or exceptions leave the flag unchanged, and with
		// no identifiers it stays false.
		for (String identifier : givenIdentifiers) {

			try {

				List currentRecord = PerformanceReportsLiveUtils.getRecord(
					currentSamples, identifier);
				List previousRecord = PerformanceReportsLiveUtils.getRecord(
					previousSamples, identifier);
				// Both records must be present and non-empty. An identifier found in only one of
				// the two samples is skipped, not treated as zero.
				if ((currentRecord != null) && (!currentRecord.isEmpty()) &&
					(previousRecord != null) && (!previousRecord.isEmpty())) {
					gotData = accumulatePerfDeltas(accumulatedDeltaValues, currentRecord,
						previousRecord, realTimeObject);
					if (!gotData) {
						logger.warn(5, "Component - " + this.getComponentName()
								+ " - Begin values did not match for identifier: " + identifier);
					}
				} else {
					// The warning and the sample dumps are written only when previousSamples is
					// not null.
					if (previousSamples != null) {
						logger.warn(5, "Component - "
								+ this.getComponentName()
								+ " - Could not find identifier: " + identifier
								+ " in previous or current sample.");
						if (currentSamples != null) {
							logger.debug(10, "Current Samples: " + currentSamples.toString());
						}
						if (previousSamples != null) {
							logger.debug(10, "Previous Samples: " + previousSamples.toString());
						}
					}
				}

			} catch (Exception ex) {
				// Any exception skips only this identifier and the loop goes on. It is always logged.
				logger.error("Error while calculating " + getComponentName() + " metrics for identifier: "
					+ identifier + " " + ex.getMessage());
			}
		}

		return gotData;
	}

	/**
	 * @param realTimeObject
	 * @param currentSamples
	 * @return
	 */
	public Set<String> getIdentifiers(RealTimeObjects realTimeObject,
		RealTimeIndentifierValuesMap currentSamples) {
		Set<String> identifiers = new HashSet<String>();
		// ALL is recognised only when the object's list is exactly that single name. Example:
		// [ALL] takes every key of the current sample, while [ALL, x] is used literally as two
		// identifiers.
		if (realTimeObject.getIdentifiers()
			.equals(Arrays.asList(new String[] { ObjectSelectionOptions.ALL.name() }))) {
			// currentSamples must not be null on this path, since its map is read directly.
			identifiers.addAll(currentSamples.getIdentifierValuesMap().keySet());
		} else {
			identifiers.addAll(realTimeObject.getIdentifiers());
		}
		return identifiers;
	}

}
