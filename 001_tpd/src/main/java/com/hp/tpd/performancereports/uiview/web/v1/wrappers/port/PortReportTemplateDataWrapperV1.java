/*
 * Reads ports and port types from the API object held by the superclass, which must be a port
 * report template for the casts to succeed. Both setters ignore their argument.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;

public class PortReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements
		PortReportTemplateDataV1 {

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

}
