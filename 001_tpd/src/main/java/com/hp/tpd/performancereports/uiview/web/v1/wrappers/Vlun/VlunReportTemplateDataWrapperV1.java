/*
 * Exposes the VLUN filter fields of a saved report template by reading each one from the base
 * wrapper's API object. Every getter casts that object to TPDVlunReportTemplate on each call, so
 * it must be set and be of that type first. The setters store nothing, so the wrapped template is
 * the only source of these values.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;

public class VlunReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements VlunReportTemplateDataV1 {

    /**
     * The cast happens on every call; any other template type fails here with a
     * ClassCastException.
     */
    @Override
    public String getVolumes() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getVolumes();
    }

    @Override
    public void setVolumes(String volumes) {

    }

    @Override
    public String getLunIds() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getLunIds();
    }

    @Override
    public void setLunIds(String lunIds) {

    }

    @Override
    public String getHosts() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getHosts();
    }

    @Override
    public void setHosts(String hosts) {

    }

    @Override
    public String getVolumeSets() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getVolumeSets();
    }

    @Override
    public void setVolumeSets(String volumeSets) {

    }

    @Override
    public String getHostSets() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getHostSets();
    }

    @Override
    public void setHostSets(String hostSets) {

    }

    @Override
    public String getPorts() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getPorts();
    }

    @Override
    public void setPorts(String ports) {

    }

    @Override
    public String getVmNames() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getVmNames();
    }

    @Override
    public void setVmNames(String vmNames) {

    }

    /**
     * Unlike the live-template wrapper, this reads vmHosts from the template instead of returning
     * null.
     */
    @Override
    public String getVmHosts() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getVmHosts();
    }

    @Override
    public void setVmHosts(String vmHosts) {

    }

    /**
     * The singular interface getter maps to the template's plural getVvolSCs.
     */
    @Override
    public String getVvolSC() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getVvolSCs();
    }


    @Override
    public void setVvolSC(String vvolSC) {

    }
}
