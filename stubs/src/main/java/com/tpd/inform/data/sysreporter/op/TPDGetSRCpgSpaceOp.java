// Stand-in for the array client library: System Reporter space query for CPGs
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRCpgSpaceOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDCpg> cpgFilterList;
    private List<TPDSysReporterDiskType> diskType;
    private List<TPDRaid> raidType;

    public List<TPDCpg> getCpgFilterList() {
        return cpgFilterList;
    }

    public void setCpgFilterList(List<TPDCpg> cpgFilterList) {
        this.cpgFilterList = cpgFilterList;
    }

    public List<TPDSysReporterDiskType> getDiskType() {
        return diskType;
    }

    public void setDiskType(List<TPDSysReporterDiskType> diskType) {
        this.diskType = diskType;
    }

    public List<TPDRaid> getRaidType() {
        return raidType;
    }

    public void setRaidType(List<TPDRaid> raidType) {
        this.raidType = raidType;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(cpgFilterList, diskType, raidType));
        return values;
    }
}
