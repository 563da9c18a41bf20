/*
 * Orders at-time histogram statistics for sorting, building on AtTimeComparator's metric type,
 * report operation and comparison helpers. For the GROUPING metric type it defers to the inherited
 * compareStats. For any other type it maps the HistogramOrderByBuckets bounds to bucket indices
 * and compares the two histograms' sums over those buckets. The operation's percent setting and
 * the HistogramMetrics value decide which sum is used.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.HistogramOrderByBuckets;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterHistogram;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;

public class AtTimeHistogramComparator extends AtTimeComparator {
	
	private static final Logger logger = Logger
			.getLogger(AtTimeHistogramComparator.class);

	/**
	 * Bucket bounds are set only by the seven-argument constructor; the three-argument one leaves
	 * them null, and they are passed to getBucketList as they are.
	 */
	private HistogramMetrics metrics;
	private String lowServiceBucket;
	private String highServiceBucket;
	private String lowSizeBucket;
	private String highSizeBucket;

	/**
	 * Objects of different classes, or objects that are not a TPDSysReporterHistogram, compare as
	 * equal (0).
	 */
	@Override
	public int compare(TPDBaseObject o1, TPDBaseObject o2) {
		int returnValue = 0;
		if (o1.getClass() == o2.getClass()
				&& o1 instanceof TPDSysReporterHistogram) {
			returnValue = compareStatsBasedOnBucket(
					(TPDSysReporterHistogram) o1, (TPDSysReporterHistogram) o2);
		}

		return returnValue;
	}

	public AtTimeHistogramComparator(String metricType,
			TPDSysReporterOp sysReporterOp, HistogramMetrics metrics,
			String lowServiceBucket, String highServiceBucket,
			String lowSizeBucket, String highSizeBucket) {

		super(metricType, sysReporterOp);

		this.metrics = metrics;
		this.lowServiceBucket = lowServiceBucket;
		this.highServiceBucket = highServiceBucket;
		this.lowSizeBucket = lowSizeBucket;
		this.highSizeBucket = highSizeBucket;

	}

	public AtTimeHistogramComparator(String metricType,
			TPDSysReporterOp sysReporterOp, HistogramMetrics metrics) {

		super(metricType, sysReporterOp);

		this.metrics = metrics;
	}

	private int compareStatsBasedOnBucket(TPDSysReporterHistogram object1,
			TPDSysReporterHistogram object2) {

		if (metricType.equals(HistogramOrderByBuckets.GROUPING.name())) {
			return compareStats(object1, object2);
		} else {

			List<Integer> indexList = new ArrayList<Integer>();
			// valueOf throws IllegalArgumentException if metricType names no
			// HistogramOrderByBuckets constant.
			final HistogramOrderByBuckets eOrderByBuckets = HistogramOrderByBuckets
					.valueOf(metricType);

			final List<String> bucketList = eOrderByBuckets.getBucketList(
					lowServiceBucket, highServiceBucket, lowSizeBucket,
					highSizeBucket, eOrderByBuckets, metrics);

			// A bucket that cannot be mapped to an index is logged and skipped, so the sums cover
			// only the buckets that did map; if none map, the index list is empty.
			for (final String bucketString : bucketList) {
				try {
					indexList.add(metrics.getBucketToIndex(bucketString));
				} catch (final Exception e) {
					logger.error(
							"Received an unsupported metrics parameter - ",
							new Object[] { metrics, ". ErrorMessage - ",
									e.getMessage() });
				}
			}

			// sysReporterOp must be a TPDSRHistogramOp or the cast throws ClassCastException;
			// isPercentCalc chooses the percent sums over the raw ones.
			TPDSRHistogramOp histogramOp = (TPDSRHistogramOp) sysReporterOp;
			if (!histogramOp.isPercentCalc()) {

				// The metric picks time or size, and read, write or total; for example,
				// IO_READ_TIME with indices [2, 3] compares each histogram's summed read time over
				// buckets 2 and 3.
				switch (metrics) {
				case IO_READ_TIME:
					return compareDoubles(
							object1.calcSumTimeReadList(indexList),
							object2.calcSumTimeReadList(indexList));

				case IO_WRITE_TIME:
					return compareDoubles(
							object1.calcSumTimeWriteList(indexList),
							object2.calcSumTimeWriteList(indexList));

				case IO_TOTAL_TIME:
					return compareDoubles(
							object1.calcSumTimeTotalList(indexList),
							object2.calcSumTimeTotalList(indexList));

				case IO_READ_SIZE:
					return compareDoubles(
							object1.calcSumSizeReadList(indexList),
							object2.calcSumSizeReadList(indexList));

				case IO_WRITE_SIZE:
					return compareDoubles(
							object1.calcSumSizeWriteList(indexList),
							object2.calcSumSizeWriteList(indexList));

				case IO_TOTAL_SIZE:
					return compareDoubles(
							object1.calcSumSizeTotalList(indexList),
							object2.calcSumSizeTotalList(indexList));
				}

			} else {
				switch (metrics) {
				case IO_READ_TIME:
					return compareDoubles(
							object1.calcSumTimeReadPercentList(indexList),
							object2.calcSumTimeReadPercentList(indexList));

				case IO_WRITE_TIME:
					return compareDoubles(
							object1.calcSumTimeWritePercentList(indexList),
							object2.calcSumTimeWritePercentList(indexList));

				case IO_TOTAL_TIME:
					return compareDoubles(
							object1.calcSumTimeTotalPercentList(indexList),
							object2.calcSumTimeTotalPercentList(indexList));

				case IO_READ_SIZE:
					return compareDoubles(
							object1.calcSumSizeReadPercentList(indexList),
							object2.calcSumSizeReadPercentList(indexList));

				case IO_WRITE_SIZE:
					return compareDoubles(
							object1.calcSumSizeWritePercentList(indexList),
							object2.calcSumSizeWritePercentList(indexList));

				case IO_TOTAL_SIZE:
					return compareDoubles(
							object1.calcSumSizeTotalPercentList(indexList),
							object2.calcSumSizeTotalPercentList(indexList));
				}

			}

		}

		// Reached only when the metric matches none of the six cases in the chosen switch; such
		// histograms compare as equal.
		return 0;
	}

}
