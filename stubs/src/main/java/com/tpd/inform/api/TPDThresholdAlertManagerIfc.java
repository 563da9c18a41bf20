// Stand-in for the array client library: the threshold alert rules of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.notification.TPDNotificationType;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.datastore.immutable.IList;

/**
 * Rule changes are made on the array, kept in TPDDataStore and announced to the listeners of
 * THRESHOLD_ALERT_GENERAL; alerts the rules raise are announced under SYSTEM_REPORTER_ALERT.
 */
public interface TPDThresholdAlertManagerIfc {

    void addNotificationListener(TPDNotificationListener listener, TPDNotificationType type,
            TPDNotificationSubType[] subTypes);

    void createThresholdAlert(TPDStorageArray array, TPDThresholdAlertOp op) throws TPDException;

    void modifyThresholdAlertState(TPDThresholdAlert alert, TPDModifyThresholdAlertStateOp op) throws TPDException;

    void editThresholdAlert(TPDThresholdAlert alert, TPDThresholdAlertOp op) throws TPDException;

    void removeThresholdAlert(TPDThresholdAlert alert) throws TPDException;

    IList<TPDThresholdAlert> getThresholdAlerts(TPDStorageArray array);

    boolean isAlertExists(TPDStorageArray array, String name) throws TPDException;
}
