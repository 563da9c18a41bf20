/*
 * Holds the VLUN-specific filter strings sent when a report template is created, on top of the
 * fields kept by ReportTemplateCreateWrapperV1. The values are plain stored strings with no
 * parsing or checks. equals and hashCode combine the base class state with every field, so two
 * requests are equal only when all their filters match.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VlunReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1 implements VlunReportTemplateCreateDataV1 {

    private String hosts;

    private String volumes;

    private String ports;

    private String vvSets;

    private String hostSets;

    private String vmNames;

    /**
     * Backs the singular getVvolSC/setVvolSC pair required by VlunReportTemplateCreateDataV1.
     */
    private String vvolSCs;

    private String vmHosts;

    @Override
    public String getHosts() {

        return hosts;
    }

    @Override
    public void setHosts(String hosts) {

        this.hosts = hosts;
    }

    @Override
    public String getPorts() {
        return ports;
    }

    @Override
    public void setPorts(String ports) {

        this.ports = ports;
    }

    @Override
    public String getVvSets() {
        return vvSets;
    }

    @Override
    public void setVvSets(String vvSets) {

        this.vvSets = vvSets;
    }

    @Override
    public String getHostSets() {
        return hostSets;
    }

    @Override
    public void setHostSets(String hostSets) {

        this.hostSets = hostSets;
    }

    @Override
    public String getVolumes() {

        return volumes;
    }

    @Override
    public void setVolumes(String volumes) {

        this.volumes = volumes;
    }


    @Override
    public String getVmNames() {
        return vmNames;
    }

    @Override
    public void setVmNames(String vmNames) {
        this.vmNames = vmNames;
    }

    @Override
    public String getVmHosts() {
        return vmHosts;
    }

    @Override
    public void setVmHosts(String vmHosts) {
        this.vmHosts = vmHosts;
    }

    @Override
    public String getVvolSC() {
        return vvolSCs;
    }

    @Override
    public void setVvolSC(String vvolSC) {
        this.vvolSCs = vvolSC;
    }

    /**
     * Uses the same fields as equals, so equal objects produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), hosts, vvSets, hostSets, ports, volumes, vmNames, vmHosts, vvolSCs);
    }

    /**
     * The exact class check means a subclass instance never equals this class, even with the same
     * field values.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;
        if(obj == this)
            return true;
        if(obj.getClass() != this.getClass())
            return false;

        final VlunReportTemplateCreateDataWrapperV1 rhs = (VlunReportTemplateCreateDataWrapperV1) obj;

        return new EqualsBuilder().appendSuper(super.equals(obj)).append(hosts, rhs.hosts).append(vvSets, rhs.vvSets).append(hostSets, rhs.hostSets).append(ports, rhs.ports).append(volumes, rhs.volumes).append(vmNames, rhs.vmNames).append(vmHosts, rhs.vmHosts).append(vvolSCs, rhs.vvolSCs).isEquals();

    }
}
