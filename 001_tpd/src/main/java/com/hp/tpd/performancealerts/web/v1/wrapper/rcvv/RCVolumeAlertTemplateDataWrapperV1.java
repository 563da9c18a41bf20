/*
 * Presents a TPDRCVolumeAlertTemplate as the v1 alert data, with volumes and VV sets each read
 * from the API object held by the standard wrapper base.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.rcvv;

import com.hp.tpd.performancealerts.web.v1.model.rcvv.RCVolumeAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCVolumeAlertTemplate;

public class RCVolumeAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1 implements RCVolumeAlertTemplateDataV1 {

	@Override
	public String getVolumes() {
		// The cast throws ClassCastException unless the wrapped object is a
		// TPDRCVolumeAlertTemplate.
		return ((TPDRCVolumeAlertTemplate) super.getApiObject()).getVolumes();
	}

	@Override
	public void setVolumes(String volumes) {
	}

	@Override
	public String getVVSets() {
		// Asks the wrapped template's getVVSets on every call.
		return ((TPDRCVolumeAlertTemplate) super.getApiObject()).getVVSets();
	}

	@Override
	public void setVVSets(String vVSets) {
	}
	
	

}
