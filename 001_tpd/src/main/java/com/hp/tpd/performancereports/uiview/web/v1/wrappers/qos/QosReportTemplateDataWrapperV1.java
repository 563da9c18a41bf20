/*
 * Exposes QoS report template data whose rules are read from the wrapped API object. That object
 * must be a TPDQosReportTemplate, or getRules throws ClassCastException; setRules changes nothing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.uiview.web.v1.model.qos.QosReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;

public class QosReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements
		QosReportTemplateDataV1{
	@Override
	public String getRules() {
		return ((TPDQosReportTemplate)super.getApiObject()).getRules();
	}

	@Override
	public void setRules(final String volumeSetRules) {
		;
	}
}
