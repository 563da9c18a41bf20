/*
 * Builds the list of chart metadata for the AO region IO density report. For each requested metric
 * it creates or reuses a ChartMetaDataV1 stored under the metric's name in one map that is passed
 * down through every helper. It then sets the chart type, stacking and clickability, and appends
 * one series per CPG or VV row of the density data. When readWrite is set, separate read and write
 * charts are built beside each total chart before the series loop runs, because that loop writes
 * into them. Titles, axis labels, legends and column headers are localized from dotted keys that
 * grow from a key start derived from the metric class and category.
 */
package com.hp.tpd.performancereports.uiview.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ChartType;
import com.hp.tpd.performancereports.logic.constants.Stacking;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao.RegionIODensityChartSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ChartSeriesWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AORegionIODensityDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.provisioning.TPDCpg;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and the class holds no per-call state, so concurrent calls only share the
 * logger; each call's working state is the map created in generateChartMetadata.
 */
public class RegionIODensityChartMetadataWrapperConstruction {

  /**
   * Passed as the second argument to getLocalizedString for the access-count Y axis key built in
   * getYAxisLabel(keyStart, accessCount).
   */
  private static final String DEFAULT_YAXIS_LABEL = "Value";

  /**
   * Passed as the second argument to getLocalizedString for the plain X axis key built in
   * getXAxisLabel(keyStart).
   */
  private static final String DEFAULT_XAXIS_LABEL = "IO Rate Density";

  /**
   * Used only when reading the first AO configuration name fails while building the most active
   * regions title.
   */
  private static final Logger logger =
      Logger.getLogger(RegionIODensityChartMetadataWrapperConstruction.class);

  /**
   * Method to generate metadata for AO Region IO Density Chart.
   * 
   * @param baseUri
   * @param sessionToken
   * @param selectedSystems
   * @param timePeriod
   * @param beginTime
   * @param endTime
   * @param tpdCpgs
   * @param tpdAOConfigs
   * @param chartDetail
   * @param metricTypes
   * @param isCumulative
   * @param readWrite
   * @return
   * @throws BaseException
   */
  public static List<ChartMetaDataV1> generateChartMetadata(final URI baseUri,
      final String sessionToken, final String selectedSystems, final String timePeriod,
      final String beginTime, final String endTime, final List<TPDCpg> tpdCpgs,
      final List<TPDAOConfiguration> tpdAOConfigs, final String chartDetail,
      final List<ReportMetricInterface> metricTypes, final boolean isCumulative,
      final AccessCount accessCount, final boolean withVV, final boolean isObjectSelectionByAO,
      final Integer topN, List<AORegionIODensityDataV1> regionIODensityData, boolean readWrite)
          throws BaseException {

    // Keyed by metric category name, so each chart is created at most once per call and the read
    // or write variants sit beside the total chart under their own names. A HashMap keeps no
    // order, so the order is applied at the end.
    final Map<String, ChartMetaDataV1> chartMetaDataWrappers =
        new HashMap<String, ChartMetaDataV1>();

    // Only the MOST_ACTIVE_REGIONS branch uses this, to adjust the chart it gets back after adding
    // its series.
    ChartMetaDataV1 chartMetaData = null;
    for (final ReportMetricInterface metricType : metricTypes) {
      // Every entry must be an AORegionIODensityMetrics; any other ReportMetricInterface
      // implementation makes this cast throw ClassCastException.
      final AORegionIODensityMetrics metric = (AORegionIODensityMetrics) metricType;
      // Only the four combined metrics start work here. READ_ or WRITE_ entries in metricTypes
      // fall to default and are ignored, since those charts are produced only through the
      // readWrite flag inside each branch.
      switch (metric) {
        case ACCESS_RATE:
          getAccessRateChartMetadata(chartMetaDataWrappers, isCumulative, accessCount, withVV,
              regionIODensityData, readWrite);
          break;
        case SPACE:
          getSpaceChartMetadata(chartMetaDataWrappers, isCumulative, accessCount, withVV,
              regionIODensityData, readWrite);
          break;
        case CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE:
          getCumulativeSpaceVsAccessRateChartMetadata(chartMetaDataWrappers, accessCount,
              regionIODensityData, withVV, isObjectSelectionByAO, readWrite);
          break;
        case MOST_ACTIVE_REGIONS:
          // The title needs topN and the first AO configuration, so both are passed only to this
          // branch.
          chartMetaData = getMostActiveRegionsChartMetadata(chartMetaDataWrappers, tpdAOConfigs,
              topN);
          // The series are added before the properties are set. Both touch the same object, so the
          // order has no effect on the result.
          addMostActiveRegionSeries(chartMetaData, AORegionIODensityMetrics.class.getSimpleName(),
              AORegionIODensityMetrics.MOST_ACTIVE_REGIONS.name());
          // A lollipop chart with normal stacking is set here directly, not through one of the
          // shared setters, because this is the only chart of that type.
          chartMetaData.setChartType(ChartType.LOLLYPOP.toString());
          chartMetaData.setStacking(Stacking.NORMAL.toString());
          chartMetaData.setClickable(false);
          break;
        default:
          break;
      }
    }

    // This list gives the order in which the charts are handed back: read charts, then write
    // charts, then the combined chart for each of access rate and space, then the three cumulative
    // charts, and most active regions last. Categories that were never built have no map entry.
    final List<String> categoryList = new ArrayList<String>();
    categoryList.add(AORegionIODensityMetrics.READ_ACCESS_RATE.name());
    categoryList.add(AORegionIODensityMetrics.READ_SPACE.name());
    categoryList.add(AORegionIODensityMetrics.WRITE_ACCESS_RATE.name());
    categoryList.add(AORegionIODensityMetrics.WRITE_SPACE.name());
    categoryList.add(AORegionIODensityMetrics.ACCESS_RATE.name());
    categoryList.add(AORegionIODensityMetrics.SPACE.name());
    categoryList
        .add(AORegionIODensityMetrics.READ_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.name());
    categoryList
        .add(AORegionIODensityMetrics.WRITE_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.name());
    categoryList.add(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.name());
    categoryList.add(AORegionIODensityMetrics.MOST_ACTIVE_REGIONS.name());
    // Combines the unordered map with the category order; a new metric category must be added to
    // the list above to appear in that order.
    return ChartMetadataUtils.getOrderedChartMetadata(chartMetaDataWrappers, categoryList);
  }

