/*
 * Adds no members; it joins the histogram generic metadata base class to the port histogram
 * metadata interface.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortHistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramGenericMetadataWrapperV1;

public class PortHistogramGenericMetadataWrapperV1 extends
		HistogramGenericMetadataWrapperV1 implements
		PortHistogramGenericMetadataV1 {

}
