/*
 * Edits an existing node CPU historical report template. It plugs two hooks into the base edit
 * executor: category-specific at-time defaults set through ExecutorUtils, and an update of the
 * node object selection. The selection step reads the option, UIDs and nodes from the node-typed
 * update wrapper. It combines them with the inherited array and the compare-with-system flag, and
 * writes the result onto the node report.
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
 * This class performs that task of editing a Node Cpu Historical Report.
 * 
 *
 */
public class EditNodeCpuHistoricalReportExecutor extends EditHistoricalReportExecutor {

	/**
	 * Constructor
	 * 
	 * @param reqBaseURI - Base URI
	 * @param sessionToken - session token
	 * @param updateWrapper - Updated report information.
	 * @param report - report
	 */
	public EditNodeCpuHistoricalReportExecutor(URI reqBaseURI, String sessionToken,
			final ReportTemplateCreateWrapperV1 updateWrapper,
			final TPDPerformanceReportTemplate report) throws BaseException {
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}

	/**
	 * Updates some default properties for the report based on report category
	 */
	@Override
	protected void updateDefaultAtTimeProperties(final PerformanceReportCategory reportCategory) {
		ExecutorUtils.updateDefaultNodeCpuHistoricalAtTimeProperties(reportCategory, report);
	}

	/**
	 * Yields false when the wrapper carries no selection option. Otherwise it yields the updated
	 * flag computed by ExecutorUtils. The report is changed only in the second case.
	 */
	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		Boolean isObjectSelectionUpdated = false;
		// Left unassigned on purpose. It is only set and read inside the non-null branch, so the
		// compiler's definite-assignment rule is met.
		NodeObjectSelectionCreateV1 nodeObjectSelectionCreate;
		NodeReportTemplateCreateDataWrapperV1 nodeCreateWrapper = (NodeReportTemplateCreateDataWrapperV1) updateWrapper;
		boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(updateWrapper.getCompareWithOption());
		// Cast once up front. A report of a different template type throws ClassCastException even
		// when no selection option was sent.
		final TPDNodeReportTemplate nodeReport = (TPDNodeReportTemplate) report;
		String selectedObjectSelectionOption = nodeCreateWrapper.getSelectedObjectSelectionOption();
		if (selectedObjectSelectionOption != null) {
			nodeObjectSelectionCreate = ExecutorUtils.updateNodeObjectSelection(nodeCreateWrapper.getSelectedObjectSelectionOption(),
					nodeCreateWrapper.getSelectedUIDs(), nodeCreateWrapper.getNode(), array, isCompareWithSystemEnabled);
			// Number of objects selected and nodes are written as a pair from the same result,
			// keeping the report's count and node list consistent with each other.
			nodeReport.setNumberOfObjectsSelected(nodeObjectSelectionCreate.getObjectSelectionOption());
			nodeReport.setNodes(nodeObjectSelectionCreate.getNode());
			isObjectSelectionUpdated = nodeObjectSelectionCreate.getUpdated();
		}
		return isObjectSelectionUpdated;
	}
}
