/*
 * Fits node cache alerts into the edit flow that ModifyAlertExecutor drives. The constructor also
 * takes the TPDThresholdAlert being changed and hands it to the base class. getModifyAlertOp
 * returns the create op type, and updateObjectSelectionOption fills its node list from the request
 * wrapper. Modify therefore shares both the wrapper type and the op type with
 * CreateCacheAlertExecutor, so changes to either type affect both executors. The array used for
 * node resolution is inherited from the base executor.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.cache;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cache.CacheAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateCacheThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * ModifyCacheAlertExecutor
 *
 */
public class ModifyCacheAlertExecutor extends ModifyAlertExecutor {

    /**
     * Builds node cache alert changes. modifyAlertWrapper must be a CacheAlertsCreateWrapperV1, the same wrapper type used for
     * create.
     */
    public ModifyCacheAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 modifyAlertWrapper, final TPDThresholdAlert thresholdAlert,
            final ThresholdAlertInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, modifyAlertWrapper, thresholdAlert, componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getModifyAlertOp() {
        // Modify reuses the create op type, which is what updateObjectSelectionOption casts to.
        return new TPDCreateCacheThresholdAlertOp();
    }

    /**
     * Copies the selected nodes into the modify operation.
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // The op must come from getModifyAlertOp. Any other TPDThresholdAlertOp subtype makes this
        // cast throw ClassCastException.
        final TPDCreateCacheThresholdAlertOp modifyCacheThresholdAlert = (TPDCreateCacheThresholdAlertOp)modifyThresholdAlertOp;
        final CacheAlertsCreateWrapperV1 cacheModifyWrapper = (CacheAlertsCreateWrapperV1)modifyAlertWrapper;

        // Resolution is the same as on create: the option, UIDs and node string from the request
        // are checked against the inherited array. The trailing false is passed through unchanged.
        final NodeObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updateNodeObjectSelection(cacheModifyWrapper.getSelectedObjectSelectionOption(),
                        cacheModifyWrapper.getSelectedUIDs(), cacheModifyWrapper.getNode(), array, false);

        // When the resolved node string is null, the op's nodes are not touched. Splitting on
        // commas keeps spaces, so "2,3" becomes ["2","3"] and "2, 3" becomes ["2"," 3"]. An empty
        // string becomes a single empty entry.
        if (objectSelectionCreate.getNode() != null) {
            modifyCacheThresholdAlert.setNodes(Arrays.asList(objectSelectionCreate.getNode().split(",")));
        }
    }
}
