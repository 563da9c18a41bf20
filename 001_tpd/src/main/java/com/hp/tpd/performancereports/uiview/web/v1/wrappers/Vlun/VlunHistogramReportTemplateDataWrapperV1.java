/*
 * Empty implementation of the VLUN histogram template data interface; it holds no state.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunHistogramReportTemplateDataV1;

public class VlunHistogramReportTemplateDataWrapperV1 implements
		VlunHistogramReportTemplateDataV1 {

}
