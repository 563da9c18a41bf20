/*
 * Builds the remote copy volume kind of threshold alert modify request, the same way the create
 * executor does. ModifyAlertExecutor receives the wrapper, the existing TPDThresholdAlert and the
 * component instance, while the overrides here supply the op and its object selection. The op type
 * is TPDCreateRemoteCopyVolumeThresholdAlertOp for modify as well, and the wrapper is read as an
 * RCopyVolumeAlertsCreateWrapperV1. Selection option, selected UIDs and volume sets pass through
 * ExecutorUtils.updateRCopyVolumeObjectSelection, and the comma-separated volume and volume set
 * strings it returns become lists on the op.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.rcvv;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcvv.RCopyVolumeAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateRemoteCopyVolumeThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

public class ModifyRCopyVolumeAlertExecutor extends ModifyAlertExecutor {

    public ModifyRCopyVolumeAlertExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            AlertsOperationWrapperV1 modifyAlertWrapper, TPDThresholdAlert thresholdAlert,
            ThresholdAlertInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, modifyAlertWrapper, thresholdAlert,
                componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getModifyAlertOp() {
        // Same op class as for create, because updateObjectSelectionOption casts to it; a new
        // instance on each call.
        return new TPDCreateRemoteCopyVolumeThresholdAlertOp();
    }

    @Override
    public void updateObjectSelectionOption(TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // Both casts throw ClassCastException if the op or modifyAlertWrapper is of another type.
        TPDCreateRemoteCopyVolumeThresholdAlertOp modifyRemoteCopyVolumeThresholdAlertOp = (TPDCreateRemoteCopyVolumeThresholdAlertOp) modifyThresholdAlertOp;
        
        RCopyVolumeAlertsCreateWrapperV1 rcvvModifyWrapper = (RCopyVolumeAlertsCreateWrapperV1)modifyAlertWrapper;

        // Besides the selection option and UIDs, only the volume sets are passed; the three nulls
        // fill the remaining parameters.
        RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate = ExecutorUtils.updateRCopyVolumeObjectSelection(rcvvModifyWrapper.getSelectedObjectSelectionOption(),
                rcvvModifyWrapper.getSelectedUIDs(), null, null, null, rcvvModifyWrapper.getVvSets());

        // Each list is set only when its string is non-null, so a null leaves the op's field as it
        // was; "a,b" becomes [a, b] and "" becomes a one-element list holding an empty string.
        if(null != rcvvObjectSelectionCreate.getVolumes()) {
            modifyRemoteCopyVolumeThresholdAlertOp.setVolumes(Arrays.asList(rcvvObjectSelectionCreate.getVolumes().split(",")));
        }
        
        if(null != rcvvObjectSelectionCreate.getVvSets()) {
            modifyRemoteCopyVolumeThresholdAlertOp.setVolumeSets(Arrays.asList(rcvvObjectSelectionCreate.getVvSets().split(",")));
        }
    }
}
