/*
 * Metadata wrapper for remote-copy links that adds no members; it takes all state and behavior
 * from the generic metadata wrapper and only adds the remote-copy links metadata interface.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyLinksGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

public class RCopyLinksGenericMetadataWrapperv1 extends GenericMetadataWrapperV1 implements RCopyLinksGenericMetadataV1 {
}
