/*
 * Rebuilds PD space metric metadata as new wrapper objects carrying display flags, one for each
 * input entry and in the same order.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDLocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDLocalizedMetadataWrapperV1;

import java.util.ArrayList;
import java.util.List;

public class PDUtils {

    /**
     * Rebuilds the given PD space metrics with their isHidden flags set;
     * CHUNKLET_USAGE gets different flags from the other metrics.
     * @param localisedMetrics
     * @return returnList
     */
    public static List<LocalizedMetadataV1> updatePDSpaceIsHidden(List<LocalizedMetadataV1> localisedMetrics) {

        List<LocalizedMetadataV1> returnList = new ArrayList<LocalizedMetadataV1>();
        // Apply the values isHidden and IsFirstMetric
        for (LocalizedMetadataV1 viewMetric : localisedMetrics) {
            // The key must exactly match a PDSpaceMetrics constant name; otherwise Enum.valueOf
            // throws IllegalArgumentException and no list is returned.
            PDSpaceMetrics metric = PDSpaceMetrics.valueOf(viewMetric.getKey());
            if (metric.equals(PDSpaceMetrics.CHUNKLET_USAGE)) {
                // CHUNKLET_USAGE gets the flags (true, false) and every other metric gets (false,
                // true). The key and localized text are copied unchanged, and the input list is
                // not modified.
                PDLocalizedMetadataV1 newViewMetric = new PDLocalizedMetadataWrapperV1(viewMetric.getKey(),
                        viewMetric.getLocalizedText(), true, false);
                returnList.add(newViewMetric);
            } else {
                PDLocalizedMetadataV1 newViewMetric = new PDLocalizedMetadataWrapperV1(viewMetric.getKey(),
                        viewMetric.getLocalizedText(), false, true);
                returnList.add(newViewMetric);
            }
        }
        return returnList;
    }
}
