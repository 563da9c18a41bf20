// Stand-in for the host web framework: a value fetched in the background and kept up to date while it is being read.
package com.hp.tpd.share;

import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;

import java.io.IOException;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * The first fetch starts at once, on a worker thread that runs with a copy of the creator's
 * session data. A successful fetch replaces the latest value and calls the update listeners; a
 * failed one keeps the earlier value, records the exception and calls the exception listeners.
 * Fetches are repeated every update frequency after a failure, and after a success when the value
 * updates itself. A value not read for its lease length expires: its expire listeners are called
 * and it is fetched no more. A lease length of 0 or less never expires.
 */
public class UpdatingValue<T> {

    private static final Logger LOGGER = Logger.getLogger(UpdatingValue.class);

    private static final ScheduledExecutorService WORKERS = Executors.newScheduledThreadPool(4, task -> {
        final Thread thread = new Thread(task, "UpdatingValue");
        thread.setDaemon(true);
        return thread;
    });

    private final String name;

    private final Callable<T> fetch;

    private final boolean autoUpdate;

    private final int leaseLengthInSeconds;

    private final ClientSessionData sessionData;

    private final List<Consumer<? super UpdatingValue<T>>> updateListeners = new CopyOnWriteArrayList<>();

    private final List<Consumer<? super UpdatingValue<T>>> exceptionListeners = new CopyOnWriteArrayList<>();

    private final List<Consumer<? super UpdatingValue<T>>> expireListeners = new CopyOnWriteArrayList<>();

    private volatile int updateFrequencyInSeconds;

    private volatile T latestValue;

    private volatile Exception exception;

    private volatile long lastReadMs = System.currentTimeMillis();

    private volatile boolean expired;

    public UpdatingValue(final String name, final Callable<T> fetch, final boolean autoUpdate,
            final int updateFrequencyInSeconds, final int leaseLengthInSeconds) {
        this.name = name;
        this.fetch = fetch;
        this.autoUpdate = autoUpdate;
        this.updateFrequencyInSeconds = updateFrequencyInSeconds;
        this.leaseLengthInSeconds = leaseLengthInSeconds;
        this.sessionData = ClientSessionDataStore.INSTANCE.getSessionData().copy();
        WORKERS.execute(this::update);
        if (leaseLengthInSeconds > 0) {
            WORKERS.schedule(this::checkLease, leaseLengthInSeconds, TimeUnit.SECONDS);
        }
    }

    private void update() {
        if (expired) {
            return;
        }
        ClientSessionDataStore.INSTANCE.setSessionData(sessionData.copy());
        boolean again = autoUpdate;
        try {
            latestValue = fetch.call();
            exception = null;
            notify(updateListeners);
        } catch (Exception e) {
            LOGGER.warnf("Fetching %s failed: %s", name, e);
            exception = e;
            again = true;
            notify(exceptionListeners);
        }
        if (again && !expired) {
            WORKERS.schedule(this::update, Math.max(1, updateFrequencyInSeconds), TimeUnit.SECONDS);
        }
    }

    private void checkLease() {
        final long idleMs = System.currentTimeMillis() - lastReadMs;
        final long leaseMs = TimeUnit.SECONDS.toMillis(leaseLengthInSeconds);
        if (idleMs < leaseMs) {
            WORKERS.schedule(this::checkLease, leaseMs - idleMs, TimeUnit.MILLISECONDS);
        } else {
            expired = true;
            notify(expireListeners);
        }
    }

    private void notify(final List<Consumer<? super UpdatingValue<T>>> listeners) {
        for (final Consumer<? super UpdatingValue<T>> listener : listeners) {
            try {
                listener.accept(this);
            } catch (RuntimeException e) {
                LOGGER.errorf("A listener of %s failed", name, e);
            }
        }
    }

    /**
     * The latest value fetched, empty before the first success; reading it renews the lease. The
     * value is held in memory here, so the read itself never fails.
     */
    public Optional<T> getLatestValue() throws IOException {
        lastReadMs = System.currentTimeMillis();
        return Optional.ofNullable(latestValue);
    }

    /** The failure of the latest fetch, null when it succeeded. */
    public Exception getException() {
        return exception;
    }

    public void setUpdateFrequency(final int seconds) {
        this.updateFrequencyInSeconds = seconds;
    }

    public void addUpdateListener(final Consumer<? super UpdatingValue<T>> listener) {
        updateListeners.add(listener);
    }

    public void addExceptionListener(final Consumer<? super UpdatingValue<T>> listener) {
        exceptionListeners.add(listener);
    }

    public void addExpireListener(final Consumer<? super UpdatingValue<T>> listener) {
        expireListeners.add(listener);
    }
}
