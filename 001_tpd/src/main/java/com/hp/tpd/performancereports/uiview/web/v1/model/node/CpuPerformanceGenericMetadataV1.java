package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

/**
 * Represents the generic meta data attributes for CPU Performance
 *
 */
public interface CpuPerformanceGenericMetadataV1 extends GenericMetadataV1 {

}
