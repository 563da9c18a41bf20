package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

/**
 * Represents the generic meta data attributes for Physical Disk Performance
 * report options
 */
public interface PDPerformanceGenericMetadataV1 extends GenericMetadataV1 {
}
