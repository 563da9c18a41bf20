/*
 * Fills in the port-specific parts of modifying an existing threshold alert for the base modify
 * executor. getModifyAlertOp supplies the op that gets filled, and it uses the same create port op
 * type as new alerts, so updateObjectSelectionOption can cast to it. That method reads the
 * selection option, UIDs and port types from the modify wrapper and resolves them through
 * ExecutorUtils into comma-joined strings. It then stores those strings on the op as lists.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.port;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.port.PortAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreatePortThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * ModifyPortAlertExecutor
 *
 */
public class ModifyPortAlertExecutor extends ModifyAlertExecutor {

    public ModifyPortAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 modifyAlertWrapper, final TPDThresholdAlert thresholdAlert,
            final ThresholdAlertInterface componentInstance) throws BaseException {
        // The existing alert and the wrapper are handed unchanged to the base class. The wrapper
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
        // A new op is made on each call. Its type must match the cast in
        // updateObjectSelectionOption, or that cast fails.
        return new TPDCreatePortThresholdAlertOp();
    }

    /**
     * updateObjectSelectionOption
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor#updateObjectSelectionOption(com.tpd.inform.data.sysreporter.alerts.
     *      op.TPDThresholdAlertOp)
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // The modify wrapper is cast to the create-style port wrapper, so a modify request must
        // arrive as that wrapper type or a ClassCastException is thrown.
        final TPDCreatePortThresholdAlertOp modifyPortThresholdAlert = (TPDCreatePortThresholdAlertOp)modifyThresholdAlertOp;
        final PortAlertsCreateWrapperV1 PortCreateWrapper = (PortAlertsCreateWrapperV1)modifyAlertWrapper;

        // This is the same resolution as for creation: selection option, UIDs, port types, the
        // inherited array and false.
        final PortObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updatePortObjectSelection(PortCreateWrapper.getSelectedObjectSelectionOption(),
                        PortCreateWrapper.getSelectedUIDs(), PortCreateWrapper.getPortTypes(), array, false);
        // A null value leaves the port types unset on the op. Otherwise "x,y" becomes [x, y].
        if (objectSelectionCreate.getPortTypes() != null) {
            modifyPortThresholdAlert.setPortTypes(Arrays.asList(objectSelectionCreate.getPortTypes().split(",")));
        }
        // Ports are set only when resolved. An empty string still yields a one-element list
        // holding "", because split keeps a lone empty piece.
        if (objectSelectionCreate.getPorts() != null) {
            modifyPortThresholdAlert.setPorts(Arrays.asList(objectSelectionCreate.getPorts().split(",")));
        }
    }
}
