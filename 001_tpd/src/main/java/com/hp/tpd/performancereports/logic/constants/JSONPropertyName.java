/*
 * Maps Java identifiers to the exact strings that appear as property names and literal values in
 * the JSON the reporting code reads and writes. It covers payload sections, metric keys,
 * compare-by tokens, filter attributes, report-template and metadata fields, chart options and
 * pagination fields. Every member is a public static final String set from a literal, so each is a
 * compile-time constant that the Java compiler copies into any class that refers to it; changing a
 * value means recompiling every dependent class, not just this one. Many constants share one
 * string value across groups. String.equals is case-sensitive, so keys that differ only in
 * capitalisation are distinct. The class holds no state and no methods, so there is no order of
 * use to respect.
 */
package com.hp.tpd.performancereports.logic.constants;

/**
 * This constants holds the JSON property named used throughout the app
 */
public class JSONPropertyName {
	
	/**
	 * The payload key "data" is also the value of PORT_DATA_STATS further down, so either constant
	 * reads or writes the same property; picking one over the other changes only readability, not
	 * the emitted key.
	 */
	public final static String data  = "data";
	public final static String SR_STAT_STATUS  = "srStatStatus";
	
	public final static String genericMetadata  = "genericMetadata";
	public final static String dateTimePattern  = "dateTimePattern";
   public final static String locale  = "locale";
	public final static String chartMetadata  = "chartMetadata";
	
	/**
	 * The Java name and the JSON value differ here: the key written is "primarySystem", so
	 * searching JSON output for the constant's name will not find it.
	 */
	public final static String COMPARE_WITH_PRIMARY_SYSTEM = "primarySystem";
	
	public final static String mapViewMetaData  = "mapViewMetaData";
	public final static String SUPPORTED_METRICS  = "supportedMetrics";
	public final static String METRICS  = "metrics";
	public final static String INTERACTIVE_METADATA  = "interactiveMetaData";
	public final static String FORECAST_DATA_START_TIME  = "forecastDataStartTime";
	public final static String NUMBER_OF_OBJECTS ="numberOfObjects";
	
	/**
	 * The string "system" is also held by SYSTEM_GENERATED_REPORT. An equals check against either
	 * constant matches the same text, so the two cannot be told apart once a value has been read.
	 */
	public final static String system  = "system";
	public final static String performanceData  = "performanceData";
	public final static String histogramData  = "histogramData";
	public final static String spaceData  = "spaceData";	
	public final static String regionIODensityData = "regionIODensityData";
	public final static String aoMovesData  = "aoMovesData";
	public final static String rcVVPerfData = "rcVVPerfData";
	public final static String AO_CONFIGURATION_CAP_DISTRIBUTION="configCapDistribution";
	
	/**
	 * These two are report-type values, not property names. String.equals is exact, so "Real time"
	 * matches only with its inner space and capital R, and "Historical" only with its capital H.
	 */
	public final static String  HISTORICAL_DATA_REPORT_TYPE = "Historical";
	public final static String  REAL_TIME_DATA_REPORT_TYPE ="Real time";
	/**
	 * Template values are all lower case. "default" here is the same text as afCacheDefault,
	 * cpgSpaceDefault, vvSpaceDefault, rCopyPerformanceDefault, PD_CAPACITY_DEFAULT and
	 * SYSTEM_SPACE_DEFAULT. It differs by a trailing s from "defaults", held by DEFAULT_METRICS,
	 * FS_FPG_DEFAULTS and FS_NFS_DEFAULTS.
	 */
	public final static String  DEFAULT_REPORT_TEMPLATE = "default";
	public final static String STANDARD_REPORT_TEMPLATE = "standard";
	public final static String CUSTOM_REPORT_TEMPLATE = "custom";
	public final static String INTERNAL_REPORT_TEMPLATE = "internal";
	
	/**
	 * "perfDataType" is also the value of OVER_ALL_VIEW_PERFORMANCE_REPORT_DATA_TYPE and
	 * INTERACTIVE_METADATA_PERFDATATYPE, so all three constants name one and the same JSON
	 * property.
	 */
	public final static String id = "id";
	public final static String perfDataType = "perfDataType";
	
	public final static String SHOWSR_DATA = "showsr";
	public final static String SHOWSR_NODE = "node";

	/**
	 * SHOWSR_PCT_USED and SHOWSR_FILE_TYPE_INFO_PCT_USED both hold "usedPercentage", and
	 * SHOWSR_USED equals SHOWSR_FILE_TYPE_INFO_USED_SPACE. A lookup by key alone cannot tell the
	 * two apart; which one is meant depends on the object it is read from.
	 */
	public final static String SHOWSR_PCT_USED = "usedPercentage";
	public final static String SHOWSR_TOTAL = "totalSpace";
	public final static String SHOWSR_USED = "usedSpace";

	public final static String SHOWSR_FILE_TYPE_INFO ="fileTypes";
	public final static String SHOWSR_FILE_TYPE_INFO_TYPE = "type";
	public final static String SHOWSR_FILE_TYPE_INFO_PCT_USED = "usedPercentage";
	public final static String SHOWSR_FILE_TYPE_INFO_USED_SPACE = "usedSpace";
	/**
	 * The time keys come in pairs, one ending InMillis and one ending InCalender. Each value
	 * matches its Java name letter for letter, and JSON keys compare character by character, so
	 * producers and consumers should refer to these constants rather than retype the text.
	 */
	public final static String SHOWSR_FILE_TYPE_INFO_EARLIEST_TIME_IN_MILLIS = "earliestTimeInMillis";
	public final static String SHOWSR_FILE_TYPE_INFO_EARLIEST_TIME_IN_CALENDER = "earliestTimeInCalender";
	public final static String SHOWSR_FILE_TYPE_INFO_END_EST_TIME_IN_MILLIS = "endEstimateTimeInMillis";
	public final static String SHOWSR_FILE_TYPE_INFO_END_EST_TIME_IN_CALENDER = "endEstimateTimeInCalender";
	public final static String SHOWSR_FILE_TYPE_INFO_RETENTION_PERIOD = "retentionPeriod";
	public final static String SHOWSR_FILE_TYPE_INFO_COUNT = "count";

	
    /// Histograms
	public final static String histogramIOReadTime = "ioReadTime";
	/**
	 * Read, write and total keys sit beside a combined key for each histogram dimension. The
	 * combined keys "ioTime" and "ioSize" are the two segments of histogramDefault below.
	 */
	public final static String histogramIOWriteTime = "ioWriteTime";
	public final static String histogramIOTotalTime = "ioTotalTime";
	public final static String histogramIOTime = "ioTime";
	
	public final static String histogramIOReadSize = "ioReadSize";
	public final static String histogramIOWriteSize = "ioWriteSize";
	public final static String histogramIOTotalSize = "ioTotalSize";
	public final static String histogramIOSize = "ioSize";
		
	public final static String histogramAll = "all";
	/**
	 * The default is the two combined keys joined by an underscore: "ioTime" + "_" + "ioSize"
	 * gives "ioTime_ioSize". The literal is written out rather than built from histogramIOTime and
	 * histogramIOSize, so renaming either of those does not change it.
	 */
	public final static String histogramDefault = "ioTime_ioSize";
	
	/// PortPerformance
	public final static String performanceReadIops = "readIops";
	/**
	 * Each port metric has read, write and total variants plus a combined key. For IOPS these are
	 * "readIops", "writeIops", "totalIops" and "iops". Bandwidth, service time and IO size in KB
	 * follow the same four-way shape, while queue length has a single key, "qlength".
	 */
	public final static String performanceWriteIops = "writeIops";
	public final static String performanceTotalIops = "totalIops";
	public final static String performanceIops = "iops";
	public final static String performanceReadBandwidth = "readBandwidth";
	public final static String performanceWriteBandwidth = "writeBandwidth";
	public final static String performanceTotalBandwidth = "totalBandwidth";
	public final static String performanceBandwidth = "bandwidth";
	public final static String performanceReadServiceTime = "readServiceTime";
	public final static String performanceWriteServiceTime = "writeServiceTime";
	public final static String performanceTotalServiceTime = "totalServiceTime";
	public final static String performanceServiceTime = "serviceTime";
	public final static String performanceReadIOSizeKB = "readIOSizeKB";
	public final static String performanceWriteIOSizeKB = "writeIOSizeKB";
	public final static String performanceTotalIOSizeKB = "totalIOSizeKB";
	public final static String performanceIOSizeKB = "ioSizeKB";
	public final static String performanceQlength = "qlength";

	/**
	 * Average busy percent has only this one key, with no read or write split, like
	 * performanceQlength above.
	 */
	public final static String performanceAvgBusyPercent = "avgBusyPercent";

	// remote copy port performance
	public final static String remoteCopySyncTime = "syncTime";

	/**
	 * The value "all" is held by ten constants in this class: histogramAll, performanceAll,
	 * nodeCacheAllMetrics, afCacheAll, cpgSpaceAll, vvSpaceAll, rCopyPerformanceAll, ALL_METRICS,
	 * FS_FPG_ALL and FS_NFS_ALL. A received "all" cannot by itself show which group it belongs to.
	 */
	public final static String performanceAll = "all";
	/**
	 * This default string is not the underscore join of the keys above it. Joining
	 * performanceIops, performanceServiceTime and performanceBandwidth gives
	 * "iops_serviceTime_bandwidth", whereas the literal contains "service_time". Splitting the
	 * literal on underscores yields four pieces, "iops", "service", "time" and "bandwidth", not
	 * three keys.
	 */
	public final static String performanceDefaults = "iops_service_time_bandwidth";
	
	/// QoSPortPerformance
	public final static String qosPerformanceWaitTimeRead = "waitTimeRead";
	/**
	 * Wait time uses the read, write, total and combined shape of the port metrics, but the
	 * direction comes last ("waitTimeRead") rather than first as in "readIops".
	 */
	public final static String qosPerformanceWaitTimeWrite = "waitTimeWrite";
	public final static String qosPerformanceWaitTimeTotal = "waitTimeTotal";
	public final static String qosPerformanceWaitTime = "waitTime";
	public final static String qosPerformanceTotalWaitQLen = "totalWaitQLen";
	public final static String qosPerformanceTotalIoRejected = "totalIoRejected";
	public final static String qosPerformanceRejected = "rejected";
	public final static String qosPerformanceMinGoalIops = "minGoalIops";
	/**
	 * The bandwidth goal key is "minGoalBandwidth", while the QoS filter attribute
	 * qosFilterMinGoalBw is "minGoalBw". The IOPS goal key "minGoalIops" is identical in both
	 * groups, and so is "latencyGoal". Data objects and filter objects therefore share some key
	 * names but not all.
	 */
	public final static String qosPerformanceMinGoalBw = "minGoalBandwidth";
	public final static String qosPerformanceRecordsPerRow = "recordsPerRow";
	public final static String qosPerformanceMaxLimitIops = "maxLimitIpos";
	public final static String qosPerformanceMaxLimitBw = "maxLimitBandwidth";
	public final static String qosPerformanceLatencyGoal = "latencyGoal";
	public final static String qosPerformanceLatency = "latency";
	/**
	 * The QoS queue-length key is "qosQlength", distinct from performanceQlength ("qlength"), so
	 * QoS and plain port queue lengths can sit in one object without overwriting each other.
	 */
	public final static String qosPerformanceQlength = "qosQlength";

	public final static String qosPerformanceDataIsAggregatedData = "isAggregatedData";

	/// CHART_PERFORMANCE_DATA_COMPARE_BYS
	public final static String compareByPerformanceReadIops = "read_iops";
	/**
	 * Compare-by tokens are lower snake case and are not derived from the data keys above. The
	 * total bandwidth key "totalBandwidth" corresponds by name to "total_kbps", not
	 * "total_bandwidth", so mapping between the two sets has to go through these constants rather
	 * than a case conversion.
	 */
	public final static String compareByPerformanceWriteIops = "write_iops";
	public final static String compareByPerformanceTotalIops = "total_iops";
	public final static String compareByPerformanceReadBandwidth = "read_kbps";
	public final static String compareByPerformanceWriteBandwidth = "write_kbps";
	public final static String compareByPerformanceTotalBandwidth = "total_kbps";
	public final static String compareByPerformanceReadServiceTime = "read_svctms";
	public final static String compareByPerformanceWriteServiceTime = "write_svctms";
	public final static String compareByPerformanceTotalServiceTime = "total_svctms";
	public final static String compareByPerformanceReadIOSizeKB = "read_ioszkb";
	public final static String compareByPerformanceWriteIOSizeKB = "write_ioszkb";
	public final static String compareByPerformanceTotalIOSizeKB = "total_ioszkb";
	public final static String compareByPerformanceQlength = "total_qlen";

	/**
	 * There are two different tokens for average busy percent: "busy_pct" here and "avg_busy" in
	 * the QoS group. A check for one does not accept the other.
	 */
	public final static String compareByPerformanceAvgBusyPercent = "busy_pct";

	// remote copy port performance
	public final static String compareByRemoteCopySyncTime = "rpo";

	/// QoS CHART_PERFORMANCE_DATA_COMPARE_BYS

	public final static String qosCompareByPerformanceWaitTimeRead = "read_wait_ms";
	/**
	 * The QoS tokens mix styles. Wait-time tokens end in "_ms" ("total_wait_ms"), while others are
	 * abbreviated snake case without units, such as "total_io_rej" and "io_guarantee".
	 */
	public final static String qosCompareByPerformanceWaitTimeWrite = "write_wait_ms";
	public final static String qosCompareByPerformanceWaitTimeTotal = "total_wait_ms";
	public final static String qosCompareByPerformanceTotalWaitQLen = "total_wqlen";
	public final static String qosCompareByPerformanceTotalIoRejected = "total_io_rej";
	public final static String qosCompareByPerformanceMinGoalIops = "io_guarantee";
	public final static String qosCompareByPerformanceMinGoalBw = "bw_guarantee";
	public final static String qosCompareByPerformanceRecordsPerRow = "records_per_row";
	public final static String qosCompareByPerformanceMaxLimitIops = "io_limit";
	public final static String qosCompareByPerformanceMaxLimitBw = "bw_limit";
	public final static String qosCompareByPerformanceLatencyGoal = "latency_target_ms";
	public final static String qosCompareByPerformanceLatency = "latency_ms";
	/**
	 * The QoS queue-length token is "qlen", while the port token compareByPerformanceQlength is
	 * "total_qlen". A token check written for one group therefore does not match the other.
	 */
	public final static String qosCompareByPerformanceQlengthLegacyName = "qlen";

	public final static String qosCompareByPerformanceAvgBusyPercentLegacyName = "avg_busy";
	// QoS Filter JSON Property Names
	public final static String qosFilterType = "ruleType";
	/**
	 * qosFilterType is "ruleType", whereas qosFilterQoSRuleType further down is "type". Despite
	 * their similar names, the two constants name different properties.
	 */
	public final static String qosFilterQoSEnabled = "qosEnabled";
	public final static String qosFilterMinGoalIops = "minGoalIops";
	public final static String qosFilterMaxLimitIops = "maxLimitIops";
	public final static String qosFilterMinGoalBw = "minGoalBw";
	public final static String qosFilterMaxLimitBw = "maxLimitBw";
	public final static String qosFilterLatencyGoal = "latencyGoal";
	public final static String qosFilterPriority = "priority";
	
