// Stand-in for the array client library: the job scheduler, on a ScheduledExecutorService.
package com.tpd.inform.util;

import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Delays given as plain numbers are seconds for {@link TPDJob}s; for {@link TPDPeriodicJob}s
 * they count in the job's own {@link TPDPeriodicJob#getIntervalUnits()}. Each job runs with the
 * session data of the thread that scheduled it.
 */
public final class TPDJobScheduler {

    private static final int POOL_SIZE = 32;

    private static final TPDJobScheduler INSTANCE = new TPDJobScheduler();

    private final ScheduledThreadPoolExecutor executor;

    private TPDJobScheduler() {
        AtomicInteger count = new AtomicInteger();
        executor = new ScheduledThreadPoolExecutor(POOL_SIZE, runnable -> {
            Thread thread = new Thread(runnable, "tpd-job-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        executor.allowCoreThreadTimeOut(true);
        executor.setRemoveOnCancelPolicy(true);
    }

    public static TPDJobScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs the job once after delaySeconds. */
    public ScheduledFuture<?> scheduleOnce(TPDJob job, long delaySeconds) {
        return executor.schedule(withSession(job), Math.max(0, delaySeconds), TimeUnit.SECONDS);
    }

    /** Runs the job once after one of its intervals. */
    public ScheduledFuture<?> scheduleOnce(TPDPeriodicJob job) {
        return executor.schedule(withSession(job), Math.max(0, job.getInterval()), job.getIntervalUnits());
    }

    /** Runs the job every interval, the first time after initialDelay (in the job's units). */
    public ScheduledFuture<?> schedulePeriodic(TPDPeriodicJob job, long initialDelay) {
        return executor.scheduleWithFixedDelay(withSession(job), Math.max(0, initialDelay),
                Math.max(1, job.getInterval()), job.getIntervalUnits());
    }

    /** Runs the job every interval, the first time after one interval. */
    public ScheduledFuture<?> schedulePeriodicWithDelay(TPDPeriodicJob job) {
        long interval = Math.max(1, job.getInterval());
        return executor.scheduleWithFixedDelay(withSession(job), interval, interval, job.getIntervalUnits());
    }

    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        ClientSessionData session = ClientSessionDataStore.INSTANCE.getSessionData();
        return executor.schedule(() -> {
            ClientSessionData previous = ClientSessionDataStore.INSTANCE.getSessionData();
            ClientSessionDataStore.INSTANCE.setSessionData(session);
            try {
                return callable.call();
            } finally {
                ClientSessionDataStore.INSTANCE.setSessionData(previous);
            }
        }, Math.max(0, delay), unit);
    }

    private static Runnable withSession(Runnable job) {
        ClientSessionData session = ClientSessionDataStore.INSTANCE.getSessionData();
        return () -> {
            ClientSessionData previous = ClientSessionDataStore.INSTANCE.getSessionData();
            ClientSessionDataStore.INSTANCE.setSessionData(session);
            try {
                job.run();
            } finally {
                ClientSessionDataStore.INSTANCE.setSessionData(previous);
            }
        };
    }
}
