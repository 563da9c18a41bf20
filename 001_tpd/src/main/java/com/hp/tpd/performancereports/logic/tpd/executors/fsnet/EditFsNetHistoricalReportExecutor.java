/*
 * Applies an edit request to an existing historical FS Net report template by supplying the FS Net
 * hooks of the generic edit executor. It shares its helpers with the FS Net create executor. The
 * object selection hook returns false when the request has no selection option, and otherwise
 * returns whatever updateFsHistoricalObjectSelection returns.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.fsnet;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsNetReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

/**
 * FS Net Edit Report Executor
 */
public class EditFsNetHistoricalReportExecutor extends EditHistoricalReportExecutor {	

	/**
	 * C'tor
	 * @param reqBaseURI
	 * @param sessionToken
	 * @param updateWrapper
	 * @param report
	 * @throws BaseException
	 */
	public EditFsNetHistoricalReportExecutor(URI reqBaseURI, String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
		// The report being edited comes from the caller instead of being created, and all
		// arguments go unchanged to the base class.
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}
	
	@Override
	protected void updateDefaultAtTimeProperties(PerformanceReportCategory reportCategory) {
		// This is the same defaults helper the create path calls for FS Net.
		ExecutorUtils.updateDefaultFsNetAtTimeProperties(reportCategory, super.report);
	}
	
	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		// When the option is null, the stored selection and count stay unchanged.
		if (updateWrapper.getSelectedObjectSelectionOption() == null) {
			return false;
		}
		// The wrapper must be an FsNetReportTemplateCreateWrapperV1 and the report a
		// TPDFsNetReportTemplate, or the casts throw ClassCastException. The Boolean result is
		// returned as is.
		return ExecutorUtils.updateFsHistoricalObjectSelection((FsNetReportTemplateCreateWrapperV1) super.updateWrapper, 
				(TPDFsNetReportTemplate) super.report, 
				super.reqBaseURI, 
				super.getSessionToken(),
				super.array);
	}
}
