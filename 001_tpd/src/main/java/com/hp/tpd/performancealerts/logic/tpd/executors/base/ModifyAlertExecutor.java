/*
 * Decides whether a request to modify a threshold alert changes anything and, if it does, sends
 * the change to the array through the threshold alert manager. executeUpdate takes one of two
 * routes. When the request carries an enabled flag, only the alert state is toggled. Otherwise the
 * email status is written straight to the data store, and a full edit is sent only when
 * validateModifyAlertWrapper finds at least one field that differs from the stored alert. The
 * object comparison rebuilds the requested selection through a component interface and reshapes
 * list strings so they can be compared with the stored text. Subclasses supply the edit operation
 * and its object selection option, and execute records the session user name that the email path
 * uses.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.foundation.audit.AuditEntry;
import com.hp.tpd.foundation.audit.AuditLogger;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.CreateAlertsConditionV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.api.TPDThresholdAlertManagerIfc;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for modifying alerts.
 *
 */
public abstract class ModifyAlertExecutor extends UpdateOperationExecutor{

    /**
     * The incoming request. It drives both the change check and the values copied into the edit
     * operation.
     */
    protected AlertsOperationV1 modifyAlertWrapper;
    /**
     * The edit operation built from the request. getModifyAlertOp assigns it once during the
     * object comparison and again just before the edit is sent.
     */
    protected TPDThresholdAlertOp modifyThresholdAlertOp;
    /**
     * The alert as passed in. Its UID is used to reload the stored copy, check permissions and
     * wait for the update. Its name labels the task and the state operation.
     */
    private TPDThresholdAlert thresholdAlert;
    /**
     * The session user's login name, set in execute. It is used as the audit user and as the
     * default user id of alert emails.
     */
    private String arrayUserId;

    protected ThresholdAlertInterface componentInstance;

    public ModifyAlertExecutor(URI reqBaseURI, String sessionToken,
                               String systemWWN, AlertsOperationWrapperV1 modifyAlertWrapper, TPDThresholdAlert thresholdAlert,ThresholdAlertInterface componentInstance) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.modifyAlertWrapper = modifyAlertWrapper;
        this.componentInstance = componentInstance;
        this.thresholdAlert = thresholdAlert;
    }
/**
 * A state change and an edit never happen together. If the enabled flag is present, the email
 * status, the name and every other field in the request are ignored. Without the flag, the email
 * status and the edit are handled independently, and the edit needs both a name and at least one
 * detected difference.
 */
