/*
 * Adds port filter strings to FilterDataV1: mode, type, protocol, WWN, partner port and connected
 * device. Each is bound to one JSON key through its getter and setter.
 */
package com.hp.tpd.performancereports.web.v1.model.port;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PortFilterDataV1 extends FilterDataV1 {

    @JsonProperty("mode")
    String getMode();

    @JsonProperty("mode")
    void setMode(String mode);

    /**
     * The JSON key is type, not the accessor name, so clients send and receive this value as type.
     */
    @JsonProperty("type")
    String getPortType();

    @JsonProperty("type")
    void setPortType(String portType);

    @JsonProperty("protocol")
    String getProtocol();

    @JsonProperty("protocol")
    void setProtocol(String protocol);

    /**
     * The JSON key is portWWN, whatever the accessors are called.
     */
    @JsonProperty("portWWN")
    String getWWNOrMAC();

    @JsonProperty("portWWN")
    void setWWNOrMAC(String wwnOrMAC);

    @JsonProperty("partnerPort")
    String getPartnerPort();

    @JsonProperty("partnerPort")
    void setPartnerPort(String partnerPort);

    @JsonProperty("connectedDevice")
    String getConnectedDevice();

    @JsonProperty("connectedDevice")
    void setConnectedDevice(String connectedDevice);
}
