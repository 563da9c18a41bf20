/*
 * Holds only string constants naming report templates, saved reports, alert templates and alerts,
 * with no behavior and no state beyond these literals. Two divider comments split the constants
 * into three blocks, and the last block mixes alert template titles with alert identifiers.
 * Template names are long display titles, and report names are shorter labels that share their
 * constant prefixes. Alert names are underscore-joined identifiers that pair with the alert
 * template titles by prefix. Several values repeat the same text, so anything that looks an entry
 * up by its value cannot tell those entries apart.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * All members are public static final String literals, so they are compile-time constants that
 * Java copies into any class using them; changing a value means recompiling those classes as well.
 */
public class TemplateConstants {

   /**
    * Template titles join a component and a view with " - "; the view part, such as Performance
    * Statistics or IO Time & Size Distribution, is repeated text that has to be kept consistent by
    * hand.
    */
   public static final String PHYSICAL_DISK_PERFORMANCE_TEMPLATE_NAME = "Physical Drive - Performance Statistics";

   public static final String PHYSICAL_DISK_COMPARE_BY_PERFORMANCE_TEMPLATE_NAME =
         "Physical Drive - Compare by Performance Statistics";

   public static final String PHYSICAL_DISK_HISTOGRAM_TEMPLATE_NAME = "Physical Drive - IO Time & Size Distribution";

   public static final String PHYSICAL_DISK_CAPACITY_TEMPLATE_NAME = "Physical Drive - Capacity";

   /**
    * Its text is "System Capacity", the same as SYS_SPACE_TEMPLATE_NAME, even though this constant
    * name has no TEMPLATE in it.
    */
   public static final String PHYSICAL_DISK_CAPACITY_DISTRIBUTION_NAME = "System Capacity";

   public static final String REAL_TIME_PHYSICAL_DISK_PERFORMANCE_TEMPLATE_NAME =
         "Physical Drive - Real Time Performance Statistics";

   public static final String REAL_TIME_PHYSICAL_DISK_PERFORMANCE_BAR_TEMPLATE_NAME =
         "Physical Drive - Real Time Total IOPs Statistics";

   public static final String HOST_PORT_PERFORMANCE_TEMPALTE_NAME = "Host Port - Performance Statistics";

   public static final String HOST_PORT_COMPARE_BY_PERFORMANCE_TEMPALTE_NAME =
         "Host Port - Compare by Performance Statistics";

   public static final String HOST_PORT_HISTOGRAM_TEMPLATE_NAME = "Host Port - IO Time & Size Distribution";

   public static final String ENCLOSURE_PORT_PERFORMANCE_TEMPLATE_NAME = "Enclosure Port - Performance Statistics";

   public static final String ENCLOSURE_PORT_HISTOGRAM_TEMPLATE_NAME = "Enclosure Port - IO Time & Size Distribution";

   public static final String REAL_TIME_PORT_DATA_PERFORMANCE_TEMPLATE_NAME =
         "Port (Data) - Real Time Performance Statistics";

   public static final String REAL_TIME_PORT_CONTROL_PERFORMANCE_TEMPLATE_NAME =
         "Port (Control) - Real Time Performance Statistics";

   public static final String REAL_TIME_VLUN_PERFORMANCE_TEMPLATE_NAME =
         "Exported Volumes - Real Time Performance Statistics";

   public static final String VIRTUAL_VOLUME_CAPACITY_TEMPLATE_NAME = "Virtual Volumes - Capacity";

   public static final String CPG_CAPACITY_TEMPLATE_NAME = "CPGs - Capacity";

   /**
    * Identical to PHYSICAL_DISK_CAPACITY_DISTRIBUTION_NAME and to both "System Capacity" report
    * names below, so an equals test on the string alone matches all four.
    */
   public static final String SYS_SPACE_TEMPLATE_NAME = "System Capacity";

   public static final String CONTROLLER_NODE_ADAPTIVE_FLASH_CACHE_TEMPLATE_NAME =
         "Adaptive Flash Cache - Performance Statistics";

   public static final String CONTROLLER_NODE_CACHE_TEMPLATE_NAME = "Controller Node Cache - Performance Statistics";

   public static final String CONTROLLER_NODE_CPU_TEMPLATE_NAME = "Controller Node CPU - Performance Statistics";

   public static final String CONTROLLER_NODE_CPU_COMPARE_BY_TEMPLATE_NAME =
         "Controller Node CPU - Compare by Performance Statistics";

   public static final String VLUN_PERFORMANCE_TEMPLATE_NAME = "Exported Volumes - Performance Statistics";

   public static final String VLUN_PERFORMANCE_COMPARE_BY_TEMPLATE_NAME =
         "Exported Volumes - Compare by Performance Statistics";

