// Stand-in for the array client library: a job run by TPDJobScheduler.
package com.tpd.inform.util;

import com.hp.tpd.share.logger.Logger;

/**
 * Before {@link #_run()} the worker thread is named by {@link #getThreadName()} and the job's
 * {@link TPDThreadContext} is built through {@link #updateThreadContext}. An exception thrown by
 * the job is logged, so a periodic job keeps running.
 */
public abstract class TPDJob implements Runnable {

    private static final Logger logger = Logger.getLogger(TPDJob.class);

    protected abstract String getThreadName();

    protected abstract TPDThreadContext updateThreadContext(TPDThreadContext context);

    public abstract void _run();

    @Override
    public final void run() {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        try {
            thread.setName(getThreadName());
            TPDThreadContext.setCurrent(updateThreadContext(new TPDThreadContext()));
            _run();
        } catch (Throwable e) {
            logger.error("Job " + thread.getName() + " failed: " + e, e);
        } finally {
            TPDThreadContext.setCurrent(null);
            thread.setName(oldName);
        }
    }
}
