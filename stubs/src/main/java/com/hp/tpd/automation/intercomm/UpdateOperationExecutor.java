// Stand-in for the host web framework: an automation operation that changes existing objects, run as an application task.
package com.hp.tpd.automation.intercomm;

import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Calendar;

public abstract class UpdateOperationExecutor extends OperationExecutor {

    protected UpdateOperationExecutor(URI reqBaseURI, String sessionToken, String systemWWN) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
    }

    protected abstract void executeUpdate() throws Exception;

    @Override
    boolean perform() throws Exception {
        executeUpdate();
        return true;
    }

    /** Waits until the cached object of the UID carries a modification time not before execTime. */
    protected void waitForObjectToUpdate(String uid, Calendar execTime) throws BaseException {
        pollUntil(() -> {
            TPDBaseObject object = TPDDataStore.getInstance().get(uid);
            return object != null && object.getAtlasModified() != null && !object.getAtlasModified().before(execTime);
        }, "the update of " + uid);
    }
}
