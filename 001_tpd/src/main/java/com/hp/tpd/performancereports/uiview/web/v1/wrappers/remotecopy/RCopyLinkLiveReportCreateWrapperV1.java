/*
 * Request body for creating a live remote-copy link report. It adds one remote-copy targets string
 * to the live report template fields and exposes it through the remote-copy template interface,
 * stored exactly as given.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.RemoteCopyReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;

public class RCopyLinkLiveReportCreateWrapperV1 extends LiveReportTemplateCreateWrapperV1
        implements RemoteCopyReportTemplateCreateV1, LiveReportTemplateCreateV1 {

    private String rcTargets;

    @Override
    public String getRcTargets() {
        return rcTargets;
    }

    @Override
    public void setRcTargets(final String rcTargets) {
        this.rcTargets = rcTargets;
    }

}
