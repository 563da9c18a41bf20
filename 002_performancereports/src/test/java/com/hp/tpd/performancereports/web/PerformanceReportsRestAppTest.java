/*
 * Sets up the data store as a previous run would leave it: no standard demo templates, no QoS
 * alert templates, and a live report stored as RUNNING. It then builds the application, waits for
 * its start-up thread, and checks that templates were generated again, the stored live report was
 * stopped and the shared schedule directory exists. startApp does this at most once per JVM. It
 * records the live report's state before removing the report, so later callers and the test read
 * the recorded state.
 */
package com.hp.tpd.performancereports.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDQosAlertTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.datastore.TPDDataStore;

import java.io.File;

import org.junit.Test;

/** The application starts the module and its start-up thread sets up the data store. */
public class PerformanceReportsRestAppTest extends RestTestSupport {

    /**
     * Serves as both the UID and the name of the live report stored before the start.
     */
    private static final String STORED_LIVE_REPORT = "stored-live-report";

    /**
     * Set once the start has run; only read and written inside the synchronized startApp.
     */
    private static boolean started;

    /**
     * State of the stored live report, read right after the start-up thread ends and before the
     * report is removed.
     */
    private static String storedLiveReportState;

    /**
     * Starts the application once for the test run, as the container does, and waits for its
     * start-up thread. Before that the standard templates are removed and a live report is stored
     * as running, as a previous run of the program leaves it; its state after the start is kept
     * and the report removed again.
     */
    public static synchronized void startApp() throws InterruptedException {
        if (started) {
            return;
        }
        TPDDataStore store = TPDDataStore.getInstance();
        // The templates are removed first, so finding them afterwards shows the start-up thread
        // created them.
        store.removeByParent(TPDDemoReportTemplate.class, ReportTemplateFactory.PARENT_UID);
        for (TPDQosAlertTemplate template : store.get(TPDQosAlertTemplate.class).<TPDQosAlertTemplate>cloneList()) {
            store.remove(template);
        }
        TPDCompareComponentsReportTemplate live = new TPDCompareComponentsReportTemplate();
        live.setUID(STORED_LIVE_REPORT);
        live.setName(STORED_LIVE_REPORT);
        live.setArrayUID(SYSTEM_A);
        live.setParentUID(SYSTEM_A);
        live.setDataType(PerformanceReportDataType.REAL_TIME.toString());
        live.setTemplateType(ReportTemplateType.CUSTOM_TEMPLATE.toString());
        live.setLiveReportTemplateInfo(new TPDLiveReportTemplateInfo());
        live.getLiveReportTemplateInfo().setReportState("RUNNING");
        store.put(live);

        new PerformanceReportsRestApp();
        // The start-up thread is found by name among live threads. If it has already ended it is
        // not listed and there is nothing to wait for. Each join waits at most 60 seconds.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Performance reports app startup".equals(thread.getName())) {
                thread.join(60000);
            }
        }
        storedLiveReportState = live.getLiveReportTemplateInfo().getReportState();
        store.remove(live);
        started = true;
    }

    @Test
    public void startUpGeneratesTemplatesAndStopsStoredLiveReports() throws Exception {
        startApp();

        TPDDataStore store = TPDDataStore.getInstance();
        assertFalse(store.get(TPDDemoReportTemplate.class, ReportTemplateFactory.PARENT_UID).isEmpty());
        assertFalse(store.get(TPDQosAlertTemplate.class).isEmpty());
        assertEquals("STOPPED", storedLiveReportState);
        assertTrue(new File(ScheduleUtils.getDefaultSharedDirectoryPath()).isDirectory());
    }
}