 // Remote Copy Filter property names
	public final static String rcVVFilterRemoteCopyGroup  = "remoteCopyGroup";
	/**
	 * The value of rcVVFilterMode, "mode", is also the value of portFilterMode and aoFilterMode.
	 * rcVVFilterRemoteVV writes "remoteVolumeName". The last two keys in this group are all lower
	 * case ("remoteaddr", "localnodeport"), unlike the camelCase keys above them.
	 */
	public final static String rcVVFilterTarget  = "target";
	public final static String rcVVFilterRole = "role";
	public final static String rcVVFilterMode = "mode";
	public final static String rcVVFilterLink = "link";
	public final static String rcVVFilterRemoteVV = "remoteVolumeName";
	public final static String rcVVFilterSyncStatus = "syncStatus";
    public final static String rcVVFilterRemoteCopyLinkAddress = "remoteaddr";
    public final static String rcVVFilterLocalNodePort = "localnodeport";
    
	/// cpuStats
	public final static String cpuUserPercentage = "userCpuPercentage";
	/**
	 * The percentage keys put the category word before Cpu ("userCpuPercentage"), while the
	 * interrupt and context-switch keys begin with "cpu". The file-service CPU keys under
	 * fsCpuStats use "usagePercentage" style, without Cpu.
	 */
	public final static String cpuSystemPercentage = "systemCpuPercentage";
	public final static String cpuIdlePercentage = "idleCpuPercentage";
	public final static String cpuInterrupts = "cpuInterrupts";
	public final static String cpuContextSwitches = "cpuContextSwitches";
	
    /// cacheStats	
	public final static String cacheReadHits = "readHits";
	/**
	 * Hit, miss and access counts each come as a read and write pair. The percentages follow the
	 * same pattern, with "hitPercentage" as the combined key.
	 */
	public final static String cacheWriteHits = "writeHits";
	public final static String cacheReadMiss = "readMiss";
	public final static String cacheWriteMiss = "writeMiss";
	public final static String cacheReadAccess = "readAccess";
	public final static String cacheWriteAccess = "writeAccess";
	public final static String cacheReadHitPercentage = "readHitPercentage";
	public final static String cacheWriteHitPercentage = "writeHitPercentage";
	public final static String cacheHitPercentage = "hitPercentage";
	public final static String cacheReadCounts = "readCounts";
	public final static String cacheWriteCounts = "writeCounts";
	/**
	 * "accessCounts" is also the value of afCacheAccessCounts. This key and cacheHitPercentage
	 * supply the first two segments of nodeCacheDefaultMetrics.
	 */
	public final static String accessCounts = "accessCounts";

	public final static String hits = "hits";

	/// nodeCacheStats	
	public final static String nodeCacheTotalCounts = "totalCounts";
	public final static String nodeCacheLockedBlocks = "cacheLockedBlocks";
	public final static String nodeCacheFreePages = "freePages";
	public final static String nodeCacheCleanPages = "cleanPages";
	public final static String nodeCacheWrite1Pages = "write1Pages";
	public final static String nodeCacheWriteNPages = "writeNPages";
	public final static String nodeCacheWriteScheduledPages = "writeScheduledPages";
	public final static String nodeCacheWritingPages = "writingPages";
	public final static String nodeCacheRecoveringPages = "recoveringPages";
	public final static String nodeCachePageStates = "pageStates";
	
	/**
	 * Each per-device key is a device prefix followed by "Dacks": "nl" + "Dacks" gives "nlDacks",
	 * and "ssd150" + "Dacks" gives "ssd150Dacks". The bare "dacks" is the combined key.
	 */
	public final static String nodeCacheNLDacks = "nlDacks";
	public final static String nodeCacheFCDacks = "fcDacks";
	public final static String nodeCacheFC10Dacks = "fc10Dacks";
	public final static String nodeCacheFC15Dacks = "fc15Dacks";
	public final static String nodeCacheSSD100Dacks = "ssd100Dacks";
	public final static String nodeCacheSSD150Dacks = "ssd150Dacks";
	public final static String nodeCacheDacks = "dacks";
	
	/**
	 * Dirty-page keys use the same device prefixes followed by "DirtyPages"; for example, "fc10" +
	 * "DirtyPages" gives "fc10DirtyPages".
	 */
	public final static String nodeCacheNLDirtyPages = "nlDirtyPages";
	public final static String nodeCacheFCDirtyPages = "fcDirtyPages";
	public final static String nodeCacheFC10DirtyPages = "fc10DirtyPages";
	public final static String nodeCacheFC15DirtyPages = "fc15DirtyPages";
	public final static String nodeCacheSSD100DirtyPages = "ssd100DirtyPages";
	public final static String nodeCacheSSD150DirtyPages = "ssd150DirtyPages";
	public final static String nodeCacheDirtyPages = "dirtyPages";
	
	/**
	 * In the maximum keys, Max comes after the device prefix in the value but before it in the
	 * Java name: nodeCacheMaxFC10DirtyPages holds "fc10MaxDirtyPages". Only the combined key,
	 * "maxDirtyPages", starts with max.
	 */
	public final static String nodeCacheMaxNLDirtyPages = "nlMaxDirtyPages";
	public final static String nodeCacheMaxFCDirtyPages = "fcMaxDirtyPages";
	public final static String nodeCacheMaxFC10DirtyPages = "fc10MaxDirtyPages";
	public final static String nodeCacheMaxFC15DirtyPages = "fc15MaxDirtyPages";;
	public final static String nodeCacheMaxSSD100DirtyPages = "ssd100MaxDirtyPages";
	public final static String nodeCacheMaxSSD150DirtyPages = "ssd150MaxDirtyPages";
	public final static String nodeCacheMaxDirtyPages = "maxDirtyPages";

	/**
	 * Another member of the "all" family. Only the value matters on the wire, so this constant and
	 * performanceAll are interchangeable there.
	 */
	public final static String nodeCacheAllMetrics = "all";
	/**
	 * The default list has three underscore-joined segments. The first two equal accessCounts
	 * ("accessCounts") and cacheHitPercentage ("hitPercentage"). The third is "lockedBlocks",
	 * which is not the value of nodeCacheLockedBlocks ("cacheLockedBlocks"). Splitting this string
	 * and looking each part up among the keys above finds two of the three.
	 */
	public final static String nodeCacheDefaultMetrics = "accessCounts_hitPercentage_lockedBlocks";

	/// afCacheStats

	public final static String afCacheReadsPerSec = "readsPerSec";
	/**
	 * The hit-percentage keys start with a "cmp" or "fmp" prefix and then split into read and
	 * write, as in "cmpReadHitPct" and "fmpWriteHitPct".
	 */
	public final static String afCacheWritesPerSec = "writesPerSec";
	public final static String afCacheCmpReadHitPct = "cmpReadHitPct";
	public final static String afCacheCmpWriteHitPct = "cmpWriteHitPct";
	public final static String afCacheFmpReadHitPct = "fmpReadHitPct";
	public final static String afCacheFmpWriteHitPct = "fmpWriteHitPct";
	public final static String afCacheReadBackIops = "readBackIops";
	public final static String afCacheReadBackMbps = "readBackMbps";
	public final static String afCacheDestageWriteIops = "destageWriteIops";
	public final static String afCacheDestageWriteMbps = "destageWriteMbps";
	public final static String afCacheFmpUsedPct = "fmpUsedPct";
	public final static String afCacheFmpQDormant = "fmpQDormant";
	/**
	 * Queue keys take the form prefix + "Q" + state, for example "fmp" + "Q" + "Cold" =
	 * "fmpQCold". The cmp queue states (Free, Clean, Write1 and others) are a different set from
	 * the fmp states, so the two prefixes cannot be combined freely with any state.
	 */
	public final static String afCacheFmpQCold = "fmpQCold";
	public final static String afCacheFmpQNorm = "fmpQNorm";
	public final static String afCacheFmpQWarm = "fmpQWarm";
	public final static String afCacheFmpQHot = "fmpQHot";
	public final static String afCacheFmpQDestage = "fmpQDestage";
	public final static String afCacheFmpQRead = "fmpQRead";
	public final static String afCacheFmpQFlush = "fmpQFlush";
	public final static String afCacheFmpQWrtback = "fmpQWrtback";
	public final static String afCacheCmpQFree = "cmpQFree";
	public final static String afCacheCmpQClean = "cmpQClean";
	public final static String afCacheCmpQWrite1 = "cmpQWrite1";
	public final static String afCacheCmpQWriteN = "cmpQWriteN";
	public final static String afCacheCmpQWrtsched = "cmpQWrtsched";
	public final static String afCacheCmpQWriting = "cmpQWriting";
	public final static String afCacheCmpQDcowpend = "cmpQDcowpend";
	public final static String afCacheCmpQDcowproc = "cmpQDcowproc";

	public final static String afCacheAll = "all";
	public final static String afCacheDefault = "default";
	/**
	 * This value is the same text as accessCounts in the cache group. Further down, "iops" and
	 * "bandwidth" are the same strings as performanceIops and performanceBandwidth, so these
	 * shorter keys overlap the port-performance names.
	 */
	public final static String afCacheAccessCounts = "accessCounts"; //CVAC
	public final static String afCacheCmpHitPct = "cmpHitPct";
	public final static String afCacheFmpHitPct = "fmpHitPct";
	public final static String afCacheIops = "iops";
	public final static String afCacheBandwidth = "bandwidth";
	public final static String afCacheCmpQueue = "cmpQueue";
	public final static String afCacheFmpQueue = "fmpQueue";
		
	/// compareByAfCacheData

	public final static String compareByAfCacheReadsPerSec = "reads_per_sec";
	/**
	 * Each compare-by token here is the data key of the same name rewritten in lower snake case:
	 * "fmpQDormant" becomes "fmp_q_dormant", and "readBackMbps" becomes "read_back_mbps".
	 */
	public final static String compareByAfCacheWritesPerSec = "writes_per_sec";
	public final static String compareByAfCacheCmpReadHitPct = "cmp_read_hit_pct";
	public final static String compareByAfCacheCmpWriteHitPct = "cmp_write_hit_pct";
	public final static String compareByAfCacheFmpReadHitPct = "fmp_read_hit_pct";
	public final static String compareByAfCacheFmpWriteHitPct = "fmp_write_hit_pct";
	public final static String compareByAfCacheReadBackIops = "read_back_iops";
	public final static String compareByAfCacheReadBackMbps = "read_back_mbps";
	public final static String compareByAfCacheDestageWriteIops = "destage_write_iops";
	public final static String compareByAfCacheDestageWriteMbps = "destage_write_mbps";
	public final static String compareByAfCacheFmpUsedPct = "fmp_used_pct";
	public final static String compareByAfCacheFmpQDormant = "fmp_q_dormant";
	public final static String compareByAfCacheFmpQCold= "fmp_q_cold";
	public final static String compareByAfCacheFmpQNorm= "fmp_q_norm";
	public final static String compareByAfCacheFmpQWarm= "fmp_q_warm";
	public final static String compareByAfCacheFmpQHot= "fmp_q_hot";
	public final static String compareByAfCacheFmpQDestage = "fmp_q_destage";
	public final static String compareByAfCacheFmpQRead = "fmp_q_read";
	public final static String compareByAfCacheFmpQFlush= "fmp_q_flush";
	public final static String compareByAfCacheFmpQWrtback= "fmp_q_wrtback";
	public final static String compareByAfCacheCmpQFree= "cmp_q_free";
	public final static String compareByAfCacheCmpQClean= "cmp_q_clean";
	public final static String compareByAfCacheCmpQWrite1= "cmp_q_write1";
	/**
	 * Unlike its neighbours, this token keeps an upper-case N: "cmp_q_writeN". Lower-casing the
	 * data key "cmpQWriteN" mechanically gives "cmp_q_writen", which is not equal to this constant
	 * under String.equals.
	 */
	public final static String compareByAfCacheCmpQWriteN= "cmp_q_writeN";
	public final static String compareByAfCacheCmpQWrtsched= "cmp_q_wrtsched";
	public final static String compareByAfCacheCmpQWriting= "cmp_q_writing";
	public final static String compareByAfCacheCmpQDcowpend= "cmp_q_dcowpend";
	public final static String compareByAfCacheCmpQDcowproc= "cmp_q_dcowproc";

    /// compareByCacheData

	public final static String compareByReadHitAccessCount = "rd_hit_ps";
	/**
	 * Count tokens end in "_ps" and percentage tokens in "_perc". Read tokens start with "rd_" and
	 * write tokens with "wr_", so "rd_hit_ps" and "wr_hit_ps" differ only in that prefix.
	 */
	public final static String compareByReadMissAccessCount = "rd_miss_ps";
	
	public final static String compareByReadAccessCount = "rd_ps";
	public final static String compareByReadHitPercentage = "rd_hit_perc";
	
	public final static String compareByWriteHitAccessCount ="wr_hit_ps";
	public final static String compareByWriteMissAccessCount = "wr_miss_ps";
	
	public final static String compareByWriteAccessCount = "wr_ps";
	public final static String compareByWriteHitPercentage = "wr_hit_perc";
	
	
	public final static String compareByAccessCount = "accesses_ps";

	/**
	 * Every device token here carries a numeric segment, including the NL one ("delack_nl_7_ps").
	 * The data keys above use "nlDacks" with no number. The FC tokens come as separate 10 and 15
	 * entries.
	 */
	public final static String compareByLockedBlocks = "lockblk_ps";
	public final static String compareByNLDacks = "delack_nl_7_ps";
	public final static String compareByFC10Dacks = "delack_fc_10_ps";
	public final static String compareByFC15Dacks = "delack_fc_15_ps";
	public final static String compareBySSD100Dacks = "delack_ssd_100_ps";
	public final static String compareBySSD150Dacks = "delack_ssd_150_ps"; 
	
	// nodeCacheStats
	public final static String compareByFreePages = "pg_free";
	/**
	 * Page-state tokens share the "pg_" prefix and are entirely lower case, so the token here is
	 * "pg_writen" with a lower-case n, whereas the af cache token above keeps "writeN".
	 */
	public final static String compareByCleanPages = "pg_clean";
	public final static String compareByWrite1Pages = "pg_write1";
	public final static String compareByWriteNPages = "pg_writen";
	public final static String compareByWriteScheduledPages = "pg_wrtsched";
	public final static String compareByWritingPages = "pg_writing";
	public final static String compareByRecoveringPages = "pg_recov";
	
	/**
	 * Dirty-page tokens start with "cm_dirty_" and maximum tokens with "cm_max_", followed by the
	 * same device segment; for example "cm_dirty_fc_10" and "cm_max_fc_10".
	 */
	public final static String compareByNLDirtyPages = "cm_dirty_nl_7";
	public final static String compareByFC10DirtyPages = "cm_dirty_fc_10";
	public final static String compareByFC15DirtyPages = "cm_dirty_fc_15";
	public final static String compareBySSD100DirtyPages = "cm_dirty_ssd_100";
	public final static String compareBySSD150DirtyPages = "cm_dirty_ssd_150";
	
	public final static String compareByNLMaxDirtyPages = "cm_max_nl_7";
	public final static String compareByFC10MaxDirtyPages = "cm_max_fc_10";
	public final static String compareByFC15MaxDirtyPages = "cm_max_fc_15";
	public final static String compareBySSD100MaxDirtyPages = "cm_max_ssd_100";
	public final static String compareBySSD150MaxDirtyPages = "cm_max_ssd_150";
	
