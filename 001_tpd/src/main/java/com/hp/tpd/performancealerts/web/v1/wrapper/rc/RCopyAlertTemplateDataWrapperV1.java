/*
 * Presents a TPDRCopyAlertTemplate as the v1 remote-copy alert data, reading its targets from the
 * API object held by the standard wrapper base.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.rc;

import com.hp.tpd.performancealerts.web.v1.model.rc.RCopyAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCopyAlertTemplate;

public class RCopyAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1 implements RCopyAlertTemplateDataV1 {

	@Override
	public String getTarget() {
		// The singular getTarget is answered by the template's plural getTargets, so it returns
		// that whole string.
		return ((TPDRCopyAlertTemplate) super.getApiObject()).getTargets();
	}

	@Override
	public void setTarget(String target) {
		
	}

}
