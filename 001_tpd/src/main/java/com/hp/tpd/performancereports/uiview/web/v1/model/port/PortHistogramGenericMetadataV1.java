package com.hp.tpd.performancereports.uiview.web.v1.model.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;

/**
 * UIView specific definition. Version specific. Uses the {@link HistogramGenericMetadataV1} as a
 * base.
 * 
 */
public interface PortHistogramGenericMetadataV1 extends HistogramGenericMetadataV1 {
}