	/// cpgSpaceStats	
	public final static String cpgSpaceAdminUsed = "adminUsed";
	/**
	 * Admin, user and snapshot space each have used, free and total keys; with the admin prefix
	 * these are "adminUsed", "adminFree" and "adminTotal".
	 */
	public final static String cpgSpaceAdminFree = "adminFree";
	public final static String cpgSpaceAdminTotal = "adminTotal";
	public final static String cpgSpaceUserUsed = "userUsed";
	public final static String cpgSpaceUserFree = "userFree";
	public final static String cpgSpaceUserTotal = "userTotal";
	public final static String cpgSpaceTotalUsed = "totalUsed";
	/**
	 * "totalUsedSpace" is a separate key from cpgSpaceTotalUsed ("totalUsed"). The two differ only
	 * by the Space suffix, so a lookup must use the exact one the producer wrote.
	 */
	public final static String cpgSpaceTotalUsedSpace = "totalUsedSpace";
	public final static String cpgSpaceTotalFree = "totalFree";
	public final static String cpgSpaceTotal = "totalSpace";
	public final static String cpgSpaceSnapUsed = "snapUsed";
	public final static String cpgSpaceSnapFree = "snapFree";
	public final static String cpgSpaceSnapTotal = "snapTotal";
	public final static String cpgSpaceGrowthSpace = "growthSpace";
	/**
	 * "usedSpace" is also the value of SHOWSR_USED, cpgFilterUsedSpace, vvSpaceUsed and
	 * SYS_USED_SPACE, and "freeSpace" also of cpgFilterFreeSpace, vvSpaceFree and SYS_FREE_SPACE.
	 * The same property name therefore occurs across many object kinds.
	 */
	public final static String cpgSpaceUsedSpace = "usedSpace";
	public final static String cpgSpaceFreeSpace = "freeSpace";
	
	public final static String cpgSpaceAll = "all";
	public final static String cpgSpaceDefault = "default";
	
	public final static String cpgSpace="cpgSpace";
	public final static String cpgSpaceTotalVsGrowthSpace="totalVsGrowthSpace";
	

	// Forecast cpg
	public final static String cpgForecastUsedFree="cpgForecastUsedFree";
	/**
	 * The CPG forecast key "cpgForecastUsedFree" differs from the system-level
	 * SYS_SPACE_FORECAST_USED_VS_FREE ("forecastSysUsedVSFree") in word order and casing, so the
	 * two forecasts use unrelated property names.
	 */
	public final static String cpgSpaceRemainingSpace = "remainingSpace";

	/// CHART_SPACE_DATA_COMPARE_BYS	
	public final static String compareByCpgSpaceAdminUsed = "Adm_Used_MB";
	/**
	 * CPG space tokens are capitalised words joined by underscores and ending in "_MB". The total
	 * tokens drop the middle word, so admin total is "Adm_MB" while admin used is "Adm_Used_MB".
	 */
	public final static String compareByCpgSpaceAdminFree = "Adm_Free_MB";
	public final static String compareByCpgSpaceAdminTotal = "Adm_MB";
	public final static String compareByCpgSpaceUserUsed = "Usr_Used_MB";
	public final static String compareByCpgSpaceUserFree = "Usr_Free_MB";
	public final static String compareByCpgSpaceUserTotal = "Usr_MB";
	public final static String compareByCpgSpaceTotalUsed = "Total_Used_MB";
	public final static String compareByCpgSpaceTotalFree = "Total_Free_MB";
	public final static String compareByCpgSpaceTotal = "Total_MB";
	public final static String compareByCpgSpaceSnapUsed = "Snp_Used_MB";
	public final static String compareByCpgSpaceSnapFree = "Snp_Free_MB";
	public final static String compareByCpgSpaceSnapTotal = "Snp_MB";
	public final static String compareByCpgSpaceGrowthSpace = "Growth_Avail_MB";
	
	// CPG used/free space by component
	public final static String compareByCpgSpaceShared = "Shared_MB";
	/**
	 * These component tokens correspond by name to the camelCase keys privateBase, privateSnap,
	 * shared and free further down, which carry no unit suffix.
	 */
	public final static String compareByCpgSpacePrivateBase = "Private_Base_MB";
	public final static String compareByCpgSpacePrivateSnap = "Private_Snap_MB";
	public final static String compareByCpgSpaceFree = "Free_MB";
	
	/**
	 * The ratio tokens end in "_Ratio", except "Data_Reduce". "Compr_Ratio", "Compact_Ratio" and
	 * "Dedup_Ratio" are the same strings as compareByVVSpaceCompression,
	 * COMPAREBY_SYS_COMPACTION_RATIO and COMPAREBY_SYS_DEDUP_RATIO. The volume token
	 * compareByVvSpaceCompactionRatio is lower-case "compact_ratio" instead.
	 */
	public final static String compareByCpgSpaceCompression = "Compr_Ratio";
	public final static String compareByCpgSpaceCompaction = "Compact_Ratio";
	public final static String compareByCpgSpaceDedup = "Dedup_Ratio";
	public final static String compareByCpgSpaceDataReduce = "Data_Reduce";

	/**
	 * "Total_Space_MB" is distinct from compareByCpgSpaceTotal ("Total_MB"), and "Total_MB" itself
	 * is shared with COMPAREBY_SYS_TOTAL_SPACE.
	 */
	public final static String compareByCpgSpaceTotalSpace = "Total_Space_MB";

	///pdSpaceStats	
	public final static String pdSpaceNormalUsedOk = "normalUsedOK";
	/**
	 * Each physical-disk key is a normal or spare prefix, then Used or Avail, then a state. OK is
	 * written in capitals: "normal" + "Used" + "OK" gives "normalUsedOK", although the Java names
	 * spell it Ok.
	 */
	public final static String pdSpaceNormalUsedFail = "normalUsedFail";
	public final static String pdSpaceNormalAvailClean = "normalAvailClean";
	public final static String pdSpaceNormalAvailDirty = "normalAvailDirty";
	public final static String pdSpaceNormalAvailFail = "normalAvailFail";
	public final static String pdSpaceSpareUsedOk = "spareUsedOK";
	public final static String pdSpaceSpareUsedFail = "spareUsedFail";
	public final static String pdSpaceSpareAvailClean = "spareAvailClean";
	public final static String pdSpaceSpareAvailDirty = "spareAvailDirty";
	public final static String pdSpaceSpareAvailFail = "spareAvailFail";
	/**
	 * "totalSpace" is also the value of SHOWSR_TOTAL, cpgSpaceTotal and SYS_TOTAL_SPACE.
	 */
	public final static String pdSpaceTotal = "totalSpace";
	public final static String pdSpaceChunkletUsage  = "chunkletUsage"; 


	/// CHART_SPACE_DATA_COMPARE_BYS		
	public final static String compareByPdSpaceNormalUsedOk = "Nrm_Used_OK";
	/**
	 * The compare-by tokens shorten normal to "Nrm" and spare to "Spr", separate words with
	 * underscores and keep OK in capitals, as in "Nrm_Used_OK".
	 */
	public final static String compareByPdSpaceNormalUsedFail = "Nrm_Used_Fail";
	public final static String compareByPdSpaceNormalAvailClean = "Nrm_Avail_Clean";
	public final static String compareByPdSpaceNormalAvailDirty = "Nrm_Avail_Dirty";
	public final static String compareByPdSpaceNormalAvailFail = "Nrm_Avail_Fail";
	public final static String compareByPdSpaceSpareUsedOk = "Spr_Used_OK";
	public final static String compareByPdSpaceSpareUsedFail = "Spr_Used_Fail";
	public final static String compareByPdSpaceSpareAvailClean = "Spr_Avail_Clean";
	public final static String compareByPdSpaceSpareAvailDirty = "Spr_Avail_Dirty";
	public final static String compareByPdSpaceSpareAvailFail = "Spr_Avail_Fail";

    // CPG Space Ratios

	public final static String compactionRatio = "compactionRatio";
	/**
	 * These ratio keys and hostWrites hold the same strings as vvSpaceCompactionRatio,
	 * vvSpaceDedupRatio, vvSpaceCompressionRatio and vvSpaceHostWrites, so CPG and volume objects
	 * use identical property names for them.
	 */
	public final static String dedupRatio = "dedupRatio";
	public final static String compressionRatio = "compressionRatio";
	
	public final static String hostWrites = "hostWrites";


	// CPG space used components (after compaction/deduplication/compression)
	public final static String privateBase = "privateBase";
	/**
	 * The component keys are short. "free" is not the same as cpgSpaceFreeSpace ("freeSpace"), so
	 * a component breakdown and a space summary read different properties for free space.
	 */
	public final static String privateSnap = "privateSnap";
	public final static String shared = "shared";
	public final static String free = "free";
	
	// dataReduction holds the same key as dataReduce
	public final static String dataReduce = "dataReduce";
	/**
	 * Because both constants equal "dataReduce", a switch over a key string cannot list both as
	 * case labels; the compiler rejects duplicate case values.
	 */
	public final static String dataReduction = "dataReduce";

	/**
	 * "totalSpaceMB" is a separate property from "totalSpace"; only the MB suffix tells them
	 * apart.
	 */
	public final static String totalSpaceMB="totalSpaceMB";
	
	// Forecasting
	public final static String totalUsedForecast="totalUsedForecast";
	
	/**
	 * No other constant here holds these two values. System-level overprovisioning uses
	 * "overprovisioning" (SYS_OVERPROVISIONING_RATIO), not "overProvRatio".
	 */
	public final static String overProvRatio="overProvRatio";
	public final static String capacityEfficiency="capacityEfficiency";

	/// vvSpaceStats
	
	public final static String vvSpaceVirtualSize = "virtualSize";
	/**
	 * Volume space keys reuse CPG key text. "adminUsed", "adminFree", "snapUsed", "snapFree",
	 * "userUsed", "userFree" and "totalUsed" are identical to their cpgSpace counterparts, so the
	 * same property names appear in both kinds of object.
	 */
	public final static String vvSpaceAdminUsed = "adminUsed";
	public final static String vvSpaceAdminFree = "adminFree";
	public final static String vvSpaceAdminRsvd = "adminRsvd";
	/**
	 * The Java names write Rawrsvd, but the values have a capital R in Rsvd: "adminRawRsvd",
	 * "snapRawRsvd", "userRawRsvd" and "totalRawRsvd". The combined key is "rawRsvdSpace".
	 */
	public final static String vvSpaceAdminRawrsvd = "adminRawRsvd";
	public final static String vvSpaceAdminVcopy = "adminVcopy";
	
	public final static String vvSpaceSnapUsed = "snapUsed";
	public final static String vvSpaceSnapFree = "snapFree";
	public final static String vvSpaceSnapRsvd = "snapRsvd";
	public final static String vvSpaceSnapRawrsvd = "snapRawRsvd";
	public final static String vvSpaceSnapVcopy = "snapVcopy";
	
	public final static String vvSpaceUserUsed = "userUsed";
	public final static String vvSpaceUserFree = "userFree";
	public final static String vvSpaceUserRsvd = "userRsvd";
	public final static String vvSpaceUserRawrsvd = "userRawRsvd";
	
	public final static String vvSpaceTotalUsed = "totalUsed";
	public final static String vvSpaceTotalRsvd = "totalRsvd";
	public final static String vvSpaceTotalRawrsvd = "totalRawRsvd";
	public final static String vvSpaceTotalVcopy = "totalVcopy";

	/**
	 * "spaceEfficiency" is also the value of SYS_SPACE_EFFICIENCY, so volume and system objects
	 * share this property name.
	 */
	public final static String vvSpaceEfficiency = "spaceEfficiency";
	public final static String vvSpaceRawRsvd = "rawRsvdSpace";

	public final static String vvSpaceRsvd = "rsvdSpace";
	public final static String vvSpaceUsed = "usedSpace";
	public final static String vvSpaceVcopy = "vcopySpace";
	public final static String vvSpaceFree = "freeSpace";
	
	/**
	 * These four keys are the same strings as compactionRatio, dedupRatio, compressionRatio and
	 * hostWrites above.
	 */
	public final static String vvSpaceCompactionRatio = "compactionRatio";
	public final static String vvSpaceDedupRatio = "dedupRatio";
	public final static String vvSpaceCompressionRatio = "compressionRatio";
	public final static String vvSpaceHostWrites = "hostWrites";

	public final static String vvSpaceAll = "all";
	public final static String vvSpaceDefault = "default";

	/// CHART_SPACE_DATA_COMPARE_BYS		
	public final static String compareByVvSpaceVirtualSize = "VirtualSize_MB";
	/**
	 * Volume tokens run words together in CamelCase and end in "_MB", as in "AdminRawRsvd_MB". CPG
	 * tokens instead split words with underscores ("Adm_Used_MB"), so the two token sets do not
	 * share names even where the quantities look alike.
	 */
	public final static String compareByVvSpaceAdminUsed = "AdminUsed_MB";
	public final static String compareByVvSpaceAdminFree = "AdminFree_MB";
	public final static String compareByVvSpaceAdminRsvd = "AdminRsvd_MB";
	public final static String compareByVvSpaceAdminRawrsvd = "AdminRawRsvd_MB";
	public final static String compareByVvSpaceAdminVcopy = "AdminVcopy_MB";
	public final static String compareByVvSpaceSnapUsed = "SnapUsed_MB";
	public final static String compareByVvSpaceSnapFree = "SnapFree_MB";
	public final static String compareByVvSpaceSnapRsvd = "SnapRsvd_MB";
	public final static String compareByVvSpaceSnapRawrsvd = "SnapRawRsvd_MB";
	public final static String compareByVvSpaceSnapVcopy = "SnapVcopy_MB";
	public final static String compareByVvSpaceUserUsed = "UserUsed_MB";
	public final static String compareByVvSpaceUserFree = "UserFree_MB";
	public final static String compareByVvSpaceUserRsvd = "UserRsvd_MB";
	public final static String compareByVvSpaceUserRawrsvd = "UserRawRsvd_MB";
	public final static String compareByVvSpaceTotalUsed = "TotalUsed_MB";
	public final static String compareByVvSpaceTotalRsvd = "TotalRsvd_MB";
	public final static String compareByVvSpaceTotalRawrsvd = "TotalRawRsvd_MB";
	public final static String compareByVvSpaceTotalVcopy = "TotalVcopy_MB";
	/**
	 * The host-writes token "hostwrt_mb" is entirely lower case, and so is the compaction token
	 * "compact_ratio" below it, unlike the CamelCase tokens above.
	 */
	public final static String compareByVvSpaceHostWrites = "hostwrt_mb";
	public final static String compareByVvSpaceCompactionRatio = "compact_ratio";
	public final static String compareByVVSpaceCompression = "Compr_Ratio";
	/// fsMemStats
	public final static String compareByFsMemUsagePercentage = "usage_pct";
	/**
	 * These tokens are identical to FS_MEM_USAGE_PCT, FS_MEM_SWAP_PCT and FS_MEM_FREE_PCT, so
	 * memory statistics use one string as both data key and compare-by token. "usage_pct" is also
	 * comparebyFsCpuUsagePercentage.
	 */
	public final static String compareByFsMemSwapPercentage = "swap_pct";
	public final static String compareByFsMemFreePercentage = "free_pct";

