// Stand-in for the host web framework: an automation operation that runs arbitrary work for a user, as an application task.
package com.hp.tpd.automation.intercomm;

import com.hp.tpd.share.BaseException;

import java.net.URI;

public abstract class UserOperationExecutor extends OperationExecutor {

    /** hiddenTask: the task is kept out of the user's task list. */
    protected UserOperationExecutor(URI reqBaseURI, String sessionToken, String systemWWN, boolean hiddenTask)
            throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        setHiddenTask(hiddenTask);
    }

    protected abstract void _run() throws Exception;

    /** The step count of a user operation: its one run. */
    public int getMaxSteps() {
        return 1;
    }

    @Override
    boolean perform() throws Exception {
        _run();
        return true;
    }
}
