// Stand-in for the array client library: the report schedules booked in this process
package com.tpd.inform.data.sysreporter.schedule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

/**
 * The schedules the manager knows, by schedule UID, with the job each one runs and its next
 * booked run. Suspended schedules are kept (so they can be resumed) but are not live.
 */
public final class TPDReportScheduleStore {

    private static final TPDReportScheduleStore INSTANCE = new TPDReportScheduleStore();

    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    private TPDReportScheduleStore() {
    }

    public static TPDReportScheduleStore getInstance() {
        return INSTANCE;
    }

    /** The schedule with that UID when it is live (booked and not suspended), else null. */
    public TPDReportScheduleTask get(String scheduleUID) {
        Entry entry = scheduleUID == null ? null : entries.get(scheduleUID);
        return entry == null || entry.suspended ? null : entry.task;
    }

    Entry getEntry(String scheduleUID) {
        return entries.get(scheduleUID);
    }

    void put(Entry entry) {
        entries.put(entry.task.getUID(), entry);
    }

    Entry remove(String scheduleUID) {
        return entries.remove(scheduleUID);
    }

    /** A schedule, the job it runs, its next booked run and whether it is suspended. */
    static final class Entry {
        TPDReportScheduleTask task;
        Runnable job;
        ScheduledFuture<?> nextRun;
        boolean suspended;

        Entry(TPDReportScheduleTask task, Runnable job) {
            this.task = task;
            this.job = job;
        }
    }
}
