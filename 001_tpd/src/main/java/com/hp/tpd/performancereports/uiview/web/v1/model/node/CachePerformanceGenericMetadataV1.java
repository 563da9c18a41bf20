/*
 * Declares no members, so it is GenericMetadataV1 under a distinct type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

public interface CachePerformanceGenericMetadataV1 extends GenericMetadataV1 {

}
