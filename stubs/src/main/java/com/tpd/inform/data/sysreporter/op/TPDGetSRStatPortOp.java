// Stand-in for the array client library: System Reporter query for port statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

public class TPDGetSRStatPortOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<TPDSysReporterPortType> portTypesFilter;
    private List<TPDPort> portFilters;

    public List<TPDSysReporterPortType> getPortTypesFilter() {
        return portTypesFilter;
    }

    public void setPortTypesFilter(List<TPDSysReporterPortType> portTypesFilter) {
        this.portTypesFilter = portTypesFilter;
    }

    public List<TPDPort> getPortFilters() {
        return portFilters;
    }

    public void setPortFilters(List<TPDPort> portFilters) {
        this.portFilters = portFilters;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(portTypesFilter, portFilters));
        return values;
    }
}
