/*
 * Marker type for VV space metadata; it adds no members to GenericMetadataV1.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

public interface VVSpaceGenericMetadataV1 extends GenericMetadataV1  {

}
