/*
 * Builds one configuration section of a system PDF report: a stacked bar chart of component counts
 * by state and, when any components are failed or degraded, a table that lists them.
 * addConfiguration runs the steps in order and calls subclass hooks for the chart labels, chart
 * data, REST query URI, table headers and table rows. The chart, the table and their data sources
 * live in fields that the base steps and the hooks share. Every component built is appended to the
 * caller's MultiPageListBuilder, so sections appear in the order addConfiguration is called on
 * them.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleCommonUtil;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.BarChartsCustomizer;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;
import java.util.LinkedList;

import javax.ws.rs.core.Response;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.chart.StackedBarChartBuilder;
import net.sf.dynamicreports.report.builder.column.TextColumnBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.datasource.DRDataSource;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseConfiguration {

    private static final Logger logger = Logger.getLogger(BaseConfiguration.class);

    protected String sessionToken;
    protected URI reqBaseURI;
    protected String locale;
    protected String systemWWN;
    protected MultiPageListBuilder multiPageList;
    protected String uri = "";
    protected JSONObject sysConf;
    protected DRDataSource dataSource;
    protected StackedBarChartBuilder chart;
    /**
     * Failed and degraded counts start at zero and are set by the subclass addChart.
     * addChartTickUnits, the table condition, getTableTitle and addTableInformation all read them
     * afterwards.
     */
    protected Long totalFailedResoruces = 0l;
    protected Long totalDegradedResoruces = 0l;
    /**
     * Holds the members of the latest failed or degraded query and is replaced on each fetch. It
     * is null when the fetch failed or the body has no members array, and createRows reads it.
     */
    protected JSONArray degradedFailedResources;
    protected JSONArray rows;
    protected JasperReportBuilder tableReport;
    protected DRDataSource tableDataSource;
    protected int noOfTickUnits = 5;
    protected Long totalResources = 0l;

    public BaseConfiguration() {

    }

    public BaseConfiguration(final URI baseURI, final String sessionToken, final String locale, final String systemWWN,
                    final MultiPageListBuilder multiPageList, final JSONObject sysConf) {

        this.sessionToken = sessionToken;
        this.systemWWN = systemWWN;
        this.multiPageList = multiPageList;
        this.locale = locale;
        this.reqBaseURI = baseURI;
        this.sysConf = sysConf;
    }

    protected String getBaseUri() {
        return this.reqBaseURI.getScheme() + "://" + this.reqBaseURI.getAuthority();
    }

    /**
     * Each series column from getSeriesList reads a field by name, so a subclass that overrides
     * one of these two methods must keep the field names of both in step.
     */
    protected DRDataSource getDataSource() {
        return new DRDataSource("id", "normal", "degraded", "failed");
    }

    protected String getLocalizedText(final String key, final String defaultText) {
        return PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.configuration." + key, defaultText);
    }

    protected LinkedList getSeriesList() {
        LinkedList<TextColumnBuilder> list = new LinkedList<TextColumnBuilder>();
        TextColumnBuilder<Long> normal = DynamicReports.col.column(
                        getLocalizedText("NORMAL", "Normal"), "normal",
                        DynamicReports.type.longType());
        TextColumnBuilder<Long> degraded = DynamicReports.col.column(
                        getLocalizedText("DEGRADED", "Degraded"), "degraded",
                        DynamicReports.type.longType());
        TextColumnBuilder<Long> failed = DynamicReports.col.column(
                        getLocalizedText("FAILED", "Failed"), "failed",
                        DynamicReports.type.longType());
        list.add(normal);
        list.add(degraded);
        list.add(failed);
        return list;
    }

    /**
     * Must run before addChart, since it creates the chart and the empty data source that addChart
     * fills. The title, axis label and series hooks are called here.
     */
    protected void initializeChartItems() throws Exception {
        this.chart =
                        ScheduleCommonUtil.getConfigurationStackedBarChart(getTitle(), getYAxisLable(), getSeriesList());
        this.dataSource = getDataSource();
        this.chart.setDataSource(this.dataSource);
        this.chart.setHeight(200);
        this.multiPageList.add(this.chart);
        this.multiPageList.add(DynamicReports.cmp.verticalGap(10));
    }



    /**
     * The three generic string fields col1 to col3 are mapped to columns by initHeaders. This must
     * run after addChart, because getTableTitle reads the counts.
     */
    protected void initializeTableItems() throws Exception {
        this.tableReport = DynamicReports.report();
        this.tableDataSource = new DRDataSource("col1", "col2", "col3");
        this.tableReport.setTemplate(DRSchedulerStyle.tableReportTemplate).setDataSource(this.tableDataSource)
                        .title(getTableTitle());
        initHeaders();
        this.multiPageList.add(
                        DynamicReports.cmp.centerHorizontal(DynamicReports.cmp.subreport(this.tableReport)));
        this.multiPageList.add(DynamicReports.cmp.verticalGap(20));
    }

    protected String getTableTitleDegradedResources() {
        return getLocalizedText("DEGRADED_RESOURCES", "Degraded Resources");
    }

    protected String getTableTitleFailedDegradedResources() {
        return getLocalizedText("FAILED_DEGRADED_RESOURCES", "Failed/Degraded Resources");
    }

    /**
     * Both counts above zero give Failed/Degraded Resources, only degraded gives Degraded
     * Resources, and otherwise Failed Resources. The text sits after a 30-unit indent and is
     * followed by a 10-unit gap.
     */
    protected ComponentBuilder<?, ?> getTableTitle() {
        String tableTitle = getLocalizedText("FAILED_RESOURCES", "Failed Resources");
        if (totalDegradedResoruces > 0 && totalFailedResoruces > 0) {
            tableTitle = getTableTitleFailedDegradedResources();
        } else if (totalDegradedResoruces > 0) {
            tableTitle = getTableTitleDegradedResources();
        }
        return DynamicReports.cmp
                        .verticalList(DynamicReports.cmp.horizontalList(DynamicReports.cmp.horizontalGap(30),
                                        DynamicReports.cmp.text(tableTitle)
                                                        .setStyle(DRSchedulerStyle.bold12TitleLeftStyle)))
                        .add(DynamicReports.cmp.verticalGap(10));
    }

    protected void addChartTickUnits() {
        // totalResources is a Long and noOfTickUnits an int, so the division is integer division
        // before ceil; 100 resources give 20 and 47 give 9.
        int tickUnit = (int) Math.ceil(this.totalResources / this.noOfTickUnits);
        // Shifts the value by the last digit: 20 becomes 20 + 5 - 0 = 25, and 9 becomes 9 + 5 - 9
        // = 5.
        tickUnit = tickUnit + this.noOfTickUnits - (tickUnit % 10);
        // Small totals replace the computed value: 10 or fewer resources use a tick of 2, 20 or
        // fewer use 5, and otherwise a non-positive result falls back to 10.
        if (this.totalResources <= 10) {
            tickUnit = 2;
        } else if (this.totalResources <= 20) {
            tickUnit = 5;
        } else if (tickUnit <= 0) {
            tickUnit = 10;
        }
        this.chart.addCustomizer(new BarChartsCustomizer("stacking", 0.1, tickUnit));
    }

    /**
     * addChart must come before the tick and table steps because it sets the counts they read. The
     * table is only built when something is failed or degraded.
     */
    public void addConfiguration() throws Exception {
        initializeChartItems();
        addChart();
        addChartTickUnits();
        if (this.totalDegradedResoruces > 0 || this.totalFailedResoruces > 0) {
            initializeTableItems();
            addTableInformation();
        }
    }

    /**
     * Joins entries with newlines. An object entry contributes its description, which org.json's
     * optString gives as an empty string when absent, a non-object entry contributes its string
     * value, and a null array gives an empty string.
     */
    protected String getDescription(final JSONArray arr) {
        StringBuilder str = new StringBuilder();
        String separator = "\n";
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (i > 0) {
                    str.append(separator);
                }
                if (obj != null && obj.optString("description") != null) {
                    str.append(obj.optString("description"));
                } else {
                    str.append(arr.optString(i));
                }
            }
        }
        return str.toString();
    }


    protected void fetchResources(final boolean isFailed) {
        String componentURI = isFailed ? getFailedResourceURI() : getDegradedResourceURI();
        final JSONObject data = fetchResources(componentURI);
        if (data != null) {
            this.degradedFailedResources = data.optJSONArray("members");
        } else {
            this.degradedFailedResources = null;
        }
    }

    /**
     * Returns the parsed body, or null on any failure. A non-OK status becomes a BaseException
     * that the catch below logs with the URI, so callers get null rather than an exception.
     */
    protected JSONObject fetchResources(final String uri) {
        JSONObject data = null;
        try {
            Response response = InbandRestRequestUtil.get(uri, this.sessionToken, null, this.locale);
            if (!(response.getStatusInfo().equals(Response.Status.OK))) {
                String defaultText = String.format("Fetch configuration data failed with status %s",
                                response.getStatusInfo().toString());
                throw new BaseException(
                                PerformanceReportsUtil
                                                .getLocalizedString(
                                                                "PerformanceReports.OperationTaskMessage.RETRIEVE_EXPORT_REPORT_DATA_EXCEPTION",
                                                                defaultText, response.getStatusInfo().toString()));
            }
            data = ScheduleCommonUtil.getJSONObjectFromResponse(response);
        } catch (Exception e) {
            logger.errorf("Error fetching failed/degraded resources information for the system : " + this.systemWWN
                            + " URI: " + uri, e);
        }
        return data;
    }

    /**
     * Failed rows go in before degraded rows, both into the same table data source; each fetch
     * replaces degradedFailedResources before createRows reads it.
     */
    public void addTableInformation() throws Exception {
        if (this.totalFailedResoruces > 0) {
            fetchResources(true);
            createRows();
        }
        if (this.totalDegradedResoruces > 0) {
            fetchResources(false);
            createRows();
        }
    }

    protected String getFailedResourceURI() {
        return getResourceURI("STATE_FAILED");
    }

    protected String getDegradedResourceURI() {
        return getResourceURI("STATE_DEGRADED");
    }

    /**
     * The subclass addChart must fill dataSource and set totalResources and both counts,
     * initHeaders must define columns for col1 to col3, and createRows must turn
     * degradedFailedResources into tableDataSource rows.
     */
    public abstract String getTitle();

    public abstract String getYAxisLable();

    public abstract String getResourceURI(String state);

    public abstract void initHeaders();

    public abstract void createRows() throws Exception;

    public abstract void addChart() throws Exception;
}
