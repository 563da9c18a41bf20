/*
 * Applies an edit request to a stored remote copy volume historical report template by overriding
 * three hooks of the edit historical executor. Chart options are updated in two passes: the base
 * class handles the shared options and ExecutorUtils handles the remote-copy-volume ones. If
 * either pass changes something, the report counts as changed. Object selection is rebuilt from
 * the request's targets, modes, groups, volume sets and selected UIDs, then copied onto the
 * template field by field. The inherited updateWrapper and report fields are cast to their remote
 * copy volume types, so the executor must be built with those subtypes or a ClassCastException
 * follows.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.remotecopy;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyVolumeReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;

//Executor class for RCopy Volume edit historical report request
public class EditRCopyVolumeHistoricalReportExecutor extends
		EditHistoricalReportExecutor {

	public EditRCopyVolumeHistoricalReportExecutor(URI reqBaseURI,
			String sessionToken, ReportTemplateCreateWrapperV1 updateWrapper,
			TPDPerformanceReportTemplate report) throws BaseException {
		super(reqBaseURI, sessionToken, updateWrapper, report);
	}

	@Override
	protected Boolean updateReportChartOptions() throws BaseException {
		Boolean changed = false;
		/*
		 * set the common chart options properties from payload
		 */
		Boolean commonChartOptionChanged = super.updateReportChartOptions();

		/*
		 * set the rc volume specific chart options properties from payload
		 */
		Boolean rcVVChartOptionChanged = ExecutorUtils
				.updateHistoricalRCopyVolumeSpecificReportChartOptions(
						((RemoteCopyVolumeReportTemplateCreateWrapperV1) this.updateWrapper),
						((TPDRemoteCopyReportTemplate) this.report));

		// Both passes above have already run by this point, so each applies its updates even when
		// the other changed something. For example, false from the base pass and true from the
		// specific pass yields true.
		if (commonChartOptionChanged || rcVVChartOptionChanged) {
			changed = true;
		}
		return changed;
	}

	@Override
	protected void updateDefaultAtTimeProperties(
			PerformanceReportCategory reportCategory) {
		// The report is cast here, so it must be a TPDRemoteCopyReportTemplate for the
		// category-based defaults to be applied.
		ExecutorUtils.updateDefaultRemoteCopyVolumeHistoricalAtTimeProperties(
				reportCategory, (TPDRemoteCopyReportTemplate) report);
	}

	@Override
	protected Boolean updateObjectSelection() throws BaseException {
		// When the option is null, the stored selection and count stay unchanged.
		if (updateWrapper.getSelectedObjectSelectionOption() == null) {
			return false;
		}
		RemoteCopyVolumeReportTemplateCreateWrapperV1 rcvvCreateWrapper = (RemoteCopyVolumeReportTemplateCreateWrapperV1) updateWrapper;
		TPDRemoteCopyReportTemplate rcvvReport = (TPDRemoteCopyReportTemplate) report;

		// The compare-with option from the request is turned into a flag, which the selection
		// builder receives along with the request's lists.
		boolean isCompareWithSystemEnabled = TemplateUtils
				.getCompareWithSystemEnabled(updateWrapper
						.getCompareWithOption());
		// Update RC Volume Object Selection properties
		RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate = ExecutorUtils
				.updateRCopyVolumeObjectSelection(
						rcvvCreateWrapper.getSelectedObjectSelectionOption(),
						rcvvCreateWrapper.getSelectedUIDs(),
						rcvvCreateWrapper.getRcTargets(),
						rcvvCreateWrapper.getRCModes(),
						rcvvCreateWrapper.getRCGroups(),
						rcvvCreateWrapper.getVvSets(),
						isCompareWithSystemEnabled);

		// The builder's result is the only source for every selection field, and each setter
		// overwrites the stored value. The count field takes the builder's selection option as it
		// stands.
		rcvvReport.setNumberOfObjectsSelected(rcvvObjectSelectionCreate
				.getObjectSelectionOption());
		rcvvReport.setTargets(rcvvObjectSelectionCreate.getTargets());
		rcvvReport.setGroups(rcvvObjectSelectionCreate.getGroups());
		rcvvReport.setVolumes(rcvvObjectSelectionCreate.getVolumes());
		rcvvReport.setModes(rcvvObjectSelectionCreate.getModes());
		rcvvReport.setVolumeSets(rcvvObjectSelectionCreate.getVvSets());

		// This reports whether the builder detected a change, not whether the setters above
		// altered any stored value.
		return rcvvObjectSelectionCreate.getUpdated();
	}
}
