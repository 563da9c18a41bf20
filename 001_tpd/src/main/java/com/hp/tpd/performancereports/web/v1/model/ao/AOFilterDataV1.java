/*
 * Extends FilterDataV1 with AO-specific filter fields: a CPG ID and name for each of tiers 0 to 2,
 * plus mode and schedule strings. Each field maps to a JSON key equal to its property name.
 */
package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOFilterDataV1 extends FilterDataV1 {

    @JsonProperty("tier0CpgID")
    public Long getTier0CpgID();

    @JsonProperty("tier0CpgID")
    public void setTier0CpgID(Long tier0CpgID);

    @JsonProperty("tier0CpgName")
    public String getTier0CpgName();

    @JsonProperty("tier0CpgName")
    public void setTier0CpgName(String tier0CpgName);

    @JsonProperty("tier1CpgID")
    public Long getTier1CpgID();

    @JsonProperty("tier1CpgID")
    public void setTier1CpgID(Long tier1CpgID);

    @JsonProperty("tier1CpgName")
    public String getTier1CpgName();

    @JsonProperty("tier1CpgName")
    public void setTier1CpgName(String tier1CpgName);

    @JsonProperty("tier2CpgID")
    public Long getTier2CpgID();

    @JsonProperty("tier2CpgID")
    public void setTier2CpgID(Long tier2CpgID);

    @JsonProperty("tier2CpgName")
    public String getTier2CpgName();

    @JsonProperty("tier2CpgName")
    public void setTier2CpgName(String tier2CpgName);

    /**
     * Mode and schedule are plain strings, and this contract enforces no set of allowed values for
     * them.
     */
    @JsonProperty("mode")
    public String getMode();

    @JsonProperty("mode")
    public void setMode(String mode);

    @JsonProperty("schedule")
    public String getSchedule();

    @JsonProperty("schedule")
    public void setSchedule(String schedule);

    /**
     * Re-declares the inherited getIDString only to add the annotation, so the ID string is
     * serialized under the JSON key id.
     */
    @Override
    @JsonProperty("id")
    public String getIDString();


}
