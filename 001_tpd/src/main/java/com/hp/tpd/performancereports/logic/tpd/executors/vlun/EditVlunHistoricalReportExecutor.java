/*
 * Applies an edit request to a stored VLUN historical report template through the edit executor's
 * at-time default and object selection hooks. Selection works the same way as in the VLUN create
 * executor: the request's lists and the compare-with flag go through
 * ExecutorUtils.updateVlunObjectSelection, and the result is copied onto the template field by
 * field. The builder's updated flag becomes the hook's return value.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.vlun;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNObjectSelectionCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunReportTemplateCreateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;

import java.net.URI;

// Executor class for VLUN edit historical report request
public class EditVlunHistoricalReportExecutor extends
		EditHistoricalReportExecutor {

	public EditVlunHistoricalReportExecutor(URI reqBaseURI,
			String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper,
			TPDPerformanceReportTemplate report) throws BaseException {
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}

	@Override
	protected void updateDefaultAtTimeProperties(
			PerformanceReportCategory reportCategory) {
		ExecutorUtils.updateDefaultVlunHistoricalAtTimeProperties(
				reportCategory, super.report);
	}

	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		// This stays false when the request has no selection option, so the caller sees no change
		// and the stored selection is left as it was.
		Boolean isObjectSelectionUpdated = false;
		// Update VLUN Object Selection properties
		VlunReportTemplateCreateDataWrapperV1 vlunCreateWrapper = (VlunReportTemplateCreateDataWrapperV1) this.updateWrapper;
		TPDVlunReportTemplate vlunReport = (TPDVlunReportTemplate) report;

		// The flag is read before the null check below, so it is computed even when it goes
		// unused.
		boolean isCompareWithSystemEnabled = TemplateUtils
				.getCompareWithSystemEnabled(this.updateWrapper
						.getCompareWithOption());

		String selectedObjectSelection = vlunCreateWrapper
				.getSelectedObjectSelectionOption();

		// A null option means the request leaves the selection alone. This is the same outcome as
		// the other edit executors, which return early for that case.
		if (selectedObjectSelection != null) {
			VLUNObjectSelectionCreateV1 vlunObjectSelectionCreate = ExecutorUtils
					.updateVlunObjectSelection(selectedObjectSelection,
							vlunCreateWrapper.getSelectedUIDs(),
							vlunCreateWrapper.getHosts(),
							vlunCreateWrapper.getVvSets(),
							vlunCreateWrapper.getHostSets(),
							vlunCreateWrapper.getPorts(),
							vlunCreateWrapper.getVolumes(),
							vlunCreateWrapper.getVmNames(),
							vlunCreateWrapper.getVmHosts(),
							vlunCreateWrapper.getVvolSC(),
							isCompareWithSystemEnabled);

			// Each setter overwrites the stored field with the builder's value, and the count
			// field takes the builder's selection option as it stands.
			vlunReport.setNumberOfObjectsSelected(vlunObjectSelectionCreate
					.getObjectSelectionOption());
			vlunReport.setHosts(vlunObjectSelectionCreate.getHosts());
			vlunReport.setLunIds(vlunObjectSelectionCreate.getLunIds());
			vlunReport.setVolumes(vlunObjectSelectionCreate.getVolumes());
			vlunReport.setVolumeSets(vlunObjectSelectionCreate.getVvSets());
			vlunReport.setHostSets(vlunObjectSelectionCreate.getHostSets());
			vlunReport.setPorts(vlunObjectSelectionCreate.getPorts());
			vlunReport.setVmNames(vlunObjectSelectionCreate.getVmNames());
			vlunReport.setVmHosts(vlunObjectSelectionCreate.getVmHosts());
			vlunReport.setVvolSCs(vlunObjectSelectionCreate.getVvolSCs());

			// The return value follows the builder's own change detection, not a comparison of the
			// old and new values written by the setters above.
			isObjectSelectionUpdated = vlunObjectSelectionCreate.getUpdated();
		}

		return isObjectSelectionUpdated;
	}
}
