/*
 * Has no members of its own; it lets the inherited generic metadata behavior serve as the QoS
 * generic metadata type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.uiview.web.v1.model.qos.QoSPerformanceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

public class QoSPerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements
		QoSPerformanceGenericMetadataV1 {
	
}
