/*
 * Presents a port live report template to the UI by reading from the API object held by the
 * superclass. For the casts to succeed, that object must be a port report template and a
 * performance report template. Its live report info must be the port live variant. All setters
 * ignore their argument, so every value comes from the wrapped template. The record type getter
 * validates the raw record type and turns it into a localized label.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortLiveReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LivePerformanceReportTemplateDataWrapperV1;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

public class PortLiveReportTemplateDataWrapperV1 extends LivePerformanceReportTemplateDataWrapperV1 implements PortLiveReportTemplateDataV1 {

	private static Logger logger = Logger.getLogger(PortLiveReportTemplateDataWrapperV1.class);
	
	@Override
	public String getPortTypes() {
		return ((TPDPortReportTemplate)super.getApiObject()).getPortTypes();
	}

	@Override
	public void setPortTypes(String portTypes) {
	}

	@Override
	public String getPorts() {
		return ((TPDPortReportTemplate)super.getApiObject()).getPorts();
	}

	@Override
	public void setPorts(String ports) {
	}
	
	@Override
	public String getPortStatsRecordType() {
		// When the template has no live info, nothing inside the try runs and the getter returns
		// null.
		TPDPortLiveReportTemplateInfo liveReportTemplateInfo = (TPDPortLiveReportTemplateInfo)((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();
		String messageKey = "PerformanceReports.ReportSummary.PortStatsRecordType.";
		String localizedPortStatsType = null;
		try
		{
			if (liveReportTemplateInfo != null)
			{
				// Em dash is kept if the record type cannot be validated or localized
				localizedPortStatsType = "\u2014";
				PortStatsRecordType portStatsRecordType = ValidationUtils.validatePortStatsRecordType(liveReportTemplateInfo.getPortStatsRecordType());
				// The message key is the prefix plus the enum constant name, and that name also
				// serves as the fallback text. For example, a constant named X looks up
				// "PerformanceReports.ReportSummary.PortStatsRecordType.X".
				String id = messageKey + portStatsRecordType.name() ;
				localizedPortStatsType = PerformanceReportsUtil.getLocalizedString(id, portStatsRecordType.name());
			}
		}catch(Exception e)
		{
			// The exception is not rethrown, so a failed validation or lookup reaches the caller
			// only as the em dash value.
			logger.error("Failed to localize Port stats record type. ErrorMessage - ", e.getMessage());
		}
			
		// Result is null without live info, the em dash if validation or lookup threw, and
		// otherwise the localized label.
		return localizedPortStatsType;
	}

	@Override
	public void setPortStatsRecordType(String portStatsRecordType) {
		return;
	}
}
