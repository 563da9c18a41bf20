/*
 * Keeps one lookup table from threshold alert type to the shared handler object for that type. The
 * static initializer builds the table once when the class loads, and after that it is only read.
 * Callers pass an alert type to getThresholdAlertInstance and get back the handler that builds
 * that type's template wrappers.
 */
package com.hp.tpd.performancealerts.constants;

import com.hp.tpd.performancealerts.logic.type.CPUTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.NodeCacheTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.PhysicalDiskTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.PortTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.QosTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.RCVolumeTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.RCopyTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.VlunTypeThresholdAlert;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;

import java.util.HashMap;
import java.util.Map;

public class ThresholdAlertInstanceStore {

  /**
   * Raw map keyed by TPDThresholdAlertType with ThresholdAlertInterface values; it is private and
   * is written only in the static block below, so its eight entries are fixed.
   */
  private static Map thresholdAlertMapper = new HashMap();

  static {

    thresholdAlertMapper.put(TPDThresholdAlertType.PORT, PortTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.VLUN, VlunTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.CPU, CPUTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.PD, PhysicalDiskTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.CMP, NodeCacheTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.RCOPY, RCopyTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.RCVV, RCVolumeTypeThresholdAlert.getInstance());
    thresholdAlertMapper.put(TPDThresholdAlertType.QOS, QosTypeThresholdAlert.getInstance());

  }

  /**
   * Returns null for any type that has no entry above; the cast is unchecked because the map is
   * raw.
   */
  public static ThresholdAlertInterface getThresholdAlertInstance(TPDThresholdAlertType thresholdAlertType) {
    return (ThresholdAlertInterface) thresholdAlertMapper.get(thresholdAlertType);
  }

}