   public static final String VLUN_HISTOGRAM_TEMPLATE_NAME = "Exported Volumes - IO Time & Size Distribution";

   /**
    * Optimization is capitalised here, while QOS_ALERT_TEMPLATE_NAME writes it in lower case;
    * String.equals treats the two as different.
    */
   public static final String QOS_PERFORMANCE_TEMPLATE_NAME = "Priority Optimization - Performance Statistics";

   public static final String RCOPY_LINK_PERFORMANCE_TEMPLATE_NAME = "Remote Copy Links - Performance Statistics";

   public static final String RCOPY_VOLUME_PERFORMANCE_TEMPLATE_NAME = "Remote Copy Volumes - Performance Statistics";

   public static final String AO_SPACE_MOVED_TEMPLATE_NAME = "Adaptive Optimization - Space Moved";

   /**
    * Uses "I/O" with a slash, while the matching report name writes "IO" without one, so the two
    * strings are never equal.
    */
   public static final String AO_REGION_IO_DENSITY_CPG_TEMPLATE_NAME = "CPG - I/O Density";

   public static final String AO_REGION_IO_DENSITY_AO_TEMPLATE_NAME = "Adaptive Optimization - I/O Density";

   public static final String AO_CUMULATIVE_REGION_IO_DENSITY_CPG_TEMPLATE_NAME = "CPG - Cumulative I/O Density";

   public static final String AO_CUMULATIVE_REGION_IO_DENSITY_AO_TEMPLATE_NAME =
         "Adaptive Optimization - Cumulative I/O Density";

   public static final String FS_SMB_PERFORMANCE_TEMPLATE_NAME = "SMB Protocol - Performance Statistics";

   public static final String FS_FPG_PERFORMANCE_TEMPLATE_NAME = "FPG - Performance Statistics";

   public static final String FS_NFS_PERFORMANCE_TEMPLATE_NAME = "NFS Protocol - Performance Statistics";

   public static final String FS_NET_PERFORMANCE_TEMPLATE_NAME = "File Persona Networking - Performance Statistics";

   public static final String FS_MEM_PERFORMANCE_TEMPLATE_NAME = "File Persona Memory - Performance Statistics";

   public static final String FS_CPU_PERFORMANCE_TEMPLATE_NAME =
         "File Persona CPU Utilization - Performance Statistics";

   public static final String REAL_TIME_MULTIPLE_COMPONENT_PERFORMANCE_TEMPLATE_NAME =
         "Multiple Components - Real Time Performance Statistics";

   public static final String SYSTEM_HEALTH_REPORT_TEMPLATE_NAME= "System Report - Performance Summary";

   //--------------- REPORT NAMES

   public static final String PHYSICAL_DISK_PERFORMANCE_REPORT_NAME = "Physical Drive Performance";

   /**
    * Report names reuse the template constant prefixes with _REPORT_NAME in place of
    * _TEMPLATE_NAME, so each template's report label sits under a predictable identifier.
    */
   public static final String PHYSICAL_DISK_COMPARE_BY_PERFORMANCE_REPORT_NAME =
         "Physical Drive Compare by Performance";

   /**
    * Uses the single word Histogram where the template title spells out IO Time & Size
    * Distribution.
    */
   public static final String PHYSICAL_DISK_HISTOGRAM_REPORT_NAME = "Physical Drive Histogram";

   public static final String PHYSICAL_DISK_CAPACITY_REPORT_NAME = "Physical Drive Space";

   public static final String REAL_TIME_PHYSICAL_DISK_PERFORMANCE_REPORT_NAME = "Real Time Physical Drive Performance";

   public static final String REAL_TIME_PHYSICAL_DISK_PERFORMANCE_BAR_REPORT_NAME =
         "Real Time Physical Drive Usage Total IOPs";

   /**
    * Same text as SYS_SPACE_REPORT_NAME and as both "System Capacity" template names.
    */
   public static final String PHYSICAL_DISK_CAPACITY_DISTRIBUTION_REPORT_NAME = "System Capacity";

   public static final String HOST_PORT_PERFORMANCE_REPORT_NAME = "Host Port Performance";

   public static final String HOST_PORT_COMPARE_BY_PERFORMANCE_REPORT_NAME = "Host Port Compare by Performance";

   public static final String HOST_PORT_HISTOGRAM_REPORT_NAME = "Host Port Histogram";

   public static final String ENCLOSURE_PORT_PERFORMANCE_REPORT_NAME = "Enclosure Port Performance";

   public static final String ENCLOSURE_PORT_HISTOGRAM_REPORT_NAME = "Enclosure Port Histogram";

