/*
 * Appends per-interval cache statistics to the sample lists held by a cache performance wrapper,
 * creating each list the first time it is needed. The single-list methods take one ready-made
 * DataSampleWrapperV1 and append it to one list. Node-only lists are reached by casting the
 * wrapper to NodeCachePerformanceDataWrapperV1, while the read, write, hit, miss and
 * hit-percentage lists are set directly on the base type. The paired batch helpers read several
 * values from one TPDSysReporterStatCmp, wrap each with the same timestamp or sample label and
 * DecimalFormat, and route them through the single-list methods. One batch call makes each list it
 * feeds one element longer, so lists filled only through the same helper grow in step.
 */
package com.hp.tpd.performancereports.logic.wrappers.utils;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseCachePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeCachePerformanceDataWrapperV1;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatCmp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * is responsible for creating the necessary structure of the
 * BaseCachePerformanceDataWrapperV1 and / or subclasses, and then adding the
 * correct samples to those objects' lists
 * 
 */
@SuppressWarnings("unchecked")
public class CachePerformanceWrapperConstructionUtils {

	/**
	 * adds an SSD100 dack sample to the given NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSSD100DackSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The wrapper must really be a NodeCachePerformanceDataWrapperV1. Any other base subtype
		// makes this cast throw ClassCastException before anything changes. A null wrapper passes
		// the cast but then fails with NullPointerException on the getter just below.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the list lazily, so a wrapper with no SSD100 dack list yet can still take its
		// first sample. An existing list is kept and appended to, whether it is empty or not.
		if (nodeCacheWrapper.getSSD100Dacks() == null) {
			final List<DataSampleV1> ssd100Dacks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setSSD100Dacks(ssd100Dacks);
		}
		// Appends through the getter again rather than through the local list, so the sample lands
		// in whatever list the wrapper holds after the set. Nothing checks for an earlier sample
		// with the same timestamp, so repeated calls keep every copy.
		nodeCacheWrapper.getSSD100Dacks().add(dataSampleWrapper);
	}

	/**
	 * adds an SSD150 dack sample to the given NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSSD150DackSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Same cast rule as the SSD100 dack method: a non-node wrapper throws ClassCastException
		// here, with the SSD150 list left untouched.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Null means no SSD150 sample has been stored yet. The new ArrayList is installed only in
		// that case, so earlier samples are never discarded.
		if (nodeCacheWrapper.getSSD150Dacks() == null) {
			final List<DataSampleV1> ssd150Dacks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setSSD150Dacks(ssd150Dacks);
		}
		// Each call adds exactly one element. For example, a list holding two samples holds three
		// after this line.
		nodeCacheWrapper.getSSD150Dacks().add(dataSampleWrapper);
	}

	/**
	 * adds an FC15 dack sample to the given NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFC15DackSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Casting first means the FC15 list is only ever read or set on a node wrapper.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Guards the first FC15 dack sample; without it the add below would hit a null list.
		if (nodeCacheWrapper.getFC15Dacks() == null) {
			final List<DataSampleV1> fc15Dacks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFC15Dacks(fc15Dacks);
		}
		// Order of the list follows call order, which is the order the batch helpers are invoked
		// per interval.
		nodeCacheWrapper.getFC15Dacks().add(dataSampleWrapper);
	}

	/**
	 * adds an FC dack sample to the given NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFCDackSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Node-only list, so this cast rejects a plain base wrapper with ClassCastException.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation as in the other dack methods. The null check runs on every call, but
		// allocates only once per wrapper.
		if (nodeCacheWrapper.getFCDacks() == null) {
			final List<DataSampleV1> fcDacks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFCDacks(fcDacks);
		}
		// The list is not sorted or de-duplicated here; its order is simply the order of the
		// calls.
		nodeCacheWrapper.getFCDacks().add(dataSampleWrapper);
	}

	/**
	 * adds an FC10 dack sample to the given NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFC10DackSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Cast gives access to the FC10 dack accessors, which the base type does not declare.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Null check keeps earlier FC10 samples and creates the list only on first use.
		if (nodeCacheWrapper.getFC10Dacks() == null) {
			final List<DataSampleV1> fc10Dacks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFC10Dacks(fc10Dacks);
		}
		// One append per call; callers that skip a call leave this list shorter than its sibling
		// dack lists.
		nodeCacheWrapper.getFC10Dacks().add(dataSampleWrapper);
	}

	/**
	 * adds an NL dack sample to the given NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addNLDackSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// NL dack list lives on the node wrapper, so the same cast precondition applies.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// The first NL dack sample triggers creation of the list; later calls fall through to the
		// append.
		if (nodeCacheWrapper.getNLDacks() == null) {
			final List<DataSampleV1> nlDacks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setNLDacks(nlDacks);
		}
		// Appends the caller's object itself, so later changes the caller makes to that sample
		// object show up in this list.
		nodeCacheWrapper.getNLDacks().add(dataSampleWrapper);
	}

	/**
	 * Helper method for adding dack samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param timestamp
	 * @param formatter
	 */
	public static void addDackSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final Long timestamp,
			final DecimalFormat formatter) {
		// Builds a fresh DataSampleWrapperV1 for each list, all with the same timestamp and
		// formatter, so no two lists share a sample object. This first call also does the first
		// node cast. If the wrapper is not a node wrapper, it throws here before any list is
		// changed.
		CachePerformanceWrapperConstructionUtils.addNLDackSample(cacheWrapper,
				new DataSampleWrapperV1(timestamp,
						Double.valueOf(stats.getDelayAckNL()), formatter));
		CachePerformanceWrapperConstructionUtils.addFCDackSample(cacheWrapper,
				new DataSampleWrapperV1(timestamp,
						Double.valueOf(stats.getDelayAckFC10()), formatter));
		// Worked example: three calls with timestamps t1, t2 and t3 leave each of the six dack
		// lists three long, and index 1 in every one of them holds the t2 sample.
		CachePerformanceWrapperConstructionUtils.addFC10DackSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDelayAckFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC15DackSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDelayAckFC15()), formatter));
		// The calls run one after another with no rollback. If a stats getter or constructor
		// throws partway through, the lists filled by earlier calls keep their new sample while
		// the later lists do not, and the indexes stop lining up.
		CachePerformanceWrapperConstructionUtils.addSSD100DackSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDelayAckSSD100()), formatter));
		// SSD150 is appended last, so after a successful call it is the list most recently grown
		// by this helper.
		CachePerformanceWrapperConstructionUtils.addSSD150DackSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDelayAckSSD150()), formatter));
	}

	/**
	 * Helper method for adding dack samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param sample
	 * @param formatter
	 */
	public static void addDackSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final String sample,
			final DecimalFormat formatter) {
		// Feeds the same six lists in the same order as the timestamp overload. Only the first
		// DataSampleWrapperV1 argument differs: a String label replaces the Long timestamp. Mixing
		// both overloads on one wrapper therefore puts both kinds of sample into the same lists.
		CachePerformanceWrapperConstructionUtils.addNLDackSample(cacheWrapper,
				new DataSampleWrapperV1(sample,
						Double.valueOf(stats.getDelayAckNL()), formatter));
		CachePerformanceWrapperConstructionUtils.addFCDackSample(cacheWrapper,
				new DataSampleWrapperV1(sample,
						Double.valueOf(stats.getDelayAckFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC10DackSample(cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDelayAckFC10()), formatter));
		// The FC15 value comes from getDelayAckFC15 and is formatted by the shared formatter, just
		// as in the timestamp overload.
		CachePerformanceWrapperConstructionUtils.addFC15DackSample(cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDelayAckFC15()), formatter));
		CachePerformanceWrapperConstructionUtils.addSSD100DackSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDelayAckSSD100()), formatter));
		// On return, each dack list is one element longer than before, unless an exception stopped
		// the sequence early.
		CachePerformanceWrapperConstructionUtils.addSSD150DackSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDelayAckSSD150()), formatter));
	}

	/**
	 * general total access count samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addTotalAccessCountSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Despite being described as general, this method casts to the node wrapper, so total
		// counts cannot be recorded on other base subtypes.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Total counts follow the same lazy-list pattern: create on null, then append.
		if (nodeCacheWrapper.getTotalCounts() == null) {
			final List<DataSampleV1> totalCount = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setTotalCounts(totalCount);
		}
		// Appends without summing or checking the value against the read and write counts.
		nodeCacheWrapper.getTotalCounts().add(dataSampleWrapper);
	}

	/**
	 * general write hit percentage samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWriteHitPercentageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// No cast: the write hit percentage list is declared on the base type, so any
		// BaseCachePerformanceDataWrapperV1, node or not, is accepted. A null wrapper still fails
		// with NullPointerException here.
		if (cacheWrapper.getWriteHitPercentage() == null) {
			final List<DataSampleV1> writeHitPercentage = new ArrayList<DataSampleV1>();
			cacheWrapper.setWriteHitPercentage(writeHitPercentage);
		}
		// The sample is stored exactly as passed. No percentage is computed or range-checked in
		// this method.
		cacheWrapper.getWriteHitPercentage().add(dataSampleWrapper);
	}

	/**
	 * general read hit percentage samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addReadHitPercentageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Base-type list, so there is no ClassCastException risk. The list is created only when
		// the getter reports null.
		if (cacheWrapper.getReadHitPercentage() == null) {
			final List<DataSampleV1> readHitPercentage = new ArrayList<DataSampleV1>();
			cacheWrapper.setReadHitPercentage(readHitPercentage);
		}
		// Appends one read hit percentage sample. Its value is neither computed nor limited here.
		cacheWrapper.getReadHitPercentage().add(dataSampleWrapper);
	}

	/**
	 * general write miss samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWriteMissSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The write miss list is on the base type, which lets addAccessCountSample work for every
		// wrapper kind.
		if (cacheWrapper.getWriteMiss() == null) {
			final List<DataSampleV1> writeMiss = new ArrayList<DataSampleV1>();
			cacheWrapper.setWriteMiss(writeMiss);
		}
		// Appends in call order. Duplicates are allowed.
		cacheWrapper.getWriteMiss().add(dataSampleWrapper);
	}

	/**
	 * general write hits samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWriteHitsSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Lazy creation on the base type, as for the other access-count lists.
		if (cacheWrapper.getWriteHits() == null) {
			final List<DataSampleV1> writeHits = new ArrayList<DataSampleV1>();
			cacheWrapper.setWriteHits(writeHits);
		}
		// One element per call, matching one addAccessCountSample call per interval.
		cacheWrapper.getWriteHits().add(dataSampleWrapper);
	}

	/**
	 * general read miss samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addReadMissSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// No node cast is needed for read misses.
		if (cacheWrapper.getReadMiss() == null) {
			final List<DataSampleV1> readMiss = new ArrayList<DataSampleV1>();
			cacheWrapper.setReadMiss(readMiss);
		}
		// Appends the given sample unchanged.
		cacheWrapper.getReadMiss().add(dataSampleWrapper);
	}

	/**
	 * general read hits samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addReadHitsSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Base-type read hits list, created on first use.
		if (cacheWrapper.getReadHits() == null) {
			final List<DataSampleV1> readHits = new ArrayList<DataSampleV1>();
			cacheWrapper.setReadHits(readHits);
		}
		// After n calls on a fresh wrapper the list is n long.
		cacheWrapper.getReadHits().add(dataSampleWrapper);
	}

	/**
	 * adds an SSD100 max dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSSD100MaxDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Max dirty page lists are node-only, so a base wrapper fails this cast with
		// ClassCastException.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the SSD100 max dirty page list only when absent, preserving prior samples.
		if (nodeCacheWrapper.getMaxSSD100DirtyPages() == null) {
			final List<DataSampleV1> ssd100MaxDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setMaxSSD100DirtyPages(ssd100MaxDirtyPages);
		}
		// Appends without comparing against earlier samples. The value is stored as given; no
		// maximum is computed here.
		nodeCacheWrapper.getMaxSSD100DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an SSD150 max dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSSD150MaxDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Cast precondition as for the other node lists.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Null means the first SSD150 max dirty page sample for this wrapper.
		if (nodeCacheWrapper.getMaxSSD150DirtyPages() == null) {
			final List<DataSampleV1> ssd150MaxDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setMaxSSD150DirtyPages(ssd150MaxDirtyPages);
		}
		// One append per call.
		nodeCacheWrapper.getMaxSSD150DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an FC15 max dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFC15MaxDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Node-only accessor, reached through the cast.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation keeps the list null until an FC15 max dirty page sample actually arrives.
		if (nodeCacheWrapper.getMaxFC15DirtyPages() == null) {
			final List<DataSampleV1> fc15MaxDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setMaxFC15DirtyPages(fc15MaxDirtyPages);
		}
		// Sample order matches call order.
		nodeCacheWrapper.getMaxFC15DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an FC max dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFCMaxDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Node wrapper required for the FC max dirty page list.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the list on first use only.
		if (nodeCacheWrapper.getMaxFCDirtyPages() == null) {
			final List<DataSampleV1> fcMaxDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setMaxFCDirtyPages(fcMaxDirtyPages);
		}
		// Appends the caller's object, not a copy made here.
		nodeCacheWrapper.getMaxFCDirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an FC10 max dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFC10MaxDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The cast gives access to the FC10 max dirty page accessors.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// An existing list, even an empty one, is reused rather than replaced.
		if (nodeCacheWrapper.getMaxFC10DirtyPages() == null) {
			final List<DataSampleV1> fc10MaxDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setMaxFC10DirtyPages(fc10MaxDirtyPages);
		}
		// The list grows by one per call.
		nodeCacheWrapper.getMaxFC10DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an NL max dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addNLMaxDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// NL max dirty pages are stored only on node wrappers.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// First-sample guard for the NL max dirty page list.
		if (nodeCacheWrapper.getMaxNLDirtyPages() == null) {
			final List<DataSampleV1> nlMaxDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setMaxNLDirtyPages(nlMaxDirtyPages);
		}
		// Appended last within its own method; addMaxDirtyPageSamples calls this method first
		// among its six.
		nodeCacheWrapper.getMaxNLDirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an SSD100 dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSSD100DirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Current dirty page lists are node-only, like the max dirty page lists, so this cast must
		// succeed.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation of the SSD100 dirty page list.
		if (nodeCacheWrapper.getSSD100DirtyPages() == null) {
			final List<DataSampleV1> ssd100DirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setSSD100DirtyPages(ssd100DirtyPages);
		}
		// Appends one sample in call order.
		nodeCacheWrapper.getSSD100DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an SSD150 dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addSSD150DirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Cast precondition for the SSD150 dirty page list.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the list only when the getter returns null.
		if (nodeCacheWrapper.getSSD150DirtyPages() == null) {
			final List<DataSampleV1> ssd150DirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setSSD150DirtyPages(ssd150DirtyPages);
		}
		// One element added per call.
		nodeCacheWrapper.getSSD150DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an FC15 dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFC15DirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Node wrapper needed for FC15 dirty pages.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Keeps prior FC15 dirty page samples; allocates only on the first call.
		if (nodeCacheWrapper.getFC15DirtyPages() == null) {
			final List<DataSampleV1> fc15DirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFC15DirtyPages(fc15DirtyPages);
		}
		// Appends without de-duplication.
		nodeCacheWrapper.getFC15DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an FC10 dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFC10DirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Cast to reach the FC10 dirty page accessors.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation on first use.
		if (nodeCacheWrapper.getFC10DirtyPages() == null) {
			final List<DataSampleV1> fc10DirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFC10DirtyPages(fc10DirtyPages);
		}
		// The sample is stored as given.
		nodeCacheWrapper.getFC10DirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an FC dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFCDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The FC dirty page list is node-only.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the list when absent.
		if (nodeCacheWrapper.getFCDirtyPages() == null) {
			final List<DataSampleV1> fcDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFCDirtyPages(fcDirtyPages);
		}
		// Appends in call order.
		nodeCacheWrapper.getFCDirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds an NL dirty page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addNLDirtyPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// NL dirty pages require the node wrapper.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// First-sample guard for the NL dirty page list.
		if (nodeCacheWrapper.getNLDirtyPages() == null) {
			final List<DataSampleV1> nlDirtyPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setNLDirtyPages(nlDirtyPages);
		}
		// One append per call.
		nodeCacheWrapper.getNLDirtyPages().add(dataSampleWrapper);
	}

	/**
	 * adds a recovering page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addRecoveringPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Page-state lists exist only on the node wrapper, so a base wrapper throws
		// ClassCastException here.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the recovering page list on first use.
		if (nodeCacheWrapper.getRecoveringPages() == null) {
			final List<DataSampleV1> recoveringPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setRecoveringPages(recoveringPages);
		}
		// Recovering pages are appended last by addPageStateSamples, so this list is the final one
		// grown in each page-state batch.
		nodeCacheWrapper.getRecoveringPages().add(dataSampleWrapper);
	}

	/**
	 * adds a writing page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWritingPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Cast precondition for the writing page list.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation keeps earlier writing page samples.
		if (nodeCacheWrapper.getWritingPages() == null) {
			final List<DataSampleV1> writingPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setWritingPages(writingPages);
		}
		// Appends one sample.
		nodeCacheWrapper.getWritingPages().add(dataSampleWrapper);
	}

	/**
	 * adds a write scheduled page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWriteScheduledPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The write-scheduled page list lives on the node wrapper.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Allocated only when the getter returns null.
		if (nodeCacheWrapper.getWriteScheduledPages() == null) {
			final List<DataSampleV1> writeScheduledPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setWriteScheduledPages(writeScheduledPages);
		}
		// Appends in call order.
		nodeCacheWrapper.getWriteScheduledPages().add(dataSampleWrapper);
	}

	/**
	 * adds a write-N page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWriteNPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Node cast for the write-N page list.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// First-use creation of the write-N list.
		if (nodeCacheWrapper.getWriteNPages() == null) {
			final List<DataSampleV1> writeNPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setWriteNPages(writeNPages);
		}
		// The value here comes from getPageWriten when called through addPageStateSamples.
		nodeCacheWrapper.getWriteNPages().add(dataSampleWrapper);
	}

	/**
	 * adds a write-1 page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWrite1PageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Node cast for the write-1 page list.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the list when absent.
		if (nodeCacheWrapper.getWrite1Pages() == null) {
			final List<DataSampleV1> write1Pages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setWrite1Pages(write1Pages);
		}
		// One element per call.
		nodeCacheWrapper.getWrite1Pages().add(dataSampleWrapper);
	}

	/**
	 * adds a clean page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addCleanPageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The clean page list is node-only.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation, as for the other page-state lists.
		if (nodeCacheWrapper.getCleanPages() == null) {
			final List<DataSampleV1> cleanPages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setCleanPages(cleanPages);
		}
		// Appends the given sample.
		nodeCacheWrapper.getCleanPages().add(dataSampleWrapper);
	}

	/**
	 * adds a free page sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addFreePageSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// The free page list requires the node wrapper. It is the first page-state list that
		// addPageStateSamples touches, so this cast decides whether any page-state list changes.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Creates the free page list on first use.
		if (nodeCacheWrapper.getFreePages() == null) {
			final List<DataSampleV1> freePages = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setFreePages(freePages);
		}
		// Appends one free page sample.
		nodeCacheWrapper.getFreePages().add(dataSampleWrapper);
	}

	/**
	 * adds a locked block sample to the given
	 * NodeCachePerformanceDataWrapperV1
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addLockedBlockSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Locked blocks are stored on the node wrapper, so the cast must succeed.
		final NodeCachePerformanceDataWrapperV1 nodeCacheWrapper = (NodeCachePerformanceDataWrapperV1) cacheWrapper;
		// Lazy creation of the locked block list.
		if (nodeCacheWrapper.getLockedBlocks() == null) {
			final List<DataSampleV1> lockedBlocks = new ArrayList<DataSampleV1>();
			nodeCacheWrapper.setLockedBlocks(lockedBlocks);
		}
		// Appends in call order. No batch helper in this class feeds this list, so callers pass
		// the sample in directly.
		nodeCacheWrapper.getLockedBlocks().add(dataSampleWrapper);
	}

	/**
	 * general read count samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addReadSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Read counts are a base-type list, usable on any wrapper subtype.
		if (cacheWrapper.getReadCounts() == null) {
			final List<DataSampleV1> readCounts = new ArrayList<DataSampleV1>();
			cacheWrapper.setReadCounts(readCounts);
		}
		// One read count sample per call.
		cacheWrapper.getReadCounts().add(dataSampleWrapper);
	}

	/**
	 * general write count samples add method
	 * 
	 * @param cacheWrapper
	 * @param dataSampleWrapper
	 */
	public static void addWriteSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final DataSampleWrapperV1 dataSampleWrapper) {
		// Base-type write counts, created when absent.
		if (cacheWrapper.getWriteCounts() == null) {
			final List<DataSampleV1> writeCounts = new ArrayList<DataSampleV1>();
			cacheWrapper.setWriteCounts(writeCounts);
		}
		// Appends the write count sample. No total is kept here.
		cacheWrapper.getWriteCounts().add(dataSampleWrapper);
	}

	/**
	 * Helper method for adding max dirty page samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param timestamp
	 * @param formatter
	 */
	public static void addMaxDirtyPageSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final Long timestamp,
			final DecimalFormat formatter) {
		// The first node cast happens inside this call, so a non-node wrapper throws
		// ClassCastException before any max dirty page list changes.
		CachePerformanceWrapperConstructionUtils.addNLMaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getMaxDirtyPagesNL()), formatter));
		CachePerformanceWrapperConstructionUtils.addFCMaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getMaxDirtyPagesFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC10MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getMaxDirtyPagesFC10()), formatter));
		// The FC15 value is read from getMaxDirtyPagesFC15.
		CachePerformanceWrapperConstructionUtils.addFC15MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getMaxDirtyPagesFC15()), formatter));
		CachePerformanceWrapperConstructionUtils.addSSD100MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getMaxDirtyPagesSSD100()), formatter));
		// No rollback: if this last call fails, the five lists filled above already hold their new
		// sample.
		CachePerformanceWrapperConstructionUtils.addSSD150MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getMaxDirtyPagesSSD150()), formatter));
	}

	/**
	 * Helper method for adding max dirty page samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param sample
	 * @param formatter
	 */
	public static void addMaxDirtyPageSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final String sample,
			final DecimalFormat formatter) {
		// Mirrors the timestamp overload list for list; only the String label replaces the Long
		// timestamp in each DataSampleWrapperV1.
		CachePerformanceWrapperConstructionUtils.addNLMaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getMaxDirtyPagesNL()), formatter));
		CachePerformanceWrapperConstructionUtils.addFCMaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getMaxDirtyPagesFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC10MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getMaxDirtyPagesFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC15MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getMaxDirtyPagesFC15()), formatter));
		CachePerformanceWrapperConstructionUtils.addSSD100MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getMaxDirtyPagesSSD100()), formatter));
		// After a successful call, each of the six max dirty page lists is one element longer.
		CachePerformanceWrapperConstructionUtils.addSSD150MaxDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getMaxDirtyPagesSSD150()), formatter));
	}

	/**
	 * Helper method for adding dirty page samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param timestamp
	 * @param formatter
	 */
	public static void addDirtyPageSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final Long timestamp,
			final DecimalFormat formatter) {
		// Fills the six current dirty page lists from the get-DirtyPages values, in the same
		// NL-first order that the max dirty page helper uses.
		CachePerformanceWrapperConstructionUtils.addNLDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDirtyPagesNL()), formatter));
		CachePerformanceWrapperConstructionUtils.addFCDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDirtyPagesFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC10DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDirtyPagesFC10()), formatter));
		// For example, a wrapper that already holds four dirty page samples per list holds five in
		// each after this helper returns.
		CachePerformanceWrapperConstructionUtils.addFC15DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDirtyPagesFC15()), formatter));
		CachePerformanceWrapperConstructionUtils.addSSD100DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDirtyPagesSSD100()), formatter));
		// SSD150 is appended last. A failure earlier in the sequence leaves this list one element
		// shorter than the lists before the failure.
		CachePerformanceWrapperConstructionUtils.addSSD150DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getDirtyPagesSSD150()), formatter));
	}

	/**
	 * Helper method for adding dirty page samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param sample
	 * @param formatter
	 */
	public static void addDirtyPageSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final String sample,
			final DecimalFormat formatter) {
		// String-label variant: the same lists and the same order as the timestamp overload of
		// addDirtyPageSamples.
		CachePerformanceWrapperConstructionUtils.addNLDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDirtyPagesNL()), formatter));
		CachePerformanceWrapperConstructionUtils.addFCDirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDirtyPagesFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC10DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDirtyPagesFC10()), formatter));
		CachePerformanceWrapperConstructionUtils.addFC15DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDirtyPagesFC15()), formatter));
		CachePerformanceWrapperConstructionUtils.addSSD100DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDirtyPagesSSD100()), formatter));
		// All six samples share the same label and formatter but are separate objects.
		CachePerformanceWrapperConstructionUtils.addSSD150DirtyPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getDirtyPagesSSD150()), formatter));
	}

	/**
	 * Helper method for adding page state samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param timestamp
	 * @param formatter
	 */
	public static void addPageStateSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final Long timestamp,
			final DecimalFormat formatter) {
		// Feeds seven page-state lists in order: free, clean, write-1, write-N, write-scheduled,
		// writing, recovering. One call makes each of them one element longer.
		CachePerformanceWrapperConstructionUtils.addFreePageSample(cacheWrapper,
				new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getPageFree()), formatter));
		CachePerformanceWrapperConstructionUtils.addCleanPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getPageClean()), formatter));
		CachePerformanceWrapperConstructionUtils.addWrite1PageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getPageWrite1()), formatter));
		// getPageWriten supplies the write-N value.
		CachePerformanceWrapperConstructionUtils.addWriteNPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getPageWriten()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteScheduledPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getPageWriteSched()), formatter));
		CachePerformanceWrapperConstructionUtils.addWritingPageSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getPageWriting()), formatter));
		// The recovering page sample comes last, so on success this is the final list changed.
		CachePerformanceWrapperConstructionUtils.addRecoveringPageSample(
				cacheWrapper,
				new DataSampleWrapperV1(timestamp, Double.valueOf(stats.getPageRecov()),
						formatter));
	}

	/**
	 * Helper method for adding page state samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param sample
	 * @param formatter
	 */
	public static void addPageStateSamples(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final String sample,
			final DecimalFormat formatter) {
		// Same seven lists as the timestamp overload, labelled with the sample String instead of a
		// Long.
		CachePerformanceWrapperConstructionUtils.addFreePageSample(cacheWrapper,
				new DataSampleWrapperV1(sample,
						Double.valueOf(stats.getPageFree()), formatter));
		CachePerformanceWrapperConstructionUtils.addCleanPageSample(cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getPageClean()), formatter));
		CachePerformanceWrapperConstructionUtils.addWrite1PageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getPageWrite1()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteNPageSample(cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getPageWriten()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteScheduledPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getPageWriteSched()), formatter));
		CachePerformanceWrapperConstructionUtils.addWritingPageSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getPageWriting()), formatter));
		// If an earlier getter or add throws, the recovering list is left without this call's
		// sample.
		CachePerformanceWrapperConstructionUtils.addRecoveringPageSample(
				cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(stats.getPageRecov()),
						formatter));
	}

	/**
	 * Helper method for adding access count samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param timestamp
	 * @param formatter
	 */
	public static void addAccessCountSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final Long timestamp,
			final DecimalFormat formatter) {
		// Uses only base-type lists, so unlike the dack, dirty page and page-state helpers this
		// accepts any BaseCachePerformanceDataWrapperV1 without a cast. Despite the singular name
		// it appends six samples.
		CachePerformanceWrapperConstructionUtils.addReadSamples(cacheWrapper,
				new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getReadPsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteSamples(cacheWrapper,
				new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getWritePsec()), formatter));
		// Hit and miss samples go to lists separate from the read and write totals. Nothing here
		// derives them or checks that hits plus misses equal the totals.
		CachePerformanceWrapperConstructionUtils.addReadHitsSample(cacheWrapper,
				new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getReadHitsPsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addReadMissSample(cacheWrapper,
				new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getReadMissPsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteHitsSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getWriteHitsPsec()), formatter));
		// Write miss is appended last. The six access lists grow in step only while every call
		// here succeeds.
		CachePerformanceWrapperConstructionUtils.addWriteMissSample(
				cacheWrapper, new DataSampleWrapperV1(timestamp, Double.valueOf(
						stats.getWriteMissPsec()), formatter));
	}

	/**
	 * Helper method for adding access count samples.
	 * 
	 * @param cacheWrapper
	 * @param stats
	 * @param sample
	 * @param formatter
	 */
	public static void addAccessCountSample(
			final BaseCachePerformanceDataWrapperV1 cacheWrapper,
			final TPDSysReporterStatCmp stats, final String sample,
			final DecimalFormat formatter) {
		// String-label variant of the access count helper. It feeds the same six base-type lists
		// in the same order.
		CachePerformanceWrapperConstructionUtils.addReadSamples(cacheWrapper,
				new DataSampleWrapperV1(sample,
						Double.valueOf(stats.getReadPsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteSamples(cacheWrapper,
				new DataSampleWrapperV1(sample,
						Double.valueOf(stats.getWritePsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addReadHitsSample(cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getReadHitsPsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addReadMissSample(cacheWrapper,
				new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getReadMissPsec()), formatter));
		CachePerformanceWrapperConstructionUtils.addWriteHitsSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getWriteHitsPsec()), formatter));
		// On return, each access list is one element longer than before the call.
		CachePerformanceWrapperConstructionUtils.addWriteMissSample(
				cacheWrapper, new DataSampleWrapperV1(sample, Double.valueOf(
						stats.getWriteMissPsec()), formatter));
	}
}
