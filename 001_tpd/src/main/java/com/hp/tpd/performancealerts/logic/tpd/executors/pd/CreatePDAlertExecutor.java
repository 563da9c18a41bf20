/*
 * Fits physical disk alerts into the create flow that CreateAlertExecutor drives. getCreateAlertOp
 * supplies an empty TPDCreatePdThresholdAlertOp. updateObjectSelectionOption then resolves the
 * request's drive selection, disk type and disk speed against the inherited array and copies the
 * three results into that op. The op given to updateObjectSelectionOption has to be the one
 * getCreateAlertOp made, because the method casts to that concrete type. Each of the three lists
 * is set independently, so a request may fill any of them.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.pd;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.pd.PDAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreatePdThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * CreatePDAlertExecutor
 *
 */
public class CreatePDAlertExecutor extends CreateAlertExecutor {

    /**
     * Builds physical disk alerts. createWrapper must be a PDAlertsCreateWrapperV1, or
     * updateObjectSelectionOption fails its cast.
     */
    public CreatePDAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 createWrapper, final ThresholdAlertInterface componentInstance)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, createWrapper, componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getCreateAlertOp() {
        return new TPDCreatePdThresholdAlertOp();
    }

    /**
     * Copies the selected drives, disk types and disk speeds into the create operation.
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp createThresholdAlertOp) throws BaseException {
        // This cast throws ClassCastException if the op passed in did not come from
        // getCreateAlertOp.
        final TPDCreatePdThresholdAlertOp createPdThresholdAlert = (TPDCreatePdThresholdAlertOp)createThresholdAlertOp;
        final PDAlertsCreateWrapperV1 pdCreateWrapper = (PDAlertsCreateWrapperV1)createWrapper;

        // A single call resolves the selection option, selected UIDs, disk type and disk speed
        // together against the inherited array. The trailing false is handed to ExecutorUtils
        // unchanged.
        final PDObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updatePDObjectSelection(pdCreateWrapper.getSelectedObjectSelectionOption(),
                        pdCreateWrapper.getSelectedUIDs(), pdCreateWrapper.getDiskType(), pdCreateWrapper.getDiskSpeed(),
                        array, false);

        // Each of the three fields is checked on its own. A null field leaves the matching op list
        // unset, so one field can be set while the other two stay untouched. Values are split on
        // commas without trimming, so "1,2" gives ["1","2"] and "1, 2" gives ["1"," 2"].
        if (objectSelectionCreate.getPhysicalDrives() != null) {
            createPdThresholdAlert.setPhysicalDrives(Arrays.asList(objectSelectionCreate.getPhysicalDrives().split(",")));
        }
        // The same null-skip and comma split apply to the resolved disk types. An empty string
        // becomes one empty entry.
        if (objectSelectionCreate.getDiskTypes() != null) {
            createPdThresholdAlert.setDiskTypes(Arrays.asList(objectSelectionCreate.getDiskTypes().split(",")));
        }
        // Disk speeds are split the same way. They stay strings here and are not parsed as
        // numbers.
        if (objectSelectionCreate.getDiskSpeeds() != null) {
            createPdThresholdAlert.setDiskSpeeds(Arrays.asList(objectSelectionCreate.getDiskSpeeds().split(",")));
        }
    }
}
