/*
 * Turns FCoE port statistics into chart samples, with one constant per series. A caller passes a
 * port data wrapper, one stats record and its timestamp to addSample. The constant reads one rate
 * from the stats and appends a DataSampleWrapperV1 to its own list on the wrapper, so repeated
 * calls over a time range build each series in call order. The ordering and compare-with chart
 * operations of the metric interface always throw BaseException.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.port.fcoe.FcoePortDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.TPDSysReporterFcoeStats;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum FcoeMetrics implements ReportMetricInterface {

  FRAMES_PER_SEC("framesPerSec") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      // The list is created on the first sample for this wrapper. Later calls find it already set
      // and only append, so earlier samples are kept.
      if (wrapper.getFramesPerSec() == null) {
        List<DataSampleV1> frames = new ArrayList<>();
        wrapper.setFramesPerSec(frames);
      }

      // Each sample carries the timestamp, the raw value and a formatter built from the pattern
      // "#.##". The formatter is requested again on every call, and every constant uses the same
      // pattern.
      wrapper.getFramesPerSec().add(
          new DataSampleWrapperV1(timestamp, stats.getFramesTotalRxTxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  FRAMES_RX_PER_SEC("framesRxPerSec") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getFramesRxPerSec() == null) {
        List<DataSampleV1> frames = new ArrayList<>();
        wrapper.setFramesRxPerSec(frames);
      }

      wrapper.getFramesRxPerSec().add(
          new DataSampleWrapperV1(timestamp, stats.getFramesRxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  FRAMES_TX_PER_SEC("framesTxPerSec") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getFramesTxPerSec() == null) {
        List<DataSampleV1> frames = new ArrayList<>();
        wrapper.setFramesTxPerSec(frames);
      }

      wrapper.getFramesTxPerSec().add(
          new DataSampleWrapperV1(timestamp, stats.getFramesTxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  FRAMES_TOTAL_RX_TX_PER_SEC("framesTotalRxTxPerSec") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getFramesTotalRxTxPerSec() == null) {
        List<DataSampleV1> frames = new ArrayList<>();
        wrapper.setFramesTotalRxTxPerSec(frames);
      }

      wrapper.getFramesTotalRxTxPerSec().add(
          new DataSampleWrapperV1(timestamp, stats.getFramesTotalRxTxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  /**
   * From here on the series are kilobytes per second. Keys such as "kbS" and "kbsRx" are what
   * getMetricName returns, not the constant names.
   */
  KBS_PER_SEC("kbS") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getKbsPerSec() == null) {
        List<DataSampleV1> kbs = new ArrayList<>();
        wrapper.setKbsPerSec(kbs);
      }

      wrapper.getKbsPerSec()
          .add(new DataSampleWrapperV1(timestamp, stats.getKbSTotalRxTxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  KBS_RX_PER_SEC("kbsRx") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getKbsRxPerSec() == null) {
        List<DataSampleV1> kbs = new ArrayList<>();
        wrapper.setKbsRxPerSec(kbs);
      }

      wrapper.getKbsRxPerSec()
          .add(new DataSampleWrapperV1(timestamp, stats.getKbSRxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  KBS_TX_PER_SEC("kbsTx") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getKbsTxPerSec() == null) {
        List<DataSampleV1> kbs = new ArrayList<>();
        wrapper.setKbsTxPerSec(kbs);
      }

      wrapper.getKbsTxPerSec()
          .add(new DataSampleWrapperV1(timestamp, stats.getKbSTxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  },
  KBS_TOTAL_RX_TX_PER_SEC("kbsTotalRxTx") {
    @Override
    public void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats stats, Long timestamp) {
      if (wrapper.getKbsTotalRxTxPerSec() == null) {
        List<DataSampleV1> kbs = new ArrayList<>();
        wrapper.setKbsTotalRxTxPerSec(kbs);
      }

      wrapper.getKbsTotalRxTxPerSec().add(
          new DataSampleWrapperV1(timestamp, stats.getKbSTotalRxTxPerSec(), CustomDecimalFormat.getDecimalFormatter("#.##")));
    }
  };

  /**
   * Short key for the series, which differs from name(); for example, KBS_TX_PER_SEC has the key
   * "kbsTx".
   */
  private String metric;

  FcoeMetrics(String metric) {
    this.metric = metric;
  }

  @Override
  public String getMetricName() {
    return this.metric;
  }

  /**
   * Returns the Java constant name, such as FRAMES_RX_PER_SEC, as opposed to the series key.
   */
  @Override
  public String getMetricEnumName() {
    return name();
  }

  /**
   * FCoE metrics offer no order-by choices, so any caller asking for them gets a BaseException
   * rather than an empty list.
   */
  @Override
  public List<OrderByInterface> getSupportedOrderBys(TPDStorageArray tpdStorageArray) throws BaseException {
    throw new BaseException("Unsupported operation");
  }

  /**
   * Every constant implements this method. A null wrapper or null stats record throws
   * NullPointerException, because both are dereferenced.
   */
  public abstract void addSample(FcoePortDataV1 wrapper, TPDSysReporterFcoeStats arrayStats, Long timestamp);

  @Override
  public void getCompareWithChartMetaDataAndChartSeries(Map<String, ChartMetaDataV1> chartMetaDataWrappers, String reportType,
      String groupByColumns, String systemName, String time, TPDStorageArray tpdStorageArray, QueryParameters queryParameters)
      throws BaseException {
    // Compare-with charts are not built for FCoE metrics, so the chart map passed in is left
    // untouched and the call always fails.
    throw new BaseException("Unsupported operation");
  }

}
