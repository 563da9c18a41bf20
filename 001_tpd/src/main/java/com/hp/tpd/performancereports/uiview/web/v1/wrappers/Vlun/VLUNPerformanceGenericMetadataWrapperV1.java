/*
 * Binds the generic metadata base class to the VLUN performance metadata interface, with no fields
 * or logic added.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VLUNPerformanceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

public class VLUNPerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements VLUNPerformanceGenericMetadataV1 {

}