	/// fsNfsStats
	public final static String compareByFsNfsClientRpcCalls = "Client_RPC_calls";
	/**
	 * NFS tokens capitalise each word and join them with underscores ("Client_RPC_retrans",
	 * "V3_ReadDirPlus"), while the data keys under File Service NFS Stats are camelCase
	 * ("clientRpcRetrans").
	 */
	public final static String compareByFsNfsClientRpcRetrans = "Client_RPC_retrans";
	public final static String compareByFsNfsServerRpcBadCalls = "Server_RPC_badcalls";
	public final static String compareByFsNfsServerRpcCalls = "Server_RPC_calls";
	public final static String compareByFsNfsV3Read = "V3_Read";
	public final static String compareByFsNfsV3Write = "V3_Write";
	public final static String compareByFsNfsV3Create = "V3_Create";
	public final static String compareByFsNfsV4Read = "V4_Read";
	public final static String compareByFsNfsV4Write = "V4_Write";
	public final static String compareByFsNfsV4Create = "V4_Create";
	public final static String compareByFsNfsV3ReadDir = "V3_ReadDir";
	public final static String compareByFsNfsV3ReadDirPlus = "V3_ReadDirPlus";
	// V4_ReadDir uses its own key
	public final static String compareByFsNfsV4ReadDir = "V4_ReadDir";

	/// nodeCpuStats
	public final static String compareByNodeCpuUserCpuPercentage = "user_pct";
	/**
	 * "idle_pct" is the same token as comparebyFsCpuIdlePercentage, so node CPU and file-service
	 * CPU share it.
	 */
	public final static String compareByNodeCpuSystemCpuPercentage = "sys_pct";
	public final static String compareByNodeCpuIdleCpuPercentage = "idle_pct";
	public final static String compareByNodeCpuCpuInterruptsPerSecond = "intr_ps"; 
	public final static String compareByNodeCpuCpuContextSwitchesPerSecond = "ctxt_ps";
	
	/// Region Density
    public final static String aoRegionIODensityCpgName = "cpgName";
    /**
     * "cpgName" is also the value of aoTierInfoCpgName. Both constants therefore name the same
     * property, in region-density rows and in tier objects.
     */
    public final static String aoRegionIODensityVVName = "vvName";
    public final static String aoRegionIODensitySpaceMBBytes = "spaceMB";
    public final static String aoRegionIODensityMaxIORate = "maxIORate";
    public final static String aoRegionIODensityMinIORate = "minIORate";
    public final static String aoRegionIODensityAvgIORate = "avgIORate";
 
    /**
     * The bucket keys name lists rather than single values, and each has its own key. The
     * cumulative list has a separate key, "cumulativeSpaceVsIORateBuckets".
     */
    public final static String aoRegionIODensitySpaceMBBuckets = "spaceMBBuckets";
    public final static String aoRegionIODensityIORateBuckets = "ioRateBuckets";
    public final static String aoRegionIODensityBucketValues = "regionIODensityBucketValues";
    
    public final static String aoRegionIODensityCumulativeSpaceVsIORateBuckets = "cumulativeSpaceVsIORateBuckets";
    /**
     * "mostActiveRegions" is also AO_REPORT_CATEGORY_MOST_ACTIVE_REGION, so the same text serves
     * as a metric key and as a report-category value.
     */
    public final static String aoRegionIODenistyMostActiveRegionMetrics = "mostActiveRegions";
    
    /**
     * Each read key is "read" followed by the base key with its first letter capitalised:
     * "maxIORate" becomes "readMaxIORate", and "regionIODensityBucketValues" becomes
     * "readRegionIODensityBucketValues". All five read keys follow this rule.
     */
    public final static String AO_IO_DENSITY_READ_MAX_IO_RATE = "readMaxIORate";
    public final static String AO_IO_DENSITY_READ_MIN_IO_RATE = "readMinIORate";
    public final static String AO_IO_DENSITY_READ_AVG_IO_RATE = "readAvgIORate";
    public final static String AO_IO_DENSITY_READ_BUCKET_VALUES = "readRegionIODensityBucketValues";
    public final static String AO_IO_DENSITY_READ_CUMULATIVE_SPACE_VS_IO_RATE_BUCKETS = "readCumulativeSpaceVsIORateBuckets";
    
    /**
     * The write keys apply the same rule with "write", for example
     * "cumulativeSpaceVsIORateBuckets" becomes "writeCumulativeSpaceVsIORateBuckets".
     */
    public final static String AO_IO_DENSITY_WRITE_MAX_IO_RATE = "writeMaxIORate";
    public final static String AO_IO_DENSITY_WRITE_MIN_IO_RATE = "writeMinIORate";
    public final static String AO_IO_DENSITY_WRITE_AVG_IO_RATE = "writeAvgIORate";
    public final static String AO_IO_DENSITY_WRITE_BUCKET_VALUES = "writeRegionIODensityBucketValues";
    public final static String AO_IO_DENSITY_WRITE_CUMULATIVE_SPACE_VS_IO_RATE_BUCKETS = "writeCumulativeSpaceVsIORateBuckets";
	
 // AO moves report
 	public final static String aoConfigurationName = "aoConfigurationName";
 	/**
 	 * "aoConfigurationID" is also the value of cpgFilterAoConfigurationID.
 	 */
 	public final static String aoConfigurationID = "aoConfigurationID";
 	public final static String aoMovesSpaceMovedMB = "spaceMovedMB";
 	
 	/**
 	 * Each move key is literal text with an arrow, such as "T2->T0". The three keys here end at a
 	 * lower tier number than they start from. Matching must include the hyphen and the
 	 * greater-than sign exactly.
 	 */
 	public final static String aoMovesT2T0 = "T2->T0";
 	public final static String aoMovesT1T0 = "T1->T0";
 	public final static String aoMovesT2T1 = "T2->T1";
 	
 	/**
 	 * These three keys end at a higher tier number than they start from. "total" is also
 	 * FILTER_TOTAL in the pagination group.
 	 */
 	public final static String aoMovesT0T2 = "T0->T2";
 	public final static String aoMovesT0T1 = "T0->T1";
 	public final static String aoMovesT1T2 = "T1->T2";
 	public final static String aoMovesTotal = "total";
 	
 	public final static String aoSnapSpaceMoved = "snapSpaceMoved";
 	public final static String aoAdminSpaceMoved = "adminSpaceMoved";
 	public final static String aoUserSpaceMoved = "userSpaceMoved";
 	public final static String aoTotalSpaceMoved = "totalSpaceMoved";
 	
 	public final static String aoTier0Info = "tier0";
 	public final static String aoTier1Info = "tier1";
 	public final static String aoTier2Info = "tier2";
 	
 	/**
 	 * Each tier object uses the inner keys "cpgName", "cpgID" and "usedCapacity". The AO filter
 	 * attributes instead combine tier and field in one key, such as "tier0CpgID".
 	 */
 	public final static String aoTierInfoCpgName = "cpgName";
 	public final static String aoTierInfoCpgID = "cpgID";
 	public final static String aoTierInfoUsedCapacity = "usedCapacity";
 	/**
 	 * "spaceMoved" is also the value of AO_REPORT_CATEGORY_SPACE_MOVED.
 	 */
 	public final static String aoSpaceMovedMetric="spaceMoved";
	
    ///Remote Copy Port Performance metrics
	public final static String rCopyThroughput = "throughput";
	/**
	 * rCopyPerformanceAll and rCopyPerformanceDefault below carry the shared values "all" and
	 * "default".
	 */
	public final static String rCopyDataTransfer = "dataTransfer";
	public final static String rCopyHeartBeatRoundTripTime = "heartBeatRTT";
	public final static String rCopyPerformanceAll = "all";
	public final static String rCopyPerformanceDefault = "default";
	///remote copy port compareBy metrics
	public final static String compareByRCopyThroughput = "kbps";
	/**
	 * The tokens are "kbps" for throughput, "kbs" for data transfer and "hbrttms" for heartbeat
	 * round-trip time. "kbps" and "kbs" differ by one letter, so they must be compared with equals
	 * rather than by prefix.
	 */
	public final static String compareByRCopyDataTransfer = "kbs";
	public final static String compareByRCopyHeartBeatRoundTripTime = "hbrttms";
	
	public final static String ALL_METRICS = "all";
	/**
	 * ALL_METRICS is "all", but DEFAULT_METRICS is the plural "defaults". It matches
	 * FS_FPG_DEFAULTS and FS_NFS_DEFAULTS rather than the "default" used by other groups.
	 * "grouping" is also FS_FPG_GROUPING and FS_NFS_GROUPING.
	 */
	public final static String DEFAULT_METRICS = "defaults";
	public final static String GROUPING = "grouping";
	///SMB Stats
	public final static String FS_SMB_READ_SAMPLE_RECORDED = "readSampleRecorded";
	/**
	 * Read and write statistics each come as a sample key and a sum key, as in
	 * "readSampleRecorded" and "readSumRecorded".
	 */
	public final static String FS_SMB_READ_SUM_RECORDED = "readSumRecorded";
	public final static String FS_SMB_WRITE_SAMPLE_RECORDED = "writeSampleRecorded";
	public final static String FS_SMB_WRITE_SUM_RECORDED = "writeSumRecorded";
	
	public final static String FS_SMB_MAX_CONECTIONS = "maxConnections";
	public final static String FS_SMB_MAX_OPEN_FILES = "maxOpenFiles";
	public final static String FS_SMB_MAX_SESSIONS = "maxSessions";
	public final static String FS_SMB_MAX_TREE_CONNECTS = "maxTreeConnects";
	public final static String FS_SMB_CONECTIONS = "connections";
	public final static String FS_SMB_OPEN_FILES = "openFiles";
	public final static String FS_SMB_SESSIONS = "sessions";
	public final static String FS_SMB_TREE_CONNECTS = "treeConnects";
	
	public final static String FS_SMB_ROUND_TRIP_RESPONSE_TIME  = "roundTripResponseTime";;
	public final static String FS_SMB_ROUND_TRIP_PACKETS  = "roundTripPackets";;
	
	public final static String FS_SMB_OPERATIONS = "operations";
	public final static String FS_SMB_TOTAL_OPERATIONS = "totalOperations";
	///SMB Metrics compare
	public final static String COMPARE_BY_FS_SMB_READ_SAMPLE_RECORDED = "ReadSampleRecorded";
	public final static String COMPARE_BY_FS_SMB_READ_SUM_RECORDED = "ReadSumRecorded";
	public final static String COMPARE_BY_FS_SMB_WRITE_SAMPLE_RECORDED = "WriteSampleRecorded";
	public final static String COMPARE_BY_FS_SMB_WRITE_SUM_RECORDED = "WriteSumRecorded";
	
	/**
	 * From here on, the SMB compare-by tokens are the same strings as the data keys above; for
	 * example "maxConnections" for both FS_SMB_MAX_CONECTIONS and
	 * COMPARE_BY_FS_SMB_MAX_CONECTIONS.
	 */
	public final static String COMPARE_BY_FS_SMB_MAX_CONECTIONS = "maxConnections";
	public final static String COMPARE_BY_FS_SMB_MAX_OPEN_FILES = "maxOpenFiles";
	public final static String COMPARE_BY_FS_SMB_MAX_SESSIONS = "maxSessions";
	public final static String COMPARE_BY_FS_SMB_MAX_TREE_CONNECTS = "maxTreeConnects";
	public final static String COMPARE_BY_FS_SMB_CONECTIONS = "connections";
	public final static String COMPARE_BY_FS_SMB_OPEN_FILES = "openFiles";
	public final static String COMPARE_BY_FS_SMB_SESSIONS = "sessions";
	public final static String COMPARE_BY_FS_SMB_TREE_CONNECTS = "treeConnects";
	
	
	//  FSNetTraffic
	public final static String FS_NET_RX_BYTES = "rxBytes";
	/**
	 * "rxBytes", "txBytes", "rxPackets" and "txPackets" are also the iSCSI base keys. "bytes" and
	 * "packets" are shared with FS_FPG_BYTES, FS_FPG_PACKETS, ISCSI_BYTES and ISCSI_PACKETS.
	 */
	public final static String FS_NET_TX_BYTES = "txBytes";
	public final static String FS_NET_BYTES = "bytes";
	public final static String FS_NET_RX_PACKETS = "rxPackets";
	public final static String FS_NET_TX_PACKETS = "txPackets";
	public final static String FS_NET_PACKETS = "packets";
	
	///MemUsage
	public final static String FS_MEM_USAGE_PCT = "usage_pct";
	public final static String FS_MEM_SWAP_PCT = "swap_pct";
	public final static String FS_MEM_FREE_PCT = "free_pct";
	/// fpgStats;
	public final static String FS_FPG_ALL = "all" ;
	/**
	 * "errors" is also ISCSI_ERRORS and ISESSION_ERRORS, "latency" is also qosPerformanceLatency,
	 * and "operations" is also FS_SMB_OPERATIONS, so these names recur across file-service, port
	 * and QoS data.
	 */
	public final static String FS_FPG_DEFAULTS = "defaults" ;
	public final static String FS_FPG_CREATES = "creates" ;
	public final static String FS_FPG_ERRORS = "errors" ;
	public final static String FS_FPG_FREEBLOCKS = "freeBlocks" ;
	public final static String FS_FPG_BYTES_READ = "bytesRead" ;
	public final static String FS_FPG_BYTES_WRITTEN = "bytesWritten" ;
	public final static String FS_FPG_READS = "reads" ;
	public final static String FS_FPG_WRITES = "writes" ;
	public final static String FS_FPG_READ_LATENCY = "readLatency" ;
 	public final static String FS_FPG_REMOVES = "removes" ;
 	public final static String FS_FPG_TOTALBLOCKS = "totalBlocks" ;
 	public final static String FS_FPG_WRITE_LATENCY = "writeLatency" ;
 	public final static String FS_FPG_PACKETS = "packets" ;
 	public final static String FS_FPG_BYTES = "bytes" ;
 	public final static String FS_FPG_LATENCY = "latency" ;
 	public final static String FS_FPG_OPERATIONS = "operations" ;
 	public final static String FS_FPG_BLOCKS = "blocks" ;
 	
	/**
	 * PD_CAPACITY_GROUPING further down is "GROUPING" in capitals, which String.equals treats as a
	 * different key from this "grouping".
	 */
	public final static String FS_FPG_GROUPING = "grouping" ;
	/// fsCpuStats
	public final static String fsCpuUsagePercentage = "usagePercentage";
	/**
	 * These keys omit Cpu, unlike the node CPU keys ("userCpuPercentage").
	 */
	public final static String fsCpuIoWaitPercentage = "ioWaitPercentage";
	public final static String fsCpuIdlePercentage = "idlePercentage";
	
	/**
	 * The file-service CPU tokens mix snake case with one camelCase word: "ioWait_pct".
	 * "usage_pct" equals FS_MEM_USAGE_PCT, and "idle_pct" equals the node CPU idle token.
	 */
	public final static String comparebyFsCpuUsagePercentage = "usage_pct";
	public final static String comparebyFsCpuIoWaitPercentage = "ioWait_pct";
	public final static String comparebyFsCpuIdlePercentage = "idle_pct";
	///// iSCSI port performance
	
	public final static String ISCSI_RX_PACKETS = "rxPackets";
	/**
	 * Each iSCSI counter has a base key and four layer keys made by appending "Ethernet", "IP",
	 * "Tcp" or "Iscsi". The suffix casing is not uniform: "rxPackets" + "IP" gives "rxPacketsIP",
	 * but "rxPackets" + "Tcp" gives "rxPacketsTcp". Code that builds these keys by concatenation
	 * must use those exact suffixes.
	 */
	public final static String ISCSI_RX_PACKETS_ETHERNET = "rxPacketsEthernet";
	public final static String ISCSI_RX_PACKETS_IP = "rxPacketsIP";
	public final static String ISCSI_RX_PACKETS_TCP = "rxPacketsTcp";
	public final static String ISCSI_RX_PACKETS_ISCSI = "rxPacketsIscsi";
	
