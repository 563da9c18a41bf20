/*
 * Supplies the component choices for the live standard template and reuses everything else from
 * LiveStandardTemplateDataWrapperV1. The object selection options are not offered and always come
 * back null. The component list is fetched from PerformanceReportsUtil on every call rather than
 * stored.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentsStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.List;

/**
 * 
 * The AO Components Standard Template Data wrapper implementation
 *
 */
public class ComponentsStandardTemplateDataWrapperV1 extends LiveStandardTemplateDataWrapperV1
		implements ComponentsStandardTemplateDataV1 {

	@Override
	public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() {
		return null;
	}

	@Override
	public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() {
		return null;
	}

	@Override
	public List<LocalizedComponentMetadataV1> getAvailableComponents() {
		return PerformanceReportsUtil.getAvailableLiveComponents();
	}

	/**
	 * Ignores its argument, so nothing set here changes what getAvailableComponents returns.
	 */
	@Override
	public void setAvailableComponents(List<LocalizedComponentMetadataV1> availableComponents) {
		// This is statically set so no need to implement this
	}

}
