/*
 * Builds the VLUN kind of threshold alert modify request, mirroring the create executor.
 * ModifyAlertExecutor receives the modify wrapper, the existing TPDThresholdAlert and the
 * component instance. The overrides supply a TPDCreateVlunThresholdAlertOp and copy the object
 * selection onto it. The wrapper's selection option, UIDs, host name, volume sets, host sets,
 * ports and volumes go through ExecutorUtils.updateVlunObjectSelection, and each comma-separated
 * string returned is split into the op's hosts, LUNs, volumes, volume sets, host sets or ports
 * list.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.vlun;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.vlun.VlunAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VLUNObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateVlunThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

public class ModifyVlunAlertExecutor extends ModifyAlertExecutor {

	public ModifyVlunAlertExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
			AlertsOperationWrapperV1 modifyAlertWrapper, TPDThresholdAlert thresholdAlert,
			ThresholdAlertInterface componentInstance) throws BaseException {
		super(reqBaseURI, sessionToken, systemWWN, modifyAlertWrapper, thresholdAlert, componentInstance);
	}

	@Override
    public TPDThresholdAlertOp getModifyAlertOp() {
		// Returns the create op class for modify too, which is the type the cast in
		// updateObjectSelectionOption expects.
		return new TPDCreateVlunThresholdAlertOp();
	}
	
	@Override
    public void updateObjectSelectionOption(TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // Throws ClassCastException if the op passed in is not a TPDCreateVlunThresholdAlertOp.
        TPDCreateVlunThresholdAlertOp modifyVlunThresholdAlertOp = (TPDCreateVlunThresholdAlertOp) modifyThresholdAlertOp;
	    
	    // The modify wrapper is read as the create wrapper class, so its getters supply the same
	    // fields as on create; another wrapper type throws ClassCastException.
	    VlunAlertsCreateWrapperV1 vluModifyWrapper = (VlunAlertsCreateWrapperV1)modifyAlertWrapper;

        // Arguments are positional: host name, volume sets, host sets, ports and volumes, then
        // three nulls and false fill the remaining parameters.
        VLUNObjectSelectionCreateV1 vlunObjectSelectionCreate = ExecutorUtils.updateVlunObjectSelection(vluModifyWrapper.getSelectedObjectSelectionOption(),
                vluModifyWrapper.getSelectedUIDs(), vluModifyWrapper.getHostName(), vluModifyWrapper.getVvSets(), vluModifyWrapper.getHostSets(),
                vluModifyWrapper.getPorts(), vluModifyWrapper.getVolumes(), null, null, null, false);

        // Each block runs only for a non-null string, so a null leaves that op list as it was and
        // any subset of the six lists may end up set.
        if(null != vlunObjectSelectionCreate.getHosts()) {
            modifyVlunThresholdAlertOp.setHosts(Arrays.asList(vlunObjectSelectionCreate.getHosts().split(",")));
        }

        if(null != vlunObjectSelectionCreate.getLunIds()) {
            modifyVlunThresholdAlertOp.setLuns(Arrays.asList(vlunObjectSelectionCreate.getLunIds().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getVolumes()) {
            modifyVlunThresholdAlertOp.setVolumes(Arrays.asList(vlunObjectSelectionCreate.getVolumes().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getVvSets()) {
            modifyVlunThresholdAlertOp.setVolumeSets(Arrays.asList(vlunObjectSelectionCreate.getVvSets().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getHostSets()) {
            modifyVlunThresholdAlertOp.setHostSets(Arrays.asList(vlunObjectSelectionCreate.getHostSets().split(",")));
        }
        
        if(null != vlunObjectSelectionCreate.getPorts()) {
            // split keeps empty middle entries, so "p1,,p2" gives [p1, "", p2], while a trailing
            // comma adds nothing.
            modifyVlunThresholdAlertOp.setPorts(Arrays.asList(vlunObjectSelectionCreate.getPorts().split(",")));
        }
    }
}
