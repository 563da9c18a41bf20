/*
 * Builds the fixed set of standard and default report templates for each report component and
 * stores them in the data store under PARENT_UID. It also answers lookups for standard, default,
 * custom, public, live and system-generated templates. Each generate method first clears stored
 * templates of its class from PARENT_UID, then calls private create methods that fill a new
 * template through the populate helpers, and puts the results back in the store. populateMiscData
 * assigns each template's UID from its class, type, data type, category and name, so
 * populateGeneralData must run before it. The lookup methods walk the report classes listed by
 * PerformanceReportsUtil, query the store for each, and filter by template type, data type,
 * creation type, owner, array version or validity.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.CpuMetrics;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.constants.FsMemMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNetMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.FsSmbMetrics;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.constants.NodeCacheMetrics;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.OrderOfObjectsOptions;
import com.hp.tpd.performancereports.logic.constants.PDCapacityMetrics;
import com.hp.tpd.performancereports.logic.constants.PDSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksMetrics;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateId;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.constants.ValueType;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.metaservice.MetaRestService;
import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDLivePerformanceReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreInterface;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Creates the standard report templates and looks up stored report templates.
 *
 */
public class ReportTemplateFactory
{
    
    private static final Logger logger = Logger.getLogger(ReportTemplateFactory.class);
    /**
     * Every standard template is stored and looked up under this parent UID.
     * checkAndRemoveStandardTemplates deletes by it, getArrayBasedStandardTemplates and
     * getArrayBasedDefaultTemplates query by it, and setUIDs passes it to the UUID tracker as part
     * of the key. Changing it would leave templates stored under the old value unreachable by this
     * class.
     */
    public static final String PARENT_UID = "Standard_Templates";
    
    /**
     * Joins multi-valued template fields into one string, such as metric types, group-bys, port
     * types, stat types and live value types. For example, [IOPS, BANDWIDTH] becomes
     * "IOPS,BANDWIDTH". It is also the delimiter inside the hand-built CPU compare-by string, so
     * any reader of these fields has to split on the same character.
     */
    private static final String SEPARATOR = ",";
    
    /**
     * Minimum array version given to populateLicenseData by most historical PD, port, VV, CPG,
     * node cache and CPU, VLUN and region I/O density templates, and by the real-time PD, port and
     * VLUN templates. The template stores it as a plain string.
     */
    public static final String MIN_POSSIBLE_SR_VERSION = "3.1.2.278";
    
    /**
     * Minimum version stored on the QoS performance template, which is also marked as tied to a
     * component license.
     */
    private static final String MIN_POSSIBLE_SR_SUPPORTED_QOS_VERSION = "3.1.2.422";
    
    /**
     * Minimum version stored on both remote copy templates, the link template and the volume
     * template.
     */
    private static final String MIN_POSSIBLE_SR_SUPPORTED_RC_VERSION = "3.1.3.202";
    
    /**
     * Minimum version stored on every File Persona template: CPU, SMB, NFS, FPG, network and
     * memory.
     */
    private static final String MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION = "3.2.1.46";
    
    /**
     * Minimum version stored on the AO space-moved template. The region I/O density templates use
     * MIN_POSSIBLE_SR_VERSION instead.
     */
    private static final String MIN_POSSIBLE_SR_SUPPORTED_AO_VERSION = "3.1.2.278";
    
    /**
     * Minimum version stored on the PD capacity distribution template, which is the physical drive
     * "System Capacity" template.
     */
    public static final String MIN_POSSIBLE_PD_CAPACITY_DISTRIBUTION_SUPPORTED_VERSION = "3.2.1.46";
    
    /**
     * Passed to setLicenseDecoupledVersion on the PD space template, in addition to its regular
     * minimum version.
     */
    public static final String PD_CAPACITY_SR_LICENSE_DECOUPLED_VERSION = "3.1.3.226";
    
    /**
     * Passed to setLicenseDecoupledVersion on all four region I/O density templates: plain and
     * cumulative, for the CPG and AO variants.
     */
    private static final String REGION_IO_DENSITY_SR_LICENSE_DECOUPLED_VERSION = "3.1.3.226";
    
    /**
     * Minimum version stored on the real-time compare-components template.
     */
    private static final String MIN_POSSIBLE_LIVE_VERSION = "3.1.2.278";
    
    /**
     * Minimum version stored on the compare-by variants of the PD, host port, node CPU and VLUN
     * templates. Their plain performance variants keep MIN_POSSIBLE_SR_VERSION, so the two
     * variants can be offered on different arrays.
     */
    public static final String MIN_POSSIBLE_PERFORMANCE_COMPAREBY_SUPPORTED_VERSION = "3.2.2.180";
    
    public static final String MIN_POSSIBLE_QOS_COMPAREBY_SUPPORTED_VERSION = "3.2.1.200";
    
    public static final String MIN_POSSIBLE_QOS_COMPAREBY_IO_REJECTION_SUPPORTED_VERSION = "3.2.2.78";
    
    public static final String MIN_POSSIBLE_VESRION_OF_QOS_REFINED_COMPAREBY_NAMES_FOR_QLEN_AND_BUSY_PCT =
                    "3.2.2.78";
    
    /**
     * Minimum version stored on the adaptive flash cache node template. That template is not tied
     * to the SR license.
     */
    public static final String MIN_POSSIBLE_AFCACHE_SUPPORTED_VERSION = "3.2.1.20";
    
    public static final String MIN_POSSIBLE_AFCACHE_COMPAREBY_SUPPORTED_VERSION = "3.2.2.180";
    
    public static final String MIN_POSSIBLE_COMPAREBY_TOP_OR_BOTTOM_32_SUPPORTED_VERSION = "3.2.2.220";
    
    /**
     * Used in three places. It is the minimum version of the system space template.
     * isTemplateRequired compares it with the array version to hide the PD "System Capacity"
     * template. getArrayBasedStandardTemplates uses it to skip logging for invalid system space
     * templates on older arrays.
     */
    public static final String MIN_POSSIBLE_SR_SUPPORTED_SYS_SPACE_VERSION = "3.3.1";
    
    /**
     * Minimum version stored on the system health (system performance report) template.
     */
    public static final String MIN_POSSIBLE_SYSTEM_HEALTH_SUPPORTED_VERSION = "3.3.1.215";
    
    /* Current StoreServ Management Console Version, Added to all the standard templates */
    public static final String CURRENT_SSMC_VERSION = Arrays
                    .asList(MetaRestService.getBuildVersion().split("-")).get(0);
    
    
    /**
     * Generates the Standard Report Templates for all the supported components.
     */
    public static void generateStandardReportTemplates()
    {
        // Runs every component generator in turn. Each one removes its own template classes under
        // PARENT_UID before storing fresh ones, so repeated calls replace the standard set rather
        // than add to it, as long as the removal lookup finds the stored templates. Nothing here
        // catches exceptions, so an exception in one generator stops all the generators after it.
        generateStandardPhysicalDiskTemplates();
        generateStandardPortTemplates();
        generateStandardVirtualVolumeTemplates();
        generateStandardCpgTemplates();
        generateStandardNodeTemplates();
        generateStandardVirtualLunTemplates();
        generateStandardQosTemplates();
        generateStandardRCopyTemplates();
        generateStandardAdaptiveOptimizationTemplates();
        generateStandardFsTemplates();
        generateStandardFsNetTemplates();
        generateStandardFsFpgTemplates();
        generateStandardFsCpuTemplates();
        generateStandardSysSpaceTemplates();
        // These last two generators are private, so in the shown code this method is the only way
        // to create the live compare and system health templates.
        generateStandardLiveCompareWithTemplate();
        generateStandardSystemReportTemplate();
    }
    
    /**
     * Checks for any Standard Templates present in DS and removes the stickyness of the Objects, if any, before deleting that set
     * 
     * @param <T>
     * @param cls class of T
     */
    private static <T extends TPDBaseObject> void checkAndRemoveStandardTemplates(Class<T> cls)
    {
        // Only templates of this class whose parent UID is PARENT_UID are fetched. Custom reports
        // stored under an array's parent UID are not part of this lookup, so they are not
        // affected.
        IList<T> existingStandardTemplates = TPDDataStore.getInstance().get(cls, PARENT_UID);
        // When the lookup is empty, no removal is attempted and the method only logs. The calling
        // generator still puts its new templates afterwards.
        if (!existingStandardTemplates.isEmpty())
        {
            //Removing the stickyness of existing template set, if any  
            for (T template : existingStandardTemplates)
            {
                // The sticky flag is cleared on every fetched template before removeByParent runs.
                // The removal below then works on templates that are no longer marked sticky.
                template.setStickyObject(false);
            }
            // removeByParent returns the UIDs it removed, and its size is compared with the
            // fetched count. For example, 7 fetched and 7 removed produces only debug logs. 7
            // fetched and 5 removed also produces a warning that reports the 5.
            IList<String> removedTemplateUIDs =
                            TPDDataStore.getInstance().removeByParent(cls, PARENT_UID);
            if (!removedTemplateUIDs.isEmpty())
            {
                logger.debugf("%d standard templates of type %s were removed",
                                removedTemplateUIDs.size(), cls.getSimpleName());
            }
            logger.debugf("Template type: %s Existing templates: %s and templates removed: %s",
                            cls.getSimpleName(), existingStandardTemplates.size(), removedTemplateUIDs.size());
            // A mismatch is only logged. The method does not retry, so any template left behind
            // stays in the store next to the newly generated one.
            if (existingStandardTemplates.size() != removedTemplateUIDs.size())
            {
                logger.warnf("Delete %s templates of type %s",
                                removedTemplateUIDs.size(), cls.getSimpleName());
            }
        } else
        {
            // Reached whenever nothing of this class is stored under PARENT_UID. That includes the
            // very first generation, when no templates exist yet. The message text offers one
            // possible cause.
            logger.debugf("Unable to get report templates for type: %s, maybe persist store indexing is not yet complete.",
                            cls.getSimpleName());
        }
    }
    
