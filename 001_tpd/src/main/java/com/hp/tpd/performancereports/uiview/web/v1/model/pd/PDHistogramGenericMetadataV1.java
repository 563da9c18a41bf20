package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;

/**
 * Represents the generic meta data attributes for Physical Disk Histogram
 * report options
 */
public interface PDHistogramGenericMetadataV1 extends HistogramGenericMetadataV1 {
}
