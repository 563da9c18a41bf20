/*
 * Applies the edits carried by an AO report wrapper to an existing report template and tells the
 * caller whether anything changed. updateChartOptions and updateObjectSelection choose the work by
 * AOReportCategory and cast the generic wrapper and template to the space-moved or region IO
 * density subtypes. Each private helper copies one wrapper field onto the template only when the
 * wrapper value is non-null and differs, so a null wrapper field means leave as is. Their results
 * are ORed into one flag, and object selection itself is delegated to ExecutorUtils.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.AOMovesReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityReportTemplateCreateWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

public class AOExecutorUtils {

	/**
	 * Runs all seven field helpers before combining their results. Each is called on its own line,
	 * so every field is still copied after an earlier one reports a change, which an inline chain
	 * of || calls would skip by short-circuiting. Returns true if at least one field was written.
	 */
	public static Boolean updateRegionIODensityReportProperties(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report,
			final TPDStorageArray tpdStorageArray) throws BaseException {

		Boolean changed = false;
		final Boolean accessCountChanged = updateAccessCount(wrapper, report);
		final Boolean chartDetailChanged = updateChartDetail(wrapper, report);
		final Boolean withVVChanged = updateWithVV(wrapper, report);
		final Boolean cumulativeChanged = updateCumulativeOption(wrapper,
				report);
		final Boolean objectSelectionByAOChanged = updateObjectSelectionByAO(
				wrapper, report);
		final Boolean readWriteChanged = updateReadWrite(wrapper, report);
		final Boolean selectedVVObjectSelectionOptionChanged = updateVVObjectSelectionOption(
				wrapper, report);

		if (accessCountChanged || chartDetailChanged || withVVChanged
				|| cumulativeChanged || objectSelectionByAOChanged
				|| readWriteChanged || selectedVVObjectSelectionOptionChanged) {
			changed = true;
		}
		return changed;
	}

	/**
	 * The aggregate flag is the only AO-moves specific option, so the result equals
	 * updateAggregateOption's.
	 */
	public static Boolean updateAOMovesProperties(
			final AOMovesReportTemplateCreateWrapperV1 wrapper,
			final TPDAoMovesReportTemplate report) throws BaseException {
		Boolean changed = false;

		final Boolean aggregateChanged = updateAggregateOption(wrapper, report);
		if (aggregateChanged) {
			changed = true;
		}

		return changed;
	}

	/**
	 * Example: wrapper aggregate TRUE and template not aggregated, so the template is set to
	 * aggregated and true is returned; a null or equal wrapper value leaves the template untouched
	 * and returns false.
	 */
	private static Boolean updateAggregateOption(
			final AOMovesReportTemplateCreateWrapperV1 wrapper,
			final TPDAoMovesReportTemplate report) {
		Boolean changed = false;

		if (wrapper.getAggregate() != null
				&& !wrapper.getAggregate().equals(report.isAggregated())) {
			report.setAggregated(wrapper.getAggregate());
			changed = true;
		}

		return changed;
	}

	/**
	 * Follows the same rule as every helper here: the values are compared with equals, so passing
	 * the value the template already holds never counts as a change.
	 */
	@SuppressWarnings("synthetic-access")
	private static Boolean updateAccessCount(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {

		Boolean changed = false;

		if (wrapper.getAccessCount() != null
				&& !wrapper.getAccessCount().equals(report.getAccessCount())) {

			report.setAccessCount(wrapper.getAccessCount());
			changed = true;
		}
		return changed;
	}

	@SuppressWarnings("synthetic-access")
	private static Boolean updateChartDetail(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {

		Boolean changed = false;

		if (wrapper.getChartDetail() != null
				&& !wrapper.getChartDetail().equals(report.getChartDetail())) {

			report.setChartDetail(wrapper.getChartDetail());
			changed = true;
		}

		return changed;
	}

	@SuppressWarnings("synthetic-access")
	private static Boolean updateWithVV(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {

		Boolean changed = false;

		if (wrapper.getWithVV() != null
				&& !wrapper.getWithVV().equals(report.getWithVV())) {

			report.setWithVV(wrapper.getWithVV());
			changed = true;
		}

		return changed;
	}

	@SuppressWarnings("synthetic-access")
	private static Boolean updateCumulativeOption(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {

		Boolean changed = false;

		if (wrapper.getCumulative() != null
				&& !wrapper.getCumulative().equals(report.isCumulative())) {

			report.setCumulative(wrapper.getCumulative());
			changed = true;
		}

		return changed;
	}

	@SuppressWarnings("synthetic-access")
	private static Boolean updateObjectSelectionByAO(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {

		Boolean changed = false;

		if (wrapper.getObjectSelectionByAO() != null
				&& !wrapper.getObjectSelectionByAO().equals(
						report.isObjectSelectionByAO())) {

			report.setObjectSelectionByAO(wrapper.getObjectSelectionByAO());
			changed = true;
		}
		return changed;
	}

	@SuppressWarnings("synthetic-access")
	private static Boolean updateReadWrite(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {

		Boolean changed = false;

		if (wrapper.getReadWrite() != null
				&& !wrapper.getReadWrite().equals(report.getReadWrite())) {

			report.setReadWrite(wrapper.getReadWrite());
			changed = true;
		}

		return changed;
	}

	/**
	 * Returns whether any AO-specific chart option changed. The category decides which subtypes
	 * the wrapper and template must be; a mismatch throws ClassCastException, a null category
	 * throws NullPointerException at the switch, and any other category changes nothing and
	 * returns false.
	 */
	public static Boolean updateChartOptions(
			final AOReportCategory aoReportCategory,
			final ReportTemplateCreateWrapperV1 wrapper,
			final TPDPerformanceReportTemplate report,
			final TPDStorageArray tpdStorageArray) throws BaseException {

		Boolean aoSpecificPropertiesChanged = false;
		switch (aoReportCategory) {
		case SPACE_MOVED: {
			// Casts follow the category, so callers must pass an AO moves wrapper and template for
			// SPACE_MOVED.
			final TPDAoMovesReportTemplate aoMovesReport = (TPDAoMovesReportTemplate) report;
			final AOMovesReportTemplateCreateWrapperV1 aoMovesUpdateWrapper = (AOMovesReportTemplateCreateWrapperV1) wrapper;

			aoSpecificPropertiesChanged = updateAOMovesProperties(
					aoMovesUpdateWrapper, aoMovesReport);
			break;
		}
		// Both region IO density categories share one template type and the same update path.
		case REGION_IO_DENSITY:
		case CUMULATIVE_REGION_IO_DENSITY:
			final TPDRegionIODensityReportTemplate riodReport = (TPDRegionIODensityReportTemplate) report;
			final RegionIODensityReportTemplateCreateWrapperV1 riodUpdateWrapper = (RegionIODensityReportTemplateCreateWrapperV1) wrapper;

			aoSpecificPropertiesChanged = updateRegionIODensityReportProperties(
					riodUpdateWrapper, riodReport, tpdStorageArray);
			break;
		// Categories with no AO-specific chart options leave the result false.
		default:
			break;

		}
		return aoSpecificPropertiesChanged;
	}

	/**
	 * Always returns true, whatever the category. For space moved the selection goes through the
	 * AO configuration path; for region IO density the base selection is applied first, then the
	 * VV selection is applied or cleared depending on the effective withVV value.
	 */
	public static Boolean updateObjectSelection(
			final AOReportCategory aoReportCategory,
			final ReportTemplateCreateWrapperV1 wrapper,
			final TPDPerformanceReportTemplate report,
			final TPDStorageArray tpdStorageArray) throws BaseException {
		switch (aoReportCategory) {
		case SPACE_MOVED:
			ExecutorUtils.updateAOConfigurationObjectSelection(
					(TPDAoReportTemplate) report, wrapper, tpdStorageArray);
			break;
		case REGION_IO_DENSITY:
		case CUMULATIVE_REGION_IO_DENSITY:
			final RegionIODensityReportTemplateCreateWrapperV1 regionIODensityCreateWrapper = (RegionIODensityReportTemplateCreateWrapperV1) wrapper;
			ExecutorUtils.updateRegionIODensityObjectSelection(
					(TPDRegionIODensityReportTemplate) report,
					regionIODensityCreateWrapper, tpdStorageArray);
			// A null withVV in the wrapper falls back to the report's stored setting, as in
			// updateWithVV, where null means no change. A new report has no stored setting, so
			// its wrapper must set withVV.
			final Boolean withVV = regionIODensityCreateWrapper.getWithVV() != null ? regionIODensityCreateWrapper
					.getWithVV() : ((TPDRegionIODensityReportTemplate) report).getWithVV();
			// When withVV is false, the template's VV IDs are cleared and its VV selection count
			// is set to ALL, so no VV selection from an earlier edit remains on the template.
			if (withVV) {
				ExecutorUtils.updateRegionIODensityVVObjectSelection(
						(TPDRegionIODensityReportTemplate) report,
						regionIODensityCreateWrapper, tpdStorageArray);
			} else {
				((TPDRegionIODensityReportTemplate) report).setVvIDs(null);
				((TPDRegionIODensityReportTemplate) report)
						.setNumberOfVvObjectsSelected(ObjectSelectionOptions.ALL
								.name());
			}
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Writes numberOfVvObjectsSelected, the same field updateObjectSelection resets to ALL when
	 * VVs are excluded.
	 */
	@SuppressWarnings("synthetic-access")
	private static Boolean updateVVObjectSelectionOption(
			final RegionIODensityReportTemplateCreateWrapperV1 wrapper,
			final TPDRegionIODensityReportTemplate report) {
		Boolean changed = false;

		if (wrapper.getSelectedVVObjectSelectionOption() != null
				&& !wrapper.getSelectedVVObjectSelectionOption().equals(
						report.getNumberOfVvObjectsSelected())) {
			report.setNumberOfVvObjectsSelected(wrapper
					.getSelectedVVObjectSelectionOption());
			changed = true;
		}
		return changed;
	}

}
