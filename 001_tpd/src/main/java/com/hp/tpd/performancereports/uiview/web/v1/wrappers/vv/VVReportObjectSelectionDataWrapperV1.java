/*
 * Fills the selected list for a single-system VV report by matching object names against the
 * comma-separated volumes field.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.tpd.inform.data.provisioning.TPDVolume;

import java.util.Arrays;
import java.util.List;

/**
 * This class represents VVReportObjectSelection data model.
 */



public class VVReportObjectSelectionDataWrapperV1 extends VVObjectSelectionDataWrapperV1 {
	@Override
	public void getSelectedObjects(List<VVFilterDataV1> objects, List<DeviceGet> selectedObjects) {
	
		// With compare-with enabled nothing is added here.
		if (!isCompareWithSystemEnabled()) {
			// Select objects
			List<String> selectedVVNames = null;
			if (volumes != null) {
				// The match is exact and case-sensitive after splitting on commas: volumes "a,b"
				// selects objects named a and b, but " b" with a space would not match.
				selectedVVNames = Arrays.asList((volumes.split(",")));
			}

			for (VVFilterDataV1 object : objects) {
				TPDVolume volumeObject = (TPDVolume) object.getApiObject();
				if (selectedVVNames != null && selectedVVNames.contains(volumeObject.getName())) {
					selectedObjects.add(object);
				}
			}

		}
	}
}
