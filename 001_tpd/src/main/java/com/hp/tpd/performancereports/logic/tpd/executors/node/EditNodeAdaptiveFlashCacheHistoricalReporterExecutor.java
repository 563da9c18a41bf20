/*
 * Edits an existing node adaptive flash cache historical report template by copying the node
 * selection from the request wrapper onto the stored report. The inherited edit flow holds the
 * request base URI, session token, update wrapper and report, and calls two hooks defined here.
 * The first resets the at-time defaults for the report category through ExecutorUtils. The second
 * rebuilds the node selection and tells the caller whether it changed.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.node;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;

/**
 * This class performs that task of editing a Node Adaptive Flash Cache Historical Report.
 * 
 */
public class EditNodeAdaptiveFlashCacheHistoricalReporterExecutor extends EditHistoricalReportExecutor {

	/**
	 * Only forwards its arguments to the base edit executor, which keeps the wrapper and report as
	 * the inherited fields that both hooks read.
	 */
	public EditNodeAdaptiveFlashCacheHistoricalReporterExecutor(URI reqBaseURI, String sessionToken,
			ReportTemplateCreateWrapperV1 updateWrapper, TPDPerformanceReportTemplate report) throws BaseException {
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}

	/**
	 * Updates some default properties for the report based on report category
	 */
	@Override
	protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
		ExecutorUtils.updateDefaultNodeAdaptiveFlashCacheHistoricalAtTimeProperties(reportCategory, report);
	}

	/**
	 * Returns false and leaves the report untouched when the wrapper has no selection option.
	 * Otherwise ExecutorUtils builds the selection from the option, selected UIDs, node list,
	 * inherited array and compare-with-system flag, and the method returns that result's updated
	 * flag. Both casts throw ClassCastException if the wrapper or report is not the node-specific
	 * type.
	 */
	@Override
	protected Boolean updateObjectSelection() throws BaseException {

		final NodeReportTemplateCreateDataWrapperV1 nodeCreateWrapper = (NodeReportTemplateCreateDataWrapperV1) updateWrapper;
		TPDNodeReportTemplate nodeReport = (TPDNodeReportTemplate) report;
		if (nodeCreateWrapper.getSelectedObjectSelectionOption() == null) {
			return false;
		}
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(updateWrapper.getCompareWithOption());
		final NodeObjectSelectionCreateV1 nodeObjectSelectionCreate = ExecutorUtils.updateNodeObjectSelection(
				nodeCreateWrapper.getSelectedObjectSelectionOption(), nodeCreateWrapper.getSelectedUIDs(), nodeCreateWrapper.getNode(),
				array, isCompareWithSystemEnabled);

		// Both values come from the ExecutorUtils result, not straight from the wrapper, so the
		// stored report holds what was computed.
		nodeReport.setNumberOfObjectsSelected(nodeObjectSelectionCreate.getObjectSelectionOption());
		nodeReport.setNodes(nodeObjectSelectionCreate.getNode());
		return nodeObjectSelectionCreate.getUpdated();
	}
}
