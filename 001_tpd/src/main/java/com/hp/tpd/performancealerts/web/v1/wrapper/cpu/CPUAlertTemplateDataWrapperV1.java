/*
 * Presents a controller-node alert template as the v1 CPU alert data, reading the node list from
 * the API object held by the standard wrapper base.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.cpu;

import com.hp.tpd.performancealerts.web.v1.model.cpu.CPUAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDControllerNodeAlertTemplate;

public class CPUAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1
		implements CPUAlertTemplateDataV1 {

	@Override
	public String getNodes() {
		// The cast needs the base's API object to be a TPDControllerNodeAlertTemplate, or a
		// ClassCastException is thrown.
		return ((TPDControllerNodeAlertTemplate) super.getApiObject()).getNodes();
	}

	@Override
	public void setNodes(String nodes) {

	}

}
