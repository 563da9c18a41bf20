/*
 * Presents the VLUN filter fields of a live performance report template by reading them from the
 * base wrapper's API object. Each getter with a body casts that object to TPDVlunReportTemplate
 * and returns the matching field. The API object must therefore be set and be of that type before
 * any of these getters is called. The setters keep no state of their own, and getVmHosts and
 * getVvolSC return null instead of reading the template.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LivePerformanceReportTemplateDataWrapperV1;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;

public class VlunLiveReportTemplateDataWrapperV1 extends LivePerformanceReportTemplateDataWrapperV1 implements VlunReportTemplateDataV1,LiveReportTemplateDataV1 {

    @Override
    public String getVolumes() {
        // The cast runs on every call, so a different API object type fails here with a
        // ClassCastException rather than when the wrapper is built.
        return ((TPDVlunReportTemplate) super.getApiObject()).getVolumes();
    }

    /**
     * Nothing is stored, so getVolumes keeps returning the template's value after this call.
     */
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


    /**
     * Reads the template directly, while the two getters below return null for vmHosts and vvolSC.
     */
    @Override
    public String getVmNames() {
        return ((TPDVlunReportTemplate) super.getApiObject()).getVmNames();
    }

    @Override
    public void setVmNames(String vmNames) {

    }

    @Override
    public String getVmHosts() {
        return null;
    }

    @Override
    public void setVmHosts(String vmHosts) {

    }

    @Override
    public String getVvolSC() {
        return null;
    }

    @Override
    public void setVvolSC(String vvolSC) {

    }
}
