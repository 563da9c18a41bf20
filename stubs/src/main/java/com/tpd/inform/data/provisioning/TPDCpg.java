// Stand-in for the array client library: a common provisioning group (CPG)
package com.tpd.inform.data.provisioning;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevType;

public class TPDCpg extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDRaid raid;
    private TPDDevType deviceType;
    private Integer percWarning;
    private long freeSpace;
    private long freeRawSpace;
    private long usedSpace;
    private int vvCount;
    private long aoConfigurationID;

    public TPDRaid getRaid() {
        return raid;
    }

    public void setRaid(TPDRaid raid) {
        this.raid = raid;
    }

    public TPDDevType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(TPDDevType deviceType) {
        this.deviceType = deviceType;
    }

    public Integer getPercWarning() {
        return percWarning;
    }

    public void setPercWarning(Integer percWarning) {
        this.percWarning = percWarning;
    }

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public long getFreeRawSpace() {
        return freeRawSpace;
    }

    public void setFreeRawSpace(long freeRawSpace) {
        this.freeRawSpace = freeRawSpace;
    }

    public long getUsedSpace() {
        return usedSpace;
    }

    public void setUsedSpace(long usedSpace) {
        this.usedSpace = usedSpace;
    }

    public int getVvCount() {
        return vvCount;
    }

    public void setVvCount(int vvCount) {
        this.vvCount = vvCount;
    }

    public long getAoConfigurationID() {
        return aoConfigurationID;
    }

    public void setAoConfigurationID(long aoConfigurationID) {
        this.aoConfigurationID = aoConfigurationID;
    }
}
