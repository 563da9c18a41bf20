/*
 * Gates adaptive flash cache features on the storage array's version and rewrites metric metadata
 * for the compare-by view. The two version checks use different thresholds, one for the feature
 * and a higher one for compare-by. updateIsHiddenInCompareBy builds a new list in which only the
 * CMP_QUEUE and FMP_QUEUE metrics get the flag set.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.NodeLocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeLocalizedMetadataWrapperV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.util.ArrayList;
import java.util.List;

public class AdaptiveFlashCacheUtils {

	/**
	 * The argument is cast to TPDStorageArray, so it must be one and must have a version; a
	 * version equal to the threshold counts as supported.
	 */
	public static boolean isAdaptiveFlashCacheSupportedVersion(
			TPDBaseObject tpdStorageArray) {

		if (((TPDStorageArray) tpdStorageArray).getVersion().greaterThanEquals(
				TPDCalculateUtil.makeTpdVersion("3.2.1.20")))
			return true;
		return false;
	}

	/**
	 * A null array or a null version yields false instead of throwing.
	 */
	public static boolean isAdaptiveFlashCacheCompareBySupportedVersion(TPDStorageArray tpdStorageArray) {

		if (tpdStorageArray!=null && tpdStorageArray.getVersion() != null && tpdStorageArray
				.getVersion().greaterThanEquals(
						TPDCalculateUtil.makeTpdVersion("3.2.2.180")))
			return true;
		return false;
	}

	public static List<LocalizedMetadataV1> updateIsHiddenInCompareBy(
			List<LocalizedMetadataV1> localisedMetrics) {

		List<LocalizedMetadataV1> returnList = new ArrayList<LocalizedMetadataV1>();
		for (LocalizedMetadataV1 viewMetric : localisedMetrics) {

			// valueOf throws IllegalArgumentException for a key that is not an
			// AdaptiveFlashCacheMetrics constant, so every input key must name one.
			AdaptiveFlashCacheMetrics metric = AdaptiveFlashCacheMetrics
					.valueOf(viewMetric.getKey());
			NodeLocalizedMetadataV1 newViewMetric = null;
			if (metric.equals(AdaptiveFlashCacheMetrics.CMP_QUEUE)
					|| metric.equals(AdaptiveFlashCacheMetrics.FMP_QUEUE)) {
				newViewMetric = new NodeLocalizedMetadataWrapperV1(
						viewMetric.getKey(), viewMetric.getLocalizedText(),true);
			} 
			else 
			{
				newViewMetric = new NodeLocalizedMetadataWrapperV1(
						viewMetric.getKey(), viewMetric.getLocalizedText(),false);
			}
			returnList.add(newViewMetric);
		}
		return returnList;
	}
}
