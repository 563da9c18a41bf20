/*
 * Fits node CPU alerts into the create flow that CreateAlertExecutor drives. getCreateAlertOp
 * supplies an empty TPDCreateCpuThresholdAlertOp, and updateObjectSelectionOption fills that op's
 * node list from the request wrapper. The op given to updateObjectSelectionOption has to be the
 * one getCreateAlertOp made, because the method casts to that concrete type. The array passed to
 * the selection helper is inherited from the base executor.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.cpu;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.cpu.CPUAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateCpuThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * CreateCPUAlertExecutor
 *
 */
public class CreateCPUAlertExecutor extends CreateAlertExecutor {

    /**
     * Builds node CPU alerts. createWrapper must be a CPUAlertsCreateWrapperV1, or updateObjectSelectionOption fails its cast.
     */
    public CreateCPUAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 createWrapper, final ThresholdAlertInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getCreateAlertOp() {
        return new TPDCreateCpuThresholdAlertOp();
    }

    /**
     * Copies the selected nodes into the create operation.
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // This cast throws ClassCastException if the op passed in did not come from
        // getCreateAlertOp.
        final TPDCreateCpuThresholdAlertOp createCPUThresholdAlert = (TPDCreateCpuThresholdAlertOp)createThresholdAlertOp;
        final CPUAlertsCreateWrapperV1 cpuCreateWrapper = (CPUAlertsCreateWrapperV1)createWrapper;

        // The selection option, selected UIDs and node string from the request are resolved
        // against the inherited array. The final false is handed to ExecutorUtils unchanged.
        final NodeObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updateNodeObjectSelection(cpuCreateWrapper.getSelectedObjectSelectionOption(),
                        cpuCreateWrapper.getSelectedUIDs(), cpuCreateWrapper.getNode(), array, false);

        // A null node string leaves the op's node list unset. Otherwise the string is split on
        // commas without trimming, so "0,1" yields ["0","1"] and "0, 1" yields ["0"," 1"]. An
        // empty string yields one empty entry.
        if (objectSelectionCreate.getNode() != null) {
            createCPUThresholdAlert.setNodes(Arrays.asList(objectSelectionCreate.getNode().split(",")));
        }
    }
}
