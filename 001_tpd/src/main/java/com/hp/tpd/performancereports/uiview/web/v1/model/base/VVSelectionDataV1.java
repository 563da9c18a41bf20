/*
 * Holds the available and selected VV objects as DeviceGet lists, the UID of one selected object,
 * and header entries for those objects, each under its own JSON key on top of BaseGet.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface VVSelectionDataV1 extends BaseGet {
	@JsonProperty("availableVvObjects")
	void setAvailableVvObjects(List<DeviceGet> availableObjects);
	@JsonProperty("availableVvObjects")
	List<DeviceGet> getAvailableVvObjects();
	@JsonProperty("selectedVvObjects")
	void setSelectedVvObjects(List<DeviceGet> selected);
	@JsonProperty("selectedVvObjects")
	List<DeviceGet> getSelectedVvObjects();
	@JsonProperty("selectedObjectUID")
	void setSelectedObjectUID(String selectedObjectUID);
	@JsonProperty("selectedObjectUID")
	String getSelectedObjectUID();
	/**
	 * Without the annotation Jackson would derive a differently cased name from the leading
	 * capitals of VVObjectHeaders; the annotation fixes the key as vvObjectHeaders for both
	 * directions.
	 */
	@JsonProperty("vvObjectHeaders")
	List<LocalizedMetadataV1> getVVObjectHeaders();
	@JsonProperty("vvObjectHeaders")
	void setVVObjectHeaders(List<LocalizedMetadataV1> objectHeaders);
}
