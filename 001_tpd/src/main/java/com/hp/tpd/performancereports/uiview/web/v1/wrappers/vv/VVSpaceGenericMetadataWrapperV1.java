package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.vv.VVSpaceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

/**
 * This class represents wrapper for virtual volume generic metadata.
 *
 */



public class VVSpaceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements VVSpaceGenericMetadataV1 {
}
