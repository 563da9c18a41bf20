/*
 * Declares the logic-module operations behind the SR views. They fetch overall SR data for one SR
 * object type on an array, load the data a grow dialog needs, and submit a grow request that
 * returns a task response. Each takes a base URI and an array address, and each may throw
 * BaseException.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.growsr.GrowSRDataViewWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.growsr.GrowSRSystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.OverAllShowSrDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

public interface ShowSrLogic extends LogicModule {

	public OverAllShowSrDataV1 getShowSrData(URI baseURI, String ipAddress, String srObjectType)
			throws BaseException;

	/**
	 * Takes an employee ID along with the array address. growSRSystem takes the same pair plus the
	 * submitted dialog data.
	 */
	public GrowSRSystemDataV1 getDialogDataForGrowSRSystem(URI baseURI, String ipAddress, String employeeId) throws BaseException;

	public ApplicationTaskResponse growSRSystem(URI baseURI, String ipAddress, String employeeID, GrowSRDataViewWrapperV1 growSRData) throws BaseException;

}
