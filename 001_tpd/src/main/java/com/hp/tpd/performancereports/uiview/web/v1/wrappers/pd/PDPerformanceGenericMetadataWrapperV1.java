package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDPerformanceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

/**
 * Contains generic metadata for physical disk performance reports.
 *
 *
 */
public class PDPerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements PDPerformanceGenericMetadataV1 {
}
