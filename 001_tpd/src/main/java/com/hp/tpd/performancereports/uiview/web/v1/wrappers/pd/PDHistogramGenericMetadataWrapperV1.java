package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDHistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramGenericMetadataWrapperV1;

/**
 * Contains generic metadata for histogram reports.
 *
 *
 */
public class PDHistogramGenericMetadataWrapperV1 extends
		HistogramGenericMetadataWrapperV1 implements
		PDHistogramGenericMetadataV1 {
}
