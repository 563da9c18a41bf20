/*
 * Extends component data with a selection flag held as a String, which Jackson reads and writes
 * under the JSON key isSelected.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOComponentDataV1 extends ComponentDataV1{
	
	@JsonProperty("isSelected")
	public String getSelected();
	
	@JsonProperty("isSelected")
	public void setSelected(String isSelected);
}
