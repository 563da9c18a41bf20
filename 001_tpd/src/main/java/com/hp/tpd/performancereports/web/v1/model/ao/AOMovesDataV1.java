package com.hp.tpd.performancereports.web.v1.model.ao;

import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface AOMovesDataV1 extends BaseGet {

    /** Set and Get AO Configuration name **/
    @JsonProperty("aoConfigurationName")
    public void setAOConfigurationName(String aoConfigurationName);

    @JsonProperty("aoConfigurationName")
    public String getAOConfigurationName();

    /** Set and Get AO Configuration ID **/
    @JsonProperty("aoConfigurationID")
    public void setAOConfigurationID(Integer aoConfigurationID);

    /**
     * The configuration ID is an Integer here, while AOCapacityDistributionDataV1 uses a Long, so
     * a value passed between them needs conversion.
     */
    @JsonProperty("aoConfigurationID")
    public Integer getAOConfigurationID();

    /** Set and Get Space Moved **/
    @JsonProperty("spaceMovedMB")
    public void setSpaceMovedMB(Double spaceMovedMB);

    @JsonProperty("spaceMovedMB")
    public Double getSpaceMovedMB();

    /** Set and Get AO Moves from T2 to T0 **/
    @JsonProperty("T2->T0")
    public void setMovesT2T0(AOSpaceMovedDataV1 movesT2T0);

    /**
     * Keys such as "T2->T0" are not valid identifiers, so a client can read them only by
     * bracket-style lookup. The setter and getter must use exactly the same literal.
     */
    @JsonProperty("T2->T0")
    public AOSpaceMovedDataV1 getMovesT2T0();

    /** Set and Get AO Moves from T1 to T0 **/
    @JsonProperty("T1->T0")
    public void setMovesT1T0(AOSpaceMovedDataV1 movesT1T0);

    @JsonProperty("T1->T0")
    public AOSpaceMovedDataV1 getMovesT1T0();

    /** Set and Get AO Moves from T2 to T1 **/
    @JsonProperty("T2->T1")
    public void setMovesT2T1(AOSpaceMovedDataV1 movesT2T1);

    @JsonProperty("T2->T1")
    public AOSpaceMovedDataV1 getMovesT2T1();

    /** Set and Get AO Moves from T0 to T2 **/
    @JsonProperty("T0->T2")
    public void setMovesT0T2(AOSpaceMovedDataV1 movesT0T2);

    @JsonProperty("T0->T2")
    public AOSpaceMovedDataV1 getMovesT0T2();

    /** Set and Get AO Moves from T0 to T1 **/
    @JsonProperty("T0->T1")
    public void setMovesT0T1(AOSpaceMovedDataV1 movesT0T1);

    @JsonProperty("T0->T1")
    public AOSpaceMovedDataV1 getMovesT0T1();

    /** Set and Get AO Moves from T1 to T2 **/
    @JsonProperty("T1->T2")
    public void setMovesT1T2(AOSpaceMovedDataV1 movesT1T2);

    @JsonProperty("T1->T2")
    public AOSpaceMovedDataV1 getMovesT1T2();

    /** Set and Get Total Space Moved **/
    @JsonProperty("total")
    public Double getTotalSpaceMoved();

    @JsonProperty("total")
    public void setTotalSpaceMoved(Double totalSpaceMoved);

    /** Calculate Total Space Moved **/
    @JsonIgnore
    public void calculateTotalMoves();

}
