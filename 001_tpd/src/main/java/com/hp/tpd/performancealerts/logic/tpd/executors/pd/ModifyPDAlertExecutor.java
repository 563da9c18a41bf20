/*
 * Fits physical disk alerts into the edit flow that ModifyAlertExecutor drives. The constructor
 * also takes the TPDThresholdAlert being changed and hands it to the base class. getModifyAlertOp
 * returns the PD create op type. updateObjectSelectionOption resolves drives, disk types and disk
 * speeds from the request wrapper against the inherited array and copies each non-null result into
 * that op. Create and modify share both the wrapper and the op type, so changing either type
 * affects both executors. Each of the three op lists is set independently of the others.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.pd;

import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.pd.PDAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd.PDObjectSelectionCreateV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreatePdThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;

import java.net.URI;
import java.util.Arrays;

/**
 * ModifyPDAlertExecutor
 *
 */
public class ModifyPDAlertExecutor extends ModifyAlertExecutor {

    /**
     * Builds physical disk alert changes. modifyAlertWrapper must be a PDAlertsCreateWrapperV1, the
     * same wrapper type used for create.
     */
    public ModifyPDAlertExecutor(final URI reqBaseURI, final String sessionToken, final String systemWWN,
            final AlertsOperationWrapperV1 modifyAlertWrapper, final TPDThresholdAlert thresholdAlert,
            final ThresholdAlertInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, modifyAlertWrapper, thresholdAlert, componentInstance);
    }

    @Override
    public TPDThresholdAlertOp getModifyAlertOp() {
        // Modify reuses the create op type, which is what updateObjectSelectionOption casts to.
        return new TPDCreatePdThresholdAlertOp();
    }

    /**
     * Copies the selected drives, disk types and disk speeds into the modify operation.
     */
    @Override
    public void updateObjectSelectionOption(final TPDThresholdAlertOp modifyThresholdAlertOp) throws BaseException {
        // The op must come from getModifyAlertOp. Any other op subtype makes this cast throw
        // ClassCastException.
        final TPDCreatePdThresholdAlertOp modifyPdThresholdAlert = (TPDCreatePdThresholdAlertOp)modifyThresholdAlertOp;
        final PDAlertsCreateWrapperV1 pdModifyWrapper = (PDAlertsCreateWrapperV1)modifyAlertWrapper;

        // One call resolves the selection option, UIDs, disk type and disk speed together against
        // the inherited array. The trailing false is passed through unchanged.
        final PDObjectSelectionCreateV1 objectSelectionCreate =
                ExecutorUtils.updatePDObjectSelection(pdModifyWrapper.getSelectedObjectSelectionOption(),
                        pdModifyWrapper.getSelectedUIDs(), pdModifyWrapper.getDiskType(), pdModifyWrapper.getDiskSpeed(),
                        array, false);

        // A null resolved field leaves the matching op list untouched, so an edit can change
        // drives without touching types or speeds. Values are split on commas without trimming, so
        // "1,2" gives ["1","2"] and "1, 2" gives ["1"," 2"].
        if (objectSelectionCreate.getPhysicalDrives() != null) {
            modifyPdThresholdAlert.setPhysicalDrives(Arrays.asList(objectSelectionCreate.getPhysicalDrives().split(",")));
        }
        // Disk types follow the same null-skip and comma split. An empty string becomes one empty
        // entry.
        if (objectSelectionCreate.getDiskTypes() != null) {
            modifyPdThresholdAlert.setDiskTypes(Arrays.asList(objectSelectionCreate.getDiskTypes().split(",")));
        }
        // Disk speeds are split the same way and stay strings.
        if (objectSelectionCreate.getDiskSpeeds() != null) {
            modifyPdThresholdAlert.setDiskSpeeds(Arrays.asList(objectSelectionCreate.getDiskSpeeds().split(",")));
        }
    }
}
