/*
 * Holds the default counts and alert-condition limits used by standard alert templates, grouped by
 * object kind and all kept as strings rather than numbers.
 */
package com.hp.tpd.performancealerts.constants;

public class ThresholdAlertTemplateContants {
  public static final String COUNT_NOT_SET = "";

  /*Physical Disk Count values*/
  public static final String PD_SSD_COUNT = "8";
  /**
   * These are counts per disk class; the NL default is half of the SSD and FC ones.
   */
  public static final String PD_FC_COUNT = "8";
  public static final String PD_NL_COUNT = "4";

  /*Vlun Threshold Alert values*/
  public static final String VLUN_COUNT_VALUE = "10";

  /*Port Threshold Alert values*/
  public static final String HOST_PORT_COUNT_VALUE = "2";
  public static final String HOST_PORT_READ_SERVICE_TIME_ALERT_CONDITION_VALUE = "100";
  public static final String HOST_PORT_WRITE_SERVICE_TIME_ALERT_CONDITION_VALUE = "80";
  public static final String HOST_PORT_TOTAL_IOPS_ALERT_CONDITION_VALUE = "1000";

  /*VLUN Threshold Alert values*/
  public static final String VLUN_WRITE_IOPS_ALERT_CONDITION_VALUE = "1000";
  /**
   * Write and read share the same IOPS limit of 1000 but differ in service time, 30 for writes and
   * 40 for reads.
   */
  public static final String VLUN_WRITE_SERVICE_TIME_MAJOR_ALERT_CONDITION_VALUE = "30";
  public static final String VLUN_READ_IOPS_ALERT_CONDITION_VALUE = "1000";
  public static final String VLUN_READ_SERVICE_TIME_MAJOR_ALERT_CONDITION_VALUE = "40";

  /*CPU THRESHOLD ALERT*/
  public static final String CPU_IDLE_PCT_MAJOR_ALERT_CONDITION_VALUE = "10";

  /*PhysicalDisk Threshold Values*/
  public static final String PD_SSD_ST_TOTAL_IOPS_ALERT_CONDITION_VALUE = "200";
  /**
   * Across the three disk classes the IOPS and KBPS limits fall from SSD to FC to NL (200, 100, 50
   * and 3072, 1024, 512), while the service time limit rises (9, 70, 80).
   */
  public static final String PD_SSD_ST_TOTAL_KBPS_ALERT_CONDITION_VALUE = "3072";
  public static final String PD_SSD_ST_TOTAL_SVCT_MAJOR_ALERT_CONDITION_VALUE = "9";

  public static final String PD_FC_ST_TOTAL_IOPS_ALERT_CONDITION_VALUE = "100";
  public static final String PD_FC_ST_TOTAL_KBPS_ALERT_CONDITION_VALUE = "1024";
  public static final String PD_FC_ST_TOTAL_SVCT_MAJOR_ALERT_CONDITION_VALUE = "70";

  public static final String PD_NL_ST_TOTAL_IOPS_ALERT_CONDITION_VALUE = "50";
  public static final String PD_NL_ST_TOTAL_KBPS_ALERT_CONDITION_VALUE = "512";
  public static final String PD_NL_ST_TOTAL_SVCT_MAJOR_ALERT_CONDITION_VALUE = "80";

}
