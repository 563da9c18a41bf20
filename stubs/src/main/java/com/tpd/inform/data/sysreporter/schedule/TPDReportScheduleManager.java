// Stand-in for the array client library: runs report schedules at their fire times
package com.tpd.inform.data.sysreporter.schedule;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.datastore.TPDDataStore;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Books each schedule's job at the next time its minute, hour, month, day-of-month and
 * day-of-week lists allow (see {@link TPDReportScheduleTask}) and runs it then; the job books its
 * following run by calling {@link #checkAndReScheduleIt}. Times are those of this machine's zone.
 */
public final class TPDReportScheduleManager {

    private static final Logger logger = Logger.getLogger(TPDReportScheduleManager.class);
    private static final TPDReportScheduleManager INSTANCE = new TPDReportScheduleManager();
    /** How far ahead a fire time is looked for; enough for a 29 February once in four years. */
    private static final int MAX_DAYS_AHEAD = 366 * 8;
    /** The fire time of the booked run that this thread is running. */
    private static final ThreadLocal<ZonedDateTime> FIRING = new ThreadLocal<>();

    private final ScheduledExecutorService executor;

    private TPDReportScheduleManager() {
        AtomicInteger threads = new AtomicInteger();
        executor = Executors.newScheduledThreadPool(2, job -> {
            Thread thread = new Thread(job, "ReportSchedule-" + threads.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
    }

    public static TPDReportScheduleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the schedule with its job and books the job at the schedule's next fire time, or
     * keeps it suspended when the schedule is paused; with runNow the job also runs at once.
     */
    public synchronized void createSchedule(TPDReportScheduleTask task, Runnable job, boolean runNow) {
        TPDReportScheduleStore store = TPDReportScheduleStore.getInstance();
        TPDReportScheduleStore.Entry previous = store.getEntry(task.getUID());
        if (previous != null) {
            cancel(previous);
        }
        TPDReportScheduleStore.Entry entry = new TPDReportScheduleStore.Entry(task, job);
        entry.suspended = task.isPaused();
        store.put(entry);
        if (!entry.suspended) {
            book(entry);
        }
        if (runNow) {
            executor.execute(job);
        }
    }

    /** Called as a run starts: books the schedule's following run unless it was suspended or deleted. */
    public synchronized void checkAndReScheduleIt(TPDReportScheduleTask task, Runnable job) {
        TPDReportScheduleStore.Entry entry = TPDReportScheduleStore.getInstance().getEntry(task.getUID());
        if (entry == null || entry.suspended) {
            logger.infof("Schedule %s is not active; its next run is not booked", task.getName());
            return;
        }
        entry.job = job;
        book(entry);
    }

    /** Cancels the schedule's next run; it is kept so that it can be resumed. */
    public synchronized void suspendSchedule(TPDReportScheduleTask task) {
        TPDReportScheduleStore.Entry entry = TPDReportScheduleStore.getInstance().getEntry(task.getUID());
        if (entry != null) {
            cancel(entry);
            entry.task = task;
            entry.suspended = true;
        }
    }

    /** Books a suspended schedule again from now on. */
    public synchronized void resumeSchedule(TPDReportScheduleTask task) {
        TPDReportScheduleStore.Entry entry = TPDReportScheduleStore.getInstance().getEntry(task.getUID());
        if (entry == null) {
            logger.warnf("Schedule %s is not known; it cannot be resumed", task.getName());
            return;
        }
        entry.task = task;
        entry.suspended = false;
        book(entry);
    }

    /** Takes the schedule's new times; a live schedule is booked again for them. */
    public synchronized void editSchedule(TPDReportScheduleTask task) {
        TPDReportScheduleStore.Entry entry = TPDReportScheduleStore.getInstance().getEntry(task.getUID());
        if (entry == null) {
            logger.warnf("Schedule %s is not known; it cannot be edited", task.getName());
            return;
        }
        entry.task = task;
        if (!entry.suspended) {
            book(entry);
        }
    }

    /** Whether the schedule with that UID is known here, live or suspended. */
    public boolean checkIfReportCommandExists(String scheduleUID) {
        return scheduleUID != null && TPDReportScheduleStore.getInstance().getEntry(scheduleUID) != null;
    }

    /** Stops the schedule for good, deletes the files it generated and the schedule itself. */
    public synchronized void deleteSchedule(TPDReportScheduleTask task) throws TPDException {
        TPDReportScheduleStore.Entry entry = TPDReportScheduleStore.getInstance().remove(task.getUID());
        if (entry != null) {
            cancel(entry);
        }
        TPDDataStore store = TPDDataStore.getInstance();
        store.remove(task);
        deleteGeneratedReports(store.get(TPDGenScheduleReport.class, task.getUID()).cloneList());
    }

    /**
     * Deletes the generated files and their records; true when every file was deleted (a file
     * already gone counts as deleted).
     */
    public boolean deleteGeneratedReports(Iterable<TPDGenScheduleReport> generatedReports) throws TPDException {
        boolean allDeleted = true;
        List<TPDGenScheduleReport> reports = new ArrayList<>();
        generatedReports.forEach(reports::add);
        for (TPDGenScheduleReport report : reports) {
            String path = report.getFilePath();
            TPDReportScheduleUtil.deleteFile(path);
            if (new java.io.File(path).exists()) {
                allDeleted = false;
            } else {
                TPDDataStore.getInstance().remove(report);
            }
        }
        return allDeleted;
    }

    /**
     * Books the next run after now; a booked run that books its follower does so after its own
     * fire time, which the executor's clock can reach up to a second before this machine's clock.
     */
    private void book(TPDReportScheduleStore.Entry entry) {
        cancel(entry);
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        ZonedDateTime fired = FIRING.get();
        ZonedDateTime next = nextFireTime(entry.task, fired != null && fired.isAfter(now) ? fired : now);
        if (next == null) {
            logger.warnf("Schedule %s has no fire time within %d days", entry.task.getName(), MAX_DAYS_AHEAD);
            return;
        }
        long delay = ChronoUnit.MILLIS.between(now, next);
        Runnable job = entry.job;
        entry.nextRun = executor.schedule(() -> {
            FIRING.set(next);
            try {
                job.run();
            } finally {
                FIRING.remove();
            }
        }, delay, TimeUnit.MILLISECONDS);
        logger.infof("Schedule %s will run at %s", entry.task.getName(), next);
    }

    private static void cancel(TPDReportScheduleStore.Entry entry) {
        if (entry.nextRun != null) {
            entry.nextRun.cancel(false);
            entry.nextRun = null;
        }
    }

    /**
     * The first minute after the given time that the schedule's lists allow. As in cron, when
     * both day lists are given a day matching either of them fires.
     */
    static ZonedDateTime nextFireTime(TPDReportScheduleTask task, ZonedDateTime after) {
        LocalDateTime start = after.toLocalDateTime().truncatedTo(ChronoUnit.MINUTES).plusMinutes(1);
        List<Integer> minutes = values(task.getMinutes(), 0, 59);
        List<Integer> hours = values(task.getHours(), 0, 23);
        boolean anyDayOfMonth = isEmpty(task.getDayOfMonths());
        boolean anyDayOfWeek = isEmpty(task.getDayOfWeek());
        LocalDate day = start.toLocalDate();
        for (int i = 0; i < MAX_DAYS_AHEAD; i++, day = day.plusDays(1)) {
            boolean monthMatches = isEmpty(task.getMonths()) || task.getMonths().contains(day.getMonthValue());
            boolean dayOfMonthMatches = !anyDayOfMonth && task.getDayOfMonths().contains(day.getDayOfMonth());
            boolean dayOfWeekMatches = !anyDayOfWeek && task.getDayOfWeek().contains(sundayFirst(day.getDayOfWeek()));
            boolean dayMatches = (anyDayOfMonth && anyDayOfWeek) || dayOfMonthMatches || dayOfWeekMatches;
            if (!monthMatches || !dayMatches) {
                continue;
            }
            for (int hour : hours) {
                for (int minute : minutes) {
                    LocalDateTime candidate = day.atTime(hour, minute);
                    if (!candidate.isBefore(start)) {
                        return candidate.atZone(after.getZone());
                    }
                }
            }
        }
        return null;
    }

    private static int sundayFirst(DayOfWeek dayOfWeek) {
        return dayOfWeek.getValue() % 7;
    }

    private static boolean isEmpty(List<Integer> values) {
        return values == null || values.isEmpty();
    }

    private static List<Integer> values(List<Integer> given, int first, int last) {
        List<Integer> values = new ArrayList<>();
        for (int value = first; value <= last; value++) {
            if (isEmpty(given) || given.contains(value)) {
                values.add(value);
            }
        }
        return values;
    }
}
