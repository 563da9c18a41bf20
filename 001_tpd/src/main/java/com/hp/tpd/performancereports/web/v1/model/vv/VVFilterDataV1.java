package com.hp.tpd.performancereports.web.v1.model.vv;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;
import com.hp.tpd.share.BaseException;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The VV filter data.
 */
public interface VVFilterDataV1 extends FilterDataV1, SystemV1 {

    /**
     * @return the raidAndDeviceType
     */
    @JsonProperty("raidAndDeviceType")
    public String getRaidDeviceTypeText();

    /**
     * @return the provisioning
     */
    @JsonProperty("provisioning")
    public String getProvisioning();

    /**
     * @return the userCpg
     * @throws BaseException
     */
    @JsonProperty("userCpg")
    public String getUserCpg() throws BaseException;

    /**
     * @return the snapCpg
     * @throws BaseException
     */
    @JsonProperty("snapCpg")
    public String getSnapCpg() throws BaseException;

    /**
     * @return the virtualSize
     */
    @JsonProperty("virtualSize")
    public String getVirtualSize();
    
    /**
     * @return the reservedUserSize
     */
    @JsonProperty("reservedUserSize")
    public String getReservedUserSize();
    
    /**
     * @return the reservedUserSizePercent
     */
    @JsonProperty("reservedUserSizePercent")
    public String getReservedUserSizePercent();
    
    /**
     * @return the reservedCopySize
     */
    @JsonProperty("reservedCopySize")
    public String getReservedCopySize();
    
    /**
     * @return the reservedCopySizePercent
     */
    @JsonProperty("reservedCopySizePercent")
    public String getReservedCopySizePercent();
    
    /**
     * Unlike the String getters above, this returns an Integer, so "exportedTo" is written as a
     * JSON number, and a null Integer as JSON null. Like getUserCpg and getSnapCpg, it declares
     * BaseException, so serializing this filter to JSON can also fail here.
     */
    @JsonProperty("exportedTo")
    public Integer getExportedTo() throws BaseException;

}
