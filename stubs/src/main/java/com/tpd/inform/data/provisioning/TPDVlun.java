// Stand-in for the array client library: a VLUN (a volume exported to a host through a port)
package com.tpd.inform.data.provisioning;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.port.TPDPortType;
import java.math.BigInteger;

public class TPDVlun extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String volumeName;
    private String hostName;
    private TPDLpid lpid;
    private TPDPortType portType;
    private BigInteger volumeWwn;

    public String getVolumeName() {
        return volumeName;
    }

    public void setVolumeName(String volumeName) {
        this.volumeName = volumeName;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public TPDLpid getLpid() {
        return lpid;
    }

    public void setLpid(TPDLpid lpid) {
        this.lpid = lpid;
    }

    public TPDPortType getPortType() {
        return portType;
    }

    public void setPortType(TPDPortType portType) {
        this.portType = portType;
    }

    public BigInteger getVolumeWwn() {
        return volumeWwn;
    }

    public void setVolumeWwn(BigInteger volumeWwn) {
        this.volumeWwn = volumeWwn;
    }
}
