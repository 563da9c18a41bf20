package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;

/**
 * Request-side selection holding the raw ports and port types strings exactly as given, with no
 * parsing.
 */
public class PortObjectSelectionCreateV1 extends ObjectSelectionCreateV1  {

	private String ports;
	private String portTypes;
	
	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

	public String getPortTypes() {
		return portTypes;
	}

	public void setPortTypes(String portTypes) {
		this.portTypes = portTypes;
	}
}