  /**
   * Method to generate metadata for Access rate.
   * 
   * @param chartMetadataWrapper
   * @param isCumulative
   * @param regionIODensityData
   * @throws BaseException
   */
  private static void getAccessRateChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final boolean isCumulative,
      final AccessCount accessCount, final boolean withVV,
      final List<AORegionIODensityDataV1> regionIODensityData, boolean readWrite) throws BaseException {
    // The total access-rate chart is always built. Its read and write companions stay null unless
    // readWrite is true.
    final ChartMetaDataV1 chartMetaData =
        getRegionIODensityChartMetadata(chartMetadataWrapper, isCumulative, accessCount,
            AORegionIODensityMetrics.ACCESS_RATE);
    setStackedBarChartProperties(chartMetaData);
    
    ChartMetaDataV1 readAccessRateChartMetadata = null;
    ChartMetaDataV1 writeAccessRateChartMetadata = null;
    
    // The read and write charts must exist before addAccessRateSeries runs. That method
    // dereferences them whenever readWrite is true, and they are null otherwise.
    if(readWrite){
    readAccessRateChartMetadata = getRegionIODensityChartMetadata(chartMetadataWrapper,
        isCumulative, accessCount, AORegionIODensityMetrics.READ_ACCESS_RATE);
    setStackedBarChartProperties(readAccessRateChartMetadata);
    
    writeAccessRateChartMetadata = getRegionIODensityChartMetadata(chartMetadataWrapper,
        isCumulative, accessCount, AORegionIODensityMetrics.WRITE_ACCESS_RATE);
    setStackedBarChartProperties(writeAccessRateChartMetadata);
    }
    
    // The same data list and flags drive all three charts, so series index i refers to the same
    // CPG or VV row in each of them.
    addAccessRateSeries(chartMetaData, readAccessRateChartMetadata, writeAccessRateChartMetadata, regionIODensityData, withVV,
        isCumulative, readWrite);
  }

  /**
   * Method to generate metadata for Space.
   * 
   * @param chartMetadataWrapper
   * @param isCumulative
   * @param regionIODensityData
   * @throws BaseException
   */
  private static void getSpaceChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final boolean isCumulative,
      final AccessCount accessCount, final boolean withVV,
      final List<AORegionIODensityDataV1> regionIODensityData, boolean readWrite) throws BaseException {
    // Same pattern as the access-rate chart, with SPACE categories in place of access-rate ones.
    final ChartMetaDataV1 chartMetaData =
        getRegionIODensityChartMetadata(chartMetadataWrapper, isCumulative, accessCount,
            AORegionIODensityMetrics.SPACE);
    setStackedBarChartProperties(chartMetaData);
    
    ChartMetaDataV1 readSpaceChartMetaData = null;
    ChartMetaDataV1 writeSpaceChartMetaData = null;
    
    // When readWrite is true, both companion charts must be created here; addSpaceSeries writes
    // into them whenever readWrite is true.
    if(readWrite){
    readSpaceChartMetaData =
        getRegionIODensityChartMetadata(chartMetadataWrapper, isCumulative, accessCount,
            AORegionIODensityMetrics.READ_SPACE);
    setStackedBarChartProperties(readSpaceChartMetaData);
   
    writeSpaceChartMetaData =
        getRegionIODensityChartMetadata(chartMetadataWrapper, isCumulative, accessCount,
            AORegionIODensityMetrics.WRITE_SPACE);
    setStackedBarChartProperties(writeSpaceChartMetaData);
    }
    addSpaceSeries(chartMetaData, readSpaceChartMetaData, writeSpaceChartMetaData, regionIODensityData,
        withVV, isCumulative, readWrite);
  }

  /**
   * Method to generate metadata for Cumulative space Vs. Cumulative access rate.
   * 
   * @param chartMetadataWrapper
   * @param accessCount
   * @param regionIODensityData
   * @throws BaseException
   */
  private static void getCumulativeSpaceVsAccessRateChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final AccessCount accessCount,
      final List<AORegionIODensityDataV1> regionIODensityData, final boolean withVV,
      final boolean isObjectSelectionByAO, final boolean readWrite) throws BaseException {
    // Uses the four-argument getChartMetaData, whose labels depend on accessCount and not on
    // isCumulative. The X axis key here includes the access count name, unlike the bar charts.
    final ChartMetaDataV1 chartMetaData =
        getCumulativeRegionIODensityChartMetadata(chartMetadataWrapper, accessCount,
            AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE);
    
    ChartMetaDataV1 readChartMetaData = null;
    ChartMetaDataV1 writeChartMetaData = null;
    
    // Spline properties are applied to the total chart before the readWrite branch. The companion
    // charts get the same settings, so clickability matches across all three.
    setSplineChartProperties(chartMetaData, isObjectSelectionByAO, withVV);
    
    if(readWrite){
     readChartMetaData = getCumulativeRegionIODensityChartMetadata(
        chartMetadataWrapper, accessCount, AORegionIODensityMetrics.READ_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE);
     setSplineChartProperties(readChartMetaData, isObjectSelectionByAO, withVV);
    
     writeChartMetaData = getCumulativeRegionIODensityChartMetadata(
        chartMetadataWrapper, accessCount, AORegionIODensityMetrics.WRITE_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE);
     setSplineChartProperties(writeChartMetaData, isObjectSelectionByAO, withVV);
    }
        
    // Unlike the bar charts, these series carry no map data or localized column header. The
    // metric's text is the series data key, and the legend name doubles as the header.
    addCumulativeSpaceVsCumulativeAccessRateSeries(chartMetaData,
        readChartMetaData, writeChartMetaData, regionIODensityData, withVV, readWrite);
  }

  /**
   * Method to generate metadata for Most Active Regions chart.
   * 
   * @param chartMetadataWrapper
   * @param tpdAoCfgs
   * @param topN
   * @return
   * @throws BaseException
   */
  private static ChartMetaDataV1 getMostActiveRegionsChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper,
      final List<TPDAOConfiguration> tpdAoCfgs, final Integer topN) throws BaseException {
    // The most active regions chart has a single category, so this delegates with
    // MOST_ACTIVE_REGIONS fixed.
    return getVVMostActiveRegionsChartMetadata(chartMetadataWrapper,
        AORegionIODensityMetrics.MOST_ACTIVE_REGIONS, tpdAoCfgs, topN);
  }

  /**
   * Method to generate metadata for RegionIODensity Chart.
   * 
   * @param chartMetadataWrapper
   * @param isCumulative
   * @param category
   * @return
   * @throws BaseException
   */
  private static ChartMetaDataV1 getRegionIODensityChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final boolean isCumulative,
      final AccessCount accessCount, final AORegionIODensityMetrics category) throws BaseException {
    // The category's enum name is the map key, and the enum class's simple name feeds the key
    // start for localization.
    return getChartMetaData(chartMetadataWrapper, category.name(),
        AORegionIODensityMetrics.class.getSimpleName(), accessCount, isCumulative);
  }

  /**
   * Method to generate metadata for Cumulative RegionIODensity Chart.
   * 
   * @param chartMetadataWrapper
   * @param category
   * @return
   * @throws BaseException
   */
  private static ChartMetaDataV1 getCumulativeRegionIODensityChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final AccessCount accessCount,
      final AORegionIODensityMetrics category) throws BaseException {
    // The overload without isCumulative is chosen, so cumulative chart titles carry no Cumulative
    // or NonCumulative segment.
    return getChartMetaData(chartMetadataWrapper, category.name(),
        AORegionIODensityMetrics.class.getSimpleName(), accessCount);
  }


  /**
   * Method to add common metadata elements to ChartMetaData.
   * 
   * @param chartMetadataWrapper
   * @param metricCategory
   * @param metricClass
   * @return
   * @throws BaseException
   */
  private static ChartMetaDataV1 getChartMetaData(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final String metricCategory,
      final String metricClass, final AccessCount accessCount, final boolean isCumulative)
          throws BaseException {

    // An existing entry is returned as is, with no new labels computed. Later setters and series
    // additions then act on that same object.
    if (chartMetadataWrapper.containsKey(metricCategory)) {
      return chartMetadataWrapper.get(metricCategory);
    } else {
      // Every localization key below begins with this text. For example, a key start K gives chart
      // titles such as K.Cumulative.Chart.Title.
      final String keyStart =
          ChartMetadataUtils.getMetricCategoryKeyStartText(metricClass, metricCategory);

      // The title depends on isCumulative, while the X axis label here uses the plain key without
      // access count. The Y axis label includes the access count name.
      final String chartTitle = getChartTitle(keyStart, isCumulative, metricCategory);
      final String xAxisLabel = getXAxisLabel(keyStart);
      final String yAxisLabel = getYAxisLabel(keyStart, accessCount);
      // The chart-level column header is the fixed text NA. Per-series headers are built
      // separately in buildColumnHeader.
      final String columnHeaderText = "NA";

      // createAndAddChartMetadata receives the map and the key, so the new chart is expected to be
      // registered under metricCategory. That is what lets later lookups in this call find it.
      return ChartMetadataUtils.createAndAddChartMetadata(chartMetadataWrapper, metricCategory,
          xAxisLabel, yAxisLabel, chartTitle, columnHeaderText);
    }
  }

  /**
   * Method to add common metadata elements to Cumulative ChartMetaData.
   * 
   * @param chartMetadataWrapper
   * @param metricCategory
   * @param metricClass
   * @return
   * @throws BaseException
   */
  private static ChartMetaDataV1 getChartMetaData(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper, final String metricCategory,
      final String metricClass, final AccessCount accessCount) throws BaseException {

    // Same lookup-or-create rule as the other overload, keyed by metric category name.
    if (chartMetadataWrapper.containsKey(metricCategory)) {
      return chartMetadataWrapper.get(metricCategory);
    } else {
      final String keyStart =
          ChartMetadataUtils.getMetricCategoryKeyStartText(metricClass, metricCategory);

      // No cumulative segment is included, so the key is K.Chart.Title for key start K.
      final String chartTitle = getChartTitle(keyStart, metricCategory);
      // Here both axis keys include the access count name: for key start K and access count A,
      // they are K.A.Chart.XAxis and K.A.Chart.YAxis.
      final String xAxisLabel = getXAxisLabel(keyStart, accessCount);
      final String yAxisLabel = getYAxisLabel(keyStart, accessCount);
      final String columnHeaderText = "NA";

      return ChartMetadataUtils.createAndAddChartMetadata(chartMetadataWrapper, metricCategory,
          xAxisLabel, yAxisLabel, chartTitle, columnHeaderText);
    }
  }

  /**
   * Method to generate metadata for most active regions chart.
   * 
   * @param chartMetadataWrapper
   * @param category
   * @param tpdAoCfgs
   * @param topN
   * @return
   * @throws BaseException
   */
  private static ChartMetaDataV1 getVVMostActiveRegionsChartMetadata(
      final Map<String, ChartMetaDataV1> chartMetadataWrapper,
      final AORegionIODensityMetrics category, final List<TPDAOConfiguration> tpdAoCfgs,
      final Integer topN) throws BaseException {

    // The enum name is used as both the map key and the localization category, as in the other
    // lookups.
    final String metricCategory = category.name();

    if (chartMetadataWrapper.containsKey(metricCategory)) {
      return chartMetadataWrapper.get(metricCategory);
    } else {
      final String keyStart = ChartMetadataUtils.getMetricCategoryKeyStartText(
          AORegionIODensityMetrics.class.getSimpleName(), metricCategory);

      // The title takes topN and the first AO configuration's name as extra arguments to the
      // localized string.
      final String chartTitle = getChartTitle(keyStart, metricCategory, topN, tpdAoCfgs);
      // Both axis labels use the plain keys without access count, because this chart does not
      // depend on accessCount.
      final String xAxisLabel = getXAxisLabel(keyStart);
      final String yAxisLabel = getYAxisLabel(keyStart);
      final String columnHeaderText = "NA";

      return ChartMetadataUtils.createAndAddChartMetadata(chartMetadataWrapper, metricCategory,
          xAxisLabel, yAxisLabel, chartTitle, columnHeaderText);
    }
  }

  /**
   * Method to get ChartTitle for given Metric Category.
   * 
   * @param keyStart
   * @param isCumulative
   * @param metricCategory
   * @return
   */
  private static String getChartTitle(final String keyStart, final boolean isCumulative,
      final String metricCategory) {
    final String chartTitle = "";
    final StringBuilder chartTitleBuilder = new StringBuilder();
    chartTitleBuilder.append(keyStart);

    // Example: key start K with isCumulative false gives the key K.NonCumulative.Chart.Title.
    if (isCumulative) {
      chartTitleBuilder.append(".").append("Cumulative");
    } else {
      chartTitleBuilder.append(".").append("NonCumulative");
    }
    chartTitleBuilder.append(".").append("Chart").append(".")
        .append("Title");
    // metricCategory is passed as the second argument to getLocalizedString alongside the built
    // key.
    return PerformanceReportsUtil.getLocalizedString(chartTitleBuilder.toString(), metricCategory);
  }

  /**
   * Method to get ColumnHeader for given Metric Category.
   * 
   * @param keyStart
   * @param isCumulative
   * @param metricCategory
   * @return
   */
  private static String getColumnHeader(final String keyStart, final boolean isCumulative,
      final String metricCategory) {

    final String columnHeader = "";
    final StringBuilder columnHeaderBuilder = new StringBuilder();
    // Follows the same key shape as the cumulative-aware title, ending in ColumnHeader:
    // K.Cumulative.Chart.ColumnHeader or K.NonCumulative.Chart.ColumnHeader.
    columnHeaderBuilder.append(keyStart);

    if (isCumulative) {
      columnHeaderBuilder.append(".").append("Cumulative");
    } else {
      columnHeaderBuilder.append(".").append("NonCumulative");
    }

    columnHeaderBuilder.append(".").append("Chart").append(".")
        .append("ColumnHeader");

    // Only buildColumnHeader calls this, to get the localized suffix of each series header.
    return PerformanceReportsUtil.getLocalizedString(columnHeaderBuilder.toString(),
        metricCategory);
  }

  /**
   * Method to get ChartTitle for given Metric Category.
   * 
   * @param keyStart
   * @param metricCategory
   * @return
   */
  private static String getChartTitle(final String keyStart, final String metricCategory) {
    // Builds K.Chart.Title with no cumulative segment; used for the cumulative space versus access
    // rate charts.
    final StringBuilder chartTitleBuilder = new StringBuilder();
    chartTitleBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("Title");
    return PerformanceReportsUtil.getLocalizedString(chartTitleBuilder.toString(), metricCategory);
  }

  /**
   * Method to add ChartTitle with most active count for given Metric Category.
   * 
   * @param keyStart
   * @param metricCategory
   * @param topN
   * @param tpdAoCfgs
   * @return
   */
  private static String getChartTitle(final String keyStart, final String metricCategory,
      final Integer topN, final List<TPDAOConfiguration> tpdAoCfgs) {
    // Starts empty, so the title still gets an argument when the configuration name cannot be
    // read.
    String aoConfigurationName = "";
    // An empty or null configuration list makes get(0) or getName throw a RuntimeException. It is
    // logged at debug level and the title is built with the empty name.
    try {
      // Only the first AO configuration is used, even when several are passed.
      aoConfigurationName = tpdAoCfgs.get(0).getName();
    } catch (final RuntimeException re) {
      logger.debug("Exception occuried when fetching AO configuration name. Exception - "
          + re.getMessage());
    }
    final StringBuilder chartTitleBuilder = new StringBuilder();
    chartTitleBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("Title");
    // topN is turned into text here, so it must not be null. The localized string receives the
    // category, the count and the configuration name in that order.
    return PerformanceReportsUtil.getLocalizedString(chartTitleBuilder.toString(), metricCategory,
        topN.toString(), aoConfigurationName);
  }

  /**
   * Method to get XAxis Label.
   * 
   * @param keyStart
   * @return
   */
  private static String getXAxisLabel(final String keyStart) {
    // Example: key start K gives K.Chart.XAxis, used by the non-cumulative bar charts and the most
    // active regions chart.
    final StringBuilder xAxisLabelBuilder = new StringBuilder();
    xAxisLabelBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("XAxis");
    return PerformanceReportsUtil.getLocalizedString(xAxisLabelBuilder.toString(),
        DEFAULT_XAXIS_LABEL);
  }

  /**
   * Method to get XAxis Label for different Access Count for Cumulative Region IO Density Chart
   * Metadata.
   * 
   * @param keyStart
   * 
   * @param accessCount
   * @return
   */
  private static String getXAxisLabel(final String keyStart, final AccessCount accessCount) {
    final StringBuilder xAxisLabelBuilder = new StringBuilder();
    // The access count name sits between the key start and Chart. For key start K and access count
    // A, the key is K.A.Chart.XAxis.
    xAxisLabelBuilder.append(keyStart).append(".").append(accessCount.name()).append(".")
        .append("Chart").append(".").append("XAxis");
    // Unlike the plain X axis label, the second argument here is an empty string, not
    // DEFAULT_XAXIS_LABEL.
    return PerformanceReportsUtil.getLocalizedString(xAxisLabelBuilder.toString(), "");
  }

  /**
   * Method to get YAxis Label.
   * 
   * @param keyStart
   * @return
   */
  private static String getYAxisLabel(final String keyStart) {
    // Example: key start K gives K.Chart.YAxis; used only by the most active regions chart.
    final StringBuilder yAxisLabelBuilder = new StringBuilder();
    yAxisLabelBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("YAxis");
    return PerformanceReportsUtil.getLocalizedString(yAxisLabelBuilder.toString(), "");
  }

  /**
   * Method to get YAxis Label for different Access Count for Cumulative Region IO Density Chart
   * Metadata.
   * 
   * @param keyStart
   * 
   * @param accessCount
   * @return
   */
  private static String getYAxisLabel(final String keyStart, final AccessCount accessCount) {
    final StringBuilder yAxisLabelBuilder = new StringBuilder();
    // For key start K and access count A, the key is K.A.Chart.YAxis. This Y axis form is used by
    // both the bar and cumulative charts.
    yAxisLabelBuilder.append(keyStart).append(".").append(accessCount.name()).append(".")
        .append("Chart").append(".").append("YAxis");
    return PerformanceReportsUtil.getLocalizedString(yAxisLabelBuilder.toString(),
        DEFAULT_YAXIS_LABEL);
  }

  /**
   * Method to add series for access rate in chart.
   * 
   * @param chartMetaData
   * @param regionIODensityDataList
   * @param withVV
   * @param isCumulative
   */
  private static void addAccessRateSeries(final ChartMetaDataV1 chartMetaData,
      final ChartMetaDataV1 readChartMetaData, final ChartMetaDataV1 writeChartMetaData,
      final List<AORegionIODensityDataV1> regionIODensityDataList, final boolean withVV,
      final boolean isCumulative, final boolean readWrite) {
    // An empty data list adds no series, and the charts keep only the metadata set earlier.
    final int dataLength = regionIODensityDataList.size();
    for (int i = 0; i < dataLength; i++) {
      String legendName = "";
      // The legend is the VV name when the report is per VV, otherwise the CPG name of the row.
      if (withVV) {
        legendName = regionIODensityDataList.get(i).getVVName();
      } else {
        legendName = regionIODensityDataList.get(i).getCpgName();
      }
      // Each total series gets one map data entry per bucket key of the row's region IO density
      // bucket map.
      final List<String> mapDataList = buildTotalAccessRateMapData(regionIODensityDataList.get(i));
      // The per-series header is the legend name plus a localized suffix. For example, a CPG named
      // c1 gives c1 followed by a space and the localized ACCESS_RATE column header text.
      final String columnHeader =
          buildColumnHeader(legendName, isCumulative, AORegionIODensityMetrics.ACCESS_RATE.name());
      // The series id is the row index as text, so the first row becomes series 0 in the total,
      // read and write charts alike.
      chartMetaData.addChartSeries(new RegionIODensityChartSeriesWrapperV1(mapDataList, legendName,
          columnHeader, Integer.toString(i)));

      // readChartMetaData and writeChartMetaData are used only inside this branch; they are
      // non-null exactly when readWrite was true in getAccessRateChartMetadata.
      if (readWrite) {

        final List<String> readMapDataList =
            buildReadAccessRateMapData(regionIODensityDataList.get(i));
        final String readColumnHeader = buildColumnHeader(legendName, isCumulative,
            AORegionIODensityMetrics.READ_ACCESS_RATE.name());
        readChartMetaData.addChartSeries(new RegionIODensityChartSeriesWrapperV1(readMapDataList,
            legendName, readColumnHeader, Integer.toString(i)));

        final List<String> writeMapDataList =
            buildWriteAccessRateMapData(regionIODensityDataList.get(i));
        final String writeColumnHeader = buildColumnHeader(legendName, isCumulative,
            AORegionIODensityMetrics.WRITE_ACCESS_RATE.name());
        writeChartMetaData.addChartSeries(new RegionIODensityChartSeriesWrapperV1(writeMapDataList,
            legendName, writeColumnHeader, Integer.toString(i)));
      }
    }
  }

  /**
   * Method to add series for space in chart.
   * 
   * @param chartMetaData
   * @param regionIODensityDataList
   * @param withVV
   * @param isCumulative
   */
  private static void addSpaceSeries(final ChartMetaDataV1 chartMetaData,
      final ChartMetaDataV1 readChartMetaData, final ChartMetaDataV1 writeChartMetaData,
      final List<AORegionIODensityDataV1> regionIODensityDataList, final boolean withVV,
      final boolean isCumulative, final boolean readWrite) {
    // Same per-row loop as addAccessRateSeries, building space series for the total, read and
    // write charts.
    final int dataLength = regionIODensityDataList.size();
    for (int i = 0; i < dataLength; i++) {
      String legendName = "";
      if (withVV) {
        legendName = regionIODensityDataList.get(i).getVVName();
      } else {
        legendName = regionIODensityDataList.get(i).getCpgName();
      }

      // The total series reads from the same regionIODensityBucketValues field as the access-rate
      // series; only the metric suffix in each entry differs.
      final List<String> mapDataList = buildTotalSpaceMapData(regionIODensityDataList.get(i));
      final String columnHeader =
          buildColumnHeader(legendName, isCumulative, AORegionIODensityMetrics.SPACE.name());
      chartMetaData.addChartSeries(new RegionIODensityChartSeriesWrapperV1(mapDataList, legendName,
          columnHeader, Integer.toString(i)));

      // Relies on getSpaceChartMetadata having created both companion charts whenever readWrite is
      // true.
      if (readWrite) {
        final List<String> readMapDataList =
            buildReadSpaceMapData(regionIODensityDataList.get(i));
        final String readColumnHeader = buildColumnHeader(legendName, isCumulative,
            AORegionIODensityMetrics.READ_SPACE.name());
        readChartMetaData.addChartSeries(new RegionIODensityChartSeriesWrapperV1(readMapDataList,
            legendName, readColumnHeader, Integer.toString(i)));

        final List<String> writeMapDataList =
            buildWriteSpaceMapData(regionIODensityDataList.get(i));
        final String writeColumnHeader = buildColumnHeader(legendName, isCumulative,
            AORegionIODensityMetrics.WRITE_SPACE.name());
        writeChartMetaData.addChartSeries(new RegionIODensityChartSeriesWrapperV1(writeMapDataList,
            legendName, writeColumnHeader, Integer.toString(i)));
      }
    }
  }

  /**
   * Method to add Series for Cumulative Space Vs. Cumulative Access Rate chart metadata.
   * 
   * @param chartMetaData
   * @param regionIODensityDataList
   * @param withVV
   */
  private static void addCumulativeSpaceVsCumulativeAccessRateSeries(
      final ChartMetaDataV1 chartMetaData, final ChartMetaDataV1 readChartMetaData,
      final ChartMetaDataV1 writeChartMetaData,
      final List<AORegionIODensityDataV1> regionIODensityDataList, final boolean withVV,
      final boolean readWrite) {
    // One series per row, indexed by row position, mirroring the bar-chart series ids.
    final int dataLength = regionIODensityDataList.size();
    for (int i = 0; i < dataLength; i++) {
      String legendName = "";
      if (withVV) {
        legendName = regionIODensityDataList.get(i).getVVName();
      } else {
        legendName = regionIODensityDataList.get(i).getCpgName();
      }
      // The metric's text is the series data key, and the legend name is also used as the column
      // header.
      chartMetaData.addChartSeries(new ChartSeriesWrapperV1(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.toString(), legendName, legendName, Integer.toString(i)));
      
      // The read and write charts each get their own metric name as data key, with the same legend
      // and index as the total series.
      if(readWrite){
        readChartMetaData.addChartSeries(new ChartSeriesWrapperV1(AORegionIODensityMetrics.READ_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.toString(), legendName, legendName, Integer.toString(i)));
        writeChartMetaData.addChartSeries(new ChartSeriesWrapperV1(AORegionIODensityMetrics.WRITE_CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.toString(), legendName, legendName, Integer.toString(i)));
      }
    }
  }

  /**
   * Method to add series for Most Active Regions for chart metadata.
   * 
   * @param chartMetaData
   * @param metricClass
   * @param metricCategory
   */
  private static void addMostActiveRegionSeries(final ChartMetaDataV1 chartMetaData,
      final String metricClass, final String metricCategory) {
    // The legend keys share the key start of MOST_ACTIVE_REGIONS under the
    // AORegionIODensityMetrics class name.
    final String keyStart =
        ChartMetadataUtils.getMetricCategoryKeyStartText(metricClass, metricCategory);

    final StringBuilder maxLegendBuilder = new StringBuilder();

    // Example: key start K gives the three legend keys K.Chart.Legend.Max, K.Chart.Legend.Min and
    // K.Chart.Legend.Avg.
    maxLegendBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("Legend").append(".").append("Max");

    final StringBuilder minLegendBuilder = new StringBuilder();

    minLegendBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("Legend").append(".").append("Min");

    final StringBuilder avgLegendBuilder = new StringBuilder();

    avgLegendBuilder.append(keyStart).append(".").append("Chart").append(".")
        .append("Legend").append(".").append("Avg");

    // Each legend key is localized with an empty second argument before being used as both legend
    // and header.
    final String localizedMaxLegend =
        PerformanceReportsUtil.getLocalizedString(maxLegendBuilder.toString(), "");

    final String localizedMinLegend =
        PerformanceReportsUtil.getLocalizedString(minLegendBuilder.toString(), "");

    final String localizedAvgLegend =
        PerformanceReportsUtil.getLocalizedString(avgLegendBuilder.toString(), "");
    // Exactly three series are added, with data keys maxIORate, minIORate and avgIORate and a null
    // series id, because they are not tied to a data row.
    chartMetaData
        .addChartSeries(new ChartSeriesWrapperV1("maxIORate", localizedMaxLegend, localizedMaxLegend, null));
    chartMetaData
        .addChartSeries(new ChartSeriesWrapperV1("minIORate", localizedMinLegend, localizedMinLegend, null));
    chartMetaData
        .addChartSeries(new ChartSeriesWrapperV1("avgIORate", localizedAvgLegend, localizedAvgLegend, null));
  }

  /**
   * Method to set chart properties for stacked bar chart
   * 
   * @param chartMetaData
   */
  private static void setStackedBarChartProperties(final ChartMetaDataV1 chartMetaData) {
    // Column type with normal stacking is used for every access-rate and space chart, total, read
    // and write alike, and none of them is clickable.
    chartMetaData.setChartType(ChartType.COLUMN.toString());
    chartMetaData.setStacking(Stacking.NORMAL.toString());
    chartMetaData.setClickable(false);
  }

  /**
   * Method to set chart properties for Spline chart
   * 
   * @param chartMetaData
   * @param isObjectSelectionByAO
   * @param withVV
   */
  private static void setSplineChartProperties(final ChartMetaDataV1 chartMetaData,
      final boolean isObjectSelectionByAO, final boolean withVV) {
    // Stacking.NULL is set as text, so spline charts are sent with that value and not with normal
    // stacking.
    chartMetaData.setChartType(ChartType.SPLINE.toString());
    chartMetaData.setStacking(Stacking.NULL.toString());
    // Clickability is set only when objects were selected by AO: VV-level charts are not clickable
    // and CPG-level charts are. Otherwise the flag is left at whatever the metadata object already
    // holds.
    if (isObjectSelectionByAO) {
      if (withVV) {
        chartMetaData.setClickable(false);
      } else {
        chartMetaData.setClickable(true);
      }
    }
  }

  /**
   * Method to build mapData list for Access Rate.
   * 
   * @param regionIODensityData
   * @return
   */
  private static List<String> buildTotalAccessRateMapData(
      final AORegionIODensityDataV1 regionIODensityData) {
    // The result has one entry per key of the row's bucket map, in that map's iteration order. An
    // empty map yields an empty list.
    final List<String> mapDataList = new ArrayList<String>();
    for (final Double bucket : regionIODensityData.getRegionIODensityBucketValues().keySet()) {
      final StringBuilder mapDataBuilder = new StringBuilder();
      // Each entry is a comma-joined field name, bucket key and metric text. For example, bucket
      // 0.5 gives regionIODensityBucketValues,0.5, followed by the text of ACCESS_RATE.
      mapDataBuilder.append("regionIODensityBucketValues").append(",");
      mapDataBuilder.append(bucket).append(",")
          .append(AORegionIODensityMetrics.ACCESS_RATE.toString());
      mapDataList.add(mapDataBuilder.toString());
    }
    return mapDataList;
  }
  
  /**
   * Method to build mapData list for Read Access Rate.
   * 
   * @param regionIODensityData
   * @return
   */
  private static List<String> buildReadAccessRateMapData(
      final AORegionIODensityDataV1 regionIODensityData) {
    final List<String> mapDataList = new ArrayList<String>();
    // The buckets are taken from the total bucket map's keys, so the read series lists the same
    // bucket keys as the total series.
    for (final Double bucket : regionIODensityData.getRegionIODensityBucketValues().keySet()) {
      final StringBuilder mapDataBuilder = new StringBuilder();
      // Only the field name and metric text differ from the total access-rate entry: for bucket
      // 0.5, readRegionIODensityBucketValues,0.5, followed by the text of READ_ACCESS_RATE.
      mapDataBuilder.append("readRegionIODensityBucketValues").append(",");
      mapDataBuilder.append(bucket).append(",")
          .append(AORegionIODensityMetrics.READ_ACCESS_RATE.toString());
      mapDataList.add(mapDataBuilder.toString());
    }
    return mapDataList;
  }
  
  /**
   * Method to build mapData list for Write Access Rate.
   * 
   * @param regionIODensityData
   * @return
   */
  private static List<String> buildWriteAccessRateMapData(
      final AORegionIODensityDataV1 regionIODensityData) {
    final List<String> mapDataList = new ArrayList<String>();
    // Bucket keys again come from the total map; each entry names the write field and the
    // WRITE_ACCESS_RATE text.
    for (final Double bucket : regionIODensityData.getRegionIODensityBucketValues().keySet()) {
      final StringBuilder mapDataBuilder = new StringBuilder();
      mapDataBuilder.append("writeRegionIODensityBucketValues").append(",");
      mapDataBuilder.append(bucket).append(",")
          .append(AORegionIODensityMetrics.WRITE_ACCESS_RATE.toString());
      mapDataList.add(mapDataBuilder.toString());
    }
    return mapDataList;
  }

  /**
   * Method to build mapData list for Space.
   * 
   * @param regionIODensityData
   * @return
   */
  private static List<String> buildTotalSpaceMapData(
      final AORegionIODensityDataV1 regionIODensityData) {
    final List<String> mapDataList = new ArrayList<String>();
    // Same shape as the total access-rate entries, but ending with the SPACE text. For bucket 2.0
    // that gives regionIODensityBucketValues,2.0, followed by the SPACE text.
    for (final Double bucket : regionIODensityData.getRegionIODensityBucketValues().keySet()) {
      final StringBuilder mapDataBuilder = new StringBuilder();
      mapDataBuilder.append("regionIODensityBucketValues").append(",");
      mapDataBuilder.append(bucket).append(",").append(AORegionIODensityMetrics.SPACE.toString());
      mapDataList.add(mapDataBuilder.toString());
    }
    return mapDataList;
  }
  
  /**
   * Method to build mapData list for Read Space.
   * 
   * @param regionIODensityData
   * @return
   */
  private static List<String> buildReadSpaceMapData(
      final AORegionIODensityDataV1 regionIODensityData) {
    final List<String> mapDataList = new ArrayList<String>();
    // Read space entries name the read bucket field and READ_SPACE, over the total map's bucket
    // keys.
    for (final Double bucket : regionIODensityData.getRegionIODensityBucketValues().keySet()) {
      final StringBuilder mapDataBuilder = new StringBuilder();
      mapDataBuilder.append("readRegionIODensityBucketValues").append(",");
      mapDataBuilder.append(bucket).append(",")
          .append(AORegionIODensityMetrics.READ_SPACE.toString());
      mapDataList.add(mapDataBuilder.toString());
    }
    return mapDataList;
  }
  
  /**
   * Method to build mapData list for Write Space.
   * 
   * @param regionIODensityData
   * @return
   */
  private static List<String> buildWriteSpaceMapData(
      final AORegionIODensityDataV1 regionIODensityData) {
    final List<String> mapDataList = new ArrayList<String>();
    // Write space entries name the write bucket field and WRITE_SPACE, over the total map's bucket
    // keys.
    for (final Double bucket : regionIODensityData.getRegionIODensityBucketValues().keySet()) {
      final StringBuilder mapDataBuilder = new StringBuilder();
      mapDataBuilder.append("writeRegionIODensityBucketValues").append(",");
      mapDataBuilder.append(bucket).append(",")
          .append(AORegionIODensityMetrics.WRITE_SPACE.toString());
      mapDataList.add(mapDataBuilder.toString());
    }
    return mapDataList;
  }

  /**
   * Method to build Column Header for a series.
   * 
   * @param legendName
   * @param isCumulative
   * @param metricCategory
   * @return
   */
  private static String buildColumnHeader(final String legendName, final boolean isCumulative,
      final String metricCategory) {
    // The key start is derived from the category passed in, so the read and write headers use
    // their own localization keys.
    final String keyStart = ChartMetadataUtils.getMetricCategoryKeyStartText(
        AORegionIODensityMetrics.class.getSimpleName(), metricCategory);
    // The legend name and the localized header are joined by one space; a null legend name would
    // show as the text null.
    final String columnHeader =
        legendName + " " + getColumnHeader(keyStart, isCumulative, metricCategory);
    return columnHeader;
  }
}
