/*
 * On each update notification, queues an immediate one-time job that removes reports for the users
 * the notification lists as removed under USER_GENERAL, on that notification's array. The job
 * names its thread and tags its context with the array UID.
 */
package com.hp.tpd.performancereports.uiview.logic.listeners;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDNotificationListener;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDUpdateNotification;
import com.tpd.inform.util.TPDJob;
import com.tpd.inform.util.TPDJobScheduler;
import com.tpd.inform.util.TPDThreadContext;

public class ArrayUsersListener implements TPDNotificationListener
{
    private static Logger logger = Logger.getLogger(ArrayUsersListener.class);

    @Override
    public void newNotification(final TPDUpdateNotification notification)
    {
        TPDJobScheduler.getInstance().scheduleOnce(new TPDJob()
        {

            // Initialized when the anonymous job is created on the notifying thread, and used only
            // for the thread name.
            public String arrayUID = notification.getArrayUID();

            @Override
            public String getThreadName()
            {
                return "SRUserEventsNotificationListenerStartUP:" + arrayUID;
            }

            @Override
            protected TPDThreadContext updateThreadContext(TPDThreadContext context)
            {
                context.arrayUID = notification.getArrayUID();
                return context;
            }

            @Override
            public void _run()
            {
                // Reads the array UID from the notification again rather than from the field; both
                // values come from the same notification.
                PerformanceReportsUtil.checkAndRemoveReportsForDeletedUser(notification.getArrayUID(), notification
                        .getRemoved(TPDNotificationSubType.USER_GENERAL));
            }
        }, 0);
    }
}
