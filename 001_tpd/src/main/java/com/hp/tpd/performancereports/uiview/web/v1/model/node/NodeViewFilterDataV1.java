/*
 * Filter payload on top of BaseGet that carries two lists of NodeFilterDataV1: availableObjects
 * and selectedObjects.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface NodeViewFilterDataV1 extends BaseGet {

	@JsonProperty("availableObjects")
	public void setAvailableObjects(List<NodeFilterDataV1> availableObjects);

	@JsonProperty("availableObjects")
	public List<NodeFilterDataV1> getAvailableObjects();

	/**
	 * Each getter and setter pair shares one JSON key, so a list written under selectedObjects is
	 * read back from that same key.
	 */
	@JsonProperty("selectedObjects")
	public void setSelectedObjects(List<NodeFilterDataV1> selectedObjects);

	@JsonProperty("selectedObjects")
	public List<NodeFilterDataV1> getSelectedObjects();
}
