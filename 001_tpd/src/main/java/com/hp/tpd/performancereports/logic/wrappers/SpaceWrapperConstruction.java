/*
 * Builds report wrappers for storage space data. constructWrapper walks a list of reporter records
 * and works out a timestamp and an id for each one. It then gets a wrapper of the requested class
 * and hands the record to addSamplesToWrapper. That dispatcher picks a loop by the wrapper's
 * runtime kind: physical disk space, disk capacity distribution, virtual volume, CPG or system
 * space. The loop asks each metric in the list to add its sample. The many add...Samples helpers
 * each append one sample to a named series on a wrapper, creating the collection on first use, and
 * the only cross-record state is the id map local to one constructWrapper call.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.cpg.CPGSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDCapacityDistributionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.system.SysSpaceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterCpgSpace;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpace;
import com.tpd.inform.data.sysreporter.TPDSysReporterPdSpaceCapacity;
import com.tpd.inform.data.sysreporter.TPDSysReporterSystemSpace;
import com.tpd.inform.data.sysreporter.TPDSysReporterVVSpace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Has only static members plus one static logger, so it is never instantiated and keeps nothing
 * between calls.
 */
public class SpaceWrapperConstruction {

	/**
	 * Used only when reflective creation of a wrapper fails, to record the exception message
	 * before it is rethrown.
	 */
	private static final Logger logger = Logger.getLogger(SpaceWrapperConstruction.class);

