/*
 * Fetches the system reporter information of a storage array through the stats manager as a metric
 * adapter. It logs a debug message when the call is slow and supplies cache update and lease
 * periods read from server configuration.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.metrics.MetricFactory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsConstants;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;

public class ShowSRAdapter extends MetricFactory.NewSRAdapter<TPDStorageArray> {

    private static final Logger logger = Logger.getLogger(ShowSRAdapter.class);
    private TPDBaseOp           sysReporterOp;

    @Override
    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray) throws TPDException {
        long startOfCollection = System.currentTimeMillis();
        TPDBaseObject showSrData = statsMgr.getSystemReporterInfo(storageArray);

        long endOfCollection = System.currentTimeMillis();
        Long timeTaken = endOfCollection - startOfCollection;
        // A message is logged only when the elapsed time is strictly greater than
        // ONNODE_SR_TIME_LIMIT_TO_LOG; a call that takes exactly the limit is not logged.
        if (timeTaken > PerformanceReportsConstants.ONNODE_SR_TIME_LIMIT_TO_LOG) {
            logger.debugf("Adapter: %s. Array: %s. Time taken by OnNodeSR to collect data is %s ms",
                    new Object[] { ShowSRAdapter.class.getSimpleName(), storageArray.getName(), timeTaken });
        }
        return showSrData;
    }

    @Override
    protected int getUpdateFrequencyInSeconds() {
        // Without a configured value the cache updates every 30 * 60 = 1800 seconds.
        return ServerConfig.getValueAsInteger("sr.cache.hourlyUpdateFrequency", Integer.valueOf(30 * 60)); // seconds
    }

    @Override
    protected int getLeaseLengthInSeconds() {
        // Without a configured value the lease lasts 6 * 60 * 60 = 21600 seconds, twelve times the
        // default update period.
        return ServerConfig.getValueAsInteger("sr.cache.hourlyLeasePeriod", Integer.valueOf(6 * 60 * 60)); // seconds
    }

    public TPDBaseOp getSysReporterOp() {
        return sysReporterOp;
    }

    public void setSysReporterOp(TPDBaseOp sysReporterOp) {
        this.sysReporterOp = sysReporterOp;
    }
}
