/*
 * Builds and runs a region I/O density query for adaptive optimization, scoped either to an AO
 * configuration or to a CPG, and optionally broken down per virtual volume and filtered by a list
 * of VV names. The caller sets the scope and options, calls validateConfigs, stores the op from
 * generateSysReportOp via setSysReporterOp, and then calls fetch. Cache refresh and lease timings
 * come from ioDensity configuration keys with hard-coded defaults.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.ao.op.TPDGetRegionIODensity;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.provisioning.TPDCpg;

import java.util.List;

public class AORegionIODensitySRAdapter extends BaseSRAdapter {

    /**
     * Exactly one of tpdAOCfg or tpdCpg determines the query scope. When both are set, the AO
     * configuration wins.
     */
    private TPDAOConfiguration tpdAOCfg;
    private TPDCpg tpdCpg;
    private boolean withVV;
    /**
     * The list is handed unchanged to the op. When it is null, no VV filter list is passed on.
     */
    private List<String> filterByVVList = null;

    public TPDAOConfiguration getTPDAOConfiguration() {
        return tpdAOCfg;
    }

    public void setTPDAOConfiguration(TPDAOConfiguration tpdAOCfg) {
        this.tpdAOCfg = tpdAOCfg;
    }

    public TPDCpg getTpdCpg() {
        return tpdCpg;
    }

    public void setTpdCpg(TPDCpg tpdCpg) {
        this.tpdCpg = tpdCpg;
    }

    public boolean isWithVV() {
        return withVV;
    }

    public void setWithVV(boolean isWithVV) {
        this.withVV = isWithVV;
    }

    public List<String> getFilterByVVList() {
        return this.filterByVVList;
    }

    public void setFilterByVVList(List<String> vvList) {
        this.filterByVVList = vvList;
    }

    public TPDBaseObject fetch(
            TPDStatsManagerIfc statsMgr,
            TPDStorageArray tpdStorageArray)
            throws TPDException {

        TPDBaseObject regionIODensity = null;

        long startOfCollection = System.currentTimeMillis();

        // The op stored in the base class must be a TPDGetRegionIODensity, the type
        // generateSysReportOp returns. The array argument is used only for logging.
        regionIODensity = statsMgr.getRegionIODensityStats((TPDGetRegionIODensity) getSysReporterOp());

        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                AORegionIODensitySRAdapter.class, getSysReporterOp(), tpdStorageArray);

        return regionIODensity;
    }

    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray, List<Long> timeRangeInMsSecs) {
        TPDGetRegionIODensity aoRegionIODensityOps = null;
        // When the AO configuration is present it is used and the CPG is ignored. The CPG
        // constructor runs whenever the configuration is null, even if the CPG is also null. That
        // is why validateConfigs must run before this method.
        if (getTPDAOConfiguration() != null) {
            aoRegionIODensityOps = new TPDGetRegionIODensity(getTPDAOConfiguration());
        } else {
            aoRegionIODensityOps = new TPDGetRegionIODensity(getTpdCpg());
        }

        aoRegionIODensityOps.setArrayUID(tpdStorageArray.getArrayUID());
        // The value -1 at index 0 or index 1 leaves that bound open. Other values are
        // milliseconds, divided by 1000 and passed as a long number of seconds, unlike the string
        // form used for AO moves.
        if (timeRangeInMsSecs.get(0) != -1) {
            aoRegionIODensityOps.setBeginTimeSeconds(timeRangeInMsSecs.get(0) / 1000);
        }

        if (timeRangeInMsSecs.get(1) != -1) {
            aoRegionIODensityOps.setEndTimeSeconds(timeRangeInMsSecs.get(1) / 1000);
        }

        // Both the per-VV flag and the filter list are copied at build time. Changing them
        // afterwards does not affect an op that has already been generated.
        aoRegionIODensityOps.setWithVVEnable(withVV);
        aoRegionIODensityOps.setFilterByVVList(getFilterByVVList());
        return aoRegionIODensityOps;
    }

    @Override
    public int getUpdateFrequencyInSeconds() {
        // The default is 1800 seconds. A value configured under sr.cache.ioDensityUpdateFrequency
        // replaces it.
        int updateFrequency = 30 * 60; // 30 mins

        updateFrequency = ServerConfig.getValueAsInteger(
                "sr.cache.ioDensityUpdateFrequency",
                updateFrequency);

        return updateFrequency;
    }

    @Override
    protected int getLeaseLengthInSeconds() {
        // The default is 21600 seconds. A value configured under sr.cache.ioDensityLeasePeriod
        // replaces it.
        int leaseLength = 6 * 60 * 60; // 6 hours

        leaseLength = ServerConfig.getValueAsInteger(
                "sr.cache.ioDensityLeasePeriod",
                leaseLength);

        return leaseLength;
    }

    /**
     * Throws a BaseException when neither a CPG nor an AO configuration is set. One of them is
     * enough to pass.
     */
    public void validateConfigs() throws BaseException {
        if (getTPDAOConfiguration() == null && getTpdCpg() == null) {
            throw new BaseException("At least a CPG or AO Configuration should be specified");
        }
    }
}
