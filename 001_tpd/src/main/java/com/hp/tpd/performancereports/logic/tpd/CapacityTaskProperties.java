/*
 * Extends the base report parameters with how capacity figures are presented, namely a capacity
 * unit and a count of decimal places. It always goes through the base constructor that takes
 * top/bottom limits but no perf data type, so perfDataType and perfDataTypeOptions stay null for
 * every capacity task.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.net.URI;
import java.util.List;

public abstract class CapacityTaskProperties extends BaseTaskProperties {

    protected CapacityUnit capacityUnit;
    /**
     * Stored exactly as passed; nothing here checks the range, so a negative or very large count
     * reaches whatever formats the values.
     */
    protected int numDecimalPlaces;

    protected CapacityTaskProperties(URI baseUri, String sessionToken, String systemWWN, String beginTime,
            String endTime, List<ReportMetricInterface> metricTypes, ReportType reportType,
            TimeRange period, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, String orderBy, Integer topn, Integer bottomn,
            boolean isCompareWithEnabled, CompareByData compareByData,
            CapacityUnit capacityUnit, int numDecimalPlaces, ClientSessionData sessionData) {
        // Forwards every shared argument unchanged; only the unit and decimal count are handled in
        // this class.
        super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period,
                resolution, groupbyColumns, orderBy, topn, bottomn, isCompareWithEnabled, compareByData,
                sessionData);
        this.capacityUnit = capacityUnit;
        this.numDecimalPlaces = numDecimalPlaces;
    }

}
