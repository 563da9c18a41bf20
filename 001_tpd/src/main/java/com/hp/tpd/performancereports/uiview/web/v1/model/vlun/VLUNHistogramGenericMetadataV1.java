/*
 * Declares no members of its own; it gives the shared histogram generic metadata shape a
 * VLUN-specific type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramGenericMetadataV1;

public interface VLUNHistogramGenericMetadataV1 extends HistogramGenericMetadataV1
{
}
