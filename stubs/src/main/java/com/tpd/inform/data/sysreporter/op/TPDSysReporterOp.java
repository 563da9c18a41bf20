// Stand-in for the array client library: a System Reporter statistics or space query
package com.tpd.inform.data.sysreporter.op;

import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;

/**
 * A statistics or space query: the sample resolution, the columns to group rows by, and either a
 * series over the op's times (a "+" before the end time asks for forecast data) or, for an at-time
 * report, one row per group at the end time. Compare-by parameters [direction, N, metric] ask for
 * the top or bottom N objects by the metric. Summary data asks for the given summaries instead of
 * per-object rows.
 */
public class TPDSysReporterOp extends TPDSysReporterBaseOp {
    private static final long serialVersionUID = 1L;

    private TPDSysReporterResolution resolution;
    private List<TPDSysReporterGroupbyColumn> groupbyColumns;
    private List<String> compareByParams;
    private boolean atTimeReport;
    private boolean forecastData;
    private boolean summaryData;
    private List<String> perfDataTypeOptions;

    public TPDSysReporterResolution getResolution() {
        return resolution;
    }

    public void setResolution(TPDSysReporterResolution resolution) {
        this.resolution = resolution;
    }

    public List<TPDSysReporterGroupbyColumn> getGroupbyColumns() {
        return groupbyColumns;
    }

    public void setGroupbyColumns(List<TPDSysReporterGroupbyColumn> groupbyColumns) {
        this.groupbyColumns = groupbyColumns;
    }

    public List<String> getCompareByParams() {
        return compareByParams;
    }

    public void setCompareByParams(List<String> compareByParams) {
        this.compareByParams = compareByParams;
    }

    public boolean isAtTimeReport() {
        return atTimeReport;
    }

    public void setAtTimeReport(boolean atTimeReport) {
        this.atTimeReport = atTimeReport;
    }

    public boolean isForecastData() {
        return forecastData;
    }

    public void setForecastData(boolean forecastData) {
        this.forecastData = forecastData;
    }

    public boolean isSummaryData() {
        return summaryData;
    }

    public void setSummaryData(boolean summaryData) {
        this.summaryData = summaryData;
    }

    public List<String> getPerfDataTypeOptions() {
        return perfDataTypeOptions;
    }

    public void setPerfDataTypeOptions(List<String> perfDataTypeOptions) {
        this.perfDataTypeOptions = perfDataTypeOptions;
    }

    @Override
    protected List<Object> values() {
        List<Object> values = super.values();
        values.addAll(TPDCollectionUtil.valueList(resolution, groupbyColumns, compareByParams, atTimeReport,
                forecastData, summaryData, perfDataTypeOptions));
        return values;
    }
}
