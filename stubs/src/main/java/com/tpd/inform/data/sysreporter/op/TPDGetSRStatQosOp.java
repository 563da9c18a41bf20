// Stand-in for the array client library: System Reporter query for QoS rule statistics
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

/**
 * QoS statistics of the rules on the listed VV sets, domains and systems.
 */
public class TPDGetSRStatQosOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<String> vvsetNameFilterList;
    private List<String> domainNameFilterList;
    private List<String> systemNameFilterList;

    public List<String> getVvsetNameFilterList() {
        return vvsetNameFilterList;
    }

    public void setVvsetNameFilterList(List<String> vvsetNameFilterList) {
        this.vvsetNameFilterList = vvsetNameFilterList;
    }

    public List<String> getDomainNameFilterList() {
        return domainNameFilterList;
    }

    public void setDomainNameFilterList(List<String> domainNameFilterList) {
        this.domainNameFilterList = domainNameFilterList;
    }

    public List<String> getSystemNameFilterList() {
        return systemNameFilterList;
    }

    public void setSystemNameFilterList(List<String> systemNameFilterList) {
        this.systemNameFilterList = systemNameFilterList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(vvsetNameFilterList, domainNameFilterList, systemNameFilterList));
        return values;
    }
}
