package com.hp.tpd.performancereports.uiview.web.v1.model.pd;

/**
 * API for the Physical Disk Data histogram report.
 */
public interface PDHistogramReportTemplateDataV1 {
}
