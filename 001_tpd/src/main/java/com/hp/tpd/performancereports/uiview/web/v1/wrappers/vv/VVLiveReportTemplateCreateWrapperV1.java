/*
 * Supplies the VV-specific accessors for a live report template create request on top of
 * LiveReportTemplateCreateWrapperV1. Each getter returns null and each setter drops its argument,
 * so no value set through this type is ever read back.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vv.VVReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;

/**
 * This class represents wrapper for VV live data templates.
 *
 */



public class VVLiveReportTemplateCreateWrapperV1 extends LiveReportTemplateCreateWrapperV1 implements
		VVReportTemplateCreateDataV1, LiveReportTemplateCreateV1 {

	/**
	 * The VV filter getters below all return null whatever was set before, so a caller sees null
	 * even right after a setter call.
	 */
	@Override
	public String getUserCpg() {
		return null;
	}

	/**
	 * The setters keep no state; the argument is discarded, including null.
	 */
	@Override
	public void setUserCpg(String cpgs) {

	}

	@Override
	public String getSnapCpg() {
		return null;
	}

	@Override
	public void setSnapCpg(String cpgs) {

	}

	@Override
	public String getVvSet() {
		return null;
	}

	@Override
	public void setVvSet(String vvSet) {

	}

	@Override
	public String getProvType() {
		return null;
	}

	@Override
	public void setProvType(String provType) {

	}

	@Override
	public String getVmNames() {
		return null;
	}

	@Override
	public void setVmNames(String vmNames) {

	}

	@Override
	public String getVmHosts() {
		return null;
	}

	@Override
	public void setVmHosts(String vmHosts) {

	}

	@Override
	public String getVvolSC() {
		return null;
	}

	@Override
	public void setVvolSC(String vvolSC) {

	}

	@Override
	public String getVvolState() {
		return null;
	}

	@Override
	public void setVvolState(String vvolState) {

	}

	@Override
	public String getCompression() {
		return null;
	}

	@Override
	public void setCompression(String compression) {

	}
}
