// Stand-in for the array client library: System Reporter query for remote-copy link statistics
package com.tpd.inform.data.rc.op;

import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

/**
 * Remote-copy link statistics of the links to the listed targets (by name).
 */
public class TPDGetSRStatRCopyLinkOp extends TPDSysReporterOp {
    private static final long serialVersionUID = 1L;

    private List<String> targetFilterList;

    public List<String> getTargetFilterList() {
        return targetFilterList;
    }

    public void setTargetFilterList(List<String> targetFilterList) {
        this.targetFilterList = targetFilterList;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(targetFilterList));
        return values;
    }
}
