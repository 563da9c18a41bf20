/*
 * Defines the remote-copy link metrics that a performance report can chart, sort and compare by.
 * Each constant stores a metric string, which toString returns and which serves as the JSON
 * property bound to chart series. DATA_TRANSFER, THROUGHPUT and HEARTBEAT_RTT also store a
 * compare-by string. Each of these three passes the wrappers map to
 * ChartMetadataUtils.getChartMetaData, keyed by its constant name and this enum's simple name, and
 * then adds series. Which series it adds depends on the report type held by the returned metadata
 * and on the ids of the view rows. ALL and DEFAULT throw BaseException for every chart, order-by
 * and default-order-by call.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.logic.tpd.utils.ChartMetadataUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements both the metric and the compare-by contracts, so one constant serves normal charts,
 * compare-by charts and the string lookup in toEnumFromComapreByMetricName.
 */
public enum RCopyLinksMetrics implements ReportMetricInterface, CompareByInterface {

  /**
   * "dataTransfer" is the JSON property that series read; "kbs" is the compare-by string that
   * toEnumFromComapreByMetricName matches to find this constant.
   */
  DATA_TRANSFER("dataTransfer","kbs") {
    // Builds a new single-entry list on each call, so a caller that changes it cannot affect later
    // calls; tpdStorageArray is not read.
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray)
        throws BaseException {
      List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
      supportedOrderBys.add(RCopyLinksOrderBy.DATA_TRANSFER);
      return supportedOrderBys;
    };

    @Override
    public String getDefaultOrderBy() throws BaseException {
      // Returns the constant name "DATA_TRANSFER", which is also the toString of
      // RCopyLinksOrderBy.DATA_TRANSFER because that constant passes its own name as its string.
      return RCopyLinksOrderBy.DATA_TRANSFER.name();
    }

    // Unlike getChartMetaDataAndChartSeries, this always asks for PerfDataType.DETAIL metadata,
    // and each series is added with the report type and system name so it can be told apart from
    // series of other systems.
    @Override
    public void getCompareWithChartMetaDataAndChartSeriesForRcLink(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        QueryParameters queryParameters)
        throws BaseException {

      // metricName is the constant name "DATA_TRANSFER", while metricJsonProperty is
      // "dataTransfer" from the overridden toString; the two are not interchangeable.
      String metricName = DATA_TRANSFER.name();
      String metricJsonProperty = DATA_TRANSFER.toString();

      ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
          metricName,
          RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
          false, PerfDataType.DETAIL);

