package com.hp.tpd.performancereports.uiview.web.v1.model.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Create-time payload for a virtual volume report template, adding volume filters to the common
 * report fields. The annotation value, not the method name, fixes the JSON key. For example,
 * getVmNames and getVmHosts read and write "vmName" and "vmHost", singular. Renaming a method
 * leaves the wire format unchanged, but editing an annotation breaks existing clients. Each getter
 * and its setter must keep the same key, or a value written under one key is read back under
 * another. All values are plain strings; nothing here parses or checks them.
 */
public interface VVReportTemplateCreateDataV1 extends ReportTemplateCreateV1 {

    /**
     * getter for the user cpg of the volumes
     *
     * @return the vv user cpg
     */
    @JsonProperty("userCpg")
    String getUserCpg();

    /**
     * setter for the field userCpg
     *
     * @param userCpg
     *            the userCpg field to set
     */
    @JsonProperty("userCpg")
    void setUserCpg(String userCpg);

    /**
     * getter for the snapshot cpg of the volumes
     *
     * @return the name of the cpg
     */
    @JsonProperty("snapCpg")
    String getSnapCpg();

    /**
     * setter for the snapshot cpg of the volumes
     *
     * @param snapCpg
     *            the cpg name to set
     */
    @JsonProperty("snapCpg")
    void setSnapCpg(String snapCpg);

    /**
     * getter for the getVvSet
     *
     * @return the vvset names of the vvset
     */
    @JsonProperty("vvSet")
    String getVvSet();

    /**
     * setter for the getVvSet
     *
     * @param vvSets
     *            the vvSet name to set
     */
    @JsonProperty("vvSet")
    void setVvSet(String vvSets);

    /**
     * getter for the getProvType
     *
     * @return provType of the volumes
     */
    @JsonProperty("provType")
    String getProvType();

    /**
     * setter for the getProvType
     *
     * @param provType
     *            the provType to set
     */
    @JsonProperty("provType")
    void setProvType(String provType);

    /**
     * getter for the getVmNames
     *
     * @return getVmNames of the volumes
     */
    @JsonProperty("vmName")
    String getVmNames();

    /**
     * setter for the getVmNames
     *
     * @param vmNames
     *            the vmNames to set
     */
    @JsonProperty("vmName")
    void setVmNames(String vmNames);

    /**
     * getter for the getVmHosts
     *
     * @return getVmHosts of the volumes
     */
    @JsonProperty("vmHost")
    String getVmHosts();

    /**
     * setter for the getVmHosts
     *
     * @param vmHosts
     *            the vmHosts to set
     */
    @JsonProperty("vmHost")
    void setVmHosts(String vmHosts);

    /**
     * getter for the vvolSC
     *
     * @return getVvolSC of the volumes
     */
    @JsonProperty("vvolSC")
    String getVvolSC();

    /**
     * setter for the getVvolSC
     *
     * @param vvolSC
     *            the vvolSC to set
     */
    @JsonProperty("vvolSC")
    void setVvolSC(String vvolSC);

    /**
     * getter for the vvolState
     *
     * @return vvolState of the volumes
     */
    @JsonProperty("vvolState")
    String getVvolState();

    /**
     * setter for the vvolState
     *
     * @param vvolState
     *            the vvolState to set
     */
    @JsonProperty("vvolState")
    void setVvolState(String vvolState);

    /**
     * getter for the compression
     *
     * @return compression of the volumes
     */
    @JsonProperty("compression")
    String getCompression();

    /**
     * setter for the compression
     *
     * @param compression
     *            the compression to set
     */
    @JsonProperty("compression")
    void setCompression(String compression);
}
