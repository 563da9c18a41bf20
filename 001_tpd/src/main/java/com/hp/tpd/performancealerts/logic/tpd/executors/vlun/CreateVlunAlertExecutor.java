/*
 * Builds the VLUN kind of threshold alert create request by supplying a
 * TPDCreateVlunThresholdAlertOp and copying the request's object selection onto it. The
 * constructor only forwards its arguments to CreateAlertExecutor. updateObjectSelectionOption
 * passes the wrapper's selection option, UIDs, host name, volume sets, host sets, ports and
 * volumes to ExecutorUtils.updateVlunObjectSelection. It then splits each comma-separated string
 * that comes back into the matching list on the op: hosts, LUN ids, volumes, volume sets, host
 * sets and ports.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.vlun;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.vlun.VlunAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateVlunThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

public class CreateVlunAlertExecutor extends CreateAlertExecutor {
	
	public CreateVlunAlertExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            AlertsOperationWrapperV1 createWrapper, ThresholdAlertInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

	@Override
	public TPDThresholdAlertOp getCreateAlertOp() {
		// A new op on each call; its type must match the cast in updateObjectSelectionOption.
		return new TPDCreateVlunThresholdAlertOp();
	}
	
	@Override
    public void updateObjectSelectionOption(TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // Throws ClassCastException if the op is not a TPDCreateVlunThresholdAlertOp or the
        // inherited createWrapper is not a VlunAlertsCreateWrapperV1.
        TPDCreateVlunThresholdAlertOp createVlunThresholdAlertOp = (TPDCreateVlunThresholdAlertOp) createThresholdAlertOp;
	    
	    VlunAlertsCreateWrapperV1 vlunCreateWrapper = (VlunAlertsCreateWrapperV1)createWrapper;

        // Argument order matters here: selection option, UIDs, host name, volume sets, host sets,
        // ports, volumes, then three nulls and false for the remaining parameters.
        VLUNObjectSelectionCreateV1 vlunObjectSelectionCreate = ExecutorUtils.updateVlunObjectSelection(vlunCreateWrapper.getSelectedObjectSelectionOption(),
                vlunCreateWrapper.getSelectedUIDs(), vlunCreateWrapper.getHostName(), vlunCreateWrapper.getVvSets(), vlunCreateWrapper.getHostSets(),
                vlunCreateWrapper.getPorts(), vlunCreateWrapper.getVolumes(), null, null, null, false);

        // Six independent blocks follow. Each null string is skipped and leaves that list
        // untouched, so a selection may fill any subset of the six lists.
        if(null != vlunObjectSelectionCreate.getHosts()) {
            createVlunThresholdAlertOp.setHosts(Arrays.asList(vlunObjectSelectionCreate.getHosts().split(",")));
        }

        // The LUN id string feeds setLuns; for example "1,5" gives the list ["1", "5"] as strings,
        // not numbers.
        if(null != vlunObjectSelectionCreate.getLunIds()) {
            createVlunThresholdAlertOp.setLuns(Arrays.asList(vlunObjectSelectionCreate.getLunIds().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getVolumes()) {
            createVlunThresholdAlertOp.setVolumes(Arrays.asList(vlunObjectSelectionCreate.getVolumes().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getVvSets()) {
            createVlunThresholdAlertOp.setVolumeSets(Arrays.asList(vlunObjectSelectionCreate.getVvSets().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getHostSets()) {
            createVlunThresholdAlertOp.setHostSets(Arrays.asList(vlunObjectSelectionCreate.getHostSets().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getPorts()) {
            createVlunThresholdAlertOp.setPorts(Arrays.asList(vlunObjectSelectionCreate.getPorts().split(",")));
        }

    }
}