	public final static String ISCSI_TX_PACKETS = "txPackets";
	public final static String ISCSI_TX_PACKETS_ETHERNET = "txPacketsEthernet";
	public final static String ISCSI_TX_PACKETS_IP = "txPacketsIP";
	public final static String ISCSI_TX_PACKETS_TCP = "txPacketsTcp";
	public final static String ISCSI_TX_PACKETS_ISCSI = "txPacketsIscsi";
	
	/**
	 * The total keys insert "totalRxTx" in place of rx or tx and then take the same suffixes, so
	 * "totalRxTxPackets" + "Iscsi" gives "totalRxTxPacketsIscsi".
	 */
	public final static String ISCSI_TOTAL_RX_TX_PACKETS = "totalRxTxPackets";
	public final static String ISCSI_TOTAL_RX_TX_PACKETS_ETHERNET = "totalRxTxPacketsEthernet";
	public final static String ISCSI_TOTAL_RX_TX_PACKETS_IP = "totalRxTxPacketsIP";
	public final static String ISCSI_TOTAL_RX_TX_PACKETS_TCP = "totalRxTxPacketsTcp";
	public final static String ISCSI_TOTAL_RX_TX_PACKETS_ISCSI = "totalRxTxPacketsIscsi";
	
	public final static String ISCSI_RX_BYTES = "rxBytes";
	public final static String ISCSI_RX_BYTES_ETHERNET = "rxBytesEthernet";
	public final static String ISCSI_RX_BYTES_IP = "rxBytesIP";
	public final static String ISCSI_RX_BYTES_TCP = "rxBytesTcp";
	public final static String ISCSI_RX_BYTES_ISCSI = "rxBytesIscsi";
	
	public final static String ISCSI_TX_BYTES = "txBytes";
	public final static String ISCSI_TX_BYTES_ETHERNET = "txBytesEthernet";
	public final static String ISCSI_TX_BYTES_IP = "txBytesIP";
	public final static String ISCSI_TX_BYTES_TCP = "txBytesTcp";
	public final static String ISCSI_TX_BYTES_ISCSI = "txBytesIscsi";
	
	public final static String ISCSI_TOTAL_RX_TX_BYTES = "totalRxTxBytes";
	public final static String ISCSI_TOTAL_RX_TX_BYTES_ETHERNET = "totalRxTxBytesEthernet";
	public final static String ISCSI_TOTAL_RX_TX_BYTES_IP = "totalRxTxBytesIP";
	public final static String ISCSI_TOTAL_RX_TX_BYTES_TCP = "totalRxTxBytesTcp";
	public final static String ISCSI_TOTAL_RX_TX_BYTES_ISCSI = "totalRxTxBytesIscsi";
	
	public final static String ISCSI_ERRORS = "errors";
	public final static String ISCSI_ERRORS_ETHERNET = "errorsEthernet";
	public final static String ISCSI_ERRORS_IP = "errorsIP";
	public final static String ISCSI_ERRORS_TCP = "errorsTcp";
	public final static String ISCSI_ERRORS_ISCSI = "errorsIscsi";
	
	public final static String ISCSI_PACKETS = "packets";
	public final static String ISCSI_BYTES = "bytes";
	
	/**
	 * The two base keys end in a capital S ("pduS", "kbS"), while their variants use a lower-case
	 * s ("kbsRx", "kbsTotalRxTx").
	 */
	public final static String ISESSION_PDUS = "pduS";
	public final static String ISESSION_PDUS_COMMAND = "pduSCommand";
	public final static String ISESSION_PDUS_RESPOND = "pduSRespond";
	public final static String ISESSION_PDUS_TOTAL_COMMAND_RESPOND = "pduSTotalCommandRespond";
	
	public final static String ISESSION_KBS = "kbS";
	public final static String ISESSION_KBS_RX = "kbsRx";
	public final static String ISESSION_KBS_TX = "kbsTx";
	public final static String ISESSION_KBS_TOTAL_RX_TX = "kbsTotalRxTx";
	
	/**
	 * The iSession error base key "errors" is the same text as ISCSI_ERRORS, but the variants use
	 * different suffixes ("errorsDigest", "errorsTimeout").
	 */
	public final static String ISESSION_ERRORS = "errors";
	public final static String ISESSION_ERRORS_DIGEST = "errorsDigest";
	public final static String ISESSION_ERRORS_TIMEOUT = "errorsTimeout";
	
	
/// FCOE port performance 
	public final static String FCOE_FRAMES_PER_SEC = "framesPerSec";
	/**
	 * The frame keys are the base "framesPerSec" and three variants that put Rx, Tx or TotalRxTx
	 * before PerSec, as in "framesRxPerSec".
	 */
	public final static String FCOE_FRAMES_RX_PER_SEC = "framesRxPerSec";
	public final static String FCOE_FRAMES_TX_PER_SEC = "framesTxPerSec";
	public final static String FCOE_FRAMES_TOTAL_RX_TX_PER_SEC = "framesTotalRxTxPerSec";
	
	/**
	 * These are the same strings as the iSession KBS keys: FCOE_KBS_PER_SEC and ISESSION_KBS are
	 * both "kbS", and the Rx, Tx and total variants also match. The two groups therefore share
	 * property names, even though these Java names end in PER_SEC.
	 */
	public final static String FCOE_KBS_PER_SEC= "kbS";
	public final static String FCOE_KBS_RX_PER_SEC = "kbsRx";
	public final static String FCOE_KBS_TX_PER_SEC= "kbsTx";
	public final static String FCOE_KBS_TOTAL_RX_TX_PER_SEC= "kbsTotalRxTx";
	
	///// Node and Node Link	
	
	public final static String NODELINK_XCB_SENT_PER_SEC = "xcbSentPerSec";
	/**
	 * Only these three are measured values; the remaining keys in this group describe the link and
	 * its endpoints.
	 */
	public final static String NODELINK_LINK_KB_PER_SEC = "kbPerSec";
	public final static String NODELINK_XCB_SIZE = "xcbSize";
	
	/**
	 * "nodeId" is also the value of filterfsNodeId.
	 */
	public final static String NODELINK_NODEID = "nodeId";
	public final static String NODELINK_ASICID = "asicId";
	public final static String NODELINK_NAME = "linkName";
	public final static String NODELINK_SHORT_NAME = "linkShortName";
	public final static String NODELINK_TO_NODE = "toNode";
	public final static String NODELINK_TO_ASIC = "toAsic";
	
///dataSample
	
	public final static String timeStamp = "timestamp";
	/**
	 * The Java name timeStamp has a capital S, but the key is all lower case: "timestamp".
	 */
	public final static String dataSampleValue = "value";
	public final static String DATA_SAMPLE_EXCEPTION_MESSAGE = "exceptionMessage";

// begin and end time
	public final static String BEGIN_TIME = "beginTime";
	/**
	 * "beginTime" and "endTime" are also held by genericMetadataBeginTime, genericMetadataEndTime,
	 * reportTemplateBeginTime and reportTemplateEndTime. "endTime" is also
	 * INTERACTIVE_METADATA_ENDTIME.
	 */
	public final static String END_TIME = "endTime";
	
	
	//cpgFilter JSON Property names
	
	public final static String cpgFilterRaidDeviceTypeText  = "raidDeviceTypeText";
	/**
	 * The RAID and device filter keys all end in Text, which sets them apart from
	 * pdFilterDeviceType ("deviceType") in the PD filter group.
	 */
	public final static String cpgFilterRaidTypeText  = "raidTypeText";
	public final static String cpgFilterDeviceTypeText  = "deviceTypeText";
	/**
	 * "warningPct" and "percWarning" are two separate keys, not two spellings of one key.
	 */
	public final static String cpgFilterWarningPct  ="warningPct";
	public final static String cpgFilterPercWarning  ="percWarning";

	/**
	 * "freeRawSpace" stands alone, while "freeSpace" and "usedSpace" are shared with the space
	 * groups above.
	 */
	public final static String cpgFilterFreeSpace  ="freeSpace";
	public final static String cpgFilterFreeRawSpace  ="freeRawSpace";
	public final static String cpgFilterUsedSpace ="usedSpace";
	
	public final static String cpgFilterVVCount = "vvCount";
	public final static String cpgFilterAoConfigurationID = "aoConfigurationID";
	// PD Filter JSON Names

	public final static String pdFilterPosition = "position";
	/**
	 * The PD filter uses "deviceType" and "deviceSpeed", whereas the filter-check keys further
	 * down use "diskType" and "diskSpeed".
	 */
	public final static String pdFilterDeviceType = "deviceType";
	public final static String pdFilterDeviceSpeed = "deviceSpeed";
	
	// Node CPU Filter Names
	public final static String cpuFilterState = "state";
	
	// Port filter names
	public final static String portFilterMode = "mode";
	/**
	 * "type" is also the value of qosFilterQoSRuleType, REPORT_TEMPLATE_DATA_TYPE,
	 * overAllViewDataType and SHOWSR_FILE_TYPE_INFO_TYPE, and "mode" of rcVVFilterMode and
	 * aoFilterMode.
	 */
	public final static String portFilterType = "type";
	public final static String portFilterProtocol = "protocol";
	public final static String portFilterPortWWN = "portWWN";
	public final static String portFilterPartnerPort = "partnerPort";
	public final static String PORT_FILTER_CONNECTED_DEVICE = "connectedDevice";

	//QoS Filter 
	public final static String qosFilterQoSRuleName  = "name";
	/**
	 * "name" is also REPORT_NAME, filterName and REPORT_SUMMARY_NAME, so these constants are
	 * interchangeable on the wire.
	 */
	public final static String qosFilterQoSRuleType   = "type";

	//VV Filter names
	public final static String vvFilterRaidAndDeviceType  =  "raidAndDeviceType";
	/**
	 * "virtualSize" equals vvSpaceVirtualSize, and "userCpg" and "snapCpg" equal USER_CPG and
	 * SNAP_CPG. Provisioning here is "provisioning", while PROV_TYPE is "provType".
	 */
	public final static String vvFilterProvisioning  =  "provisioning";	
	public final static String vvFilterUserCpg  =  "userCpg";
	public final static String vvFilterSnapCpg  =  "snapCpg";	
	public final static String vvFilterVirtualSize  =  "virtualSize";
	/**
	 * Each reserved size has an absolute key and a percent key formed by appending "Percent", as
	 * in "reservedUserSize" and "reservedUserSizePercent".
	 */
	public final static String vvFilterReservedUserSize  =  "reservedUserSize";
	public final static String vvFilterReservedUserSizePercent  =  "reservedUserSizePercent";
	public final static String vvFilterReservedCopySize  =  "reservedCopySize";
	public final static String vvFilterReservedCopySizePercent  =  "reservedCopySizePercent";
	public final static String vvFilterExportedTo  =  "exportedTo";
	/*
	 *  UID of the selected VV, used to filter the VLUNs for the selected VV
	 */
	public final static String vvFilterSelectedObjectUid = "selectedVVObjectUID";
	
	//VLun filter names
	public final static String vlunFilterVolumeName  =  "volumeName";
	/**
	 * "hostName" is also REPORT_TEMPLATE_HOST_NAME, while HOST_NAME further down is the shorter
	 * "host".
	 */
	public final static String vlunFilterHostName  =  "hostName";	
	public final static String vlunFilterPort  =  "port";
	public final static String vlunFilterHostWWN  =  "hostWWN";	
	public final static String vlunFilterVolumeWWN  =  "volumeWWN";
	
	//AO Filter names
	public final static String aoFilterTier0CpgID = "tier0CpgID";
	/**
	 * The key form here is "tier" + number + "CpgID" or "CpgName", so "tier1" + "CpgName" gives
	 * "tier1CpgName".
	 */
	public final static String aoFilterTier0CpgName = "tier0CpgName";
	public final static String aoFilterTier1CpgID = "tier1CpgID";
	public final static String aoFilterTier1CpgName = "tier1CpgName";
	public final static String aoFilterTier2CpgID = "tier2CpgID";
	public final static String aoFilterTier2CpgName = "tier2CpgName";
	
	public final static String aoFilterMode  =  "mode";
	public final static String aoFilterSchedule  =  "schedule";	
	
	/**
	 * The chart metadata category key is "metricCategory", while
	 * INTERACTIVE_METADATA_METRIC_CATEGORY and reportTemplateMetricType are "metricType".
	 */
	public final static String chartMetadataMetricCategory = "metricCategory";
	public final static String chartMetadataIOType = "ioType";
	public final static String chartMetadataXAxisLabel = "xAxisLabel";
	public final static String chartMetadataYAxisLabel = "yAxisLabel";
	public final static String realTimeChartSeriesData = "seriesData";
	public final static String chartMetadataChartSeriesLabels = "chartSeriesLabels";
	public final static String chartMetadataChartTitle = "chartTitle";
	public final static String chartMetadataLegendsHeader = "chartLegendsHeader";
	/**
	 * The real-time labels use their own key, "realTimeChartSeriesLabels", separate from
	 * "chartSeriesLabels", and real-time series data is under "seriesData".
	 */
	public final static String CHART_METADATA_REAL_TIME_CHART_SERIES_LABEL = "realTimeChartSeriesLabels";
	
	/**
	 * The chart-type values are all lower case, so a value such as "Spline" would not equal
	 * CHART_TYPE_SPLINE.
	 */
	public final static String CHART_TYPE = "chartType";
	public final static String STACKING = "stacking";
	public final static String CHART_TYPE_COLUMN = "column";
	public final static String CHART_TYPE_BAR = "bar";
	public final static String CHART_TYPE_SPLINE = "spline";
	public final static String CHART_TYPE_LINE = "line";
	public final static String CHART_TYPE_AREA = "area";
	/**
	 * The value is stored exactly as "lollypop", and matching is by that exact text.
	 */
	public final static String CHART_TYPE_LOLLYPOP = "lollypop";
	
	public final static String CHART_TYPE_CANDLESTICK = "candlestick";
	
	/**
	 * The direction values are "top" and "bottom", while the template keys REPORT_TEMPLATE_TOP_N
	 * and REPORT_TEMPLATE_BOTTOM_N are "topn" and "bottomn".
	 */
	public final static String COMPARE_BY_DIRECTION_TOP = "top";
	public final static String COMPARE_BY_DIRECTION_BOTTOM = "bottom";
	
	public final static String CLICKABLE = "clickable";
	/**
	 * "normal" and "percent" are the stacking values beside STACKING_NULL.
	 */
	public final static String STACKING_NORMAL = "normal";
	public final static String STACKING_PERCENT = "percent";
	/**
	 * STACKING_NULL is the four-character text "null", not a Java null reference. Serialised, it
	 * becomes the JSON string "null", which differs from the JSON null literal, and a check such
	 * as value == null does not match it.
	 */
	public final static String STACKING_NULL = "null";
	
