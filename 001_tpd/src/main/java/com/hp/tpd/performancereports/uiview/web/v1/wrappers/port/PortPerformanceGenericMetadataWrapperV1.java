/*
 * Adds no members; it joins the generic metadata base class to the port performance metadata
 * interface.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortPerformanceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

public class PortPerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements
		PortPerformanceGenericMetadataV1 {

}
