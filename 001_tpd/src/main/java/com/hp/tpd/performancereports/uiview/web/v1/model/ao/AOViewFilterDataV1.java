/*
 * Carries two lists of AOFilterDataV1 for a view filter: the objects that can be picked, under
 * availableObjects, and the ones already picked, under selectedObjects. Setters are declared
 * before getters here, which has no effect on the mapping.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOViewFilterDataV1 extends BaseGet {
	
	@JsonProperty("availableObjects")
	public void setAvailableObjects(List<AOFilterDataV1> availableObjects);
	
	@JsonProperty("availableObjects")
	public List<AOFilterDataV1> getAvailableObjects();
	
	@JsonProperty("selectedObjects")
	public void setSelectedObjects(List<AOFilterDataV1> selectedObjects);
	
	@JsonProperty("selectedObjects")
	public List<AOFilterDataV1> getSelectedObjects();

}
