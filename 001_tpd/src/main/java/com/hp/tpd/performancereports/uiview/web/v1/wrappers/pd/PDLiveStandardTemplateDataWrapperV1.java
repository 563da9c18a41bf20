package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LivePerformanceStandardTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

/**
 * Generates UI view data for a live-level standard Physical Disk performance
 * report with the necessary wrappers around the metadata contained in the API
 * data.
 *
 *
 */
public class PDLiveStandardTemplateDataWrapperV1 extends
		LivePerformanceStandardTemplateDataWrapperV1 implements
		PDStandardTemplateDataV1, LiveStandardTemplateDataV1 {

	/**
	 * The value is read from the API object on every call, so setDiskTypes cannot change what is
	 * returned here.
	 */
	public String getDiskTypes() {
		return ((TPDPhysicalDiskReportTemplate) super.getApiObject())
				.getDiskTypes();
	}

	public void setDiskTypes(String diskTypes) {
		// Disk types present in the API object cannot be set.
	}

	/**
	 * The disk IDs come from the API object's getIds. It must be a TPDPhysicalDiskReportTemplate,
	 * or this cast throws ClassCastException.
	 */
	public String getDiskIds() {
		return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).getIds();
	}

	public void setDiskIds(String diskIds) {
		// Disk IDs present in the API object cannot be set.
	}

	// Always returns Null and cannot be set.
	public Boolean getCapacityOption() {
		return null;
	}

	public void setCapacityOption(Boolean capacity) {
		// Capacity is always null and cannot be set.
	}
}
