package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SyncTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.SyncTimePerformanceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterRCVVSyncTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds remote copy sync time wrappers from sys reporter records: one wrapper per id for vstime
 * reports, one per record otherwise.
 */
public class RCSyncTimeWrappperConstruction {

	/**
	 * Logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(RCSyncTimeWrappperConstruction.class);

	/**
	 * This method builds Sync Time Performance Samples Data wrapper object.
	 * 
	 * @param performanceDataForSystem
	 * @param performanceData
	 * @param metrics
	 * @param wrapperClass
	 * @param isCopareBy
	 * @param reportType
	 * @param isCompareWithSystemEnabled
	 * @param perfDataType
	 * @param ids
	 * @return
	 * @throws BaseException
	 */
	public static List<SyncTimePerformanceDataV1> constructWrapper(SystemDataV1 performanceDataForSystem,
			List<TPDBaseObject> performanceData, List<ReportMetricInterface> metrics,
			@SuppressWarnings("rawtypes") Class wrapperClass, boolean isCopareBy, ReportType reportType,
			boolean isCompareWithSystemEnabled, String perfDataType, String... ids) throws BaseException {

		List<SyncTimePerformanceDataV1> syncTimePerformanceDataV1List = new ArrayList<SyncTimePerformanceDataV1>();

		SyncTimePerformanceDataWrapperV1 wrapper = null;
		// Only vstime reports store wrappers here, so for other report types every lookup misses
		// and each record gets a fresh wrapper.
		HashMap<String, SyncTimePerformanceDataWrapperV1> idWrapperMap = new HashMap<String, SyncTimePerformanceDataWrapperV1>();

		for (TPDBaseObject object : performanceData) {

			// Every record must be a TPDSysReporterRCVVSyncTime; any other type fails with
			// ClassCastException.
			TPDSysReporterRCVVSyncTime stats = (TPDSysReporterRCVVSyncTime) object;

			Long timestamp = WrapperUtils.getTimeStamp(stats, isCopareBy, reportType, perfDataType);
			String id = WrapperUtils.idBuilder(reportType, isCopareBy, isCompareWithSystemEnabled, stats, performanceDataForSystem.getSystem(), ids);

			if (idWrapperMap.get(id) == null) {

				wrapper = cretaeNewInstanceSyncTimeWrapper(wrapperClass);
				wrapper.setId(id);

			} else {
				wrapper = idWrapperMap.get(id);
			}

			/* Add Performance samples for wrapper object. */
			addSyncTimeSamples(metrics, wrapper, stats, timestamp);

			// Under vstime, records sharing an id add their samples to the same wrapper, and that
			// wrapper is listed once after the loop.
			if (reportType == ReportType.VSTIME) {
				/* For vstime reports add it to map. */
				idWrapperMap.put(wrapper.getId(), wrapper);
			} else {
				/* Otherwise add it to list. */
				syncTimePerformanceDataV1List.add(wrapper);
			}

		}

		/* For vstime reports add map values to list. */
		if (reportType == ReportType.VSTIME) {
			// HashMap iteration order is unspecified, so the wrappers do not follow record order.
			syncTimePerformanceDataV1List.addAll(idWrapperMap.values());
		}
		// The count is the number of wrappers in the returned list.
		Integer numberOfObjects = syncTimePerformanceDataV1List.size();

		/* We will update number of objects in performanceDataForSystem. */
		performanceDataForSystem.setNumberOfObjects(numberOfObjects.toString());

		return syncTimePerformanceDataV1List;

	}

	/**
	 * Create new instance for SyncTimePerformanceDataWrapperV1.
	 * 
	 * @param wrapperClass
	 * @return
	 * @throws BaseException
	 */
	public static SyncTimePerformanceDataWrapperV1 cretaeNewInstanceSyncTimeWrapper(@SuppressWarnings("rawtypes") Class wrapperClass) throws BaseException {

		SyncTimePerformanceDataWrapperV1 wrapper = null;
		try {
			// wrapperClass needs an accessible no-argument constructor and must be a
			// SyncTimePerformanceDataWrapperV1 type. Construction failures become a BaseException
			// with code 500.
			wrapper = (SyncTimePerformanceDataWrapperV1) wrapperClass.newInstance();
		} catch (InstantiationException e) {
			logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
			throw new BaseException(e.getMessage(), 500);
		} catch (IllegalAccessException e) {
			logger.error("Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage());
			throw new BaseException(e.getMessage(), 500);
		}

		return wrapper;
	}

	/**
	 * This method adds Performance Samples Data to Performance Data Wrapper.
	 * 
	 * @param metrics
	 * @param fsCpuDataWrapper
	 * @param baseObject
	 * @param timestamp
	 * @throws BaseException
	 */
	public static void addSyncTimeSamples(List<ReportMetricInterface> metrics, BaseDataV1 fsCpuDataWrapper, TPDBaseObject baseObject, Long timestamp)
			throws BaseException {

		TPDSysReporterData stats = (TPDSysReporterData) baseObject;

		for (int i = 0; i < metrics.size(); i++) {

			// Every metric in the list must be an RCVolumeMetrics; each one adds its own sample
			// for this record.
			RCVolumeMetrics metric = (RCVolumeMetrics) metrics.get(i);
			metric.addSample(fsCpuDataWrapper, stats, timestamp);

		}

	}

	/**
	 * This method adds RemoteCopy Sync Time Samples to Sync Time Performance
	 * Data Wrapper.
	 * 
	 * @param performanceDataWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSyncTimeSamples(SyncTimePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {

		/**
		 * If RemoteCopy Sync Time sample data is null
		 */
		if (performanceDataWrapper.getRemoteCopySyncTimeSamples() == null) {

			// The list is created on the first sample, so a wrapper that never gets a sample keeps
			// null here.
			List<DataSampleV1> rcSyncTimeData = new ArrayList<DataSampleV1>();
			performanceDataWrapper.setRemoteCopySyncTimeSamples(rcSyncTimeData);
		}

		performanceDataWrapper.getRemoteCopySyncTimeSamples().add(dataSampleWrapper);

	}

}
