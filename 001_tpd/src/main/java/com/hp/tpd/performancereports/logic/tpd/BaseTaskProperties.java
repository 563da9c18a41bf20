/*
 * Holds the shared inputs of a report task. These cover where and as whom to query (base URI,
 * session token, session data), which system and time window, which metrics, the resolution,
 * grouping, ordering and top/bottom limits, and optional compare-by settings. The class has no
 * behaviour of its own: subclasses pass their arguments up through one of three constructors and
 * then read the protected fields directly. The constructors differ only in how many optional
 * fields they fill, and any field a constructor leaves out keeps Java's default, which is null for
 * references and boxed integers.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.net.URI;
import java.util.List;

public abstract class BaseTaskProperties {

    /**
     * Every value, including the lists, is stored by reference as given with no copying or
     * validation, so changes the caller makes later to a passed list show through here.
     */
    protected URI baseUri;
    protected String sessionToken;
    protected String systemWWN;
    /**
     * The window is kept both as raw begin/end strings and as a TimeRange in period; the
     * constructors set both independently and never check that they agree.
     */
    protected String beginTime ;
    protected String endTime;

    protected List<ReportMetricInterface> metricTypes;
    protected ReportType reportType;

    protected TimeRange period;
    protected TPDSysReporterResolution resolution;

    protected List<TPDSysReporterGroupbyColumn> groupbyColumns;
    protected String orderBy;

    /**
     * Boxed rather than int so they can stay null, which is what the third constructor leaves them
     * as.
     */
    protected Integer topn;
    protected Integer bottomn;

    protected CompareByData compareByData;
    /**
     * Every constructor sets this flag explicitly, so it is never left at the implicit false by
     * omission.
     */
    protected boolean isCompareWithEnabled;

    protected ClientSessionData sessionData;

    /**
     * Only the first constructor assigns perfDataType and perfDataTypeOptions; objects built
     * through either other constructor have both null.
     */
    protected String perfDataType;
    protected List<String> perfDataTypeOptions;

    protected BaseTaskProperties(URI baseUri, String sessionToken,
            String systemWWN, String beginTime, String endTime,
            List<ReportMetricInterface> metricTypes, ReportType reportType,
            TimeRange period, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, String orderBy,
            Integer topn, Integer bottomn, boolean isCompareWithEnabled,
            CompareByData compareByData, String perfDataType,
            List<String> perfDataTypeOptions, ClientSessionData sessionData) {
        super();
        this.baseUri = baseUri;
        this.sessionToken = sessionToken;
        this.systemWWN = systemWWN;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.metricTypes = metricTypes;
        this.reportType = reportType;
        this.period = period;
        this.resolution = resolution;
        this.groupbyColumns = groupbyColumns;
        this.orderBy = orderBy;
        this.topn = topn;
        this.bottomn = bottomn;
        this.compareByData = compareByData;
        this.isCompareWithEnabled = isCompareWithEnabled;
        this.sessionData = sessionData;
        this.perfDataType = perfDataType;
        this.perfDataTypeOptions = perfDataTypeOptions;
    }

    /**
     * Same as the full constructor except that the perf data type fields are not taken, so they
     * stay null.
     */
    protected BaseTaskProperties(URI baseUri, String sessionToken,
            String systemWWN, String beginTime, String endTime,
            List<ReportMetricInterface> metricTypes, ReportType reportType,
            TimeRange period, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, String orderBy,
            Integer topn, Integer bottomn, boolean isCompareWithEnabled,
            CompareByData compareByData, ClientSessionData sessionData) {
        super();
        this.baseUri = baseUri;
        this.sessionToken = sessionToken;
        this.systemWWN = systemWWN;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.metricTypes = metricTypes;
        this.reportType = reportType;
        this.period = period;
        this.resolution = resolution;
        this.groupbyColumns = groupbyColumns;
        this.orderBy = orderBy;
        this.topn = topn;
        this.bottomn = bottomn;
        this.compareByData = compareByData;
        this.isCompareWithEnabled = isCompareWithEnabled;
        this.sessionData = sessionData;
    }

    /**
     * Also omits topn and bottomn, so with this constructor both limits and both perf data type
     * fields are null.
     */
    protected BaseTaskProperties(URI baseUri, String sessionToken,
            String systemWWN, String beginTime, String endTime,
            List<ReportMetricInterface> metricTypes, ReportType reportType,
            TimeRange period, TPDSysReporterResolution resolution,
            List<TPDSysReporterGroupbyColumn> groupbyColumns, String orderBy,
            boolean isCompareWithEnabled, CompareByData compareByData,
            ClientSessionData sessionData) {
        super();
        this.baseUri = baseUri;
        this.sessionToken = sessionToken;
        this.systemWWN = systemWWN;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.metricTypes = metricTypes;
        this.reportType = reportType;
        this.period = period;
        this.resolution = resolution;
        this.groupbyColumns = groupbyColumns;
        this.orderBy = orderBy;
        this.compareByData = compareByData;
        this.isCompareWithEnabled = isCompareWithEnabled;
        this.sessionData = sessionData;
    }

}