	public final static String chartSeriesLegend = "legend";
	/**
	 * "mapData" and "mapDataList" are separate keys, differing only by the List suffix.
	 */
	public final static String chartSeriesMapData = "mapData";
	public final static String chartSeriesVsTimeDataIndex = "vsTimeDataIndex";
	public final static String CHART_SERIES_MAP_DATA_LIST = "mapDataList";
	public final static String CHART_SERIES_COLUMN_HEADER = "columnHeader" ;
	/**
	 * Most generic-metadata keys come in available and selected pairs, such as "availableSystems"
	 * and "selectedSystems". These two are also the values of overAllTemplateAvailableSystems and
	 * overAllTemplateSelectedSystems.
	 */
	public final static String genericMetadataAvailableSystems = "availableSystems";
	public final static String genericMetadataSelectedSystems = "selectedSystems";
	public final static String genericMetadataAvailableReportTypes = "availableReportTypes";
	public final static String genericMetadataSelectedReportTypes = "selectedReportTypes";
	public final static String genericMetadataAvailableTimeIntervals = "availableTimeIntervals";
	public final static String genericMetadataSelectedTimeIntervals = "selectedTimeIntervals";
	public final static String genericMetadataAvailableSampling = "availableSampling";
	public final static String genericMetadataSelectedSampling = "selectedSampling";
	public final static String genericMetadataAvailableMetricCategories = "availableMetricCategories";
	public final static String genericMetadataSelectedMetricCategories = "selectedMetricCategories";
	public final static String genericMetadataAvailableGroupBy = "availableGroupBy";
	public final static String genericMetadataSelectedGroupBy = "selectedGroupBy";
	public final static String genericMetadataObjectSelection = "objectSelection";
	public final static String genericMetadataBeginTime = "beginTime";
	public final static String genericMetadataEndTime = "endTime";
	public final static String genericMetadataAvailableOrderBy = "availableOrderBy";
	public final static String genericMetadataSelectedOrderBy = "selectedOrderBy";
	/**
	 * This key is "selectedOrderOfObjectsOptions", plural, while
	 * REPORT_TEMPLATE_SELECTED_ORDER_OF_OBJECTS_OPTION is "selectedOrderOfObjectsOption",
	 * singular; the trailing s makes them two different properties.
	 */
	public final static String genericMetadataSelectedOrderOfObjectsOptions = "selectedOrderOfObjectsOptions";
	public final static String genericMetadataIsPeriodSelected = "isPeriodSelected";
	public final static String REPORT_SUMMARY_AVAILABLE_OBJECT_SELECTION_OPTION = "availableObjectSelectionOption";
	/**
	 * "selectedObjectSelectionOption" is also REPORT_TEMPLATE_SELECTED_OBJECT_SELECTION_OPTION, so
	 * summary and template share it.
	 */
	public final static String REPORT_SUMMARY_SELECTED_OBJECT_SELECTION_OPTION = "selectedObjectSelectionOption";
	/**
	 * The summary keys carry a "Live" infix ("availableLiveValueTypes"), whereas the template key
	 * REPORT_TEMPLATE_VALUE_TYPES is "liveValueTypes".
	 */
	public final static String REPORT_SUMMARY_AVAILABLE_VALUE_TYPES = "availableLiveValueTypes";
	public final static String REPORT_SUMMARY_SELECTED_VALUE_TYPES = "selectedLiveValueTypes";
	/**
	 * The polling-interval and port record-type keys here equal REPORT_TEMPLATE_POLLING_INTERVAL
	 * and REAL_TIME_PORT_STATS_RECORD_TYPE, and REPORT_SUMMARY_REPORT_STATE below equals
	 * REPORT_TEMPLATE_REPORT_STATE.
	 */
	public final static String REPORT_SUMMARY_POLLING_INTERVAL = "livePollingInterval";
	public final static String REPORT_SUMMARY_SELECTED_PORT_STATS_RECORD_TYPE = "livePortStatsRecordType";
	
	public final static String REPORT_SUMMARY_REPORT_STATE = "liveReportState";
	public final static String AVAILABLE_COMPONENTS = "availableComponents";
	public final static String REPORT_SUMMARY_LOCALIZED_COMPONENT_DISPLAY_NAME = "localizedComponentDisplayName";

	public final static String REPORT_SUMMARY_SELECTED_SERIES = "selectedSeries";
	public final static String REPORT_SUMMARY_OBJECT_PREFIX = "objectPrefix";
	public final static String REPORT_SUMMARY_RULE_PREFIX = "rulePrefix";
	/**
	 * "selectedObjects" is also FILTER_SELECTED_OBJECTS. The UID list here is
	 * "selectedObjectUIDs", while SELECTED_UIDS is "selectedUIDs".
	 */
	public final static String REPORT_SUMMARY_SELECTED_OBJECTS = "selectedObjects";
	public final static String REPORT_SUMMARY_SELECTED_OBJECT_UIDS = "selectedObjectUIDs";
	/**
	 * "internalReportUID" differs from INTERNAL_REPORT_UID ("internalUID"), so the two cannot
	 * stand in for each other.
	 */
	public final static String REPORT_SUMMARY_INTERNAL_REPORT_UID = "internalReportUID";
	
	public final static String REPORT_SUMMARY_METRIC = "metric";
	/**
	 * "component" is also REPORT_COMPONENT_NAME, while the component key is "componentKey".
	 */
	public final static String REPORT_SUMMARY_COMPONENT = "component";
	
	public final static String VLUN_REPORT_SUMMARY_SELECTED_VOLUMES = "selectedVolumes";
	public final static String PD_REPORT_SUMMARY_SELECTED_DISK_TYPES = "selectedDiskTypes";

	/**
	 * The order-by pair puts OrderBy first in the value ("availableOrderByStatType") but last in
	 * the Java name.
	 */
	public final static String rcVolumeGenericMetadataAvailableStatType = "availableStatType";
	public final static String rcVolumeGenericMetadataSelectedStatType = "selectedStatType";
	public final static String rcVolumeGenericMetadataAvailableStatTypeOrderBy = "availableOrderByStatType";
	public final static String rcVolumeGenericMetadataSelectedStatTypeOrderBy = "selectedOrderByStatType";
	// histogram
	public final static String histogramGenericMetadataAvailableAccessCounts = "availableAccessCounts";
	/**
	 * Access counts have an available and selected pair. The IO-time and IO-size buckets have one
	 * available list but separate minimum and maximum selections.
	 */
	public final static String histogramGenericMetadataSelectedAccessCounts = "selectedAccessCounts";
	public final static String histogramGenericMetadataAvailableIOTimeBuckets = "availableIOTimeBuckets";
	public final static String histogramGenericMetadataSelectedMinIOTimeBuckets = "selectedMinIOTimeBuckets";
	public final static String histogramGenericMetadataSelectedMaxIOTimeBuckets = "selectedMaxIOTimeBuckets";
	public final static String histogramGenericMetadataAvailableIOSizeBuckets = "availableIOSizeBuckets";
	public final static String histogramGenericMetadataSelectedMinIOSizeBuckets = "selectedMinIOSizeBuckets";
	public final static String histogramGenericMetadataSelectedMaxIOSizeBuckets = "selectedMaxIOSizeBuckets";

	// IO types
	public final static String genericMetadataAvailableIOTypes = "availableIOTypes";
	/**
	 * "selectedIOTypes" is separate from REPORT_TEMPLATE_IO_TYPE ("ioTypes") and
	 * chartMetadataIOType ("ioType").
	 */
	public final static String genericMetadataSelectedIOTypes = "selectedIOTypes";
	
	// region IO density
	public final static String regionIODensityMetadataAvailableChartDetails = "availableChartDetails";
	/**
	 * "selectedChartDetails" is plural, while RIOD_SELECTED_CHART_DETAIL is "selectedChartDetail".
	 * The available keys match: both are "availableChartDetails".
	 */
	public final static String regionIODensityMetadataSelectedChartDetails = "selectedChartDetails";
	public final static String regionIODensityMetadataAvailableDisplayParameters = "availableDisplayParameters";
	public final static String regionIODensityMetadataSelectedDisplayParameters = "selectedDisplayParameters";
	
 	/**
 	 * "key" is shared with KEY and PERFORMANCE_DATA_KEY. "localizedDisplayName" is shared with
 	 * FRIENDLY_TEXT, INTERACTIVE_METADATA_LOCALIZED_NAME and filterlocalizedDisplayName.
 	 */
 	public final static String localizedMetadataKey = "key";
	public final static String localizedMetadataText = "localizedDisplayName";
	/**
	 * There are two separate visibility flags, one for the compare-by case and one for the
	 * non-compare-by case, under two distinct keys.
	 */
	public final static String localizedMetadataIsHiddenInCompareBy = "isHiddenInCompareBy";
	public final static String localizedMetadataIsHiddenInNonCompareBy = "isHiddenInNonCompareBy";
	public final static String KEY  = "key";
	public final static String FRIENDLY_TEXT = "localizedDisplayName";
	
	/**
	 * "isCompareBySelected" is also REPORT_TEMPLATE_IS_COMPARE_BY_SELECTED.
	 */
	public final static String genericMetadataIsCompareBySelected = "isCompareBySelected";
	public final static String genericMetadataAvailableCompareByDirection = "availableCompareByDirection";
	public final static String genericMetadataSelectedCompareByDirection = "selectedCompareByDirection"; 
	
	public final static String rcVolumeGenericMetadataAvailableCompareByTarget = "availableCompareByTarget";
	public final static String rcVolumeGenericMetadataSelectedCompareByTarget = "selectedCompareByTarget";
	 
	/**
	 * Number, direction and metric each have an available and selected pair of keys.
	 */
	public final static String genericMetadataAvailableCompareByNumber = "availableCompareByNumber";
	public final static String genericMetadataSelectedCompareByNumber = "selectedCompareByNumber";
	
	public final static String genericMetadataAvailableCompareByMetric = "availableCompareByMetric";
	public final static String genericMetadataSelectedCompareByMetric = "selectedCompareByMetric";


	/**
	 * "components" here is different from AVAILABLE_COMPONENTS ("availableComponents").
	 */
	public final static  String objectSelectionComponents = "components";
	public final static  String isSelected = "isSelected";

	public final static  String vvComponent = "vvComponent";
	/**
	 * The Java names put With before VVFilter, but the values read "availableVVFilter" and
	 * "selectedVVFilter".
	 */
	public final static  String availableWithVVFilter = "availableVVFilter";
	public final static  String selectedWithVVFilter= "selectedVVFilter";
	/**
	 * Report component details
	 */
	public final static String REPORT_COMPONENT_NAME = "component";
	public final static String REPORT_COMPONENT_KEY = "componentKey";

	/**
	 * "type" is shared with several filter and view keys; the template type itself is
	 * "templateType".
	 */
	public final static String REPORT_TEMPLATE_DATA_TYPE = "type";
	public final static String  REPORT_TEMPLATE_TYPE =  "templateType";
	public final static String  overAllTemplateReports = "reports";
	public final static String overAllTemplateAvailableSystems = "availableSystems";
	public final static String  overAllTemplateSelectedSystems = "selectedSystems";

	/**
	 * "metricType" is also INTERACTIVE_METADATA_METRIC_CATEGORY, despite the different Java name.
	 */
	public final static String reportTemplateMetricType = "metricType";
	public final static String  reportTemplate = "template";
	public final static String  reportTemplateCategory = "templateCategory";
	public final static String reportTemplateSubComponentName = "subComponentName";
	public final static String REPORT_TEMPLATE_NAME = "templateName";
	public final static String reportTemplateReportName = "reportName";
	public final static String REPORT_TEMPLATE_DESCRIPTION = "description";
	public final static String  reportTemplateReportType = "reportType";
	public final static String  reportTemplateResolution = "resolution";
	public final static String  reportTemplatePeriod = "period";
	public final static String  reportTemplateBeginTime = "beginTime";
	public final static String  reportTemplateEndTime = "endTime";
	public final static String reportTemplateSpecificTime = "specificTime";
	/**
	 * The template uses "groupBys", plural, while INTERACTIVE_METADATA_GROUPBYS is "groupBy",
	 * singular.
	 */
	public final static String  reportTemplateGroupBys = "groupBys";
	public final static String reportTemplateBaseURL = "baseURL";
	public final static String  reportTemplateManagedReports = "managedReports";
	/**
	 * The top and bottom keys are lower case with no separator ("topn", "bottomn").
	 */
	public final static String REPORT_TEMPLATE_TOP_N = "topn";
	public final static String REPORT_TEMPLATE_BOTTOM_N = "bottomn";
	public final static String REPORT_SUMMARY_OBJECTS_COUNT = "objectsCount";
	/**
	 * "orderBy" is also INTERACTIVE_METADATA_ORDERBY, and "accessCount" below is singular, unlike
	 * the cache key "accessCounts".
	 */
	public final static String REPORT_TEMPLATE_ORDER_BY = "orderBy";
	public final static String REPORT_TEMPLATE_COMPARE_BY = "compareBy";
	public final static String REPORT_TEMPLATE_ACCESS_COUNT = "accessCount";

	/**
	 * The bucket bounds use low and high keys for service time and for IO size; the bare "bucket"
	 * key is separate from all four.
	 */
	public final static String REPORT_TEMPLATE_LOW_SERVICE_BUCKET = "lowServiceBucket";
	public final static String REPORT_TEMPLATE_HIGH_SERVICE_BUCKET = "highServiceBucket";
	public final static String REPORT_TEMPLATE_LOW_IO_SIZE_BUCKET = "lowIOSizeBucket";
	public final static String REPORT_TEMPLATE_HIGH_IO_SIZE_BUCKET = "highIOSizeBucket";

	public final static String REPORT_TEMPLATE_BUCKET = "bucket";

	public final static String REPORT_TEMPLATE_IO_TYPE = "ioTypes";
	public final static String SELECTED_UIDS = "selectedUIDs";

	/**
	 * "isPeriodSelected" is also genericMetadataIsPeriodSelected.
	 */
	public final static String  REPORT_TEMPLATE_IS_PERIOD_SELECTED = "isPeriodSelected";
	public final static String REPORT_TEMPLATE_IS_COMPARE_BY_SELECTED = "isCompareBySelected";
	public final static String REPORT_TEMPLATE_SELECTED_ORDER_OF_OBJECTS_OPTION = "selectedOrderOfObjectsOption";
	public final static String REPORT_TEMPLATE_SELECTED_OBJECT_SELECTION_OPTION = "selectedObjectSelectionOption";
	public final static String SELECTED_OBJECT_SELECTION_OPTION_LOCALIZED_NAME = "selectedObjectSelectionOptionLocalizedName";
	/**
	 * "aoReportCategory" is also REPORT_DETAILS_AO_REPORT_CATEGORY, and the aggregate flag key is
	 * simply "aggregate".
	 */
	public final static String REPORT_TEMPLATE_AO_REPORT_CATEGORY = "aoReportCategory";
	public final static String  REPORT_TEMPLATE_AO_MOVES_AGGREGATE= "aggregate";

