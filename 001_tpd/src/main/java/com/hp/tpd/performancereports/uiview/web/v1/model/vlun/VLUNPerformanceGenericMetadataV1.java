/*
 * Adds nothing to GenericMetadataV1; it only gives VLUN performance metadata its own type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

public interface VLUNPerformanceGenericMetadataV1 extends GenericMetadataV1
{
}
