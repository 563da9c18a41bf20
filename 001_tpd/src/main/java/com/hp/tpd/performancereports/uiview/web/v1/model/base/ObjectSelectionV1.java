/*
 * Wraps the list of components offered for object selection, with a lookup of one component by its
 * enum key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface ObjectSelectionV1 extends BaseGet {

    @JsonProperty("components")
    public List<ComponentDataV1> getComponents();

    @JsonProperty("components")
    public void setComponents(List<ComponentDataV1> components);
    
    /**
     * Marked ignored so Jackson does not write the lookup as a property.
     */
    @JsonIgnore
    public ComponentDataV1 getComponentByKey(PerformanceReportsComponent key);

}
