/*
 * Two view-layer operations serve exported reports: one starts an export from JSON action
 * parameters and the other returns report path data for a task id and file name.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;

import javax.ws.rs.core.UriInfo;

public interface ExportReportViewLogic extends LogicModule {
    /**
     * The result is an ApplicationTaskResponse rather than the report data itself.
     */
    ApplicationTaskResponse createExportReport(UriInfo requestUriInfo, String intercommUsername, String expiresInMinutes,
            String resourceType, JsonActionParameters<ExportReportCreateV1> params) throws BaseException;

    ExportReportDataV1 getExportReportPath(UriInfo requestUriInfo, String resourceType, String taskId, String filename) throws BaseException;

}
