/*
 * Supplies the port-specific parts of alert creation to the base create executor: a new port
 * threshold alert op, and the step that fills that op's port type and port lists from the request
 * wrapper. The constructor hands all of its inputs to the base class unchanged.
 * updateObjectSelectionOption casts both the op and the inherited createWrapper, so it needs the
 * op made by getCreateAlertOp and a port wrapper. It has ExecutorUtils resolve the selection into
 * comma-joined strings, then splits those strings into lists on the op.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.port;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.port.PortAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.port.PortObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreatePortThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * CreatePortAlertExecutor
 *
 */
public class CreatePortAlertExecutor extends CreateAlertExecutor {

    public CreatePortAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 createWrapper, final ThresholdAlertInterface componentInstance)
            throws BaseException {
        // All arguments go straight to the base constructor, which may throw BaseException.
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
        // Each call yields a fresh op, so no values carry over from one alert to the next.
        return new TPDCreatePortThresholdAlertOp();

    }

    /**
     * Copies the selected port types and ports into the create operation.
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor#updateObjectSelectionOption(com.tpd.inform.data.sysreporter.alerts.
     *      op.TPDThresholdAlertOp)
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // Both casts throw ClassCastException if the op is of another type or the wrapper is not a
        // port wrapper.
        final TPDCreatePortThresholdAlertOp createPortThresholdAlert = (TPDCreatePortThresholdAlertOp)createThresholdAlertOp;
        final PortAlertsCreateWrapperV1 PortCreateWrapper = (PortAlertsCreateWrapperV1)createWrapper;

        // The inherited array field and the constant false are passed through as given. The result
        // carries port types and ports as single comma-separated strings.
        PortObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updatePortObjectSelection(PortCreateWrapper.getSelectedObjectSelectionOption(),
                        PortCreateWrapper.getSelectedUIDs(), PortCreateWrapper.getPortTypes(), array, false);

        // A null string skips the setter and leaves the op's port types as they were. Otherwise
        // "x,y" becomes the list [x, y], and split drops trailing empty pieces, so "x," gives [x].
        if (objectSelectionCreate.getPortTypes() != null) {
            createPortThresholdAlert.setPortTypes(Arrays.asList(objectSelectionCreate.getPortTypes().split(",")));
        }
        // Ports follow the same null rule. Arrays.asList returns a fixed-size list, so the op
        // receives a list that cannot grow or shrink.
        if (objectSelectionCreate.getPorts() != null) {
            createPortThresholdAlert.setPorts(Arrays.asList(objectSelectionCreate.getPorts().split(",")));
        }
    }
}
