package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;

/**
 * Read-only view: each getter casts the API object to TPDPhysicalDiskReportTemplate, so it must be
 * that type or the getters throw ClassCastException.
 */
public class PDReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements PDReportTemplateDataV1 {
    @Override
    public String getDiskTypes() {
        // The setters ignore their input, so this always reflects the template.
        return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).getDiskTypes();
    }

    /**
     * Does nothing; disk types come from the template.
     */
    @Override
    public void setDiskTypes(String diskTypes) {

    }

    /**
     * @return get Ids
     */
    @Override
    public String getIds() {
        return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).getIds();
    }

    /**
     * Does nothing; ids come from the template.
     */
    @Override
    public void setIds(String ids) {
    }

    /**
     * @return get capacity data
     */
    @Override
    public Boolean getCapacity() {
        return ((TPDPhysicalDiskReportTemplate) super.getApiObject()).isCapacity();
    }

    /**
     * Does nothing; the capacity flag comes from the template.
     */
    @Override
    public void setCapacity(Boolean capacity) {

    }
}
