// Stand-in for the array client library: a node port; FC, FCOE, RCFC and SAS ports are TPDSASPort, ISCSI ports TPDISCSIPort, RCIP and FSIP ports TPDEthPort, CNA ports TPDCNAPort
package com.tpd.inform.data.port;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDComponentState;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.base.TPDXlatType;
import java.util.ArrayList;
import java.util.List;

public class TPDPort extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDLpid lpid;
    private TPDPortType type;
    private TPDXlatType mode;
    private TPDXlatType deviceConnected;
    private TPDLpid partnerLpid;
    private List<TPDDevicePos> connectedTo = new ArrayList<>();
    private TPDComponentState state;

    public TPDLpid getLpid() {
        return lpid;
    }

    public void setLpid(TPDLpid lpid) {
        this.lpid = lpid;
    }

    public TPDPortType getType() {
        return type;
    }

    public void setType(TPDPortType type) {
        this.type = type;
    }

    public TPDXlatType getMode() {
        return mode;
    }

    public void setMode(TPDXlatType mode) {
        this.mode = mode;
    }

    public TPDXlatType getDeviceConnected() {
        return deviceConnected;
    }

    public void setDeviceConnected(TPDXlatType deviceConnected) {
        this.deviceConnected = deviceConnected;
    }

    public TPDLpid getPartnerLpid() {
        return partnerLpid;
    }

    public void setPartnerLpid(TPDLpid partnerLpid) {
        this.partnerLpid = partnerLpid;
    }

    public List<TPDDevicePos> getConnectedTo() {
        return connectedTo;
    }

    public void setConnectedTo(List<TPDDevicePos> connectedTo) {
        this.connectedTo = connectedTo;
    }

    public TPDComponentState getState() {
        return state;
    }

    public void setState(TPDComponentState state) {
        this.state = state;
    }

    /** The port's name: the one set, else its position "node:slot:port". */
    @Override
    public String getName() {
        return super.getName() == null && lpid != null ? lpid.toString() : super.getName();
    }
}
