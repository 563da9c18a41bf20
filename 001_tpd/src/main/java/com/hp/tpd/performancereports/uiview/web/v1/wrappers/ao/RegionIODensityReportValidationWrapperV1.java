package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityReportValidationV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.CustomReportValidationWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Validation wrapper of AO Region IO Density report.
 * 
 */
public class RegionIODensityReportValidationWrapperV1 extends CustomReportValidationWrapperV1
		implements RegionIODensityReportValidationV1 {

    /**
     * Each message stays null unless its check fails. A failed check also sets the overall state
     * to DEGRADED.
     */
    private String accessCountValidationMessage;
    private String chartDetailValidationMessage;
	private String volumeFilterMessage;

	/**
	 * Creates the validation wrapper for the given create wrapper.
	 *
	 * @param inputWrapper
	 */
	public RegionIODensityReportValidationWrapperV1(RegionIODensityReportTemplateCreateWrapperV1 inputWrapper) {
		super(inputWrapper);
	}

	/**
	 * Utility validation method. Calls other validate methods eventually.
	 *
	 * @param isCreated
	 *            Boolean value to indicate if the template is created.
	 * @throws BaseException
	 */
	@Override
	public void validate(boolean isCreated) throws BaseException {
		// With no input wrapper nothing is checked and the overall state is left as it was.
		if (inputWrapper != null) {
			AOReportTemplateCreateWrapperV1 aoCreateWrapper = (AOReportTemplateCreateWrapperV1) inputWrapper;
			AOReportCategory aoReportCategory = null;
			// On create the category comes from the submitted wrapper. Otherwise it is taken from
			// the stored template.
			if (isCreated) {
				aoReportCategory = TemplateUtils.validateAoReportCategory(aoCreateWrapper.getAoReportCategory());
			} else {
				TPDAoReportTemplate aoReport = (TPDAoReportTemplate) existingReportObject;
				aoReportCategory = TemplateUtils.validateAoReportCategory(aoReport.getAoReportCategory());
			}

			switch (aoReportCategory) {
			// The region IO density categories get the name, property and VV filter version
			// checks. SPACE_MOVED gets only the name check, and any other category gets none.
			case REGION_IO_DENSITY:
			case CUMULATIVE_REGION_IO_DENSITY:
				validateReportName();
				validateProperties(isCreated);
				checkVolumeFilterSupport();
				break;
			case SPACE_MOVED:
				validateReportName();
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Validate the properties of an AO template.
	 *
	 * @param isCreated
	 *            Boolean value to indicate if template is created
	 */
	private void validateProperties(boolean isCreated) {

		// The constructor only accepts a RegionIODensityReportTemplateCreateWrapperV1, which is
		// what lets this cast hold.
		RegionIODensityReportTemplateCreateWrapperV1 riodWrapper = (RegionIODensityReportTemplateCreateWrapperV1) inputWrapper;
		// Null and empty are treated alike. Both checks run independently, so both messages can be
		// set in one pass.
		if (riodWrapper.getAccessCount() == null || riodWrapper.getAccessCount().isEmpty()) {
			this.accessCountValidationMessage = PerformanceReportsUtil.getLocalizedString(
					"PerformanceReports.CreateTemplate.0028",
					"At least one of the access count option should be selected");
			// Problems are reported as DEGRADED with a message rather than thrown, so validation
			// continues.
			overallValidationState = OverallState.DEGRADED;
		}

		if (riodWrapper.getChartDetail() == null || riodWrapper.getChartDetail().isEmpty()) {
			this.chartDetailValidationMessage = PerformanceReportsUtil.getLocalizedString(
					"PerformanceReports.CreateTemplate.0012",
					"At least one of the chart detail option should be selected");
			overallValidationState = OverallState.DEGRADED;
		}
	}

	/**
	 * Virtual Volume filter is supported from 3.1.3
	 */
	private void checkVolumeFilterSupport() {

		// Arrays older than this get the message. For example, 3.1.2 degrades, while 3.1.3 and
		// later pass.
		String minimumSupportedVersion = "3.1.3";

		TPDVersion currentArrayVersion = tpdStorageArray.getVersion();

		if (!(currentArrayVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(minimumSupportedVersion)))) {
			// The array display name and version are passed as message arguments.
			this.volumeFilterMessage = PerformanceReportsUtil.getLocalizedString(
					"PerformanceReports.CreateTemplate.0019",
					"Virtual volume fitler not supported",
					tpdStorageArray.getDisplayName(), tpdStorageArray.getVersion().toString());
			overallValidationState = OverallState.DEGRADED;
		}
	}

	/**
	 * Returns the validation message for Chart detail.
	 *
	 * @return the chart Detail validation message.
	 */
    @Override
    public String getChartDetailValidationMessage() {
        return this.chartDetailValidationMessage;
    }

	/**
	 * Sets the validation message for Chart detail.
	 *
	 * @param message
	 *            validation message for Chart detail.
	 */
    @Override
    public void setChartDetailValidationMessage(String message) {
        this.chartDetailValidationMessage = message;
    }

	/**
	 * Returns the validation message for Access count.
	 *
	 * @return the access count validation message.
	 */
    @Override
    public String getAccessCountValidationMessage() {
        return this.accessCountValidationMessage;
    }

	/**
	 * Sets the validation message for Access count.
	 *
	 * @param message
	 *            validation message for Access count.
	 */
    @Override
    public void setAccessCountValidationMessage(String message) {
        this.accessCountValidationMessage = message;
    }

	/**
	 * Returns the volume filter message
	 *
	 * @return the volume filter message
	 */
	@Override
	public String getVolumeFilterMessage() {
		return volumeFilterMessage;
	}

	/**
	 * Sets the volume filter message.
	 *
	 * @param volumeFilterMessage
	 *            the volume filter message
	 */
	@Override
	public void setVolumeFilterMessage(String volumeFilterMessage) {
		this.volumeFilterMessage = volumeFilterMessage;
	}

    @Override
	public int hashCode() {
		// The hash covers the same three messages that equals compares, plus the superclass state.
		return Objects.hash(super.hashCode(), chartDetailValidationMessage, accessCountValidationMessage,
				volumeFilterMessage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegionIODensityReportValidationWrapperV1 that = (RegionIODensityReportValidationWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(o))
				.append(chartDetailValidationMessage, that.chartDetailValidationMessage)
                .append(accessCountValidationMessage, that.accessCountValidationMessage)
				.append(volumeFilterMessage, that.volumeFilterMessage).isEquals();
    }

    @Override
    public int compareTo(CustomReportValidationWrapperV1 o) {
        return Integer.compare(this.hashCode(), ((RegionIODensityReportValidationWrapperV1) o).hashCode());
    }
}
