/*
 * Checks the file watcher that cleans scheduled report output. Each test stores schedule tasks
 * with an owner, stores generated-report entries under them (some written to disk, some not) and
 * writes a stray file with no entry, then runs the watcher once. Expected: a file past its owner's
 * retention goes together with its entry, an entry without a file goes, a stray file goes, and a
 * file within retention stays. Retention comes from the owner's user preference, or from the host
 * default when the owner has none.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.web.RestTestSupport;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.sim.SimulatedArrays;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;

/** The cleaner deletes generated files past their owner's retention and files the store does not know. */
public class ScheduleReportsFactoryTest extends RestTestSupport {

    /**
     * Resolved per test instance. Generated report files are written to this directory.
     */
    private final String directory = ScheduleUtils.getDefaultSharedDirectoryPath();

    @Test
    public void fileWatcherDeletesExpiredAndUnknownFiles() throws Exception {
        // Creates the directory on a fresh tree so the writes below do not fail. It does nothing
        // if the directory already exists.
        new File(directory).mkdirs();
        // the viewer keeps generated files for 0 days, the admin for 30
        Map<String, String> viewerPreferences = SimulatedArrays.get().findUserByName("viewer").getPreferences();
        // A retention of 0 days makes any viewer file expired as soon as it is older than the run.
        // The finally block below removes the key so other tests see no preference.
        viewerPreferences.put("sr-scheduledreports-retentionperiod", "0");
        TPDGenScheduleReport expired = generated(schedule("n11-viewer-schedule", "viewer"), "n11-expired.pdf", true);
        // Stored but never written. The watcher is expected to drop an entry whose file is
        // missing.
        TPDGenScheduleReport missing = generated(schedule("n11-viewer-schedule", "viewer"), "n11-missing.pdf", false);
        TPDGenScheduleReport kept = generated(schedule("n11-admin-schedule", "admin"), "n11-kept.pdf", true);
        // Written under getExportReportsPath with no data store entry, so the store does not know
        // it.
        File stray = new File(ScheduleUtils.getExportReportsPath(), "n11-stray.csv");
        Files.write(stray.toPath(), "stray".getBytes());
        // Lets a few milliseconds pass so the viewer's files are older than the moment the watcher
        // runs.
        Thread.sleep(5);

        try {
            new ScheduleReportsFactory.FileWatcher().run();
        } finally {
            // Restored even if the run throws, so the 0-day retention does not leak into the next
            // test.
            viewerPreferences.remove("sr-scheduledreports-retentionperiod");
        }

        assertFalse(new File(expired.getFilePath()).exists());
        assertNull(TPDDataStore.getInstance().get(expired.getUID()));
        assertNull(TPDDataStore.getInstance().get(missing.getUID()));
        assertTrue(new File(kept.getFilePath()).exists());
        assertNotNull(TPDDataStore.getInstance().get(kept.getUID()));
        assertFalse(stray.exists());
    }

    @Test
    public void fileWatcherKeepsFilesOfOwnerWithoutPreferencesForTheDefaultRetention() throws Exception {
        // the viewer has no preferences of its own: the host default (30 days) applies, and the run goes on
        new File(directory).mkdirs();
        // The same viewer owner as before, but with no retention preference, so the host default
        // keeps this just-written file.
        TPDGenScheduleReport recent = generated(schedule("n11-default-schedule", "viewer"), "n11-recent.pdf", true);
        TPDGenScheduleReport missing = generated(schedule("n11-default-schedule", "viewer"), "n11-gone.pdf", false);
        File stray = new File(ScheduleUtils.getExportReportsPath(), "n11-stray-default.csv");
        Files.write(stray.toPath(), "stray".getBytes());
        Thread.sleep(5);

        new ScheduleReportsFactory.FileWatcher().run();

        assertTrue(new File(recent.getFilePath()).exists());
        // The entry with no file is still dropped under the default retention, and the run reaches
        // the stray file as well.
        assertNull(TPDDataStore.getInstance().get(missing.getUID()));
        assertFalse(stray.exists());
    }

    /**
     * Stores a schedule task whose create user is the owner whose retention applies, and returns
     * its UID for use as the parent.
     */
    private static String schedule(String uid, String owner) {
        TPDReportScheduleTask task = new TPDReportScheduleTask();
        task.setUID(uid);
        task.setName(uid);
        task.setCreateUser(owner);
        TPDDataStore.getInstance().put(task);
        return uid;
    }

    private TPDGenScheduleReport generated(String scheduleUID, String name, boolean written) throws Exception {
        TPDGenScheduleReport report = new TPDGenScheduleReport();
        // The UID joins the schedule UID and the file name, so two files of one schedule get
        // distinct entries. The file path is read back through getFilePath once the directory is
        // set.
        report.setUID(scheduleUID + "/" + name);
        report.setName(name);
        report.setParentUID(scheduleUID);
        report.setDirectoryPath(directory);
        TPDDataStore.getInstance().put(report);
        if (written) {
            Files.write(new File(report.getFilePath()).toPath(), name.getBytes());
        }
        return report;
    }
}
