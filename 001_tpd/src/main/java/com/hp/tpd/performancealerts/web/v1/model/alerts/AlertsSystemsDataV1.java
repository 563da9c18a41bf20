/*
 * Response model holding a list of storage systems, read and written as JSON under the "systems"
 * key.
 */
package com.hp.tpd.performancealerts.web.v1.model.alerts;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AlertsSystemsDataV1 extends BaseGet {

    
    /**
     * Allows setting the List of Systems.
     * @param systems {@link List<SystemV1>}
     */
    @JsonProperty(value="systems")
    List<SystemV1> getSystems();
    
    /**
     * Uses the same "systems" key as the getter.
     */
    @JsonProperty(value="systems")
    void setSystems(List<SystemV1> systems);
    
}
