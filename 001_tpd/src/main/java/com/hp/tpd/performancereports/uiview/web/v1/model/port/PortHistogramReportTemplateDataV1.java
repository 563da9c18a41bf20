package com.hp.tpd.performancereports.uiview.web.v1.model.port;

/**
 * UIView specific definition. Version specific.
 * 
 */
public interface PortHistogramReportTemplateDataV1 {
}
