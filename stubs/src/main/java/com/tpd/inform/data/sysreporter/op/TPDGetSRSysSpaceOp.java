// Stand-in for the array client library: System Reporter space query for the system
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRSysSpaceOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDSysReporterDiskType> diskType;

    public List<TPDSysReporterDiskType> getDiskType() {
        return diskType;
    }

    public void setDiskType(List<TPDSysReporterDiskType> diskType) {
        this.diskType = diskType;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(diskType));
        return values;
    }
}