      // The branch follows the report type stored in the returned metadata, compared through its
      // toString, and not the reportType parameter directly. A type that is neither VSTIME nor
      // ATTIME adds no series.
      if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
        // Adds one series per matching row, and rows whose id is not Total, Send or Receive add
        // nothing. Example: rows Send and Receive give a series labelled "Send" at index "0" and
        // one labelled "Receive" at index "1", both reading "dataTransfer".
        for (RCopyLinksPerformanceDataV1 linksPerfData : viewData) {
          String id = linksPerfData.getId();
          // The Total series is labelled with the metric name rather than the id, and it shares
          // index "0" with Send.
          if (id.equals("Total")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                    Integer.toString(0), reportType, systemName, queryParameters);
          } else if (id.equals("Send")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), id, metricJsonProperty, Integer.toString(0), reportType,
                    systemName, queryParameters);
          } else if (id.equals("Receive")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), id, metricJsonProperty, Integer.toString(1), reportType,
                    systemName, queryParameters);
          }
        }
      } else if (chartMetaData.getReportType().toString().equals(ReportType.ATTIME.name())) {
        ChartMetadataUtils
            .addChartSeriesWithIndexAndSystem(chartMetaData,
                RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                Integer.toString(0), reportType, systemName, queryParameters);
      }
    }


    // Uses the same Total/Send/Receive mapping as the compare-with variant, but it honours the
    // caller's perfDataType and adds series without report type or system name.
    @Override
    public void getChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {

      ChartMetaDataV1 chartMetaData = ChartMetadataUtils
          .getChartMetaData(chartMetaDataWrappers, DATA_TRANSFER.name(),
              RCopyLinksMetrics.class.getSimpleName(),
              reportType, groupByColumns, systemName, time, false, perfDataType);
      if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
        for (RCopyLinksPerformanceDataV1 linksPerfData : viewData) {
          String id = linksPerfData.getId();
          // Example: if viewData holds Total and Receive, the series are "DATA_TRANSFER" at index
          // "0" and "Receive" at index "1".
          if (id.equals("Total")) {
            ChartMetadataUtils
                .addChartSeriesWithIndex(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), DATA_TRANSFER.name(), DATA_TRANSFER.toString(),
                    perfDataType, queryParameters, Integer.toString(0));
          } else if (id.equals("Send")) {
            ChartMetadataUtils
                .addChartSeriesWithIndex(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), id, DATA_TRANSFER.toString(),
                    perfDataType, queryParameters, Integer.toString(0));
          } else if (id.equals("Receive")) {
            ChartMetadataUtils
                .addChartSeriesWithIndex(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), id, DATA_TRANSFER.toString(),
                    perfDataType, queryParameters, Integer.toString(1));
          }
        }
      } else if (chartMetaData.getReportType().toString().equals(ReportType.ATTIME.name())) {
        ChartMetadataUtils
            .addChartSeriesWithIndex(chartMetaData,
                RCopyLinksMetrics.class.getSimpleName(), DATA_TRANSFER.name(), DATA_TRANSFER.toString(),
                perfDataType, queryParameters, Integer.toString(0));
      }
    }

    // Only builds the metadata; the per-row series come from
    // addCompareByChartMetaDataAndChartSeries, which all three charting constants share.
    @Override
    public void getCompareByChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {

      String metricName = DATA_TRANSFER.name();
      String metricJsonProperty = DATA_TRANSFER.toString();

      ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
          metricName,
          RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
          false, perfDataType);

      addCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
          reportType, viewData, perfDataType, queryParameters);
    }


  },
  /**
   * Same layout as DATA_TRANSFER, but series read the "throughput" property, and "kbps" is the
   * compare-by string.
   */
  THROUGHPUT("throughput","kbps") {
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray)
        throws BaseException {
      List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
      supportedOrderBys.add(RCopyLinksOrderBy.THROUGHPUT);
      return supportedOrderBys;
    };

    @Override
    public String getDefaultOrderBy() throws BaseException {
      return RCopyLinksOrderBy.THROUGHPUT.name();
    }

    // Repeats the DATA_TRANSFER mapping: Total and Send use index "0", Receive uses index "1", and
    // DETAIL metadata is always requested.
    @Override
    public void getCompareWithChartMetaDataAndChartSeriesForRcLink(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        QueryParameters queryParameters)
        throws BaseException {

      String metricName = THROUGHPUT.name();
      String metricJsonProperty = THROUGHPUT.toString();
      ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
          metricName,
          RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
          false, PerfDataType.DETAIL);
      if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
        for (RCopyLinksPerformanceDataV1 linksPerfData : viewData) {
          String id = linksPerfData.getId();
          if (id.equals("Total")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                    Integer.toString(0), reportType, systemName, queryParameters);
          } else if (id.equals("Send")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), id, metricJsonProperty, Integer.toString(0), reportType,
                    systemName, queryParameters);
          } else if (id.equals("Receive")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), id, metricJsonProperty, Integer.toString(1), reportType,
                    systemName, queryParameters);
          }
        }
      } else if (chartMetaData.getReportType().toString().equals(ReportType.ATTIME.name())) {
        ChartMetadataUtils
            .addChartSeriesWithIndexAndSystem(chartMetaData,
                RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                Integer.toString(0), reportType, systemName, queryParameters);
      }
    }

    // Honours the caller's perfDataType; the row-to-index mapping is the same as in the
    // compare-with variant above.
    @Override
    public void getChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {
      ChartMetaDataV1 chartMetaData = ChartMetadataUtils
          .getChartMetaData(chartMetaDataWrappers, THROUGHPUT.name(),
              RCopyLinksMetrics.class.getSimpleName(),
              reportType, groupByColumns, systemName, time, false, perfDataType);
      if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
        for (RCopyLinksPerformanceDataV1 linksPerfData : viewData) {
          String id = linksPerfData.getId();
          if (id.equals("Total")) {
              ChartMetadataUtils
                  .addChartSeriesWithIndex(chartMetaData,
                      RCopyLinksMetrics.class.getSimpleName(), THROUGHPUT.name(), THROUGHPUT.toString(),
                      perfDataType, queryParameters, Integer.toString(0));
          } else if (id.equals("Send")) {
              ChartMetadataUtils
                  .addChartSeriesWithIndex(chartMetaData,
                      RCopyLinksMetrics.class.getSimpleName(), id, THROUGHPUT.toString(),
                      perfDataType, queryParameters, Integer.toString(0));
          } else if (id.equals("Receive")) {
              ChartMetadataUtils
                  .addChartSeriesWithIndex(chartMetaData,
                      RCopyLinksMetrics.class.getSimpleName(), id, THROUGHPUT.toString(),
                      perfDataType, queryParameters, Integer.toString(1));
          }
        }
      } else if (chartMetaData.getReportType().toString().equals(ReportType.ATTIME.name())) {
          ChartMetadataUtils
              .addChartSeriesWithIndex(chartMetaData,
                  RCopyLinksMetrics.class.getSimpleName(), THROUGHPUT.name(), THROUGHPUT.toString(),
                  perfDataType, queryParameters, Integer.toString(0));
      }
    }

    // Delegates the series to the shared compare-by helper after fetching the metadata for the
    // "THROUGHPUT" key.
    @Override
    public void getCompareByChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {

      String metricName = THROUGHPUT.name();
      String metricJsonProperty = THROUGHPUT.toString();

      ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
          metricName,
          RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
          false, perfDataType);


      addCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
          reportType, viewData, perfDataType, queryParameters);


    }


  },
  /**
   * Heartbeat round-trip time has no send/receive split here: series read "heartBeatRTT", and
   * "hbrttms" is the compare-by string.
   */
  HEARTBEAT_RTT("heartBeatRTT","hbrttms") {
    @Override
    public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray)
        throws BaseException {
      List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
      supportedOrderBys.add(RCopyLinksOrderBy.HEARTBEAT_RTT);
      return supportedOrderBys;
    };

    @Override
    public String getDefaultOrderBy() throws BaseException {
      return RCopyLinksOrderBy.HEARTBEAT_RTT.name();
    }

    // Only rows with id Total or Send produce a series, and Receive rows are ignored.
    @Override
    public void getChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {
      ChartMetaDataV1 chartMetaData = ChartMetadataUtils
          .getChartMetaData(chartMetaDataWrappers, HEARTBEAT_RTT.name(),
              RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName,
              time, false, perfDataType);
      if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
        for (RCopyLinksPerformanceDataV1 linksPerfData : viewData) {

          String id = linksPerfData.getId();
          // Both ids add a series with the same label "HEARTBEAT_RTT" and index "0". Example: rows
          // Total and Send lead to two calls with identical arguments.
          if (id.equals("Total") || id.equals("Send")) {
            ChartMetadataUtils
                .addChartSeriesWithIndex(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), HEARTBEAT_RTT.name(), HEARTBEAT_RTT.toString(),
                    perfDataType, queryParameters, Integer.toString(0));
          }

        }
      } else if (chartMetaData.getReportType().toString().equals(ReportType.ATTIME.name())) {
        ChartMetadataUtils
            .addChartSeriesWithIndex(chartMetaData,
                RCopyLinksMetrics.class.getSimpleName(), HEARTBEAT_RTT.name(), HEARTBEAT_RTT.toString(),
                perfDataType, queryParameters, Integer.toString(0));
      }
    }
    // Shares the per-row compare-by logic with the other metrics, so here Receive rows do get
    // their own series.
    @Override
    public void getCompareByChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {

      String metricName = HEARTBEAT_RTT.name();
      String metricJsonProperty = HEARTBEAT_RTT.toString();

      ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
          metricName,
          RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
          false, perfDataType);


      addCompareByChartMetaDataAndChartSeries(metricName, metricJsonProperty, chartMetaData,
          reportType, viewData, perfDataType, queryParameters);


    }

    // Mirrors getChartMetaDataAndChartSeries for this constant: Total or Send rows map to index
    // "0" and Receive is skipped, with DETAIL metadata and system-qualified series.
    @Override
    public void getCompareWithChartMetaDataAndChartSeriesForRcLink(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        QueryParameters queryParameters)
        throws BaseException {

      String metricName = HEARTBEAT_RTT.name();
      String metricJsonProperty = HEARTBEAT_RTT.toString();
      ChartMetaDataV1 chartMetaData = ChartMetadataUtils.getChartMetaData(chartMetaDataWrappers,
          metricName,
          RCopyLinksMetrics.class.getSimpleName(), reportType, groupByColumns, systemName, time,
          false, PerfDataType.DETAIL);
      if (chartMetaData.getReportType().toString().equals(ReportType.VSTIME.name())) {
        for (RCopyLinksPerformanceDataV1 linksPerfData : viewData) {
          String id = linksPerfData.getId();
          if (id.equals("Total") || id.equals("Send")) {
            ChartMetadataUtils
                .addChartSeriesWithIndexAndSystem(chartMetaData,
                    RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                    Integer.toString(0), reportType, systemName, queryParameters);
          }
        }
      } else if (chartMetaData.getReportType().toString().equals(ReportType.ATTIME.name())) {
        ChartMetadataUtils
            .addChartSeriesWithIndexAndSystem(chartMetaData,
                RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                Integer.toString(0), reportType, systemName, queryParameters);
      }
    }
  },
  /**
   * Built with the one-argument constructor, so compareBymetric stays null and
   * toEnumFromComapreByMetricName never returns this constant.
   */
  ALL("all") {

    @Override
    public void getChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {
      // This constant has no chart layout of its own; callers must chart one of the concrete
      // metrics instead.
      throw new BaseException("Unsupported operation");
    }
    @Override
    public void getCompareByChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {
      throw new BaseException("Unsupported Operation");
    }

    @Override
    public void getCompareWithChartMetaDataAndChartSeriesForRcLink(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        QueryParameters queryParameters)
        throws BaseException {
      throw new BaseException("Unsupported Operation");
    }

  },
  /**
   * Like ALL, it has a null compare-by string and inherits the throwing getSupportedOrderBys and
   * getDefaultOrderBy.
   */
  DEFAULT("default") {

    @Override
    public void getChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {
      throw new BaseException("Unsupported operation");
    }
    @Override
    public void getCompareByChartMetaDataAndChartSeries(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        PerfDataType perfDataType,
        QueryParameters queryParameters)
        throws BaseException {
      throw new BaseException("Unsupported Operation");
    }
    @Override
    public void getCompareWithChartMetaDataAndChartSeriesForRcLink(
        Map<String, ChartMetaDataV1> chartMetaDataWrappers,
        String reportType,
        String groupByColumns,
        String systemName,
        String time,
        List<RCopyLinksPerformanceDataV1> viewData,
        QueryParameters queryParameters)
        throws BaseException {
      throw new BaseException("Unsupported Operation");
    }
  };

  /**
   * Holds the JSON property name, which toString and getMetricName both return.
   */
  private String metric;

  /**
   * Leaves compareBymetric null, which marks a constant that cannot be selected by compare-by
   * string.
   */
  RCopyLinksMetrics(String metric) {
    this.metric = metric;
  }

  /**
   * compareByParameter
   */
  private String compareBymetric;

  /**
   * Used by the three charting constants, which gives each of them a non-null compare-by string.
   */
  RCopyLinksMetrics(String metric, String compareBymetric) {
    this.metric = metric;
    this.compareBymetric = compareBymetric;
  }

  /**
   * Returns the metric string, not the constant name. Example: THROUGHPUT.toString() is
   * "throughput" while name() is "THROUGHPUT"; the charting code relies on this difference.
   */
  @Override
  public String toString() {
    return metric;
  }

  @Override
  public String getMetricName() {
    return metric;
  }

  /**
   * Returns the enum constant name, such as "HEARTBEAT_RTT", for callers that need the key rather
   * than the JSON property.
   */
  @Override
  public String getMetricEnumName() {
    return this.name();
  }

  public String getCompareBymetric() {
    return compareBymetric;
  }

  /**
   * Ignores the storage array and returns the stored compare-by string, which is null for ALL and
   * DEFAULT.
   */
  @Override
  public String getCompareByEnumName(TPDStorageArray tpdStorageArray)
      throws com.hp.tpd.share.BaseException {
    return this.getCompareBymetric();
  }

  /**
   * Base behaviour; only DATA_TRANSFER, THROUGHPUT and HEARTBEAT_RTT override it.
   */
  @Override
  public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray)
      throws BaseException {
    throw new BaseException("Unsupported operation");
  }

  /**
   * No constant overrides this storage-array variant, so it throws for every constant; the
   * remote-copy link form of compare-with is getCompareWithChartMetaDataAndChartSeriesForRcLink.
   */
  @Override
  public void getCompareWithChartMetaDataAndChartSeries(
      Map<String, ChartMetaDataV1> chartMetaDataWrappers,
      String reportType,
      String groupByColumns,
      String systemName,
      String time,
      TPDStorageArray tpdStorageArray,
      QueryParameters queryParameters)
      throws BaseException {
      throw new BaseException("Unsupported operation");
  }
  /**
   * Abstract, so every constant must supply a body; ALL and DEFAULT supply one that throws.
   */
  public abstract void getChartMetaDataAndChartSeries(
      Map<String, ChartMetaDataV1> chartMetaDataWrappers,
      String reportType,
      String groupByColumns,
      String systemName,
      String time,
      List<RCopyLinksPerformanceDataV1> viewData,
      PerfDataType perfDataType,
      QueryParameters queryParameters)
      throws BaseException;

  public abstract void getCompareByChartMetaDataAndChartSeries(
      Map<String, ChartMetaDataV1> chartMetaDataWrappers,
      String reportType,
      String groupByColumns,
      String systemName,
      String time,
      List<RCopyLinksPerformanceDataV1> viewData,
      PerfDataType perfDataType,
      QueryParameters queryParameters)
      throws BaseException;


  /**
   * Takes no perfDataType, because the implementations always request DETAIL metadata.
   */
  public abstract void getCompareWithChartMetaDataAndChartSeriesForRcLink(
      Map<String, ChartMetaDataV1> chartMetaDataWrappers,
      String reportType,
      String groupByColumns,
      String systemName,
      String time,
      List<RCopyLinksPerformanceDataV1> viewData,
      QueryParameters queryParameters)
      throws BaseException;

  /**
   * useful method when converting from String to enum type
   * 
   * @param value
   * @param tpdStorageArray
   * @return RCopyLinksMetrics value if matching is found or null
   * @throws BaseException
   */
  public static RCopyLinksMetrics toEnumFromComapreByMetricName(String value,
      TPDStorageArray tpdStorageArray) throws BaseException {
    // Scans the constants in declaration order and returns the first whose compare-by string
    // equals value. Example: "kbps" gives THROUGHPUT, while "throughput" gives null because it is
    // a metric string and not a compare-by string. A null value also gives null, because
    // equals(null) is false.
    RCopyLinksMetrics returnValue = null;
    for (RCopyLinksMetrics enumObj : RCopyLinksMetrics.values()) {
      // The null check skips ALL and DEFAULT before equals is called on their compare-by string.
      if (enumObj.getCompareByEnumName(tpdStorageArray) != null
          && enumObj.getCompareByEnumName(tpdStorageArray).equals(value)) {
        returnValue = enumObj;
        break;
      }
    }
    return returnValue;
  }

  /**
   * Adds one series per row, with the row position as its index. A null viewData adds nothing, and
   * an empty list never reaches ReportType.valueOf.
   */
  private static void addCompareByChartMetaDataAndChartSeries(String metricName,
      String metricJsonProperty, ChartMetaDataV1 chartMetaData, String reportType,
      List<RCopyLinksPerformanceDataV1> viewData, PerfDataType perfDataType,
      QueryParameters queryParameters)
      throws BaseException {


    if (viewData != null) {
      for (int i = 0; i < viewData.size(); i++) {
        // Unlike the other methods, this branch parses the reportType parameter itself. Enum
        // valueOf throws IllegalArgumentException for a name that is not a ReportType constant.
        if (ReportType.valueOf(reportType).equals(ReportType.ATTIME)) {
          // At-time: every row gets a series labelled with the metric name. Example: three rows
          // give indices "0", "1" and "2", all reading the same JSON property.
          ChartMetadataUtils
              .addChartSeriesWithIndex(chartMetaData,
                  RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty,
                  perfDataType, queryParameters, Integer.toString(i));
        } else {
          // Any other report type uses each row's id as the legend, so the series can be told
          // apart by object rather than by metric.
          ChartMetadataUtils
              .addCompareByChartSeriesIdOnlyAsLegend(chartMetaData, viewData.get(i).getId(),
                  RCopyLinksMetrics.class.getSimpleName(), metricName, metricJsonProperty.toString(),
                  Integer.toString(i), queryParameters);
        }

      }
    }
  }
  /**
   * Base behaviour that ALL and DEFAULT inherit; the three charting constants return their
   * matching RCopyLinksOrderBy name.
   */
  public String getDefaultOrderBy() throws BaseException {
    throw new BaseException("Unsupported operation");
  }
}
