package com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.cpg.CpgSpaceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

/**
 * Implementation for CpgSpaceGenericMetadata
 */
public class CpgSpaceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements CpgSpaceGenericMetadataV1 {

}
