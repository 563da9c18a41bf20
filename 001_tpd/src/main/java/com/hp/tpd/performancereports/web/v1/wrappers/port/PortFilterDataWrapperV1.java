/*
 * Exposes a wrapped port API object to the port filter model by reading every value from it on
 * each call rather than from stored fields. Mode and port type come from enum-style descriptions
 * and protocol from the port type's string form. Address, partner and connected-device values fall
 * back to an empty string when absent. The object held by the base class must be a TPDPort, and
 * for the address lookup it must be the subtype matching its port type, because each getter casts
 * it.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port;

import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.tpd.inform.data.port.TPDCNAPort;
import com.tpd.inform.data.port.TPDDevicePos;
import com.tpd.inform.data.port.TPDEthPort;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.port.TPDSASPort;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class PortFilterDataWrapperV1 extends FilterDataWrapperV1 implements PortFilterDataV1 {
    public PortFilterDataWrapperV1() {
        super();

    }

    @Override
    public void setMode(String mode) {

    }

    @Override
    public String getMode() {
        // There is no null guard, so the port's mode must be non-null or this call throws.
        return ((TPDPort) super.getApiObject()).getMode().getDescription();
    }

    @Override
    public void setPortType(String portType) {

    }

    @Override
    public String getPortType() {
		return ((TPDPort) super.getApiObject()).getDeviceConnected().getDescription();
	}

    @Override
    public String getProtocol() {
        return((TPDPort) super.getApiObject()).getType().toString();
    }

    @Override
    public void setProtocol(String protocol) {

    }

    @Override
    public String getWWNOrMAC() {
        TPDPort port = (TPDPort) apiObject;
        String portWMWANC = "";
        // When the port is null, or its type matches no case below, the initial empty string is
        // returned.
        if (port != null)
            switch (port.getType()) {

            // Ethernet-style types read the MAC address and upper-case it; a null MAC yields an
            // empty string.
            case RCIP:
            case FSIP:
            case ISCSI:
                portWMWANC = ((TPDEthPort) apiObject).getMACAddress() == null ? "" :  ((TPDEthPort) apiObject).getMACAddress().toUpperCase();
                break;
            // These four types cast to TPDSASPort, so the object must be of that class. The WWN is
            // printed in base 16 and upper-cased, so a value of 255 becomes "FF", with no leading
            // zeros added.
            case SAS:
            case FC:
            case RCFC:
            case FCOE:
                portWMWANC =  ((TPDSASPort) apiObject).getPortWWN() == null ? "" : ((TPDSASPort) apiObject).getPortWWN().toString(16).toUpperCase();
                break;
            // CNA ports use the same hexadecimal upper-case formatting, read through TPDCNAPort.
            case CNA:
              portWMWANC =  ((TPDCNAPort) apiObject).getPortWWN() == null ? "" : ((TPDCNAPort) apiObject).getPortWWN().toString(16).toUpperCase();
                break;
            }

        return portWMWANC;
    }

    @Override
    public void setWWNOrMAC(String portWWN) {

    }

    @Override

    public String getPartnerPort() {

        // A null partner id becomes an empty string instead of the text "null".
        return ((TPDPort) apiObject).getPartnerLpid() == null ? "" : ((TPDPort) apiObject).getPartnerLpid().toString();
    }

    @Override
    public void setPartnerPort(String partnerPort) {

    }

    @Override
    public String getConnectedDevice() {
        StringBuilder connectedDeviceBuilder = new StringBuilder();
        String seperator = "";
        List<TPDDevicePos> connectedDevices = ((TPDPort) apiObject).getConnectedTo();
        // A null or empty device list yields an empty string. Otherwise the devices are joined by
        // commas, so devices A and B give "A,B".
        if (!TPDCollectionUtil.nullOrEmpty(connectedDevices)) {
            for (TPDDevicePos connectedDevice : connectedDevices) {
                // The separator is empty before the first element and a comma afterwards, so the
                // result has no leading or trailing comma.
                connectedDeviceBuilder.append(seperator);
                connectedDeviceBuilder.append(connectedDevice.getDevice());
                seperator = ",";
            }
            return connectedDeviceBuilder.toString();
        }
        return "";
    }


    @Override
    public void setConnectedDevice(String connectedDevice) {

    }

}
