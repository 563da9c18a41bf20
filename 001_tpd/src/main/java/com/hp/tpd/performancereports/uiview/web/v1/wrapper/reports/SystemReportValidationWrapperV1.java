package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.SystemReportValidationV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.web.wrappers.base.OverallState;

import java.util.ArrayList;

/**
 * Overrides Concrete - CustomReportValidationWrapperV1
 * 
 * Provides validations for system report templates
 */

public class SystemReportValidationWrapperV1 extends CustomReportValidationWrapperV1 implements SystemReportValidationV1 {

	private JsonActionParameters<ReportTemplateCreateV1> parameters;
	private String componentsValidationMessage;

	public SystemReportValidationWrapperV1( ReportTemplateCreateWrapperV1 input, JsonActionParameters<ReportTemplateCreateV1> parameters) {
		super( input );
		// Raw request parameters. validateInternalReports reads the component IDs from here, not
		// from the input wrapper.
		this.parameters = parameters;
	}

	/**
	 * Returns component reports validation Message corresponding to internal reports.
	 * @return string containing localized validation message.
	 */
	@Override
	public String getComponentsValidationMessage() {
		return this.componentsValidationMessage;
	}

	/**
	 * Set componentsValidationMessage 
	 */
	@Override
	public void setComponentsValidationMessage(String validationMessage) {
		this.componentsValidationMessage = validationMessage; 
	}
	
	
	/**
	 * Validate report name, components and schedule
	 *
	 * If any of the validations fail the composite state will get set to DEGRADED.
	 *
	 * @param isCreated indicates if it is a create request or an update
	 * @throws BaseException if a validation step fails
	 */
	@Override
	public void validate(boolean isCreated) throws BaseException {
		// With no input nothing is checked, and the overall state keeps whatever value it already
		// had.
		if (inputWrapper != null)
		{
			// Invoke validateReportName() to check supplied report title.
			validateReportName();
			
			// Invoke validateInternalReports() to check the component System reports
			validateInternalReports();
			
			//Validate Schedule set in wrapper
			validateScheduleProperties(isCreated);
		}
	}
	
	/**
	 * Validate component system reports contained in the payload.
	 * Sets the composite state to DEGRADED if no component is selected.
	 */
	public void validateInternalReports() throws BaseException{
		
		// Get the list of IDs for the selected system reports for this system report
		@SuppressWarnings("unchecked")
		ArrayList<Object> internalParams = (ArrayList<Object>) parameters.getValue( "internalReports" );
		// Null and empty both mean no component was chosen. The cast above throws
		// ClassCastException if the value is not an ArrayList, and parameters must not be null.
		if (internalParams == null || internalParams.isEmpty()) {
			String validateMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0032", "Please select at least one component");
			setComponentsValidationMessage(validateMessage);
			// Validation carries on after this, so the schedule is still checked in the same pass.
			overallValidationState = OverallState.DEGRADED;
		}
	}
}
