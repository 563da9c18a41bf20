package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionCreateV1;

/**
 * Contains physical disk specific fields for posting data through the tpdData
 * parameter as JSON in the UI view. Physical disk properties are disk types,
 * disk speeds and physical drive IDs.
 *
 *
 */
public class PDObjectSelectionCreateV1 extends ObjectSelectionCreateV1 {

	private String diskSpeeds;
	private String diskTypes;
	/**
	 * Drive IDs are held here as physicalDrives, not as pdIds or diskIds as in the other physical
	 * disk wrappers.
	 */
	private String physicalDrives;

	public String getDiskSpeeds() {
		return diskSpeeds;
	}

	public void setDiskSpeeds(String diskSpeeds) {
		this.diskSpeeds = diskSpeeds;
	}

	public String getDiskTypes() {
		return diskTypes;
	}

	public void setDiskTypes(String diskTypes) {
		this.diskTypes = diskTypes;
	}

	public String getPhysicalDrives() {
		return physicalDrives;
	}

	public void setPhysicalDrives(String physicalDrives) {
		this.physicalDrives = physicalDrives;
	}
}
