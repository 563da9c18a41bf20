// Stand-in for the array client library: a virtual volume
package com.tpd.inform.data.provisioning;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevType;
import java.util.ArrayList;
import java.util.List;

public class TPDVolume extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDRaid raid;
    private TPDDevType deviceType;
    private TPDTpType tpType;
    private TPDVolumeSpace virtualSpace;
    private TPDVolumeSpace userSpace;
    private TPDVolumeSpace snapSpace;
    private boolean virtualCopy;
    private boolean exported;
    private List<String> setNames = new ArrayList<>();
    private int masterNode;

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

    public TPDTpType getTpType() {
        return tpType;
    }

    public void setTpType(TPDTpType tpType) {
        this.tpType = tpType;
    }

    public TPDVolumeSpace getVirtualSpace() {
        return virtualSpace;
    }

    public void setVirtualSpace(TPDVolumeSpace virtualSpace) {
        this.virtualSpace = virtualSpace;
    }

    public TPDVolumeSpace getUserSpace() {
        return userSpace;
    }

    public void setUserSpace(TPDVolumeSpace userSpace) {
        this.userSpace = userSpace;
    }

    public TPDVolumeSpace getSnapSpace() {
        return snapSpace;
    }

    public void setSnapSpace(TPDVolumeSpace snapSpace) {
        this.snapSpace = snapSpace;
    }

    public boolean isVirtualCopy() {
        return virtualCopy;
    }

    public void setVirtualCopy(boolean virtualCopy) {
        this.virtualCopy = virtualCopy;
    }

    public boolean isExported() {
        return exported;
    }

    public void setExported(boolean exported) {
        this.exported = exported;
    }

    public List<String> getSetNames() {
        return setNames;
    }

    public void setSetNames(List<String> setNames) {
        this.setNames = setNames;
    }

    public int getMasterNode() {
        return masterNode;
    }

    public void setMasterNode(int masterNode) {
        this.masterNode = masterNode;
    }
}
