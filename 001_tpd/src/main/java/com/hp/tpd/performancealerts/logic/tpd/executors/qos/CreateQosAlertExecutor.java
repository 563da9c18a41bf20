/*
 * Supplies the QoS-specific parts of alert creation to the base create executor: a new QoS
 * threshold alert op, and the step that copies the chosen QoS rules onto it.
 * updateObjectSelectionOption casts both its op argument and the inherited createWrapper, so it
 * needs the op from getCreateAlertOp and a QoS wrapper. Unlike the port and remote copy paths, the
 * selection comes back already as a rules list, so no string splitting is done.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.qos;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.qos.QosAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateQosThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;

/**
 * CreateQosAlertExecutor
 *
 */
public class CreateQosAlertExecutor extends CreateAlertExecutor {

    public CreateQosAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 createWrapper, final ThresholdAlertInterface componentInstance)
            throws BaseException {
        // Arguments go unchanged to the base constructor.
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    /**
     * getCreateAlertOp
     * 
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor#getCreateAlertOp()
     */
    @Override
    public TPDThresholdAlertOp getCreateAlertOp() {
        // A fresh op is made on each call. Its type is the one the cast in
        // updateObjectSelectionOption expects.
        return new TPDCreateQosThresholdAlertOp();

    }

    /**
     * Copies the selected QoS rules into the create operation.
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor#updateObjectSelectionOption(com.tpd.inform.data.sysreporter.alerts.op.
     *      TPDThresholdAlertOp)
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // A mismatched op or wrapper type throws ClassCastException here.
        final TPDCreateQosThresholdAlertOp createQosThresholdAlert = (TPDCreateQosThresholdAlertOp)createThresholdAlertOp;
        final QosAlertsCreateWrapperV1 qosCreateWrapper = (QosAlertsCreateWrapperV1)createWrapper;

        // Only the selection option and the UIDs feed the QoS lookup, together with the constant
        // false. There are no port-type or target inputs as in the other alert kinds.
        final QoSObjectSelectionCreateV1 qosObjectSelectionCreate = ExecutorUtils.updateQosObjectSelection(
                qosCreateWrapper.getSelectedObjectSelectionOption(), qosCreateWrapper.getSelectedUIDs(), false);

        // The rules list is set unconditionally, whereas the port and remote copy setters are
        // skipped when their value is null.
        createQosThresholdAlert.setRules(qosObjectSelectionCreate.getRulesList());
    }
}
