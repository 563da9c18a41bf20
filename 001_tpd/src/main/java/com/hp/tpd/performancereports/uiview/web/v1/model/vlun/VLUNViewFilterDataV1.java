/*
 * Carries a filter's two lists of VLUNFilterDataV1 entries for the view. One list holds the
 * objects available to choose from and the other holds those already selected, under
 * availableObjects and selectedObjects.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.vlun;

import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VLUNViewFilterDataV1 extends BaseGet{

	@JsonProperty("availableObjects")
	void setAvailableObjects(List<VLUNFilterDataV1> avail);
	
	@JsonProperty("availableObjects")
	List<VLUNFilterDataV1> getAvailableObjects();
	
	@JsonProperty("selectedObjects")
    void setSelectedObjects(List<VLUNFilterDataV1> selected);

	@JsonProperty("selectedObjects")
	List<VLUNFilterDataV1> getSelectedObjects();
	
	
}
