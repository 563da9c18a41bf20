/*
 * Fits node cache alerts into the create flow that CreateAlertExecutor drives. getCreateAlertOp
 * supplies an empty TPDCreateCacheThresholdAlertOp, and updateObjectSelectionOption later fills
 * that op's node list from the request wrapper. The op given to updateObjectSelectionOption has to
 * be one that getCreateAlertOp made, because the method casts to that concrete type. The array
 * passed to the selection helper is a member inherited from the base executor.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.cache;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cache.CacheAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateCacheThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * CreateCacheAlertExecutor
 *
 */
public class CreateCacheAlertExecutor extends CreateAlertExecutor {

    /**
     * Builds node cache alerts. createWrapper must be a CacheAlertsCreateWrapperV1, or updateObjectSelectionOption fails its cast.
     */
    public CreateCacheAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 createWrapper, final ThresholdAlertInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getCreateAlertOp() {
        return new TPDCreateCacheThresholdAlertOp();
    }

    /**
     * Copies the selected nodes into the create operation.
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // This cast throws ClassCastException if the op passed in was not built by
        // getCreateAlertOp.
        final TPDCreateCacheThresholdAlertOp createCacheThresholdAlert = (TPDCreateCacheThresholdAlertOp)createThresholdAlertOp;
        final CacheAlertsCreateWrapperV1 cacheCreateWrapper = (CacheAlertsCreateWrapperV1)createWrapper;

        // The wrapper's selection option, selected UIDs and raw node string are resolved against
        // the inherited array in one call. The final false is handed to ExecutorUtils unchanged.
        final NodeObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updateNodeObjectSelection(cacheCreateWrapper.getSelectedObjectSelectionOption(),
                        cacheCreateWrapper.getSelectedUIDs(), cacheCreateWrapper.getNode(), array, false);

        // A null node string leaves the op's node list unset instead of setting it to empty.
        // Otherwise the string is split on commas with no trimming, so "0,1" gives ["0","1"] and
        // "0, 1" gives ["0"," 1"]. An empty string gives one empty entry. Arrays.asList returns a
        // fixed-size list.
        if (objectSelectionCreate.getNode() != null) {
            createCacheThresholdAlert.setNodes(Arrays.asList(objectSelectionCreate.getNode().split(",")));
        }
    }
}
