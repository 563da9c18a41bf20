/*
 * Template data for adaptive flash cache that applies
 * AdaptiveFlashCacheUtils.updateIsHiddenInCompareBy to the metric-category lists whenever they are
 * read, rather than when they are set.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.logic.tpd.utils.AdaptiveFlashCacheUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;

import java.util.List;

public class AdaptiveFlashCacheStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1 {

    @Override
    public List<LocalizedMetadataV1> getAvailableMetricCategories() {
        // Runs on every call, so each read sends the base list through the utility again.
        return AdaptiveFlashCacheUtils.updateIsHiddenInCompareBy(super.getAvailableMetricCategories());
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedMetricCategories() {
        return AdaptiveFlashCacheUtils.updateIsHiddenInCompareBy(super.getSelectedMetricCategories());
    }

}
