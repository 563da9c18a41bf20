// Stand-in for the array client library: System Reporter query for physical disk statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatPdOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDSysReporterDiskType> diskTypes;
    private List<TPDDevSpeed> diskSpeeds;
    private List<TPDSystemDisk> systemDisksList;

    public List<TPDSysReporterDiskType> getDiskTypes() {
        return diskTypes;
    }

    public void setDiskTypes(List<TPDSysReporterDiskType> diskTypes) {
        this.diskTypes = diskTypes;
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

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(diskTypes, diskSpeeds, systemDisksList));
        return values;
    }
}
