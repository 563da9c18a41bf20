/*
 * Supplies the node-level behaviour shared by the CPU and cache alert types: alerts fall under the
 * NODE component and choose either all nodes or selected ones. The selection is read either from a
 * controller-node alert template or by parsing an alert's stored rule, where a "node" entry means
 * selected nodes. Attribute-based selection and filter attributes are refused with a
 * BaseException.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDControllerNodeAlertTemplate;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class NodeTypeThresholdAlert extends BaseThresholdAlert {

	@Override
	public String getSelectedObjectSelectionType(TPDThresholdAlert alert) {
		// Any rule map with a "node" key, whatever its value, yields SELECTED; a null or empty
		// map, or one without that key, keeps the ALL default.
		Map<String, String> ruleMap = alert.parseObjectSelection();
		String objectSelectionType = ObjectSelectionOptions.ALL.name();
    	if ((ruleMap != null) && (ruleMap.size() > 0)) {
    		String nodes = ruleMap.get("node");
    		if(nodes != null){
    			objectSelectionType = ObjectSelectionOptions.SELECTED.name();
    		}
    	}
    	return objectSelectionType;
	}
	
	
	@Override
	public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject baseObject) throws BaseException{
		NodeObjectSelectionDataWrapperV1 objectSelection = new NodeObjectSelectionDataWrapperV1();
		// Templates carry their own selection type and nodes, which are copied as they are; nodes
		// stay unset when the template has none.
		if(baseObject instanceof TPDControllerNodeAlertTemplate){
    	TPDControllerNodeAlertTemplate controllerNodeAlertTemplate = (TPDControllerNodeAlertTemplate)baseObject;
    	objectSelection.setObjectSelectionType(controllerNodeAlertTemplate.getObjectSelectionType());
		if(controllerNodeAlertTemplate.getNodes()!= null){
    		objectSelection.setNodes(controllerNodeAlertTemplate.getNodes());
         }
		}
    	else{
    		// Any object that is not a controller-node template is treated as a threshold alert;
    		// another type would fail this cast with ClassCastException.
    		TPDThresholdAlert thresholdAlert = (TPDThresholdAlert)baseObject;
    		Map<String, String> ruleMap = thresholdAlert.parseObjectSelection();
        	// For alerts the type follows getSelectedObjectSelectionType. If the rule has no "node" entry,
        	// the nodes are left unset.
        	objectSelection.setObjectSelectionType(getSelectedObjectSelectionType(thresholdAlert));
        	if ((ruleMap != null) && (ruleMap.size() > 0)) {
        		String nodes = ruleMap.get("node");
            	if(nodes != null){
            		objectSelection.setNodes(nodes);
            	}
        	}
    	}
    	return objectSelection;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject baseObject, String attribute) throws BaseException{
		// Node alerts offer no attribute-based selection, so every call fails.
		throw new BaseException("Unsupported operation.");
	}
	
	@Override
	public List<FilterAttribute> getFilterAttributes(TPDBaseObject baseObject, String arrayUID) throws BaseException{
		throw new BaseException("Unsupported operation.");
	}

    @Override
    public PerformanceReportsComponent getComponent() {
        return PerformanceReportsComponent.NODE;
    }
    
    @Override
    public PerformanceReportsSubComponent getSubComponent() {
        // The subclasses in this package override this to name their own subcomponent.
        return null;
    }
    
    @Override
    public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes(){
        return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED);
    }
}
