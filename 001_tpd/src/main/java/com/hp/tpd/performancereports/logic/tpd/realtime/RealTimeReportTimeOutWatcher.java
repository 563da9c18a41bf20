/*
 * Stops real time reports that have gone unaccessed for more than 30 minutes. Each run checks
 * every running report's last access time, stops the sampler and report for any past the limit,
 * and logs failures. It then schedules itself to run once more, so the watcher repeats as long as
 * each run reaches its end. Only one instance exists, created lazily by getInstance.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.realtime.RealTimeFactory;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.util.TPDJob;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDThreadContext;

import java.util.List;

/**
 * Class to periodically check if the real time reports have been timed out or not,
 * and stop them if they have timed out based on a constant. In case of failure to
 * stop, we log an error.
 */
public class RealTimeReportTimeOutWatcher extends TPDJob {
    public final static int MAX_ALLOWED_INTERNAL_TIMEOUT_IN_SECONDS = 30 * 60; // 30 minutes
    private final static Logger logger = Logger.getLogger(RealTimeReportTimeOutWatcher.class);
    private static volatile RealTimeReportTimeOutWatcher instance = null;

    private RealTimeReportTimeOutWatcher() {
        super();
    }

    public static synchronized RealTimeReportTimeOutWatcher getInstance() {
        if (instance == null) {
            instance = new RealTimeReportTimeOutWatcher();
        }
        return instance;
    }

    protected TPDThreadContext updateThreadContext(TPDThreadContext context) {
        return context;
    }

    public void _run() {
        // The time is taken once, so every report is compared against the same instant.
        long currentTime = System.currentTimeMillis();
        try {
            List<TPDPerformanceReportTemplate> realTimeReports = PerformanceReportsLiveUtils
                    .getRunningRealTimeReports();
            for (TPDPerformanceReportTemplate realTimeReport : realTimeReports) {
                String reportUID = realTimeReport.getUID();
                try {
                    long lastAccessTime = RealTimeFactory.getInstance().getLastAccessedTime(reportUID);
                    // A value of -1 means no access time is recorded, and the report is left
                    // running. Otherwise, with the 1800-second limit, a report is stopped only
                    // when more than 1,800,000 ms have passed, so exactly 30 minutes does not
                    // trigger a stop.
                    if (lastAccessTime != -1) {
                        if ((currentTime - lastAccessTime) > 1000L * MAX_ALLOWED_INTERNAL_TIMEOUT_IN_SECONDS) {
                            PerformanceReportsLiveUtils.stopSamplerAndReport(realTimeReport);
                        }
                    }
                } catch (TPDException e) {
                    // Catching the exception per report logs that one failure and still lets the
                    // remaining reports be checked.
                    logger.error(e.getMessage());
                }
            }
        } catch (BaseException e) {
            logger.error("Exception thrown while checking whether the real time reports are timed out. ErrorMessage - ",
                    e.getMessage());
        }
        // re-schedule self
        TPDJobScheduler.getInstance().scheduleOnce(this, MAX_ALLOWED_INTERNAL_TIMEOUT_IN_SECONDS);
    }

    public String getThreadName() {
        return "RealTimeReport:InternalTimeoutWatcher";
    }

}
