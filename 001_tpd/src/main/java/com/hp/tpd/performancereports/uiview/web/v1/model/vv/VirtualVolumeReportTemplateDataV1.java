package com.hp.tpd.performancereports.uiview.web.v1.model.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Stored form of a virtual volume report template; the getters return filter strings. Several keys
 * differ from their Java names: getVolumeSets maps to "vvSet", and the CPG filters use plural
 * "userCpgs" and "snapCpgs". The create payload uses singular "userCpg" and "snapCpg" instead. The
 * keys "vvSet", "provType", "vmName", "vmHost", "vvolSC", "vvolState" and "compression" are the
 * same in both shapes, so changing one of them means changing both interfaces together.
 */
public interface VirtualVolumeReportTemplateDataV1 extends ReportTemplateDataV1 {

    /**
     * getter for the vv query field
     *
     * @return vv query string or all
     */
    @JsonProperty("volumes")
    String getVolumes();

    /**
     * setter for the vv field
     *
     * @param filter
     *            the vv query filter to set
     */
    @JsonProperty("volumes")
    void setVolumes(String filter);

    /**
     * getter for the cpg query field
     *
     * @return cpg query string or all
     */
    @JsonProperty("userCpgs")
    String getUserCpgs();

    /**
     * setter for the cpg field
     *
     * @param filter
     *            the cpg query filter to set
     */
    @JsonProperty("userCpgs")
    void setUserCpgs(String filter);

    /**
     * getter for the vv snapshot query field
     *
     * @return snapshot query string or all
     */
    @JsonProperty("snapCpgs")
    String getSnapCpgs();

    /**
     * setter for the vv snapshot query field
     *
     * @param filter
     *            the snapshot query filter to set
     */
    @JsonProperty("snapCpgs")
    void setSnapCpgs(String filter);

    /**
     * getter for the vv sets field
     *
     * @return vv set string or all
     */
    @JsonProperty("vvSet")
    String getVolumeSets();

    /**
     * setter for the vv sets field
     *
     * @param filter
     *            the vv query filter to set
     */
    @JsonProperty("vvSet")
    void setVolumeSets(String filter);

    /**
     * getter for the Volume Provisioning Type field
     *
     * @return Volume Provisioning Type query string or all
     */
    @JsonProperty("provType")
    String getProvType();

    /**
     * setter for the Volume Provisioning Type field
     *
     * @param filter
     *            the Volume Provisioning Type query filter to set
     */
    @JsonProperty("provType")
    void setProvType(String filter);

    /**
     * getter for the Virtual machine names field
     *
     * @return Virtual machine names query string or all
     */
    @JsonProperty("vmName")
    String getVmNames();

    /**
     * setter for the Virtual machine name field
     *
     * @param filter
     *            the Virtual machine query filter to set
     */
    @JsonProperty("vmName")
    void setVmNames(String filter);

    /**
     * getter for the Virtual machine hosts field
     *
     * @return Virtual machine hosts query string or all
     */
    @JsonProperty("vmHost")
    String getVmHosts();

    /**
     * setter for the Virtual machine host field
     *
     * @param filter
     *            the Virtual machine hosts query filter to set
     */
    @JsonProperty("vmHost")
    void setVmHosts(String filter);

    /**
     * getter for the VVol storage container field
     *
     * @return storage container query string or all
     */
    @JsonProperty("vvolSC")
    String getVvolSC();

    /**
     * setter for the VVol Storage Container field
     *
     * @param filter
     *            the VVol Storage Container query filter to set
     */
    @JsonProperty("vvolSC")
    void setVvolSC(String filter);

    /**
     * getter for the VVol State field
     *
     * @return vvol state query string or all
     */
    @JsonProperty("vvolState")
    String getVvolState();

    /**
     * setter for the VVol State field
     *
     * @param filter
     *            the VVol State query filter to set
     */
    @JsonProperty("vvolState")
    void setVvolState(String filter);

    /**
     * getter for the vv compression field
     *
     * @return compression query string or all
     */
    @JsonProperty("compression")
    String getCompression();
}
