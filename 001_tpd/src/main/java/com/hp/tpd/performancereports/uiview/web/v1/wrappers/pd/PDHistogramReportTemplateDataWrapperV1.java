package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDHistogramReportTemplateDataV1;

/**
 * Contains data and filter reports for creating a physical disk histogram.
 *
 *
 */
public class PDHistogramReportTemplateDataWrapperV1 implements
		PDHistogramReportTemplateDataV1 {

}
