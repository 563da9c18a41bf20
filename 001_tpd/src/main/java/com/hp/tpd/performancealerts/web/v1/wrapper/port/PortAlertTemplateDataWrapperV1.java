/*
 * Presents a TPDPortAlertTemplate as the v1 port alert data; both getters cast the API object held
 * by the standard wrapper base and ask it for port types or ports.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.port;

import com.hp.tpd.performancealerts.web.v1.model.port.PortAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPortAlertTemplate;

public class PortAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1 implements PortAlertTemplateDataV1 {

	@Override
	public String getPortTypes() {
		// The wrapped object must be a TPDPortAlertTemplate, or this cast throws
		// ClassCastException.
		return ((TPDPortAlertTemplate) super.getApiObject()).getPortTypes();
	}

	@Override
	public void setPortTypes(String portTypes) {
	}

	@Override
	public String getPorts() {
		// Asks the wrapped template on every call, so its current port list is returned.
		return ((TPDPortAlertTemplate) super.getApiObject()).getPorts();
	}

	@Override
	public void setPorts(String ports) {		
	}

}
