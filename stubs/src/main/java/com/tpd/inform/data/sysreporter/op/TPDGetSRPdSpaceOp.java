// Stand-in for the array client library: System Reporter space query for physical disks
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

/**
 * Physical disk space; with capacity set, rows of allocated, free, failed and total capacity
 * (TPDSysReporterPdSpaceCapacity) instead of chunklet rows (TPDSysReporterPdSpace).
 */
public class TPDGetSRPdSpaceOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDSysReporterDiskType> diskType;
    private List<TPDDevSpeed> diskSpeeds;
    private List<TPDSystemDisk> systemDisksList;
    private Boolean capacity;

    public List<TPDSysReporterDiskType> getDiskType() {
        return diskType;
    }

    public void setDiskType(List<TPDSysReporterDiskType> diskType) {
        this.diskType = diskType;
    }

    public List<TPDDevSpeed> getDiskSpeeds() {
        return diskSpeeds;
    }

    public void setDiskSpeeds(List<TPDDevSpeed> diskSpeeds) {
        this.diskSpeeds = diskSpeeds;
    }

    public List<TPDSystemDisk> getSystemDisksList() {
        return systemDisksList;
    }

    public void setSystemDisksList(List<TPDSystemDisk> systemDisksList) {
        this.systemDisksList = systemDisksList;
    }

    public Boolean getCapacity() {
        return capacity;
    }

    public void setCapacity(Boolean capacity) {
        this.capacity = capacity;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(diskType, diskSpeeds, systemDisksList, capacity));
        return values;
    }
}
