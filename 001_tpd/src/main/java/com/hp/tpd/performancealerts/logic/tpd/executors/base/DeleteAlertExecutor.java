/*
 * Removes one or more threshold alerts as a tracked user task. execute builds a localized task
 * name and a step budget, then passes both to the base executor's execute. executeRemove, the base
 * executor's removal hook, loads the objects by UID. For each threshold alert it checks
 * permissions, removes the linked email instance, removes the alert through the API and waits for
 * it to leave the cache. Failures on one object are written to the task message and folded into a
 * single false result, so they never stop the loop.
 */
package com.hp.tpd.performancealerts.logic.tpd.executors.base;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.intercomm.RemoveOperationExecutor;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.locale.ViewUtils;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDOperation;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeleteAlertExecutor extends RemoveOperationExecutor {

	public DeleteAlertExecutor(URI reqBaseURI, String sessionToken, List<String> deleteUIDs) throws BaseException {
		super(reqBaseURI, sessionToken, "GLOBAL-ALL", deleteUIDs);
	}
	
	public ApplicationTaskResponse execute() throws BaseException {
		
		String localizedName = null;
		if( deleteUIDs.size() == 1 ) {
			IList<TPDBaseObject> deleteObjs =  TPDDataStore.getInstance().get(deleteUIDs);
			String name = null;
			if( TPDCollectionUtil.nullOrEmpty(deleteObjs) ) {
				// When the data store has nothing for the single UID, the UID itself is shown as
				// the name.
				name = deleteUIDs.get(0);
			} else {
				name = deleteObjs.getFirst().getName();
			}
			String defaultName = String.format("Delete Alert (%s)", name);
			localizedName = ViewUtils.localizedString("PerformanceReports.Alerts.OperationTaskName.DELETE_ALERT", 
					defaultName, new String[]{name});
		} else {
			// An empty UID list also takes this branch, so the name shows a count of 0. Three UIDs
			// give "Delete (3) Alerts".
			String defaultName = String.format("Delete (%s) Alerts", deleteUIDs.size());
	        localizedName = ViewUtils.localizedString("PerformanceReports.Alerts.OperationTaskName.DELETE_ALERT", 
					defaultName, new Object[]{deleteUIDs.size()});
		}
		
        // A single delete budgets 6 steps. A batch budgets 4 plus 3 per alert, so three alerts
        // give 13 and an empty list gives 4.
        int maxSteps;
        if (deleteUIDs.size() == 1) {
            maxSteps = 1 + 1 + 1 + 3;
        }
        else {
            maxSteps = 1 + 1 + 1 + 1 + (3 * deleteUIDs.size());
        }
        
		return super.execute( localizedName, TPDTaskType.USER_OPERATION, maxSteps);
	}
	
	protected boolean executeRemove() throws Exception {
		
		super.setApplicationTaskGetFromCache();
		
		IList<TPDBaseObject> deleteObjs =  TPDDataStore.getInstance().get(deleteUIDs);
		boolean anyFailed = false;
		
		// A null result skips the loop entirely, and the method reports success.
		if( deleteObjs != null ) {
			
			List<String> validateCacheUIDs = new ArrayList<String>();
			boolean multiple = (deleteUIDs.size() > 1);
			for( TPDBaseObject deleteObj : deleteObjs ) {

				// Objects that are not threshold alerts are logged and marked invalid, but they do
				// not set anyFailed.
				if( !(deleteObj instanceof TPDThresholdAlert ))  {
					logger.error("Invalid object: " + deleteObj.getClass().toString());
					super.setApplicationTaskInvalidObject("Sr-Alert");
				} else {
					TPDVersion version = SystemUtil.getStorageArray(deleteObj.getArrayUID()).getVersion();
			    	super.setApplicationTaskExecCommand(TPDOperation.REMOVE_SR_ALERT.getOperationName(version));
			    	try {
			    		String objectUID = deleteObj.getUID();
			    		// Permission is checked before anything is removed, so a denial throws
			    		// before the email instance is touched.
			    		SessionCommunicator.checkUserPermissions(reqBaseURI, getSessionToken(), deleteObj.getArrayUID(),
			    				null, Arrays.asList(objectUID), TPDOperation.REMOVE_SR_ALERT);
			    		// This must run before deleteAlert, because its log lines read the alert's
			    		// name back from the data store.
			    		deleteAlertRuleEmailInstance(objectUID);
			    		deleteAlert((TPDThresholdAlert)deleteObj);
			    		// The list grows across iterations, so each wait also covers alerts
			    		// removed earlier in the loop.
			    		validateCacheUIDs.add(objectUID);
			    		super.waitForObjectsToDisappear(validateCacheUIDs);
			    		super.setApplicationTaskCheckIfRemoved(multiple);
			    	} catch (Exception e) {
			    		super.updateApplicationTaskMessage(e);
			    		anyFailed = true;
			    	}
				} 
			}
		}
	    
		return !anyFailed;
	}

	private void deleteAlertRuleEmailInstance(String objectUID) {
		IList<TPDThresholdAlertEmail> tpdBaseObjects = TPDDataStore.getInstance()
				.get(TPDThresholdAlertEmail.class,
						ThresholdAlertsUtil.getAlertEmailParentUID(objectUID));
		// Only the first email instance found under the derived parent UID is removed.
		if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjects)) {
			TPDThresholdAlertEmail emailInstance = tpdBaseObjects.getFirst();
			TPDDataStore.getInstance().remove(emailInstance);
			logger.debugf("Removed alert email instance associated with alert rule: %s (UID: %s)",
					TPDDataStore.getInstance().get(objectUID).getName(),objectUID);
		}
		else {
			// A missing email instance is only logged and does not fail the removal.
			logger.error("Unable to find email instance assosicated with alert rule " + 
					TPDDataStore.getInstance().get(objectUID).getName() + " in mapdb");
		}
	}
	

	private void deleteAlert(TPDThresholdAlert alert) throws Exception {
		// The permission check is repeated here, so this method enforces it on its own before
		// calling the alert manager.
		SessionCommunicator.checkUserPermissions(reqBaseURI, getSessionToken(), alert.getArrayUID(), 
    			null, Arrays.asList(alert.getUID()), TPDOperation.REMOVE_SR_ALERT);
		
		TPDApi.getInstance().getThresholdAlertManager().removeThresholdAlert(alert);
	}
}