	/**
	 * "fsNodes" is also FS_NODE in the filter-check group.
	 */
	public final static String  REPORT_TEMPLATE_FS_NODES = "fsNodes";
	public final static String REPORT_TEMPLATE_FS_DEV_NAMES = "devNames";
	public final static String  REPORT_TEMPLATE_FS_FPGS = "fpgs";
	public final static String REPORT_TEMPLATE_FS_CPUS = "cpus";
	/**
	 * The live-report keys below share their text with the REPORT_SUMMARY live keys above.
	 */
	public final static String REPORT_TEMPLATE_LIVE_IS_RESTART = "isRestart";
	public final static String REPORT_TEMPLATE_VALUE_TYPES = "liveValueTypes";
	public final static String REPORT_TEMPLATE_POLLING_INTERVAL = "livePollingInterval";
	public final static String REAL_TIME_PORT_STATS_RECORD_TYPE = "livePortStatsRecordType";
	public final static String REPORT_TEMPLATE_REPORT_STATE = "liveReportState";
	public final static String REPORT_TEMPLATE_ARRAY_USER = "arrayUserName";
	public final static String REPORT_TEMPLATE_QOS_RULES = "rules";
	/**
	 * "statType" and "statTypeOrderBy" are also the interactive remote-copy keys, while
	 * REPORT_SUMMARY_STAT_TYPE is the plural "statTypes".
	 */
	public final static String  reportTemplateRemoteCopyStatType = "statType";	
	public final static String  reportTemplateRemoteCopyStatTypeOrderBy = "statTypeOrderBy";
	public final static String reportTemplateRemoteCopyMode = "targetMode";
	public final static String  reportTemplateRemoteCopyGroup = "rcGroupName";
	/**
	 * The validation keys end in "ValidationMessage", except the overall state key.
	 */
	public final static String CUSTOM_REPORT_NAME_VALIDATION_MESSAGE = "reportNameValidationMessage";
	public final static String CUSTOM_REPORT_GROUP_BY_VALIDATION_MESSAGE = "groupByValidationMessage";
	public final static String CUSTOM_REPORT_SHOW_CHART_VALIDATION_MESSAGE = "showChartValidationMessage";
	public final static String CUSTOM_REPORT_IO_TYPES_VALIDATION_MESSSAGE = "ioTypeValidationMessage";
	public final static String CUSTOM_REPORT_CHART_DETAIL_MESSAGE = "chartDetailValidationMessage";
	public final static String CUSTOM_REPORT_ACCESS_COUNT_MESSAGE = "accessCountValidationMessage";
	public final static String CUSTOM_REPORT_VOLUME_FILTER_MESSAGE = "volumeFilterValidationMessage";
	/**
	 * "overallValidationState" does not end in "ValidationMessage", so code that collects message
	 * keys by that suffix would not include it.
	 */
	public final static String CUSTOM_REPORT_VALIDATION_OVERALL_STATE = "overallValidationState";
	// live reports
	public final static String CUSTOM_REPORT_POLLING_INTERVAL_VALIDATION_MESSAGE = "pollingIntervalValidationMessage";
	/**
	 * The live-report validation keys follow the same "ValidationMessage" suffix as the
	 * custom-report keys above.
	 */
	public final static String CUSTOM_REPORT_VALUE_TYPE_VALIDATION_MESSAGE = "valueTypeValidationMessage";
	public final static String CUSTOM_REPORT_REPORT_TYPE_VALIDATION_MESSAGE = "reportTypeValidationMessage";
	public final static String CUSTOM_REPORT_SCHEDULE_VALIDATION_MESSAGE = "scheduleValidationMessage";
	public final static String CUSTOM_REPORT_COMPARE_WITH_VALIDATION_MESSAGE = "compareWithValidationMessage";
	public final static String CUSTOM_REPORT_SERIES_VALIDATION_MESSAGE = "seriesValidationMessage";
	public final static String CUSTOM_REPORT_OBJECT_SELECTION_VALIDATION_MESSAGE = "objectSelectionValidationMessage";

	public final static String CUSTOM_REPORT_RC_VOLUME_SYNC_TIME_VALIDATION_MESSAGE = "rcVolumeSyncTimeValidationMessage";
	public final static String CUSTOM_REPORT_COMPONENTS_VALIDATION_MESSAGE = "componentsValidationMessage";
	/**
	 * JSON property names for over all view
	 */
	public final static String overAllViewDataType = "type";
	/**
	 * "perfDataType" is the same text as perfDataType near the top of the class.
	 */
	public final static String OVER_ALL_VIEW_PERFORMANCE_REPORT_DATA_TYPE = "perfDataType";
	public final static String  REPORT_NAME = "name";
	/**
	 * "isSummaryData" is also OVER_ALL_VIEW_IS_SUMMARY_DATA, and REPORT_SUBCOMPONENT_NAME is
	 * "subComponent" rather than "subComponentName".
	 */
	public final static String IS_SUMMARY_REPORT = "isSummaryData";
	public final static String REPORT_DETAILS = "report";
	public final static String REPORT_SUBCOMPONENT_NAME = "subComponent";
	public final static String REPORT_DETAILS_REPORT_CATEGORY = "reportCategory";
	public final static String REPORT_DETAILS_AO_REPORT_CATEGORY = "aoReportCategory";
	
    /**
     * "diskType" is also DISK_TYPE and REPORT_TEMPLATE_PHYSICAL_DISK_TYPE.
     */
    public final static String DISKTYPE ="diskType";
    public final static String PDID = "pdId";
    /**
     * The zone keys are lower case: the Java name timeZone maps to "timezone", and zoneOffset maps
     * to "offset".
     */
    public final static String zone = "zone";
    public final static String zoneOffset = "offset";
    public final static String timeZone = "timezone";
    /**
     * "portTypes" is also PORT_TYPE.
     */
    public final static String portReportTemplatePortTypes = "portTypes";
    public final static String portReportTemplatePorts = "ports";
    
    /**
     * PORT_DATA_STATS is "data", the same as data, and its partner is "control".
     */
    public final static String PORT_DATA_STATS = "data";
    public final static String PORT_CONTROL_STATS = "control";
    
    /**
     * The sync-time statistics key "syncTimeStats" is separate from "syncTime", which is held by
     * both remoteCopySyncTimeData and remoteCopySyncTime.
     */
    public final static String remoteCopyRemotePerformanceData = "remote";
    public final static String remoteCopyLocalPerformanceData = "local";
    public final static String remoteCopySyncTimePerformanceData = "syncTimeStats";
    public final static String remoteCopySyncTimeData = "syncTime";
    
	/// Check and Filter view property names
    
    public final static String FILTER_AVAILABLE_OBJECTS = "availableObjects";
    /**
     * The VV variants insert "Vv" into the value ("availableVvObjects") with a lower-case v.
     */
    public final static String FILTER_SELECTED_OBJECTS = "selectedObjects";
    public final static String FILTER_AVAILABLE_VV_OBJECTS = "availableVvObjects";
    public final static String  FILTER_SELECTED_VV_OBJECTS = "selectedVvObjects";
    /**
     * "selectedObjectUID" differs from vvFilterSelectedObjectUid ("selectedVVObjectUID"), and VV
     * object headers use "vvObjectHeaders" rather than "objectHeaders".
     */
    public final static String FILTER_SELECTED_VV_OBJECT_UID = "selectedObjectUID";
    public final static String FILTER_SELECTED_OBJECTS_VV_DATA = "selectedObjectsVVdata";
	public final static String FILTER_VV_OBJECTS_HEADERS = "vvObjectHeaders";
    public final static String FILTER_AVAILABLE_ATTRIBUTE = "availableAttribute";
    // Filter Check View
    public final static String AVAILABLE_FILTERS = "availableFilters";
    public final static String SELECTED_FILTERS = "selectedFilters";
    /**
     * The leading underscore is part of the value, so the key is "_displayType", not
     * "displayType".
     */
    public final static String FILTER_DISPLAY_TYPE = "_displayType";
    
    public final static String DISK_TYPE = "diskType";
    public final static String DISK_SPEED = "diskSpeed";
    /**
     * "raidTypes" is plural and is also REPORT_TEMPLATE_RAID_TYPE.
     */
    public final static String RAID_TYPE = "raidTypes";
    public final static String PORT_TYPE = "portTypes";
    public final static String USER_CPG = "userCpg";
    public final static String SNAP_CPG = "snapCpg";
    public final static String PROV_TYPE = "provType";
    public final static String NODE = "node";
    public final static String FS_NODE = "fsNodes";
    public final static String HOST_NAME = "host";
    public final static String VM_NAME = "vmName";
    public final static String VM_HOST = "vmHost";
    /**
     * VM_NAME, VM_HOST and VVOL_SC hold the same strings as VM_NAME_FILTER, VM_HOST_FILTER and
     * VVOL_SC_FILTER further down.
     */
    public final static String VVOL_SC = "vvolSC";
	public final static String VVOL_STATE = "vvolState";
    public final static String COMPRESSION = "compression";
    
    public final static String HOST_PORTS = "hostPorts";
    public final static String VOLUMES = "volumes";
    public final static String RC_TARGET = "rcTarget";
    public final static String RC_MODE = "rcMode";
    public final static String RC_GROUP = "rcGroup";
    public final static String VV_SET = "vvSet";
    public final static String HOST_SET = "hostSet";
 
   // AO report Category names
    public final static String AO_REPORT_CATEGORY_SPACE_MOVED = "spaceMoved";
    /**
     * The category values are camelCase ("regionIoDensity"), while the region-density report keys
     * elsewhere use "IO" in capitals.
     */
    public final static String AO_REPORT_CATEGORY_REGION_IO_DENSITY = "regionIoDensity";
    public final static String AO_REPORT_CATEGORY_CUMU_REGION_IO_DENSITY = "cumulativeRegionIoDensity";
    public final static String AO_REPORT_CATEGORY_MOST_ACTIVE_REGION = "mostActiveRegions";
    
    // File Service NFS Stats
    public final static String FS_NFS_CLIENT_RPC_CALLS = "clientRpcCalls";
    /**
     * The NFS data keys are camelCase with "Rpc" in mixed case ("clientRpcRetrans"), unlike the
     * compare-by tokens that use "RPC".
     */
    public final static String FS_NFS_CLIENT_RPC_RETRANS = "clientRpcRetrans";
    
    public final static String FS_NFS_SERVER_RPC_BAD_CALLS = "serverRpcBadCalls";
    public final static String FS_NFS_SERVER_RPC_CALLS = "serverRpcCalls";
    /**
     * The operation-stat keys name container objects ("v3OperationStats"), separate from the
     * single operation keys such as "v3Read" below.
     */
    public final static String FS_NFS_V3_OPERATIONS = "v3OperationStats";
    public final static String FS_NFS_V4_OPERATIONS = "v4OperationStats";
    public final static String FS_NFS_V3_READ_DIR_STATS = "v3ReadDirStats";
    public final static String FS_NFS_V4_READ_DIR_STATS = "v4ReadDirStats";
    public final static String FS_NFS_RPC_STATS = "rpcStats";
    public final static String FS_NFS_V3_READ = "v3Read";
    public final static String FS_NFS_V3_WRITE = "v3Write";
    public final static String FS_NFS_V3_CREATE = "v3Create";
    public final static String FS_NFS_V4_READ = "v4Read";
    public final static String FS_NFS_V4_WRITE = "v4Write";
    public final static String FS_NFS_V4_CREATE = "v4Create";
    
    public final static String FS_NFS_V3_READ_DIR = "v3ReadDir";
    public final static String FS_NFS_V3_READ_DIR_PLUS = "v3ReadDirPlus";
    public final static String FS_NFS_V4_READ_DIR = "v4ReDdir";
    public final static String FS_NFS_ALL = "all";
    public final static String FS_NFS_DEFAULTS = "defaults";
    public final static String FS_NFS_GROUPING= "grouping";
    
    
    // PD Manager Capacity view JSON keys
    public final static String PD_ALLOCATED_CAPACITY_DISTRIBUTION = "allocatedCapacity";
    /**
     * Each capacity key is a state word followed by "Capacity", as in "allocatedCapacity" and
     * "failedCapacity".
     */
    public final static String PD_FREE_CAPACITY_DISTRIBUTION = "freeCapacity";
    public final static String PD_FAILED_CAPACITY_DISTRIBUTION = "failedCapacity";
    public final static String PD_TOTAL_CAPACITY_DISTRIBUTION = "totalCapacity";
    
    public final static String PD_CAPACITY_DISTRIBUTION = "distribution";
    /**
     * "default" here is the same text as the other group defaults listed above.
     */
    public final static String PD_CAPACITY_DEFAULT = "default";
    // COMPARE BY PAramets for PD Capacity Distribution
    public final static String COMPAREBY_PD_ALLOCATED_CAPACITY_DISTRIBUTION = "alloc_cap_MB";
    /**
     * PD capacity tokens are lower case with a capital "_MB" suffix, as in "alloc_cap_MB", unlike
     * the system tokens that start with a capital ("Alloc_MB").
     */
    public final static String COMPAREBY_PD_FREE_CAPACITY_DISTRIBUTION = "free_cap_MB";
    public final static String COMPAREBY_PD_FAILED_CAPACITY_DISTRIBUTION = "failed_cap_MB";
    public final static String COMPAREBY_PD_TOTAL_CAPACITY_DISTRIBUTION = "total_cap_MB";
    
 // System Manager Space View JSON keys
    public final static String SYS_ALLOCATED_SPACE = "allocatedSpace";
    /**
     * "totalSpace", "freeSpace" and "usedSpace" here match the CPG and volume keys of the same
     * text.
     */
    public final static String SYS_TOTAL_SPACE = "totalSpace";
    public final static String SYS_FREE_SPACE = "freeSpace";
    public final static String SYS_FAILED_SPACE = "failedSpace";
    public final static String SYS_SPACE_UTILIZATION = "spaceUtilization";
    public final static String SYS_USED_SPACE = "usedSpace";
    public final static String SYS_SYSTEM_SPACE = "systemSpace";
    /**
     * The system ratio keys are bare words ("compaction", "dedup"), not the "compactionRatio"
     * style used for CPGs and volumes.
     */
    public final static String SYS_COMPACTION_RATIO = "compaction";
    public final static String SYS_DEDUP_RATIO = "dedup";
    public final static String SYS_OVERPROVISIONING_RATIO = "overprovisioning";
    
    public final static String SYSTEM_SPACE_DEFAULT = "default";
    
    public final static String SYS_SPACE_EFFICIENCY = "spaceEfficiency";
    public final static String SYS_SPACE_FORECAST_USED_VS_FREE="forecastSysUsedVSFree";
    /**
     * The disk-type values are upper case ("FC", "NL", "SSD").
     */
    public final static String SYS_SPACE_FC_DISK_TYPE = "FC";
    public final static String SYS_SPACE_NL_DISK_TYPE = "NL";
    public final static String SYS_SPACE_SSD_DISK_TYPE = "SSD";

    // COMPARE BY PAramets for System Space Distribution
    public final static String COMPAREBY_SYS_ALLOCATED_SPACE = "Alloc_MB";
    /**
     * "Total_MB", "Free_MB", "Compact_Ratio" and "Dedup_Ratio" are shared with the CPG compare-by
     * tokens.
     */
    public final static String COMPAREBY_SYS_TOTAL_SPACE = "Total_MB";
    public final static String COMPAREBY_SYS_FREE_SPACE = "Free_MB";
    public final static String COMPAREBY_SYS_FAILED_SPACE = "Failed_MB";
    public final static String COMPAREBY_SYS_USED_SPACE = "Used_MB";
    public final static String COMPAREBY_SYS_SYSTEM_SPACE = "System_MB";
    public final static String COMPAREBY_SYS_COMPACTION_RATIO = "Compact_Ratio";
    public final static String COMPAREBY_SYS_DEDUP_RATIO = "Dedup_Ratio";
    public final static String COMPAREBY_SYS_OVERPROVISIONING_RATIO = "OverProv_Ratio";
    
    public final static String FORECASTING_METRIC = "forecastMetric";
    
    /**
     * The value is "GROUPING" in capitals, distinct from the lower-case "grouping" used by
     * GROUPING and the file-service groups.
     */
    public final static String PD_CAPACITY_GROUPING = "GROUPING";
    public final static String SPACE_CAPACITY_UNIT = "capacityUnit";

