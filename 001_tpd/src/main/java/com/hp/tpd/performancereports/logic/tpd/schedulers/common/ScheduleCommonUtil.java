/*
 * Builds the DynamicReports chart builders, colour palettes, headers and localized legend maps
 * that scheduled performance and capacity reports use, and sets up JasperReports swap-file
 * virtualization under the server's temporary directory. Chart factories read titles and axis
 * labels from chart JSON and apply shared styling from DRSchedulerStyle and SchedulerConstants.
 * Three factories also add series and a data source themselves; the rest return a styled builder
 * that the caller fills. Charts placed in the table of contents take their heading number from
 * DRSchedulerSummary's shared counter. Two helpers turn a JAX-RS Response body into a String or a
 * JSONObject and log failures.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.common;

import static net.sf.dynamicreports.report.builder.DynamicReports.*;

import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.performancereports.logic.constants.SchedulerConstants;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerSummary;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.chartcustomizers.BarChartsCustomizer;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.util.TPDDirUtil;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.chart.AbstractCategoryChartSerieBuilder;
import net.sf.dynamicreports.report.builder.chart.AxisFormatBuilder;
import net.sf.dynamicreports.report.builder.chart.BarChartBuilder;
import net.sf.dynamicreports.report.builder.chart.CategoryChartSerieBuilder;
import net.sf.dynamicreports.report.builder.chart.Pie3DChartBuilder;
import net.sf.dynamicreports.report.builder.chart.StackedBarChartBuilder;
import net.sf.dynamicreports.report.builder.chart.TimeSeriesChartBuilder;
import net.sf.dynamicreports.report.builder.chart.XyAreaChartBuilder;
import net.sf.dynamicreports.report.builder.chart.XyLineChartBuilder;
import net.sf.dynamicreports.report.builder.column.TextColumnBuilder;
import net.sf.dynamicreports.report.constant.Orientation;
import net.sf.dynamicreports.report.constant.TimePeriod;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleCommonUtil {

    /**
     * Shared logger, used by the response helpers at the end of the class to record extraction
     * failures.
     */
    private static final Logger logger = Logger.getLogger(ScheduleCommonUtil.class);

    /**
     * Prefix for localization keys that ends in a dot, so suffixes such as
     * "Capacity.Chart.Pie.legend." can be appended directly.
     */
    public static String defaultLocalPath = "PerformanceReports.ReportSummary.SystemReportPDFContents.";

    /**
     * Sixteen hex colour strings, decoded into java.awt.Color objects by getDefaultUIColors, which
     * most chart factories here pass to seriesColors.
     */
    private static final String[] seriesColorCodes = { "#CDC3DB", "#292D5D", "#8595A1", "#F9CDAD", "#597D6A",
            "#D5CE47", "#D04648", "#90A7C4", "#B2E29A", "#DC9656", "#643D8B", "#C8C8A9", "#6DAA2C", "#FFE48F",
            "#854C30", "#F8B3C6" };

    /**
     * Creates a swap file in getSSMCTempDirPath with a block size of 2048 and a minimum grow count
     * of 100 blocks. The caller pairs it with getSwapVirtualizer and later releases it with
     * deleteSwapFile.
     */
    public static JRSwapFile getSwapFile() {
        JRSwapFile swapFile = new JRSwapFile(ScheduleCommonUtil.getSSMCTempDirPath(), 2048, 100);
        return swapFile;
    }

    /**
     * Keeps at most 1024 report pages in memory and swaps the rest to the given file. The true
     * flag makes this virtualizer the owner of the swap file.
     */
    public static JRSwapFileVirtualizer getSwapVirtualizer(JRSwapFile swapFile) {
        JRSwapFileVirtualizer fileVirtualizer = new JRSwapFileVirtualizer(1024, swapFile, true);
        return fileVirtualizer;
    }

    /**
     * Releases the swap file from getSwapFile. Call it only after filling and exporting with the
     * virtualizer are finished.
     */
    public static void deleteSwapFile(JRSwapFile swapFile) {
        swapFile.dispose();
    }

    /**
     * Falls back to the working directory "." when the jetty.base system property is unset. With
     * jetty.base "/srv/app" and a "/" separator, the result is "/srv/app/data/tmp/", which always
     * ends in a separator.
     */
    public static String getSSMCTempDirPath() {
        StringBuilder sb = new StringBuilder().append(System.getProperty("jetty.base", ".")).append(TPDDirUtil.FILE_SEPARATOR)
                .append("data").append(TPDDirUtil.FILE_SEPARATOR).append("tmp").append(TPDDirUtil.FILE_SEPARATOR);
        String tmpDirPath = sb.toString();
        return tmpDirPath;
    }

    /**
     * Parses the scheduler's summary data as JSON, so malformed summary text throws JSONException.
     * A missing "name" gives an empty string, so array "A1", serial "123" and name "Perf" give
     * "A1(123) - Perf", while a missing name gives "A1(123) - ".
     */
    public static String createReportHeader(SchedulerDetails schedulerDetails) throws JSONException, BaseException {

        JSONObject summaryData = new JSONObject(schedulerDetails.getSummaryData());
        String arraySerialNo = schedulerDetails.getArraySN();
        String arrayName = schedulerDetails.getArrayName();
        String header = arrayName + "(" + arraySerialNo + ") - " + summaryData.optString("name");
        return header;
    }

    public static String createWelcomeSubHeader(String name, String value) {
        String reportWelcomeSubHeader = name + " : " + value;
        return reportWelcomeSubHeader;
    }

    /**
     * Extends createReportHeader with the end time. The time is rendered in the array's own time
     * zone, not the server's.
     */
    public static String getAtTimeCSVHeader(SchedulerDetails schedulerDetails) throws JSONException, BaseException {
        String header = createReportHeader(schedulerDetails);
        // Without an end time, the plain header is returned unchanged.
        if (schedulerDetails.getEndTime() != null) {

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(schedulerDetails.getEndTime());
            LocalizedCalendar localizedCalendar = new LocalizedCalendar(calendar);
            localizedCalendar.setArrayTimeZone(schedulerDetails.getTimeZone());
            header = header + " : " + localizedCalendar.getLocalizedDatetime();
        }
        return header;
    }

    /**
     * Builds a complete bar chart with its series and data source. Each series comes from an entry
     * of seriesJSON "seriesData", and the rows come from the scheduler's performance data. A
     * missing "yAxisLabel" or "seriesData" throws JSONException.
     */
    public static BarChartBuilder getBarChart(SchedulerDetails schedulerDetails, JSONObject chartData, JSONObject reportdata,
            JSONObject seriesJSON) throws JSONException, BaseException {

        String yAxisLabel = seriesJSON.getString("yAxisLabel");

        JSONArray metadata = seriesJSON.optJSONArray("seriesData");
        // Any series whose mapData key has a non-empty value in this object is left off the chart.
        JSONObject hiddenSeries = schedulerDetails.getGenericMetadata().optJSONObject("hiddenSeriesToolTips");

        JSONArray chartSeriesList = chartData.getJSONArray("chartSeriesLabels");

        AbstractCategoryChartSerieBuilder seriesColumn = null;
        List<String> seriesKeys = new ArrayList<String>();

        JSONArray seriesData = seriesJSON.getJSONArray("seriesData");
        // Health reports are kept out of the table of contents. The title gets the series JSON's
        // y-axis label in parentheses.
        BarChartBuilder chart = getBarChart(chartData, yAxisLabel, !schedulerDetails.isHealthReport());

        // Overwrites the caller's chartData "yAxisLabel" with the first chart-series label. This
        // runs after the chart is built, so it does not change this chart's title.
        chartData.put("yAxisLabel", chartSeriesList.optJSONObject(0).getString("yAxisLabel"));

        // "id" is the category key of each bar
        seriesKeys.add("id");

        // For each visible series, the mapData key is added both as a chart field and to
        // seriesKeys. The chart fields and the data source columns therefore stay in the same
        // order, after "id".
        for (int j = 0; j < seriesData.length(); j++) {

            JSONObject chartSeries = seriesData.getJSONObject(j);
            String mapData = chartSeries.getString("mapData");

            if ((hiddenSeries != null) && !hiddenSeries.optString(mapData).isEmpty()) {
                continue;
            }
            seriesKeys.add(mapData);
            String seriesName = chartSeries.optString("legend");

            // Legends of 80 or more characters are wrapped by getStringChunklets, so long labels
            // break across lines instead of stretching the legend.
            if (seriesName.length() >= 80) {
                seriesName = getStringChunklets(seriesName);
            }

            seriesColumn = cht.serie(field(mapData, type.doubleType())).setLabel(seriesName);
            chart.addSerie(seriesColumn);
        }

        JRDataSource dataSource = JRDataSources.getRealTimeColumnChartData(seriesKeys, schedulerDetails.getPerformanceData());
        chart.setDataSource(dataSource);

        return chart;
    }

    /**
     * Builds a complete time-series line chart from seriesObject "seriesData", with one
     * double-valued series per entry and timestamps taken from the "timestamp" column. Unlike the
     * bar-chart variant, every series is shown, because there is no hidden-series check. The chart
     * always takes a table-of-contents heading.
     */
    public static TimeSeriesChartBuilder getMultiAxisTimeSeriesLineChart(JSONObject reportdata, JSONObject seriesObject,
            String chartTitle, String xAxisLabel, String selectedSamplling) throws JSONException, BaseException {

        String yAxisLabel = seriesObject.getString("yAxisLabel");

        JSONObject chartObject = seriesObject;
        CategoryChartSerieBuilder seriesColumn = null;
        JSONArray seriesMetaData = chartObject.optJSONArray("seriesData");
        List<String> seriesKeys = new ArrayList<String>();

        seriesKeys.add("timestamp");
        // The casts are needed because the shared chart setters return the base builder type, and
        // only a TimeSeriesChartBuilder has the time axis and time period setters.
        TimeSeriesChartBuilder timeSeriesChart = ((TimeSeriesChartBuilder) ((TimeSeriesChartBuilder) cht
                .timeSeriesChart()
                .setTitle(chartTitle)
                .setTableOfContentsHeading(DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT))
                .setShowShapes(false)
                .seriesColors(getDefaultUIColors()))
                .setTimeAxisFormat(getTimeSeriesChartXAxisFormat(xAxisLabel))
                .setValueAxisFormat(
                        cht.axisFormat().setLabel(yAxisLabel))
                .setTimePeriod(col.column("Time", "timestamp", Date.class))
                .setTimePeriodType(getTimePeriodType(selectedSamplling));

        // seriesKeys starts with "timestamp", and each mapData key is appended in series order,
        // matching the order in which series are added to the chart.
        for (int j = 0; j < seriesMetaData.length(); j++) {

            JSONObject chartSeries = seriesMetaData.optJSONObject(j);
            String seriesName = chartSeries.optString("legend");
            String mapData = chartSeries.getString("mapData");

            seriesKeys.add(mapData);

            if (seriesName.length() >= 80) {
                seriesName = getStringChunklets(seriesName);
            }

            seriesColumn = (CategoryChartSerieBuilder) (cht.serie(field(mapData, type.doubleType())).setLabel(seriesName));
            timeSeriesChart.addSerie(seriesColumn);
        }

        // The data source is built from reportdata using the same key list, so every series field
        // name must appear in seriesKeys.
        JRDataSource dataSource = JRDataSources.getDataSampleForRealTime(seriesKeys, reportdata);
        timeSeriesChart.setDataSource(dataSource);

        return timeSeriesChart;
    }

    /**
     * Returns a styled time-series chart with no series or data source, which the caller adds.
     * "chartTitle", "xAxisLabel" and "yAxisLabel" are required and throw JSONException when
     * absent.
     */
    public static TimeSeriesChartBuilder getTimeSeriesLineChart(JSONObject chartData, String selectedSamplling, boolean includeInTOC)
            throws JSONException, BaseException {

        String chartTitle = chartData.getString("chartTitle");
        String xAxisLabel = chartData.getString("xAxisLabel");
        String yAxisLabel = chartData.getString("yAxisLabel");

        TimeSeriesChartBuilder timeSeriesChart = ((TimeSeriesChartBuilder) (cht.timeSeriesChart().setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold).setFixedHeight(SchedulerConstants.CHART_HEIGHT)).setShowShapes(false)
                .seriesColors(getDefaultUIColors()))
                .setTimeAxisFormat(getTimeSeriesChartXAxisFormat(xAxisLabel))
                .setValueAxisFormat(
                        cht.axisFormat().setLabel(yAxisLabel))
                .setTimePeriod(col.column("Time", "timestamp", Date.class))
                .setTimePeriodType(getTimePeriodType(selectedSamplling));
        // The shared heading counter is consulted only for charts placed in the table of contents,
        // so charts left out use no heading number.
        if (includeInTOC) {
            timeSeriesChart.setTableOfContentsHeading(DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle);
        }
        return timeSeriesChart;

    }

    /**
     * Returns a styled XY line chart without series or data. The chart always goes into the table
     * of contents, and the three label keys are required.
     */
    public static XyLineChartBuilder getXYLineChart(JSONObject chartData, String selectedSamplling) throws JSONException,
            BaseException {
        String chartTitle = chartData.getString("chartTitle");
        String xAxisLabel = chartData.getString("xAxisLabel");
        String yAxisLabel = chartData.getString("yAxisLabel");

        XyLineChartBuilder xyLineChart = (XyLineChartBuilder) ((XyLineChartBuilder) cht
                .xyLineChart()
                .setTitle(chartTitle)
                .setTableOfContentsHeading(DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setShowShapes(false)
                .seriesColors(getDefaultUIColors()))
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT)
                .setXAxisFormat(cht.axisFormat().setLabel(xAxisLabel))
                .setYAxisFormat(cht.axisFormat().setLabel(yAxisLabel));

        return xyLineChart;

    }

    /**
     * Label keys are optional here and default to empty strings. With title "IOPS" and label
     * "ops/s", the title becomes "IOPS (ops/s)", and that extended title is also used in the
     * table-of-contents heading.
     */
    public static BarChartBuilder getBarChart(JSONObject chartData, String yAxisLabel, boolean includeInTOC) throws JSONException {

        String chartTitle = chartData.optString("chartTitle");
        String xAxisLabel = chartData.optString("xAxisLabel");

        // A null label leaves the title as it is. An empty label still adds " ()".
        if (yAxisLabel != null) {
            chartTitle = chartTitle + " (" + yAxisLabel + ")";
        }
        // Categories come from the string "id" column, so a data source for this chart must supply
        // an "id" field.
        BarChartBuilder barchart = cht
                .barChart()
                .setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT)
                .seriesColors(getDefaultUIColors())
                .addCustomizer(new BarChartsCustomizer("null"))
                .setCategory(col.column("ID", "id", type.stringType()))
                .setCategoryAxisFormat(getBarChartXAxisFormat(xAxisLabel))
                .setValueAxisFormat(cht.axisFormat().setLabel(yAxisLabel));
        if (includeInTOC) {
            barchart.setTableOfContentsHeading(DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle);
        }
        return barchart;
    }

    /**
     * Horizontal stacked bar chart, with the label set on the category axis, which runs vertically
     * in this orientation. No value-axis label or table-of-contents heading is set.
     */
    public static StackedBarChartBuilder getStackedBarChartHorizontal(String chartTitle, String yAxisLabel) throws JSONException {

        StackedBarChartBuilder stackedBarchart = cht
                .stackedBarChart()
                .setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT)
                .seriesColors(getDefaultUIColors())
                .setOrientation(Orientation.HORIZONTAL)
                .setCategory(col.column("ID", "id", type.stringType()))
                .setCategoryAxisFormat(cht.axisFormat().setLabel(yAxisLabel));

        return stackedBarchart;
    }

    /**
     * The "stacking" value, or an empty string when absent, is passed unchanged to
     * BarChartsCustomizer. Categories come from the "id" column.
     */
    public static StackedBarChartBuilder getStackedBarChart(JSONObject chartData, boolean includeInTOC) throws JSONException {

        String chartTitle = chartData.optString("chartTitle");
        String xAxisLabel = chartData.optString("xAxisLabel");
        String yAxisLabel = chartData.optString("yAxisLabel");
        StackedBarChartBuilder stackedBarchart = cht
                .stackedBarChart()
                .setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT)
                .seriesColors(getDefaultUIColors())
                .addCustomizer(new BarChartsCustomizer(chartData.optString("stacking")))
                .setCategory(col.column("ID", "id", type.stringType()))
                .setCategoryAxisFormat(getBarChartXAxisFormat(xAxisLabel))
                .setValueAxisFormat(cht.axisFormat().setLabel(yAxisLabel));

        if (includeInTOC) {
            stackedBarchart.setTableOfContentsHeading(DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle);
        }
        return stackedBarchart;
    }

    /**
     * Returns a styled XY area chart without series or data. The title and both axis labels are
     * required keys.
     */
    public static XyAreaChartBuilder getXYStackedAreaChart(JSONObject chartData, boolean includeInTOC) throws JSONException {

        String chartTitle = chartData.getString("chartTitle");
        String xAxisLabel = chartData.getString("xAxisLabel");
        String yAxisLabel = chartData.getString("yAxisLabel");

        XyAreaChartBuilder xyAreaChart = cht
                .xyAreaChart()
                .setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT)
                .seriesColors(getDefaultUIColors())
                .setXAxisFormat(
                        cht.axisFormat().setLabel(xAxisLabel))
                .setYAxisFormat(
                        cht.axisFormat().setLabel(yAxisLabel));

        if (includeInTOC) {
            xyAreaChart.setTableOfContentsHeading(DRSchedulerSummary.getIncrementedHeadingCount() + ". " + chartTitle);

        }
        return xyAreaChart;
    }

    /**
     * Prefixes the title with the legend only when the chart has more than one series. For
     * example, legend "Read", title "Latency" and count 2 give "Read Latency", while a count of 1
     * leaves "Latency". No series colours or table-of-contents heading are set.
     */
    public static BarChartBuilder getSummaryChart(JSONObject chartData, String legend, int chartSeriesCount) throws JSONException {

        String chartTitle = chartData.optString("chartTitle");
        String xAxisLabel = chartData.optString("xAxisLabel");
        String yAxisLabel = chartData.optString("yAxisLabel");
        if (chartSeriesCount > 1) {
            chartTitle = legend + " " + chartTitle;
        }
        BarChartBuilder stackedBarchart = cht
                .barChart()
                .setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setFixedHeight(SchedulerConstants.CHART_HEIGHT)
                .setCategoryAxisFormat(getBarChartXAxisFormat(xAxisLabel))
                .setValueAxisFormat(cht.axisFormat().setLabel(yAxisLabel));

        return stackedBarchart;

    }

    /**
     * Title "Capacity" with units "GiB" becomes "Capacity (GiB)". Values are printed on the
     * slices.
     */
    public static Pie3DChartBuilder getCapacityPieChart(String title, String capacityUnits) {
        Pie3DChartBuilder pieChart = cht
                .pie3DChart()
                .setTitle(title + " (" + capacityUnits + ")")
                .setHeight(230)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setShowValues(true);

        return pieChart;
    }

    /**
     * The title comes from the localization bundle, with "Historical Capacity" as the fallback.
     * The y-axis label is the "capacityUnit" value, or empty when absent.
     */
    public static XyAreaChartBuilder getXYAreaChart(JSONObject chartData) throws JSONException {

        String chartTitle = PerformanceReportsUtil.getLocalizedString(defaultLocalPath + "Capacity.Chart.Historical.Title",
                "Historical Capacity");
        String yAxisLabel = chartData.optString("capacityUnit");

        XyAreaChartBuilder xyAreaChart = cht
                .xyAreaChart()
                .setTitle(chartTitle)
                .setTitleFont(DRSchedulerStyle.titleChartBold)
                .setHeight(230)
                .seriesColors(getCapacityUIColors())
                .setYAxisFormat(
                        cht.axisFormat().setLabel(yAxisLabel));
        return xyAreaChart;
    }

    /**
     * Used by the bar-chart factories. Tilting tick labels by -60 keeps long category names from
     * overlapping on the x axis.
     */
    private static AxisFormatBuilder getBarChartXAxisFormat(String xAxisLabel) {
        AxisFormatBuilder axisFormat = DynamicReports.cht.axisFormat();
        axisFormat.setLabel(xAxisLabel);
        axisFormat.setTickLabelRotation(-60d);
        return axisFormat;
    }

    /**
     * Used by the time-series factories. Tick labels follow ScheduleUtils' short time format and
     * are drawn vertically.
     */
    private static AxisFormatBuilder getTimeSeriesChartXAxisFormat(String xAxisLabel) {
        AxisFormatBuilder axisFormat = DynamicReports.cht.axisFormat();
        axisFormat.setLabel(xAxisLabel);
        axisFormat.setTickLabelMask(ScheduleUtils.getShortTimeFormat());
        axisFormat.setVerticalTickLabels(true);
        return axisFormat;
    }

    /**
     * Only an empty sampling string selects per-second periods. Any other value, null included,
     * selects minutes.
     */
    private static TimePeriod getTimePeriodType(String sampling) throws BaseException {
        if ("".equals(sampling)) {
            return TimePeriod.SECOND;
        } else {
            return TimePeriod.MINUTE;
        }
    }

    /**
     * Decodes the sixteen hex codes in their array order into a new array on each call.
     */
    public static Color[] getDefaultUIColors() {
        int codesCount = seriesColorCodes.length;
        Color[] colors = new Color[codesCount];
        for (int i = 0; i < codesCount; i++) {
            colors[i] = Color.decode(seriesColorCodes[i]);
        }
        return colors;
    }

    // Breaks the string into 80-character chunks separated by line breaks
    public static String getStringChunklets(String fullString) {
        // The lookbehind on \G splits after every 80th character. A 170-character string gives
        // chunks of 80, 80 and 10 characters. A string of exactly 80 characters gives one chunk,
        // because split drops the trailing empty piece.
        String[] arr = fullString.split("(?<=\\G.{80})");
        fullString = arr[0];
        for (int i = 1; i < arr.length; i++) {
            // Joins the chunks with a space, a newline and another space.
            fullString = fullString + " \n " + arr[i];
        }
        return fullString;

    }

    /**
     * Returns the response body as text. Returns null when reading fails and an empty or null
     * value when the body is empty; both cases are logged and nothing is thrown.
     */
    public static String getResponseString(Response response) {
        String data = null;

        try {
            data = (String) ResponseUtil.getObjectFromGet(response, String.class);
            if ((data == null) || (data.length() == 0)) {
                StringBuffer errorMsg = new StringBuffer().append("Unable to extract data from response");
                logger.errorf(errorMsg.toString());
            }
        }
        catch (Exception e) {
            logger.errorf("Error extracting data from response", e);
        }
        return data;
    }

    /**
     * There are three outcomes: an empty JSONObject when the body is empty or unreadable, the
     * parsed object on success, and null when the body is not valid JSON. Callers must handle both
     * the empty and the null result.
     */
    public static JSONObject getJSONObjectFromResponse(Response response) {
        JSONObject json = new JSONObject();

        try {

            String data = getResponseString(response);

            if ((data != null) && !data.isEmpty()) {
                json = new JSONObject(data);
                logger.debugf("Retrived JSON: " + data);
            }
        }
        catch (Exception e) {
            logger.errorf("Error extracting JSONObject from response: ", e);
            json = null;
        }

        return json;
    }

    /**
     * Builds a horizontal stacked bar chart and adds one series per text column, in list order.
     */
    public static StackedBarChartBuilder getConfigurationStackedBarChart(String title, String yAxisLable,
            LinkedList<TextColumnBuilder> list) throws JSONException {
        StackedBarChartBuilder chart = getStackedBarChartHorizontal(title, yAxisLable);

        for (TextColumnBuilder serie : list) {
            chart.addSerie(DynamicReports.cht.serie(serie));
        }

        return chart;
    }

    /**
     * Four colours, matching in count and position the four entries of
     * getTotalCapacityPieChartSeries.
     */
    public static Color[] getTotalPieChartSeriesColors() {
        Color[] colors = new Color[4];
        colors[0] = new Color(96, 121, 141);
        colors[1] = new Color(97, 71, 103);
        colors[2] = new Color(135, 123, 117);
        colors[3] = new Color(185, 184, 187);// SILVER
        return colors;
    }

    /**
     * With file capacity present, the colours are ordered block, file, system. Without it, they
     * are ordered block, system.
     */
    public static Color[] getAllocatedPieChartSeriesColors(boolean isFileCapacityPresent) {
        Color[] colors;
        if (isFileCapacityPresent) {
            colors = new Color[3];
            // fileCapacity
            colors[1] = new Color(97, 71, 103);
            // systemCapacity
            colors[2] = new Color(185, 184, 187);

        } else {
            colors = new Color[2];
            // systemCapacity
            colors[1] = new Color(185, 184, 187);
        }

        // blockCapacity
        colors[0] = new Color(96, 121, 141);
        return colors;
    }

    /**
     * The two colours belong to the allocate and available areas of getXYAreaChart.
     */
    private static Color[] getCapacityUIColors() {
        Color[] colors = new Color[2];
        // allocate
        colors[0] = new Color(180, 196, 194);

        // available
        colors[1] = new Color(97, 124, 145);

        return colors;
    }

    /**
     * LinkedHashMap keeps the entries in insertion order (allocated, failed, free, unavailable),
     * which is the order of getTotalPieChartSeriesColors. Each label falls back to its English
     * default when no localized string exists.
     */
    public static Map<String, String> getTotalCapacityPieChartSeries() {
        String localPath = defaultLocalPath + "Capacity.Chart.Pie.legend.";
        Map<String, String> totalCapacityMap = new LinkedHashMap<String, String>();
        totalCapacityMap.put("allocatedCapacity",
                PerformanceReportsUtil.getLocalizedString(localPath + "allocatedCapacity", "Allocate"));
        totalCapacityMap.put("failedCapacity", PerformanceReportsUtil.getLocalizedString(localPath + "failedCapacity", "Failed"));
        totalCapacityMap.put("freeCapacity", PerformanceReportsUtil.getLocalizedString(localPath + "freeCapacity", "Free"));
        totalCapacityMap.put("unavailableCapacity",
                PerformanceReportsUtil.getLocalizedString(localPath + "unavailableCapacity", "Unavailable"));
        return totalCapacityMap;

    }

    /**
     * Insertion order is block, file, system, matching the three-colour layout of
     * getAllocatedPieChartSeriesColors.
     */
    public static Map<String, String> getAllocatedCapacityPieChartSeries() {
        String localPath = defaultLocalPath + "Capacity.Chart.Pie.legend.";
        Map<String, String> allocatedCapacityMap = new LinkedHashMap<String, String>();
        allocatedCapacityMap.put("blockCapacity", PerformanceReportsUtil.getLocalizedString(localPath + "blockCapacity", "Block"));
        allocatedCapacityMap.put("fileCapacity", PerformanceReportsUtil.getLocalizedString(localPath + "fileCapacity", "File"));
        allocatedCapacityMap
                .put("systemCapacity", PerformanceReportsUtil.getLocalizedString(localPath + "systemCapacity", "System"));
        return allocatedCapacityMap;
    }

    /**
     * Maps the "max", "avg" and "min" keys to localized labels. This map is a HashMap, so unlike
     * the capacity maps its iteration order is not fixed; look labels up by key.
     */
    public static Map<String, String> getSummaryChartLegends() {
        String localPath = defaultLocalPath + "Summary.Chart.legend.";
        Map<String, String> map = new HashMap<String, String>();

        map.put("max", PerformanceReportsUtil.getLocalizedString(localPath + "max", "Maximum"));
        map.put("avg", PerformanceReportsUtil.getLocalizedString(localPath + "avg", "Average"));
        map.put("min", PerformanceReportsUtil.getLocalizedString(localPath + "min", "Minimum"));
        return map;

    }

}
