/*
 * Builds and runs a port statistics query against a storage array's system reporter.
 * generateSysReportOp creates a TPDGetSRStatPortOp from the array UID and the grouping,
 * comparison, time range, resolution and performance data settings inherited from BaseSRAdapter,
 * then adds this adapter's optional port-type and port filters. fetch sends the op held by the
 * base class to the stats manager's getSRStats and logs how long the call took. The filters are
 * read only while the op is being built, so they must be set before generateSysReportOp runs.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;

import java.util.List;

public class PortPerformanceSRAdapter extends BaseSRAdapter {
    /**
     * A null list means no filter of that kind, because generateSysReportOp passes each list to
     * the op only when it is non-null.
     */
    private List<TPDSysReporterPortType> tpdPortTypes;
    private List<TPDPort>                tpdPorts;

    public PortPerformanceSRAdapter() {
    }

    public List<TPDSysReporterPortType> getSelectedPortTypes() {
        return tpdPortTypes;
    }

    public void setSelectedPortTypes(List<TPDSysReporterPortType> tpdPortTypes) {
        this.tpdPortTypes = tpdPortTypes;
    }

    public List<TPDPort> getSelectedPorts() {
        return tpdPorts;
    }

    public void setSelectedPorts(List<TPDPort> tpdPorts) {
        this.tpdPorts = tpdPorts;
    }

    @Override
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray tpdStorageArray) throws TPDException {
        List<TPDBaseObject> portPerformance = null;
        // The cast needs the base class to hold a TPDGetSRStatPortOp, such as the one
        // generateSysReportOp returns; any other op type throws ClassCastException.
        TPDGetSRStatPortOp portPerfOp = (TPDGetSRStatPortOp) getSysReporterOp();
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(tpdStorageArray, portPerfOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, PortPerformanceSRAdapter.class, portPerfOp,
                tpdStorageArray);
        return result;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRStatPortOp portPerfOp = new TPDGetSRStatPortOp();
        portPerfOp.setArrayUID(tpdStorageArray.getArrayUID());
        portPerfOp.setCompareByParams(getCompareByParams());
        portPerfOp.setGroupbyColumns(getGroupbyColumns());
        // The first two elements of the time range list go to the utility in order, so a list with
        // fewer than two entries throws IndexOutOfBoundsException before any filter is applied.
        PerformanceReportsUtil
                .setSysReporterOpParams(tpdStorageArray, portPerfOp, getReportType(), getGroupbyColumns(), getResolution(),
                        timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled(), getPerfDataType(),
                        getPerfDataOptions());
        if (getSelectedPortTypes() != null) {
            portPerfOp.setPortTypesFilter(getSelectedPortTypes());
        }
        if (getSelectedPorts() != null) {
            portPerfOp.setPortFilters(getSelectedPorts());
        }
        // When no resolution was chosen, the adapter takes whatever resolution the op holds after
        // setSysReporterOpParams, so later calls to getResolution return the value this query
        // used.
        if (getResolution() == null) {
            setResolution(portPerfOp.getResolution());
        }
        return portPerfOp;
    }
}
