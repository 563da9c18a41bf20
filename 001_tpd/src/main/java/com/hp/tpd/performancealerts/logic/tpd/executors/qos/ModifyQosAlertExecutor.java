/*
 * Supplies the QoS-specific parts of modifying an existing threshold alert for the base modify
 * executor. The op it returns for modification is the same QoS create op type used for new alerts.
 * updateObjectSelectionOption casts to that type before storing the rules resolved from the modify
 * wrapper's selection option and UIDs. The cast succeeds only for an op of that type, such as the
 * one getModifyAlertOp makes.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.qos;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.qos.QosAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateQosThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;

/**
 * ModifyQosAlertExecutor
 *
 */
public class ModifyQosAlertExecutor extends ModifyAlertExecutor {

    public ModifyQosAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 modifyAlertWrapper, final TPDThresholdAlert thresholdAlert,
            final ThresholdAlertInterface componentInstance) throws BaseException {
        // The existing alert and the wrapper are passed unchanged to the base class. The wrapper
        // is read back below through the inherited modifyAlertWrapper field.
        super(reqBaseURI, sessionToken, systemWWN, modifyAlertWrapper, thresholdAlert, componentInstance);

    }

    /**
     * getModifyAlertOp
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor#getModifyAlertOp()
     */
    @Override
    public TPDThresholdAlertOp getModifyAlertOp() {
        // A new op is made on each call. The modify path reuses the create QoS op type, which is
        // what the cast below requires.
        return new TPDCreateQosThresholdAlertOp();
    }

    /**
     * updateObjectSelectionOption
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor#updateObjectSelectionOption(com.tpd.inform.data.sysreporter.alerts.op.
     *      TPDThresholdAlertOp)
     */

    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // These casts throw ClassCastException unless the op is a QoS create op and the wrapper is
        // a QoS create wrapper.
        final TPDCreateQosThresholdAlertOp modifyQosThresholdAlert = (TPDCreateQosThresholdAlertOp)modifyThresholdAlertOp;
        final QosAlertsCreateWrapperV1 qosModifyWrapper = (QosAlertsCreateWrapperV1)modifyAlertWrapper;

        // Rules are resolved from the selection option and the UIDs with the constant false, just
        // as on creation.
        final QoSObjectSelectionCreateV1 qosObjectSelectionCreate = ExecutorUtils.updateQosObjectSelection(
                qosModifyWrapper.getSelectedObjectSelectionOption(), qosModifyWrapper.getSelectedUIDs(), false);
        // The resolved list is stored as is, with no null check and no splitting.
        modifyQosThresholdAlert.setRules(qosObjectSelectionCreate.getRulesList());
    }
}
