/*
 * Presents a TPDPDAlertTemplate as the v1 PD alert data, answering each getter by casting the API
 * object held by the standard wrapper base and asking it for the matching field.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.pd;

import com.hp.tpd.performancealerts.web.v1.model.pd.PDAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPDAlertTemplate;

public class PDAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1 implements PDAlertTemplateDataV1 {

	@Override
	public String getPDIds() {
		// getPDIds maps to the template's getPdIds; the cast throws ClassCastException unless the
		// wrapped object is a TPDPDAlertTemplate.
		return ((TPDPDAlertTemplate) super.getApiObject()).getPdIds();
	}

	@Override
	public void setPDIds(String pDIds) {
		
	}

	@Override
	public String getDiskTypes() {
		// Asks the wrapped template on every call, so its current value is returned.
		return ((TPDPDAlertTemplate) super.getApiObject()).getDiskTypes();
	}

	@Override
	public void setDiskTypes(String diskTypes) {
		
	}

}
