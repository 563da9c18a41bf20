// Stand-in for the host web framework: an automation operation that removes objects, run as an application task.
package com.hp.tpd.automation.intercomm;

import com.hp.tpd.share.BaseException;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public abstract class RemoveOperationExecutor extends OperationExecutor {

    protected List<String> deleteUIDs;

    protected RemoveOperationExecutor(URI reqBaseURI, String sessionToken, String systemWWN, List<String> deleteUIDs)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.deleteUIDs = deleteUIDs;
    }

    /** Answers whether every removal succeeded. */
    protected abstract boolean executeRemove() throws Exception;

    @Override
    boolean perform() throws Exception {
        return executeRemove();
    }

    /** Waits until no object of the given UIDs is left in the object cache. */
    protected void waitForObjectsToDisappear(List<String> uids) throws BaseException {
        List<String> awaited = new ArrayList<>(uids);
        pollUntil(() -> awaited.stream().allMatch(uid -> TPDDataStore.getInstance().get(uid) == null),
                "the removal of " + awaited);
    }
}
