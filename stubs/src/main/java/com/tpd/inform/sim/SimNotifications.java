// Stand-in for the array client library: delivers the change notifications of the simulated arrays.
package com.tpd.inform.sim;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDNotificationListener;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.notification.TPDUpdateNotification;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A listener hears of a notification of its type that holds a change of one of its sub-types. It
 * is told in the thread that made the change, before a removed object leaves TPDDataStore.
 */
public final class SimNotifications {

    private static final Logger logger = Logger.getLogger(SimNotifications.class);

    private static final SimNotifications INSTANCE = new SimNotifications();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    private SimNotifications() {
    }

    public static SimNotifications getInstance() {
        return INSTANCE;
    }

    public void addListener(TPDNotificationListener listener, TPDNotificationType type,
            TPDNotificationSubType[] subTypes) {
        subscriptions.add(new Subscription(listener, type, EnumSet.copyOf(Arrays.asList(subTypes))));
    }

    void fire(TPDUpdateNotification notification) {
        for (Subscription subscription : subscriptions) {
            if (subscription.type == notification.getType() && subscription.wants(notification)) {
                try {
                    subscription.listener.newNotification(notification);
                } catch (RuntimeException e) {
                    logger.error("Notification listener " + subscription.listener.getClass().getName() + " failed", e);
                }
            }
        }
    }

    private static final class Subscription {

        private final TPDNotificationListener listener;

        private final TPDNotificationType type;

        private final Set<TPDNotificationSubType> subTypes;

        private Subscription(TPDNotificationListener listener, TPDNotificationType type,
                Set<TPDNotificationSubType> subTypes) {
            this.listener = listener;
            this.type = type;
            this.subTypes = subTypes;
        }

        private boolean wants(TPDUpdateNotification notification) {
            for (TPDNotificationSubType subType : subTypes) {
                if (notification.getAdded().containsKey(subType) || notification.getUpdated().containsKey(subType)
                        || notification.getRemoved().containsKey(subType)) {
                    return true;
                }
            }
            return false;
        }
    }
}
