/*
 * Builds and runs a system reporter histogram query over the ports of one storage array. The
 * adapter holds its own port group-by columns, bucket bounds as strings, an access-count mode and
 * optional port-type and port filters. generateSysReportOp applies the shared report settings with
 * the port group-bys, sets percentage calculation for percentage modes and adds only the filters
 * that are non-null. It also maps the bucket bounds to time and size column indexes and copies the
 * op's resolution back into the adapter when it has none. fetch casts the held op back to
 * TPDGetSRHistPortOp, times getSRHistogram and logs the duration.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistPortOp;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;

import java.util.List;

/**
 * Class to fetch Port histogram data from SR.
 * 
 */
public class PortHistogramSRAdapter extends BaseSRAdapter {

    /**
     * Group-by columns passed to setSysReporterOpParams in place of the base class's
     * getGroupbyColumns.
     */
    private List<TPDSysReporterGroupbyColumn> portGroupBys;
    /**
     * Bucket names turned into column indexes by HistogramBucketToIndex; for both service time and
     * I/O size, the low value gives the first column and the high value the last.
     */
    private String lowServiceBucket;
    private String highServiceBucket;
    private String lowSizeBucket;
    private String highSizeBucket;
    /**
     * Only PERCENTAGE and PERCENTAGE_AREA set percentage calculation on the op.
     */
    private AccessCount accessCount;
    private String orderByBucket;

    private List<ReportMetricInterface> metrics;

    /**
     * Read and written through getSelectedPortTypes and setSelectedPortTypes.
     */
    private List<TPDSysReporterPortType> tpdPortTypes;

    /**
     * Read and written through getSelectedPorts and setSelectedPorts.
     */
    private List<TPDPort> tpdPorts; // to support system port ids input for SR
                                    // stats fetch

    public AccessCount getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(AccessCount accessCount) {
        this.accessCount = accessCount;
    }

    public List<TPDSysReporterGroupbyColumn> getPortGroupBys() {
        return portGroupBys;
    }

    public void setPortGroupBys(List<TPDSysReporterGroupbyColumn> portGroupBys) {
        this.portGroupBys = portGroupBys;
    }

    public String getLowServiceBucket() {
        return lowServiceBucket;
    }

    public void setLowServiceBucket(String lowServiceBucket) {
        this.lowServiceBucket = lowServiceBucket;
    }

    public String getHighServiceBucket() {
        return highServiceBucket;
    }

    public void setHighServiceBucket(String highServiceBucket) {
        this.highServiceBucket = highServiceBucket;
    }

    public String getLowSizeBucket() {
        return lowSizeBucket;
    }

    public void setLowSizeBucket(String lowSizeBucket) {
        this.lowSizeBucket = lowSizeBucket;
    }

    public String getHighSizeBucket() {
        return highSizeBucket;
    }

    public void setHighSizeBucket(String highSizeBucket) {
        this.highSizeBucket = highSizeBucket;
    }

    public String getOrderByBucket() {
        return orderByBucket;
    }

    public void setOrderByBucket(String orderByBucket) {
        this.orderByBucket = orderByBucket;
    }

    public List<ReportMetricInterface> getMetrics() {
        return metrics;
    }

    public void setMetrics(List<ReportMetricInterface> metrics) {
        this.metrics = metrics;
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

    public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr, TPDStorageArray storageArray)
            throws TPDException {
        List<TPDBaseObject> portHistograms = null;

        // The cast throws ClassCastException unless the base class holds a TPDGetSRHistPortOp,
        // such as the one generateSysReportOp builds.
        TPDGetSRHistPortOp portHistOps = (TPDGetSRHistPortOp) getSysReporterOp();
        // The timestamps wrap only the getSRHistogram call, so building the op is not counted in
        // the logged time.
        long startOfCollection = System.currentTimeMillis();
        TPDSysReporterResult result = statsMgr.getSRHistogram(storageArray, portHistOps);
        long endOfCollection = System.currentTimeMillis();
        PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection,
                PortHistogramSRAdapter.class, portHistOps, storageArray);

        return result;
    }

    /**
     * Creates a new op on each call. timeRangeInMsSecs must hold at least two elements, whose
     * values at index 0 and 1 go to setSysReporterOpParams in that order.
     */
    @Override
    public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
            List<Long> timeRangeInMsSecs) {
        /*
         * Create a SR query op for port Histogram data fetch.
         * 
         */
        TPDGetSRHistPortOp portHistOp = new TPDGetSRHistPortOp();

        /*
         * Set array UID.
         */
        portHistOp.setArrayUID(tpdStorageArray.getArrayUID());

        /*
         * Set common parameters for all query types.
         */
        PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray, portHistOp, getReportType(),
                getPortGroupBys(), getResolution(), timeRangeInMsSecs.get(0),
                timeRangeInMsSecs.get(1), isCompareWithEnabled());

        /*
         * Set to return percentage values if accessCount is percentage.
         */
        if (AccessCount.PERCENTAGE.equals(accessCount)
                || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
            // A null or any other accessCount leaves the percent flag as the op holds it.
            portHistOp.setPercentCalc(true);
        }
        /*
         * Set the port types query parameter if selected from the report
         * filters.
         */
        if (getSelectedPortTypes() != null) {
            // A null port-type list skips this setter, so the op keeps whatever port-type filter
            // it starts with.
            portHistOp.setPortTypesFilter(getSelectedPortTypes());
        }

        /*
         * Set the port list parameter if selected from the report filters.
         */
        if (getSelectedPorts() != null) {
            // Likewise, a null port list leaves the op's port filter untouched.
            portHistOp.setPortFilters(getSelectedPorts());
        }

        /*
         * Set the query parameters for time columns.
         */
        TPDSRHistogramOp.ShowColumnOptions timeCols = portHistOp.new ShowColumnOptions();
        // Both ShowColumnOptions are inner-class instances created through this op. They are
        // attached to it only through setTimeCols and setSizeCols below, after both ranges are
        // filled.
        timeCols.setFirstCol(HistogramBucketToIndex.getServiceTimeToIndex(getLowServiceBucket()));
        timeCols.setLastCol(HistogramBucketToIndex.getServiceTimeToIndex(getHighServiceBucket()));
        /*
         * Set the query parameters for size columns.
         */
        TPDSRHistogramOp.ShowColumnOptions sizeCols = portHistOp.new ShowColumnOptions();
        sizeCols.setFirstCol(HistogramBucketToIndex.getIOSizeToIndex(getLowSizeBucket()));
        sizeCols.setLastCol(HistogramBucketToIndex.getIOSizeToIndex(getHighSizeBucket()));
        portHistOp.setTimeCols(timeCols);
        portHistOp.setSizeCols(sizeCols);

        /* Setting the resolution if not set, to internal resolution value. */
        if (getResolution() == null) {
            // Follows setSysReporterOpParams, which was given the null resolution, so the adapter
            // adopts the resolution the op holds afterwards.
            setResolution(portHistOp.getResolution());
        }
        return portHistOp;

    }

}
