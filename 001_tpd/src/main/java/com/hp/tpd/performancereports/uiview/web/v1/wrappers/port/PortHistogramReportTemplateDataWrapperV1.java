/*
 * Implements the port histogram template data interface with no state or methods of its own.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortHistogramReportTemplateDataV1;

public class PortHistogramReportTemplateDataWrapperV1 implements
		PortHistogramReportTemplateDataV1 {

}
