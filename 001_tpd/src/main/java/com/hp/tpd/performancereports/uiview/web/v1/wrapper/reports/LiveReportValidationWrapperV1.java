/*
 * Checks a live report template request and records problems instead of throwing. Each failed
 * check stores a localized message in its own field and sets the inherited overall state to
 * DEGRADED. validate runs the inherited report-name check, then the polling interval check on the
 * typed input wrapper, then checks on the "internalReports" list read from the raw JSON
 * parameters. Every check runs in the same pass, so several messages can be set together, and a
 * message field stays null when its check passes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportValidationV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.web.wrappers.base.OverallState;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LiveReportValidationWrapperV1 extends CustomReportValidationWrapperV1 implements LiveReportValidationV1 {
	/**
	 * Raw JSON request. Only validateInternalReports reads it, for its "internalReports" entry;
	 * the other checks read the typed input wrapper.
	 */
	private JsonActionParameters<ReportTemplateCreateV1> parameters;
	private String pollingIntervalValidationMessage;
	// internal reports related validation
	private String valueTypeValidationMessage;
	private String objectSelectionMessage;
	private String seriesValidationMessage;

	public LiveReportValidationWrapperV1(final ReportTemplateCreateWrapperV1 inputWrapper,
			final JsonActionParameters<ReportTemplateCreateV1> parameters) {
		super(inputWrapper);
		this.parameters = parameters;
	}

	@Override
	public String getPollingIntervalValidationMessage() {
		return pollingIntervalValidationMessage;
	}

	@Override
	public void setPollingIntervalValidationMessage(String pollingIntervalValidationMessage) {
		this.pollingIntervalValidationMessage = pollingIntervalValidationMessage;

	}

	@Override
	public String getValueTypeValidationMessage() {
		return valueTypeValidationMessage;
	}

	@Override
	public void setValueTypeValidationMessage(String valueTypeValidationMessage) {
		this.valueTypeValidationMessage = valueTypeValidationMessage;
	}

	@Override
	public String getSeriesValidationMessage() {
		return seriesValidationMessage;
	}

	@Override
	public void setSeriesValidationMessage(String seriesValidationMessage) {
		this.seriesValidationMessage = seriesValidationMessage;

	}

	@Override
	public String getObjectSelectionMessage() {
		return objectSelectionMessage;
	}

	@Override
	public void setObjectSelectionMessage(final String objectSelectionMessage) {
		this.objectSelectionMessage = objectSelectionMessage;
	}

	@Override
	public void validate(boolean isCreated) throws BaseException {
		if (inputWrapper != null) {

			validateReportName();
			validatePollingInterval();
			validateInternalReports();
		}

	}

	private void validatePollingInterval() throws BaseException {
		// The input wrapper must be a LiveReportTemplateCreateWrapperV1 here, or the cast throws
		// ClassCastException.
		LiveReportTemplateCreateWrapperV1 liveInputWrapper = ((LiveReportTemplateCreateWrapperV1) inputWrapper);
		String pollingInterval = liveInputWrapper.getPollingInterval();
		if ((pollingInterval == null) || pollingInterval.isEmpty()) {
			pollingIntervalValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0015",
					"PollingInterval value is not entered");
			overallValidationState = OverallState.DEGRADED;
		} else {
			try {
				// The parsed value is discarded, because parsing only has to prove that the text
				// is a whole number that fits a long. For example "30" passes, while "30s", " 30"
				// or a number past the long range throws and is reported below.
				@SuppressWarnings("unused")
				long validateInputToLong = Long.valueOf(pollingInterval);
			} catch (NumberFormatException e) {
				// The rejected text is passed to the localized message as its argument.
				pollingIntervalValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0016",
						"Invalid input parameter for polling Interval", pollingInterval);
				overallValidationState = OverallState.DEGRADED;
			}
		}

	}

	@SuppressWarnings("unchecked")
	public void validateInternalReports() throws BaseException {
		ArrayList<Object> internalParams = (ArrayList<Object>) parameters.getValue("internalReports");
		// With more than 10 entries, for example 11, only the series message is set and no entry
		// is checked. With 10 or fewer, every entry is checked in turn.
		if (internalParams.size() > 10) {
			seriesValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0025",
					"A maximum of 10 series can be selected for the real time report");
			overallValidationState = OverallState.DEGRADED;
		} else {
			for (int i = 0; i < internalParams.size(); i++) {

				LinkedHashMap<String, Object> paramsMap = (LinkedHashMap<String, Object>) internalParams.get(i);
				Object valueType = paramsMap.get("liveValueTypes");
				// The helper records the value-type message itself. A false result skips the
				// object checks for this entry only, and the loop goes on to the next entry.
				boolean proccedToValidateSelectedUIDs = validateValueTypes(valueType);
				// selected objects are only checked for the INDIVIDUAL value type
				if (proccedToValidateSelectedUIDs) {
					String liveValueType = (String) valueType;
					// Only the INDIVIDUAL type, compared by enum name, goes on to the object
					// selection check. Any other type ends here.
					if (liveValueType.equals(ValueType.INDIVIDUAL.name())) {
						String selectedObjectSelectionOption = (String) paramsMap.get("selectedObjectSelectionOption");
						ObjectSelectionOptions objectSelectionOptions = TemplateUtils
								.validateObjectSelectionOption(selectedObjectSelectionOption);
						if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
							// only validate if the selected option is SELECTED
							String selectedUIDs = (String) paramsMap.get("selectedUIDs");
							// Only a missing selectedUIDs value is flagged, and an empty string
							// passes. Several failing entries write the same message, so one
							// message stands for all of them.
							if (selectedUIDs == null) {
								objectSelectionMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0027",
										"No object was selected for Individual plot option");
								overallValidationState = OverallState.DEGRADED;
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Returns false when the value is null or an empty string, after setting the value-type
	 * message and state. A value that is not a String makes the cast throw ClassCastException.
	 */
	private boolean validateValueTypes(final Object liveValueType) throws BaseException {
		boolean isValid = true;
		if ((liveValueType == null) || ((String) liveValueType).isEmpty()) {
			valueTypeValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0017",
					"At least one of the option individual or aggregated should be selected");
			overallValidationState = OverallState.DEGRADED;
			isValid = false;
		}
		return isValid;
	}
}
