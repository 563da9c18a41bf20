/*
 * Supplies the remote copy link parts of modifying an existing threshold alert for the base modify
 * executor. getModifyAlertOp returns the same remote copy link op type used for creation, and
 * updateObjectSelectionOption casts to that type. That method resolves the modify wrapper's
 * selection option, UIDs and target through ExecutorUtils. When the result has a target string, it
 * splits it on commas into the op's target list.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.rcopy;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcopy.RCopyAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCLinkObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateRemoteCopyLinkThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * ModifyRCopyAlertExecutor
 *
 */
public class ModifyRCopyAlertExecutor extends ModifyAlertExecutor {

    public ModifyRCopyAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 modifyAlertWrapper, final TPDThresholdAlert thresholdAlert,
            final ThresholdAlertInterface componentInstance) throws BaseException {
        // The existing alert and the wrapper go unchanged to the base class. The wrapper comes
        // back below as the inherited modifyAlertWrapper field.
        super(reqBaseURI, sessionToken, systemWWN, modifyAlertWrapper, thresholdAlert, componentInstance);
    }

    /**
     * Returns a new remote copy link threshold alert operation.
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor#getModifyAlertOp()
     */
    @Override
    public TPDThresholdAlertOp getModifyAlertOp() {
        // A new op is made on each call. The modify path reuses the create op type, which the cast
        // below depends on.
        return new TPDCreateRemoteCopyLinkThresholdAlertOp();
    }

    /**
     * Copies the selected remote copy targets into the modify operation.
     * 
     * @see com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor#updateObjectSelectionOption(com.tpd.inform.data.sysreporter.alerts.op.
     *      TPDThresholdAlertOp)
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // This throws ClassCastException unless the op is a remote copy link op.
        final TPDCreateRemoteCopyLinkThresholdAlertOp modifyRemoteCopyLinkThresholdAlert =
                (TPDCreateRemoteCopyLinkThresholdAlertOp)modifyThresholdAlertOp;
        // The modify wrapper must be the create-style remote copy wrapper, since this cast allows
        // no other type.
        final RCopyAlertsCreateWrapperV1 rCopyModifyWrapper = (RCopyAlertsCreateWrapperV1)modifyAlertWrapper;

        // The lookup takes the selection option, the UIDs and the requested target, the same
        // inputs as creation.
        final RCLinkObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updateRCopyLinksObjectSelection(rCopyModifyWrapper.getSelectedObjectSelectionOption(),
                        rCopyModifyWrapper.getSelectedUIDs(), rCopyModifyWrapper.getTarget());

        // With a null target the op's targets are never set. "a,b" becomes [a, b] as a fixed-size
        // list from Arrays.asList.
        if (objectSelectionCreate.getTarget() != null) {
            modifyRemoteCopyLinkThresholdAlert.setTargets(Arrays.asList(objectSelectionCreate.getTarget().split(",")));
        }
    }
}
