// Stand-in for the array client library: System Reporter query for remote-copy volume statistics
package com.tpd.inform.data.rc.op;

import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopyGroup;
import com.tpd.inform.data.rc.TPDRemoteCopyTarget;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatRCVVOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDVolume> volumesFilterList;
    private List<String> volumeSetsFilterList;
    private List<TPDRemoteCopyMode> modesFilterList;
    private List<TPDRemoteCopyTarget> targetsFilterList;
    private List<TPDRemoteCopyGroup> groupsFilterList;

    public List<TPDVolume> getVolumesFilterList() {
        return volumesFilterList;
    }

    public void setVolumesFilterList(List<TPDVolume> volumesFilterList) {
        this.volumesFilterList = volumesFilterList;
    }

    public List<String> getVolumeSetsFilterList() {
        return volumeSetsFilterList;
    }

    public void setVolumeSetsFilterList(List<String> volumeSetsFilterList) {
        this.volumeSetsFilterList = volumeSetsFilterList;
    }

    public List<TPDRemoteCopyMode> getModesFilterList() {
        return modesFilterList;
    }

    public void setModesFilterList(List<TPDRemoteCopyMode> modesFilterList) {
        this.modesFilterList = modesFilterList;
    }

    public List<TPDRemoteCopyTarget> getTargetsFilterList() {
        return targetsFilterList;
    }

    public void setTargetsFilterList(List<TPDRemoteCopyTarget> targetsFilterList) {
        this.targetsFilterList = targetsFilterList;
    }

    public List<TPDRemoteCopyGroup> getGroupsFilterList() {
        return groupsFilterList;
    }

    public void setGroupsFilterList(List<TPDRemoteCopyGroup> groupsFilterList) {
        this.groupsFilterList = groupsFilterList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(volumesFilterList, volumeSetsFilterList, modesFilterList,
                targetsFilterList, groupsFilterList));
        return values;
    }
}