public void executeUpdate() throws Exception{
        // If the enable flag is set, only the alert state is changed.
        if(modifyAlertWrapper.isEnabled() != null){
            TPDModifyThresholdAlertStateOp statusThresholdAlertOp = buildThresholdAlertStatusOp();
            invoke(statusThresholdAlertOp);
        }
        else{
            if(modifyAlertWrapper.getEmailStatus() != null){
                updateAlertEmailStatus();
            }
            if(modifyAlertWrapper.getName() != null){
                boolean isModified = validateModifyAlertWrapper(modifyAlertWrapper);
                if(isModified){
                    // The operation is rebuilt here even if validation already built one while
                    // comparing objects, so the operation that is sent is newly assigned from the
                    // current request.
                    modifyThresholdAlertOp = getModifyAlertOp();
                    buildModifyThresholdAlertOp();
                    invoke(modifyThresholdAlertOp);
                }
            }
        }

    }
    private boolean validateModifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper) throws BaseException {

        boolean isModified = false;
        // The comparison uses the stored copy in the data store, looked up by UID, not the alert
        // passed in. The checks run in order and return true at the first difference, so later
        // checks are skipped once one field differs.
        TPDThresholdAlert arrayData = ( TPDThresholdAlert)TPDDataStore.getInstance().get(thresholdAlert.getUID());
        //1. Name
        if((modifyAlertWrapper.getNewName() != null) && checkModified(modifyAlertWrapper.getNewName(),arrayData.getName()) ) return true;
        //2. Comment
        String newCommnet = getComments(modifyAlertWrapper.getComment());
        // A null comment on either side becomes "", so a missing comment and an empty one compare
        // as unchanged.
        String oldComment = getComments(arrayData.getComment());
        if(checkModified(newCommnet, oldComment))return true;
        //3. Severity
        if(checkModifiedWithIgnoreCase(modifyAlertWrapper.getSeverity(),arrayData.getSeverity()))return true;
        //4. Frequency
        if(checkModifiedWithIgnoreCase(modifyAlertWrapper.getFrequency(),arrayData.getFrequency()))return true;
        //5. Recurrence
        if(checkRecurrenceModification(modifyAlertWrapper.getRecurrence(),modifyAlertWrapper.getSamplesCount(),arrayData.getSelection()))return true;
        //6. Object selection
        //A stored selection that is missing or holds only count and recurrence attributes means all objects were selected
        if(!modifyAlertWrapper.getSelectedObjectSelectionOption().equals("ALL")){
            // The request picks something other than ALL. A stored selection that means all
            // objects therefore counts as a change at once, with no object comparison.
            if((arrayData.parseObjectSelection() == null ) || ((arrayData.parseObjectSelection().size() == 1) && arrayData.parseObjectSelection().containsKey("count"))
                    ||((arrayData.parseObjectSelection().size() == 1) && arrayData.parseObjectSelection().containsKey("recur"))
                    || ((arrayData.parseObjectSelection().size() == 2) && arrayData.parseObjectSelection().containsKey("count")&&arrayData.parseObjectSelection().containsKey("recur")))return true;

            //7.selected and specified object
            if(getObjectModification(modifyAlertWrapper, arrayData))return true;
        }
        //8. Consecutive count
        if(getCountModification( modifyAlertWrapper,arrayData))return true;
        //9. Conditions
        isModified = getMatrixModification( modifyAlertWrapper, arrayData.getCondition());
        return isModified;
    }

    /**
     * Maps null to "" so that two absent values compare as equal.
     */
    private String getComments(String comment) {
        String result = null;
        if(comment==null){
            result = ""; }
        else result= comment;
        return result;
    }

    /**
     * The comparison ignores case, so "high" against "HIGH" is unchanged. newValue is dereferenced
     * and must be non-null; a null oldValue simply counts as a change.
     */
    private boolean checkModifiedWithIgnoreCase(String newValue, String oldValue) {
        boolean isModified = false;
        if(!newValue.equalsIgnoreCase(oldValue)){ isModified = true;}
        return isModified;
    }
    /**
     * This is an exact, case-sensitive comparison with the same null rule: newValue must be
     * non-null and a null oldValue is a change.
     */
    private boolean checkModified(String newValue, String oldValue) {
        boolean isModified = false;
        if(!newValue.equals(oldValue)){ isModified = true;}
        return isModified;
    }

    private boolean checkRecurrenceModification(String newRecurrence, String newSample, String selection) {
        boolean isModified = false;
        // Example: recurrence "2" and samples "5" give "-recur#2/5". A match needs the stored
        // selection to contain this text with no further digit right after it.
        String buildrecurrence = "-recur#"+newRecurrence+"/"+newSample;
        // There is no change when neither a recurrence nor a stored selection exists. There is
        // also no change when both recurrence and samples are null and the stored selection has no
        // recurrence part. If recurrence is null but samples are "5", the built text is
        // "-recur#null/5", so a stored selection counts as changed unless it holds exactly that
        // text.
        if(((newRecurrence == null )&&(selection == null ))||(buildrecurrence.equals("-recur#null/null")&& !selection.contains("-recur#" ))){ isModified = false; }
        else if(((newRecurrence != null )&&(selection == null ))|| !containsRecurrence(selection, buildrecurrence)){ return true;}
        return isModified;
    }

    /**
     * Scans every occurrence, restarting each search one character after the previous hit. For
     * example, searching "-recur#2/5" in "x-recur#2/50-recur#2/5" rejects the first hit, which is
     * followed by '0', and accepts the second, which ends the string.
     */
    private boolean containsRecurrence(String selection, String recurrence) {
        int index = selection.indexOf(recurrence);
        while (index >= 0) {
            int end = index + recurrence.length();
            if (end == selection.length() || !Character.isDigit(selection.charAt(end))) return true;
            index = selection.indexOf(recurrence, index + 1);
        }
        return false;
    }

    private boolean getCountModification(AlertsOperationV1 modifyAlertWrapper, TPDThresholdAlert arrayData) {
        boolean isChanged= false;
        String oldCount = null;
        String newCount = null;
        // With a stored selection, both counts are compared with null treated as "", so stored "3"
        // against a null request gives "3" versus "" and counts as changed. Without a stored
        // selection, any requested count is a change.
        if(arrayData.parseObjectSelection() != null ){
            oldCount = getCount(arrayData.parseObjectSelection().get("count"));
            newCount = getCount(modifyAlertWrapper.getCount());
            if(!newCount.equals(oldCount)){ isChanged = true;}}
        else if((modifyAlertWrapper.getCount() != null)){isChanged = true; }
        return isChanged;
    }

    private String getCount(String count) {
        String result = null;
        if(count  != null )result = count;
        else  result = "";
        return result;
    }

    //OBJECT COMPARISION
    private boolean getObjectModification(AlertsOperationV1 modifyAlertWrapper, TPDThresholdAlert arrayData) throws BaseException {
        boolean isObjectChanged  = false;
        // The count and recur entries are dropped from the parsed map so that only object keys are
        // compared with the requested objects.
        Map<String, String> arrayObject = arrayData.parseObjectSelection();

        if(arrayObject.containsKey("count")) arrayObject.remove("count");
        if(arrayObject.containsKey("recur")) arrayObject.remove("recur");

        isObjectChanged   =getObjectChangeDetails(arrayObject, modifyAlertWrapper);
        return isObjectChanged;
    }

    private boolean getObjectChangeDetails(Map<String, String> arrayObject,AlertsOperationV1 modifyAlertWrapper) throws BaseException{
        boolean isChanged = false;
        // Building this map also replaces modifyThresholdAlertOp with a newly built operation and
        // passes that operation to the component interface.
        Map<String, List> modifiedObject = buildModifyMap(modifyAlertWrapper);
        // For SELECTED, the two maps must have the same size and every stored key must appear in
        // the new map. Values are compared as comma lists with spaces and brackets removed. Any
        // other option goes to a per-type check, and a type with no branch here, such as CPU, CMP
        // or QOS, reports no object change.
        if(modifyAlertWrapper.getSelectedObjectSelectionOption().equals("SELECTED")){
            if((modifiedObject.size() != arrayObject.size())) return true;

            String newObject  = null;
            Set<String> keySet  =arrayObject.keySet() ;
            Iterator<String> it = keySet.iterator();
            while(it.hasNext()){ String key = it.next();
                if(!modifiedObject.containsKey(key)) return true;
                newObject = biuldString(modifiedObject.get(key).toString());
                isChanged  |= validatObject(newObject, arrayObject.get(key).toString() );
            }
        }else  if(modifyAlertWrapper.getType().equals("VLUN")) {
            isChanged =  vlunValidate(arrayObject,  modifiedObject );
        }else if (modifyAlertWrapper.getType().equals("PD")){
            isChanged =  pdValidate(arrayObject, modifiedObject);
        }else if (modifyAlertWrapper.getType().equals("PORT")){
            isChanged =  portValidate(arrayObject, modifiedObject);
        }else if (modifyAlertWrapper.getType().equals("RCVV")){
            isChanged =  rcvvValidate(arrayObject, modifiedObject);
        }else if (modifyAlertWrapper.getType().equals("RCOPY")){
            isChanged =  rcopyValidate(arrayObject, modifiedObject);
        }
        return isChanged;

    }
    private Map<String,List> buildModifyMap(AlertsOperationV1 modifyAlertWrapper) throws BaseException{
        // The operation must be built before the component interface is called, because that
        // interface receives it together with the request.
        modifyThresholdAlertOp = getModifyAlertOp();
        buildModifyThresholdAlertOp();
        // Component and subcomponent come from the alert type. For example, type "CMP" gives
        // component NODE and subcomponent NODE_CACHE, while type "VLUN" gives VLUN with a null
        // subcomponent.
        String component = getComponentValue(modifyAlertWrapper.getType());
        String subComponent  =getSubComponent(modifyAlertWrapper.getType());
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
        Map<String,List> modifiedObject = componentInterface.modifyAlertWrapper( modifyAlertWrapper,modifyThresholdAlertOp);
        return modifiedObject;
    }

    private String getSubComponent (String component){
        String subComponent =null;
        // Only CPU, CMP, RCVV and RCOPY have a subcomponent; every other type yields null.
        if(component.equals("CPU")){subComponent = "NODE_CPU";}
        if(component.equals("CMP")){subComponent = "NODE_CACHE";}
        if(component.equals("RCVV")){subComponent = "RC_VOLUME";}
        if(component.equals("RCOPY")){subComponent = "RC_LINK";}
        return subComponent;
    }
    //Maps the alert type to its component name
    private String getComponentValue(String component){
        // Types not listed here, such as SELECTED-only cases or unknown values, yield null.
        String newComponent =null;
        if(component.equals("CPU")|| component.equals("CMP")){newComponent = "NODE";}
        if(component.equals("VLUN")){newComponent = "VLUN";}
        if(component.equals("PORT")){newComponent = "PORT";}
        if(component.equals("PD")){ newComponent = "PD"; }
        if(component.equals("QOS")){ newComponent = "QOS";}
        if(component.equals("RCVV")){ newComponent = "RC";}
        if(component.equals("RCOPY")){ newComponent = "RC";}
        return newComponent;
    }

    private boolean rcvvValidate(Map arrayObject, Map modifiedObject) {
        boolean isChanged = false;
        Set<String> keySet  =arrayObject.keySet() ;
        Iterator<String> it = keySet.iterator();
        while(it.hasNext()){
            String key = it.next();
            String newObject  = null;
            // Example: the new value [a, b] becomes "[a,set:b]". Its brackets are then cut and
            // "set:" is prefixed, giving "set:a,set:b", which is compared with the stored text.
            // Each stored key is looked up in the new map and is expected to be present.
            int length = modifiedObject.get(key).toString().replaceAll(", ", ",set:").length();
            newObject = "set:"+modifiedObject.get(key).toString().replaceAll(", ", ",set:").substring(1,length -1);
           isChanged  |=validatObject(newObject, arrayObject.get(key).toString() );
        }
        return isChanged;
    }

    private boolean rcopyValidate(Map arrayObject, Map modifiedObject) {
        boolean isChanged = false;
        Set<String> keySet  =arrayObject.keySet() ;
        Iterator<String> it = keySet.iterator();
        while(it.hasNext()){ String key = it.next();
            String newObject  = null;
            // Each stored key's new list, with spaces and brackets stripped, must equal the stored
            // text exactly; this is the same rule as the PD check.
            newObject = biuldString(modifiedObject.get(key).toString());
            isChanged   |=validatObject(newObject, arrayObject.get(key).toString() );
        }
        return isChanged;
    }

    private boolean portValidate(Map arrayObject, Map modifiedObject) {
        boolean isChanged = false;
        Set<String> keySet  =arrayObject.keySet() ;
        Iterator<String> it  = keySet.iterator();
        while(it.hasNext()){ String key = it.next();
            String newObject  = null;
            // A stored key that is missing from the new map marks a change, but the loop goes on
            // and checks the remaining keys.
            if(!modifiedObject.containsKey(key)) { isChanged = true; continue;}

            newObject = biuldString(modifiedObject.get(key).toString());
            isChanged   |=validatObject(newObject, arrayObject.get(key).toString() );
        }
        return isChanged;
    }

    private boolean pdValidate(Map arrayObject, Map modifiedObject) {

        boolean isChanged = false;
        Set<String> keySet  =arrayObject.keySet() ;
        Iterator<String> it  = keySet.iterator();
        while(it.hasNext()){ String key = it.next();
            String newObject  = null;
            // Each stored key must be present in the new map, whose list is turned into comma text
            // and compared with the stored value.
            newObject = biuldString(modifiedObject.get(key).toString());
            isChanged   |=validatObject(newObject, arrayObject.get(key).toString() );
        }
        return isChanged;
    }

    private boolean vlunValidate(Map arrayObject, Map modifiedObject) {
        boolean isChanged = false;
        // Unlike the other types, VLUN compares whole maps. The stored keys must therefore match
        // the host, vv and port keys that constructVlunMap builds, and a key present on only one
        // side counts as a change.
        Map newVlunMap = constructVlunMap(modifiedObject);
        isChanged = validatObject(arrayObject,  newVlunMap);
        return isChanged;
    }

    /**
     * Builds host, vv and port entries from the requested lists. A hostset entry takes precedence
     * over a host entry. A vv entry overwrites a vvset entry, because both branches are checked
     * and vv comes later. Example: vvset [s1, s2] becomes "set:s1,set:s2", and vv [v1, v2] becomes
     * "v1,v2".
     */
    private Map constructVlunMap(Map modifiedObject){
        Map newVlunMap= new HashMap<>();
        String host= null,vv = null, port = null;
        if(modifiedObject.containsKey("hostset")){
            int  length = modifiedObject.get("hostset").toString().replaceAll(", ", ",set").length();
            host = "set:"+modifiedObject.get("hostset").toString().replaceAll(", ", ",set").substring(1,length-1);
            newVlunMap.put("host",host); }
        else if(modifiedObject.containsKey("host"))
        {int length = modifiedObject.get("host").toString().replaceAll(" ", "").length();
            host = modifiedObject.get("host").toString().replaceAll(" ","").substring(1,length -1);
            newVlunMap.put("host",host);
        }
        if(modifiedObject.containsKey("vvset")){
            int  length = modifiedObject.get("vvset").toString().replaceAll(", ", ",set:").length();
            vv = "set:"+modifiedObject.get("vvset").toString().replaceAll(", ", ",set:").substring(1,length-1);
            newVlunMap.put("vv",vv); }
        if(modifiedObject.containsKey("vv")){
            int length = modifiedObject.get("vv").toString().replaceAll(" ", "").length();
            vv =modifiedObject.get("vv").toString().replaceAll(" ","").substring(1,length -1);
            newVlunMap.put("vv",vv);
        }
        if(modifiedObject.containsKey("port")){  int length = modifiedObject.get("port").toString().replaceAll(" ", "").length();
            port = modifiedObject.get("port").toString().replaceAll(" ","").substring(1,length -1);
            newVlunMap.put("port",port);
        }
        return newVlunMap;
    }

    /**
     * Expects a list's toString output of at least two characters. Example: "[a, b]" loses every
     * space to become "[a,b]", then loses its first and last characters to give "a,b".
     */
    private String biuldString(String modifyObject){
        int length = modifyObject.replaceAll(" ", "").length();
        String newObject = modifyObject.replaceAll(" ","").substring(1,length -1);
        return newObject;
    }

    /**
     * Relies on equals, so two maps match only when every key and value matches.
     */
    private boolean validatObject(Object newObject, Object oldObject)
    {if(!newObject.equals(oldObject)) return true;
        return false;
    }
    private boolean getMatrixModification(AlertsOperationV1 modifyAlertWrapper, String arrayCondition) {
        List <CreateAlertsConditionV1> modifyConditionList = modifyAlertWrapper.getConditions();
        boolean isModified =false;
        // Each condition contributes operator, field, comparison and value with no separators, and
        // a null part is appended as "null". Example: operator "", field f, comparison ">" and
        // value 10 give "f>10". An empty condition list gives "".
        StringBuffer modifiedCondition = new StringBuffer();
        for(int i =0;i < modifyConditionList.size(); i++){
            modifiedCondition.append(modifyConditionList.get(i).getOperator()).append(modifyConditionList.get(i).getField()).append(modifyConditionList.get(i).getComparison()).append(modifyConditionList.get(i).getValue());
        }
        // The stored condition text must equal the concatenation exactly, including case.
        if(!arrayCondition.equals(new String(modifiedCondition)))isModified = true;
        return isModified;
    }
    private void updateAlertEmailStatus() throws BaseException {
        // Email settings are looked up under the alert's email parent UID.
        IList<TPDThresholdAlertEmail> tpdBaseObjects = TPDDataStore
                .getInstance().get(TPDThresholdAlertEmail.class,
                        ThresholdAlertsUtil.getAlertEmailParentUID(thresholdAlert));

        // Every stored email setting gets the same requested state. For each one, the task message
        // is updated, an empty user id and empty addresses are filled in, and the setting is then
        // written to the data store and audited. No array operation is sent on this path.
        if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjects)) {
            // Requested email state for the alert
            Boolean emailState = modifyAlertWrapper.getEmailStatus();
            for (TPDThresholdAlertEmail tpdThresholdAlertEmail : tpdBaseObjects) {
                // Application task status for email update
                updateApplicationTask(emailState);
                // Setting the email state in the TPDAlertEmail
                tpdThresholdAlertEmail.setEmailState(emailState);

                // Fill in the user id and email ids if they are empty
                setUserIdAndEmailIds(tpdThresholdAlertEmail);

                // Update the threshold alert email to mapDB
                TPDDataStore.getInstance().put(tpdThresholdAlertEmail);
                // Logging
                logChanges(tpdThresholdAlertEmail);
            }
        } else {
            logger.debugf(
                    "Email settings missing for alert: %s (UID: %s)",
                    thresholdAlert.getName(), thresholdAlert.getUID());
        }
    }
    /**
     * The audit entry is built after the data store write, so it describes the saved setting. Its
     * user is the arrayUserId set in execute.
     */
    private void logChanges(TPDThresholdAlertEmail tpdThresholdAlertEmail) throws BaseException {
        logger.debug("Updated threshold alert email in mapdb - "
                + tpdThresholdAlertEmail);

        String systemName = array.getDisplayName();

        // Logging successful update of state for the threshold alert email
        AuditEntry entry = new AuditEntry(systemName,
                arrayUserId, getSessionToken(),
                "UPDATE",
                "Threshold alert email status set to "
                        + tpdThresholdAlertEmail.getEmailState(),
                tpdThresholdAlertEmail.getUID(),
                "SUCCESS", "INFO",
                tpdThresholdAlertEmail.toString());

        AuditLogger.log(super.reqBaseURI, super
                .getSessionToken(), entry);
    }
    private void setUserIdAndEmailIds(
            TPDThresholdAlertEmail tpdThresholdAlertEmail) throws BaseException {
        // If the user id is empty, populate it with the user's login/username.
        // If the email ids are empty, use the scheduled reports email preference.

        if (tpdThresholdAlertEmail.getUserId().isEmpty()) {
            tpdThresholdAlertEmail.setUserId(arrayUserId);
        }

        if (tpdThresholdAlertEmail.getEmailIds().isEmpty()) {
            String emailIds = UserPreferences
                    .getPreferenceValue("sr-scheduledreports-emails");
            tpdThresholdAlertEmail.setEmailIds(emailIds);
        }
    }
    /**
     * The message key ends in .ENABLED or .DISABLED according to the requested state. The English
     * sentence is passed as the default text for the localized lookup.
     */
    private void updateApplicationTask(boolean emailState) {

        StringBuilder messageId = new StringBuilder();
        messageId
                .append("PerformanceReports.Alerts.OperationTaskName.EMAIL_STATUS");
        if (emailState) {
            messageId.append(".ENABLED");
        } else {
            messageId.append(".DISABLED");
        }

        String detailedMessage = PerformanceReportsUtil.getLocalizedString(
                messageId.toString(),
                "Threshold alert email status changed.");
        super.updateApplicationTask(detailedMessage);
    }

    @Override
    public ApplicationTaskResponse execute() throws BaseException {
        // arrayUserId is assigned before the task starts, so the email path that reads it sees the
        // session user.
        arrayUserId = SessionCommunicator.getSessionUserName(reqBaseURI, getSessionToken());
        String defaultTaskName = String.format("Modify alert %s", thresholdAlert.getName());
        String localizedTaskName = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Alerts.OperationTaskName.MODIFY_ALERT",
                defaultTaskName, thresholdAlert.getName());
        // The modification runs as one user-operation task for this alert. Its label is a
        // localized name whose default is "Modify alert <name>".
        return super.execute(localizedTaskName, TPDTaskType.USER_OPERATION, 1, thresholdAlert);
    }


    /**
     * The subclass returns the edit operation to fill. It is called each time an operation is
     * built, and its result is stored in modifyThresholdAlertOp.
     */
    public abstract TPDThresholdAlertOp getModifyAlertOp() throws BaseException;

    /**
     * Called last in buildModifyThresholdAlertOp, after the common fields are set, so a subclass
     * sets the selection option on an operation that is already filled.
     */
    public abstract void updateObjectSelectionOption(
            TPDThresholdAlertOp editThresholdAlertOp) throws BaseException;

    /**
     * Requires modifyThresholdAlertOp to be assigned already. The name is always taken from the
     * request. The new name is set only when it is non-empty, so an empty new name is not placed
     * on the operation.
     */
    private TPDThresholdAlertOp buildModifyThresholdAlertOp() throws BaseException {
        ThresholdAlertsUtil.buildAlertOp(modifyAlertWrapper, modifyThresholdAlertOp);
        modifyThresholdAlertOp.setArrayUID(systemWWN);
        if (modifyAlertWrapper.getNewName() != null && (modifyAlertWrapper.getNewName().length() > 0)) {
            modifyThresholdAlertOp.setNewName(modifyAlertWrapper.getNewName());
        }
        modifyThresholdAlertOp.setName(modifyAlertWrapper.getName());
        // Update the object selection option based on the user selected value
        updateObjectSelectionOption(modifyThresholdAlertOp);
        return modifyThresholdAlertOp;
    }
    /**
     * Uses the stored alert's name rather than the request's name, and carries only the enabled
     * flag.
     */
    private TPDModifyThresholdAlertStateOp buildThresholdAlertStatusOp() {
        TPDModifyThresholdAlertStateOp statusThresholdAlertOp = new TPDModifyThresholdAlertStateOp();
        statusThresholdAlertOp.setArrayUID(systemWWN);
        statusThresholdAlertOp.setName(thresholdAlert.getName());
        statusThresholdAlertOp.setEnabled(modifyAlertWrapper.isEnabled());
        return statusThresholdAlertOp;

    }
    /**
     * Records the command name for the array's version, checks that the session may modify this
     * alert's UID, then calls the manager. Afterwards it marks the task for an update check and
     * waits for the object to change after the recorded time.
     */
    private void invoke(TPDModifyThresholdAlertStateOp statusThresholdAlertOp) throws Exception {
        TPDVersion version = array.getVersion();
        super.setApplicationTaskExecCommand(TPDOperation.MODIFY_SR_ALERT
                .getOperationName(version));

        SessionCommunicator.checkUserPermissions(reqBaseURI, getSessionToken(),
                systemWWN, null, Arrays.asList(thresholdAlert.getUID()),
                TPDOperation.MODIFY_SR_ALERT);

        TPDThresholdAlertManagerIfc thresholdAlertManagerIfc = TPDApi
                .getInstance().getThresholdAlertManager();
        // Time before the call, used to wait until the object is updated.
        Calendar execTime = Calendar.getInstance();
        thresholdAlertManagerIfc.modifyThresholdAlertState(thresholdAlert,
                statusThresholdAlertOp);

        setApplicationTaskCheckIfUpdated();
        waitForObjectToUpdate(thresholdAlert.getUID(), execTime);

    }
    /**
     * Follows the same sequence as the state overload, but sends the full edit through
     * editThresholdAlert.
     */
    private void invoke(TPDThresholdAlertOp editThresholdAlertOp) throws Exception {
        TPDVersion version = array.getVersion();
        super.setApplicationTaskExecCommand(TPDOperation.MODIFY_SR_ALERT
                .getOperationName(version));

        SessionCommunicator.checkUserPermissions(reqBaseURI,
                getSessionToken(), systemWWN, null,
                Arrays.asList(thresholdAlert.getUID()),
                TPDOperation.MODIFY_SR_ALERT);

        TPDThresholdAlertManagerIfc thresholdAlertManagerIfc = TPDApi
                .getInstance().getThresholdAlertManager();
        // Time before the call, used to wait until the object is updated.
        Calendar execTime = Calendar.getInstance();
        thresholdAlertManagerIfc.editThresholdAlert(thresholdAlert,
                editThresholdAlertOp);

        setApplicationTaskCheckIfUpdated();
        waitForObjectToUpdate(thresholdAlert.getUID(), execTime);

    }
}
