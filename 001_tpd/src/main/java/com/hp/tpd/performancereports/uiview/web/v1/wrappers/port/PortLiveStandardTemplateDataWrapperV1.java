/*
 * Supplies the selected port stats record type of a live standard template as an enum constant
 * name. It reads the type from the port live info of the API object held by the superclass. The
 * setter ignores its argument, so the value always comes from the wrapped template.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortLiveStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveStandardTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;

public class PortLiveStandardTemplateDataWrapperV1 extends LiveStandardTemplateDataWrapperV1 implements PortLiveStandardTemplateDataV1 {

	private static Logger logger = Logger.getLogger(PortLiveStandardTemplateDataWrapperV1.class);

	@Override
	public String getSelectedPortStatsRecordType() {
		
		String selectedPortStatRecordType = null;
		// The API object must be a performance report template whose live info is the port
		// variant, or the casts throw.
		TPDPortLiveReportTemplateInfo liveReportTemplateInfo = (TPDPortLiveReportTemplateInfo) ((TPDPerformanceReportTemplate)super.getApiObject()).getLiveReportTemplateInfo();

		if (liveReportTemplateInfo != null)
		{
			try {
				PortStatsRecordType portStatsRecordType = ValidationUtils.validatePortStatsRecordType(liveReportTemplateInfo.getPortStatsRecordType());
				// Returns the enum constant name, not a localized label, unlike the live report
				// wrapper's getter.
				selectedPortStatRecordType = portStatsRecordType.name();
			} catch (BaseException e) {
				// Only BaseException is caught here; the whole template is logged through its
				// toString, and the result stays null.
				logger.errorf("Invalid port stat type in template, template: %s", super.getApiObject().toString());
			}
		}
		// Null when there is no live info or the record type fails validation.
		return selectedPortStatRecordType;
	}

	@Override
	public void setSelectedPortStatsRecordType(String selectedPortStatsRecordType) {
		return;
		
	}

}