    // physical report keys 
 	public final static String REPORT_TEMPLATE_PHYSICAL_DISK_TYPE  = "diskType";
	/**
	 * The drive identifiers use "driveIds", and the capacity option key is simply "capacity".
	 */
	public final static String REPORT_TEMPLATE_PHYSICAL_DISK_IDS  = "driveIds";
 	public final static String REPORT_TEMPLATE_PHYSICAL_CAPACITY_OPTION  = "capacity";
 	public final static String REPORT_TEMPLATE_RAID_TYPE = "raidTypes";
 	public final static String REPORT_TEMPLATE_HOST_NAME  = "hostName";
 	
 	/**
 	 * The tooltip key is plural, "hiddenSeriesToolTips", and the flag key is "isHiddenExist".
 	 */
 	public final static String REPORT_SUMMARY_HIDDEN_SERIES_TOOLTIP = "hiddenSeriesToolTips";
 	public final static String REPORT_TEMPLATE_IS_HIDDEN_EXIST = "isHiddenExist";
 	
 	///for error in System
 	public final static String SYSTEM_DATA_STATE =  "state";
 	/**
 	 * "state" is also the value of cpuFilterState. The exception key here is plural,
 	 * "exceptionMessages", unlike DATA_SAMPLE_EXCEPTION_MESSAGE ("exceptionMessage").
 	 */
 	public final static String SYSTEM_DATA_STATUS =  "status";
 	public final static String SYSTEM_DATA_ERROR_MESSAGE =  "errorMessage";
 	public final static String SYSTEM_DATA_EXCEPTION_MESSAGES =  "exceptionMessages";
 	
    // Region Io Density
 	public final static String RIOD_AVAILABLE_CHART_DETAILS = "availableChartDetails";
	/**
	 * This selected key is singular, while regionIODensityMetadataSelectedChartDetails is plural.
	 */
	public final static String RIOD_SELECTED_CHART_DETAIL = "selectedChartDetail";
	
	public final static String RIOD_OBJECT_SELECTION_TYPE = "objectSelectionByAO";
             
	/**
	 * "readWrite" is also INTERACTIVE_METADATA_READ_WRITE.
	 */
	public final static String RIOD_WITH_VV = "withVV";
	public final static String RIOD_CUMULATIVE = "cumulative";
	public final static String RIOD_READ_WRITE = "readWrite";
	
	public final static String RIOD_SELECTED_VV_OBJECT_SELECTION_OPTION = "selectedVVObjectSelectionOption";
	public final static String RIOD_SELECTED_VV_UIDS = "selectedVVUIDs";
	
	/**
	 * "chartDetail" is also INTERACTIVE_METADATA_CHART_DETAIL.
	 */
	public final static String  REPORT_TEMPLATE_RIOD_CHART_DETAIL = "chartDetail";
	public final static String  REPORT_TEMPLATE_RIOD_CPG_NAMES = "cpgNames";
	
	/**
	 * The value is "compareWithSystems", spelled correctly in the value even though the Java name
	 * reads WTIH.
	 */
	public final static String COMPARE_WTIH_SYSTEMS = "compareWithSystems";
	
	public final static String COMPARE_WITH_SUPPORTED ="compareWithSupported";
	public final static String COMPARE_BY_SUPPORTED ="compareBySupported";
	
	/**
	 * The option flag key is "isCompareWithOptionSelected", separate from the option key
	 * "compareWithOption".
	 */
	public final static String COMPARE_WITH_OPTION="compareWithOption";
	public final static String COMPARE_WITH_OPTION_SELECTED = "isCompareWithOptionSelected";
	public final static String REPORT_SUMMARY_AVAILABLE_COMPARE_WITH_OPTION = "availableCompareWithOption";
	public final static String REPORT_SUMMARY_SELECTED_COMPARE_WITH_OPTION = "selectedCompareWithOption";
 	
 	public final static String FILTER_VIEW_SYSTEM_NAME = "systemName";
	/**
	 * These view keys carry a system prefix ("systemName", "systemWWN"), unlike the bare "name"
	 * used elsewhere.
	 */
	public final static String FILTER_VIEW_SYSTEM_WWN = "systemWWN";
	public final static String EXPORT_FILE_TYPE = "fileType";
	
	public final static String REPORT_TEMPLATE_UID = "templateUID";
	/**
	 * The parent key is "parentReportUID", and the list of internal reports is "internalReports".
	 */
	public final static String REPORT_PARENT_UID = "parentReportUID";
	public final static String INTERNAL_REPORTS = "internalReports";
	public final static String INTERNAL_REPORT_UID = "internalUID";
	public final static String REMOVE_INTERNAL_REPORTS = "removeInternalReports";
	
	/**
	 * Each datetime key is "chartDatetime" followed by a unit, as in "chartDatetimeWeek"; one
	 * variant appends "PHP".
	 */
	public final static String CHART_DATETIME = "chartDatetime";
	public final static String CHART_DATETIME_PHP = "chartDatetimePHP";
	public final static String CHART_DATETIME_MILLISECONDS = "chartDatetimeMilliseconds";
	public final static String CHART_DATETIME_SECONDS = "chartDatetimeSeconds";
	public final static String CHART_DATETIME_MINUTES = "chartDatetimeMinutes";
	public final static String CHART_DATETIME_HOURS = "chartDatetimeHours";
	public final static String CHART_DATETIME_DAY = "chartDatetimeDay";
	public final static String CHART_DATETIME_WEEK = "chartDatetimeWeek";
	public final static String CHART_DATETIME_MONTH = "chartDatetimeMonth";
	public final static String CHART_DATETIME_YEAR = "chartDatetimeYear";
	
	////internal reports
	
	public final static String SYSTEM_GENERATED_REPORT = "system";
	/**
	 * The creation-type values are lower case ("private", "public"), and SYSTEM_GENERATED_REPORT
	 * supplies a third value, "system".
	 */
	public final static String REPORT_TEMPLATE_CREATION_TYPE = "creationType";
	public final static String REPORT_TEMPLATE_CREATION_TYPE_PRIVATE = "private";
	public final static String REPORT_TEMPLATE_CREATION_TYPE_PUBLIC = "public";
	public final static String ARRAY_VERSION = "arrayVersion";
	
	//interactive metadata
	public final static String INTERACTIVE_METADATA_GROUPBYS = "groupBy";
	/**
	 * The interactive group-by key is singular, "groupBy", while the template key is "groupBys".
	 */
	public final static String INTERACTIVE_METADATA_ORDERBY = "orderBy";
	public final static String INTERACTIVE_METADATA_COMPARE_BY_METRIC = "compareByMetric";
	public final static String INTERACTIVE_METADATA_REPORT_CATEGORY = "reportCategory";
	public final static String INTERACTIVE_METADATA_TOPN_BOTTOMN	 ="topNBottomN";
	public final static String INTERACTIVE_METADATA_PERCENTILE = "percentile";
	public final static String INTERACTIVE_METADATA_PERCENTILE_PLOT = "percentilePlot";
	/**
	 * The end-time keys use "InMilliSec", but the from and to keys below use "InMilliSecs" with a
	 * final s, so these names cannot be built from one shared suffix.
	 */
	public final static String INTERACTIVE_METADATA_ENDTIME = "endTime";
	public final static String INTERACTIVE_METADATA_ENDTIME_IN_MILLISEC="endTimeInMilliSec";
	public final static String INTERACTIVE_METADATA_REMOTE_COPY_STAT_TYPE = "statType";
	public final static String INTERACTIVE_METADATA_REMOTE_COPY_STAT_TYPE_ORDER_BY = "statTypeOrderBy";
	
	public final static String INTERACTIVE_METADATA_IOTYPE = "ioType";
	/**
	 * "accessCount" is also REPORT_TEMPLATE_ACCESS_COUNT.
	 */
	public final static String INTERACTIVE_METADATA_ACCESS_COUNT = "accessCount";
	public final static String INTERACTIVE_METADATA_ORDERBYBUCKET = "orderByBucket";
	public final static String INTERACTIVE_METADATA_BUCKET_TYPE = "bucketType";
	/**
	 * "resolution" is also reportTemplateResolution.
	 */
	public final static String INTERACTIVE_METADATA_RESOLUTION = "resolution";
	
	public final static String INTERACTIVE_METADATA_TIME_INTERVALS = "timeIntervals";
	public final static String INTERACTIVE_METADATA_FORECAST_INTERVALS = "forecastIntervals";
	
	/**
	 * "metricType" is shared with reportTemplateMetricType, while chart metadata uses
	 * "metricCategory".
	 */
	public final static String INTERACTIVE_METADATA_METRIC_CATEGORY = "metricType";
	public final static String INTERACTIVE_METADATA_QUERY_KEY = "queryKey";
	
	/**
	 * The multi-select flag key is "isMultiSelected", and the all-option text key is
	 * "multiSelectAllOptionText".
	 */
	public final static   String INTERACTIVE_METADATA_LOCALIZED_NAME = "localizedDisplayName";
	public final static	String INTERACTIVE_METADATA_IS_MULTISELECTED = "isMultiSelected";
	public final static String INTERACTIVE_METADATA_MULTSELECT_ALL_OPTION_TEXT = "multiSelectAllOptionText";
	public final static String INTERACTIVE_METADATA_CONTROLS = "controls";
	
	/**
	 * The from and to keys end in "InMilliSecs", unlike INTERACTIVE_METADATA_ENDTIME_IN_MILLISEC.
	 */
	public final static String INTERACTIVE_METADATA_FIELDS_TO_BE_DISPLAYED  ="fieldsToBeDisplayed";
	public final static String INTERACTIVE_METADATA_FROM_TIME_IN_MILLISECS = "fromTimeInMilliSecs";
	public final static String INTERACTIVE_METADATA_TO_TIME_IN_MILLISECS = "toTimeInMilliSecs";
	
	/**
	 * The summary options key is "summaryPerfDataTypeOptions", separate from "perfDataType".
	 */
	public final static String INTERACTIVE_METADATA_PERFDATATYPE = "perfDataType";
	public final static String REPORT_SUMMARY_DATA_TYPE_OPTIONS = "summaryPerfDataTypeOptions";
	
	// Map view
	public final static String INTERACTIVE_METADATA_MAP_VIEW_COMPONENT = "category";
	
	// Region density
	public final static String INTERACTIVE_METADATA_CHART_DETAIL = "chartDetail";
	/**
	 * "key" here is the same text as KEY and localizedMetadataKey.
	 */
	public final static String INTERACTIVE_METADATA_READ_WRITE = "readWrite";
	public final static String PERFORMANCE_DATA_KEY = "key";

	/**
	 * The filter "name" key is shared with REPORT_NAME, REPORT_SUMMARY_NAME and
	 * qosFilterQoSRuleName.
	 */
	public final static String OVER_ALL_VIEW_IS_SUMMARY_DATA = "isSummaryData";
	public final static String filterName = "name";
	public final static  String filterlocalizedDisplayName = "localizedDisplayName";
	/**
	 * "mountpath" is entirely lower case, unlike the camelCase node keys around it.
	 */
	public final static String filterfsNodeId = "nodeId";
	public final static String filterfsNic = "nic";
	public final static String filterMountPath = "mountpath";
	/**
	 * The three node keys share the suffix Node ("primaryNode", "currentNode", "alternateNode").
	 */
	public final static String filterPrimaryNode = "primaryNode";
	public final static String filterCurrentNode = "currentNode";
	public final static String filterAlternateNode  = "alternateNode";

	/**
	 * "objectHeaders" is also FILTER_OBJECT_HEADERS.
	 */
	public final static String REPORT_SUMMARY_OBJECT_HEADERS = "objectHeaders";
	public final static String REPORT_SUMMARY_NAME = "name" ;
	public final static String REPORT_SUMMARY_LOCALIZED_STATE = "localizedState";
	/**
	 * "statTypes" and "orderByStatType" differ from the interactive keys "statType" and
	 * "statTypeOrderBy" in number and word order.
	 */
	public final static String REPORT_SUMMARY_STAT_TYPE = "statTypes";
	public final static String REPORT_SUMMARY_ORDER_BY_STAT_TYPE = "orderByStatType";
	
	public final static String FILTER_OBJECT_HEADERS = "objectHeaders";
	
	/**
	 * The schedule keys share the "schedule" prefix ("scheduleName", "scheduleStatus").
	 */
	public final static String  REPORT_SUMMARY_SCHEDULENAME = "scheduleName";
	public final static String  REPORT_SUMMARY_SCHEDULE_STATUS = "scheduleStatus";

	// pagination
	public static final String FILTER_TOTAL = "total";
	/*
	 * Total count of objects before filtering
	 */
	public final static String FILTER_UNFILTERED_TOTAL = "unFilteredTotal";
	/**
	 * "count" is also SHOWSR_FILE_TYPE_INFO_COUNT, and FILTER_TOTAL ("total") is also
	 * aoMovesTotal. The page links use "nextPageUri" and "prevPageUri".
	 */
	public static final String FILTER_COUNT = "count";
	public static final String FILTER_NEXT_PAGE_URI = "nextPageUri";
	public static final String FILTER_PREV_PAGE_URI = "prevPageUri";
	/**
	 * The paging offset key is "start".
	 */
	public static final String FILTER_START = "start";
	
	/**
	 * The query, paginator and absolute-URI keys are separate from the filter parameters key.
	 */
	public static final String FILTER_USER_QUERY = "userQuery";
	public static final String FILTER_PAGINATOR = "paginator";
	public static final String FILTER_ABSOLUTE_URI = "absoluteUri";
	
	/**
	 * "filterParams" is distinct from every filter attribute key above.
	 */
	public static final String FILTER_PARAMS = "filterParams";
	
	// vmname/vmhost filter 
	public static final String VM_HOST_FILTER = "vmHost";
	/**
	 * These filter keys are the same strings as VM_HOST, VM_NAME and VVOL_SC in the filter-check
	 * group.
	 */
	public static final String VM_NAME_FILTER = "vmName";
	public static final String VVOL_SC_FILTER = "vvolSC";
	
	// System report view ( tab view)
	public static final String SYSTEM_REPORT_SUPPORTED_PERF_REPORT_CATEGORY = "supportedReportCategory";
	/**
	 * SYSTEM_REPORT_SUPPORTED_COMPONENTS maps to "componentCategories", and the localized
	 * component key is "localizedComponentName", not
	 * REPORT_SUMMARY_LOCALIZED_COMPONENT_DISPLAY_NAME's "localizedComponentDisplayName".
	 */
	public static final String SYSTEM_REPORT_PERFORMANCE_COMPONENTS = "performanceComponents";
	public static final String SYSTEM_REPORT_SUPPORTED_COMPONENTS = "componentCategories";
	public static final String SYSTEM_REPORT_HISTOGRAM_COMPONENTS = "histogramComponents";
	public static final String SYSTEM_REPORT_COMPONENT_CATEGORY = "componentCategory";
	public static final String SYSTEM_REPORT_LOCALIZED_COMPONENT_NAME = "localizedComponentName";
	/**
	 * The title key is "componentCategoryTitle", though the Java name mentions perf data type.
	 */
	public static final String IS_INTERNAL_REPORT_MODIFIED = "isInternalReportModified";
	public static final String COMPONENT_CATEGORY_AND_PERFDATA_TYPE_TITLE="componentCategoryTitle";
	
	/**
	 * The PDF keys are "pdfConfiguration" and "includeContents".
	 */
	public static final String SYSTEM_REPORT_PDF_CONFIGURATION = "pdfConfiguration";
	public static final String SYSTEM_REPORT_INCLUDE_CONTENTS="includeContents";

}
