/*
 * Declares the VLUN filter properties that Jackson binds by name: volume name, host name, port,
 * host WWN and volume WWN. Each property puts a getter and a setter under the same JSON key, so
 * reading and writing use one field name.
 */
package com.hp.tpd.performancereports.web.v1.model.vlun;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;
import com.tpd.inform.data.provisioning.TPDVlun;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The filter data for the VLUNs.
 */
public interface VLUNFilterDataV1 extends FilterDataV1 {

    /**
     * @param volumeName
     *            the volumeName to set
     */
    @JsonProperty("volumeName")
    public void setVolumeName(String volumeName);

    /**
     * @return the volumeName
     */
    @JsonProperty("volumeName")
    public String getVolumeName();

    /**
     * Both hostName accessors carry the same key; if one changed, Jackson would treat them as two
     * separate JSON fields.
     */
    @JsonProperty("hostName")
    public void setHostName(String hostName);

    @JsonProperty("hostName")
    public String getHostName();

    @JsonProperty("port")
    public void setPort(String port);

    @JsonProperty("port")
    public String getPort();

    @JsonProperty("hostWWN")
    public void setHostWWN(TPDVlun vlun);

    @JsonProperty("hostWWN")
    public String getHostWWN();

    @JsonProperty("volumeWWN")
    public void setVolumeWWN(String volumeWWN);

    @JsonProperty("volumeWWN")
    public String getVolumeWWN();
}
