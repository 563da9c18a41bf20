/*
 * Identifies the CPG assigned to one tier by name and Long ID, and reports its used capacity. Used
 * capacity is a String rather than a number, so any unit or formatting travels as text.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface TierInfoDataV1 extends BaseGet {

    @JsonProperty("cpgName")
    public String getCpgName();

    @JsonProperty("cpgName")
    public void setCpgName(String cpgName);

    @JsonProperty("cpgID")
    public Long getCpgID();

    @JsonProperty("cpgID")
    public void setCpgID(Long cpgID);

    @JsonProperty("usedCapacity")
    public String getUsedCapacity();

    @JsonProperty("usedCapacity")
    public void setUsedCapacity(String usedCapacity);
}
