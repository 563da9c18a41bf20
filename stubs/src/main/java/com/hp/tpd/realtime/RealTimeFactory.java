// Stand-in for the host web framework: the live-report samplers, which poll the simulated array on a timer into a sample store.
package com.hp.tpd.realtime;

import com.hp.tpd.realtime.store.RealTimeSample;
import com.hp.tpd.realtime.store.SampleStore;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.sim.SimulatedArrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One sampler per sampler UID (the report UID). Each round runs every live-stat command on the
 * array, groups the rows by the component key the command maps to, and adds them to the store.
 * Samplers live in memory only.
 */
public final class RealTimeFactory {

    private static final Logger logger = Logger.getLogger(RealTimeFactory.class);

    private static final RealTimeFactory INSTANCE = new RealTimeFactory();

    private final Map<String, Sampler> samplers = new ConcurrentHashMap<>();

    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2, runnable -> {
        final Thread thread = new Thread(runnable, "Real time sampler");
        thread.setDaemon(true);
        return thread;
    });

    private RealTimeFactory() {
    }

    public static RealTimeFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the sampler and starts it at once; an existing sampler of that UID is replaced.
     *
     * @param pollingInterval seconds between two rounds
     * @param cliCommands live-stat command to the component key its rows are stored under
     */
    public void createSampler(final String samplerUID, final TPDStorageArray array, final long pollingInterval,
            final Map<String, String> cliCommands, final SampleStore store) throws TPDException {
        if (array == null) {
            throw new TPDException("No array to sample for " + samplerUID);
        }
        final Sampler old = samplers.remove(samplerUID);
        if (old != null) {
            old.stop();
        }
        store.initializeStore(samplerUID);
        final Sampler sampler = new Sampler(samplerUID, array.getUID(), store, pollingInterval, cliCommands);
        samplers.put(samplerUID, sampler);
        sampler.start();
    }

    public boolean checkIfSamplerIsPresent(final String samplerUID) {
        return samplers.containsKey(samplerUID);
    }

    public void startSampler(final String samplerUID) throws TPDException {
        getSampler(samplerUID).start();
    }

    /** The sampler and its samples are kept. */
    public void stopSampler(final String samplerUID) throws TPDException {
        getSampler(samplerUID).stop();
    }

    public void checkAndStartSampler(final String samplerUID) throws TPDException {
        getSampler(samplerUID).start();
    }

    /**
     * Takes the new commands; a changed time setting also restarts a running sampler at the new
     * interval.
     */
    public void updateSampler(final String samplerUID, final long pollingInterval,
            final Map<String, String> cliCommands, final boolean isTimeSettingsChanged) throws TPDException {
        final Sampler sampler = getSampler(samplerUID);
        sampler.setCommands(cliCommands);
        if (isTimeSettingsChanged) {
            sampler.setPollingInterval(pollingInterval);
        }
    }

    /** Stops the sampler, forgets it and deletes its samples. */
    public void deleteSampler(final String samplerUID) throws TPDException {
        final Sampler sampler = getSampler(samplerUID);
        sampler.stop();
        samplers.remove(samplerUID);
        sampler.store.deleteAllSamples(samplerUID);
    }

    public Map<String, String> getCurrentSamplingCommands(final String samplerUID) throws TPDException {
        return new HashMap<>(getSampler(samplerUID).getCommands());
    }

    public void removeComponentData(final String samplerUID, final String component) throws TPDException {
        final Sampler sampler = getSampler(samplerUID);
        sampler.store.deleteAllSamples(samplerUID, component);
    }

    /** Epoch milliseconds of the last read of the samples, -1 when they were never read. */
    public long getLastAccessedTime(final String samplerUID) throws TPDException {
        return getSampler(samplerUID).lastAccessedTime;
    }

    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getLatestRecord(final String samplerUID,
            final String componentSubComponent, final RealTimeMetricCalculator calculator,
            final List<RealTimeObjects> objects) throws TPDException {
        final Sampler sampler = getSampler(samplerUID);
        sampler.lastAccessedTime = System.currentTimeMillis();
        return sampler.store.getLatestRecord(samplerUID, componentSubComponent, calculator, objects);
    }

    public Map<Long, Map<RealTimeObjects, TPDSysReporterData>> getAllRecords(final String samplerUID,
            final String componentSubComponent, final RealTimeMetricCalculator calculator,
            final List<RealTimeObjects> objects) throws TPDException {
        final Sampler sampler = getSampler(samplerUID);
        sampler.lastAccessedTime = System.currentTimeMillis();
        return sampler.store.getAllRecords(samplerUID, componentSubComponent, calculator, objects);
    }

    private Sampler getSampler(final String samplerUID) throws TPDException {
        final Sampler sampler = samplers.get(samplerUID);
        if (sampler == null) {
            throw new TPDException("No real time sampler " + samplerUID);
        }
        return sampler;
    }

    private final class Sampler {

        private final String samplerUID;

        private final String arrayUID;

        private final SampleStore store;

        private long pollingInterval;

        private Map<String, String> commands;

        private ScheduledFuture<?> task;

        private volatile long lastAccessedTime = -1;

        Sampler(final String samplerUID, final String arrayUID, final SampleStore store, final long pollingInterval,
                final Map<String, String> commands) {
            this.samplerUID = samplerUID;
            this.arrayUID = arrayUID;
            this.store = store;
            this.pollingInterval = pollingInterval;
            this.commands = new HashMap<>(commands);
        }

        synchronized Map<String, String> getCommands() {
            return commands;
        }

        synchronized void setCommands(final Map<String, String> commands) {
            this.commands = new HashMap<>(commands);
        }

        synchronized void setPollingInterval(final long pollingInterval) {
            this.pollingInterval = pollingInterval;
            if (task != null) {
                stop();
                start();
            }
        }

        synchronized void start() {
            if (task == null) {
                task = timer.scheduleAtFixedRate(this::sample, 0, Math.max(1, pollingInterval), TimeUnit.SECONDS);
            }
        }

        synchronized void stop() {
            if (task != null) {
                task.cancel(false);
                task = null;
            }
        }

        private void sample() {
            try {
                final long timestamp = System.currentTimeMillis();
                final Map<String, List<List<Object>>> rowsByComponent = new LinkedHashMap<>();
                for (final Map.Entry<String, String> command : getCommands().entrySet()) {
                    final List<List<Object>> rows = rowsByComponent.computeIfAbsent(command.getValue(),
                            component -> new ArrayList<>());
                    for (final List<Object> row : SimulatedArrays.get().runLiveStatCommand(arrayUID, command.getKey())) {
                        rows.add(new ArrayList<>(row));
                    }
                }
                final Map<String, RealTimeSample> samples = new LinkedHashMap<>();
                rowsByComponent.forEach((component, rows) -> samples.put(component, new RealTimeSample(rows)));
                store.addSamples(timestamp, samplerUID, arrayUID, samples);
            } catch (final Exception e) {
                logger.error("Real time sampling failed for " + samplerUID + ": " + e.getMessage());
            }
        }
    }
}