    /**
     * Creates the pdTemplate for Performance.
     * 
     * @return TPDPhysicalDiskReportTemplate
     */
    private static TPDPhysicalDiskReportTemplate createPhysicalDiskPerformanceTemplate()
    {
        // Default-type historical PD template: a one-week, hourly VSTIME chart of IOPS, bandwidth
        // and service time over all drives. Compare-with is NONE and compare-by is filled in but
        // not selected. Because it is DEFAULT_TEMPLATE, getArrayBasedDefaultTemplates can return
        // it.
        TPDPhysicalDiskReportTemplate pdPerformanceTemplate = new TPDPhysicalDiskReportTemplate();
        // The order in which metrics are added here becomes their order in the joined metric
        // string, for example "IOPS,BANDWIDTH,SERVICE_TIME".
        List<String> metrics = new ArrayList<String>();
        metrics.add(PerformanceMetrics.IOPS.name());
        metrics.add(PerformanceMetrics.BANDWIDTH.name());
        metrics.add(PerformanceMetrics.SERVICE_TIME.name());
        // The template ID is the enum ordinal. Inserting or reordering constants in
        // ReportTemplateId changes the number stored on this template and on any template whose
        // constant comes later.
        populateGeneralData(pdPerformanceTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Physical Drive Performance", "Physical Drive - Performance Statistics",
                        ReportTemplateId.PHYSICAL_DISK_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // Sets the report type, a one-week period and hourly resolution, and marks the period as
        // selected.
        populatePeriodAndSampling(pdPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(pdPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(pdPerformanceTemplate, metrics,
                        PerformanceReportsUtil.getPhysicalDiskDefaultGroupBy(),
                        PerformanceReportsUtil.getPhysicalDiskPerformanceDefaultOrderBy());
        // populateMiscData also assigns the UID from the template type, data type, category and
        // name set above. Moving it before populateGeneralData would build the key from unset
        // fields.
        populateMiscData(pdPerformanceTemplate, "performancereports", "performancereportsviewpdservice",
                        "pdviewperformancehistorical");
        // Tied to the SR license but not to a component license, with MIN_POSSIBLE_SR_VERSION
        // stored as the minimum version.
        populateLicenseData(pdPerformanceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        populateCompareWithOption(pdPerformanceTemplate, CompareWithOption.NONE.name());
        // The PD component instance is looked up with no sub-component. Its getDefaultCompareBy
        // receives this template only after all other fields are filled, so this call stays at the
        // end.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PD,
                        null);
        populateCompareByData(pdPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(pdPerformanceTemplate));
        return pdPerformanceTemplate;
    }
    
    /**
     * Creates the pdCompareBy Template for Performance.
     * 
     * @return TPDPhysicalDiskReportTemplate
     */
    private static TPDPhysicalDiskReportTemplate createPhysicalDiskCompareByPerformanceTemplate()
    {
        // Same metrics, grouping, ordering and targets as the PD performance template. It differs
        // in four ways: a six-hour HIRES window, the compare-by minimum version, its own ID and
        // name, and compare-by marked as selected.
        TPDPhysicalDiskReportTemplate pdCompareByPerfTemplate = new TPDPhysicalDiskReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(PerformanceMetrics.IOPS.name());
        metrics.add(PerformanceMetrics.BANDWIDTH.name());
        metrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(pdCompareByPerfTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Physical Drive Compare by Performance",
                        "Physical Drive - Compare by Performance Statistics",
                        ReportTemplateId.PHYSICAL_DISK_COMPARE_BY_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // SIX_HOURS with HIRES sampling is shorter and finer than the weekly hourly window of the
        // plain performance template.
        populatePeriodAndSampling(pdCompareByPerfTemplate, ReportType.VSTIME.name(),
                        TimeRange.SIX_HOURS.name(), TPDSysReporterResolution.HIRES.name());
        populateObjectSelectionOptions(pdCompareByPerfTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(pdCompareByPerfTemplate, metrics,
                        PerformanceReportsUtil.getPhysicalDiskDefaultGroupBy(),
                        PerformanceReportsUtil.getPhysicalDiskPerformanceDefaultOrderBy());
        populateMiscData(pdCompareByPerfTemplate, "performancereports", "performancereportsviewpdservice",
                        "pdviewperformancehistorical");
        // The compare-by minimum version is stored here instead of MIN_POSSIBLE_SR_VERSION.
        populateLicenseData(pdCompareByPerfTemplate, true, false, MIN_POSSIBLE_PERFORMANCE_COMPAREBY_SUPPORTED_VERSION);
        populateCompareWithOption(pdCompareByPerfTemplate, CompareWithOption.NONE.name());
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PD,
                        null);
        // Same component default compare-by as the plain template, but with the selected flag
        // true. getCannedReportsTemplates looks at this flag when it splits templates into
        // compare-by and non-compare-by lists.
        populateCompareByData(pdCompareByPerfTemplate, true,
                        componentInterface.getDefaultCompareBy(pdCompareByPerfTemplate));
        return pdCompareByPerfTemplate;
    }
    
    
    /**
     * Creates pdHistogram Template.
     * 
     * @return TPDPhysicalDiskReportTemplate
     */
    private static TPDPhysicalDiskReportTemplate createPhysicalDiskHistogramTemplate()
    {
        // Standard-type histogram template for all drives. It sets histogram query parameters but
        // no compare-by or compare-with data, so those fields keep whatever a new
        // TPDPhysicalDiskReportTemplate holds.
        TPDPhysicalDiskReportTemplate pdHistogramTemplate = new TPDPhysicalDiskReportTemplate();
        List<String> defaultHistogramMetrics = new ArrayList<String>();
        defaultHistogramMetrics.add(HistogramMetrics.IO_SIZE.name());
        defaultHistogramMetrics.add(HistogramMetrics.IO_TIME.name());
        // STANDARD_TEMPLATE means getArrayBasedDefaultTemplates skips this template, while
        // getArrayBasedStandardTemplates can still list it.
        populateGeneralData(pdHistogramTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString(),
                        "Physical Drive Histogram",
                        "Physical Drive - IO Time & Size Distribution",
                        ReportTemplateId.PHYSICAL_DISK_HIST_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(pdHistogramTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(pdHistogramTemplate, ObjectSelectionOptions.ALL.name());
        // Uses the PD histogram order-by, not the performance order-by, with the same PD group-by.
        populateChartOptions(pdHistogramTemplate, defaultHistogramMetrics,
                        PerformanceReportsUtil.getPhysicalDiskDefaultGroupBy(),
                        PerformanceReportsUtil.getPhysicalDiskHistogramDefaultOrderBy());
        // The bucket bounds are literal strings, "0.50ms" to "64ms" for service time and "4k" to
        // "256k" for I/O size, stored unchanged. The IO type is TOTAL and counts are PERCENTAGE.
        // The port and VLUN histogram templates pass the same values.
        populateHistogramChartOptions(pdHistogramTemplate, IOType.TOTAL.name(),
                        AccessCount.PERCENTAGE.name(), "0.50ms", "64ms", "4k", "256k");
        populateMiscData(pdHistogramTemplate, "performancereports", "performancereportsviewpdservice",
                        "pdviewhistogramhistorical");
        populateLicenseData(pdHistogramTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        return pdHistogramTemplate;
    }
    
    /**
     * Creates pdSpace Template.
     * 
     * @return TPDPhysicalDiskReportTemplate
     */
    private static TPDPhysicalDiskReportTemplate createPhysicalDiskCapacityTemplate()
    {
        // Historical PD space template: chunklet usage and total space over three months at daily
        // resolution, listed as a standard template.
        TPDPhysicalDiskReportTemplate pdSpaceTemplate = new TPDPhysicalDiskReportTemplate();
        List<String> spaceMetrics = new ArrayList<String>();
        spaceMetrics.add(PDSpaceMetrics.CHUNKLET_USAGE.name());
        spaceMetrics.add(PDSpaceMetrics.TOTAL_SPACE.name());
        populateGeneralData(pdSpaceTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString(),
                        "Physical Drive Space", "Physical Drive - Capacity",
                        ReportTemplateId.PHYSICAL_DISK_CAP_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(pdSpaceTemplate, ReportType.VSTIME.name(),
                        TimeRange.THREE_MONTHS.name(), TPDSysReporterResolution.DAILY.name());
        populateObjectSelectionOptions(pdSpaceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(pdSpaceTemplate, spaceMetrics,
                        PerformanceReportsUtil.getPhysicalDiskDefaultGroupBy(),
                        PerformanceReportsUtil.getPhysicalDiskSpaceDefaultOrderBy());
        // The capacity flag is false here and true on the distribution template, although both use
        // the same service and relation names. The flag is the one set field that differs between
        // them apart from metrics, name, ID, type and license.
        pdSpaceTemplate.setCapacity(false);
        populateMiscData(pdSpaceTemplate, "performancereports", "performancereportsviewpdservice",
                        "pdviewspacehistorical");
        populateLicenseData(pdSpaceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        // Besides the minimum version set just above, this template carries a separate
        // license-decoupled version.
        pdSpaceTemplate.setLicenseDecoupledVersion(PD_CAPACITY_SR_LICENSE_DECOUPLED_VERSION);
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PD,
                        null);
        // Compare-by is filled from the PD component default but not selected. No compare-with
        // option is set on this template.
        populateCompareByData(pdSpaceTemplate, false,
                        componentInterface.getDefaultCompareBy(pdSpaceTemplate));
        return pdSpaceTemplate;
    }
    
    /**
     * Creates pdCapDist Template.
     * 
     * @return TPDPhysicalDiskReportTemplate
     */
    private static TPDPhysicalDiskReportTemplate createPhysicalDiskCapacityDistributionTemplate()
    {
        // Default-type "System Capacity" template over PD capacity distribution. Its display name
        // matches the system space template, and isTemplateRequired hides this PD one on arrays at
        // or above the system space minimum version.
        TPDPhysicalDiskReportTemplate pdCapDistTemplate = new TPDPhysicalDiskReportTemplate();
        List<String> capMetrics = new ArrayList<String>();
        capMetrics.add(PDCapacityMetrics.DISTRIBUTION.name());
        populateGeneralData(pdCapDistTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString(),
                        "System Capacity", "System Capacity",
                        ReportTemplateId.PHYSICAL_DISK_CAP_DIST_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(pdCapDistTemplate, ReportType.VSTIME.name(),
                        TimeRange.THREE_MONTHS.name(), TPDSysReporterResolution.DAILY.name());
        populateObjectSelectionOptions(pdCapDistTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(pdCapDistTemplate, capMetrics,
                        PerformanceReportsUtil.getPhysicalDiskDefaultGroupBy(),
                        PerformanceReportsUtil.getPhysicalDiskSpaceDefaultOrderBy());
        // true marks this as the distribution view, unlike the PD space template, which uses the
        // same relation name with false.
        pdCapDistTemplate.setCapacity(true);
        populateMiscData(pdCapDistTemplate, "performancereports", "performancereportsviewpdservice",
                        "pdviewspacehistorical");
        // Not tied to the SR license or a component license. Only the distribution minimum version
        // is stored.
        populateLicenseData(pdCapDistTemplate, false, false,
                        MIN_POSSIBLE_PD_CAPACITY_DISTRIBUTION_SUPPORTED_VERSION);
        populateCompareWithOption(pdCapDistTemplate, CompareWithOption.NONE.name());
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PD,
                        null);
        populateCompareByData(pdCapDistTemplate, false,
                        componentInterface.getDefaultCompareBy(pdCapDistTemplate));
        return pdCapDistTemplate;
    }
    
    /**
     * Creating realTimePD Template.
     * 
     * @return TPDPhysicalDiskReportTemplate
     */
    private static TPDPhysicalDiskReportTemplate createRealTimeAllPhysicalDiskDataTemplate()
    {
        // Standard-type real-time PD template. It does not call populatePeriodAndSampling, so
        // period and resolution stay unset and only the report type is set below.
        TPDPhysicalDiskReportTemplate realTimePDTemplate = new TPDPhysicalDiskReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(PerformanceMetrics.IOPS.name());
        metrics.add(PerformanceMetrics.BANDWIDTH.name());
        metrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(realTimePDTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.REAL_TIME.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Real Time Physical Drive Performance",
                        "Physical Drive - Real Time Performance Statistics",
                        ReportTemplateId.PHYSICAL_DISK_PERFORMANCE_REAL_TIME_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // Set directly because populatePeriodAndSampling, which otherwise sets the report type, is
        // not called for real-time templates.
        realTimePDTemplate.setReportType(ReportType.VSTIME.name());
        populateObjectSelectionOptions(realTimePDTemplate, ObjectSelectionOptions.ALL.name());
        // Attaches a new TPDLivePerformanceReportTemplateInfo, then stores the metrics, the
        // polling interval "5" and the value type "AGGREGATED". A single-element list joins to
        // just its element.
        populateRealTimePerformanceOptions(realTimePDTemplate, "5",
                        Arrays.asList(ValueType.AGGREGATED.name()), metrics);
        populateMiscData(realTimePDTemplate, "performancereports", "performancereportsviewpdservice",
                        "pdviewperformancerealtimelatest");
        // Real-time templates in this class are stored as not tied to the SR license.
        populateLicenseData(realTimePDTemplate, false, false, MIN_POSSIBLE_SR_VERSION);
        return realTimePDTemplate;
    }
    
    /**
     * Creating realTimePDBarDemo template.
     * 
     * @return TPDDemoReportTemplate.
     */
    private static TPDDemoReportTemplate createRealTimePhysicalDiskDancingBarDataTemplate()
    {
        // Default-type real-time demo template drawn from latest values: ATTIME report type,
        // INDIVIDUAL value type, demo flag set. No metrics or chart options are stored on it.
        TPDDemoReportTemplate realTimePDBarDemoTemplate = new TPDDemoReportTemplate();
        populateGeneralData(realTimePDBarDemoTemplate, PerformanceReportsComponent.PD.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.REAL_TIME.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Real Time Physical Drive Usage Total IOPs",
                        "Physical Drive - Real Time Total IOPs Statistics",
                        ReportTemplateId.PHYSICAL_DISK_LATEST_PERFORMANCE_REAL_TIME_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        realTimePDBarDemoTemplate.setReportType(ReportType.ATTIME.name());
        populateObjectSelectionOptions(realTimePDBarDemoTemplate,
                        ObjectSelectionOptions.ALL.name());
        // A plain TPDLiveReportTemplateInfo is attached and read back through the getter, and the
        // object returned is the one filled in. A template without live info set would give null
        // here.
        TPDLiveReportTemplateInfo reportTemplateInfo = new TPDLiveReportTemplateInfo();
        realTimePDBarDemoTemplate.setLiveReportTemplateInfo(reportTemplateInfo);
        TPDLiveReportTemplateInfo liveReportTemplateInfo = realTimePDBarDemoTemplate.getLiveReportTemplateInfo();
        liveReportTemplateInfo.setPollingInterval("5");
        // Joining the one-element list gives "INDIVIDUAL", the only live value type in this file
        // that is not AGGREGATED.
        liveReportTemplateInfo.setLiveValueType(StringUtils.join(
                        Arrays.asList(ValueType.INDIVIDUAL.name()), SEPARATOR));
        realTimePDBarDemoTemplate.setDemoReport(true);
        populateMiscData(realTimePDBarDemoTemplate, "performancereports",
                        "performancereportsviewpdservice", "pdviewperformancerealtimelatest");
        populateLicenseData(realTimePDBarDemoTemplate, false, false, MIN_POSSIBLE_SR_VERSION);
        return realTimePDBarDemoTemplate;
    }
    
    /**
     * Creating all the kind of Physical Disk Templates.
     */
    public static void generateStandardPhysicalDiskTemplates()
    {
        // Both classes are cleared because the PD set includes the demo template, which is stored
        // as TPDDemoReportTemplate, not as a PD template.
        checkAndRemoveStandardTemplates(TPDPhysicalDiskReportTemplate.class);
        checkAndRemoveStandardTemplates(TPDDemoReportTemplate.class);
        // The list is typed as TPDBaseObject so the PD templates and the demo template go to the
        // store in one put call.
        List<TPDBaseObject> pdTemplates = new ArrayList<>();
        pdTemplates.add(createPhysicalDiskPerformanceTemplate());
        pdTemplates.add(createPhysicalDiskCompareByPerformanceTemplate());
        pdTemplates.add(createPhysicalDiskHistogramTemplate());
        pdTemplates.add(createPhysicalDiskCapacityTemplate());
        pdTemplates.add(createPhysicalDiskCapacityDistributionTemplate());
        pdTemplates.add(createRealTimeAllPhysicalDiskDataTemplate());
        pdTemplates.add(createRealTimePhysicalDiskDancingBarDataTemplate());
        TPDDataStore.getInstance().put(pdTemplates);
        // Logs the list size, 7 with the creators below.
        logger.debugf("Created %d report templates for Physical Disks", pdTemplates.size());
    }
    
    /**
     * Creates hostPort Performance Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createHostPortPerformanceTemplate()
    {
        // Default-type historical host-port template. The port type is "host", and objects are
        // selected by ATTRIBUTE rather than ALL as in the PD templates.
        TPDPortReportTemplate hostPortPerformanceTemplate = new TPDPortReportTemplate();
        List<String> defaultPerfMetrics = new ArrayList<String>();
        defaultPerfMetrics.add(PerformanceMetrics.IOPS.name());
        defaultPerfMetrics.add(PerformanceMetrics.BANDWIDTH.name());
        defaultPerfMetrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(hostPortPerformanceTemplate, PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Host Port Performance", "Host Port - Performance Statistics",
                        ReportTemplateId.HOST_PORT_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(hostPortPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        // Stores the enum constant name host as the port type, so only host ports are charted.
        hostPortPerformanceTemplate.setPortTypes(TPDSysReporterPortType.host.name());
        // ATTRIBUTE selection is used by every historical port template here. The real-time port
        // templates use ALL.
        populateObjectSelectionOptions(hostPortPerformanceTemplate,
                        ObjectSelectionOptions.ATTRIBUTE.name());
        populateChartOptions(hostPortPerformanceTemplate, defaultPerfMetrics,
                        PerformanceReportsUtil.getPortDefaultGroupBy(),
                        PerformanceReportsUtil.getPortPerformanceDefaultOrderBy());
        populateMiscData(hostPortPerformanceTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewperformancehistorical");
        populateLicenseData(hostPortPerformanceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        populateCompareWithOption(hostPortPerformanceTemplate, CompareWithOption.NONE.name());
        // The PORT component instance, with no sub-component, gives the default compare-by for
        // this template.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PORT,
                        null);
        populateCompareByData(hostPortPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(hostPortPerformanceTemplate));
        return hostPortPerformanceTemplate;
    }
    
    /**
     * Creates hostPortCompareBy Performance Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createHostPortCompareByPerformanceTemplate()
    {
        // Compare-by variant of the host-port performance template: six-hour HIRES window,
        // compare-by minimum version, and compare-by selected. Port type and ATTRIBUTE selection
        // are the same as in the plain variant.
        TPDPortReportTemplate hostPortCompareByPerfTemplate = new TPDPortReportTemplate();
        List<String> defaultPerfMetrics = new ArrayList<String>();
        defaultPerfMetrics.add(PerformanceMetrics.IOPS.name());
        defaultPerfMetrics.add(PerformanceMetrics.BANDWIDTH.name());
        defaultPerfMetrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(hostPortCompareByPerfTemplate,
                        PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Host Port Compare by Performance",
                        "Host Port - Compare by Performance Statistics",
                        ReportTemplateId.HOST_PORT_COMPARE_BY_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(hostPortCompareByPerfTemplate, ReportType.VSTIME.name(),
                        TimeRange.SIX_HOURS.name(), TPDSysReporterResolution.HIRES.name());
        hostPortCompareByPerfTemplate.setPortTypes(TPDSysReporterPortType.host.name());
        populateObjectSelectionOptions(hostPortCompareByPerfTemplate,
                        ObjectSelectionOptions.ATTRIBUTE.name());
        populateChartOptions(hostPortCompareByPerfTemplate, defaultPerfMetrics,
                        PerformanceReportsUtil.getPortDefaultGroupBy(),
                        PerformanceReportsUtil.getPortPerformanceDefaultOrderBy());
        populateMiscData(hostPortCompareByPerfTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewperformancehistorical");
        populateLicenseData(hostPortCompareByPerfTemplate, true, false, MIN_POSSIBLE_PERFORMANCE_COMPAREBY_SUPPORTED_VERSION);
        populateCompareWithOption(hostPortCompareByPerfTemplate, CompareWithOption.NONE.name());
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PORT,
                        null);
        // Only the selected flag and the window separate this from the plain host-port template.
        // The default compare-by string comes from the same PORT component instance.
        populateCompareByData(hostPortCompareByPerfTemplate, true,
                        componentInterface.getDefaultCompareBy(hostPortCompareByPerfTemplate));
        return hostPortCompareByPerfTemplate;
    }
    
    /**
     * Creates hostPortHistogram Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createHostPortHistogramTemplate()
    {
        // Standard-type host-port histogram template with the same bucket parameters as the PD and
        // VLUN histograms. It sets no compare data.
        TPDPortReportTemplate hostPortHistogramTemplate = new TPDPortReportTemplate();
        List<String> histMetrics = new ArrayList<String>();
        histMetrics.add(HistogramMetrics.IO_SIZE.name());
        histMetrics.add(HistogramMetrics.IO_TIME.name());
        populateGeneralData(hostPortHistogramTemplate, PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString(),
                        "Host Port Histogram", "Host Port - IO Time & Size Distribution",
                        ReportTemplateId.HOST_PORT_HIST_HISTORICAL_ID.ordinal(), CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(hostPortHistogramTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        hostPortHistogramTemplate.setPortTypes(TPDSysReporterPortType.host.name());
        populateObjectSelectionOptions(hostPortHistogramTemplate,
                        ObjectSelectionOptions.ATTRIBUTE.name());
        // The port histogram order-by replaces the port performance order-by used by the other
        // host-port templates.
        populateChartOptions(hostPortHistogramTemplate, histMetrics,
                        PerformanceReportsUtil.getPortDefaultGroupBy(),
                        PerformanceReportsUtil.getPortHistogramDefaultOrderBy());
        populateHistogramChartOptions(hostPortHistogramTemplate, IOType.TOTAL.name(),
                        AccessCount.PERCENTAGE.name(), "0.50ms", "64ms", "4k", "256k");
        populateMiscData(hostPortHistogramTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewhistogramhistorical");
        populateLicenseData(hostPortHistogramTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        return hostPortHistogramTemplate;
    }
    
    /**
     * Creates diskPortPerformance Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createDiskPortPerformanceTemplate()
    {
        // Enclosure-port performance template with port type "disk". Unlike the host-port
        // performance template it is STANDARD_TEMPLATE, so getArrayBasedDefaultTemplates does not
        // return it.
        TPDPortReportTemplate diskPortPerformanceTemplate = new TPDPortReportTemplate();
        List<String> defaultPerfMetrics = new ArrayList<String>();
        defaultPerfMetrics.add(PerformanceMetrics.IOPS.name());
        defaultPerfMetrics.add(PerformanceMetrics.BANDWIDTH.name());
        defaultPerfMetrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(diskPortPerformanceTemplate, PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Enclosure Port Performance",
                        "Enclosure Port - Performance Statistics",
                        ReportTemplateId.ENCLOSURE_PORT_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(diskPortPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        // The disk port type restricts this template to enclosure ports. Otherwise it uses the
        // same metrics, grouping and relation as the host-port template.
        diskPortPerformanceTemplate.setPortTypes(TPDSysReporterPortType.disk.name());
        populateObjectSelectionOptions(diskPortPerformanceTemplate,
                        ObjectSelectionOptions.ATTRIBUTE.name());
        populateChartOptions(diskPortPerformanceTemplate, defaultPerfMetrics,
                        PerformanceReportsUtil.getPortDefaultGroupBy(),
                        PerformanceReportsUtil.getPortPerformanceDefaultOrderBy());
        populateMiscData(diskPortPerformanceTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewperformancehistorical");
        populateLicenseData(diskPortPerformanceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        populateCompareWithOption(diskPortPerformanceTemplate, CompareWithOption.NONE.name());
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.PORT,
                        null);
        populateCompareByData(diskPortPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(diskPortPerformanceTemplate));
        return diskPortPerformanceTemplate;
    }
    
    /**
     * Creates diskPortHistogram Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createDiskPortHistogramTemplate()
    {
        // Enclosure-port histogram: same bucket values as the other histograms, port type "disk",
        // and no compare data.
        TPDPortReportTemplate diskPortHistogramTemplate = new TPDPortReportTemplate();
        List<String> histMetrics = new ArrayList<String>();
        histMetrics.add(HistogramMetrics.IO_SIZE.name());
        histMetrics.add(HistogramMetrics.IO_TIME.name());
        populateGeneralData(diskPortHistogramTemplate, PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString(),
                        "Enclosure Port Histogram", "Enclosure Port - IO Time & Size Distribution",
                        ReportTemplateId.ENCLOSURE_PORT_HIST_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(diskPortHistogramTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        diskPortHistogramTemplate.setPortTypes(TPDSysReporterPortType.disk.name());
        populateObjectSelectionOptions(diskPortHistogramTemplate,
                        ObjectSelectionOptions.ATTRIBUTE.name());
        populateChartOptions(diskPortHistogramTemplate, histMetrics,
                        PerformanceReportsUtil.getPortDefaultGroupBy(),
                        PerformanceReportsUtil.getPortHistogramDefaultOrderBy());
        populateHistogramChartOptions(diskPortHistogramTemplate, IOType.TOTAL.name(),
                        AccessCount.PERCENTAGE.name(), "0.50ms", "64ms", "4k", "256k");
        populateMiscData(diskPortHistogramTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewhistogramhistorical");
        populateLicenseData(diskPortHistogramTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        return diskPortHistogramTemplate;
    }
    
    /**
     * Creates all port data Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createRealTimeAllPortDataTemplate()
    {
        // Real-time port template for data statistics. It shares its class and port types with the
        // control template, and PORT_DATA and the DATA record type set it apart.
        TPDPortReportTemplate realTimePortTemplate = new TPDPortReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(PerformanceMetrics.IOPS.name());
        metrics.add(PerformanceMetrics.BANDWIDTH.name());
        metrics.add(PerformanceMetrics.SERVICE_TIME.name());
        // This list is built but never passed to any populate helper or setter.
        List<String> ioTypes = new ArrayList<String>();
        ioTypes.add(IOType.READ.name());
        ioTypes.add(IOType.WRITE.name());
        ioTypes.add(IOType.TOTAL.name());
        List<String> portTypes = new ArrayList<String>();
        portTypes.add(TPDSysReporterPortType.disk.name());
        portTypes.add(TPDSysReporterPortType.host.name());
        // The two port-type names join to "disk,host", so both kinds of port are covered by one
        // template.
        realTimePortTemplate.setPortTypes(StringUtils.join(portTypes, SEPARATOR));
        populateGeneralData(realTimePortTemplate, PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.REAL_TIME.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Real Time Port Data Performance",
                        "Port (Data) - Real Time Performance Statistics",
                        ReportTemplateId.PORT_DATA_PERFORMANCE_REAL_TIME_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // The sub-component name is one of the fields that separate the data and control real-time
        // port templates, which are both TPDPortReportTemplate.
        realTimePortTemplate.setSubComponentName(PerformanceReportsSubComponent.PORT_DATA.name());
        realTimePortTemplate.setReportType(ReportType.VSTIME.name());
        populateObjectSelectionOptions(realTimePortTemplate, ObjectSelectionOptions.ALL.name());
        // Attaches a TPDPortLiveReportTemplateInfo, which the generic live info does not carry,
        // and sets its record type to DATA after the common live options.
        populateRealTimePortOptions(realTimePortTemplate, "5",
                        Arrays.asList(ValueType.AGGREGATED.name()), metrics,
                        PortStatsRecordType.DATA.name());
        // The relation name is "portviewperformancerealtime". The control template below uses
        // "portviewperformancerealtimelatest".
        populateMiscData(realTimePortTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewperformancerealtime");
        populateLicenseData(realTimePortTemplate, false, false, MIN_POSSIBLE_SR_VERSION);
        return realTimePortTemplate;
    }
    
    /**
     * Creates all port control Template.
     * 
     * @return TPDPortReportTemplate
     */
    private static TPDPortReportTemplate createRealTimeAllPortControlTemplate()
    {
        // Real-time port template for control statistics. It matches the data template except for
        // the name, ID, PORT_CONTROL sub-component, CONTROL record type and relation name.
        TPDPortReportTemplate realTimePortTemplate = new TPDPortReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(PerformanceMetrics.IOPS.name());
        metrics.add(PerformanceMetrics.BANDWIDTH.name());
        metrics.add(PerformanceMetrics.SERVICE_TIME.name());
        // Like the data template, this IO type list is not passed on to the template.
        List<String> ioTypes = new ArrayList<String>();
        ioTypes.add(IOType.READ.name());
        ioTypes.add(IOType.WRITE.name());
        ioTypes.add(IOType.TOTAL.name());
        List<String> portTypes = new ArrayList<String>();
        portTypes.add(TPDSysReporterPortType.disk.name());
        portTypes.add(TPDSysReporterPortType.host.name());
        realTimePortTemplate.setPortTypes(StringUtils.join(portTypes, SEPARATOR));
        populateGeneralData(realTimePortTemplate, PerformanceReportsComponent.PORT.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.REAL_TIME.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Real Time Port Control Performance",
                        "Port (Control) - Real Time Performance Statistics",
                        ReportTemplateId.PORT_CONTROL_PERFORMANCE_REAL_TIME_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // The sub-component name must match the CONTROL record type set below, so both change
        // together.
        realTimePortTemplate
                   .setSubComponentName(PerformanceReportsSubComponent.PORT_CONTROL.name());
        realTimePortTemplate.setReportType(ReportType.VSTIME.name());
        populateObjectSelectionOptions(realTimePortTemplate, ObjectSelectionOptions.ALL.name());
        // The CONTROL record type goes onto the port live info created inside
        // populateRealTimePortOptions.
        populateRealTimePortOptions(realTimePortTemplate, "5",
                        Arrays.asList(ValueType.AGGREGATED.name()), metrics,
                        PortStatsRecordType.CONTROL.name());
        populateMiscData(realTimePortTemplate, "performancereports",
                        "performancereportsviewportservice", "portviewperformancerealtimelatest");
        populateLicenseData(realTimePortTemplate, false, false, MIN_POSSIBLE_SR_VERSION);
        return realTimePortTemplate;
    }
    
    /**
     * Creates all Virtual Lun data for Exported Volumes.
     * 
     * @return TPDVlunReportTemplate
     */
    private static TPDVlunReportTemplate createRealTimeAllVirtualLunTemplate()
    {
        // Default-type real-time VLUN (exported volumes) template with aggregated IOPS, bandwidth
        // and service time. generateStandardVirtualLunTemplates stores it, not the port generator.
        TPDVlunReportTemplate realTimeVlunTemplate = new TPDVlunReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(PerformanceMetrics.IOPS.name());
        metrics.add(PerformanceMetrics.BANDWIDTH.name());
        metrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(realTimeVlunTemplate, PerformanceReportsComponent.VLUN.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.REAL_TIME.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Real Time Exported Volumes Performance",
                        "Exported Volumes - Real Time Performance Statistics",
                        ReportTemplateId.VLUN_PERFORMANCE_REAL_TIME_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        realTimeVlunTemplate.setReportType(ReportType.VSTIME.name());
        populateObjectSelectionOptions(realTimeVlunTemplate, ObjectSelectionOptions.ALL.name());
        // Uses the generic live performance info, not the port-specific one, because no record
        // type is needed.
        populateRealTimePerformanceOptions(realTimeVlunTemplate, "5",
                        Arrays.asList(ValueType.AGGREGATED.name()), metrics);
        populateMiscData(realTimeVlunTemplate, "performancereports",
                        "performancereportsviewvlunservice", "vlunviewperformancerealtimelatest");
        populateLicenseData(realTimeVlunTemplate, false, false, MIN_POSSIBLE_SR_VERSION);
        return realTimeVlunTemplate;
    }
    
    /**
     * Creates All the Port Templates.
     */
    public static void generateStandardPortTemplates()
    {
        // The seven port templates share one class, so a single removal call clears the whole
        // previous port set.
        checkAndRemoveStandardTemplates(TPDPortReportTemplate.class);
        List<TPDBaseObject> portTemplates = new ArrayList<>();
        portTemplates.add(createHostPortPerformanceTemplate());
        portTemplates.add(createHostPortCompareByPerformanceTemplate());
        portTemplates.add(createHostPortHistogramTemplate());
        portTemplates.add(createDiskPortPerformanceTemplate());
        portTemplates.add(createDiskPortHistogramTemplate());
        portTemplates.add(createRealTimeAllPortDataTemplate());
        portTemplates.add(createRealTimeAllPortControlTemplate());
        TPDDataStore.getInstance().put(portTemplates);
        logger.debugf("Created %d report templates for Ports", portTemplates.size());
    }
    
    
    /**
     * Creates the Virtual Volume Space Template.
     * 
     * @return TPDVirtualVolumeReportTemplate
     */
    private static TPDVirtualVolumeReportTemplate createVirtualVolumeCapacityTemplate()
    {
        // Default-type VV space template: space efficiency, used space and virtual size over three
        // months, daily.
        TPDVirtualVolumeReportTemplate volumeSpaceTemplate = new TPDVirtualVolumeReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(VVMetrics.SPACE_EFFICIENCY.name());
        metrics.add(VVMetrics.USED_SPACE.name());
        metrics.add(VVMetrics.VIRTUAL_SIZE.name());
        populateGeneralData(volumeSpaceTemplate, PerformanceReportsComponent.VV.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString(), "VV Space",
                        "Virtual Volumes - Capacity",
                        ReportTemplateId.VIRTUAL_VOLUME_CAP_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(volumeSpaceTemplate, ReportType.VSTIME.name(),
                        TimeRange.THREE_MONTHS.name(), TPDSysReporterResolution.DAILY.name());
        populateObjectSelectionOptions(volumeSpaceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(volumeSpaceTemplate, metrics,
                        PerformanceReportsUtil.getVirtualVolumeDefaultGroupBy(),
                        PerformanceReportsUtil.getVirtualVolumeDefaultOrderBy());
        // Compare-with is set before populateMiscData here and after it elsewhere. These setters
        // touch separate fields, so their order does not matter.
        populateCompareWithOption(volumeSpaceTemplate, CompareWithOption.NONE.name());
        populateMiscData(volumeSpaceTemplate, "performancereports", "performancereportsviewvvservice",
                        "vvviewspacehistorical");
        populateLicenseData(volumeSpaceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        // VV defaults come from the VV component instance, with no sub-component.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.VV,
                        null);
        populateCompareByData(volumeSpaceTemplate, false,
                        componentInterface.getDefaultCompareBy(volumeSpaceTemplate));
        return volumeSpaceTemplate;
    }
    
    /**
     * Create all VV Templates.
     */
    public static void generateStandardVirtualVolumeTemplates()
    {
        // There is only one VV template, so it is put on its own rather than in a list.
        checkAndRemoveStandardTemplates(TPDVirtualVolumeReportTemplate.class);
        TPDBaseObject volumeTemplate = createVirtualVolumeCapacityTemplate();
        TPDDataStore.getInstance().put(volumeTemplate);
        logger.debug("Created 1 report templates for Virtual Volumes");
    }
    
    /**
     * Creates the CPG Space Template.
     * 
     * @return TPDCpgReportTemplate
     */
    private static TPDCpgReportTemplate createCpgCapacityTemplate()
    {
        // Default-type CPG space template: remaining space, total versus growth space, and
        // capacity efficiency over three months, daily.
        TPDCpgReportTemplate cpgSpaceTemplate = new TPDCpgReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(CPGMetrics.REMAINING_SPACE.name());
        metrics.add(CPGMetrics.TOTAL_VS_GROWTH_SPACE.name());
        metrics.add(CPGMetrics.CAPACITY_EFFICIENCY.name());
        populateGeneralData(cpgSpaceTemplate, PerformanceReportsComponent.CPG.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString(), "CPG Space",
                        "CPGs - Capacity", ReportTemplateId.CPG_CAP_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(cpgSpaceTemplate, ReportType.VSTIME.name(),
                        TimeRange.THREE_MONTHS.name(), TPDSysReporterResolution.DAILY.name());
        populateObjectSelectionOptions(cpgSpaceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(cpgSpaceTemplate, metrics,
                        PerformanceReportsUtil.getCpgDefaultGroupBy(),
                        PerformanceReportsUtil.getCpgDefaultOrderBy());
        populateCompareWithOption(cpgSpaceTemplate, CompareWithOption.NONE.name());
        populateMiscData(cpgSpaceTemplate, "performancereports", "performancereportsviewcpgservice",
                        "cpgviewspacehistorical");
        populateLicenseData(cpgSpaceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        // The compare-by default comes from the CPG component instance, with the flag left false.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.CPG,
                        null);
        populateCompareByData(cpgSpaceTemplate, false,
                        componentInterface.getDefaultCompareBy(cpgSpaceTemplate));
        return cpgSpaceTemplate;
    }
    
    /**
     * Creates sysSpace Template.
     * 
     * @return TPDSysSpaceReportTemplate
     */
    private static TPDSysSpaceReportTemplate createSysSpaceTemplate()
    {
        // Default-type system space template with component SYSTEM_SPACE. Its display name "System
        // Capacity" matches the PD distribution template, but it is a different class, so the two
        // get different UID keys.
        TPDSysSpaceReportTemplate sysSpaceTemplate = new TPDSysSpaceReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(SystemSpaceMetrics.SPACE_UTILIZATION.name());
        metrics.add(SystemSpaceMetrics.SPACE_EFFICIENCY.name());
        populateGeneralData(sysSpaceTemplate, PerformanceReportsComponent.SYSTEM_SPACE.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString(),
                        "System Capacity", "System Capacity",
                        ReportTemplateId.SYS_SPACE_HISTORICAL_ID.ordinal(), CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(sysSpaceTemplate, ReportType.VSTIME.name(),
                        TimeRange.THREE_MONTHS.name(), TPDSysReporterResolution.DAILY.name());
        populateObjectSelectionOptions(sysSpaceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(sysSpaceTemplate, metrics,
                        PerformanceReportsUtil.getSysSpaceDefaultGroupBy(),
                        PerformanceReportsUtil.getSysSpaceDefaultOrderBy());
        populateMiscData(sysSpaceTemplate, "performancereports",
                        "performancereportsviewsystemspaceservice", "systemspaceviewhistorical");
        // Stores the system space minimum version. getArrayBasedStandardTemplates also uses that
        // version to skip logging when this template is invalid on older arrays.
        populateLicenseData(sysSpaceTemplate, true, false, MIN_POSSIBLE_SR_SUPPORTED_SYS_SPACE_VERSION);
        populateCompareWithOption(sysSpaceTemplate, CompareWithOption.NONE.name());
        // SYSTEM_SPACE component instance, with no sub-component.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.SYSTEM_SPACE,
                        null);
        populateCompareByData(sysSpaceTemplate, false,
                        componentInterface.getDefaultCompareBy(sysSpaceTemplate));
        return sysSpaceTemplate;
    }
    
    /**
     * Generates the CPG Templates.
     */
    public static void generateStandardCpgTemplates()
    {
        // Single CPG template, removed and put on its own.
        checkAndRemoveStandardTemplates(TPDCpgReportTemplate.class);
        TPDBaseObject cpgTemplate = createCpgCapacityTemplate();
        TPDDataStore.getInstance().put(cpgTemplate);
        logger.debug("Created 1 report templates for CPGs");
    }
    
    /**
     * Creates the Node Flash Cache Performance Template.
     * 
     * @return TPDNodeReportTemplate
     */
    private static TPDNodeReportTemplate createNodeFlashCachePerformanceTemplate()
    {
        // The NODE component is looked up with the NODE_FLASHCACHE sub-component before the
        // template exists, so the default compare-by comes from the flash cache handler and not
        // the plain node one.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.NODE,
                        PerformanceReportsSubComponent.NODE_FLASHCACHE);
        // Standard-type node template for adaptive flash cache: FMP hit and used percentages and
        // CMP hit percentage, weekly and hourly.
        TPDNodeReportTemplate adaptiveFlashcachePerformanceTemplate = new TPDNodeReportTemplate();
        List<String> cacheMetrics = new ArrayList<String>();
        cacheMetrics.add(AdaptiveFlashCacheMetrics.FMP_HIT_PCT.name());
        cacheMetrics.add(AdaptiveFlashCacheMetrics.FMP_USED_PCT.name());
        cacheMetrics.add(AdaptiveFlashCacheMetrics.CMP_HIT_PCT.name());
        populateGeneralData(adaptiveFlashcachePerformanceTemplate,
                        PerformanceReportsComponent.NODE.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Adaptive Flash Cache Performance",
                        "Adaptive Flash Cache - Performance Statistics",
                        ReportTemplateId.CONTROLLER_NODE_ADAPTIVE_FLASH_CACHE_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // The sub-component name separates this from the cache and CPU templates, which share
        // TPDNodeReportTemplate.
        adaptiveFlashcachePerformanceTemplate.setSubComponentName(PerformanceReportsSubComponent.NODE_FLASHCACHE.name());
        populatePeriodAndSampling(adaptiveFlashcachePerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(adaptiveFlashcachePerformanceTemplate,
                        ObjectSelectionOptions.ALL.name());
        // Uses the node cache order-by, the same as the cache template.
        populateChartOptions(adaptiveFlashcachePerformanceTemplate, cacheMetrics,
                        PerformanceReportsUtil.getNodeDefaultGroupBy(),
                        PerformanceReportsUtil.getNodeCacheDefaultOrderBy());
        populateMiscData(adaptiveFlashcachePerformanceTemplate, "performancereports",
                        "performancereportsviewnodeservice",
                        "nodeFlashCacheviewperformancehistorical");
        // Not tied to the SR license or a component license. Only the flash cache minimum version
        // is stored.
        populateLicenseData(adaptiveFlashcachePerformanceTemplate, false, false,
                        MIN_POSSIBLE_AFCACHE_SUPPORTED_VERSION);
        // Compare-by is filled but not selected, and no compare-with option is set on this
        // template.
        populateCompareByData(adaptiveFlashcachePerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(adaptiveFlashcachePerformanceTemplate));
        return adaptiveFlashcachePerformanceTemplate;
    }
    
    /**
     * Creates the Node Cache Performance Template.
     * 
     * @return TPDNodeReportTemplate
     */
    private static TPDNodeReportTemplate createNodeCachePerformanceTemplate()
    {
        // Standard-type node cache template: hit percentage and DACKs. It sets no compare-by and
        // no compare-with data, unlike the other node templates.
        TPDNodeReportTemplate cachePerformanceTemplate = new TPDNodeReportTemplate();
        List<String> cacheMetrics = new ArrayList<String>();
        cacheMetrics.add(NodeCacheMetrics.HIT_PERCENTAGE.name());
        cacheMetrics.add(NodeCacheMetrics.DACKS.name());
        populateGeneralData(cachePerformanceTemplate, PerformanceReportsComponent.NODE.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Node Cache Performance", "Controller Node Cache - Performance Statistics",
                        ReportTemplateId.CONTROLLER_NODE_CACHE_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // NODE_CACHE sub-component, used with the cache metrics and cache order-by.
        cachePerformanceTemplate.setSubComponentName(PerformanceReportsSubComponent.NODE_CACHE.name());
        populatePeriodAndSampling(cachePerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(cachePerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(cachePerformanceTemplate, cacheMetrics,
                        PerformanceReportsUtil.getNodeDefaultGroupBy(),
                        PerformanceReportsUtil.getNodeCacheDefaultOrderBy());
        populateMiscData(cachePerformanceTemplate, "performancereports",
                        "performancereportsviewnodeservice", "nodeCacheviewperformancehistorical");
        populateLicenseData(cachePerformanceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        return cachePerformanceTemplate;
    }
    
    /**
     * Creates the Node Cpu Performance Template.
     * 
     * @return TPDNodeReportTemplate
     */
    private static TPDNodeReportTemplate createNodeCpuPerformanceTemplate()
    {
        // Default-type node CPU template: CPU percentage, weekly and hourly. Its compare-by
        // default comes from the NODE_CPU handler.
        TPDNodeReportTemplate cpuPerformanceTemplate = new TPDNodeReportTemplate();
        List<String> cpuMetrics = new ArrayList<String>();
        cpuMetrics.add(CpuMetrics.CPU_PERCENTAGE.name());
        populateGeneralData(cpuPerformanceTemplate, PerformanceReportsComponent.NODE.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "CPU Performance", "Controller Node CPU - Performance Statistics",
                        ReportTemplateId.CONTROLLER_NODE_CPU_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        cpuPerformanceTemplate.setSubComponentName(PerformanceReportsSubComponent.NODE_CPU.name());
        populatePeriodAndSampling(cpuPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(cpuPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(cpuPerformanceTemplate, cpuMetrics,
                        PerformanceReportsUtil.getNodeDefaultGroupBy(),
                        PerformanceReportsUtil.getNodeCpuDefaultOrderBy());
        populateMiscData(cpuPerformanceTemplate, "performancereports",
                        "performancereportsviewnodeservice", "cpuviewperformancehistorical");
        populateLicenseData(cpuPerformanceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        // The NODE_CPU sub-component must match the sub-component name set above so the matching
        // handler gives the default.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.NODE,
                        PerformanceReportsSubComponent.NODE_CPU);
        populateCompareByData(cpuPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(cpuPerformanceTemplate));
        return cpuPerformanceTemplate;
    }
    
    /**
     * Creates the Node Cpu CompareBy Performance Template.
     * 
     * @return TPDNodeReportTemplate
     */
    private static TPDNodeReportTemplate createNodeCpuCompareByPerformanceTemplate()
    {
        // Compare-by variant of the node CPU template. It uses a one-day HIRES window and a fixed
        // compare-by string instead of the component default.
        TPDNodeReportTemplate cpuCompareByPerfTemplate = new TPDNodeReportTemplate();
        List<String> cpuMetrics = new ArrayList<String>();
        cpuMetrics.add(CpuMetrics.CPU_PERCENTAGE.name());
        populateGeneralData(cpuCompareByPerfTemplate, PerformanceReportsComponent.NODE.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "CPU Compare by Performance",
                        "Controller Node CPU - Compare by Performance Statistics",
                        ReportTemplateId.CONTROLLER_NODE_CPU_COMPARE_BY_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        cpuCompareByPerfTemplate.setSubComponentName(PerformanceReportsSubComponent.NODE_CPU.name());
        // ONE_DAY here, compared with SIX_HOURS for the other compare-by templates and ONE_WEEK
        // for the plain CPU template.
        populatePeriodAndSampling(cpuCompareByPerfTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_DAY.name(), TPDSysReporterResolution.HIRES.name());
        populateObjectSelectionOptions(cpuCompareByPerfTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(cpuCompareByPerfTemplate, cpuMetrics,
                        PerformanceReportsUtil.getNodeDefaultGroupBy(),
                        PerformanceReportsUtil.getNodeCpuDefaultOrderBy());
        populateMiscData(cpuCompareByPerfTemplate, "performancereports",
                        "performancereportsviewnodeservice", "cpuviewperformancehistorical");
        populateLicenseData(cpuCompareByPerfTemplate, true, false, MIN_POSSIBLE_PERFORMANCE_COMPAREBY_SUPPORTED_VERSION);
        // The returned component instance is not kept. The compare-by string below is built by
        // hand.
        ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.NODE,
                        PerformanceReportsSubComponent.NODE_CPU);
        // Builds "TOP,10,USER_CPU_PERCENTAGE": the direction constant name, the count 10 and the
        // metric name, joined by SEPARATOR. Any reader of this field must split on the same comma
        // in the same order.
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(SEPARATOR);
        compareBy.append("10");
        compareBy.append(SEPARATOR);
        compareBy.append(CpuMetrics.USER_CPU_PERCENTAGE.name());
        // Compare-by is selected with the fixed string, so getCannedReportsTemplates treats this
        // as a compare-by template where the array supports it.
        populateCompareByData(cpuCompareByPerfTemplate, true, compareBy.toString());
        return cpuCompareByPerfTemplate;
    }
    /**
     * Generates all the Node Templates.
     */
    public static void generateStandardNodeTemplates()
    {
        // All four node templates are one class, so a single removal clears the previous set. The
        // flash cache template is added last.
        checkAndRemoveStandardTemplates(TPDNodeReportTemplate.class);
        List<TPDBaseObject> nodeTemplates = new ArrayList<>();
        nodeTemplates.add(createNodeCachePerformanceTemplate());
        nodeTemplates.add(createNodeCpuPerformanceTemplate());
        nodeTemplates.add(createNodeCpuCompareByPerformanceTemplate());
        nodeTemplates.add(createNodeFlashCachePerformanceTemplate());
        TPDDataStore.getInstance().put(nodeTemplates);
        logger.debugf("Created %d report templates for Controller Nodes", nodeTemplates.size());
    }
    
    /**
     * Creates VirtualLunPerformance Template.
     * 
     * @return TPDVlunReportTemplate
     */
    private static TPDVlunReportTemplate createVirtualLunPerformanceTemplate()
    {
        // Default-type VLUN performance template: IOPS, bandwidth and service time, weekly and
        // hourly, all objects, compare-with NONE.
        TPDVlunReportTemplate vlunPerformanceTemplate = new TPDVlunReportTemplate();
        List<String> perfMetrics = new ArrayList<String>();
        perfMetrics.add(PerformanceMetrics.IOPS.name());
        perfMetrics.add(PerformanceMetrics.BANDWIDTH.name());
        perfMetrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(vlunPerformanceTemplate, PerformanceReportsComponent.VLUN.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Exported Volumes Performance", "Exported Volumes - Performance Statistics",
                        ReportTemplateId.VLUN_PERF_HISTORICAL_ID.ordinal(), CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(vlunPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(vlunPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(vlunPerformanceTemplate, perfMetrics,
                        PerformanceReportsUtil.getVirtualLunDefaultGroupBy(),
                        PerformanceReportsUtil.getVirtualLunPerformanceDefaultOrderBy());
        populateMiscData(vlunPerformanceTemplate, "performancereports",
                        "performancereportsviewvlunservice", "vlunviewperformancehistorical");
        populateLicenseData(vlunPerformanceTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        populateCompareWithOption(vlunPerformanceTemplate, CompareWithOption.NONE.name());
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.VLUN,
                        null);
        populateCompareByData(vlunPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(vlunPerformanceTemplate));
        return vlunPerformanceTemplate;
    }
    
    /**
     * Creates vlunCompareBy Performance Template.
     * 
     * @return TPDVlunReportTemplate
     */
    private static TPDVlunReportTemplate createVirtualLunCompareByPerformanceTemplate()
    {
        // Compare-by variant of the VLUN performance template: six-hour HIRES window, grouping by
        // VV name only, and compare-by selected.
        TPDVlunReportTemplate vlunCompareByPerfTemplate = new TPDVlunReportTemplate();
        List<String> perfMetrics = new ArrayList<String>();
        perfMetrics.add(PerformanceMetrics.IOPS.name());
        perfMetrics.add(PerformanceMetrics.BANDWIDTH.name());
        perfMetrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(vlunCompareByPerfTemplate, PerformanceReportsComponent.VLUN.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Exported Volumes Compare by Performance",
                        "Exported Volumes - Compare by Performance Statistics",
                        ReportTemplateId.VLUN_COMPARE_BY_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(vlunCompareByPerfTemplate, ReportType.VSTIME.name(),
                        TimeRange.SIX_HOURS.name(), TPDSysReporterResolution.HIRES.name());
        populateObjectSelectionOptions(vlunCompareByPerfTemplate, ObjectSelectionOptions.ALL.name());
        // Replaces the default VLUN group-by with a single VV_NAME column. With one element the
        // joined group-by string is just "VV_NAME".
        List<String> vlunGroupByList = new ArrayList<String>();
        vlunGroupByList.add(TPDSysReporterGroupbyColumn.VV_NAME.name());
        populateChartOptions(vlunCompareByPerfTemplate, perfMetrics,
                        vlunGroupByList,
                        PerformanceReportsUtil.getVirtualLunPerformanceDefaultOrderBy());
        populateMiscData(vlunCompareByPerfTemplate, "performancereports",
                        "performancereportsviewvlunservice", "vlunviewperformancehistorical");
        populateLicenseData(vlunCompareByPerfTemplate, true, false, MIN_POSSIBLE_PERFORMANCE_COMPAREBY_SUPPORTED_VERSION);
        populateCompareWithOption(vlunCompareByPerfTemplate, CompareWithOption.NONE.name());
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.VLUN,
                        null);
        // The default compare-by comes from the VLUN component, and it sees the VV_NAME-only
        // grouping already set.
        populateCompareByData(vlunCompareByPerfTemplate, true,
                        componentInterface.getDefaultCompareBy(vlunCompareByPerfTemplate));
        return vlunCompareByPerfTemplate;
    }
    
    
    /**
     * Creates VirtualLunHistogram Template.
     * 
     * @return TPDVlunReportTemplate
     */
    private static TPDVlunReportTemplate createVirtualLunHistogramTemplate()
    {
        // Standard-type VLUN histogram with the same TOTAL and PERCENTAGE settings and bucket
        // bounds as the PD and port histograms, and no compare data.
        TPDVlunReportTemplate vlunHistogramTemplate = new TPDVlunReportTemplate();
        List<String> histMetrics = new ArrayList<String>();
        histMetrics.add(HistogramMetrics.IO_SIZE.name());
        histMetrics.add(HistogramMetrics.IO_TIME.name());
        populateGeneralData(vlunHistogramTemplate, PerformanceReportsComponent.VLUN.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString(),
                        "Exported Volumes Histogram",
                        "Exported Volumes - IO Time & Size Distribution",
                        ReportTemplateId.VLUN_HIST_HISTORICAL_ID.ordinal(), CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(vlunHistogramTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(vlunHistogramTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(vlunHistogramTemplate, histMetrics,
                        PerformanceReportsUtil.getVirtualLunDefaultGroupBy(),
                        PerformanceReportsUtil.getVirtualLunHistogramDefaultOrderBy());
        populateHistogramChartOptions(vlunHistogramTemplate, IOType.TOTAL.name(),
                        AccessCount.PERCENTAGE.name(), "0.50ms", "64ms", "4k", "256k");
        populateMiscData(vlunHistogramTemplate, "performancereports",
                        "performancereportsviewvlunservice", "vlunviewhistogramhistorical");
        populateLicenseData(vlunHistogramTemplate, true, false, MIN_POSSIBLE_SR_VERSION);
        return vlunHistogramTemplate;
    }
    
    /**
     * Generates all the VLUN Templates.
     */
    public static void generateStandardVirtualLunTemplates()
    {
        // Stores four VLUN templates, including the real-time one defined with the port creators.
        checkAndRemoveStandardTemplates(TPDVlunReportTemplate.class);
        List<TPDBaseObject> vlunTemplates = new ArrayList<>();
        vlunTemplates.add(createVirtualLunPerformanceTemplate());
        vlunTemplates.add(createVirtualLunCompareByPerformanceTemplate());
        vlunTemplates.add(createVirtualLunHistogramTemplate());
        vlunTemplates.add(createRealTimeAllVirtualLunTemplate());
        TPDDataStore.getInstance().put(vlunTemplates);
        logger.debugf("Created %d report templates for Virtual LUNs", vlunTemplates.size());
    }
    
    /**
     * Creates qos Performance template.
     * 
     * @return TPDQosReportTemplate
     */
    private static TPDQosReportTemplate createQosPerformanceTemplate()
    {
        // The QOS component instance is fetched before the template is built, then used at the end
        // to derive its default compare-by.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.QOS,
                        null);
        TPDQosReportTemplate qosTemplate = new TPDQosReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(QoSMetrics.IOPS.name());
        metrics.add(QoSMetrics.BANDWIDTH.name());
        metrics.add(QoSMetrics.SERVICE_TIME.name());
        // REJECT is added to the three usual performance metrics, giving
        // "IOPS,BANDWIDTH,SERVICE_TIME,REJECT" after joining.
        metrics.add(QoSMetrics.REJECT.name());
        populateGeneralData(qosTemplate, PerformanceReportsComponent.QOS.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Priority Optimization", "Priority Optimization - Performance Statistics",
                        ReportTemplateId.QOS_PERF_HISTORICAL_ID.ordinal(), CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(qosTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(qosTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(qosTemplate, metrics,
                        PerformanceReportsUtil.getQosDefaultGroupBy(),
                        PerformanceReportsUtil.getQosDefaultOrderBy());
        populateMiscData(qosTemplate, "performancereports", "performancereportsviewqosservice",
                        "qosviewperformancehistorical");
        // One of the templates tied to both the SR license and a component license. The others are
        // the remote copy and File Persona templates.
        populateLicenseData(qosTemplate, true, true, MIN_POSSIBLE_SR_SUPPORTED_QOS_VERSION);
        // Compare-by is selected even though this is the only QoS template and is not a compare-by
        // variant. No compare-with option is set.
        populateCompareByData(qosTemplate, true,
                        componentInterface.getDefaultCompareBy(qosTemplate));
        return qosTemplate;
    }
    
    /**
     * Creates all Qos Templates.
     */
    public static void generateStandardQosTemplates()
    {
        // A single QoS template, typed as its concrete class and put on its own.
        checkAndRemoveStandardTemplates(TPDQosReportTemplate.class);
        TPDQosReportTemplate qosTemplate = createQosPerformanceTemplate();
        TPDDataStore.getInstance().put(qosTemplate);
        logger.debug("Created 1 templates for Quality of Service");
    }
    
    /**
     * Creates rCopyLinks Performance Template.
     * 
     * @return TPDRemoteCopyReportTemplate
     */
    private static TPDRemoteCopyReportTemplate createRCopyLinkPerformanceTemplate()
    {
        // Standard-type remote copy link template: throughput and heartbeat round-trip time,
        // weekly and hourly.
        TPDRemoteCopyReportTemplate rCopyLinksPerformanceTemplate = new TPDRemoteCopyReportTemplate();
        List<String> rCopyLinkDefaultMetrics = new ArrayList<String>();
        rCopyLinkDefaultMetrics.add(RCopyLinksMetrics.THROUGHPUT.name());
        rCopyLinkDefaultMetrics.add(RCopyLinksMetrics.HEARTBEAT_RTT.name());
        populateGeneralData(rCopyLinksPerformanceTemplate, PerformanceReportsComponent.RC.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Remote Copy Links", "Remote Copy Links - Performance Statistics",
                        ReportTemplateId.RCOPY_LINK_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // RC_LINK separates this from the volume template, which uses the same
        // TPDRemoteCopyReportTemplate class.
        rCopyLinksPerformanceTemplate
                   .setSubComponentName(PerformanceReportsSubComponent.RC_LINK.name());
        populatePeriodAndSampling(rCopyLinksPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(rCopyLinksPerformanceTemplate,
                        ObjectSelectionOptions.ALL.name());
        populateChartOptions(rCopyLinksPerformanceTemplate, rCopyLinkDefaultMetrics,
                        PerformanceReportsUtil.getRCopyLinkDefaultGroupBy(),
                        PerformanceReportsUtil.getRCopyLinksDefaultOrderBy());
        populateMiscData(rCopyLinksPerformanceTemplate, "performancereports",
                        "performancereportsviewremotecopyservice",
                        "rclinksviewperformancehistorical");
        populateLicenseData(rCopyLinksPerformanceTemplate, true, true, MIN_POSSIBLE_SR_SUPPORTED_RC_VERSION);
        // The RC component is looked up with the RC_LINK sub-component, matching the sub-component
        // name set above.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.RC,
                        PerformanceReportsSubComponent.RC_LINK);
        populateCompareByData(rCopyLinksPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(rCopyLinksPerformanceTemplate));
        return rCopyLinksPerformanceTemplate;
    }
    
    /**
     * Creates rCopyVolumes Performance template.
     * 
     * @return TPDRemoteCopyReportTemplate
     */
    private static TPDRemoteCopyReportTemplate createRCopyVolumePerformanceTemplate()
    {
        // Standard-type remote copy volume template with IOPS, bandwidth and service time, plus
        // LOCAL and REMOTE stat types.
        TPDRemoteCopyReportTemplate rCopyVolumesPerformanceTemplate = new TPDRemoteCopyReportTemplate();
        List<String> rCopyVolumeDefaultMetrics = new ArrayList<String>();
        rCopyVolumeDefaultMetrics.add(PerformanceMetrics.IOPS.name());
        rCopyVolumeDefaultMetrics.add(PerformanceMetrics.BANDWIDTH.name());
        rCopyVolumeDefaultMetrics.add(PerformanceMetrics.SERVICE_TIME.name());
        populateGeneralData(rCopyVolumesPerformanceTemplate,
                        PerformanceReportsComponent.RC.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Remote Copy Volumes", "Remote Copy Volumes - Performance Statistics",
                        ReportTemplateId.RCOPY_VOLUME_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        rCopyVolumesPerformanceTemplate.setSubComponentName(PerformanceReportsSubComponent.RC_VOLUME.name());
        populatePeriodAndSampling(rCopyVolumesPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(rCopyVolumesPerformanceTemplate,
                        ObjectSelectionOptions.ALL.name());
        populateChartOptions(rCopyVolumesPerformanceTemplate, rCopyVolumeDefaultMetrics,
                        PerformanceReportsUtil.getRCopyVolumesDefaultGroupBy(),
                        PerformanceReportsUtil.getRCopyVolumesDefaultOrderBy());
        populateMiscData(rCopyVolumesPerformanceTemplate, "performancereports",
                        "performancereportsviewremotecopyservice", "rcvvviewperformancehistorical");
        List<String> rcVolumeStatTypes = new ArrayList<String>();
        rcVolumeStatTypes.add(RemoteCopyStatType.LOCAL.name());
        rcVolumeStatTypes.add(RemoteCopyStatType.REMOTE.name());
        // The stat types join to "LOCAL,REMOTE". Only the volume template sets stat types and a
        // stat-type order-by.
        rCopyVolumesPerformanceTemplate.setStatTypes(StringUtils.join(
                        rcVolumeStatTypes, SEPARATOR));
        rCopyVolumesPerformanceTemplate.setStatTypeOrderBy(PerformanceReportsUtil.getRCopyVolumesDefaultStatTypeOrderBy());
        populateLicenseData(rCopyVolumesPerformanceTemplate, true, true, MIN_POSSIBLE_SR_SUPPORTED_RC_VERSION);
        // RC_VOLUME handler, matching the sub-component name set earlier.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.RC,
                        PerformanceReportsSubComponent.RC_VOLUME);
        populateCompareByData(rCopyVolumesPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(rCopyVolumesPerformanceTemplate));
        return rCopyVolumesPerformanceTemplate;
    }
    
    /**
     * Generate all Remote copy stats.
     */
    public static void generateStandardRCopyTemplates()
    {
        // The link and volume templates share one class, so one removal call clears both before
        // the new pair is stored.
        checkAndRemoveStandardTemplates(TPDRemoteCopyReportTemplate.class);
        List<TPDBaseObject> rCopyTemplates = new ArrayList<>();
        rCopyTemplates.add(createRCopyLinkPerformanceTemplate());
        rCopyTemplates.add(createRCopyVolumePerformanceTemplate());
        TPDDataStore.getInstance().put(rCopyTemplates);
        logger.debugf("Created %d report templates for Remote Copy", rCopyTemplates.size());
    }
    
    /**
     * Creates aoSpaceMoves Template.
     * 
     * @return TPDAoMovesReportTemplate
     */
    private static TPDAoMovesReportTemplate createAoMovesTemplate()
    {
        // Standard-type AO space-moved template, aggregated over one week. It has no report type,
        // resolution, group-by or order-by.
        TPDAoMovesReportTemplate aoMovesReportTemplate = new TPDAoMovesReportTemplate();
        List<String> aoMovesMetrics = new ArrayList<String>();
        aoMovesMetrics.add(AOSpaceMovesMetrics.SPACE_MOVED.name());
        populateGeneralData(aoMovesReportTemplate, PerformanceReportsComponent.AO.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString(),
                        "AO Space Moved", "Adaptive Optimization - Space Moved",
                        ReportTemplateId.AO_SPACE_MOVED_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        aoMovesReportTemplate.setAoReportCategory(AOReportCategory.SPACE_MOVED.name());
        // The aggregated flag is set only on this AO moves template in this file.
        aoMovesReportTemplate.setAggregated(true);
        // Null report type and resolution are stored as given. The period is still marked selected
        // inside the helper.
        populatePeriodAndSampling(aoMovesReportTemplate, null, TimeRange.ONE_WEEK.name(), null);
        populateObjectSelectionOptions(aoMovesReportTemplate, ObjectSelectionOptions.ALL.name());
        // With null group-bys, StringUtils.join returns null, so groupBys is stored as null
        // instead of an empty string. The order-by is also null.
        populateChartOptions(aoMovesReportTemplate, aoMovesMetrics, null, null);
        populateMiscData(aoMovesReportTemplate, "performancereports", "performancereportsaoservice",
                        "aoviewmoveshistorical");
        populateLicenseData(aoMovesReportTemplate, true, false, MIN_POSSIBLE_SR_SUPPORTED_AO_VERSION);
        return aoMovesReportTemplate;
        
    }
    
    /**
     * Creates regionIO DesnityCpg Template.
     * 
     * @return TPDRegionIODensityReportTemplate
     */
    private static TPDRegionIODensityReportTemplate createRegionIODesnityCpgTemplate()
    {
        // Standard-type region I/O density template for CPGs: space and access rate, one week, not
        // cumulative, object selection not by AO.
        TPDRegionIODensityReportTemplate regionIODesnityWithCpg = new TPDRegionIODensityReportTemplate();
        List<String> defaultMetrics = new ArrayList<String>();
        defaultMetrics.add(AORegionIODensityMetrics.SPACE.name());
        defaultMetrics.add(AORegionIODensityMetrics.ACCESS_RATE.name());
        populateGeneralData(regionIODesnityWithCpg, PerformanceReportsComponent.AO.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "CPG - IO Density", "CPG - I/O Density",
                        ReportTemplateId.AO_REGION_IO_DENSITY_CPG_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        regionIODesnityWithCpg.setAoReportCategory(AOReportCategory.REGION_IO_DENSITY.name());
        // Access count, chart detail and the four boolean flags are set one by one here. The other
        // three region I/O density creators differ only in the cumulative flag and the by-AO flag.
        regionIODesnityWithCpg.setAccessCount(AccessCount.PERCENTAGE.name());
        regionIODesnityWithCpg.setChartDetail(AOChartDetail.MEDIUM.name());
        regionIODesnityWithCpg.setWithVV(false);
        regionIODesnityWithCpg.setCumulative(false);
        // false means objects are chosen as CPGs. The AO variant sets true and, unlike this one,
        // selects ALL objects.
        regionIODesnityWithCpg.setObjectSelectionByAO(false);
        regionIODesnityWithCpg.setReadWrite(false);
        regionIODesnityWithCpg.setLicenseDecoupledVersion(REGION_IO_DENSITY_SR_LICENSE_DECOUPLED_VERSION);
        populatePeriodAndSampling(regionIODesnityWithCpg, null, TimeRange.ONE_WEEK.name(), null);
        // SELECTED, not ALL. In this file only the two CPG region I/O density templates select
        // specific objects.
        populateObjectSelectionOptions(regionIODesnityWithCpg,
                        ObjectSelectionOptions.SELECTED.name());
        populateChartOptions(regionIODesnityWithCpg, defaultMetrics, null, null);
        populateMiscData(regionIODesnityWithCpg, "performancereports", "performancereportsaoservice",
                        "aoviewregioniodensityhistorical");
        populateLicenseData(regionIODesnityWithCpg, true, false, MIN_POSSIBLE_SR_VERSION);
        return regionIODesnityWithCpg;
    }
    
    /**
     * Creates regionIODesnityAO Template
     * 
     * @return TPDRegionIODensityReportTemplate
     */
    private static TPDRegionIODensityReportTemplate createRegionIODesnityAOTemplate()
    {
        // Region I/O density for AO configurations. It is the same as the CPG variant except that
        // objects are selected by AO and all objects are selected.
        TPDRegionIODensityReportTemplate regionIODesnityWithAo = new TPDRegionIODensityReportTemplate();
        List<String> defaultMetrics = new ArrayList<String>();
        defaultMetrics.add(AORegionIODensityMetrics.SPACE.name());
        defaultMetrics.add(AORegionIODensityMetrics.ACCESS_RATE.name());
        populateGeneralData(regionIODesnityWithAo, PerformanceReportsComponent.AO.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "AOCFG - IO Density", "Adaptive Optimization - I/O Density",
                        ReportTemplateId.AO_REGION_IO_DENSITY_AO_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        regionIODesnityWithAo.setAoReportCategory(AOReportCategory.REGION_IO_DENSITY.name());
        regionIODesnityWithAo.setAccessCount(AccessCount.PERCENTAGE.name());
        regionIODesnityWithAo.setChartDetail(AOChartDetail.MEDIUM.name());
        regionIODesnityWithAo.setWithVV(false);
        regionIODesnityWithAo.setCumulative(false);
        // true marks selection by AO configuration, unlike the CPG variant.
        regionIODesnityWithAo.setObjectSelectionByAO(true);
        regionIODesnityWithAo.setReadWrite(false);
        regionIODesnityWithAo.setLicenseDecoupledVersion(REGION_IO_DENSITY_SR_LICENSE_DECOUPLED_VERSION);
        populatePeriodAndSampling(regionIODesnityWithAo, null, TimeRange.ONE_WEEK.name(), null);
        populateObjectSelectionOptions(regionIODesnityWithAo, ObjectSelectionOptions.ALL.name());
        populateChartOptions(regionIODesnityWithAo, defaultMetrics, null, null);
        populateMiscData(regionIODesnityWithAo, "performancereports", "performancereportsaoservice",
                        "aoviewregioniodensityhistorical");
        populateLicenseData(regionIODesnityWithAo, true, false, MIN_POSSIBLE_SR_VERSION);
        return regionIODesnityWithAo;
    }
    
    /**
     * Creates createCumulativeRegionIODesnityCpgTemplate.
     * 
     * @return TPDRegionIODensityReportTemplate
     */
    private static TPDRegionIODensityReportTemplate createCumulativeRegionIODesnityCpgTemplate()
    {
        // Cumulative region I/O density for CPGs. It uses one combined cumulative
        // space-versus-access-rate metric, and its cumulative flag is true.
        TPDRegionIODensityReportTemplate cumulativeRegionIODesnityWithCpg = new TPDRegionIODensityReportTemplate();
        List<String> defaultMetrics = new ArrayList<String>();
        defaultMetrics.add(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.name());
        populateGeneralData(cumulativeRegionIODesnityWithCpg,
                        PerformanceReportsComponent.AO.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "CPG - Cumulative IO Density", "CPG - Cumulative I/O Density",
                        ReportTemplateId.AO_CUMULATIVE_REGION_IO_DENSITY_CPG_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        cumulativeRegionIODesnityWithCpg.setAoReportCategory(AOReportCategory.CUMULATIVE_REGION_IO_DENSITY.name());
        cumulativeRegionIODesnityWithCpg.setAccessCount(AccessCount.PERCENTAGE.name());
        cumulativeRegionIODesnityWithCpg.setChartDetail(AOChartDetail.MEDIUM.name());
        cumulativeRegionIODesnityWithCpg.setWithVV(false);
        // The cumulative flag is the only flag that differs from the non-cumulative CPG template.
        cumulativeRegionIODesnityWithCpg.setCumulative(true);
        cumulativeRegionIODesnityWithCpg.setObjectSelectionByAO(false);
        cumulativeRegionIODesnityWithCpg.setReadWrite(false);
        cumulativeRegionIODesnityWithCpg.setLicenseDecoupledVersion(REGION_IO_DENSITY_SR_LICENSE_DECOUPLED_VERSION);
        // Only the two cumulative templates set the number of VV objects selected, both to ALL,
        // alongside the regular selection option.
        cumulativeRegionIODesnityWithCpg.setNumberOfVvObjectsSelected(ObjectSelectionOptions.ALL
                        .name());
        populatePeriodAndSampling(cumulativeRegionIODesnityWithCpg, null, TimeRange.ONE_WEEK.name(),
                        null);
        populateObjectSelectionOptions(cumulativeRegionIODesnityWithCpg,
                        ObjectSelectionOptions.SELECTED.name());
        populateChartOptions(cumulativeRegionIODesnityWithCpg, defaultMetrics, null, null);
        populateMiscData(cumulativeRegionIODesnityWithCpg, "performancereports",
                        "performancereportsaoservice", "aoviewregioniodensityhistorical");
        populateLicenseData(cumulativeRegionIODesnityWithCpg, true, false, MIN_POSSIBLE_SR_VERSION);
        return cumulativeRegionIODesnityWithCpg;
    }
    
    /**
     * Creates cumulativeRegionIODesnityAO Template.
     * 
     * @return TPDRegionIODensityReportTemplate
     */
    private static TPDRegionIODensityReportTemplate createCumulativeRegionIODesnityAOTemplate()
    {
        // Cumulative region I/O density for AO configurations: cumulative and by-AO flags both
        // true, and ALL objects and ALL VV objects selected.
        TPDRegionIODensityReportTemplate cumulativeRegionIODesnityWithAo = new TPDRegionIODensityReportTemplate();
        List<String> defaultMetrics = new ArrayList<String>();
        defaultMetrics.add(AORegionIODensityMetrics.CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE.name());
        populateGeneralData(cumulativeRegionIODesnityWithAo, PerformanceReportsComponent.AO.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "AOCFG - Cumulative IO Density",
                        "Adaptive Optimization - Cumulative I/O Density",
                        ReportTemplateId.AO_CUMULATIVE_REGION_IO_DENSITY_AO_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        cumulativeRegionIODesnityWithAo.setAoReportCategory(AOReportCategory.CUMULATIVE_REGION_IO_DENSITY.name());
        cumulativeRegionIODesnityWithAo.setAccessCount(AccessCount.PERCENTAGE.name());
        cumulativeRegionIODesnityWithAo.setChartDetail(AOChartDetail.MEDIUM.name());
        cumulativeRegionIODesnityWithAo.setWithVV(false);
        cumulativeRegionIODesnityWithAo.setCumulative(true);
        cumulativeRegionIODesnityWithAo.setObjectSelectionByAO(true);
        cumulativeRegionIODesnityWithAo.setReadWrite(false);
        cumulativeRegionIODesnityWithAo.setLicenseDecoupledVersion(REGION_IO_DENSITY_SR_LICENSE_DECOUPLED_VERSION);
        cumulativeRegionIODesnityWithAo.setNumberOfVvObjectsSelected(ObjectSelectionOptions.ALL
                        .name());
        populatePeriodAndSampling(cumulativeRegionIODesnityWithAo, null, TimeRange.ONE_WEEK.name(),
                        null);
        populateObjectSelectionOptions(cumulativeRegionIODesnityWithAo,
                        ObjectSelectionOptions.ALL.name());
        populateChartOptions(cumulativeRegionIODesnityWithAo, defaultMetrics, null, null);
        populateMiscData(cumulativeRegionIODesnityWithAo, "performancereports",
                        "performancereportsaoservice", "aoviewregioniodensityhistorical");
        populateLicenseData(cumulativeRegionIODesnityWithAo, true, false, MIN_POSSIBLE_SR_VERSION);
        return cumulativeRegionIODesnityWithAo;
    }
    
    /**
     * Creates all AO Templates.
     */
    public static void generateStandardAdaptiveOptimizationTemplates()
    {
        // The AO set spans two classes, so both are cleared before five templates are stored: one
        // space-moved template and four region I/O density templates.
        checkAndRemoveStandardTemplates(TPDAoMovesReportTemplate.class);
        checkAndRemoveStandardTemplates(TPDRegionIODensityReportTemplate.class);
        List<TPDBaseObject> aoTemplates = new ArrayList<>();
        aoTemplates.add(createAoMovesTemplate());
        aoTemplates.add(createRegionIODesnityCpgTemplate());
        aoTemplates.add(createRegionIODesnityAOTemplate());
        aoTemplates.add(createCumulativeRegionIODesnityCpgTemplate());
        aoTemplates.add(createCumulativeRegionIODesnityAOTemplate());
        TPDDataStore.getInstance().put(aoTemplates);
        logger.debugf("Created %d report templates for Adaptive Optimization", aoTemplates.size());
    }
    
    /**
     * Creates the Fs Cpu Template
     * 
     * @return TPDFsCpuReportTemplate
     */
    private static TPDFsReportTemplate createFsCpuPerformanceTemplate()
    {
        // A TPDFsCpuReportTemplate is created and returned through the broader TPDFsReportTemplate
        // type. generateStandardFsCpuTemplates clears and stores it under its own class, separate
        // from the SMB, NFS and memory set.
        TPDFsCpuReportTemplate fsCpuPerformanceTemplate = new TPDFsCpuReportTemplate();
        List<String> cpuMetrics = new ArrayList<String>();
        cpuMetrics.add(FsCpuMetrics.CPU_PERCENTAGE.name());
        populateGeneralData(fsCpuPerformanceTemplate, PerformanceReportsComponent.FS_CPU.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "File Persona CPU Utilization Performance",
                        "File Persona CPU Utilization - Performance Statistics",
                        ReportTemplateId.FILE_SHARE_CPU_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(fsCpuPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(fsCpuPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(fsCpuPerformanceTemplate, cpuMetrics,
                        PerformanceReportsUtil.getFsCpuDefaultGroupBy(),
                        PerformanceReportsUtil.getFsCpuDefaultOrderBy());
        populateMiscData(fsCpuPerformanceTemplate, "performancereports",
                        "performancereportsviewfscpuservice", "fscpuviewperformancehistorical");
        // Tied to both the SR license and a component license, with the File Persona minimum
        // version.
        populateLicenseData(fsCpuPerformanceTemplate, true, true,
                        MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION);
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.FS_CPU,
                        null);
        populateCompareByData(fsCpuPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(fsCpuPerformanceTemplate));
        return fsCpuPerformanceTemplate;
    }
    
    /**
     * Creates SMB Performance Template.
     * 
     * @return TPDFsReportTemplate
     */
    private static TPDFsReportTemplate createFsSmbPerformanceTemplate()
    {
        // Standard-type SMB template: round-trip response time and operations, weekly and hourly.
        // Its compare-by default comes from the FS_SMB component.
        TPDFsReportTemplate fsSmbPerformanceTemplate = new TPDFsReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(FsSmbMetrics.ROUND_TRIP_RESPONSE_TIME.name());
        metrics.add(FsSmbMetrics.OPERATIONS.name());
        populateGeneralData(fsSmbPerformanceTemplate, PerformanceReportsComponent.FS_SMB.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "SMB Protocol Performance", "SMB Protocol - Performance Statistics",
                        ReportTemplateId.FILE_SHARE_SMB_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(fsSmbPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(fsSmbPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(fsSmbPerformanceTemplate, metrics,
                        PerformanceReportsUtil.getFsDefaultGroupBy(),
                        PerformanceReportsUtil.getFsSmbPerformanceDefaultOrderBy());
        populateMiscData(fsSmbPerformanceTemplate, "performancereports",
                        "performancereportsviewfshareservice", "fssmbviewperformancehistorical");
        populateLicenseData(fsSmbPerformanceTemplate, true, true,
                        MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION);
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.FS_SMB,
                        null);
        populateCompareByData(fsSmbPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(fsSmbPerformanceTemplate));
        return fsSmbPerformanceTemplate;
    }
    
    /**
     * Creates FPG Performance Template.
     * 
     * @return TPDFsFpgReportTemplate
     */
    private static TPDFsFpgReportTemplate createFsFpgPerformanceTemplate()
    {
        // FPG template, the only File Persona template of DEFAULT_TEMPLATE type. It sets no
        // compare-by or compare-with data.
        TPDFsFpgReportTemplate fsFpgPerformanceTemplate = new TPDFsFpgReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(FsFpgMetrics.BYTES.name());
        metrics.add(FsFpgMetrics.PACKETS.name());
        metrics.add(FsFpgMetrics.LATENCY.name());
        populateGeneralData(fsFpgPerformanceTemplate, PerformanceReportsComponent.FS_FPG.name(),
                        ReportTemplateType.DEFAULT_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "FPG Performance", "FPG - Performance Statistics",
                        ReportTemplateId.FILE_SHARE_FPG_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(fsFpgPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(fsFpgPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(fsFpgPerformanceTemplate, metrics,
                        PerformanceReportsUtil.getFsFpgDefaultGroupBy(),
                        PerformanceReportsUtil.getFsFpgPerformanceDefaultOrderBy());
        populateMiscData(fsFpgPerformanceTemplate, "performancereports",
                        "performancereportsviewfsfpgservice", "fsfpgviewperformancehistorical");
        populateLicenseData(fsFpgPerformanceTemplate, true, true,
                        MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION);
        return fsFpgPerformanceTemplate;
    }
    
    /**
     * Creates Nfs Performance Template.
     * 
     * @return TPDFsReportTemplate
     */
    private static TPDFsReportTemplate createFsNfsPerformanceTemplate()
    {
        // NFS template with five metrics covering RPC stats and NFS v3 and v4 operations and
        // read-dir stats. It shares the file share service with the SMB template.
        TPDFsReportTemplate fsNfsPerformanceTemplate = new TPDFsReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(FsNfsMetrics.RPC_STATS.name());
        metrics.add(FsNfsMetrics.V3_OPERATIONS.name());
        metrics.add(FsNfsMetrics.V4_OPERATIONS.name());
        metrics.add(FsNfsMetrics.V3_READ_DIR_STATS.name());
        metrics.add(FsNfsMetrics.V4_READ_DIR_STATS.name());
        populateGeneralData(fsNfsPerformanceTemplate, PerformanceReportsComponent.FS_NFS.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "NFS Protocol Performance", "NFS Protocol - Performance Statistics",
                        ReportTemplateId.FILE_SHARE_NFS_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(fsNfsPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(fsNfsPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(fsNfsPerformanceTemplate, metrics,
                        PerformanceReportsUtil.getFsDefaultGroupBy(),
                        PerformanceReportsUtil.getFsNfsPerformanceDefaultOrderBy());
        populateMiscData(fsNfsPerformanceTemplate, "performancereports",
                        "performancereportsviewfshareservice", "fsnfsviewperformancehistorical");
        populateLicenseData(fsNfsPerformanceTemplate, true, true,
                        MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION);
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.FS_NFS,
                        null);
        populateCompareByData(fsNfsPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(fsNfsPerformanceTemplate));
        return fsNfsPerformanceTemplate;
    }
    
    /**
     * Creates Fs Net Performance.
     * 
     * @return TPDFsNetReportTemplate
     */
    private static TPDFsNetReportTemplate createFsNetPeformanceTemplate()
    {
        // File Persona network template: bytes and packets, weekly and hourly. It sets no compare
        // data.
        TPDFsNetReportTemplate fsNetPerformanceTemplate = new TPDFsNetReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(FsNetMetrics.BYTES.name());
        metrics.add(FsNetMetrics.PACKETS.name());
        populateGeneralData(fsNetPerformanceTemplate, PerformanceReportsComponent.FS_NET.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "File Persona Networking Performance",
                        "File Persona Networking - Performance Statistics",
                        ReportTemplateId.FILE_SHARE_NETWORK_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(fsNetPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(fsNetPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(fsNetPerformanceTemplate, metrics,
                        PerformanceReportsUtil.getFsNetDefaultGroupBy(),
                        PerformanceReportsUtil.getFsNetPerformanceDefaultOrderBy());
        populateMiscData(fsNetPerformanceTemplate, "performancereports",
                        "performancereportsviewfsnetservice", "fsnetviewperformancehistorical");
        populateLicenseData(fsNetPerformanceTemplate, true, true,
                        MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION);
        return fsNetPerformanceTemplate;
    }
    
    /**
     * Creates Fs Memory Performance.
     * 
     * @return TPDFsReportTemplate
     */
    private static TPDFsReportTemplate createFsMemPeformanceTemplate()
    {
        // File Persona memory template. It is stored as a TPDFsReportTemplate with the SMB and NFS
        // templates, not under a class of its own.
        TPDFsReportTemplate fsMemPerformanceTemplate = new TPDFsReportTemplate();
        List<String> metrics = new ArrayList<String>();
        metrics.add(FsMemMetrics.MEMORY_PERCENTAGE.name());
        populateGeneralData(fsMemPerformanceTemplate, PerformanceReportsComponent.FS_MEM.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "File Persona Memory Performance",
                        "File Persona Memory - Performance Statistics",
                        ReportTemplateId.FILE_SHARE_MEMORY_PERF_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        populatePeriodAndSampling(fsMemPerformanceTemplate, ReportType.VSTIME.name(),
                        TimeRange.ONE_WEEK.name(), TPDSysReporterResolution.HOURLY.name());
        populateObjectSelectionOptions(fsMemPerformanceTemplate, ObjectSelectionOptions.ALL.name());
        populateChartOptions(fsMemPerformanceTemplate, metrics,
                        PerformanceReportsUtil.getFsMemDefaultGroupBy(),
                        PerformanceReportsUtil.getFsMemPerformanceDefaultOrderBy());
        populateMiscData(fsMemPerformanceTemplate, "performancereports",
                        "performancereportsviewfsmemservice", "fsmemviewperformancehistorical");
        // Here compare-by is set before the license data. The two touch separate fields, so
        // swapping them changes nothing.
        ComponentInterface componentInterface = ComponentInstanceStore.getComponentInstance(PerformanceReportsComponent.FS_MEM,
                        null);
        populateCompareByData(fsMemPerformanceTemplate, false,
                        componentInterface.getDefaultCompareBy(fsMemPerformanceTemplate));
        populateLicenseData(fsMemPerformanceTemplate, true, true,
                        MIN_POSSIBLE_SR_SUPPORTED_FS_VERSION);
        return fsMemPerformanceTemplate;
    }
    
    /**
     * Generating all Fs Reports.
     */
    public static void generateStandardFsTemplates()
    {
        // One removal for TPDFsReportTemplate, then the SMB, NFS and memory templates are stored
        // together. The CPU, net and FPG templates have their own generators.
        checkAndRemoveStandardTemplates(TPDFsReportTemplate.class);
        List<TPDBaseObject> fsTemplates = new ArrayList<>();
        fsTemplates.add(createFsSmbPerformanceTemplate());
        fsTemplates.add(createFsNfsPerformanceTemplate());
        fsTemplates.add(createFsMemPeformanceTemplate());
        TPDDataStore.getInstance().put(fsTemplates);
        logger.debugf("Created %d report templates for Fs Smb , Nfs & Mem", fsTemplates.size());
    }
    
    /**
     * Generating all Fs Net reports.
     */
    public static void generateStandardFsNetTemplates()
    {
        // A single network template, stored through a one-element list.
        checkAndRemoveStandardTemplates(TPDFsNetReportTemplate.class);
        List<TPDBaseObject> fsNetTemplate = new ArrayList<>();
        fsNetTemplate.add(createFsNetPeformanceTemplate());
        TPDDataStore.getInstance().put(fsNetTemplate);
        logger.debugf("Create %d report templates for Fs Net", fsNetTemplate.size());
    }
    
    /**
     * Generating All Fs Fpg Reports.
     */
    public static void generateStandardFsFpgTemplates()
    {
        // A single FPG template, stored through a one-element list.
        checkAndRemoveStandardTemplates(TPDFsFpgReportTemplate.class);
        List<TPDBaseObject> fsFpgTemplates = new ArrayList<>();
        fsFpgTemplates.add(createFsFpgPerformanceTemplate());
        TPDDataStore.getInstance().put(fsFpgTemplates);
        logger.debugf("Created %d report templates for Fs Fpg", fsFpgTemplates.size());
    }
    
    /**
     * Generating Fs Cpu Reports.
     */
    public static void generateStandardFsCpuTemplates()
    {
        // Clears TPDFsCpuReportTemplate separately, matching the concrete class created for the
        // CPU template.
        checkAndRemoveStandardTemplates(TPDFsCpuReportTemplate.class);
        List<TPDBaseObject> fsCpuTemplates = new ArrayList<>();
        fsCpuTemplates.add(createFsCpuPerformanceTemplate());
        TPDDataStore.getInstance().put(fsCpuTemplates);
        logger.debugf("Created %d report templates for Fs Cpu", fsCpuTemplates.size());
    }
    
    /**
     * Generates All sys Space Templates.
     */
    public static void generateStandardSysSpaceTemplates()
    {
        // A single system space template, put on its own.
        checkAndRemoveStandardTemplates(TPDSysSpaceReportTemplate.class);
        TPDBaseObject sysSpaceTemplate = createSysSpaceTemplate();
        TPDDataStore.getInstance().put(sysSpaceTemplate);
        logger.debug("Created 1 report templates for System space");
    }
    
    /**
     * Generate Live Compare with template
     */
    private static void generateStandardLiveCompareWithTemplate()
    {
        // The real-time compare-components template is the only template of its class created
        // here.
        checkAndRemoveStandardTemplates(TPDCompareComponentsReportTemplate.class);
        // Arrays.asList gives a fixed-size one-element list. It is only passed to put and logged,
        // never added to.
        List<TPDBaseObject> liveCompareWithReportTemplates = Arrays.asList(createLiveCompareWithReportTemplate());
        TPDDataStore.getInstance().put(liveCompareWithReportTemplates);
        logger.debugf("Created %d live compare components report templates",
                        liveCompareWithReportTemplates.size());
    }
    
    /**
     * Generate system health report template
     */
    private static void generateStandardSystemReportTemplate()
    {
        // The system health template is cleared and re-put like the others. Its log call passes no
        // format arguments.
        checkAndRemoveStandardTemplates(TPDSystemHealthReportTemplate.class);
        TPDBaseObject systemHealthReportTemplate = createSystemHealthReportTemplate();
        TPDDataStore.getInstance().put(systemHealthReportTemplate);
        logger.debugf("Created sytstem health report template");
    }
    
    /**
     * Create system health report template
     * 
     * @return TPDSystemHealthReportTemplate
     */
    private static TPDSystemHealthReportTemplate createSystemHealthReportTemplate()
    {
        // Standard-type historical system performance report with component MULTIPLE. It sets no
        // object selection, chart options, histogram or compare data.
        TPDSystemHealthReportTemplate healthReportTemplate = new TPDSystemHealthReportTemplate();
        populateGeneralData(healthReportTemplate, PerformanceReportsComponent.MULTIPLE.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.HISTORICAL.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "System Performance Report", "System Report - Performance Summary",
                        ReportTemplateId.SYSTEM_REPORT_HISTORICAL_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // FOUR_HOURS with HIRES sampling is the shortest window used by any template here.
        populatePeriodAndSampling(healthReportTemplate, ReportType.VSTIME.name(),
                        TimeRange.FOUR_HOURS.name(), TPDSysReporterResolution.HIRES.name());
        populateMiscData(healthReportTemplate, "performancereports",
                        "performancereportssystemservice", "systemperformanceviewhistorical");
        // Tied to the SR license only, with the system health minimum version.
        populateLicenseData(healthReportTemplate, true, false,
                        MIN_POSSIBLE_SYSTEM_HEALTH_SUPPORTED_VERSION);
        return healthReportTemplate;
    }
    
    
    /**
     * Creates the Live Compare with Performance template.
     * 
     * @return TPDCompareComponentsReportTemplate
     */
    private static TPDCompareComponentsReportTemplate createLiveCompareWithReportTemplate()
    {
        // Real-time compare-components template with component MULTIPLE. It sets live info
        // directly rather than through the real-time helpers because it stores no metrics.
        TPDCompareComponentsReportTemplate liveCompareWithPerformanceTemplate = new TPDCompareComponentsReportTemplate();
        populateGeneralData(liveCompareWithPerformanceTemplate, PerformanceReportsComponent.MULTIPLE.name(),
                        ReportTemplateType.STANDARD_TEMPLATE.toString(),
                        PerformanceReportDataType.REAL_TIME.toString(),
                        PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString(),
                        "Real Time Compare Components",
                        "Multiple Components - Real Time Performance Statistics",
                        ReportTemplateId.MULTIPLE_COMPONENT_PERFORMANCE_REAL_TIME_ID.ordinal(),
                        CURRENT_SSMC_VERSION);
        // The plain live info is attached and then read back, and polling interval "5" and value
        // type "AGGREGATED" are set on the object the getter returns.
        TPDLiveReportTemplateInfo reportTemplateInfo = new TPDLiveReportTemplateInfo();
        liveCompareWithPerformanceTemplate.setLiveReportTemplateInfo(reportTemplateInfo);
        TPDLiveReportTemplateInfo liveReportTemplateInfo = liveCompareWithPerformanceTemplate.getLiveReportTemplateInfo();
        liveReportTemplateInfo.setPollingInterval("5");
        liveReportTemplateInfo.setLiveValueType(StringUtils.join(
                        Arrays.asList(ValueType.AGGREGATED.name()), SEPARATOR));
        // VSTIME is set directly because period and sampling are not populated for this real-time
        // template.
        liveCompareWithPerformanceTemplate.setReportType(ReportType.VSTIME.name());
        populateMiscData(liveCompareWithPerformanceTemplate, "performancereports",
                        "performancereportsviewrealtime", "performanceviewrealtimelatest");
        // Not tied to either license, only to the live minimum version.
        populateLicenseData(liveCompareWithPerformanceTemplate, false, false, MIN_POSSIBLE_LIVE_VERSION);
        return liveCompareWithPerformanceTemplate;
    }
    /**
     * Add the general data to report.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param componentName ComponentName
     * @param reportTemplateType ReportTemplateType
     * @param performanceDataType PerformanceDataType
     * @param reportCategory ReportCategory
     * @param reportName Name
     * @param templateName TemplateName
     * @param templateID ID int value of the ids
     * @param ssmcVersion version of the report.
     */
    private static void populateGeneralData(TPDPerformanceReportTemplate reportTemplate,
                    String componentName, String reportTemplateType, String performanceDataType,
                    String reportCategory, String reportName, String templateName, int templateID, String ssmcVersion)
    {
        // Sets the eight general fields in one place. Every create method calls this first among
        // the populate helpers, because setUIDs later reads the template type, data type, category
        // and name.
        reportTemplate.setComponentName(componentName);
        reportTemplate.setTemplateType(reportTemplateType);
        reportTemplate.setDataType(performanceDataType);
        reportTemplate.setReportCategory(reportCategory);
        reportTemplate.setName(reportName);
        reportTemplate.setTemplateName(templateName);
        // Receives an enum ordinal from every caller in this file, so the stored ID follows the
        // constant's position in ReportTemplateId.
        reportTemplate.setID(templateID);
        // Every create method passes CURRENT_SSMC_VERSION. getArrayBasedStandardTemplates later
        // lists only templates whose version equals that value.
        reportTemplate.setSsmcVersion(ssmcVersion);
    }
    
    /**
     * Add the period and sampling information of the report template.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param reportType PerformanceReportType
     * @param period PeriodOfTime
     * @param resolution SamplingOfTime
     */
    private static void populatePeriodAndSampling(TPDPerformanceReportTemplate reportTemplate,
                    String reportType, String period, String resolution)
    {
        // Callers may pass null for reportType and resolution, as the AO creators do. Those nulls
        // are stored as given.
        reportTemplate.setReportType(reportType);
        reportTemplate.setPeriod(period);
        // Always true, whatever period is given, including for AO templates without a resolution.
        reportTemplate.setPeriodSelected(true);
        reportTemplate.setResolution(resolution);
    }
    
    /**
     * Add object selection information.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param objectSelectionOption ObjectSelectionOption
     */
    private static void populateObjectSelectionOptions(TPDPerformanceReportTemplate reportTemplate,
                    String objectSelectionOption)
    {
        // Stores the selection option name, such as ALL, ATTRIBUTE or SELECTED, as given.
        reportTemplate.setNumberOfObjectsSelected(objectSelectionOption);
    }
    
    /**
     * Add Default options to the reports, list of metrics, group by(list) and order by.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param defaultMetrics listofDefaultMetrics
     * @param defaultGroupBys DefaultGroupBy(list)
     * @param defaultOrderBy defaultOrderBy
     */
    private static void populateChartOptions(TPDPerformanceReportTemplate reportTemplate,
                    List<String> defaultMetrics, List<String> defaultGroupBys,
                    String defaultOrderBy)
    {
        // Joins the metric names with SEPARATOR; for example [SPACE, ACCESS_RATE] becomes
        // "SPACE,ACCESS_RATE". A null list gives null, and an empty list gives an empty string.
        reportTemplate.setMetricTypes(StringUtils.join(defaultMetrics, SEPARATOR));
        reportTemplate.setGroupBys(StringUtils.join(defaultGroupBys, SEPARATOR));
        reportTemplate.setOrderBy(defaultOrderBy);
        // Every template that goes through this helper gets the ALL order-of-objects option,
        // whatever order-by was passed.
        reportTemplate.setSelectedOrderOfObjectsOption(OrderOfObjectsOptions.ALL.name());
    }
    
    /**
     * Add poling interval, LiveValueType and LiveMetrics for the realTime reports.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param defaultPollingInterval PollingInterval
     * @param defaultValueType ValueType
     * @param defaultMetrics MetricType
     */
    private static void populateRealTimeOptions(TPDPerformanceReportTemplate reportTemplate,
                    String defaultPollingInterval, List<String> defaultValueType,
                    List<String> defaultMetrics)
    {
        // Precondition: live info must already be attached, or the getter below returns null and
        // the next call throws. Both wrappers attach their own info object before calling this.
        reportTemplate.setMetricTypes(StringUtils.join(defaultMetrics, SEPARATOR));
        TPDLiveReportTemplateInfo liveReportTemplateInfo = reportTemplate.getLiveReportTemplateInfo();
        // The polling interval is kept as the string given, "5" for every caller in this file.
        liveReportTemplateInfo.setPollingInterval(defaultPollingInterval);
        liveReportTemplateInfo.setLiveValueType(StringUtils.join(
                        defaultValueType, SEPARATOR));
    }
    
    /**
     * Add poling interval, LiveValueType and LiveMetrics for the realTime Ports.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param defaultPollingInterval PollingInterval
     * @param defaultValueType ValueType
     * @param defaultMetrics MetricType
     * @param defaultPortStatsRecordType PortStatsRecordType
     */
    private static void populateRealTimePortOptions(TPDPerformanceReportTemplate reportTemplate,
                    String defaultPollingInterval, List<String> defaultValueType,
                    List<String> defaultMetrics, String defaultPortStatsRecordType)
    {
        // The port-specific info is attached first so populateRealTimeOptions finds it through
        // getLiveReportTemplateInfo.
        TPDPortLiveReportTemplateInfo portLiveReportTemplateInfo = new TPDPortLiveReportTemplateInfo();
        reportTemplate.setLiveReportTemplateInfo(portLiveReportTemplateInfo);
        populateRealTimeOptions(reportTemplate, defaultPollingInterval, defaultValueType,
                        defaultMetrics);
        // The record type is set through the local reference after the common options, on the same
        // object that was attached above.
        portLiveReportTemplateInfo.setPortStatsRecordType(defaultPortStatsRecordType);
    }
    
    /**
     * Add poling interval, LiveValueType and LiveMetrics for the realTime performance reports.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param defaultPollingInterval PollingInterval
     * @param defaultValueType ValueType
     * @param defaultMetrics MetricType
     */
    private static void populateRealTimePerformanceOptions(TPDPerformanceReportTemplate reportTemplate,
                    String defaultPollingInterval, List<String> defaultValueType, List<String> defaultMetrics)
    {
        // Attaches live performance info before delegating, which meets populateRealTimeOptions'
        // requirement that live info exist.
        TPDLivePerformanceReportTemplateInfo reportTemplateInfo = new TPDLivePerformanceReportTemplateInfo();
        reportTemplate.setLiveReportTemplateInfo(reportTemplateInfo);
        populateRealTimeOptions(reportTemplate, defaultPollingInterval, defaultValueType,
                        defaultMetrics);
    }
    
    /**
     * Add histogram options to Physical Disk, Port, VLUN Histogram Templates.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param ioTypes IoTypes
     * @param accessCount AccessCounts
     * @param lowServiceBucket LowServiceBucket
     * @param highServiceBucket HighServiceBucket
     * @param lowIOSizeBucket LowIOSizeBucket
     * @param highIOSizeBucket HighIOSizeBucket
     */
    private static void populateHistogramChartOptions(TPDPerformanceReportTemplate reportTemplate,
                    String ioTypes, String accessCount, String lowServiceBucket,
                    String highServiceBucket, String lowIOSizeBucket, String highIOSizeBucket)
    {
        // Each call builds a new parameter object and replaces whatever histogram parameters the
        // template held before.
        TPDHistogramQueryParameters histQueryParams = new TPDHistogramQueryParameters();
        histQueryParams.setIoTypes(ioTypes);
        histQueryParams.setAccessCount(accessCount);
        histQueryParams.setLowServiceBucket(lowServiceBucket);
        histQueryParams.setHighServiceBucket(highServiceBucket);
        histQueryParams.setLowIOSizeBucket(lowIOSizeBucket);
        histQueryParams.setHighIOSizeBucket(highIOSizeBucket);
        reportTemplate.setHistogramQueryParameters(histQueryParams);
    }
    
    /**
     * Add Miscellaneous information.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param pluginName PluginName
     * @param serviceName ServiceName
     * @param relationName RelationName
     */
    private static void populateMiscData(TPDPerformanceReportTemplate reportTemplate,
                    String pluginName, String serviceName, String relationName)
    {
        // Plugin, service and relation names are stored as given, then the UID is assigned from
        // the fields populateGeneralData set.
        reportTemplate.setPluginName(pluginName);
        reportTemplate.setServiceName(serviceName);
        reportTemplate.setRelName(relationName);
        // Assigning the UID here means every create method gets its UID and parent UID through
        // this helper.
        setUIDs(reportTemplate);
    }
    
    /**
     * Add License information of the Report.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param isTiedWithSrLicense TiedWithStoreServLicense
     * @param isTiedWithComponentLicenseOrVersion TiedWithComponentLicenseOrVersion
     * @param minSupporedVersion MinimumSupportedVersion
     */
    private static void populateLicenseData(TPDPerformanceReportTemplate reportTemplate,
                    boolean isTiedWithSrLicense, boolean isTiedWithComponentLicenseOrVersion,
                    String minSupporedVersion)
    {
        // Stores the two license flags and the minimum version as given. This file does not
        // compare them with any array.
        reportTemplate.setTiedWithSrLicense(isTiedWithSrLicense);
        reportTemplate.setTiedWithComponentLicense(isTiedWithComponentLicenseOrVersion);
        reportTemplate.setMinSupporedVersion(minSupporedVersion);
    }
    
    
    /**
     * Add CompareBy information of the report.
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param isCompareBySelected IsCompareBySelected
     * @param compareBy CompareBy
     */
    private static void populateCompareByData(TPDPerformanceReportTemplate reportTemplate,
                    boolean isCompareBySelected, String compareBy)
    {
        // The compare-by string can be a component default or the fixed CPU string. The flag
        // decides whether getCannedReportsTemplates treats the template as compare-by enabled.
        reportTemplate.setIsCompareBySelected(isCompareBySelected);
        reportTemplate.setCompareBy(compareBy);
    }
    /**
     * Add Compare with information of the report
     * 
     * @param reportTemplate TPDPerformanceReportTemplate
     * @param compareWithOption CompareWithOption
     */
    private static void populateCompareWithOption(TPDPerformanceReportTemplate reportTemplate,
                    String compareWithOption)
    {
        // Only some creators call this, and every call passes NONE.
        reportTemplate.setCompareWithOption(compareWithOption);
    }
    /**
     * Sets the UUIDs
     * 
     * @param template TPDPerformanceReportTemplate
     */
    public static void setUIDs(TPDPerformanceReportTemplate template)
    {
        // The tracker key is the concrete class, PARENT_UID and the four strings concatenated with
        // no separator. For example, template type T, data type D, category C and name "CPG Space"
        // give T+D+C+"CPG Space". Any null field appears as the text "null" in the key.
        String objectUID = TPDUuidTracker.getInstance().getUUID(
                        template.getClass(),
                        PARENT_UID,
                        template.getTemplateType() + template.getDataType()
                                        + template.getReportCategory() + template.getName());
        // The tracker's UUID becomes the template UID. getCannedReportsTemplates returns UIDs like
        // this one.
        template.setUID(objectUID);
        // The parent UID is always PARENT_UID, which is the value checkAndRemoveStandardTemplates
        // and the standard lookups query by.
        template.setParentUID(PARENT_UID);
    }
    
    
    /**
     * Get list of Custom Reports.
     * 
     * @param <T>
     * 
     * @param tpdStorageArray TPDStorageArray
     * @param arrayUserName owner of the reports
     * @return list
     */
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getListOfCustomReports(
                    TPDStorageArray tpdStorageArray, String arrayUserName)
    {
        // Walks every report class from PerformanceReportsUtil, using a raw Class so one loop can
        // query each class without a type error.
        List<Class<T>> reportTemplateClassList = PerformanceReportsUtil.getAllReportClasses();
        List<TPDPerformanceReportTemplate> listOfCustomReports = new ArrayList<>();
        for (@SuppressWarnings("rawtypes")
        Class cls : reportTemplateClassList)
        {
            // Queries each class under the array's parent UID with getArrayUserName equal to the
            // given user, so only that user's templates on that array come back.
            @SuppressWarnings("unchecked")
            IList<T> reports = TPDDataStore.getInstance().get(cls, tpdStorageArray.getParentUID(),
                            "getArrayUserName", arrayUserName);
            for (T report : reports)
            {
                TPDPerformanceReportTemplate performanceReport =
                                (TPDPerformanceReportTemplate) report;
                
                // Keeps only CUSTOM_TEMPLATE entries for which validateSystemReport returns false.
                // getTemplateType must not be null, since equals is called on its result.
                if (performanceReport.getTemplateType().equals(
                                ReportTemplateType.CUSTOM_TEMPLATE.toString())
                                && !ValidationUtils.validateSystemReport(performanceReport))
                {
                    // Include files other than 'System Performance Report' to the List
                    listOfCustomReports.add(performanceReport);
                }
            }
        }
        // The result holds custom templates from all report classes, in the order those classes
        // are listed.
        return listOfCustomReports;
    }
    
    /**
     * Like getListOfCustomReports, but without the owner filter: custom templates of every user
     * under the array's parent UID, filtered the same way by template type and
     * validateSystemReport.
     */
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getListOfAllCustomReports(
                    TPDStorageArray tpdStorageArray)
    {
        List<Class<T>> reportTemplateClassList = PerformanceReportsUtil.getAllReportClasses();
        List<TPDPerformanceReportTemplate> listOfCustomReports = new ArrayList<>();
        for (@SuppressWarnings("rawtypes")
        Class cls : reportTemplateClassList)
        {
            @SuppressWarnings("unchecked")
            IList<T> reports = TPDDataStore.getInstance().get(cls, tpdStorageArray.getParentUID());
            for (T report : reports)
            {
                TPDPerformanceReportTemplate performanceReport =
                                (TPDPerformanceReportTemplate) report;
                
                if (performanceReport.getTemplateType().equals(
                                ReportTemplateType.CUSTOM_TEMPLATE.toString())
                                && !ValidationUtils.validateSystemReport(performanceReport))
                {
                    // Include files of all users other than 'System Performance Report' to the List
                    listOfCustomReports.add(performanceReport);
                }
            }
        }
        return listOfCustomReports;
    }
    
    /**
     * Narrows getListOfAllCustomReports for the array to HISTORICAL data type. An empty source
     * list returns the new empty list created first.
     */
    public static List<TPDPerformanceReportTemplate> getHistoricalCustomReports(
                    TPDStorageArray tpdStorageArray)
    {
        List<TPDPerformanceReportTemplate> historicalCustomReports = new ArrayList<>();
        List<TPDPerformanceReportTemplate> customReports = ReportTemplateFactory.getListOfAllCustomReports(tpdStorageArray);
        List<TPDPerformanceReportTemplate> filterHistoricalReports = new ArrayList<>();
        if (!customReports.isEmpty())
        {
            // toCollection(ArrayList::new) gives a mutable list. getDataType must be non-null for
            // every custom report, since equals is called on it.
            historicalCustomReports =
                customReports
                                .stream()
                                .filter(customReport -> customReport
                                                .getDataType()
                                                .equals(PerformanceReportDataType.HISTORICAL
                                                                .toString()))
                                .collect(Collectors.toCollection(ArrayList::new));
        }
        return historicalCustomReports;
    }
    
    /**
     * Get list of Custom Reports of all arrays.
     * 
     * @param <T>
     * 
     * @return list
     */
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getListOfAllCustomReports()
    {
        // No parent UID is given, so custom templates stored under any array, or any parent, are
        // checked.
        List<Class<T>> reportTemplateClassList = PerformanceReportsUtil.getAllReportClasses();
        List<TPDPerformanceReportTemplate> listOfCustomReports = new ArrayList<>();
        for (@SuppressWarnings("rawtypes")
        Class cls : reportTemplateClassList)
        {
            @SuppressWarnings("unchecked")
            IList<T> reports = TPDDataStore.getInstance().get(cls);
            for (T report : reports)
            {
                TPDPerformanceReportTemplate performanceReport =
                                (TPDPerformanceReportTemplate) report;
                
                if (performanceReport.getTemplateType().equals(
                                ReportTemplateType.CUSTOM_TEMPLATE.toString())
                                && !ValidationUtils.validateSystemReport(performanceReport))
                {
                    // Include files of all users other than 'System Performance Report' to the List
                    listOfCustomReports.add(performanceReport);
                }
            }
        }
        return listOfCustomReports;
    }
    
    /**
     * Historical subset of custom templates across all arrays. Apart from its source, it works the
     * same way as getHistoricalCustomReports.
     */
    public static List<TPDPerformanceReportTemplate> getAllHistoricalCustomReports()
    {
        List<TPDPerformanceReportTemplate> historicalCustomReports = new ArrayList<>();
        List<TPDPerformanceReportTemplate> customReports = ReportTemplateFactory.getListOfAllCustomReports();
        List<TPDPerformanceReportTemplate> filterHistoricalReports = new ArrayList<>();
        if (!customReports.isEmpty())
        {
            historicalCustomReports =
                customReports
                                .stream()
                                .filter(customReport -> customReport
                                                .getDataType()
                                                .equals(PerformanceReportDataType.HISTORICAL
                                                                .toString()))
                                .collect(Collectors.toCollection(ArrayList::new));
        }
        return historicalCustomReports;
    }
    
    
    /**
     * Get list of Live Reports.
     * @param <T>
     * 
     * @return list
     */
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getLiveReports()
    {
        // The data store narrows each class to REAL_TIME data type, and only CUSTOM_TEMPLATE
        // entries are kept. There is no array, owner or system-report filter, unlike the custom
        // report lookups.
        List<Class<T>> reportTemplateClassList = PerformanceReportsUtil.getAllReportClasses();
        List<TPDPerformanceReportTemplate> listOfCustomReports = new ArrayList<>();
        for (Class<T> cls : reportTemplateClassList)
        {
            IList<T> reports = TPDDataStore.getInstance().get(cls, "getDataType",
                            PerformanceReportDataType.REAL_TIME.toString());
            for (T report : reports)
            {
                TPDPerformanceReportTemplate performanceReport =
                                (TPDPerformanceReportTemplate) report;
                
                if (performanceReport.getTemplateType().equals(
                                ReportTemplateType.CUSTOM_TEMPLATE.toString()))
                {
                    listOfCustomReports.add(performanceReport);
                }
            }
        }
        return listOfCustomReports;
    }
    
    /**
     * List of Standard Templates based on component type
     * 
     * @return list
     */
    
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getArrayBasedStandardTemplates(
                    TPDStorageArray tpdStorageArray)
    {
        // A null array returns an empty list without querying the store.
        List<TPDPerformanceReportTemplate> standardTemplates = new ArrayList<>();
        if (tpdStorageArray != null)
        {
            List<Class<T>> classesList = PerformanceReportsUtil.getAllReportClasses();
            for (Class<T> cls : classesList)
            {
                // Only standard templates whose stored SSMC version equals CURRENT_SSMC_VERSION
                // are fetched. CURRENT_SSMC_VERSION is the build version up to its first hyphen,
                // or the whole build string if it has no hyphen. Templates stored by a build with
                // a different version are not listed.
                IList<T> tpdTemplateObjs = TPDDataStore.getInstance().get(cls, PARENT_UID,
                                "getSsmcVersion", CURRENT_SSMC_VERSION,
                                TPDDataStoreInterface.Operator.EQUALS);
                for (T tpdTemplateObj : tpdTemplateObjs)
                {
                    TPDPerformanceReportTemplate template =
                                    (TPDPerformanceReportTemplate) tpdTemplateObj;
                    // Valid templates must also pass isTemplateRequired. A valid template that
                    // fails it is dropped without a log, while an invalid one goes to the branches
                    // below.
                    if (template.isValidTemplate(tpdStorageArray))
                    {
                        if (isTemplateRequired(template, tpdStorageArray))
                        {
                            standardTemplates.add(template);
                        }
                    }
                    else if (tpdTemplateObj instanceof TPDSysSpaceReportTemplate
                                    && !tpdStorageArray.getVersion().greaterThanEquals(
                                                    TPDCalculateUtil
                                                                    .makeTpdVersion(MIN_POSSIBLE_SR_SUPPORTED_SYS_SPACE_VERSION)))
                    {
                        // System space templates are skipped without logging on arrays older than the supported version
                    }
                    else
                    {
                        // Invalid templates other than system space templates on arrays below that
                        // template's minimum version are logged at info level by name and left
                        // out.
                        logger.info("Standard template " + template.getName()
                                        + " is not listed due to lack license or version ");
                    }
                }
            }
        }
        // Includes both STANDARD_TEMPLATE and DEFAULT_TEMPLATE entries, since template type is not
        // checked here.
        return standardTemplates;
    }
    
    /**
     * List of Default Templates based on component type
     * 
     * @return list
     */
    
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getArrayBasedDefaultTemplates(
                    TPDStorageArray tpdStorageArray)
    {
        // Like getArrayBasedStandardTemplates, but it uses the default report classes, has no SSMC
        // version filter, keeps only DEFAULT_TEMPLATE entries, and logs nothing. A null array
        // gives an empty list.
        List<TPDPerformanceReportTemplate> defaultTemplates = new ArrayList<>();
        if (tpdStorageArray != null)
        {
            List<Class<T>> classesList = PerformanceReportsUtil.getDefaultReportClasses();
            for (Class<T> cls : classesList)
            {
                IList<T> tpdTemplateObjs = TPDDataStore.getInstance().get(cls, PARENT_UID);
                for (T tpdTemplateObj : tpdTemplateObjs)
                {
                    TPDPerformanceReportTemplate template =
                                    (TPDPerformanceReportTemplate) tpdTemplateObj;
                    // A template must pass three checks: valid for the array, DEFAULT_TEMPLATE
                    // type, and required by isTemplateRequired. Failing any one of them drops it
                    // silently.
                    if (template.isValidTemplate(tpdStorageArray) && template.getTemplateType().equals(ReportTemplateType.DEFAULT_TEMPLATE.toString()) && isTemplateRequired(template, tpdStorageArray))
                    {
                        defaultTemplates.add(template);
                    }
                }
            }
        }
        return defaultTemplates;
    }
    
    /**
     * This method returns the System Generated Reports.
     * 
     * @param tpdStorageArray TPDStorageArray
     * @return list
     */
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getSystemGeneratedReports(
                    TPDStorageArray tpdStorageArray)
    {
        // The array must not be null, since its parent UID is read inside the loop. Only the
        // default report classes are queried.
        List<Class<T>> reportTemplateClassList = PerformanceReportsUtil.getDefaultReportClasses();
        List<TPDPerformanceReportTemplate> listOfSystemReports = new ArrayList<>();
        for (@SuppressWarnings("rawtypes")
        Class cls : reportTemplateClassList)
        {
            // Filters by SYSTEM creation type under the array's parent UID. Every match is
            // returned with no template-type or data-type check.
            @SuppressWarnings("unchecked")
            IList<T> reports = TPDDataStore.getInstance().get(cls, tpdStorageArray.getParentUID(),
                            "getCreationType", CreationType.SYSTEM.toString());
            for (T report : reports)
            {
                TPDPerformanceReportTemplate performanceReport =
                                (TPDPerformanceReportTemplate) report;
                listOfSystemReports.add(performanceReport);
            }
        }
        return listOfSystemReports;
    }
    
    /**
     * Get list of Public Reports.
     * 
     * @param tpdStorageArray TPDStorageArray
     * @param loggedInUser user whose own reports are left out
     * @return list
     */
    public static <T extends TPDBaseObject> List<TPDPerformanceReportTemplate> getPublicReports(
                    TPDStorageArray tpdStorageArray, String loggedInUser)
    {
        // Queries all report classes for PUBLIC creation type under the array's parent UID.
        List<Class<T>> reportTemplateClassList = PerformanceReportsUtil.getAllReportClasses();
        List<TPDPerformanceReportTemplate> listOfPublicReports = new ArrayList<>();
        for (@SuppressWarnings("rawtypes")
        Class cls : reportTemplateClassList)
        {
            @SuppressWarnings("unchecked")
            IList<T> reports = TPDDataStore.getInstance().get(cls, tpdStorageArray.getParentUID(),
                            "getCreationType", CreationType.PUBLIC.toString());
            for (T report : reports)
            {
                TPDPerformanceReportTemplate performanceReport =
                                (TPDPerformanceReportTemplate) report;
                // Leaves out the logged-in user's own public reports. A null user name gives an
                // empty list, because nothing passes the null check.
                if (loggedInUser != null && !loggedInUser.equals(performanceReport.getArrayUserName()))
                {
                    listOfPublicReports.add(performanceReport);
                }
            }
        }
        return listOfPublicReports;
    }
    
    /**
     * Returns UIDs of default templates for the array, split into two lists by compare-by support
     * and returning one of them. For example, on an array where compare-by is supported for
     * historical performance, the PD compare-by template goes only into the compare-by list. The
     * plain PD performance template, which is not selected, goes into the non-compare-by list.
     */
    public static List<String> getCannedReportsTemplates(TPDStorageArray tpdStorageArray) throws Exception
    {
        List<String> compareByEnabledTemplateList = new ArrayList<String>();
        List<String> nonCompareByTemplateList = new ArrayList<String>();
        List<TPDPerformanceReportTemplate> defaultTemplateList =
                        getArrayBasedDefaultTemplates(tpdStorageArray);
        for (TPDPerformanceReportTemplate defaultReportTemplate : defaultTemplateList)
        {
            try
            {
                // Category and data type are converted back to enums from their stored strings.
                // Anything thrown by these conversions or by the checks below is caught per
                // template.
                PerformanceReportCategory reportCategory =
                                PerformanceReportCategory.toEnum(defaultReportTemplate
                                                .getReportCategory());
                PerformanceReportDataType type =
                                PerformanceReportDataType.toEnum(defaultReportTemplate
                                                .getDataType());
                // Add only Performance & Space compare by template for TPD report
                if (CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdStorageArray,
                                reportCategory, type)
                                && defaultReportTemplate.getIsCompareBySelected() != null
                                && defaultReportTemplate.getIsCompareBySelected())
                {
                    // A template goes only into the compare-by list when compare-by is supported
                    // for its category and data type on this array and its flag is true. A null
                    // flag counts as not selected.
                    compareByEnabledTemplateList.add(defaultReportTemplate.getUID());
                }
                 else if (reportCategory
                                .equals(PerformanceReportCategory.CAPACITY_REPORT_CATEGORY)
                                && type.equals(PerformanceReportDataType.HISTORICAL) || type.equals(PerformanceReportDataType.REAL_TIME))
                {
                    // Because && binds tighter than ||, this branch takes historical capacity
                    // templates and every real-time template, whatever its category. These go into
                    // both lists, so they are returned either way.
                    compareByEnabledTemplateList.add(defaultReportTemplate.getUID());
                    nonCompareByTemplateList.add(defaultReportTemplate.getUID());
                }
                 else
                {
                    // Anything else, such as a performance template with compare-by not selected,
                    // goes only into the non-compare-by list.
                    nonCompareByTemplateList.add(defaultReportTemplate.getUID());
                }
            }
            catch (Exception e)
            {
                // A template whose checks throw is logged with its name and goes into neither
                // list. The loop then moves on to the next template.
                logger.error("Error checking compareby option for template"
                                + defaultReportTemplate.getName(), e);
            }
        }
        // The array-level check picks the list. Without support the non-compare-by list is
        // returned, so templates added only to the compare-by list drop out.
        return !CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdStorageArray) ?
                                     nonCompareByTemplateList : compareByEnabledTemplateList;
    }
    
    /**
     * Get if template is required based on storage system version
     * 
     * @param template TPDPerformanceReportTemplate
     * @param tpdStorageArray TPDStorageArray
     * @return false for the physical drive System Capacity template on arrays with system space support
     */

    public static boolean isTemplateRequired(TPDPerformanceReportTemplate template, TPDStorageArray tpdStorageArray)
    {
        // Starts as true and becomes false only when all three conditions hold: the component is
        // PD, the name is "System Capacity", and the array version is at least the system space
        // minimum version. For example, the PD capacity distribution template returns false on
        // such an array and true on an older one. Every other template returns true.
        boolean isPDCapacityDistributionTemplateRequired = true;
        if (template.getComponentName().equals(PerformanceReportsComponent.PD.name())
                        && template.getName().equals("System Capacity")
                        && tpdStorageArray.getVersion().greaterThanEquals(
                                        TPDCalculateUtil
                                                        .makeTpdVersion(MIN_POSSIBLE_SR_SUPPORTED_SYS_SPACE_VERSION)))
        {
            isPDCapacityDistributionTemplateRequired = false;
        }
        return isPDCapacityDistributionTemplateRequired;
    }
    
}
