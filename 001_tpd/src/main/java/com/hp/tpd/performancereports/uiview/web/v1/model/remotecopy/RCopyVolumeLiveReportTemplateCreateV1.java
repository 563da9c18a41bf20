package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.RCopyVolumeReportTemplateCreateV1;

/**
 * UIView specific definition. Version specific. Uses the
 * {@link RCopyVolumeReportTemplateCreateV1} and {@link LiveReportTemplateCreateV1} as a base.
 * 
 */
public interface RCopyVolumeLiveReportTemplateCreateV1 extends RCopyVolumeReportTemplateCreateV1, LiveReportTemplateCreateV1 {

}
