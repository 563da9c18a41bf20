/*
 * Holds the shared constants of the performance reports logic: top-N defaults, localization key
 * prefixes, number format patterns, filter and link-relation names, firmware version thresholds,
 * the export directory and the report date format. Every field is static final except two, which
 * any code can reassign at run time.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.tpd.inform.util.TPDDirUtil;

public class PerformanceReportsConstants {
	public static final int NODE_SLOT_PORT_SIZE = 3;
	public static final int PERCENTS_IN_UNIT_RATE = 100;
	@SuppressWarnings("nls")
    public static final String HIDDENTOOLTIP_START_KEY = "PerformanceReports.ReportSummary.HiddenToolTip.";
	@SuppressWarnings("nls")
    public static final String DOT = ".";
	public static final int DEFAULT_TOP_N = 10;
    @SuppressWarnings("nls")
    public static final String SYSTEM_REPORT_DEFAULT_TOP_N = "5";
    @SuppressWarnings("nls")
    public static final String DEFAULT_ORDER_OF_OBJECTS_SELECTION = "topn";
	/**
	 * Not final: any code can reassign this flag, and all readers share that one static value.
	 */
	public static boolean isCompareByData = true;
    @SuppressWarnings("nls")
    public static String localizedKeyStartsWith = "PerformanceReports.System.PerformanceView.SystemMapViewComponents.";
    @SuppressWarnings("nls")
    public static final String TOPN_BOTTOMN_ALL = "All";
    @SuppressWarnings("nls")
    public static final int MOST_ACTIVE_REGIONS_DEFAULT_TOP_N = 5; 
    /**
     * Time limit for an on-node service request above which it is logged.
     */
    public static final Long ONNODE_SR_TIME_LIMIT_TO_LOG = 2000L;

    @SuppressWarnings("nls")
    public static final String DECIMAL_FORMAT = "#.##";
    @SuppressWarnings("nls")
    public static final String PERCENTAGE_FORMAT = "#";
    @SuppressWarnings("nls")
    public static final String FILTER_CHECKBOX = "checkbox";
    @SuppressWarnings("nls")
    public static final String FILTER_ASSOCIATION_EDIT = "associationEdit";
    public static final int NUMBER_OF_SAMPLES_TO_RETAIN = 1000;
    
    @SuppressWarnings("nls")
    public static final String START_REPORT_LINK_REL_NAME = "startReport";
    @SuppressWarnings("nls")
    public static final String STOP_REPORT_LINK_REL_NAME = "stopReport";

    @SuppressWarnings("nls")
    public static final String HYPHEN = "-";
    @SuppressWarnings("nls")
    public static final String QUESTION = "?";
    
    @SuppressWarnings("nls")
    public static final String MIN_FIRMWARE_VERSION_REQUIRED_FOR_PERF_PLUGIN = "3.1.0.0";
    @SuppressWarnings("nls")
    public static final String MAX_FIRMWARE_VERSION_SUPPORTED_BY_PERF_PLUGIN = "99.9.9.999";
    
    @SuppressWarnings("nls")
    public static final String MAX_FIRMWARE_FOR_NODE_CACHE_SSD150_ONLY = "3.1.3.202";
    
    @SuppressWarnings("nls")
    public static final String MIN_FIRMWARE_FOR_SSD_100_SUPPORT = "3.1.3.226";
    @SuppressWarnings("nls")
    public static final String MIN_FIRMWARE_FOR_NODE_CACHE_FC_CONSOLIDATED = "3.2.1.46";
    @SuppressWarnings("nls")
    public static final String MIN_FIRMWARE_FOR_COMPACTION_AND_DEDUP_METRIC = "3.2.1.120";
    @SuppressWarnings("nls")
    public static final String MIN_FIRMWARE_FOR_REALMADRID_SUPPORTED_VERSION = "3.3.1.215";
    @SuppressWarnings("nls")
    public static final String MIN_FIRMWARE_FOR_SHOWSR_SUPPORTED_VERSION = "3.2.1";
    /**
     * Reports exporting directory.
     */
    @SuppressWarnings("nls")
    public static final String EXPORT_REPORTS_DIRECTORY = TPDDirUtil.DATA_ROOT + TPDDirUtil.FILE_SEPARATOR + "persist" + TPDDirUtil.FILE_SEPARATOR
            + "scheduledreports";
    
    /**
     * Default date format used for reports.  
     */
    @SuppressWarnings("nls")
    public static final String DEFAULT_REPORT_DATE_FORMAT = "d-M-yy_h-mm-ss a";
}
