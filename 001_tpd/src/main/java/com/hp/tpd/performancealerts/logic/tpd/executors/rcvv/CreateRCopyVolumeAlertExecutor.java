/*
 * Builds the remote copy volume kind of threshold alert create request. It supplies a
 * TPDCreateRemoteCopyVolumeThresholdAlertOp and fills that op's volume and volume set lists from
 * the request wrapper. The constructor only forwards its arguments to CreateAlertExecutor, and the
 * two overrides provide the op type and its object selection. The wrapper's selection option,
 * selected UIDs and volume sets go through ExecutorUtils.updateRCopyVolumeObjectSelection. The
 * comma-separated strings that call returns are split into lists on the op.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.rcvv;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcvv.RCopyVolumeAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateRemoteCopyVolumeThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

public class CreateRCopyVolumeAlertExecutor extends CreateAlertExecutor {

    public CreateRCopyVolumeAlertExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            AlertsOperationWrapperV1 createWrapper, ThresholdAlertInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getCreateAlertOp() {
        // A new op on each call, of the type that updateObjectSelectionOption casts to.
        return new TPDCreateRemoteCopyVolumeThresholdAlertOp();
    }

    @Override
    public void updateObjectSelectionOption(TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // Throws ClassCastException unless the op passed in is a
        // TPDCreateRemoteCopyVolumeThresholdAlertOp, such as the one getCreateAlertOp returns; the
        // inherited createWrapper must likewise be an RCopyVolumeAlertsCreateWrapperV1.
        TPDCreateRemoteCopyVolumeThresholdAlertOp createRemoteCopyVolumeThresholdAlertOp = (TPDCreateRemoteCopyVolumeThresholdAlertOp) createThresholdAlertOp;

        RCopyVolumeAlertsCreateWrapperV1 rcvvCreateWrapper = (RCopyVolumeAlertsCreateWrapperV1)createWrapper;

        RCopyVolumeObjectSelectionCreateV1 rcvvObjectSelectionCreate = ExecutorUtils.updateRCopyVolumeObjectSelection(rcvvCreateWrapper.getSelectedObjectSelectionOption(),
                rcvvCreateWrapper.getSelectedUIDs(), null, null, null, rcvvCreateWrapper.getVvSets());

        // A null string leaves the op's list unset. Otherwise split turns "vv1,vv2" into [vv1,
        // vv2] and drops trailing empty parts, while "" yields one empty entry; Arrays.asList
        // gives a fixed-size list.
        if(null != rcvvObjectSelectionCreate.getVolumes()) {
            createRemoteCopyVolumeThresholdAlertOp.setVolumes(Arrays.asList(rcvvObjectSelectionCreate.getVolumes().split(",")));
        }
        
        if(null != rcvvObjectSelectionCreate.getVvSets()) {
            createRemoteCopyVolumeThresholdAlertOp.setVolumeSets(Arrays.asList(rcvvObjectSelectionCreate.getVvSets().split(",")));
        }
    }
}
