/*
 * Cache performance metadata type that adds no state or behaviour; it only binds the base generic
 * metadata wrapper to its interface.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.node.CachePerformanceGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

public class CachePerformanceGenericMetadataWrapperV1 extends GenericMetadataWrapperV1
        implements CachePerformanceGenericMetadataV1 {

}
