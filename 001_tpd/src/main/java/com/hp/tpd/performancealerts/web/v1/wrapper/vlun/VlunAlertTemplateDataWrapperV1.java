/*
 * Presents a TPDVlunAlertTemplate as the v1 VLUN alert data. Each of the six getters casts the API
 * object held by the standard wrapper base and returns one filter string from it. Where the
 * interface and template names differ, the getter maps between them.
 */
package com.hp.tpd.performancealerts.web.v1.wrapper.vlun;

import com.hp.tpd.performancealerts.web.v1.model.vlun.VlunAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.StandardAlertTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDVlunAlertTemplate;

public class VlunAlertTemplateDataWrapperV1 extends StandardAlertTemplateDataWrapperV1 implements VlunAlertTemplateDataV1 {

	@Override
	public String getVolumes() {
		// The cast throws ClassCastException unless the wrapped object is a TPDVlunAlertTemplate.
		return ((TPDVlunAlertTemplate) super.getApiObject()).getVolumes();
	}

	@Override
	public void setVolumes(String volumes) {
	}

	@Override
	public String getLunIDs() {
		// getLunIDs maps to the template's getLunIds.
		return ((TPDVlunAlertTemplate) super.getApiObject()).getLunIds();
	}

	@Override
	public void setLunIDs(String lUNIDs) {
	}

	@Override
	public String getHosts() {
		return ((TPDVlunAlertTemplate) super.getApiObject()).getHosts();
	}

	@Override
	public void setHosts(String hosts) {
	}

	@Override
	public String getHostSet() {
		// Asks the wrapped template's getHostSet on every call.
		return ((TPDVlunAlertTemplate) super.getApiObject()).getHostSet();
	}

	@Override
	public void setHostSet(String hostSet) {
	}

	@Override
	public String getVVSets() {
		// The plural getVVSets is answered by the template's singular getVvSet.
		return ((TPDVlunAlertTemplate) super.getApiObject()).getVvSet();
	}

	@Override
	public void setVVSets(String vVSets) {
	}

	@Override
	public String getPorts() {
		// Asks the wrapped template on every call, so its current port list is returned.
		return ((TPDVlunAlertTemplate) super.getApiObject()).getPorts();
	}

	@Override
	public void setPorts(String ports) {
	}

}
