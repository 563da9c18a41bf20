// Stand-in for the array client library: System Reporter space query for virtual volumes
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;

import java.util.List;

public class TPDGetSRVVSpaceOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDCpg> snapCpgFilterList;
    private List<TPDCpg> usrCpgFilterList;
    private List<TPDSysReporterProvType> provTypeFilterList;
    private List<TPDVolume> vvFilterList;
    private List<String> vvSetFilterList;
    private List<TPDVirtualMachine> vmFilterList;
    private List<TPDHost> vmHostFilterList;
    private List<TPDStorageContainer> vvolSCFilterList;
    private List<TPDSysReporterVvolState> vvolState;
    private TPDSysReporterCompression compression;

    public List<TPDCpg> getSnapCpgFilterList() {
        return snapCpgFilterList;
    }

    public void setSnapCpgFilterList(List<TPDCpg> snapCpgFilterList) {
        this.snapCpgFilterList = snapCpgFilterList;
    }

    public List<TPDCpg> getUsrCpgFilterList() {
        return usrCpgFilterList;
    }

    public void setUsrCpgFilterList(List<TPDCpg> usrCpgFilterList) {
        this.usrCpgFilterList = usrCpgFilterList;
    }

    public List<TPDSysReporterProvType> getProvTypeFilterList() {
        return provTypeFilterList;
    }

    public void setProvTypeFilterList(List<TPDSysReporterProvType> provTypeFilterList) {
        this.provTypeFilterList = provTypeFilterList;
    }

    public List<TPDVolume> getVvFilterList() {
        return vvFilterList;
    }

    public void setVvFilterList(List<TPDVolume> vvFilterList) {
        this.vvFilterList = vvFilterList;
    }

    public List<String> getVvSetFilterList() {
        return vvSetFilterList;
    }

    public void setVvSetFilterList(List<String> vvSetFilterList) {
        this.vvSetFilterList = vvSetFilterList;
    }

    public List<TPDVirtualMachine> getVmFilterList() {
        return vmFilterList;
    }

    public void setVmFilterList(List<TPDVirtualMachine> vmFilterList) {
        this.vmFilterList = vmFilterList;
    }

    public List<TPDHost> getVmHostFilterList() {
        return vmHostFilterList;
    }

    public void setVmHostFilterList(List<TPDHost> vmHostFilterList) {
        this.vmHostFilterList = vmHostFilterList;
    }

    public List<TPDStorageContainer> getVvolSCFilterList() {
        return vvolSCFilterList;
    }

    public void setVvolSCFilterList(List<TPDStorageContainer> vvolSCFilterList) {
        this.vvolSCFilterList = vvolSCFilterList;
    }

    public List<TPDSysReporterVvolState> getVvolState() {
        return vvolState;
    }

    public void setVvolState(List<TPDSysReporterVvolState> vvolState) {
        this.vvolState = vvolState;
    }

    public TPDSysReporterCompression getCompression() {
        return compression;
    }

    public void setCompression(TPDSysReporterCompression compression) {
        this.compression = compression;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(snapCpgFilterList, usrCpgFilterList, provTypeFilterList,
                vvFilterList, vvSetFilterList, vmFilterList, vmHostFilterList, vvolSCFilterList, vvolState,
                compression));
        return values;
    }
}
