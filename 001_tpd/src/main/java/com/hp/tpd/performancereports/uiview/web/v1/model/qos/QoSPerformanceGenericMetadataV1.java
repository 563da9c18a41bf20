package com.hp.tpd.performancereports.uiview.web.v1.model.qos;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

/**
 * UIView specific definition. Version specific. Uses the {@link GenericMetadataV1} as a base.
 * 
 */
public interface QoSPerformanceGenericMetadataV1 extends GenericMetadataV1 {

}
