/*
 * Request body for selecting remote-copy volume objects: six string filters (groups, modes,
 * targets, volumes, vvSets and links) added to the base selection-create fields. Each has a plain
 * getter and setter that stores the value unchanged, with no parsing or validation.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;

public class RCopyVolumeObjectSelectionCreateV1 extends ObjectSelectionCreateV1 {
	private String groups; 
	private String modes; 
	private String targets; 
	private String volumes; 
	private String vvSets; 
	private String links;
	public String getGroups() {
		return groups;
	}
	public void setGroups(String groups) {
		this.groups = groups;
	}
	public String getModes() {
		return modes;
	}
	public void setModes(String modes) {
		this.modes = modes;
	}
	public String getTargets() {
		return targets;
	}
	public void setTargets(String targets) {
		this.targets = targets;
	}
	public String getVolumes() {
		return volumes;
	}
	public void setVolumes(String volumes) {
		this.volumes = volumes;
	}
	public String getVvSets() {
		return vvSets;
	}
	public void setVvSets(String vvSets) {
		this.vvSets = vvSets;
	}
	public String getLinks() {
		return links;
	}
	public void setLinks(String links) {
		this.links = links;
	} 
	
	
}
