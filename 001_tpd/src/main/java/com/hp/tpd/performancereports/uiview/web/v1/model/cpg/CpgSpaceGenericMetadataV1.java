/*
 * Adds no members to GenericMetadataV1 and only gives that contract a CPG-specific type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;

public interface CpgSpaceGenericMetadataV1
        extends GenericMetadataV1 {

}
