/*
 * Holds the object selections for a VLUN report as nine independent strings: volumes, LUN ids,
 * hosts, vvSets, host sets, ports, VM names, vvolSCs and VM hosts. Each is a plain get/set pair
 * with no parsing, validation or default, so a kind that was never set reads back as null. No
 * equals or hashCode is defined here.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;

public class VLUNObjectSelectionCreateV1 extends ObjectSelectionCreateV1 {

	/**
	 * Each field holds a single string for the whole selection of its kind, and nothing here
	 * splits or checks it.
	 */
	private String volumes;
	private String lunIds;
	private String hosts;
	private String vvSets;
	private String hostSets;
	private String ports;
	private String vmNames;
	private String vvolSCs;
	private String vmHosts;

	public String getVolumes() {
		return volumes;
	}

	public void setVolumes(String volumes) {
		this.volumes = volumes;
	}


	public String getLunIds() {
		return lunIds;
	}

	public void setLunIds(String lunIds) {
		this.lunIds = lunIds;
	}

	public String getHosts() {
		return hosts;
	}

	public void setHosts(String hosts) {
		this.hosts = hosts;
	}

	public String getVvSets() {
		return vvSets;
	}

	public void setVvSets(String vvSets) {
		this.vvSets = vvSets;
	}

	public String getHostSets() {
		return hostSets;
	}

	public void setHostSets(String hostSets) {
		this.hostSets = hostSets;
	}

	public String getPorts() {
		return ports;
	}

	public void setPorts(String ports) {
		this.ports = ports;
	}

	public String getVmNames() {
		return vmNames;
	}

	public void setVmNames(String vmNames) {
		this.vmNames = vmNames;
	}

	public String getVvolSCs() {
		return vvolSCs;
	}

	public void setVvolSCs(String vvolSCs) {
		this.vvolSCs = vvolSCs;
	}
	
	public String getVmHosts() {
		return vmHosts;
	}
	
	public void setVmHosts(String vmHosts) {
		this.vmHosts = vmHosts;
	}

}
