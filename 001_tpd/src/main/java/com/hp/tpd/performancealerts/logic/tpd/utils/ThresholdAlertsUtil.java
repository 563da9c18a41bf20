package com.hp.tpd.performancealerts.logic.tpd.utils;

import com.hp.tpd.foundation.intercomm.PreferencesCommunicator;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.v1.wrappers.PreferenceWrapperV1;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.constants.CommonAlertsMetrics;
import com.hp.tpd.performancealerts.constants.ThresholdAlertInstanceStore;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.CreateAlertsConditionV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.AlertMetricLocalizedMetadataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.LocalizedMetadataWrapperV2;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.tpd.inform.api.internal.tracker.TPDAlertsIndexTracker;
import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.event.TPDAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCount;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDControllerNodeAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPDAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDPortAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDQosAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCVolumeAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCopyAlertTemplate;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDVlunAlertTemplate;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.lang.reflect.UndeclaredThrowableException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Stateless utility: every member is static, so the methods can be called from any thread, but
 * they read and write the shared TPDDataStore and the session data store.
 */
public class ThresholdAlertsUtil {
    private static final Logger logger = Logger.getLogger(ThresholdAlertsUtil.class);
    /**
     * Map key holding the recurrence count; getLocalizedObjectSelections skips it so that it is
     * not shown as an object selection.
     */
    public static final String RECURRENCE_KEY = "recur";
    /**
     * Each version string is turned into a TPDVersion by TPDCalculateUtil.makeTpdVersion and
     * compared with greaterThanEquals. Recurrence and delta metrics share the same minimum, so
     * their two checks always agree for a given array.
     */
    public static final String MIN_SUPPORTED_VERSION_RECURRENCE = "3.2.2.160";
    public static final String MIN_SUPPORTED_VERSION_COMMENT = "3.2.2.232";
    public static final String MIN_SUPPORTED_VERSION_DELTA_METRIC = "3.2.2.160";
    public static final String MIN_SUPPORTED_VERSION_CRITICAL = "3.2.2.98";
    public static final String MIN_SUPPORTED_VERSION_AND_OR = "3.2.2";
    public static final String MIN_SUPPORTED_VERSION_EDIT_ALERT = "3.3.1";

    /**
     * Returns a new mutable list on each call, holding the seven alert template classes in a fixed
     * order. The unchecked casts let the caller choose T, but erasure means they are not checked
     * at run time.
     */
    public static <T extends TPDBaseObject> List<Class<T>> getAllAlertClasses() {
        // Each of these class represents the different templates for which threshold alert are supported.
        List<Class<T>> classList = new ArrayList<>();
        classList.add((Class<T>) TPDPortAlertTemplate.class);
        classList.add((Class<T>) TPDVlunAlertTemplate.class);
        classList.add((Class<T>) TPDControllerNodeAlertTemplate.class);
        classList.add((Class<T>) TPDPDAlertTemplate.class);
        classList.add((Class<T>) TPDRCopyAlertTemplate.class);
        classList.add((Class<T>) TPDRCVolumeAlertTemplate.class);
        classList.add((Class<T>) TPDQosAlertTemplate.class);
        return classList;
    }

    /**
     * Validate incoming threshold alert type
     * 
     * @param type
     *            - Type passed by user
     * @return TPDThresholdAlertType - return TPD threshold alert type if it
     *         exist
     * @throws BaseException
     *             - Throw BaseException if type is not matching any TPD
     *             threshold alert type
     */
    public static TPDThresholdAlertType validateType(String type) throws BaseException {
        // Enum.valueOf needs the exact, case-sensitive constant name; a null type makes it throw
        // NullPointerException, which this catch does not handle.
        try {
            return TPDThresholdAlertType.valueOf(type);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Threshold Alert Type - ", type, ". ErrorMessage - ", iae.getMessage());
            // Maps an unknown name to HTTP 400, with an extended message key whose parameters are
            // the field name "type" and the rejected value.
            throw new BaseException("Bad value for threshold alert type name - " + type, 400)
            .setExtendedErrorMessage("PerformanceAlerts.CreateTemplate.0001", new String[] { "type", type });
        }
    }

