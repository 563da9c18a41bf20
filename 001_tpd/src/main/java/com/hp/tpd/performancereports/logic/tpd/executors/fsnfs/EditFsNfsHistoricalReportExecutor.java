/*
 * Applies an edit request to an existing historical FS NFS report template by supplying the NFS
 * hooks of the generic edit executor. It uses the same helpers as the NFS create executor. The
 * object selection hook returns false when no selection option is sent, and otherwise returns the
 * helper's Boolean.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsnfs;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

/**
 * FS NFS Edit Report Executor
 */
public class EditFsNfsHistoricalReportExecutor extends EditHistoricalReportExecutor {

	public EditFsNfsHistoricalReportExecutor(URI reqBaseURI, String sessionToken, 
			ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
		// The existing report comes from the caller, and all arguments go unchanged to the base
		// class.
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}

	@Override
	protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
		// This is the same defaults helper the NFS create path uses.
		ExecutorUtils.updateDefaultFsNfsAtTimeProperties(reportCategory, super.report);
	}

	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		// When the option is null, the stored selection and count stay unchanged.
		if (updateWrapper.getSelectedObjectSelectionOption() == null) {
			return false;
		}
		// The casts require an FsReportTemplateCreateWrapperV1 and a TPDFsReportTemplate, and a
		// mismatch throws ClassCastException. The helper's Boolean goes back to the caller
		// unchanged.
		return ExecutorUtils.updateFsHistoricalObjectSelection((FsReportTemplateCreateWrapperV1) super.updateWrapper,
				(TPDFsReportTemplate) super.report,
				super.reqBaseURI, 
				super.getSessionToken(),
				super.array);
	}
}
