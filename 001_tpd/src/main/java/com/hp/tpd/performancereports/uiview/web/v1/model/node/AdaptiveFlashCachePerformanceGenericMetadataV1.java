package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

/**
 * Represents the generic meta data attributes for Adaptive Flash Cache view
 *
 */
public interface AdaptiveFlashCachePerformanceGenericMetadataV1 extends GenericMetadataV1 {
}
