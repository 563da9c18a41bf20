package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.util.TimeResolutionUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

/**
 * Utility to get @TPDSysReporterResolution from startAt time and endAt time in
 * Report Templates
 * 
 */
public class ZoomUtil {

	private final static Logger logger = Logger.getLogger(ZoomUtil.class);

	/**
	 * Helper message which returns you the resolution for the given startAt and
	 * endAt time
	 * 
	 * @param startReportMs
	 * @param endReportMs
	 * @return
	 */
	public static TPDSysReporterResolution getShowSrResolution(
			TPDStorageArray storageArray, long startReportMs, long endReportMs,
			boolean isCompareWithEnabled) {

		// When no cached info exists for the array, null is passed on to the resolution helper.
		TPDBaseObject showSRData = null;

		showSRData = getShowSrDataForZoom(storageArray);

		TPDSysReporterResolution resolution = TimeResolutionUtil
				.beginEndTimeToResolution(showSRData, startReportMs,
						endReportMs, isCompareWithEnabled);

		return resolution;
	}

	/**
	 * Use cached TPDSysReporterInfo to send it as input to helper method for
	 * getting SR resolution
	 * 
	 * @return
	 */
	public static TPDBaseObject getShowSrDataForZoom(
			TPDStorageArray tpdStorageArray) {

		TPDBaseObject result = null;

		// Reads only the info cached for this array's UID.
		IList<TPDSysReporterInfo> cachedShowSrData = TPDDataStore.getInstance()
				.get(TPDSysReporterInfo.class, tpdStorageArray.getArrayUID());

		// Returns null when nothing is cached. When several entries exist, only the first is used.
		if (cachedShowSrData != null && !cachedShowSrData.isEmpty()) {
			result = cachedShowSrData.getFirst();
		}
		return result;
	}

}
