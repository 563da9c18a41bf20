package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LivePerformanceReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

public class PDLiveReportTemplateDataWrapperV1 extends
		LivePerformanceReportTemplateDataWrapperV1 implements
		PDReportTemplateDataV1, LiveReportTemplateDataV1 {

	/**
	 * The API object must be a TPDPhysicalDiskReportTemplate, or this cast throws
	 * ClassCastException. The value always comes from the API object, so setDiskTypes has no
	 * effect.
	 */
	public String getDiskTypes() {
		return ((TPDPhysicalDiskReportTemplate) super.getApiObject())
				.getDiskTypes();
	}

	public void setDiskTypes(String diskTypes) {
		// Disk types present in the API object cannot be set.
	}

	/**
	 * Reads through the same cast, and setIds stores nothing.
	 */
	public String getIds() {
		return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).getIds();
	}

	public void setIds(String ids) {
		// Disk IDs present in the API object cannot be set.
	}

	// Always returns Null and cannot be set.
	public Boolean getCapacity() {
		return null;
	}

	public void setCapacity(Boolean capacity) {
		// Capacity is always null and cannot be set.
	}
}
