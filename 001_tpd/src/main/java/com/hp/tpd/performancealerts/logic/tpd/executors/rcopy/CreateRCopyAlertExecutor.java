/*
 * Supplies the remote copy link parts of alert creation to the base create executor: a new remote
 * copy link threshold alert op, and the step that fills its target list.
 * updateObjectSelectionOption casts the op and createWrapper to the remote copy types and resolves
 * the selection option, UIDs and requested target through ExecutorUtils. It then splits the
 * resulting comma-joined target string into a list. Only targets are written; no other selection
 * field is set here.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.rcopy;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcopy.RCopyAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCLinkObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateRemoteCopyLinkThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * CreateRCopyAlertExecutor
 *
 */
public class CreateRCopyAlertExecutor extends CreateAlertExecutor {

    public CreateRCopyAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 createWrapper, final ThresholdAlertInterface componentInstance)
            throws BaseException {
        // Arguments pass unchanged to the base constructor, which can throw BaseException.
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    /**
     * Returns a new remote copy link threshold alert operation.
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor#getCreateAlertOp()
     */
    @Override
    public TPDThresholdAlertOp getCreateAlertOp() {
        // A fresh op is made on each call. Its type must match the cast in
        // updateObjectSelectionOption.
        return new TPDCreateRemoteCopyLinkThresholdAlertOp();
    }

    /**
     * Copies the selected remote copy targets into the create operation.
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor#updateObjectSelectionOption(com.tpd.inform.data.sysreporter.alerts.
     *      op.TPDThresholdAlertOp)
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {

        // The op must be of the type made by getCreateAlertOp, or this cast throws
        // ClassCastException.
        final TPDCreateRemoteCopyLinkThresholdAlertOp createRemoteCopyLinkThresholdAlert =
                (TPDCreateRemoteCopyLinkThresholdAlertOp)createThresholdAlertOp;
        // createWrapper is the inherited field, and it must hold a remote copy wrapper.
        final RCopyAlertsCreateWrapperV1 rCopyCreateWrapper = (RCopyAlertsCreateWrapperV1)createWrapper;

        // Unlike the port and QoS lookups, this one takes the wrapper's target and no boolean
        // flag.
        final RCLinkObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updateRCopyLinksObjectSelection(rCopyCreateWrapper.getSelectedObjectSelectionOption(),
                        rCopyCreateWrapper.getSelectedUIDs(), rCopyCreateWrapper.getTarget());

        // A null target leaves the op's targets untouched. Otherwise "t1,t2" becomes [t1, t2], and
        // split drops trailing empty pieces.
        if (objectSelectionCreate.getTarget() != null) {
            createRemoteCopyLinkThresholdAlert.setTargets(Arrays.asList(objectSelectionCreate.getTarget().split(",")));
        }
    }
}
