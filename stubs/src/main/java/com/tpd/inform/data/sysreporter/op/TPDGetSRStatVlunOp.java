// Stand-in for the array client library: System Reporter query for VLUN statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;

import java.util.List;

public class TPDGetSRStatVlunOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDHost> hostFilterList;
    private List<TPDVolume> vvFilterList;
    private List<TPDVlun> lunFilterList;
    private List<String> vvSetFilterList;
    private List<String> hostSetFilterList;
    private List<TPDPort> portFilterList;
    private List<TPDVirtualMachine> vmFilterList;
    private List<TPDHost> vmHostFilterList;
    private List<TPDStorageContainer> vvolSCFilterList;

    public List<TPDHost> getHostFilterList() {
        return hostFilterList;
    }

    public void setHostFilterList(List<TPDHost> hostFilterList) {
        this.hostFilterList = hostFilterList;
    }

    public List<TPDVolume> getVvFilterList() {
        return vvFilterList;
    }

    public void setVvFilterList(List<TPDVolume> vvFilterList) {
        this.vvFilterList = vvFilterList;
    }

    public List<TPDVlun> getLunFilterList() {
        return lunFilterList;
    }

    public void setLunFilterList(List<TPDVlun> lunFilterList) {
        this.lunFilterList = lunFilterList;
    }

    public List<String> getVvSetFilterList() {
        return vvSetFilterList;
    }

    public void setVvSetFilterList(List<String> vvSetFilterList) {
        this.vvSetFilterList = vvSetFilterList;
    }

    public List<String> getHostSetFilterList() {
        return hostSetFilterList;
    }

    public void setHostSetFilterList(List<String> hostSetFilterList) {
        this.hostSetFilterList = hostSetFilterList;
    }

    public List<TPDPort> getPortFilterList() {
        return portFilterList;
    }

    public void setPortFilterList(List<TPDPort> portFilterList) {
        this.portFilterList = portFilterList;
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

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(hostFilterList, vvFilterList, lunFilterList, vvSetFilterList,
                hostSetFilterList, portFilterList, vmFilterList, vmHostFilterList, vvolSCFilterList));
        return values;
    }
}
