/*
 * Presents a TPDQosAlertTemplate as the v1 QoS alert data, reading the targets from the API object
 * held by the standard wrapper base.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.qos;

import com.hp.tpd.performancealerts.web.v1.model.qos.QosAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDQosAlertTemplate;

public class QosAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1 implements QosAlertTemplateDataV1 {

	@Override
	public String getTargets() {
		// The cast throws ClassCastException unless the wrapped object is a TPDQosAlertTemplate.
		return ((TPDQosAlertTemplate) super.getApiObject()).getTargets();
	}

	@Override
	public void setTargets(String targets) {
	}

}
