/*
 * Applies an edit request to an existing historical FS Mem report template by supplying the FS Mem
 * hooks of the generic edit executor. It calls the same ExecutorUtils helpers as the FS Mem create
 * executor for at-time defaults and object selection. The object selection hook returns false when
 * the request carries no selection option, and otherwise returns the helper's Boolean.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsmem;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsmem.FsMemReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

/**
 * FS Mem Edit Report Executor
 */
public class EditFsMemHistoricalReportExecutor extends EditHistoricalReportExecutor {	

	/**
	 * C'tor
	 * @param reqBaseURI
	 * @param sessionToken
	 * @param updateWrapper
	 * @param report
	 * @throws BaseException
	 */
	public EditFsMemHistoricalReportExecutor(URI reqBaseURI, String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
		// The caller passes the stored report instead of a system WWN and component instance, and
		// all four arguments go to the base class unchanged.
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}
	
	@Override
	protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
		// This uses the same defaults helper as creation, so editing a report's category gives the
		// same at-time values a new report of that category would get.
		ExecutorUtils.updateDefaultFsMemAtTimeProperties(reportCategory, super.report);
	}
	
	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		// When the option is null, the stored selection and count stay unchanged.
		if (updateWrapper.getSelectedObjectSelectionOption() == null) {
			return false;
		}
		// The casts require an FS Mem wrapper and a TPDFsReportTemplate, and a mismatch throws
		// ClassCastException. The helper's Boolean is passed straight back to the caller.
		return ExecutorUtils.updateFsMemHistoricalObjectSelection((FsMemReportTemplateCreateWrapperV1) super.updateWrapper, 
															(TPDFsReportTemplate) super.report, 
															super.reqBaseURI, 
															super.getSessionToken(),
															super.array);
	}
}
