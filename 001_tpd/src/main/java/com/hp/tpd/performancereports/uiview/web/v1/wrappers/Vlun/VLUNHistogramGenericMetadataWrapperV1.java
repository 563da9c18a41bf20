/*
 * Binds the histogram metadata base class to the VLUN histogram metadata interface, adding no
 * fields or behavior.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VLUNHistogramGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramGenericMetadataWrapperV1;

public class VLUNHistogramGenericMetadataWrapperV1 extends HistogramGenericMetadataWrapperV1 implements VLUNHistogramGenericMetadataV1 {

}
