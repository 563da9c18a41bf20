/*
 * Serves threshold alert requests for a storage system. Reads go through a freshly built
 * GetThresholdAlertApiObjects, while creates and modifies are handed to an executor chosen by
 * alert type from ThresholdAlertInstanceStore. The list read also gives each wrapper an SR alert
 * severity: it loads the TPDAlert objects named by the wrapper's alert UIDs, drops resolved and
 * ignored-state ones, groups them by event type and reduces them to one severity in
 * getWorstPerformanceAlert. Deletes go through DeleteAlertExecutor, and failures are logged before
 * being rethrown. The only state shared across calls is the static IGNOREDTHESESTATES set.
 */
package com.hp.tpd.performancealerts.logic.tpd;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.Multimaps;
import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancealerts.constants.ThresholdAlertInstanceStore;
import com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.DeleteAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertDataV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDThresholdAlertManagerIfc;
import com.tpd.inform.data.array.TPDLicense;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.data.event.TPDAlertState;
import com.tpd.inform.data.event.TPDEventSeverity;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class DeviceAlertsLogicV1 implements AlertsLogic {

    private Logger logger = Logger.getLogger(DeviceAlertsLogicV1.class);


    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic#
     * getThresholdAlertWrappers(java.net.URI, java.lang.String)
     */
    @Override
    public List<AlertDataV1> getThresholdAlertWrappers(URI reqBaseURI, String sessionToken) throws BaseException {
        // Each call builds a new GetThresholdAlertApiObjects, so no wrapper list is held between
        // requests.
        List<AlertDataV1> thresholdAlerts = getApiObjects().getWrappers(reqBaseURI, sessionToken);
        for (AlertDataV1 thresholdAlert : thresholdAlerts) {
            // The array is found from the UID on the wrapped TPDThresholdAlert. It scopes the
            // alert query below and supplies the license checked in getWorstPerformanceAlert.
            TPDStorageArray array = TPDApi.getInstance().getArrayManager().getArray(thresholdAlert.getApiObject().getArrayUID());
            Class<?>[] classes = {
                    TPDAlert.class
            };
            // Wrappers with no linked alert UIDs skip the datastore query entirely and are
            // reported as INFO in the else branch.
            if (thresholdAlert.getAlertsUIDs() != null) {
                // Fetches only TPDAlert objects on this array whose getUID value is among the
                // wrapper's alert UIDs. The result is then treated as TPDAlert through the
                // unchecked convert cast.
                List<TPDBaseObject> allAlerts = TPDDataStore.getInstance().get(classes, array.getUID(), "getUID", thresholdAlert.getAlertsUIDs()).cloneList();

                Collection<TPDAlert> alerts = convert(allAlerts);
                // Filtering happens before indexing, so resolved alerts and those in AUTOFIXED,
                // FIXED, REMOVED or ACKED state never reach the severity reduction.
                removeResolvedAndAutoFixed(alerts);

                // Groups the remaining alerts by their event type string; each key maps to the
                // alerts of that type in list order.
                ImmutableListMultimap<String, TPDAlert> index = Multimaps.index(alerts, new Function<TPDAlert, String>() {

                    @Override
                    @Nullable
                    public String apply(@Nullable TPDAlert o) {
                        return o.getEvent().getType();
                    }
                });

                // The result is UNKNOWN when there is no SR license or no threshold alerts on the
                // array, INFO when no unresolved performance alert matches, and otherwise the
                // severity with the lowest state value.
                TPDEventSeverity worstSystemAlert = getWorstPerformanceAlert(index, array);
                if ((worstSystemAlert == TPDEventSeverity.MINOR || worstSystemAlert == TPDEventSeverity.MAJOR) && thresholdAlert.getAlertsUIDs() == null) {
                    thresholdAlert.setSrAlert(TPDEventSeverity.UNKNOWN.toString());
                } else {
                    thresholdAlert.setSrAlert(worstSystemAlert.toString());
                }
            } else {
                thresholdAlert.setSrAlert(TPDEventSeverity.INFO.toString());
            }
        }
        return thresholdAlerts;
    }

    /**
     * Reduces the indexed alerts to one severity for the array. An alert counts only if its event
     * type contains both "System Reporter" and "performance alert" and it is not resolved. Among
     * those, the one with the smallest getStateValue() wins, and ties keep the first seen.
     * Example: candidates with state values 4, 2 and 3 give the value-2 severity. With no
     * candidates the result is INFO.
     */
    public TPDEventSeverity getWorstPerformanceAlert(ImmutableListMultimap<String, TPDAlert> indexedAlerts, TPDStorageArray array) {
        TPDEventSeverity worstsoFar = null;

        TPDLicense license = array.getLicense();

        // A missing license is treated the same as SR being disabled, so a null license never
        // reaches isSREnabled.
        if (license == null || !license.isSREnabled()) {
            return TPDEventSeverity.UNKNOWN;
        }

        if (license.isSREnabled()) {
            TPDApi instance = TPDApi.getInstance();
            TPDThresholdAlertManagerIfc thresholdManagerIfc = instance.getThresholdAlertManager();
            // At least one configured threshold alert must exist on the array; otherwise UNKNOWN
            // is returned even if matching TPDAlert objects exist.
            IList<TPDThresholdAlert> thresholdAlerts = thresholdManagerIfc.getThresholdAlerts(array);
            if (thresholdAlerts == null || thresholdAlerts.isEmpty()) {
                return TPDEventSeverity.UNKNOWN;
            }

            // Guava's keys() yields a key once per entry, so a type with n alerts has its list
            // visited n times. Repeated visits cannot change the minimum.
            for (String alertType : indexedAlerts.keys()) {
                for (TPDAlert tpdAlert : indexedAlerts.get(alertType)) {
                    if (tpdAlert.getEvent().getType().contains("System Reporter") &&
                            tpdAlert.getEvent().getType().contains("performance alert") && // only look at performance alerts, not other SR alerts
                            !tpdAlert.isResolved()) {
                        TPDEventSeverity severity = tpdAlert.getEvent().getSeverity();
                        if (worstsoFar == null) {
                            worstsoFar = severity;
                        } else {
                            // Only a strictly smaller state value replaces the current pick; an
                            // equal value keeps the earlier alert's severity.
                            if (!(severity.getStateValue() < worstsoFar.getStateValue())) {
                                continue;
                            }
                            worstsoFar = severity;
                        }

                    }
                }
            }
        } else {
            return worstsoFar;
        }

        return worstsoFar != null ? worstsoFar : TPDEventSeverity.INFO;
    }

    /**
     * Reinterprets the list as List<T> without checking its elements. An element that is not a T
     * fails with ClassCastException only when it is read as T.
     */
    @SuppressWarnings("unchecked")
    public <T extends TPDBaseObject> List<T> convert(List<TPDBaseObject> list) {

        // unchecked warning is suppressed here; because, converting a BaseObject list very specifically to custom object
        return (List<T>) list;
    }

    /**
     * Shared, mutable static set built with an instance initializer on an anonymous HashSet
     * subclass, which is why it declares a serialVersionUID.
     */
    static HashSet<TPDAlertState> IGNOREDTHESESTATES = new HashSet<TPDAlertState>() {
        private static final long serialVersionUID = 8718119224383139408L;

        {
            add(TPDAlertState.AUTOFIXED);
            add(TPDAlertState.FIXED);
            add(TPDAlertState.REMOVED);
            add(TPDAlertState.ACKED);
        }
    };

    /**
     * Removes in place through the iterator, which avoids ConcurrentModificationException and
     * changes the caller's collection. An alert is dropped if isResolved() is true or if its state
     * is in IGNOREDTHESESTATES.
     */
    private void removeResolvedAndAutoFixed(Collection<TPDAlert> alerts) {
        Iterator<TPDAlert> al = alerts.iterator();
        while (al.hasNext()) {
            TPDAlert next = al.next();
            if (next.isResolved()) {
                al.remove();
            } else {
                if (IGNOREDTHESESTATES.contains(next.getState())) {
                    al.remove();
                }
            }

        }

    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic#
     * getThresholdAlertWrapperWithUID(java.net.URI, java.lang.String,
     * java.lang.String)
     */

    @Override
    public AlertDataV1 getThresholdAlertWrapperWithUID(URI reqBaseURI, String sessionToken, String alertUID) throws BaseException {
        // Looks up a single wrapper by alert UID alone, with no system WWN.
        AlertDataV1 thresholdAlert = getApiObjects().getWrapperWithUID(reqBaseURI, sessionToken, alertUID);
        return thresholdAlert;
    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic#
     * getThresholdAlertWrappers(java.net.URI, java.lang.String, java.lang.String,
     * java.lang.String)
     */
    @Override
    public AlertDataV1 getThresholdAlertWrappers(URI reqBaseURI, String sessionToken, String systemWWN, String alertUID) throws BaseException {
        AlertDataV1 thresholdAlert = getApiObjects().getWrapper(reqBaseURI, sessionToken, systemWWN, alertUID);
        return thresholdAlert;
    }

    /**
     * This function creates a new instance of GetThresholdAlertApiObjects object
     */
    private GetThresholdAlertApiObjects getApiObjects() {
        // The description string is passed to the GetApiObjects constructor; a new instance per
        // call keeps requests independent.
        return new GetThresholdAlertApiObjects("thresholdAlerts");
    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic#
     * createAlert(java.net.URI, java.lang.String,
     * com.hp.tpd.share.converters.JsonActionParameters)
     */

    @Override
    public ApplicationTaskResponse createAlert(URI reqBaseURI, String sessionToken, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
        CreateAlertExecutor createAlertExecutor;

        // The alert type comes from the request's "type" value. Once validateType turns it into a
        // TPDThresholdAlertType, it selects the component handler, which builds the type-specific
        // CreateAlertExecutor from the same parameters.
        String componentName = parameters.getValue("type");
        TPDThresholdAlertType component = ThresholdAlertsUtil.validateType(componentName);
        ThresholdAlertInterface componentInstance = ThresholdAlertInstanceStore.getThresholdAlertInstance(component);
        createAlertExecutor = componentInstance.getCreateAlertExecutorInstance(reqBaseURI, sessionToken, parameters);
        return createAlertExecutor.execute();
    };

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic#
     * deleteAlert(java.net.URI, java.lang.String, java.util.List)
     */
    @Override
    public ApplicationTaskResponse deleteAlert(URI reqBaseURI, String sessionToken, List<String> alertUID) throws BaseException {
        ApplicationTaskResponse response;
        // The executor receives the whole list of UIDs, so one call can delete several alerts.
        DeleteAlertExecutor deleteAlertExecutor = new DeleteAlertExecutor(reqBaseURI, sessionToken, alertUID);
        try {
            response = deleteAlertExecutor.execute();
        } catch (BaseException ex) {
            int status = ex.getHttpStatusCode();
            String message = ex.getMessage();
            // The HTTP status and message are logged, and the same exception is then rethrown so
            // the caller still sees the original status.
            logger.error("Delete alert failed with status " + status + ": " + message);
            throw ex;
        }
        return response;

    }

    /*
     * (non-Javadoc)
     * @see com.hp.tpd.performancealerts.logic.interfaces.AlertsLogic#
     * modifyAlert(java.net.URI, java.lang.String, java.lang.String,
     * java.lang.String, com.hp.tpd.share.converters.JsonActionParameters)
     */
    @Override
    public ApplicationTaskResponse modifyAlert(URI reqBaseURI, String sessionToken, String systemWWN, String alertUID, JsonActionParameters<AlertsOperationV1> parameters)
            throws BaseException {
        ModifyAlertExecutor modifyAlertExecutor;
        AlertsOperationV1 modifyWrapper = parameters.convert(AlertsOperationWrapperV1.class);
        TPDThresholdAlert TPDThresholdAlert = (TPDThresholdAlert) ValidationUtils.validateTemplateUID(alertUID, "Threshold Alert");
        TPDThresholdAlert threshold = TPDDataStore.getInstance().get(alertUID);
        // The handler is chosen from the type stored on the existing alert, not from the request.
        // The modify executor therefore matches the stored alert's type.
        TPDThresholdAlertType component = TPDThresholdAlertType.toEnum(threshold.getType());
        ThresholdAlertInterface componentInstance = ThresholdAlertInstanceStore.getThresholdAlertInstance(component);

        modifyAlertExecutor = componentInstance.getModifyAlertExecutorInstance(reqBaseURI, sessionToken, alertUID, parameters);
        return modifyAlertExecutor.execute();
    };

}
