/*
 * Builds and runs a QoS statistics query against a storage array's system reporter.
 * generateSysReportOp creates a TPDGetSRStatQosOp whose volume-set, domain and system name filters
 * come from the qoSRules map. The grouping, comparison, time range and resolution settings come
 * from BaseSRAdapter. fetch sends the op held by the base class to getSRStats and logs the elapsed
 * time.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.constants.QoSRuleType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatQosOp;

import java.util.List;
import java.util.Map;

public class QoSSRAdapter extends BaseSRAdapter {

    /**
     * Keyed by the string form of QoSRuleType values. An absent key gives a null filter for that
     * rule type, because Map.get returns null. The map must be set before generateSysReportOp
     * runs, since it is read there without a null check.
     */
    private Map<String, List<String>> qoSRules;

    public QoSSRAdapter() {
    }

    @Override
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        List<TPDBaseObject> qosDataList = null;
        // The op held by the base class must be a TPDGetSRStatQosOp, or the cast throws
        // ClassCastException.
        TPDGetSRStatQosOp qosOp = (TPDGetSRStatQosOp) getSysReporterOp();

        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRStats(storageArray, qosOp);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, QoSSRAdapter.class, qosOp, storageArray);
        return result;
    }

    public Map<String, List<String>> getQoSRules() {
        return qoSRules;
    }

    public void setQoSRules(Map<String, List<String>> qoSRules) {
        this.qoSRules = qoSRules;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRStatQosOp qosOp = new TPDGetSRStatQosOp();

        qosOp.setArrayUID(tpdStorageArray.getArrayUID());
        qosOp.setVvsetNameFilterList(qoSRules.get(QoSRuleType.VVSET.toString()));
        qosOp.setDomainNameFilterList(qoSRules.get(QoSRuleType.DOMAIN.toString()));
        qosOp.setSystemNameFilterList(qoSRules.get(QoSRuleType.SYSTEM.toString()));
        qosOp.setCompareByParams(getCompareByParams());
        qosOp.setGroupbyColumns(getGroupbyColumns());

        // This shorter overload is called without the performance data type and options that the
        // port and remote copy adapters pass. The first two time range elements are read in order.
        PerformanceReportsUtil
                .setSysReporterOpParams(tpdStorageArray, qosOp, getReportType(), getGroupbyColumns(), getResolution(),
                        timeRangeInMsSecs.get(0), timeRangeInMsSecs.get(1), isCompareWithEnabled());

        // A missing resolution is taken back from the op once setSysReporterOpParams has run.
        if (getResolution() == null) {
            setResolution(qosOp.getResolution());
        }
        return qosOp;
    }
}
