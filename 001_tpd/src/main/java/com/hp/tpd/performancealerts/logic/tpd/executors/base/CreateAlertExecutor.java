/*
 * Base class for type-specific threshold alert creation, run as a tracked user-operation task.
 * execute reads the session user, names the task and adds two steps to getMaxSteps() before
 * handing off to CreateOperationExecutor. createShadowObjects builds the TPDThresholdAlertOp from
 * the request wrapper, using the subclass hooks getCreateAlertOp and updateObjectSelectionOption,
 * and mirrors it into a shadow TPDThresholdAlert. executeCreate sends that same op to the array,
 * waits for the real alert to appear by name, then attaches a default email record and writes an
 * audit entry.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDThresholdAlertManagerIfc;
import com.tpd.inform.comm.tcl.util.TPDUidUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class CreateAlertExecutor extends CreateOperationExecutor {

    protected AlertsOperationWrapperV1 createWrapper;
    /**
     * Created by createShadowObjects through getCreateAlertOp unless a subclass has already set
     * it; invoke sends this same object to the array.
     */
    protected TPDThresholdAlertOp createThresholdAlertOp;
    /**
     * Filled by initCreate at the start of execute; postCreate uses it as both the email user id
     * and the audit user.
     */
    protected String arrayUserName;
    protected ThresholdAlertInterface componentInstance;
    private String setName;
    private String alertName;

    protected CreateAlertExecutor (URI reqBaseURI, String sessionToken, String systemWWN, AlertsOperationWrapperV1 createWrapper,
            ThresholdAlertInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN, TPDNotificationSubType.ALERT_GENERAL);
        this.createWrapper = createWrapper;
        this.componentInstance = componentInstance;
        this.setName = createWrapper.getName();
    }

    protected void initCreate() throws BaseException {
        this.arrayUserName = SessionCommunicator.getSessionUserName(reqBaseURI, getSessionToken());
    }

    /**
     * @return the alertName
     */
    public String getAlertName () {
        return alertName;
    }

    /**
     * @param alertName
     *            the alertName to set
     */
    public void setAlertName (String alertName) {
        this.alertName = alertName;
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        initCreate();
        // Passed as default text together with the alert name, which is substituted into the task
        // name.
        String defaultTaskName = String.format("Create alert %s", this.createWrapper.getName());
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Alerts.OperationTaskName.CREATE_ALERT", defaultTaskName,
                this.createWrapper.getName());
        int maxSteps = getMaxSteps();
        // Two steps are added on top of the subclass count, so the default getMaxSteps() of 2
        // gives a task of 4 steps.
        maxSteps = maxSteps + 2;
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, maxSteps);
    }

    @Override
    protected void executeCreate() throws Exception {
        // Order matters: postCreate looks up the new alert by name, which relies on invoke having
        // waited for it to appear.
        invoke();
        postCreate();
    }

    @Override
    protected void createShadowObjects() throws BaseException {
        TPDThresholdAlert shadowAlert = new TPDThresholdAlert();

        // A subclass may have set the op already; otherwise the subclass factory supplies it.
        if (this.createThresholdAlertOp == null) {
            this.createThresholdAlertOp = getCreateAlertOp();
        }

        // Must run before the copies below, since it sets the type, array UID and selection
        // options on the op.
        buildThresholdAlertOp();

        initShadowObject(this.createThresholdAlertOp, null, shadowAlert);

        shadowAlert.setName(this.createThresholdAlertOp.getName());
        shadowAlert.setComment(this.createThresholdAlertOp.getComment());
        shadowAlert.setType(this.createThresholdAlertOp.getType().getValue());
        shadowAlert.setCount(this.createThresholdAlertOp.getCount());
        shadowAlert.setFrequency(this.createThresholdAlertOp.getFrequency().getValue());
        shadowAlert.setSeverity(this.createThresholdAlertOp.getSeverity().getValue());
        shadowAlert.setObjectSelectionType(this.createWrapper.getSelectedObjectSelectionOption());
        StringBuilder conditionsString = new StringBuilder();
        List<TPDThresholdAlertCondition> conditions = this.createThresholdAlertOp.getConditions();

        String condition = null;
        if (conditions != null) {
            for (TPDThresholdAlertCondition tpdThresholdAlertCondition : conditions) {
                condition = tpdThresholdAlertCondition.toString();
                // Conditions are concatenated with no separator, so two conditions rendering as
                // "a" and "b" give "ab".
                conditionsString.append(condition);
            }
        }

        shadowAlert.setCondition(conditionsString.toString());
        // Option arguments are joined with "#", so ["x", "y"] becomes "x#y".
        shadowAlert.setSelection(StringUtils.join(this.createThresholdAlertOp.makeOptionArgs(), "#"));

        shadowAlert.setEnabled(1);
        // Overwrites the count copied from the op above with the request's own count.
        shadowAlert.setCount(this.createWrapper.getCount());

        // set the UID after all set*() methods have been called
        TPDUidUtil.setUID(this.array.getParentUID(), shadowAlert);
    }

    public abstract TPDThresholdAlertOp getCreateAlertOp();

    public abstract void updateObjectSelectionOption(TPDThresholdAlertOp createAlertOp) throws BaseException;

    public int getMaxSteps () {
        // override this method if a different number of steps are needed
        return 2;
    }

    /**
     * Fills the op from the wrapper first, then sets the type from the validated wrapper type, so
     * that type takes precedence. The subclass hook sees the op after the type is set, and the
     * array UID is set last.
     */
    private void buildThresholdAlertOp() throws BaseException {
        ThresholdAlertsUtil.buildAlertOp(this.createWrapper, this.createThresholdAlertOp);
        TPDThresholdAlertType alertType = ThresholdAlertsUtil.validateType(createWrapper.getType());
        this.createThresholdAlertOp.setType(alertType);
        updateObjectSelectionOption(createThresholdAlertOp);
        this.createThresholdAlertOp.setArrayUID(this.array.getArrayUID());
    }

    private void invoke() throws Exception {

        updateApplicationTask(PerformanceReportsUtil.getLocalizedString("PerformanceReports.Alerts.OperationTaskName.CREATE_ALERT", "Create Alert on array...",
                this.createWrapper.getName()));

        TPDThresholdAlertManagerIfc thresholdAlertManagerIfc = TPDApi.getInstance().getThresholdAlertManager();
        // The target array is resolved from the system WWN using the caller's session.
        TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(reqBaseURI, getSessionToken(), systemWWN);
        thresholdAlertManagerIfc.createThresholdAlert(tpdStorageArray, this.createThresholdAlertOp);
        setApplicationTaskCheckIfAdded();
        // Blocks until a real TPDThresholdAlert passing the name check from
        // getWaitForObjectValidationParams is seen.
        waitForRealSINGLEObjectToAppear(TPDThresholdAlert.class);
    }

    private void postCreate() {
        StringBuilder emailIds = new StringBuilder();
        StringBuilder userId = new StringBuilder();
        // Looked up by the request's name within the array's parent UID, the same name the wait in
        // invoke checked for.
        TPDThresholdAlert alert = TPDDataStore.getInstance().getByName(TPDThresholdAlert.class, this.array.getParentUID(), createWrapper.getName());
        Boolean emailStatusObj = createWrapper.getEmailStatus();
        // A null email flag counts as false.
        boolean emailStatus = (emailStatusObj != null && emailStatusObj) ? true : false;
        if (emailStatus) {
            // When email is on, addresses come from the "sr-scheduledreports-emails" user
            // preference and the user id from the session user read in initCreate; otherwise both
            // stay empty strings.
            emailIds.append(UserPreferences.getPreferenceValue("sr-scheduledreports-emails"));
            userId.append(arrayUserName);
        } else {
            emailIds.append("");
            userId.append("");
        }

        // Adding the default email for the new alert
        TPDThresholdAlertEmail thresholdAlertEmail = ThresholdAlertsUtil.addAlertEmail(alert, emailIds.toString(), emailStatus, userId.toString());
        // log audit entry now
        AuditEntry entry = new AuditEntry(this.array.getDisplayName(), this.arrayUserName, getSessionToken(), "CREATE", "Threshold Alert Email",
                thresholdAlertEmail.getUID(), "SUCCESS", "INFO", thresholdAlertEmail.toString());

        // The audit entry records the email record's UID and text against the array's display name
        // and the session user.
        AuditLogger.log(super.reqBaseURI, super.getSessionToken(), entry);
    }

    @Override
    protected void shadowObjectsExtraAfterCreate() {
        // nothing extra for now.
    };

    @Override
    protected void shadowObjectsExtraBeforeRemove() {
        // nothing extra for now.

    };

    /**
     * Builds the URI of the shadow alert object.
     */
    @Override
    protected String buildShadowObjectURI(TPDBaseObject shadowObject) throws BaseException {
        // Plugin, service and link names are fixed; the object's own array UID and UID complete
        // the URI.
        String pluginName = "performancereports";
        String serviceName = "thresholdalertsviewservice";
        String relLinkName = "alert";
        return super.buildShadowObjectURI(pluginName, serviceName, relLinkName, shadowObject.getArrayUID(), shadowObject.getUID());
    }

    @Override
    protected CacheValidationParams getWaitForObjectValidationParams() {
        // single name-based check
        CacheValidationParams validationParams = new CacheValidationParams(this);
        // Only the request name is checked, so the wait in invoke ends once an alert with that
        // name exists.
        validationParams.objectNames.add(this.createWrapper.getName());
        return validationParams;
    }
}
