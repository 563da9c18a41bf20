/*
 * Extends object selection with virtual volume choices: one component under vvComponent, and
 * paired lists of available and selected filters made of localized metadata. Each getter and
 * setter pair shares one JSON key, so Jackson maps reads and writes to the same field.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOObjectSectionV1 extends ObjectSelectionV1 {

	/**
	 * The Java names say VirtualVolumeComponent, but the JSON uses the shorter key vvComponent.
	 */
	@JsonProperty("vvComponent")
	public ComponentDataV1 getVirtualVolumeComponent();

	@JsonProperty("vvComponent")
	public void setVirtualVolumeComponent(
			ComponentDataV1 virtualVolumeComponent);

	@JsonProperty("availableVVFilter")
	public List<LocalizedMetadataV1> getAvailableVVFilter();

	@JsonProperty("availableVVFilter")
	public void setAvailableVVFilter(
			List<LocalizedMetadataV1> availableVVFilter);

	@JsonProperty("selectedVVFilter")
	public List<LocalizedMetadataV1> getSelectedVVFilter();

	@JsonProperty("selectedVVFilter")
	public void setSelectedVVFilter(List<LocalizedMetadataV1> selectedVVFilter);
}
