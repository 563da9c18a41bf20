/*
 * Starts the performance reports REST application. The constructor registers services from the web
 * and uiview packages under the REST base path, and adds one mega menu entry that is always
 * enabled. It then starts a background thread for startup work and registers create actions for
 * two search indexes. On that thread, the startup runnable schedules a cleanup job, generates
 * standard templates and runs data updates in a fixed sequence. After that it subscribes
 * connection, user and threshold-alert listeners and schedules two recurring-work jobs.
 */
package com.hp.tpd.performancereports.web;

import com.hp.tpd.performancealerts.logic.tpd.listener.ThresholdAlertNotificationTracker;
import com.hp.tpd.performancealerts.logic.tpd.listener.ThresholdAlertRuleNotificationTracker;
import com.hp.tpd.performancealerts.logic.tpd.utils.AlertTemplateFactory;
import com.hp.tpd.performancereports.logic.data.cache.SrStatsJob;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportTimeOutWatcher;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduleReportsFactory;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.performancereports.logic.tpd.utils.UpgradeUtils;
import com.hp.tpd.performancereports.uiview.logic.listeners.ArrayConnectionListener;
import com.hp.tpd.performancereports.uiview.logic.listeners.ArrayUsersListener;
import com.hp.tpd.resteasy.apps.SsmcApplicationInitializer;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.search.SearchIndexDiscovery;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDThresholdAlertManagerIfc;
import com.tpd.inform.api.TPDUserManagerIfc;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.util.TPDJob;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDThreadContext;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * 
 * <application-path>REST</application-path>. The applicationPath is attached to
 * the end of the web context path when serving REST requests
 */

@ApplicationPath("REST")
public class PerformanceReportsRestApp extends Application {

    /**
     * The "REST" application path on the annotation is appended to the "performancereports" web
     * context, giving this base path.
     */
    private static final String BASE_REST_PATH = "/performancereports/REST";

    private static Logger logger = Logger
            .getLogger( PerformanceReportsRestApp.class );

    public PerformanceReportsRestApp() {
        final SsmcApplicationInitializer initializer = new SsmcApplicationInitializer(
                new SsmcApplicationInitializer.MegaMenuCallback() {
                    @Override
                    public Map<String, BiFunction<URI, String, Boolean>> getMegaMenus() {
                        Map<String, BiFunction<URI, String, Boolean>> megas = new HashMap<String, BiFunction<URI, String, Boolean>>();

                        megas.put( "systemReporter",
                                isSystemReporterMegaMenuItemEnabled );

                        return megas;
                    }

                    // Ignores both the request URI and the session token, so the systemReporter
                    // menu item is enabled for every request and session.
                    private final BiFunction<URI, String, Boolean> isSystemReporterMegaMenuItemEnabled = ( requestURI,
                            sessionToken ) -> true;
                } );
        // registers the services found in the packages
        // performancereports.web and performancereports.uiview
        initializer.initialize( "performancereports",
                "performancereports", BASE_REST_PATH,
                "com.hp.tpd.performancereports.web",
                "com.hp.tpd.performancereports.uiview" );

        final PerformanceReportsAppStartUp performanceReportsAppStartUp = new PerformanceReportsAppStartUp();
        final Thread performanceReportsAppStartUpThread = new Thread(
                performanceReportsAppStartUp,
                "Performance reports app startup" );
        // Startup work runs on its own thread, so the constructor returns without waiting for
        // templates, updates or listener registration.
        performanceReportsAppStartUpThread.start();
        // These search index actions are registered right after the thread starts, possibly before
        // any startup step has run.
        SearchIndexDiscovery.INSTANCE.addActions( "sr-reports",
                SearchIndexDiscovery.Action.CREATE );
        SearchIndexDiscovery.INSTANCE.addActions( "sr-alerts",
                SearchIndexDiscovery.Action.CREATE );
    }

