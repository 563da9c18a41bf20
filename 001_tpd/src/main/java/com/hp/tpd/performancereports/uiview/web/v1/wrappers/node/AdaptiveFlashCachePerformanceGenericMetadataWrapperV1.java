/*
 * Generic metadata for adaptive flash cache performance that passes every metric-category list
 * through AdaptiveFlashCacheUtils.updateIsHiddenInCompareBy before the base class stores it, so
 * the change happens on the way in, not on read.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.logic.tpd.utils.AdaptiveFlashCacheUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.node.AdaptiveFlashCachePerformanceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

import java.util.List;

public class AdaptiveFlashCachePerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1
        implements AdaptiveFlashCachePerformanceGenericMetadataV1 {

    @Override
    public void setAvailableMetricCategories(List<LocalizedMetadataV1> localisedMetrcs) {
        // Both setters use the same utility, so available and selected categories get the same
        // treatment; whatever the utility returns is what gets stored.
        super.setAvailableMetricCategories(AdaptiveFlashCacheUtils.updateIsHiddenInCompareBy(localisedMetrcs));
    }

    @Override
    public void setSelectedMetricCategories(List<LocalizedMetadataV1> localisedMetrcs) {
        super.setSelectedMetricCategories(AdaptiveFlashCacheUtils.updateIsHiddenInCompareBy(localisedMetrcs));
    }

}
