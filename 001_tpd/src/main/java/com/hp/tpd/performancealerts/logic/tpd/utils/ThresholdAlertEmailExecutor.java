/*
 * Sends one email listing the given alerts of a single threshold alert rule, run as an application
 * task through UpdateOperationExecutor. The constructor loads the rule from TPDDataStore, and
 * execute names the task after that rule. executeUpdate reads the SMTP and recipient preferences,
 * builds the subject and body with ThresholdAlertsUtil, sends through EmailUtils and records the
 * outcome as the task message. The session is logged out when executeUpdate finishes, whether or
 * not sending succeeded.
 */
package com.hp.tpd.performancealerts.logic.tpd.utils;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.EmailUtils;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.preferences.UserPreferences;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.mail.MessagingException;

/**
 * This class sends the email for threshold alerts of an alert rule.
 *
 */
public class ThresholdAlertEmailExecutor extends UpdateOperationExecutor {

    /**
     * The rule is loaded once in the constructor, and the subject, task name and email lookup key
     * all come from it.
     */
    TPDThresholdAlert alertRule;
    /**
     * UIDs of the alerts whose details go into the email body.
     */
    Set<String> alertUIDs;

    public ThresholdAlertEmailExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
                                       String alertRuleUID, Set<String> alerts) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.alertUIDs = alerts;
        this.alertRule = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertRuleUID);
    }

    @Override
    public void executeUpdate() throws Exception {
        try {
            String smtpHostServer = UserPreferences
                    .getPreferenceValue("sr-scheduledreports-smtpserver");
            String port = UserPreferences
                    .getPreferenceValue("sr-scheduledreports-smtpport");
            String mailIds = UserPreferences
                    .getPreferenceValue("sr-scheduledreports-emails");
            String dateTimeFormat = UserPreferences
                    .getPreferenceValue("dataformat-datetimeDisplay");
            String fromAddress = UserPreferences
                    .getPreferenceValue("sr-scheduledreports-fromaddress");
            List<TPDThresholdAlertEmail> tpdThresholdAlertEmailList = new ArrayList<>();
            // The record key joins the rule's array UID and ID with "#": array UID A1 and ID 7
            // give A1#7. At least one record must exist, since get(0) below supplies the user ID
            // passed to EmailUtils.
            TPDDataStore.getInstance().get(TPDThresholdAlertEmail.class,
                        alertRule.getArrayUID() + "#" +alertRule.getID()).addTo(tpdThresholdAlertEmailList);

            String user = tpdThresholdAlertEmailList.get(0).getUserId();

            String mailSubject = ThresholdAlertsUtil.getSubject(alertRule);
            String mailContent = ThresholdAlertsUtil.getBody(alertUIDs, dateTimeFormat);
            if (fromAddress == null) {
                fromAddress = ServerConfig.getValue("sr.fromAddress", "sr@example.com");
            }
            // Host, port and recipients must all be non-null and non-empty. Otherwise the task
            // message is set to the configure-email text and a BaseException ends the run, still
            // passing through the finally logout.
            if (smtpHostServer == null || port == null || mailIds == null
                    || smtpHostServer.isEmpty() || port.isEmpty() || mailIds.isEmpty()) {
                String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.CONFIGURE_EMAIL",
                        "Preferences required to send email are not configured");
                super.updateApplicationTask(localizedMessage);
                logger.error("Preferences required to send email are not configured");
                throw new BaseException(
                        "Preferences required to send email are not configured");
            }
            try {
                // Recipients come from splitting the preference value on commas, so a@x,b@y gives
                // two addresses.
                EmailUtils.sendEmail(user, smtpHostServer, port, fromAddress,
                        Arrays.asList(mailIds.split(",")), mailSubject, mailContent, new String[0]);

                String defaultTaskName = "Sending email to " + mailIds + " for "
                                + alertRule.getName() + " alert " + System.lineSeparator() + mailContent;
                String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.Alerts.OperationTaskMessage.EMAIL_ALERT",
                        defaultTaskName, mailIds, alertRule.getName(),
                        System.lineSeparator() + mailContent);
                super.updateApplicationTask(localizedMessage);
            } catch (MessagingException e) {
                String localizedMessage = PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.EMAIL_EXCEPTION",
                        "Unable to send email. Reason: " + e.getMessage(), e.getMessage());
                super.updateApplicationTask(localizedMessage);
                logger.errorf("Unable to send email. Reason: %s", e.getMessage());
                throw new BaseException("Unable to send email " + e.getMessage());
            }
        } finally {
            // Logout runs on every exit path. A BaseException here is caught and only logged, so
            // it does not replace an exception already thrown from the try block.
            try {
                SessionCommunicator.logoutSession(reqBaseURI, getSourceSessionToken());
            } catch (BaseException ex) {
                logger.error("Failed to logout session - ", ex.getMessage());
            }
        }
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        String defaultTaskName = String.format("Send email %s", alertRule.getName());
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.Alerts.OperationTaskName.SEND_EMAIL", defaultTaskName,
                alertRule.getName());
        // Starts the run as a USER_OPERATION task under the localized rule-based name and ties it
        // to the rule object through the base class execute.
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION,
                0, alertRule);
    }
}
