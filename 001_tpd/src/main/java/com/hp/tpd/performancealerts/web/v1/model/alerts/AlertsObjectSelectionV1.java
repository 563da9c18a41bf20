package com.hp.tpd.performancealerts.web.v1.model.alerts;

import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Interface Class that provides information about 
 * all the Available & Selected Object Selection 
 * Data for Graphing Alerts Operation
 */
public interface AlertsObjectSelectionV1 extends BaseGet {

    /**
     * Available Objects from the Storage Array for which 
     * Alert can be graphed
     * @param availableObjects List<DeviceGet>
     */
    @JsonProperty(value = "availableObjects")
    void setAvailableObjects(List<DeviceGet> availableObjects);

    /**
     * Objects on the array that the alert can cover. Paired with its setter under
     * availableObjects.
     */
    @JsonProperty(value = "availableObjects")
    List<DeviceGet> getAvailableObjects();

    /**
     * Selected Objects from the Storage Array for which 
     * Alert needs to be graphed
     * @param selectedObjects List<DeviceGet>
     */
    
    @JsonProperty(value = "selectedObjects")
    void setSelectedObjects(List<DeviceGet> selectedObjects);

    /**
     * Objects chosen for the alert. Serialized separately from availableObjects under
     * selectedObjects.
     */
    @JsonProperty(value = "selectedObjects")
    List<DeviceGet> getSelectedObjects();
}
