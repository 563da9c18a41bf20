/*
 * Exposes the VV filter settings of a stored TPDVirtualVolumeReportTemplate as read-only
 * properties. Each getter casts the API object held by ReportTemplateDataWrapperV1 and returns the
 * matching template value. The setters ignore their input, so the wrapped template is the only
 * source of these values.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.vv.VirtualVolumeReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;

/**
 * This class represents data model for {@link TPDVirtualVolumeReportTemplate}.
 *
 */



public class VirtualVolumeReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements VirtualVolumeReportTemplateDataV1 {

	
	/**
	 * The API object must be a TPDVirtualVolumeReportTemplate; any other type makes the cast throw
	 * ClassCastException, and a null one makes the call throw NullPointerException.
	 */
	@Override
	public String getVolumes() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getVolumes();
	}
	
	/**
	 * Setters leave the wrapped template untouched, so a value set here is not returned by the
	 * matching getter.
	 */
	@Override
	public void setVolumes(String volumes) {
		
	}

	@Override
	public String getUserCpgs() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getUserCpgs();
	}

	@Override
	public void setUserCpgs(String userCpgs) {
		
	}

	@Override
	public String getSnapCpgs() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getSnapCpgs();
	}

	@Override
	public void setSnapCpgs(String snapCpgs) {
		
	}

	@Override
	public String getVolumeSets() {		
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getVolumeSets();
	}

	@Override
	public void setVolumeSets(String volumeSets) {
		
	}

	/**
	 * Singular property names map to the template's plural getters, here getProvTypes and below
	 * getVvolSCs.
	 */
	@Override
	public String getProvType() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getProvTypes();
	}

	@Override
	public void setProvType(String provType) {
		
	}

	@Override
	public String getVmNames() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getVmNames();
	}

	@Override
	public void setVmNames(String vmNames) {
		
	}

	@Override
	public String getVmHosts() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getVmHosts();
	}

	@Override
	public void setVmHosts(String vmHosts) {
		
	}

	@Override
	public String getVvolSC() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getVvolSCs();
	}

	@Override
	public void setVvolSC(String vvolSC) {
		
	}

	@Override
	public String getVvolState() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getVvolState();
	}

	@Override
	public void setVvolState(String vvolState) {
	}

	@Override
	public String getCompression() {
		return ((TPDVirtualVolumeReportTemplate) super.getApiObject()).getCompression();
	}

}
