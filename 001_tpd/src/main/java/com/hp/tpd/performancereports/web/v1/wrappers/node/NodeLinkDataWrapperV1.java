/*
 * Adds no fields or methods; it binds NodeLinkDataV1 to the state and behavior of
 * BasePerformanceDataWrapperV1.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.node.NodeLinkDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;

public class NodeLinkDataWrapperV1 extends BasePerformanceDataWrapperV1
        implements NodeLinkDataV1 { }