   public static final String REAL_TIME_PORT_DATA_PERFORMANCE_REPORT_NAME = "Real Time Port Data Performance";

   public static final String REAL_TIME_PORT_CONTROL_PERFORMANCE_REPORT_NAME = "Real Time Port Control Performance";

   public static final String REAL_TIME_VLUN_PERFORMANCE_REPORT_NAME = "Real Time Exported Volumes Performance";

   /**
    * A short report label; the matching template title above reads Virtual Volumes - Capacity.
    */
   public static final String VIRTUAL_VOLUME_CAPACITY_REPORT_NAME = "VV Space";

   public static final String CPG_CAPACITY_REPORT_NAME = "CPG Space";

   public static final String SYS_SPACE_REPORT_NAME = "System Capacity";

   public static final String CONTROLLER_NODE_ADAPTIVE_FLASH_CACHE_REPORT_NAME = "Adaptive Flash Cache Performance";

   public static final String CONTROLLER_NODE_CACHE_REPORT_NAME = "Node Cache Performance";

   public static final String CONTROLLER_NODE_CPU_REPORT_NAME = "CPU Performance";

   public static final String CONTROLLER_NODE_CPU_COMPARE_BY_REPORT_NAME = "CPU Compare by Performance";

   public static final String VLUN_PERFORMANCE_REPORT_NAME = "Exported Volumes Performance";

   public static final String VLUN_PERFORMANCE_COMPARE_BY_REPORT_NAME = "Exported Volumes Compare by Performance";

   public static final String VLUN_HISTOGRAM_REPORT_NAME = "Exported Volumes Histogram";

   /**
    * Has no Performance suffix, unlike most report names here; the two remote copy report names
    * below drop it too.
    */
   public static final String QOS_PERFORMANCE_REPORT_NAME = "Priority Optimization";

   /**
    * Same text as REMOTE_COPY_ALERT_TEMPLATE_NAME, and the volume report name below equals
    * RC_VOLUME_ALERT_TEMPLATE_NAME, so the value alone does not show whether it names a report or
    * an alert template.
    */
   public static final String RCOPY_LINK_PERFORMANCE_REPORT_NAME = "Remote Copy Links";

   public static final String RCOPY_VOLUME_PERFORMANCE_REPORT_NAME = "Remote Copy Volumes";

   public static final String AO_SPACE_MOVED_REPORT_NAME = "AO Space Moved";

   public static final String AO_REGION_IO_DENSITY_CPG_REPORT_NAME = "CPG - IO Density";

   /**
    * The AO report names use AOCFG where the template titles use Adaptive Optimization.
    */
   public static final String AO_REGION_IO_DENSITY_AO_REPORT_NAME = "AOCFG - IO Density";

   public static final String AO_CUMULATIVE_REGION_IO_DENSITY_CPG_REPORT_NAME = "CPG - Cumulative IO Density";

   public static final String AO_CUMULATIVE_REGION_IO_DENSITY_AO_REPORT_NAME = "AOCFG - Cumulative IO Density";

   public static final String FS_SMB_PERFORMANCE_REPORT_NAME = "SMB Protocol Performance";

   public static final String FS_FPG_PERFORMANCE_REPORT_NAME = "FPG Performance";

   public static final String FS_NFS_PERFORMANCE_REPORT_NAME = "NFS Protocol Performance";

   public static final String FS_NET_PERFORMANCE_REPORT_NAME = "File Persona Networking Performance";

   public static final String FS_MEM_PERFORMANCE_REPORT_NAME = "File Persona Memory Performance";

   public static final String FS_CPU_PERFORMANCE_REPORT_NAME = "File Persona CPU Utilization Performance";

   public static final String REAL_TIME_MULTIPLE_COMPONENT_PERFORMANCE_REPORT_NAME =
         "Real Time Compare Components";

   /**
    * This report name pairs with SYSTEM_HEALTH_REPORT_TEMPLATE_NAME at the end of the template
    * block.
    */
   public static final String SYSTEM_HEALTH_REPORT_NAME = "System Performance Report";

   //---------------- Alerts Template names-------------------

   public static final String HOST_PORT_SERVICE_TIME_ALERT_TEMPLATE_NAME = "Host Port Service Time";
   
   /**
    * Each of the sixteen alert template titles has a matching underscore identifier in the
    * alert-name group further down; HOST_PORT_SERVICE_TIME_ALERT_TEMPLATE_NAME, for instance,
    * pairs with HOST_PORT_SERVICE_TIME_ALERT_NAME.
    */
   public static final String VLUN_WRITE_OPERATIONS_ALERT_TEMPLATE_NAME =
   		"Exported Volumes Write IOPs and Service Time";
   