    /**
     * Validate incoming threshold alert severity
     * 
     * @param severity
     *            - severity passed by user
     * @return TPDThresholdAlertSeverity - return TPD threshold alert severity if
     *         it exist
     * @throws BaseException
     *             - Throw BaseException if severity is not matching any TPD
     *             threshold alert severity
     */
    public static TPDThresholdAlertSeverity validateSeverity(String severity) throws BaseException {
        try {
            // Same contract as validateType: the exact constant name is needed, and an unknown
            // value becomes a 400 BaseException that names the "severity" field.
            return TPDThresholdAlertSeverity.valueOf(severity);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Threshold Alert Severity - ", severity, ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for threshold alert severity - " + severity, 400).setExtendedErrorMessage("PerformanceAlerts.CreateTemplate.0001", new String[] { "severity", severity });
        }
    }

    /**
     * Return localized type from TPD alert type ENUM
     * 
     * @param type
     *            - alert type in ENUM
     * @return LocalizedMetadataV1 - return localized type in LocalizedMetadataV1
     *         format
     */
    public static LocalizedMetadataV1 getType(String type) {
        // Looks up the key PerformanceReports.Alerts.TPDThresholdAlertType.<type>, and the
        // returned wrapper keeps the raw type string as its key.
        return getLocalizedMetaData(TPDThresholdAlertType.class.getSimpleName(), type);
    }

    /**
     * Return localized frequencies
     * 
     * @return List<LocalizedMetadataV2> - Localized frequencies, with the selected one marked
     */
    public static List<LocalizedMetadataV2> getFrequencies(String selectedFrequency) {
        // The choices come from the resolutions that PerformanceReportsUtil supports, already
        // localized, and are returned in that order.
        List<LocalizedMetadataV1> frequencies = ReportSummaryWrapperConstruction.getLocalizedSupportedResolution(PerformanceReportsUtil.getSupportedResolution());
        List<LocalizedMetadataV2> localizedFrequencies = new ArrayList<>();
        for (LocalizedMetadataV1 frequency : frequencies) {
            boolean isSelectedFrequency = false;
            // The match ignores case, so "hourly" marks "HOURLY". Because equalsIgnoreCase(null)
            // is false, a null selection leaves every entry unselected.
            if (frequency.getKey().equalsIgnoreCase(selectedFrequency)) {
                isSelectedFrequency = true;
            }
            LocalizedMetadataV2 localizedFrequency = new LocalizedMetadataWrapperV2(frequency.getKey(), frequency.getLocalizedText(), isSelectedFrequency);
            localizedFrequencies.add(localizedFrequency);
        }
        return localizedFrequencies;
    }

    /**
     * @param tpdStorageArray
     * @return List<LocalizedMetadataV2> - List of localized severities, with the selected one marked
     */
    public static List<LocalizedMetadataV2> getSeverities(String selectedSeverity, TPDStorageArray tpdStorageArray) {
        // The choices depend on the array version through getSupportedSeverity, so a CRITICAL
        // entry appears only on arrays new enough to support it.
        List<LocalizedMetadataV1> severities = getLocalizedSupportedSeverities(getSupportedSeverity(tpdStorageArray));
        List<LocalizedMetadataV2> localizedSeverities = new ArrayList<>();
        for (LocalizedMetadataV1 severity : severities) {
            boolean isSelectedSeverity = false;
            // The match ignores case here too, so a selected severity of "major" marks the MAJOR
            // entry.
            if (severity.getKey().equalsIgnoreCase(selectedSeverity)) {
                isSelectedSeverity = true;
            }
            LocalizedMetadataV2 localizedSeverity = new LocalizedMetadataWrapperV2(severity.getKey(), severity.getLocalizedText(), isSelectedSeverity);
            localizedSeverities.add(localizedSeverity);
        }
        return localizedSeverities;
    }

    /**
     * @param tpdStorageArray
     * @return List<TPDThresholdAlertSeverity> - List of TPD supported severities
     */
    public static List<TPDThresholdAlertSeverity> getSupportedSeverity(TPDStorageArray tpdStorageArray) {
        // INFO, MINOR and MAJOR are always offered, in that order.
        List<TPDThresholdAlertSeverity> supportedSeverity = new ArrayList<>();
        supportedSeverity.add(TPDThresholdAlertSeverity.INFO);
        supportedSeverity.add(TPDThresholdAlertSeverity.MINOR);
        supportedSeverity.add(TPDThresholdAlertSeverity.MAJOR);
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        // CRITICAL is appended last, and only when the array reports a version at or above
        // MIN_SUPPORTED_VERSION_CRITICAL. An array with a null version gets just three entries.
        if (tpdVersion != null && tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_CRITICAL))) {
            supportedSeverity.add(TPDThresholdAlertSeverity.CRITICAL);
        }
        return supportedSeverity;
    }

    /**
     * @param severityList
     * @return List<LocalizedMetadataV1> - List of localized severities
     */
    public static List<LocalizedMetadataV1> getLocalizedSupportedSeverities(List<TPDThresholdAlertSeverity> severityList) {
        // A null input list gives null, not an empty list. An empty list gives an empty list, and
        // order is kept.
        List<LocalizedMetadataV1> localizedSeverity = null;
        if (severityList != null) {
            localizedSeverity = new ArrayList<>();
            for (TPDThresholdAlertSeverity severity : severityList) {
                localizedSeverity.add(getLocalizedMetaData(TPDThresholdAlertSeverity.class.getSimpleName(), severity.name()));
            }
        }
        return localizedSeverity;
    }

    /**
     * @param dataType
     *            - Name of the data. Check localized string
     * @param dataValue
     *            - ENUM type value
     * @return - Returns Localized data
     */
    public static LocalizedMetadataV1 getLocalizedMetaData(String dataType, String dataValue) {
        // Builds the key as PerformanceReports.Alerts.<dataType>.<dataValue>, for example
        // PerformanceReports.Alerts.TPDThresholdAlertSeverity.MAJOR, and passes dataValue as the
        // second argument. The wrapper's key stays the raw dataValue, so callers can match it back
        // to the enum.
        String localizedText = PerformanceReportsUtil.getLocalizedString("PerformanceReports" + "." + "Alerts" + "." + dataType + "." + dataValue, dataValue);
        return new LocalizedMetadataWrapperV1(dataValue, localizedText);
    }

    /**
     * Returns Description Keys
     * 
     * @param dataValue
     *            - ENUM type value
     * @param isDeltaMetric
     *            - whether the metric is a delta metric
     * @return Localized Description data
     */
    public static AlertMetricLocalizedMetadataV1 getMetricLocalizedMetadata(String dataValue, boolean isDeltaMetric) {
        // The label and the description are looked up from two key groups for the same value:
        // Field.X for the label and Description.X for the longer text. The delta flag is passed
        // through unchanged.
        LocalizedMetadataV1 localizedMetadata = getLocalizedMetaData("Field", dataValue);
        String description = getLocalizedString(dataValue);
        return new AlertMetricLocalizedMetadataWrapperV1(localizedMetadata, description, isDeltaMetric);
    }

    /**
     * Returns Description Keys
     * 
     * @param dataValue
     *            - ENUM type value of description
     * @return Localized Description data
     */
    public static String getLocalizedString(String dataValue) {
        // Uses the key PerformanceReports.Alerts.Description.<dataValue>, the same prefix as
        // getLocalizedMetaData but with a fixed Description group.
        return PerformanceReportsUtil.getLocalizedString("PerformanceReports" + "." + "Alerts" + "." + "Description" + "." + dataValue, dataValue);
    }

    /**
     * @param selectedObjectSelectionType
     * @param alertType
     * @return List<LocalizedMetadataV2> - List of supported object selection, or null if the alert type has no instance
     */
    public static List<LocalizedMetadataV2> getObjectSelectionTypes(String selectedObjectSelectionType, String alertType) {
        // Uses plain valueOf, so an unknown or null alertType throws straight out of this method
        // rather than being turned into a BaseException as validateType does.
        TPDThresholdAlertType tpdThresholdAlertType = TPDThresholdAlertType.valueOf(alertType);
        // Returns null, not an empty list, when no ThresholdAlertInterface is registered for the
        // type, so callers must check for null.
        if (ThresholdAlertInstanceStore.getThresholdAlertInstance(tpdThresholdAlertType) != null) {
            ThresholdAlertInterface thresholdAlertInterface = ThresholdAlertInstanceStore.getThresholdAlertInstance(tpdThresholdAlertType);
            List<LocalizedMetadataV1> objectSelectionTypes = ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(thresholdAlertInterface.getSupportedObjectSelectionTypes());
            List<LocalizedMetadataV2> localizedObjectSelectionTypes = new ArrayList<>();
            for (LocalizedMetadataV1 objectSelectionType : objectSelectionTypes) {
                boolean isSelectedObjectSelectionType = false;
                // Unlike frequency and severity, this match is exact and case-sensitive.
                if (objectSelectionType.getKey().equals(selectedObjectSelectionType)) {
                    isSelectedObjectSelectionType = true;
                }
                LocalizedMetadataV2 localizedObjectSelectionType = new LocalizedMetadataWrapperV2(objectSelectionType.getKey(), objectSelectionType.getLocalizedText(), isSelectedObjectSelectionType);
                localizedObjectSelectionTypes.add(localizedObjectSelectionType);
            }
            return localizedObjectSelectionTypes;
        } else {
            return null;
        }
    }

    /**
     * Return the TPDThresholdAlertType if its exist
     * 
     * @param alertValue
     *            - String threshold alert value
     * @return - TPDThresholdAlertType
     * @throws BaseException
     *             - throws if the enum for threshold alert value is not found
     */
    public static TPDThresholdAlertType validateThresholdAlertValue(String alertValue) throws BaseException {
        try {
            // Converts through the enum's toEnum lookup rather than by constant name. An
            // IllegalArgumentException from it becomes a 400 whose message parameters hold only
            // the value.
            return TPDThresholdAlertType.toEnum(alertValue);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Threshold Alert value - ", alertValue, ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for threshold alert value - " + alertValue, 400).setExtendedErrorMessage("PerformanceAlerts.CreateTemplate.0001", new String[] { alertValue });
        }
    }

    /**
     * Checks the data store for SR alerts awaiting notification and sends
     * emails for them
     * 
     * @param arrayUID
     */
    public static void sendEmailForMissedAlerts(String arrayUID) {
        // Stays null if the data store scan throws a BaseException. sendEmail is then called with
        // null, and its outer catch logs what follows, so this method never throws.
        Set<String> missedAlerts = null;
        try {
            missedAlerts = checkDbForMissedAlerts(arrayUID);
        } catch (BaseException e) {
            e.printStackTrace();
        }

        sendEmail(missedAlerts, arrayUID);
    }

    /**
     * Find the SR alerts of the storage array which are awaiting notification
     * 
     * @param arrayUID
     * @return UIDs of the SR alerts awaiting notification
     * @throws BaseException
     */
    private static Set<String> checkDbForMissedAlerts(String arrayUID) throws BaseException {

        // Starts as an empty set so that callers get an empty result when the store holds no
        // alerts for the array or when extraction fails.
        Set<String> missedAlertUIDs = new HashSet<>();

        List<TPDAlert> srAlerts = new ArrayList<>();
        try {
            // Loads every TPDAlert stored under this array UID. Only alerts whose event type
            // contains the text checked below are kept.
            final IList<TPDAlert> tpdBaseObjects = TPDDataStore.getInstance().get(TPDAlert.class, arrayUID);

            if (tpdBaseObjects != null) {

                // Filter out all SR Alerts
                for (TPDAlert tpdAlert : tpdBaseObjects) {
                    // The match is a case-sensitive substring test on the event type, so any type
                    // that includes the phrase qualifies.
                    if (tpdAlert.getEvent().getType().contains("System Reporter")) {
                        srAlerts.add(tpdAlert);
                    }
                }
                // Besides returning the pending UIDs, this call records the new counts in the
                // rules' email objects and saves them.
                missedAlertUIDs = getAlertUIDsAwaitingNotification(srAlerts);
            }
        } catch (UndeclaredThrowableException e) {
            Throwable undeclaredThrowable = e.getUndeclaredThrowable();
            logger.errorf("Message: %s, cause: %s", undeclaredThrowable.getMessage(), undeclaredThrowable.getCause());
            // Unable to extract SR Alert objects from TPD-db
            // or unable to extract alert rule
            logger.error("Error extracting missed alerts notification : sr-alerts - " + missedAlertUIDs, e);
        }

        return missedAlertUIDs;
    }

    /**
     * Reads the first email object stored under the rule's parent UID. The result is false when no
     * email object exists or its state is off.
     */
    public static boolean isAlertEmailEnabled(String alertRuleUID) {
        boolean emailEnabled = false;
        IList<TPDThresholdAlertEmail> tpdBaseObjectList = TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, getAlertEmailParentUID(alertRuleUID));
        if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjectList)) {
            TPDThresholdAlertEmail tpdThresholdAlertEmail = tpdBaseObjectList.getFirst();
            emailEnabled = tpdThresholdAlertEmail.getEmailState();
        }
        return emailEnabled;
    }

    /**
     * Groups alert UIDs by the UID of the rule that raised them, so that one email can go out per
     * rule.
     */
    private static Map<String, Set<String>> createAlertRuleToAlertsMap(Set<String> srAlertUIDs) {
        Map<String, Set<String>> alertRuleToAlertsMap = new HashMap<>();
        
        //Key : Alert rule ID, Value : All the SR alerts belonging to that alert rule
        for (String srAlertUID : srAlertUIDs) {
            // The cast assumes that every UID in the set names a TPDAlert held in the data store.
            TPDAlert alert = (TPDAlert) TPDDataStore.getInstance().get(srAlertUID);
            // Uses the index tracker, then the fallback lookup. Alerts whose rule cannot be
            // resolved either way are dropped from the map and get no email.
            String alertRuleUID = getThresholdAlertRuleUID(alert);
            if (alertRuleUID != null) {
                // Creates the set when a rule UID is first seen. Later alerts of the same rule
                // join it, and repeated UIDs merge because the value is a set.
                if (!alertRuleToAlertsMap.containsKey(alertRuleUID)) {
                    alertRuleToAlertsMap.put(alertRuleUID, new HashSet<String>());
                }
                alertRuleToAlertsMap.get(alertRuleUID).add(alert.getUID());
            }
        }
        return alertRuleToAlertsMap;
    }

    /**
     * This function sends email if email for that alert rule is true
     * 
     * @param srAlertUIDs
     */
    public static void sendEmail(Set<String> srAlertUIDs, String arrayUID) {
        // The outer try covers building the map and parsing the base URL. A failure there, such as
        // a malformed base URL from ServerConfig, means no email is sent for any rule, and the
        // error is only logged.
        try {
            
            //Extract a map of alertRuleToAlerts
            Map<String, Set<String>> alertRuleToAlertsMap = createAlertRuleToAlertsMap(srAlertUIDs);
            logger.debug("Number of alert rules for which email is being sent = " + alertRuleToAlertsMap.size());
            URI baseUri = new URI(ServerConfig.getUrlBase());

            //For every alert rule, check if email should be sent
            for (Map.Entry<String, Set<String>> entry : alertRuleToAlertsMap.entrySet()) {
                // Each rule has its own try, so a failure while sending for one rule is logged and
                // the loop goes on to the next.
                try {
                
                if (isAlertEmailEnabled(entry.getKey())) {
                    // A new session is created for each rule whose email is enabled. A null token
                    // means session creation failed, and that rule is skipped.
                    String sessionToken = generateSessionToken(arrayUID, baseUri);
                    if (sessionToken != null) {
                        // Fresh session data must be installed on the shared store before the
                        // preferences are set below, because setUserPreferences writes to whatever
                        // getSessionData returns.
                        ClientSessionDataStore.INSTANCE.setSessionData(ScheduleUtils.getNewClientSessionData());

                        //Get the user id for looking up the user's all preferences for sending an email
                        String userId = getUserId(entry.getKey());

                        // pull the users preferences and the support Session to capture the users preferred locale.
                        List<PreferenceWrapperV1> preferences = PreferencesCommunicator.getPreferences(baseUri, userId);
                        // put it in map
                        Map<String, String> preferencesMap = new HashMap<>();
                        // Preferences are flattened into a name-to-value map. If two share a name,
                        // the later one wins.
                        for (PreferenceWrapperV1 preference : preferences) {
                            preferencesMap.put(preference.getName(), preference.getValue());
                        }
                        // need to set the preferences in the session data
                        ClientSessionDataStore.INSTANCE.getSessionData().setUserPreferences(preferencesMap);
                        // Gets the base URI, the session token, the array, the rule UID and that
                        // rule's alert UIDs, so each execution covers exactly one rule.
                        ThresholdAlertEmailExecutor emailExecutor = new ThresholdAlertEmailExecutor(baseUri, sessionToken, arrayUID, entry.getKey(), entry.getValue());
                        emailExecutor.execute();
                    } else {
                        logger.error("Unable to create session token, could not send email for alerts triggered.");
                    }
                }
                } catch (Exception e) {
                    logger.error(e.getMessage());
                }
            }

        } catch (Exception e) {
            // Note : Do not throw back the exception
            logger.error(e.getMessage());
        }
    }

    /**
     * Returns null instead of throwing on any failure, and sendEmail treats null as a reason to
     * log and skip the rule.
     */
    private static String generateSessionToken(String arrayUID, URI baseUri) throws BaseException {
        String session = null;
        try {
            // we need the session as the system user to access TPD APIs
            String locale = ScheduleUtils.getLocale();
            session = SessionCommunicator.createSession(baseUri, arrayUID, locale, "threshold alerts", true);
        } catch (Exception ex) {
            logger.error(ex.getMessage());
        }
        return session;
    }

    /**
     * Builds a one-line subject of the form "<prefix> [severity] for <rule name> [frequency] on
     * <array name>". Severity and frequency are localized after their stored values are converted
     * with toEnum.
     */
    public static String getSubject(TPDThresholdAlert alertRule) {
        StringBuilder subject = new StringBuilder();
        // Stored values are converted to enums first, so that name() gives the constant used in
        // the localization key, such as TPDSysReporterResolution.<NAME>.
        String frequency = getLocalizedMetaData(TPDSysReporterResolution.class.getSimpleName(), TPDSysReporterResolution.toEnum(alertRule.getFrequency()).name()).getLocalizedText();
        String severity = getLocalizedMetaData(TPDThresholdAlertSeverity.class.getSimpleName(), TPDThresholdAlertSeverity.toEnum(alertRule.getSeverity()).name()).getLocalizedText();
        subject.append("SSMC SR alert ").append("[").append(severity).append("] for ").append(alertRule.getName());
        subject.append(" ").append("[").append(frequency).append("]");
        // Resolves the array's display name from its UID through SystemUtil, so the array must
        // still be known at the time the subject is built.
        subject.append(" on ").append(SystemUtil.getStorageArray(alertRule.getArrayUID()).getName());
        return subject.toString();
    }

    /**
     * 
     * @param alertUIDs
     *            : Set of SR alert UIDs (from the storage array) for which an
     *            email to be sent
     * @param dateTimeFormat
     * @return the email body
     */
    public static String getBody(Set<String> alertUIDs, String dateTimeFormat) {
        // Builds a plain-text body: an optional "Last time" header, then one block per alert
        // holding the event message and its repeat count.
        StringBuilder body = new StringBuilder();
        StringBuilder individualAlertLineSeparator = new StringBuilder();
        individualAlertLineSeparator.append("");

        // An empty set produces an empty body. Otherwise the header time comes from the first UID
        // the set's iterator returns, and for a HashSet that order is not defined.
        if (alertUIDs.size() > 0) {
            // Get alert time from one of the SR alerts
            String firstAlertUIDInSet = alertUIDs.iterator().next().toString();
            TPDAlert alert = (TPDAlert) TPDDataStore.getInstance().get(firstAlertUIDInSet);
            LocalizedCalendar localizedCalendar = new LocalizedCalendar(alert.getLastTime());
            body.append("Last time : ").append(localizedCalendar.getLocalizedDatetime(dateTimeFormat));
            body.append(System.lineSeparator());
            body.append(System.lineSeparator());
        }

        // With two alerts the body reads "Last time : T", a blank line, "msg1", "Repeat count: 3",
        // a blank line, "msg2", "Repeat count: 1". The separator is empty before the first block
        // and two line breaks before each later one.
        for (String alertUID : alertUIDs) {
            body.append(individualAlertLineSeparator);

            TPDAlert tpdAlert = (TPDAlert) TPDDataStore.getInstance().get(alertUID);
            body.append(tpdAlert.getEvent().getMessage());
            body.append(System.lineSeparator());
            body.append("Repeat count: ").append(tpdAlert.getCount());

            // After the first alert the separator is reset to two line separators, which puts a
            // blank line between blocks but none before the first.
            individualAlertLineSeparator.setLength(0);
            individualAlertLineSeparator.append(System.lineSeparator());
            individualAlertLineSeparator.append(System.lineSeparator());
        }
        return body.toString();
    }

    /**
     * Returns the user ID of the first email object under the rule's parent UID, or an empty
     * string when there is none.
     */
    public static String getUserId(String alertRuleUID) {
        final IList<TPDThresholdAlertEmail> tpdBaseObjectList = TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, getAlertEmailParentUID(alertRuleUID));
        if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjectList)) {
            for (TPDThresholdAlertEmail tpdThresholdAlertEmail : tpdBaseObjectList) {
                return tpdThresholdAlertEmail.getUserId();
            }
        }
        // No email object is present
        return "";
    }

    /**
     * Goes through the storage array's SR alert rules and its associated SR
     * email configuration
     */
    public static void lookForMissedAlertRules(String arrayUID) {
        // Adds email objects for rules that lack one, then removes email objects whose rule has
        // gone, keeping one email object per existing rule.
        lookForAddedAlertRules(arrayUID);
        lookForRemovedAlertRules(arrayUID);
    }

    private static void lookForAddedAlertRules(String arrayUID) {
        // Each rule is checked against the email objects stored under its arrayUID#ruleID parent
        // UID.
        final IList<TPDThresholdAlert> tpdThresholdAlertRules = TPDDataStore.getInstance().get(TPDThresholdAlert.class, arrayUID);

        // Scan for added alert rules
        for (TPDThresholdAlert tpdThresholdAlertRule : tpdThresholdAlertRules) {
            final IList<TPDThresholdAlertEmail> tpdThresholdAlertEmails = TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, getAlertEmailParentUID(tpdThresholdAlertRule));
            // A rule with no email object gets a default one with empty email IDs, email disabled
            // and an empty user ID, so later lookups find an object.
            if (TPDCollectionUtil.nullOrEmpty(tpdThresholdAlertEmails)) {
                // Add an entry into TPD mapDB regarding whether email should be
                // sent. No email ID is configued
                addAlertEmail(tpdThresholdAlertRule, "", false, "");
                logger.infof("Adding email object for the CLI created alert rule: %s", tpdThresholdAlertRule.getName());
            } else {
                // Found email UID pair for this alert rule
                logger.debugf("Email settings already present for alert: %s (UID: %s), email settings: ", tpdThresholdAlertRule.getName(), tpdThresholdAlertRule.getUID(),
                        tpdThresholdAlertEmails.getFirst().toString());
            }

        }
    }

    private static void lookForRemovedAlertRules(String arrayUID) {
        // Scan for removed alert rules
        final IList<TPDThresholdAlertEmail> alertEmailObjects = TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, arrayUID);
        for (TPDThresholdAlertEmail tpdThresholdAlertEmail : alertEmailObjects) {
            // The ID is parsed from the part of the parent UID after the '#'. If parsing fails it
            // is -1, and the email object is removed only when no rule is found under that ID.
            final TPDThresholdAlert tpdThresholdAlertRule = TPDDataStore.getInstance().getById(TPDThresholdAlert.class, arrayUID, getAlertRuleID(tpdThresholdAlertEmail));
            if (tpdThresholdAlertRule == null) {
                // the corresponding alert rule has been removed.
                TPDDataStore.getInstance().remove(tpdThresholdAlertEmail);
                logger.debug("Removed threshold alert email from mapdb - " + tpdThresholdAlertEmail);
            }
        }
    }

    /**
     * Creates and saves an email object linked to the rule through getAlertEmailParentUID, and
     * also saves the rule again. The object's UID comes from TPDUuidTracker, keyed by the email
     * class, the rule UID and the rule name joined with the rule UID.
     */
    public static TPDThresholdAlertEmail addAlertEmail(TPDThresholdAlert tpdThresholdAlertRule, String emailIds, boolean emailState, String userId) {
        final String srAlertRuleUID = tpdThresholdAlertRule.getUID();
        final String objectUID = TPDUuidTracker.getInstance().getUUID(TPDThresholdAlertEmail.class, srAlertRuleUID, tpdThresholdAlertRule.getName() + srAlertRuleUID);

        final TPDThresholdAlertEmail tpdThresholdAlertEmail = new TPDThresholdAlertEmail(emailIds, emailState, userId);
        tpdThresholdAlertEmail.setUID(objectUID);
        tpdThresholdAlertEmail.setParentUID(getAlertEmailParentUID(tpdThresholdAlertRule));
        tpdThresholdAlertEmail.setArrayUID(tpdThresholdAlertRule.getArrayUID());
        tpdThresholdAlertEmail.setName(tpdThresholdAlertRule.getName());
        // Try to store the email id, state and UID pair in MapDB
        TPDDataStore.getInstance().put(tpdThresholdAlertEmail);
        // Store the alert rule again as well
        TPDDataStore.getInstance().put(tpdThresholdAlertRule);
        logger.debug("Updated threshold alert email in mapdb - " + tpdThresholdAlertEmail);
        return tpdThresholdAlertEmail;
    }

    /**
     * 
     * @param tpdThresholdAlertRule
     * @return the email parent UID, made of the storage array UID and the alert rule ID
     */
    @Nonnull
    public static String getAlertEmailParentUID(TPDThresholdAlert tpdThresholdAlertRule) {
        // Use # as a delimiter between the array UID and the alert rule ID
        StringBuilder AlertEmailParentUID = new StringBuilder();
        // For array UID "A1" and rule ID 42 the parent UID is "A1#42". getAlertRuleID splits on
        // '#' and needs exactly two parts, so an array UID that contains '#' parses to -1.
        AlertEmailParentUID.append(tpdThresholdAlertRule.getArrayUID()).append("#").append(tpdThresholdAlertRule.getID());
        return AlertEmailParentUID.toString();
    }

    @Nullable
    public static String getAlertEmailParentUID(String tpdThresholdAlertRuleUID) {
        // Returns null when the UID is null, when the store has no object under it, or when the
        // lookup or cast throws; an exception is logged as a warning.
        String alertEmailParentUID = null;

        if (tpdThresholdAlertRuleUID != null) {
            TPDThresholdAlert tpdThresholdAlertRule;
            try {
                tpdThresholdAlertRule = (TPDThresholdAlert) TPDDataStore.getInstance().get(tpdThresholdAlertRuleUID);
                if (tpdThresholdAlertRule != null) {
                    alertEmailParentUID = getAlertEmailParentUID(tpdThresholdAlertRule);
                }
            } catch (Exception e) {
                logger.warnf("Error while getting threshold alert rule (%s) email's parent UID. Error mesage: %s", tpdThresholdAlertRuleUID.toString(), e.getMessage());
            }
        }

        return alertEmailParentUID;
    }

    /**
     * 
     * @param tpdAlerts
     * @return set of SR alert UIDs (strings) for which emails to be sent
     * @throws BaseException
     */
    public static Set<String> getAlertUIDsAwaitingNotification(Iterable<TPDAlert> tpdAlerts) throws BaseException {

        // Alerts which are new or whose count has been incremented
        Set<String> notificationPendingAlerts = new HashSet<>();
        // Each email object found is cached per rule UID in emailHashMap, so each rule's object is
        // read once and the same instance is updated for all of that rule's alerts before one bulk
        // save.
        List<TPDThresholdAlertEmail> thresholdAlertEmails = new ArrayList<>();
        HashMap<String, TPDThresholdAlertEmail> emailHashMap = new HashMap<>();
        for (TPDAlert tpdAlert : tpdAlerts) {
            // Resolve the alert rule this alert belongs to
            String alertRuleUID = getThresholdAlertRuleUID(tpdAlert);
            // The store is only consulted the first time a rule UID is seen. A rule with no email
            // object is never cached, so it is looked up again for each of its alerts.
            if (!emailHashMap.containsKey(alertRuleUID)) {
                final IList<TPDThresholdAlertEmail> tpdBaseObjectList = TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class, getAlertEmailParentUID(alertRuleUID));
                if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjectList)) {
                    // Getting the first data set
                    TPDThresholdAlertEmail tpdThresholdAlertEmail = tpdBaseObjectList.getFirst();
                    emailHashMap.put(alertRuleUID, tpdThresholdAlertEmail);
                }
            }
            if (emailHashMap.containsKey(alertRuleUID) && emailHashMap.get(alertRuleUID) != null) {
                // First check if the count of alert has been incremented before
                // or not. Send only those alerts for which the
                // count has been incremented
                TPDThresholdAlertEmail tpdThresholdAlertEmail = emailHashMap.get(alertRuleUID);
                List<TPDThresholdAlertCount> tpdThresholdAlertCountList = tpdThresholdAlertEmail.getAlertUIDCount();
                // If the email object has no count list, the alert is skipped and never marked
                // pending.
                if (tpdThresholdAlertCountList != null) {
                    // The matching list holds at most one element, and that element is the same
                    // object as in the email's count list, so setCount below changes the stored
                    // list directly.
                    List<TPDThresholdAlertCount> matchingTpdThresholdAlertCount = getListOfMatchingAlertCountList(tpdThresholdAlertCountList, tpdAlert.getUID());
                    // An alert not yet recorded is added with its current count and marked
                    // pending, so its first occurrence is always notified.
                    if ((null == matchingTpdThresholdAlertCount) || matchingTpdThresholdAlertCount.isEmpty()) {
                        //Alert UID not found, it hasn't been sent yet as notification	
                        tpdThresholdAlertCountList.add(new TPDThresholdAlertCount(tpdAlert.getUID(), tpdAlert.getCount()));
                        tpdThresholdAlertEmail.setAlertUIDCount(tpdThresholdAlertCountList);
                        notificationPendingAlerts.add(tpdAlert.getUID());
                    } else if (tpdAlert.getCount() > matchingTpdThresholdAlertCount.get(0).getCount()) {
                        //A new message, now increment the count for this entry
                        matchingTpdThresholdAlertCount.get(0).setCount(tpdAlert.getCount());
                        notificationPendingAlerts.add(tpdAlert.getUID());
                    }
                    emailHashMap.put(alertRuleUID, tpdThresholdAlertEmail);
                    logger.debug("Updated threshold alert email in mapdb - " + tpdThresholdAlertEmail);
                }
            } else {
                //Detail logging for debug purposes
                if (alertRuleUID != null) {
                    logger.debug("Could not figure out whom to send email to (no email class found) for alert rule: " + TPDDataStore.getInstance().get(alertRuleUID).getName());
                }
            }
        }
        // Update all the TPDThresholdAlertEmail objects
        thresholdAlertEmails.addAll(emailHashMap.values());
        TPDDataStore.getInstance().put(thresholdAlertEmails);
        return notificationPendingAlerts;
    }

    /**
     * Asks the alerts index tracker first and falls back to resolving the rule object. It returns
     * null when both fail, and callers treat null as meaning no rule.
     */
    private static String getThresholdAlertRuleUID(TPDAlert tpdAlert) {
        String alertRuleUID = null;
        //Fetch the associated alert rule UID
        alertRuleUID =TPDAlertsIndexTracker.getInstance().getObjectUID(tpdAlert);
        
        // If the index tracker has no UID for the alert,
        // fall back to fetching the alert rule via actual object processing
        if (alertRuleUID == null) {
            logger.debug(Thread.currentThread().getName() + ": Unable to fetch alert rule UID via alerts index tracker, fetch using workaround. Alert description: "
                    + tpdAlert.getEvent().getMessage());
            // The fallback resolves the full rule object through the same tracker, and only its
            // UID is kept.
            TPDBaseObject thresholdAlertRule = TPDAlertsIndexTracker.getInstance().getThresholdAlertRule(tpdAlert);
            if (thresholdAlertRule != null) {
                alertRuleUID = thresholdAlertRule.getUID();
            } else {
                logger.debug(Thread.currentThread().getName() + ": Unable to fetch alert name and alert rule UID. Alert description: " + tpdAlert.getEvent().getMessage());

            }
        } 
        return alertRuleUID;
    }

    /**
     * Get a matching list of alert count for the supplied SR alert UID in the
     * list
     * 
     * @param tpdThresholdAlertCountList
     * @param srAlertUID
     * @return list holding the first matching alert count, or empty
     */
    public static List<TPDThresholdAlertCount> getListOfMatchingAlertCountList(List<TPDThresholdAlertCount> tpdThresholdAlertCountList, String srAlertUID) {
        // Returns a list of size zero or one. At most the first entry whose alert UID matches is
        // added before the loop breaks.
        List<TPDThresholdAlertCount> matchingCountList = new ArrayList<>();

        /*
         * Traverse a copy on write array list to avoid
         * ConcurrentModificationException in case simultaneous updates are
         * coming in to the list in a multithreaded situation.
         */
        final List<TPDThresholdAlertCount> concurrentThresholdAlertCountList = new CopyOnWriteArrayList<>(tpdThresholdAlertCountList);
        for (TPDThresholdAlertCount tpdThresholdAlertCount : concurrentThresholdAlertCountList) {
            if (tpdThresholdAlertCount.getSrAlertUID().equals(srAlertUID)) {
                matchingCountList.add(tpdThresholdAlertCount);
                break;
            }
        }
        return matchingCountList;

    }

    /**
     * Offers the values 2 to 10 as both key and text, with the first value, 2, marked selected by
     * default.
     */
    public static List<LocalizedMetadataV2> getRecurrencesAndSamples() {
        List<Integer> allowedRange = getAllowedRecurrenceSamples();
        List<LocalizedMetadataV2> localizedRange = new ArrayList<>();
        for (int i = 0; i < allowedRange.size(); i++) {
            boolean isSelected = false;
            if (i == 0) {
                isSelected = true;
            }
            localizedRange.add(new LocalizedMetadataWrapperV2(allowedRange.get(i).toString(), allowedRange.get(i).toString(), isSelected));
        }
        return localizedRange;
    }

    /**
     * Marks the entry whose value equals index, but only when isrecurrenceSelected is true. Index
     * 4 with true selects "4", while index 1 or 11, or a false flag, selects nothing.
     */
    public static List<LocalizedMetadataV2> getAlertRecurrencesAndSamples(int index, boolean isrecurrenceSelected) {
        List<Integer> allowedRange = getAllowedRecurrenceSamples();
        List<LocalizedMetadataV2> localizedRange = new ArrayList<>();
        for (int i = 0; i < allowedRange.size(); i++) {
            boolean isSelected = false;
            // The Integer from the list is unboxed to compare with the int index, so this is a
            // numeric comparison, not a reference comparison.
            if (isrecurrenceSelected && (allowedRange.get(i) == index)) {
                isSelected = true;
            }
            localizedRange.add(new LocalizedMetadataWrapperV2(allowedRange.get(i).toString(), allowedRange.get(i).toString(), isSelected));
        }
        return localizedRange;
    }

    /**
     * Builds the nine values 2 to 10 inclusive, the range of recurrence and sample counts that is
     * offered.
     */
    private static List<Integer> getAllowedRecurrenceSamples() {
        List<Integer> range = new ArrayList<>();
        for (int i = 2; i <= 10; i++) {
            range.add(i);
        }
        return range;
    }

    public static boolean checkIfRecurrenceIsSupported(TPDStorageArray tpdStorageArray) {
        boolean isRecurrenceSupported = false;
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        // Supported only when the array reports a version at or above
        // MIN_SUPPORTED_VERSION_RECURRENCE; a null version gives false.
        if (tpdVersion != null && tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_RECURRENCE))) {
            isRecurrenceSupported = true;
        }
        return isRecurrenceSupported;
    }

    public static boolean checkIfCommentIsSupported(TPDStorageArray tpdStorageArray) {
        boolean isCommentSupported = false;
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        // Comments need the highest minimum among the 3.2.2 constants,
        // MIN_SUPPORTED_VERSION_COMMENT. A null version again gives false.
        if (tpdVersion != null && tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_COMMENT))) {
            isCommentSupported = true;
        }
        return isCommentSupported;
    }

    public static boolean checkIfEditAlertIsSupported(TPDStorageArray tpdStorageArray) {
        boolean isEditAlertSupported = false;
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        // Editing alerts is gated on MIN_SUPPORTED_VERSION_EDIT_ALERT, and an array with no
        // version cannot edit.
        if (tpdVersion != null && tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_EDIT_ALERT))) {
            isEditAlertSupported = true;
        }
        return isEditAlertSupported;
    }

    /**
     * Supported only on 322 version and greater release
     * 
     * @param tpdStorageArray
     * @return and/or supported or not
     */
    public static boolean checkIfAndOrSupoorted(TPDStorageArray tpdStorageArray) {
        boolean isAndOrSupported = false;
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        // The minimum here, MIN_SUPPORTED_VERSION_AND_OR, has only three components, and a null
        // version gives false.
        if (tpdVersion != null && tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_AND_OR))) {
            isAndOrSupported = true;
        }
        return isAndOrSupported;
    }

    /**
     * Supported only on 3.2.2.160 version and greater release
     * 
     * @param tpdStorageArray
     * @return true if array version >= 3.2.2.160, else false
     */
    public static boolean isDeltaMetricSupportedVersion(TPDStorageArray tpdStorageArray) {
        boolean isMinDeltaSupportedVersion = false;
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        // Shares its minimum with the recurrence check, so both features turn on at the same array
        // version.
        if (tpdVersion != null && tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_DELTA_METRIC))) {
            isMinDeltaSupportedVersion = true;
        }
        return isMinDeltaSupportedVersion;
    }

    /**
     * Return the metric supported by current release
     * 
     * @param tpdStorageArray
     * @return List of supported metrics
     */
    public static List<CommonAlertsMetrics> getCommonSupportedAlertMetrics(TPDStorageArray tpdStorageArray) {
        // Newer arrays get 34 metrics: 14 base metrics, each followed at once by its DELTA_
        // version, then 6 SUM metrics. Older arrays get the same 14 base metrics without deltas,
        // then the 6 SUM metrics, 20 in all.
        List<CommonAlertsMetrics> commonAlertsMetrics = new LinkedList<>();
        if (isDeltaMetricSupportedVersion(tpdStorageArray)) {
            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_IOPS);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_TOTAL_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_IOPS);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_READ_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_IOPS);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_WRITE_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_KBPS);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_TOTAL_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_KBPS);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_READ_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_KBPS);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_WRITE_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_SERVICE_TIME);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_TOTAL_SERVICE_TIME);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_SERVICE_TIME);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_READ_SERVICE_TIME);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_SERVICE_TIME);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_WRITE_SERVICE_TIME);

            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_IO_SIZE);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_TOTAL_IO_SIZE);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_IO_SIZE);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_READ_IO_SIZE);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_IO_SIZE);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_WRITE_IO_SIZE);

            commonAlertsMetrics.add(CommonAlertsMetrics.AVG_BUSY);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_AVG_BUSY);

            commonAlertsMetrics.add(CommonAlertsMetrics.QLEN);
            commonAlertsMetrics.add(CommonAlertsMetrics.DELTA_QLEN);

            // The SUM metrics have no delta counterparts in either branch.
            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_TOTAL_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_READ_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_WRITE_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_TOTAL_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_READ_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_WRITE_KBPS);

        } else {
            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_SERVICE_TIME);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_SERVICE_TIME);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_SERVICE_TIME);

            commonAlertsMetrics.add(CommonAlertsMetrics.TOTAL_IO_SIZE);

            commonAlertsMetrics.add(CommonAlertsMetrics.READ_IO_SIZE);

            commonAlertsMetrics.add(CommonAlertsMetrics.WRITE_IO_SIZE);

            commonAlertsMetrics.add(CommonAlertsMetrics.AVG_BUSY);

            commonAlertsMetrics.add(CommonAlertsMetrics.QLEN);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_TOTAL_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_READ_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_WRITE_IOPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_TOTAL_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_READ_KBPS);

            commonAlertsMetrics.add(CommonAlertsMetrics.SUM_WRITE_KBPS);

        }
        return commonAlertsMetrics;
    }

    public static Map<LocalizedMetadataV1, String> getLocalizedObjectSelections(Map<String, String> map) {
        // A null input map gives null. The TreeMap orders entries by the wrapper keys' natural
        // ordering, so those keys must be comparable.
        Map<LocalizedMetadataV1, String> localizedMap = null;
        if (map != null) {
            localizedMap = new TreeMap<>();
            for (String key : map.keySet()) {
                // The recurrence entry is left out, so it is never shown as an object selection.
                if (!key.equals(RECURRENCE_KEY)) {
                    String id = "PerformanceReports.Alerts.ObjectSelection." + key;
                    String value = map.get(key);
                    // Uses the key PerformanceReports.Alerts.ObjectSelection.<key>, with the raw
                    // key passed as the second argument, and keeps the original value for the
                    // entry.
                    String localizedKey = PerformanceReportsUtil.getLocalizedString(id, key);
                    localizedMap.put(new LocalizedMetadataWrapperV1(key, localizedKey), value);
                }
            }
        }
        return localizedMap;
    }

    /**
     * Build the TPD alert op from incoming wrapper
     * 
     * @param alertWrapper
     * @param thresholdAlertOp
     * @throws BaseException
     */
    public static void buildAlertOp(AlertsOperationV1 alertWrapper, TPDThresholdAlertOp thresholdAlertOp) throws BaseException {

        // Frequency is validated and set before severity, so a bad severity throws after frequency
        // and comment have already been written to the op, leaving it partly filled.
        final TPDSysReporterResolution alertFrequency = ValidationUtils.validateResolution(alertWrapper.getFrequency());
        thresholdAlertOp.setFrequency(alertFrequency);
        thresholdAlertOp.setComment(alertWrapper.getComment());

        final TPDThresholdAlertSeverity alertSeverity = ThresholdAlertsUtil.validateSeverity(alertWrapper.getSeverity());
        thresholdAlertOp.setSeverity(alertSeverity);
        // Count, recurrence and sample numbers are copied unchecked; only frequency and severity
        // go through validation.
        thresholdAlertOp.setCount(alertWrapper.getCount());
        thresholdAlertOp.setConditions(getThresholdAlertConditions(alertWrapper));
        thresholdAlertOp.setName(alertWrapper.getName());

        // Pass the recurrence and samples count
        thresholdAlertOp.setNumberOfRecurrence(alertWrapper.getRecurrence());
        thresholdAlertOp.setNumberOfSamples(alertWrapper.getSamplesCount());

    }

    private static List<TPDThresholdAlertCondition> getThresholdAlertConditions(AlertsOperationV1 alertWrapper) {
        List<TPDThresholdAlertCondition> tpdConditionList = new ArrayList<>();
        // Copies field, comparison, operator and value from each request condition, keeping the
        // request's order.
        for (CreateAlertsConditionV1 condition : alertWrapper.getConditions()) {
            TPDThresholdAlertCondition tpdThresholdAlertCondition = new TPDThresholdAlertCondition();
            tpdThresholdAlertCondition.setField(condition.getField());
            tpdThresholdAlertCondition.setComparison(condition.getComparison());
            tpdThresholdAlertCondition.setOperator(condition.getOperator());
            tpdThresholdAlertCondition.setValue(condition.getValue());
            tpdConditionList.add(tpdThresholdAlertCondition);
        }
        return tpdConditionList;
    }

    /**
     * @param type
     *            - Alert type
     * @return - Check if type exist in ENUM
     */
    public static boolean typeExist(String type) {
        // Exact, case-sensitive test against every constant name. The loop does not stop at a
        // match, but the result is the same.
        boolean typeExist = false;
        for (TPDThresholdAlertType thresholdAlertType : TPDThresholdAlertType.values()) {
            if (type.equals(thresholdAlertType.name())) {
                typeExist = true;
            }
        }
        return typeExist;
    }

    private static long getAlertRuleID(TPDThresholdAlertEmail tpdThresholdAlertEmail) {
        // Returns -1 unless the parent UID splits on '#' into exactly two parts and the second is
        // a valid long. For example, "A1#42" gives 42, while "A1" or "A1#x" gives -1.
        long alertRuleID = -1;
        String parentUID = tpdThresholdAlertEmail.getParentUID();
        try {
            String[] strings = parentUID.split("#");
            if (strings.length == 2) {
                alertRuleID = Long.valueOf(strings[1]);   
            }
        } catch (NumberFormatException nfe) {
            logger.warnf("Unable to get the alert rule ID from email object: %s, error message: %s", tpdThresholdAlertEmail.toString(), nfe.getMessage());
        }
        return alertRuleID;
    }
}
