/*
 * Applies an edit request to a stored system space historical report template through two hooks of
 * the edit historical executor. The hooks cover category-based at-time defaults and object
 * selection, both delegated to ExecutorUtils with the same helpers the create executor uses.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.sysspace;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace.SysSpaceReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;

import java.net.URI;

// Executor class for System Space edit historical report request
public class EditSysSpaceHistoricalReportExecutor extends
		EditHistoricalReportExecutor {

	public EditSysSpaceHistoricalReportExecutor(URI reqBaseURI,
			String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper,
			TPDPerformanceReportTemplate report) throws BaseException {
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}

	@Override
	protected void updateDefaultAtTimeProperties(
			PerformanceReportCategory reportCategory) {
		ExecutorUtils.updateDefaultSysSpaceHistoricalAtTimeProperties(
				reportCategory, super.report);
	}

	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		// When the option is null, the stored selection and count stay unchanged.
		if (updateWrapper.getSelectedObjectSelectionOption() == null) {
			return false;
		}
		/*
		 * Update SysSpace Object Selection properties and return true if any
		 * properties are updated
		 */
		return ExecutorUtils.updateSysSpaceHistoricalObjectSelection(
				(SysSpaceReportTemplateCreateWrapperV1) this.updateWrapper,
				(TPDSysSpaceReportTemplate) super.report, super.array);
	}
}
