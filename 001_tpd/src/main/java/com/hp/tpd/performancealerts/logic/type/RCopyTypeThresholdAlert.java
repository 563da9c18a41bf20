/*
 * Supplies the remote-copy link version of the threshold-alert behaviour declared by
 * BaseThresholdAlert. One lazily created shared instance hands out RCopy template wrappers, create
 * and modify executors, the metric list and object-selection data. Create and modify both convert
 * the request body into an RCopyAlertsCreateWrapperV1 and pass this instance into the executor, so
 * the executor can call back into these overrides. Objects are chosen either as ALL or by
 * ATTRIBUTE. The attribute case reads the "target" value from a template, or from an alert's
 * parsed selection rules. Which metrics are offered depends on whether the array supports delta
 * metrics.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.RCopyAlertsMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.rcopy.CreateRCopyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.rcopy.ModifyRCopyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.rc.RCopyAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.rcopy.RCopyAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyLinkObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDRCopyAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RCopyTypeThresholdAlert extends BaseThresholdAlert {

	/**
	 * Stays null until the first getInstance call and is reached only through that synchronized
	 * getter.
	 */
	private static RCopyTypeThresholdAlert instance = null;
	
	/**
	 * Creates the instance on first use; synchronized so that concurrent first calls all receive
	 * the same object.
	 */
	public static synchronized RCopyTypeThresholdAlert getInstance(){
		
		if(instance == null){
			instance = new RCopyTypeThresholdAlert();
		}
		
		return instance;
	}
	
	@Override
	public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(TPDThresholdAlertType type) {
		// The alert type argument is ignored; each call returns a new RCopy template wrapper.
		return new RCopyAlertTemplateDataWrapperV1();
	}

	@Override
	public CreateAlertExecutor getCreateAlertExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
		CreateAlertExecutor createAlertExceutor = null;
		AlertsOperationWrapperV1 createWrapper = null;
		
		// The target array is identified by the "systemWWN" request parameter; the executor
		// receives it together with the converted body.
		String systemWWN = parameters.getValue("systemWWN");
		createWrapper = parameters.convert(RCopyAlertsCreateWrapperV1.class);
		
		createAlertExceutor = new CreateRCopyAlertExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
		
		return createAlertExceutor;
	}

	@Override
	public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String sessionToken, String alertUID, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
		ModifyAlertExecutor modifyAlertExceutor = null;
		AlertsOperationWrapperV1 modifyAlertWrapper = null;
		modifyAlertWrapper = parameters.convert(RCopyAlertsCreateWrapperV1.class);
		// For a modify, the array UID comes from the stored alert looked up by its UID, not from
		// the request parameters.
		TPDThresholdAlert thresholdAlert = ((TPDDataStore)TPDDataStore.getInstance()).get(alertUID);
		
		modifyAlertExceutor = new ModifyRCopyAlertExecutor(reqBaseURI, sessionToken, thresholdAlert.getArrayUID(), modifyAlertWrapper, thresholdAlert, this);
		
		return modifyAlertExceutor;
	}

	@Override
	public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes() {
		// Offers only ALL and ATTRIBUTE, unlike the VLUN type, which returns every option.
		return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.ATTRIBUTE);
	}

	@Override
	public String getSelectedObjectSelectionType(TPDThresholdAlert alert) {
		Map<String,String> ruleMap = alert.parseObjectSelection();
		String targets;
		// Defaults to ALL. ATTRIBUTE is chosen only when the parsed rules are non-empty and hold a
		// non-null "target" entry. For example {target=x} gives ATTRIBUTE, while null, {} or
		// {foo=bar} give ALL.
		String objectSelectionType = ObjectSelectionOptions.ALL.name();
		
		if(ruleMap != null && ruleMap.size() > 0){
			targets = ruleMap.get("target");
			if(targets != null){
				objectSelectionType = ObjectSelectionOptions.ATTRIBUTE.name();
			}
		}
		return objectSelectionType;
	}

	@Override
	public List<AlertMetricLocalizedMetadataV1> getAvailableFields(TPDStorageArray tpdStorageArray) {
		List<AlertMetricLocalizedMetadataV1> localizedFields = new ArrayList<>();
		// The order of the returned fields follows the order of getSupportedMetrics.
		List<RCopyAlertsMetrics> rcAlertsMetrics = getSupportedMetrics(tpdStorageArray);
		
		for (RCopyAlertsMetrics metric: rcAlertsMetrics) {
			localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(metric.toString(), metric.isDeltaMetric()));
		}
		
		return localizedFields;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        // Remote-copy alerts have no per-object selection, so this always throws; selection data
        // comes from fetchObjectsSelectedByAttribute.
        throw new BaseException("Unsupported operation.");
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute)
			throws BaseException {
		
		RCopyLinkObjectSelectionDataWrapperV1 objectSelection = new RCopyLinkObjectSelectionDataWrapperV1();
        String targets = null;
        
		// A template keeps its own stored selection type. Targets are copied only when that type
		// is ATTRIBUTE and the template's targets are non-null.
		if(tpdBaseObject instanceof TPDRCopyAlertTemplate){
			TPDRCopyAlertTemplate rCopyAlertTemplate = (TPDRCopyAlertTemplate)tpdBaseObject;
			objectSelection.setObjectSelectionType(rCopyAlertTemplate.getObjectSelectionType());
			if(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())){
				if(rCopyAlertTemplate.getTargets()!=null){
					objectSelection.setTargets(rCopyAlertTemplate.getTargets());
					targets = rCopyAlertTemplate.getTargets();
				}
			}
		} else {
			// Any object that is not a template is cast to TPDThresholdAlert, so other types throw
			// ClassCastException. Its type is reported as ATTRIBUTE whatever the rules hold.
			Map<String,String> ruleMap = ((TPDThresholdAlert)tpdBaseObject).parseObjectSelection();
			objectSelection.setObjectSelectionType(ObjectSelectionOptions.ATTRIBUTE.name());
			if(ruleMap != null && ruleMap.size() > 0){
				// Only the "rcTarget" attribute reads the "target" rule. The attribute must be
				// non-null when the rules are non-empty.
				if (attribute.equals("rcTarget")) {
					targets = ruleMap.get("target");
					objectSelection.setObjectsSelectedByRules(targets);
				}
			}
			// This runs in every alert case, so objectsSelectedByRules stays null unless the
			// attribute is "rcTarget" and the rules contain "target".
			objectSelection.setObjectsSelectedByRules(targets);
		}
		
		return objectSelection;
	}

	@Override
	public PerformanceReportsComponent getComponent() {
		return PerformanceReportsComponent.RC;
	}

	@Override
	public PerformanceReportsSubComponent getSubComponent() {
		return PerformanceReportsSubComponent.RC_LINK;
	}

	@Override
	public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
		// Both arguments are ignored; the result is the fixed RC-link attribute list.
		return FilterByAttributeUtils.getRCLinkFilterAttributes();
	}
	
	/**
	 * On delta-capable arrays, each base metric is followed by its DELTA_ counterpart, six entries
	 * in all; otherwise only the three base metrics are returned. This order is the order of the
	 * field list shown to callers.
	 */
	private List<RCopyAlertsMetrics> getSupportedMetrics(TPDStorageArray tpdStorageArray) {
		List<RCopyAlertsMetrics> rcAlertsMetrics = new LinkedList<>();
		
		if (ThresholdAlertsUtil.isDeltaMetricSupportedVersion(tpdStorageArray)) {
			rcAlertsMetrics.add(RCopyAlertsMetrics.RC_KBS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.DELTA_RC_KBS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.RC_KBPS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.DELTA_RC_KBPS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.RC_HBRTTMS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.DELTA_RC_HBRTTMS);
		} else {
			rcAlertsMetrics.add(RCopyAlertsMetrics.RC_KBS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.RC_KBPS);
			rcAlertsMetrics.add(RCopyAlertsMetrics.RC_HBRTTMS);
		}
		
		return rcAlertsMetrics;
	}
 
}
