/*
 * Grows the SR of a storage system as a user task. execute() starts the task through
 * UpdateOperationExecutor with a localized task name. executeUpdate() records the operation name
 * for the array's version and then sends the stored grow request to the stats manager. The grow
 * request is taken once, in the constructor.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.growsrvolume;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.locale.ViewUtils;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.sysreporter.TPDSRGrowCapacity;
import com.tpd.inform.data.task.TPDTaskType;

import java.net.URI;
import java.util.Calendar;

/**
 * Grows the size of the SR.
 *
 *
 */
public class GrowSRSystemExcec extends UpdateOperationExecutor {
    /**
     * Grow request sent by executeUpdate; the constructor replaces it with whatever the caller
     * passes, including null.
     */
    private TPDSRGrowCapacity growSrVol = null;

    public GrowSRSystemExcec(URI reqBaseURI, String sessionToken,
                           String systemWWN, TPDSRGrowCapacity growSrVol)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.growSrVol = growSrVol;
    }

    public void executeUpdate() throws Exception {
        Calendar.getInstance();
        // The command name is looked up for this array's version before the grow call, so it is
        // already recorded if that call fails.
        super.setApplicationTaskExecCommand(TPDOperation.GROWSR_SYSTEM
                .getOperationName(array.getVersion()));
        // Any exception from the stats manager leaves executeUpdate, which is declared to throw
        // Exception.
        TPDApi.getInstance().getStatsManager().growSRmodify(array, growSrVol );
    }

    /**
     * Execute the operations.
     *
     * @return the main ApplicationTask
     * @throws BaseException
     *             -- the base exception
     */
    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        // The task is registered as a USER_OPERATION against the inherited array, named through
        // the OperationTaskName.GROW_SR localization key.
        return super.execute(
                ViewUtils
                        .localizedString(
                                "OperationTaskName.GROW_SR", "GrowSR", new String[] {}),
                TPDTaskType.USER_OPERATION, 4, array);
    }


}
