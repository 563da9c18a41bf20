/*
 * Fetches adaptive-optimization move records for one storage array through the stats manager and
 * logs how long each fetch took. The caller first builds a TPDGetSRAoMovesOp with
 * generateSysReportOp, then stores it with setSysReporterOp, and only then calls fetch. The
 * refresh interval and lease length are read from server configuration, with hard-coded defaults.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.metrics.MetricFactory;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.ServerConfig;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRAoMovesOp;

import java.util.List;

public class AOMovesSRAdapter extends MetricFactory.NewSRAdapter<TPDStorageArray> {

    /**
     * This op is set through setSysReporterOp and used by fetch, and it must be a
     * TPDGetSRAoMovesOp because fetch casts it to that type.
     */
    TPDBaseOp srAOMovesOp;

    public TPDBaseObject fetch(
            TPDStatsManagerIfc statsMgr,
            TPDStorageArray tpdStorageArray)
            throws TPDException {

        long startOfCollection = System.currentTimeMillis();

        // The timestamps taken before and after this call measure only the stats manager round
        // trip, and that duration is passed to the timing log.
        TPDSysReporterResult result = statsMgr.getSRAoMoves(tpdStorageArray, (TPDGetSRAoMovesOp) srAOMovesOp);

        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                AOMovesSRAdapter.class, srAOMovesOp, tpdStorageArray);

        return result;
    }

    @Override
    protected int getUpdateFrequencyInSeconds() {
        // The default is 1800 seconds. A value configured under sr.cache.hourlyUpdateFrequency
        // replaces it.
        int updateFrequency = 30 * 60; // 30 mins

        updateFrequency = ServerConfig.getValueAsInteger(
                "sr.cache.hourlyUpdateFrequency",
                updateFrequency);

        return updateFrequency;
    }

    @Override
    protected int getLeaseLengthInSeconds() {
        // The default is 21600 seconds. A value configured under sr.cache.hourlyLeasePeriod
        // replaces it.
        int leaseLength = 6 * 60 * 60; // 6 hours

        leaseLength = ServerConfig.getValueAsInteger(
                "sr.cache.hourlyLeasePeriod",
                leaseLength);

        return leaseLength;
    }

    public TPDBaseOp getSysReporterOp() {
        return srAOMovesOp;
    }

    public void setSysReporterOp(TPDBaseOp tpdOp) {
        srAOMovesOp = tpdOp;
    }

    /**
     * The list must hold the begin time at index 0 and the end time at index 1, both in
     * milliseconds. The value -1 leaves that bound unset on the op.
     */
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetSRAoMovesOp aoMovesOps = new TPDGetSRAoMovesOp();
        List<TPDBaseObject> aoMovesData = null;
        if (timeRangeInMsSecs.get(0) != -1) {
            // Integer division truncates milliseconds to whole seconds, so 90500 becomes "90". The
            // op takes the result as a string.
            aoMovesOps.setBeginTimeSeconds(Long.toString(timeRangeInMsSecs.get(0) / 1000));
        }
        if (timeRangeInMsSecs.get(1) != -1) {
            aoMovesOps.setEndTimeSeconds(Long.toString(timeRangeInMsSecs.get(1) / 1000));
        }
        aoMovesOps.setArrayUID(tpdStorageArray.getArrayUID());
        return aoMovesOps;
    }
}
