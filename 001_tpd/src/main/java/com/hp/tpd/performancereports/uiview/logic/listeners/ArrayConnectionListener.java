/*
 * Reacts to array connection events by handing the work to TPDJobScheduler as one-time jobs, so
 * the listener callbacks themselves do no report work. On connect, it queues a delayed job for
 * that array that checks system reports, restarts schedules, handles missed threshold alerts and
 * applies version-based upgrades. On disconnect, it queues an immediate job that stops real-time
 * reports and suspends schedules. Each job tags its thread context with the array UID, and the
 * other connection callbacks are empty.
 */
package com.hp.tpd.performancereports.uiview.logic.listeners;

import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.UpgradeUtils;
import com.tpd.inform.api.TPDConnectionListener;
import com.tpd.inform.util.TPDJob;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDThreadContext;

public class ArrayConnectionListener implements TPDConnectionListener
{
    public ArrayConnectionListener()
    {

    }

    /**
     * The parameters are final because the anonymous job reads them. The job is scheduled with a
     * delay value of 60 (1 * 60), compared with 0 on disconnect.
     */
    @Override
    public void connected(final String sysIpAddress, final String arrayUID)
    {
        // Here we want to check if we need to create system reports.
        TPDJobScheduler.getInstance().scheduleOnce(new TPDJob()
        {

            @Override
            public String getThreadName()
            {
                // Putting the array UID in the thread name keeps each array's startup job
                // distinguishable from the others.
                return "PerformanceReportsStartup:" + arrayUID;
            }

            @Override
            protected TPDThreadContext updateThreadContext(TPDThreadContext context)
            {
                // Records the array UID on the context the scheduler passes in, then returns that
                // same context.
                context.arrayUID = arrayUID;
                return context;
            }

            @Override
            public void _run()
            {
                // The six steps run in this fixed order on one job thread. If an exception escapes
                // any step, every later step in this job is skipped.
                PerformanceReportsUtil.checkAndCreateSystemReports(arrayUID);
                ScheduleUtils.checkAndRestartSchedules(arrayUID);
                ThresholdAlertsUtil.lookForMissedAlertRules(arrayUID);
                ThresholdAlertsUtil.sendEmailForMissedAlerts(arrayUID);
                UpgradeUtils.checkAndUpdateMetricsBasedOnArrayVersion(arrayUID);
                UpgradeUtils.cleanUpDepricatedAlertEmailObjects(arrayUID);
            }
        }, 1 * 60l);
    }

    /**
     * Unlike connect, this job is scheduled with a delay of 0, and its thread name uses the IP
     * address rather than the array UID.
     */
    @Override
    public void disconnected(final String sysIpAddress, final String arrayUID, boolean remote, String reason)
    {
        // Stop real-time reports and suspend schedules of the disconnected array.
        TPDJobScheduler.getInstance().scheduleOnce(new TPDJob()
        {

            @Override
            public String getThreadName()
            {
                return "SSMC SR - " + sysIpAddress + " array disconnect";
            }

            @Override
            protected TPDThreadContext updateThreadContext(TPDThreadContext context)
            {
                context.arrayUID = arrayUID;
                return context;
            }

            @Override
            public void _run()
            {
                // Stops real-time reports before suspending schedules, and both act only on the
                // disconnected array's UID.
                PerformanceReportsLiveUtils.stopRealTimeReports(arrayUID);
                ScheduleUtils.suspendAllSchedules(arrayUID);
            }
        }, 0);
    }

    /**
     * This callback and every one below it have empty bodies, so link, events-link, restart,
     * shutdown, password, login and credential events cause no report work here.
     */
    @Override
    public void linkLost(String sysIpAddress, String arrayUID, String reason)
    {
    }

    @Override
    public void linkEstablished(String sysIpAddress, String arrayUID)
    {
    }

    @Override
    public void eventsLinkLost(String sysIpAddress, String arrayUID, String reason)
    {
    }

    @Override
    public void eventsLinkEstablished(String sysIpAddress, String arrayUID)
    {
    }

    @Override
    public void restartConnection(String sysIpAddress, String arrayUID, Object data)
    {
    }

    @Override
    public void shutdownConnection(String sysIpAddress, String arrayUID, Object data)
    {
    }

    @Override
    public void userPasswordChanged(String username, String newPassword)
    {
    }

    @Override
    public void userLoginFailed(String sysIpAddress, String arrayUID, String username)
    {
    }

    @Override
    public void trustedCredentialFailed(String ip, String arrayuid, Object data)
    {
    }
}
