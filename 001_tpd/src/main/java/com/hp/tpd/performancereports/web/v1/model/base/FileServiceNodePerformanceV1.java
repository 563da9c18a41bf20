/*
 * Adds string JSON fields on top of FilterDataV1: node name, node id, nic, file-service status and
 * status text, and portsForDelete. Each field has a getter and setter under the same key.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FileServiceNodePerformanceV1 extends FilterDataV1 {

	@JsonProperty("nodeName")
	String getNodeName();

	@JsonProperty("nodeName")
	void setNodeName(String nodeName);

	@JsonProperty("nodeId")
	String getNodeId();

	@JsonProperty("nodeId")
	void setNodeId(String nodeId);

	@JsonProperty("nic")
	String getNic();

	@JsonProperty("nic")
	void setNic(String nic);

	/**
	 * The key is spelled fileservicesStatus with a lowercase s, unlike fileServicesStatusText
	 * below. Clients must use each spelling exactly.
	 */
	@JsonProperty("fileservicesStatus")
	String getFileServicesStatus();

	@JsonProperty("fileservicesStatus")
	void setFileServicesStatus(String fileServicesStatus);

	@JsonProperty("fileServicesStatusText")
	String getFileServicesStatusText();

	@JsonProperty("fileServicesStatusText")
	void setFileServicesStatusText(String fileServicesStatusText);

	@JsonProperty("portsForDelete")
	String getPortsForDelete();

	@JsonProperty("portsForDelete")
	void setPortsForDelete(String portsForDelete);

}