   public static final String VLUN_READ_OPERATIONS_ALERT_TEMPLATE_NAME =
   		"Exported Volumes Read IOPs and Service Time";
   
   /**
    * The title says CPU Utilization while the constant name says CPU_IDLE; its alert identifier is
    * System_CPU_Utilization_Major.
    */
   public static final String CPU_IDLE_ALERT_TEMPLATE_NAME = "System CPU Utilization";
   
   public static final String NODE_CACHE_ALERT_TEMPLATE_NAME = "Node Cache";
   
   public static final String NODE_LINK_ALERT_TEMPLATE_NAME = "Node Links";

   public static final String RC_VOLUME_ALERT_TEMPLATE_NAME = "Remote Copy Volumes";

   public static final String REMOTE_COPY_ALERT_TEMPLATE_NAME = "Remote Copy Links";

   /**
    * The lower-case optimization here differs from QOS_PERFORMANCE_TEMPLATE_NAME, so
    * case-sensitive lookups treat them as unrelated strings.
    */
   public static final String QOS_ALERT_TEMPLATE_NAME = "Priority optimization";

   /**
    * The three physical-drive service-time titles differ only in the drive-type token SSD, FC or
    * NL, and the same token appears in their alert identifiers.
    */
   public static final String PD_SSD_SERVICE_TIME_ALERT_TEMPLATE_NAME = "Physical Drive SSD Service Time";

   public static final String PD_FC_SERVICE_TIME_ALERT_TEMPLATE_NAME = "Physical Drive FC Service Time";

   public static final String PD_NL_SERVICE_TIME_ALERT_TEMPLATE_NAME = "Physical Drive NL Service Time";

   /**
    * The titles from here to PORT_ALERT_TEMPLATE_NAME name whole component groups rather than a
    * single metric.
    */
   public static final String PHYSICAL_DRIVE_ALERT_TEMPLATE_NAME = "Physical Drives";

   public static final String VLUN_ALERT_TEMPLATE_NAME = "Exported Volumes";

   public static final String CPU_ALERT_TEMPLATE_NAME = "Controller Nodes";

   /**
    * "Ports" is also the value of PORT_ALERT_NAME, the only alert whose template string and
    * identifier are identical.
    */
   public static final String PORT_ALERT_TEMPLATE_NAME = "Ports";

   /**
    * Alert identifiers replace spaces with underscores, and those ending in _Major carry that
    * suffix in the text itself even when, as here, the constant name leaves it out.
    */
   public static final String HOST_PORT_SERVICE_TIME_ALERT_NAME = "Host_Port_Service_Time_Major";
   
   /**
    * Unlike the other identifiers, these two run several words together before _Major instead of
    * separating every word with an underscore.
    */
   public static final String VLUN_WRITE_OPERATIONS_MAJOR_ALERT_NAME = "ExportedVolumeWrIOPsandST_Major";
   
   public static final String VLUN_READ_OPERATIONS_MAJOR_ALERT_NAME = "ExportedVolumeRdIOPsandST_Major";
   
   public static final String CPU_IDLE_MAJOR_ALERT_NAME = "System_CPU_Utilization_Major";
   
   public static final String NODE_CACHE_ALERT_NAME = "Node_Cache";
   
   public static final String NODE_LINK_ALERT_NAME = "Node_Link";
   
   public static final String QOS_ALERT_NAME = "Priority_Optimization";
   
   /**
    * The digits inside these three identifiers are only part of the string; no constant in this
    * class holds a matching number.
    */
   public static final String PD_SSD_SERVICE_TIME_MAJOR_ALERT_NAME= "PD_SSD_Service_Time_9ms_Major";
   
   public static final String PD_FC_SERVICE_TIME_MAJOR_ALERT_NAME = "PD_FC_Service_Time_70ms_Major";
   
   public static final String PD_NL_SERVICE_TIME_MAJOR_ALERT_NAME = "PD_NL_Service_Time_80ms_Major";
   
   public static final String PHYSICAL_DRIVE_ALERT_NAME = "Physical_Drives";
   
   public static final String VLUN_ALERT_NAME = "Exported_Volumes";
   
   public static final String CPU_ALERT_NAME = "Controller_Nodes";
   
   public static final String PORT_ALERT_NAME = "Ports";
   
   /**
    * Remote_Copy_links keeps a lower-case l while Remote_Copy_Volumes capitalises Volumes, so
    * exact comparisons must use these spellings.
    */
   public static final String REMOTE_COPY_ALERT_NAME = "Remote_Copy_links";
   
   public static final String RC_VOLUME_ALERT_NAME = "Remote_Copy_Volumes";

 }