	/**
	 * Turns each record in spaceData into samples on a wrapper of type wrapperClass, returns the
	 * wrappers and writes their count into spaceDataForSystem. For VSTIME reports, records with
	 * the same id share one wrapper, so its series grow over time; for any other report type every
	 * record gets a fresh wrapper. Example: records A@t1, B@t1, A@t2 give two wrappers under
	 * VSTIME (A with two samples per metric, B with one) and three wrappers otherwise, so the
	 * count is "2" or "3". An empty spaceData returns an empty list and sets the count to "0".
	 */
	public static List<BaseSpaceDataV1> constructWrapper(SystemSpaceDataV1 spaceDataForSystem, List<TPDBaseObject> spaceData,
			List<ReportMetricInterface> metrics, CapacityUnit capacityUnit, TPDStorageArray tpdStorageArray, int numDecimalPlaces, Class wrapperClass, boolean isCopareBy, ReportType reportType,boolean isCompareWithSystemEnabled) throws BaseException {
		// Result list; under VSTIME it stays empty until the loop has finished merging records.
		List<BaseSpaceDataV1> spaceWrapper = new ArrayList<BaseSpaceDataV1>();
		// Reassigned on every record to the wrapper that record feeds, whether new or reused.
		BaseSpaceDataWrapperV1 wrapper= null;
		// Keyed by the id from WrapperUtils.idBuilder; entries are put only under VSTIME, so for
		// other report types every lookup misses.
		HashMap<String, BaseSpaceDataWrapperV1> idWrapperMap = new HashMap<String, BaseSpaceDataWrapperV1>();
		for (TPDBaseObject object : spaceData) {
			// Every element must be a TPDSysReporterData, otherwise this cast throws
			// ClassCastException and the whole call fails with no result.
			TPDSysReporterData stats = (TPDSysReporterData) object;
			// Sample time for this record, derived by WrapperUtils from the record, the compare
			// flag, the report type and the DETAIL data-type label.
			Long timestamp = WrapperUtils.getTimeStamp(stats, isCopareBy, reportType,PerfDataType.DETAIL.toString());
			
			// The id decides which records merge; it depends on the report type, both compare
			// flags, the record and the system taken from spaceDataForSystem, so
			// spaceDataForSystem must be non-null.
			String id = WrapperUtils.idBuilder(reportType, isCopareBy, isCompareWithSystemEnabled,
					stats,spaceDataForSystem.getSystem());
			
			// A miss means no wrapper is registered for this id yet; outside VSTIME this is true
			// for every record.
			if(idWrapperMap.get(id)== null)
			{
				// Creation failures surface as BaseException with status 500 and abort the loop,
				// discarding wrappers built so far.
				wrapper = cretaeNewInstanceSpaceWrapper(wrapperClass);
				// Only new wrappers get an id here; a reused wrapper already carries the id it was
				// stored under, so both keys match.
				wrapper.setId(id);
			}
			else 
			{
				wrapper = idWrapperMap.get(id);
			}
			// Adds one sample per metric at this record's timestamp; an exception escaping here
			// ends constructWrapper without returning any wrapper.
			addSamplesToWrapper(metrics, capacityUnit, numDecimalPlaces, tpdStorageArray, wrapper, stats, timestamp);
			// Under VSTIME the wrapper is stored again under its id, so a repeated id replaces the
			// same map entry rather than adding a second wrapper; otherwise the wrapper is
			// appended at once, one list entry per record.
			if(reportType == ReportType.VSTIME)
			   idWrapperMap.put(wrapper.getId(), wrapper);
			else
			spaceWrapper.add(wrapper);			
		}
		// VSTIME wrappers reach the result only here, after every record has been merged into its
		// wrapper.
		if(reportType == ReportType.VSTIME)
		{
		  // HashMap values come back in no guaranteed order, so for VSTIME the result order need
		  // not follow the input order, unlike the other report types.
		  spaceWrapper.addAll(idWrapperMap.values());
		}
		// Count of wrappers actually returned, stored on the system data as a String, e.g. 2
		// becomes "2".
		Integer numberOfObjects = spaceWrapper.size();
		spaceDataForSystem.setNumberOfObjects(numberOfObjects.toString());
		return spaceWrapper;
	}

	
	/**
	 * Routes one record to the loop for the wrapper's kind, testing the runtime class in this
	 * order: PD space, PD capacity distribution, virtual volume, CPG, system space. The record
	 * must be the matching reporter type, or the cast throws ClassCastException. A wrapper of any
	 * other class silently gets no samples. The PD branch reads the chunk size from
	 * tpdStorageArray, so it needs a non-null array; the VV and CPG branches pass the array on and
	 * the other two do not use it.
	 */
	public static void addSamplesToWrapper(List<ReportMetricInterface> metrics,
			CapacityUnit capacityUnit, int numDecimalPlaces,
			TPDStorageArray tpdStorageArray, BaseSpaceDataWrapperV1 wrapper,
			TPDBaseObject stats, Long timestamp) throws BaseException {
		if (wrapper instanceof PDSpaceDataWrapperV1) {
			// Only this branch passes a chunk size taken from the array instead of the array
			// itself.
			addPDSpaceSamples(metrics, wrapper, (TPDSysReporterPdSpace) stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray.getChunkSize());
		} else if (wrapper instanceof PDCapacityDistributionDataWrapperV1) {
			// The detour through Object lets the cast be written whatever the static relation
			// between the types; the runtime check still happens and throws ClassCastException on
			// a mismatch.
			addPdCapDistSamples(metrics, wrapper, (TPDSysReporterPdSpaceCapacity) (Object) stats, timestamp, capacityUnit, numDecimalPlaces);
		} else if(wrapper instanceof VVSpaceDataWrapperV1) {
			addVVSpaceSamples(metrics, wrapper, (TPDSysReporterVVSpace) (Object) stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
		} else if(wrapper instanceof CPGSpaceDataWrapperV1)	{
			addCPGSpaceSamples(metrics, wrapper, (TPDSysReporterCpgSpace) (Object) stats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
		} else if(wrapper instanceof SysSpaceDataWrapperV1) {
			addSysSpaceSamples(metrics, wrapper, (TPDSysReporterSystemSpace) (Object) stats, timestamp, capacityUnit, numDecimalPlaces);
		}
	}

	/**
	 * Creates a wrapper through Class.newInstance, so wrapperClass needs an accessible no-argument
	 * constructor and must be a BaseSpaceDataWrapperV1 subtype, otherwise the cast throws
	 * ClassCastException. InstantiationException and IllegalAccessException are logged and
	 * rethrown as BaseException with status 500 and the original message; other failures are not
	 * caught here.
	 */
	public static BaseSpaceDataWrapperV1 cretaeNewInstanceSpaceWrapper(Class wrapperClass) throws BaseException
	{
		// A value is returned only after newInstance succeeds, and newInstance never yields null,
		// so the result is never null.
		BaseSpaceDataWrapperV1 wrapper = null;
		try { wrapper = (BaseSpaceDataWrapperV1) wrapperClass.newInstance(); }
		catch (InstantiationException e) {
				// Only the exception's message reaches the logger, and that same message becomes
				// the BaseException text.
				logger.error("Unable to construct wrapper. ErrorMessage - ", new Object[] { e.getMessage() });
				throw new BaseException(e.getMessage(),500);
		}
		catch (IllegalAccessException e) {
			logger.error("Unable to construct wrapper. ErrorMessage - ", new Object[] { e.getMessage() });
			throw new BaseException(e.getMessage(),500);
		}
		return wrapper;
		}
	

	/**
	 * Feeds one virtual volume record to every metric in the list, each cast to VVMetrics, so the
	 * list must hold only VVMetrics or a ClassCastException escapes. A BaseException from one
	 * metric is printed to standard error and the loop goes on with the next one. The wrapper may
	 * then lack this timestamp in some series, and callers of addSamplesToWrapper never see that
	 * exception.
	 */
	public static void addVVSpaceSamples(List<ReportMetricInterface> metrics, BaseSpaceDataWrapperV1 spaceWrapper,
			TPDSysReporterVVSpace vvStats, Long timestamp, CapacityUnit capacityUnit, int numDecimalPlaces, TPDStorageArray tpdStorageArray) {
		VVSpaceDataWrapperV1 vvSpaceDataWrapper =(VVSpaceDataWrapperV1) spaceWrapper;
		for(int i =0; i < metrics.size(); i++)
		{
			VVMetrics metric = (VVMetrics)metrics.get(i);
			try {
				metric.addSample(vvSpaceDataWrapper, vvStats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
			} catch (BaseException e) {
				e.printStackTrace();
			}
		}
      }

	/**
	 * Appends one sample to the virtual-space series, first installing an empty LinkedHashSet when
	 * the series is null. The set keeps insertion order and skips a sample equal, by
	 * DataSampleV1's equals and hashCode, to one already held. The PD, CPG and system series are
	 * ArrayLists and keep such repeats. Every VV helper below has this same
	 * create-if-null-then-add shape.
	 */
	public static void addVirtualSpaceSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getVirtualSpaceSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setVirtualSpaceSamples(set);
		}
		// The getter is read again after the possible set call, so the sample lands in whatever
		// collection the wrapper now holds.
		vvSpaveDataWrapper.getVirtualSpaceSamples().add(dataSampleWrapper);
	}

	/**
	 * Overloaded by a CPG version further down; Java picks by the static type of the first
	 * argument, so a VVSpaceDataWrapperV1 reaches this set-backed one.
	 */
	public static void addAdmFreeSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getAdmFreeSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setAdmFreeSamples(set);
		}
		vvSpaveDataWrapper.getAdmFreeSamples().add(dataSampleWrapper);
	}

	public static void addAdmRawrsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getAdmRawrsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setAdmRawrsvdSamples(set);
		}
		vvSpaveDataWrapper.getAdmRawrsvdSamples().add(dataSampleWrapper);
	}

	public static void addAdmRsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getAdmRsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setAdmRsvdSamples(set);
		}
		vvSpaveDataWrapper.getAdmRsvdSamples().add(dataSampleWrapper);
	}

	/**
	 * Also overloaded by a list-backed CPG method of the same name, resolved by the first
	 * argument's static type.
	 */
	public static void addAdmUsedSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getAdmUsedSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setAdmUsedSamples(set);
		}
		vvSpaveDataWrapper.getAdmUsedSamples().add(dataSampleWrapper);
	}

	public static void addAdmVcopySamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getAdmVcopySamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setAdmVcopySamples(set);
		}
		vvSpaveDataWrapper.getAdmVcopySamples().add(dataSampleWrapper);
	}

	/**
	 * Reads and writes this series through getSnapFreeSamples and setSnapFreeSamples, not through
	 * a Snp-named accessor pair.
	 */
	public static void addSnpFreeSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getSnapFreeSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setSnapFreeSamples(set);
		}
		vvSpaveDataWrapper.getSnapFreeSamples().add(dataSampleWrapper);
	}

	public static void addSnpRawrsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getSnpRawrsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setSnpRawrsvdSamples(set);
		}
		vvSpaveDataWrapper.getSnpRawrsvdSamples().add(dataSampleWrapper);
	}

	public static void addSnpRsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getSnpRsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setSnpRsvdSamples(set);
		}
		vvSpaveDataWrapper.getSnpRsvdSamples().add(dataSampleWrapper);
	}

	/**
	 * Likewise backed by getSnapUsedSamples and setSnapUsedSamples.
	 */
	public static void addSnpUsedSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getSnapUsedSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setSnapUsedSamples(set);
		}
		vvSpaveDataWrapper.getSnapUsedSamples().add(dataSampleWrapper);
	}

	public static void addSnpVcopySamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getSnpVcopySamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setSnpVcopySamples(set);
		}
		vvSpaveDataWrapper.getSnpVcopySamples().add(dataSampleWrapper);
	}

	public static void addUsrFreeSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getUsrFreeSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setUsrFreeSamples(set);
		}
		vvSpaveDataWrapper.getUsrFreeSamples().add(dataSampleWrapper);
	}

	public static void addUsrRawrsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getUsrRawrsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setUsrRawrsvdSamples(set);
		}
		vvSpaveDataWrapper.getUsrRawrsvdSamples().add(dataSampleWrapper);
	}

	public static void addUsrRsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getUsrRsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setUsrRsvdSamples(set);
		}
		vvSpaveDataWrapper.getUsrRsvdSamples().add(dataSampleWrapper);
	}

	public static void addUsrUsedSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getUsrUsedSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setUsrUsedSamples(set);
		}
		vvSpaveDataWrapper.getUsrUsedSamples().add(dataSampleWrapper);
	}

	/**
	 * The Total... helpers here fill the VV wrapper's own total series; the CPG helpers with
	 * similar names write to a different wrapper class.
	 */
	public static void addTotalRawrsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getTotalRawrsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setTotalRawrsvdSamples(set);
		}
		vvSpaveDataWrapper.getTotalRawrsvdSamples().add(dataSampleWrapper);
	}

	public static void addTotalRsvdSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getTotalRsvdSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setTotalRsvdSamples(set);
		}
		vvSpaveDataWrapper.getTotalRsvdSamples().add(dataSampleWrapper);
	}

	/**
	 * Shares its name with the CPG addTotalUsedSamples; the first argument's static type decides
	 * which one runs.
	 */
	public static void addTotalUsedSamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getTotalUsedSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setTotalUsedSamples(set);
		}
		vvSpaveDataWrapper.getTotalUsedSamples().add(dataSampleWrapper);
	}

	public static void addTotalVcopySamples(VVSpaceDataWrapperV1 vvSpaveDataWrapper,DataSampleWrapperV1 dataSampleWrapper) {
		if (vvSpaveDataWrapper.getTotalVcopySamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaveDataWrapper.setTotalVcopySamples(set);
		}
		vvSpaveDataWrapper.getTotalVcopySamples().add(dataSampleWrapper);
	}

	/**
	 * The three ratio helpers are overloaded by CPG versions of the same names; the system wrapper
	 * uses separately named addSys... helpers instead.
	 */
	public static void addCompactionRatioSamples(VVSpaceDataWrapperV1 vvSpaceWrapper, DataSampleWrapperV1 dataSample) {
		if (vvSpaceWrapper.getCompactionRatioSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaceWrapper.setCompactionRatioSamples(set);
		}
		vvSpaceWrapper.getCompactionRatioSamples().add(dataSample);
	}

	public static void addDedupRatioSamples(VVSpaceDataWrapperV1 vvSpaceWrapper, DataSampleWrapperV1 dataSample) {
		if (vvSpaceWrapper.getDedupRatioSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaceWrapper.setDedupRatioSamples(set);
		}
		vvSpaceWrapper.getDedupRatioSamples().add(dataSample);
	}

	public static void addCompressionRatioSamples(VVSpaceDataWrapperV1 vvSpaceWrapper, DataSampleWrapperV1 dataSample) {
		if (vvSpaceWrapper.getCompressionRatioSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaceWrapper.setCompressionRatioSamples(set);
		}
		vvSpaceWrapper.getCompressionRatioSamples().add(dataSample);
	}

	/**
	 * Host-writes series; set-backed like the other VV series, so an equal sample is stored once.
	 */
	public static void addHostWritesSamples(VVSpaceDataWrapperV1 vvSpaceWrapper, DataSampleWrapperV1 dataSample) {
		if (vvSpaceWrapper.getHostWritesSamples() == null) {
			Set<DataSampleV1> set = new LinkedHashSet<DataSampleV1>();
			vvSpaceWrapper.setHostWritesSamples(set);
		}
		vvSpaceWrapper.getHostWritesSamples().add(dataSample);
	}

	/**
	 * Private, reached only through addSamplesToWrapper; each metric is cast to PDSpaceMetrics and
	 * given the chunk size rather than the array. Unlike the VV and CPG loops it catches nothing,
	 * so the first BaseException stops this record's remaining metrics and propagates out of
	 * constructWrapper.
	 */
	private static void addPDSpaceSamples(List<ReportMetricInterface> metrics,BaseSpaceDataWrapperV1 spaceWrapper,TPDBaseObject baseObject, Long timestamp, 
			CapacityUnit capacityUnit, int numDecimalPlaces, long chunkSize) throws BaseException {
		
		// The parameter is typed TPDBaseObject, so the PD record type is restored here; a mismatch
		// throws ClassCastException.
		TPDSysReporterPdSpace pdStats = (TPDSysReporterPdSpace) baseObject;
		PDSpaceDataWrapperV1 pdSpaceDataWrapper =(PDSpaceDataWrapperV1) spaceWrapper;
		
		for (int i =0; i<metrics.size(); i++)
		{
			PDSpaceMetrics metric = (PDSpaceMetrics)metrics.get(i);
			metric.addSample(pdSpaceDataWrapper,pdStats, timestamp, capacityUnit, numDecimalPlaces, chunkSize);
		}
	}

	/**
	 * Starts the PD helpers; each installs an empty ArrayList when its series is null and then
	 * appends, so samples stay in call order and repeats are kept.
	 */
	public static void addNormalAvailCleanSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getNormalAvailCleanSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setNormalAvailCleanSamples(list);
		}
		pdSpaceDataWrapper.getNormalAvailCleanSamples().add(dataSampleWrapper);
	}

	public static void addNormalAvailDirtySamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getNormalAvailDirtySamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setNormalAvailDirtySamples(list);
		}
		pdSpaceDataWrapper.getNormalAvailDirtySamples().add(dataSampleWrapper);
	}

	public static void addNormalAvailFailSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getNormalAvailFailSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setNormalAvailFailSamples(list);
		}
		pdSpaceDataWrapper.getNormalAvailFailSamples().add(dataSampleWrapper);
	}

	/**
	 * Used-fail and used-OK series are separate lists, for normal and spare disks alike.
	 */
	public static void addNormalUsedFailSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getNormalUsedFailSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setNormalUsedFailSamples(list);
		}
		pdSpaceDataWrapper.getNormalUsedFailSamples().add(dataSampleWrapper);
	}

	public static void addNormalUsedOKSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getNormalUsedOKSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setNormalUsedOKSamples(list);
		}
		pdSpaceDataWrapper.getNormalUsedOKSamples().add(dataSampleWrapper);
	}

	public static void addSpareAvailCleanSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getSpareAvailCleanSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setSpareAvailCleanSamples(list);
		}
		pdSpaceDataWrapper.getSpareAvailCleanSamples().add(dataSampleWrapper);
	}

	public static void addSpareAvailDirtySamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getSpareAvailDirtySamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setSpareAvailDirtySamples(list);
		}
		pdSpaceDataWrapper.getSpareAvailDirtySamples().add(dataSampleWrapper);
	}

	public static void addSpareAvailFailSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getSpareAvailFailSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setSpareAvailFailSamples(list);
		}
		pdSpaceDataWrapper.getSpareAvailFailSamples().add(dataSampleWrapper);
	}

	/**
	 * This helper carries a PD prefix, unlike the CPG and system addTotalSpaceSamples overloads;
	 * it fills PDSpaceDataWrapperV1's totalSpaceSamples list.
	 */
	public static void addPDTotalSpaceSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getTotalSpaceSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setTotalSpaceSamples(list);
		}
		pdSpaceDataWrapper.getTotalSpaceSamples().add(dataSampleWrapper);
	}

	public static void addSpareUsedFailSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getSpareUsedFailSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setSpareUsedFailSamples(list);
		}
		pdSpaceDataWrapper.getSpareUsedFailSamples().add(dataSampleWrapper);
	}

	/**
	 * Last PD helper; it shares the same lazy-list pattern.
	 */
	public static void addSpareUsedOKSamples(PDSpaceDataWrapperV1 pdSpaceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
		if (pdSpaceDataWrapper.getSpareUsedOKSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			pdSpaceDataWrapper.setSpareUsedOKSamples(list);
		}
		pdSpaceDataWrapper.getSpareUsedOKSamples().add(dataSampleWrapper);
	}

	/**
	 * Same loop as the VV one but casting to CPGMetrics. A BaseException from a metric is printed
	 * and the remaining metrics still run, so this method never passes it on.
	 */
	public static void addCPGSpaceSamples(List<ReportMetricInterface> metrics,BaseSpaceDataWrapperV1 spaceWrapper,TPDSysReporterCpgSpace cpgStats, Long timestamp, CapacityUnit capacityUnit, 
			int numDecimalPlaces, TPDStorageArray tpdStorageArray) { 
		CPGSpaceDataWrapperV1 cpgSpaceDataWrapper = (CPGSpaceDataWrapperV1) spaceWrapper;
	
		for (int i =0; i< metrics.size(); i++)
		{
			CPGMetrics metric = (CPGMetrics) metrics.get(i);
			try {
				metric.addSample(cpgSpaceDataWrapper,cpgStats, timestamp, capacityUnit, numDecimalPlaces, tpdStorageArray);
			} catch (BaseException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills the adminSamples list; like all CPG helpers below it is ArrayList-backed, so equal
	 * samples are all kept.
	 */
	public static void addAdmTotalSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getAdminSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setAdminSamples(list);
		}
		cpgSpaceDataWrapper.getAdminSamples().add(dataSampleWrapper);
	}

	/**
	 * List-backed counterpart of the VV method of the same name, chosen when the first argument is
	 * statically a CPGSpaceDataWrapperV1.
	 */
	public static void addAdmFreeSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getAdmFreeSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setAdmFreeSamples(list);
		}
		cpgSpaceDataWrapper.getAdmFreeSamples().add(dataSampleWrapper);
	}

	public static void addAdmUsedSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getAdmUsedSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setAdmUsedSamples(list);
		}
		cpgSpaceDataWrapper.getAdmUsedSamples().add(dataSampleWrapper);
	}

	public static void addTotalSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getTotalSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setTotalSamples(list);
		}
		cpgSpaceDataWrapper.getTotalSamples().add(dataSampleWrapper);
	}

	public static void addTotalFreeSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getTotalFreeSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setTotalFreeSamples(list);
		}
		cpgSpaceDataWrapper.getTotalFreeSamples().add(dataSampleWrapper);
	}

	public static void addTotalUsedSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getTotalUsedSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setTotalUsedSamples(list);
		}
		cpgSpaceDataWrapper.getTotalUsedSamples().add(dataSampleWrapper);
	}

	/**
	 * Writes the userSamples list, while the user free and used helpers below write the usrFree
	 * and usrUsed lists.
	 */
	public static void addUserTotalSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getUserSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setUserSamples(list);
		}
		cpgSpaceDataWrapper.getUserSamples().add(dataSampleWrapper);
	}

	public static void addUserFreeSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getUsrFreeSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setUsrFreeSamples(list);
		}
		cpgSpaceDataWrapper.getUsrFreeSamples().add(dataSampleWrapper);
	}

	public static void addUserUsedSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getUsrUsedSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setUsrUsedSamples(list);
		}
		cpgSpaceDataWrapper.getUsrUsedSamples().add(dataSampleWrapper);
	}

	/**
	 * Writes the snapSamples list.
	 */
	public static void addSnapTotalSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getSnapSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setSnapSamples(list);
		}
		cpgSpaceDataWrapper.getSnapSamples().add(dataSampleWrapper);
	}

	public static void addSnapFreeSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getSnapFreeSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setSnapFreeSamples(list);
		}
		cpgSpaceDataWrapper.getSnapFreeSamples().add(dataSampleWrapper);
	}

	public static void addSnapUsedSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getSnapUsedSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setSnapUsedSamples(list);
		}
		cpgSpaceDataWrapper.getSnapUsedSamples().add(dataSampleWrapper);
	}

	/**
	 * Growth-available series, created on first use like the others.
	 */
	public static void addGrwthAvailSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSampleWrapper) {
		if (cpgSpaceDataWrapper.getGrwthAvailSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setGrwthAvailSamples(list);
		}
		cpgSpaceDataWrapper.getGrwthAvailSamples().add(dataSampleWrapper);
	}

	/**
	 * CPG overload of the VV ratio helper; here the series is a List, so a repeated equal sample
	 * is appended again.
	 */
	public static void addCompactionRatioSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper,
			DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getCompactionRatioSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setCompactionRatioSamples(list);
		}
		cpgSpaceDataWrapper.getCompactionRatioSamples().add(dataSample);
	}

	public static void addDedupRatioSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getDedupRatioSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setDedupRatioSamples(list);
		}
		cpgSpaceDataWrapper.getDedupRatioSamples().add(dataSample);
	}

	public static void addCompressionRatioSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getCompressionRatioSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setCompressionRatioSamples(list);
		}
		cpgSpaceDataWrapper.getCompressionRatioSamples().add(dataSample);
	}

	public static void addPrivateBaseSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getPrivateBaseSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setPrivateBaseSamples(list);
		}
		cpgSpaceDataWrapper.getPrivateBaseSamples().add(dataSample);
	}

	public static void addPrivateSnapSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getPrivateSnapSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setPrivateSnapSamples(list);
		}
		cpgSpaceDataWrapper.getPrivateSnapSamples().add(dataSample);
	}

	/**
	 * By the code, this fills the list behind getTotalUsedForecast and setTotalUsedForecast, not a
	 * totalUsedSpace list. It is distinct from addTotalUsedSamples, which fills totalUsedSamples.
	 */
	public static void addTotalUsedSpaceSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getTotalUsedForecast() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setTotalUsedForecast(list);
		}
		cpgSpaceDataWrapper.getTotalUsedForecast().add(dataSample);
	}

	public static void addSharedSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getSharedSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setSharedSamples(list);
		}
		cpgSpaceDataWrapper.getSharedSamples().add(dataSample);
	}

	public static void addFreeSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getFreeSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setFreeSamples(list);
		}
		cpgSpaceDataWrapper.getFreeSamples().add(dataSample);
	}

	/**
	 * Data-reduction series, list-backed and created lazily.
	 */
	public static void addDataReduceSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getDataReduceSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setDataReduceSamples(list);
		}
		cpgSpaceDataWrapper.getDataReduceSamples().add(dataSample);
	}

	/**
	 * Overloaded by the system version at the end of the class; the first argument's static type
	 * decides which wrapper's list is written.
	 */
	public static void addTotalSpaceSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getTotalSpaceSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setTotalSpaceSamples(list);
		}
		cpgSpaceDataWrapper.getTotalSpaceSamples().add(dataSample);
	}

	/**
	 * CPG over-provisioning series; the system wrapper's counterpart is
	 * addOverProvisioningRatioSamples.
	 */
	public static void addOverProvRatioSamples(CPGSpaceDataWrapperV1 cpgSpaceDataWrapper, DataSampleWrapperV1 dataSample) {
		if (cpgSpaceDataWrapper.getOverProvRatioSamples() == null) {
			List<DataSampleV1> list = new ArrayList<DataSampleV1>();
			cpgSpaceDataWrapper.setOverProvRatioSamples(list);
		}
		cpgSpaceDataWrapper.getOverProvRatioSamples().add(dataSample);
	}

	/**
	 * Casts each metric to PDCapacityMetrics and passes neither chunk size nor array. Nothing is
	 * caught here, so an unchecked exception from a metric ends the whole constructWrapper call.
	 */
	public static void addPdCapDistSamples(List<ReportMetricInterface> metrics,BaseSpaceDataWrapperV1 spaceWrapper,TPDSysReporterPdSpaceCapacity pdCapDistStats, Long timestamp,
			CapacityUnit capacityUnit, int numDecimalPlaces) {
		PDCapacityDistributionDataWrapperV1 pdCapDistWrapper = (PDCapacityDistributionDataWrapperV1) spaceWrapper;
		
		for (int i =0; i < metrics.size(); i++)
		{
			PDCapacityMetrics  metric= (PDCapacityMetrics) metrics.get(i);
			metric.addSample(pdCapDistWrapper,pdCapDistStats, timestamp, capacityUnit, numDecimalPlaces);
		}
	}

	/**
	 * The capacity-distribution helpers follow the lazy ArrayList pattern, keeping call order and
	 * repeats.
	 */
	public static void addAllocatedCapacitySamples(PDCapacityDistributionDataWrapperV1 pdCapDistWrapper,
			DataSampleWrapperV1 dataSample) {
		if (pdCapDistWrapper.getAllocatedCapacitySamples() == null) {
			List<DataSampleV1> allocatedCapacitySamples = new ArrayList<DataSampleV1>();
			pdCapDistWrapper.setAllocatedCapacitySamples(allocatedCapacitySamples);
		}
		pdCapDistWrapper.getAllocatedCapacitySamples().add(dataSample);
	}

	public static void addFreeCapacitySamples(PDCapacityDistributionDataWrapperV1 pdCapDistWrapper,
			DataSampleWrapperV1 dataSample) {
		if (pdCapDistWrapper.getFreeCapacitySamples() == null) {
			List<DataSampleV1> freeCapacitySamples = new ArrayList<DataSampleV1>();
			pdCapDistWrapper.setFreeCapacitySamples(freeCapacitySamples);
		}
		pdCapDistWrapper.getFreeCapacitySamples().add(dataSample);
	}

	public static void addFailedCapacitySamples(PDCapacityDistributionDataWrapperV1 pdCapDistWrapper,
			DataSampleWrapperV1 dataSample) {
		if (pdCapDistWrapper.getFailedCapacitySamples() == null) {
			List<DataSampleV1> failedCapacitySamples = new ArrayList<DataSampleV1>();
			pdCapDistWrapper.setFailedCapacitySamples(failedCapacitySamples);
		}
		pdCapDistWrapper.getFailedCapacitySamples().add(dataSample);
	}

	/**
	 * Total-capacity series, the last of the capacity-distribution helpers.
	 */
	public static void addTotalCapacitySamples(PDCapacityDistributionDataWrapperV1 pdCapDistWrapper,
			DataSampleWrapperV1 dataSample) {
		if (pdCapDistWrapper.getTotalCapacitySamples() == null) {
			List<DataSampleV1> totalCapacitySamples = new ArrayList<DataSampleV1>();
			pdCapDistWrapper.setTotalCapacitySamples(totalCapacitySamples);
		}
		pdCapDistWrapper.getTotalCapacitySamples().add(dataSample);
	}

	/**
	 * Casts each metric to SystemSpaceMetrics; same shape as the capacity-distribution loop, with
	 * no catch.
	 */
	public static void addSysSpaceSamples(List<ReportMetricInterface> metrics,BaseSpaceDataWrapperV1 spaceWrapper, TPDSysReporterSystemSpace sysSpaceStats, Long timestamp, 
			CapacityUnit capacityUnit, int numDecimalPlaces) {
		SysSpaceDataWrapperV1 sysSpaceWrapper = (SysSpaceDataWrapperV1) spaceWrapper;
		
		for(int i =0; i < metrics.size(); i++)
		{
			SystemSpaceMetrics metric = (SystemSpaceMetrics) metrics.get(i);
			metric.addSample(sysSpaceWrapper,sysSpaceStats, timestamp, capacityUnit, numDecimalPlaces);
		}
	}

	/**
	 * The system helpers are named ...Space... but fill the wrapper's ...Capacity... lists; this
	 * one appends to allocatedCapacitySamples.
	 */
	public static void addAllocatedSpaceSamples(SysSpaceDataWrapperV1 sysSpaceWrapper, 
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getAllocatedCapacitySamples() == null) {
			List<DataSampleV1> allocatedCapacitySamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setAllocatedCapacitySamples(allocatedCapacitySamples);
		}
		sysSpaceWrapper.getAllocatedCapacitySamples().add(dataSample);
	}

	public static void addFreeSpaceSamples(SysSpaceDataWrapperV1 sysSpaceWrapper,
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getFreeCapacitySamples() == null) {
			List<DataSampleV1> freeCapacitySamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setFreeCapacitySamples(freeCapacitySamples);
		}
		sysSpaceWrapper.getFreeCapacitySamples().add(dataSample);
	}

	public static void addFailedSpaceSamples(SysSpaceDataWrapperV1 sysSpaceWrapper,
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getFailedCapacitySamples() == null) {
			List<DataSampleV1> failedCapacitySamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setFailedCapacitySamples(failedCapacitySamples);
		}
		sysSpaceWrapper.getFailedCapacitySamples().add(dataSample);
	}

	public static void addTotalSpaceSamples(SysSpaceDataWrapperV1 sysSpaceWrapper,
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getTotalCapacitySamples() == null) {
			List<DataSampleV1> totalCapacitySamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setTotalCapacitySamples(totalCapacitySamples);
		}
		sysSpaceWrapper.getTotalCapacitySamples().add(dataSample);
	}

	/**
	 * Appends to usedCapacitySamples.
	 */
	public static void addUsedSpaceSamples(SysSpaceDataWrapperV1 sysSpaceWrapper, 
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getUsedCapacitySamples() == null) {
			List<DataSampleV1> usedCapacitySamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setUsedCapacitySamples(usedCapacitySamples);
		}
		sysSpaceWrapper.getUsedCapacitySamples().add(dataSample);
	}

	/**
	 * Appends to systemCapacitySamples. It is separate from addSysSpaceSamples, which runs the
	 * metric loop instead of adding one sample.
	 */
	public static void addSystemSpaceSamples(SysSpaceDataWrapperV1 sysSpaceWrapper, 
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getSystemCapacitySamples() == null) {
			List<DataSampleV1> systemCapacitySamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setSystemCapacitySamples(systemCapacitySamples);
		}
		sysSpaceWrapper.getSystemCapacitySamples().add(dataSample);
	}

	/**
	 * The Sys prefix keeps this apart from the VV and CPG compaction helpers; the series is
	 * list-backed.
	 */
	public static void addSysCompactionRatioSamples(SysSpaceDataWrapperV1 sysSpaceWrapper, 
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getCompactionRatioSamples() == null) {
			List<DataSampleV1> compactionRatioSamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setCompactionRatioSamples(compactionRatioSamples);
		}
		sysSpaceWrapper.getCompactionRatioSamples().add(dataSample);
	}

	public static void addSysDedupRatioSamples(SysSpaceDataWrapperV1 sysSpaceWrapper, 
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getDedupRatioSamples() == null) {
			List<DataSampleV1> dedupRatioSamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setDedupRatioSamples(dedupRatioSamples);
		}
		sysSpaceWrapper.getDedupRatioSamples().add(dataSample);
	}

	/**
	 * System over-provisioning series, lazily created and list-backed like the rest.
	 */
	public static void addOverProvisioningRatioSamples(SysSpaceDataWrapperV1 sysSpaceWrapper, 
			DataSampleWrapperV1 dataSample) {
		if (sysSpaceWrapper.getOverProvisioningRatioSamples() == null) {
			List<DataSampleV1> overProvisioningRatioSamples = new ArrayList<DataSampleV1>();
			sysSpaceWrapper.setOverProvisioningRatioSamples(overProvisioningRatioSamples);
		}
		sysSpaceWrapper.getOverProvisioningRatioSamples().add(dataSample);
	}
	
	
}