    /**
     * Holds the ordered startup sequence; every step runs on the one startup thread, so each call
     * finishes before the next begins.
     */
    private class PerformanceReportsAppStartUp
            implements
                Runnable {
        public PerformanceReportsAppStartUp() {

        }

        @Override
        public void run() {
            logger.debugf( "Starting performance reports app" );
            // With a delay of 0, the realtime directory cleanup runs as a separate scheduler job
            // and can overlap the steps that follow.
            TPDJobScheduler.getInstance().scheduleOnce( new TPDJob() {
                @Override
                public String getThreadName() {
                    return "Clean realtime reports directory";
                }

                @Override
                protected TPDThreadContext updateThreadContext(
                        final TPDThreadContext ctx ) {
                    // Returns the thread context unchanged, so the cleanup job runs with whatever
                    // context the scheduler supplies.
                    return ctx;
                }

                @Override
                public void _run() {
                    PerformanceReportsLiveUtils.cleanRealTimeDirectory();
                }
            }, 0 );
            // Generate standard templates
            ReportTemplateFactory.generateStandardReportTemplates();
            logger.debugf( "Completed generation of standard report templates" );
            // Alert templates are generated only after report template generation returns, because
            // both run in sequence on this thread.
            AlertTemplateFactory.generateStandardAlertTemplates();
            logger.debugf( "Completed generation of standard threshold alert templates" );
            PerformanceReportsLiveUtils.deleteOldVersionLiveReports();
            PerformanceReportsLiveUtils
                    .checkAndCreateScheduleReportsDirIfNotExists();
            PerformanceReportsUtil.checkAndUpdateStickObjectForAllReports();
            PerformanceReportsUtil.updateSchedulerResolution();
            PerformanceReportsUtil.checkAndUpdateCreationType();
            // Every live report is set to the stopped state during startup.
            PerformanceReportsLiveUtils.changeAllLiveReportsStateToStopped();
            PerformanceReportsLiveUtils.setSubComponentRealTimePortReports();
            PerformanceReportsLiveUtils
                    .updateGenSchedulerPathFromHPtoHPE();
            // subscribe to Listener
            final ArrayConnectionListener arrayConnectionListener = new ArrayConnectionListener();
            // Listeners are subscribed only after all the update steps above have returned.
            TPDApi.getInstance().addConnectionListener( arrayConnectionListener );
            final TPDUserManagerIfc tpdUserManagerIfc = TPDApi.getInstance()
                    .getUserManager();
            final ArrayUsersListener arrayUsersListener = new ArrayUsersListener();
            // The user listener gets only USER notifications with the USER_GENERAL subtype.
            tpdUserManagerIfc.addNotificationListener( arrayUsersListener,
                    TPDNotificationType.USER,
                    new TPDNotificationSubType[]{TPDNotificationSubType.USER_GENERAL} );
            final TPDThresholdAlertManagerIfc tpdNotificationManager = TPDApi
                    .getInstance().getThresholdAlertManager();
            tpdNotificationManager.addNotificationListener(
                    new ThresholdAlertNotificationTracker(),
                    TPDNotificationType.THRESHOLD_ALERT,
                    new TPDNotificationSubType[]{TPDNotificationSubType.SYSTEM_REPORTER_ALERT} );
            // A second tracker is registered on the same threshold-alert manager, but for the
            // THRESHOLD_ALERT_GENERAL subtype instead of SYSTEM_REPORTER_ALERT.
            tpdNotificationManager.addNotificationListener(
                    new ThresholdAlertRuleNotificationTracker(),
                    TPDNotificationType.THRESHOLD_ALERT,
                    new TPDNotificationSubType[]{TPDNotificationSubType.THRESHOLD_ALERT_GENERAL} );
            ScheduleReportsFactory.cleanGeneratedReports();
            UpgradeUtils.updateVVSelectionTypeRegionIODensity();
            
            //Poll for real time reports time out job.
            TPDJobScheduler.getInstance().scheduleOnce(
                    RealTimeReportTimeOutWatcher.getInstance(),
                    30 * 60L );
            
            //For fetching stats for sr
            final SrStatsJob srStatsJob = new SrStatsJob();
            // The stats job is scheduled with a delay of 2, compared with 30 * 60L, which
            // evaluates to 1800, for the timeout watcher above.
            TPDJobScheduler.getInstance().scheduleOnce(srStatsJob, 2L);
            // This message is logged only if no earlier step threw; an uncaught exception in any
            // step ends the thread and skips every later step.
            logger.infof( "Successfully started performance reports app" );
        }

    }

}
