/*
 * Declares no methods and extends no other interface.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

public interface VlunHistogramReportTemplateDataV1
{
    //Marker interface
}
