/*
 * Serves system-space capacity reports. It builds the executors that create and edit historical
 * reports. It supplies fixed lists of metrics, order-bys, group-bys and compare-by metrics, plus
 * forecast metrics derived from the disk types an array reports. The report template's category
 * decides whether a caller's metric or order-by selection string is validated: only
 * CAPACITY_REPORT_CATEGORY produces a list, and other categories give null. Starting live reports
 * and building live stat commands throw BaseException, and a shared instance is created lazily
 * through getInstance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.sysspace.CreateSysSpaceHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.sysspace.EditSysSpaceHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace.SysSpaceObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace.SysSpaceReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace.SysSpaceReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterDiskType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Also implements ForecastInterface, so forecast metric lists for system space come from this
 * class rather than from BaseComponent.
 */
public class SystemSpaceComponent extends BaseComponent implements ForecastInterface{ // NOSONAR
    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    private static SystemSpaceComponent instance = null;

    /**
     * The constructor is public, so instances other than the shared one can also be built with any
     * component pair.
     */
    public SystemSpaceComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) { // NOSONAR
        super(component, subComponent);
    }

    /**
     * Creates the shared instance with SYSTEM_SPACE and a null subcomponent the first time it is
     * called.
     */
    public static SystemSpaceComponent getInstance() {
        if (instance == null) {
            instance = new SystemSpaceComponent(PerformanceReportsComponent.SYSTEM_SPACE, null);
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException { // NOSONAR
        // The system WWN is read as a raw parameter value before conversion, because it is handed
        // to the executor separately from the converted wrapper.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The parameters are converted to the system-space create wrapper type, so the executor
        // receives system-space specific fields; this component is passed along as well.
        ReportTemplateCreateWrapperV1 createWrapper = (SysSpaceReportTemplateCreateWrapperV1) parameters
                .convert(SysSpaceReportTemplateCreateWrapperV1.class);
        CreateOperationExecutor createReportExecutor = new CreateSysSpaceHistoricalReportExecutor(reqBaseURI, sessionToken,
                systemWWN, createWrapper, this);
        return createReportExecutor;
    }

    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report)
                    throws BaseException { // NOSONAR
        // Unlike create, no system WWN is read here; the edit executor gets the converted update
        // wrapper and the existing report template.
        ReportTemplateCreateWrapperV1 updateWrapper = (SysSpaceReportTemplateCreateWrapperV1) parameters
                .convert(SysSpaceReportTemplateCreateWrapperV1.class);
        EditReportExecutor editReportExecutor = new EditSysSpaceHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);
        return editReportExecutor;
    }

    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI, String sessionToken,
            String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException { // NOSONAR
        // Always throws, so a live report cannot be started for system space; only the historical
        // executors above are built.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException { // NOSONAR
        // The data type argument is ignored, so every type gets the same plain standard-template
        // wrapper.
        return new StandardTemplateDataWrapperV1();
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException { // NOSONAR
        // Every data type gets the system-space template data wrapper; the type argument is not
        // used.
        return new SysSpaceReportTemplateDataWrapperV1();
    }

    @Override
    public Class getReportTemplateClass() throws BaseException { // NOSONAR
        return TPDSysSpaceReportTemplate.class;
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException { // NOSONAR
        // The reportDataType string is ignored; a new empty system-space template is returned each
        // call.
        return new TPDSysSpaceReportTemplate();
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, TPDStorageArray tpdStorageArray)
            throws BaseException {
        // Stays null for any category other than capacity, even when selectedMetrics is given.
        List<ReportMetricInterface> metricList = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            // A null selection means all supported metrics; otherwise ValidationUtils turns the
            // selection string into the metric list.
            metricList = selectedMetrics == null ? getSupportMetrics(reportTemplate,tpdStorageArray) : ValidationUtils.validateSysSpaceMetrics(selectedMetrics);
            break;
        default:
            break;
        }
        return metricList;
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) {
        // Template and array are ignored; the result is the same two-metric list built fresh.
        return getSysSpaceSupportedMetrics();
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
            QueryParameters queryParameters, TPDStorageArray tpdStorageArray) {
        // Category, query parameters and array do not affect the result here.
        return getSysSpaceSupportedMetrics();
    }

    private List<ReportMetricInterface> getSysSpaceSupportedMetrics() {
        // A new list is built on every call, so callers may change it without affecting later
        // calls.
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();
        supportedMetrics.add(SystemSpaceMetrics.SPACE_UTILIZATION);
        supportedMetrics.add(SystemSpaceMetrics.SPACE_EFFICIENCY);
        return supportedMetrics;
    }
    
    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return SystemSpaceMetrics.class;
    }
    
    /**
     * Turns an order-by selection into a list, or returns every available order-by when nothing is
     * selected.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys, TPDStorageArray tpdStorageArray)
        throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        // With no selection, the full list is returned whatever the category; the category only
        // matters when a selection string is passed.
        if(selectedOrderBys==null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
            case CAPACITY_REPORT_CATEGORY:
                // A validated selection becomes a single-element, fixed-size list; other
                // categories leave the result null.
                orderByList = Arrays.asList(new OrderByInterface[]{ValidationUtils.validateSysSpaceOrderBy(selectedOrderBys)});
                break;
            default:
                break;
            }
        }
        return orderByList;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) {
        return getAvailableOrderBys();
    }
    
    /**
     * Builds a new list of eight order-bys each call, including the ratio columns and GROUPING,
     * which the supported-metric list does not carry.
     */
    private List<OrderByInterface> getAvailableOrderBys(){
        List<OrderByInterface> supportedOrderBy = new ArrayList<>();
        supportedOrderBy.add(SystemSpaceOrderBy.TOTAL_SPACE);
        supportedOrderBy.add(SystemSpaceOrderBy.ALLOCATED_SPACE);
        supportedOrderBy.add(SystemSpaceOrderBy.FREE_SPACE);
        supportedOrderBy.add(SystemSpaceOrderBy.FAILED_SPACE);
        supportedOrderBy.add(SystemSpaceOrderBy.COMPACTION_RATIO);
        supportedOrderBy.add(SystemSpaceOrderBy.DEDUP_RATIO);
        supportedOrderBy.add(SystemSpaceOrderBy.OVERPROVISIONING_RATIO);
        supportedOrderBy.add(SystemSpaceOrderBy.GROUPING);
        return supportedOrderBy;
    }
    
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory)
        throws BaseException {
        // The array and category are ignored; grouping is offered by domain name and by disk type.
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DOM_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DISK_TYPE);
        return supportedGroupBy;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException { // NOSONAR
        // Returns null; selection data for system-space templates is built by
        // fetchObjectsSelectedByAttribute.
        return null;
    }

    /**
     * Builds selection data from a system-space template, exposing disk types only for
     * attribute-based selection.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute)
            throws BaseException { // NOSONAR
        String diskTypes = null;
        SysSpaceObjectSelectionDataWrapperV1 objectSelection = new SysSpaceObjectSelectionDataWrapperV1();
        // Any other object type yields a wrapper with nothing set except what the attribute check
        // below may add.
        if (tpdBaseObject instanceof TPDSysSpaceReportTemplate) {
            TPDSysSpaceReportTemplate sysSpaceReportTemplate = (TPDSysSpaceReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(sysSpaceReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(
                    TemplateUtils.getCompareWithSystemEnabled(sysSpaceReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(sysSpaceReportTemplate.getSystemsToCompareWith());
            // The template's selection type must not be null here. Disk types are copied only when
            // the type is ATTRIBUTE and disk types exist; with ALL they stay unset.
            if (sysSpaceReportTemplate.getNumberOfObjectsSelected()
                    .equals(ObjectSelectionOptions.ATTRIBUTE.name())
                    && sysSpaceReportTemplate.getDiskTypes() != null) {
                objectSelection.setDiskTypes(sysSpaceReportTemplate.getDiskTypes());
                diskTypes = sysSpaceReportTemplate.getDiskTypes();
            }
        }
        // attribute must not be null. Only "diskType" sets the rules. For example, an ATTRIBUTE
        // template with disk types and attribute "diskType" ends with the same string in both the
        // disk types and the rules; any other attribute leaves the rules unset.
        if (attribute.equals("diskType")) {
            objectSelection.setObjectsSelectedByRules(diskTypes);
        }
        return objectSelection;
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException { // NOSONAR
        // Template and array UID are ignored; the same system-space filter attribute list is
        // returned.
        return FilterByAttributeUtils.getSysSpaceFilterAttributes();
    }

    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
            TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        // A new, empty parameter object is filled in by TemplateUtils from the standard template;
        // the array argument is not used.
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    @Override
    public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // Comparing with other systems is allowed for every template, matching the compare-with
        // fields filled in fetchObjectsSelectedByAttribute.
        return true;
    }

    @Override
    public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate,
            String selectedCompareWithOption) throws BaseException {
        return TemplateUtils.getCompareWithOptions(reportTemplate, selectedCompareWithOption);
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
        TPDStorageArray array) throws BaseException {
        // Always throws; live statistics commands are not produced for system space.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws BaseException {
        // Offers ALL and ATTRIBUTE, the two cases fetchObjectsSelectedByAttribute handles;
        // Arrays.asList gives a fixed-size list.
        return Arrays.asList(ObjectSelectionOptions.ALL,ObjectSelectionOptions.ATTRIBUTE);
    }

    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory,
            PerformanceReportDataType type) throws BaseException {
        // Whether compare-by applies depends on the array, category and type, as decided by
        // CompareByUtils.
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
        // The default follows the "direction,count,metric" layout that getCompareByMetricList
        // parses, giving "TOP,10,TOTAL_SPACE".
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name()).append(",")
        .append("10").append(",")
        .append(SystemSpaceMetrics.TOTAL_SPACE.name());
        return compareBy.toString();
    }

    @Override
    public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate,
            String compareBy, TPDStorageArray tpdArray) throws BaseException {
        // Returns null when reportTemplate is null.
        List<ReportMetricInterface> compareByMetricByList = null;
        if(reportTemplate!=null) {
            if(compareBy!=null) {
                // The compare-by string is split on commas and field index 2 is taken as the
                // metric. For "TOP,10,TOTAL_SPACE" that is "TOTAL_SPACE"; a string with fewer than
                // three fields throws IndexOutOfBoundsException.
                CompareByInterface metricIfc = ValidationUtils.validateSysSpaceCompareByMetric(Arrays.asList(compareBy.split(",")).get(2));
                // The validated compare-by entry is mapped back to a SystemSpaceMetrics value
                // through its array-specific enum name, giving a one-element list.
                SystemSpaceMetrics metric = SystemSpaceMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray),tpdArray);
                compareByMetricByList = new ArrayList<>();
                compareByMetricByList.add(metric);
            } else {
                // With no compare-by string, every compare-by metric the array supports is
                // returned.
                compareByMetricByList = getCompareBySupportMetrics(reportTemplate,tpdArray);
            }
        }
        return compareByMetricByList;
    }

    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<>();
        // The check always uses the capacity category and historical type, whatever the template
        // holds. When unsupported, the result is an empty list, not null.
        if(isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY, PerformanceReportDataType.HISTORICAL)) {
            // Nine metrics are offered, covering space amounts and the compaction, dedup and
            // overprovisioning ratios.
            supportedCompareByMetric.add(SystemSpaceMetrics.TOTAL_SPACE);
            supportedCompareByMetric.add(SystemSpaceMetrics.ALLOCATED_SPACE);
            supportedCompareByMetric.add(SystemSpaceMetrics.FREE_SPACE);
            supportedCompareByMetric.add(SystemSpaceMetrics.FAILED_SPACE);
            supportedCompareByMetric.add(SystemSpaceMetrics.USED_SPACE);
            supportedCompareByMetric.add(SystemSpaceMetrics.SYSTEM_SPACE);
            supportedCompareByMetric.add(SystemSpaceMetrics.COMPACTION_RATIO);
            supportedCompareByMetric.add(SystemSpaceMetrics.DEDUP_RATIO);
            supportedCompareByMetric.add(SystemSpaceMetrics.OVERPROVISIONING_RATIO);
        }
        return supportedCompareByMetric;
    }
    
    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N are offered only for the capacity category; every other category gets
        // false.
        switch(reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            return true;
        default:
            return false;
        }
    }

    /**
     * getAvailableOrderBy: order by doesnt depends on query parameters for sysspace
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        // Query parameters do not change the system-space order-by list, so the same eight entries
        // are returned.
        return getAvailableOrderBys();
    }
    
    @Override
    public String getDefaultForecastMetrics(TPDStorageArray array) throws BaseException {
        // The total-used-versus-free forecast always comes first, followed by one entry per
        // matching disk type on the array.
        List<String> allForecastMetrics = new ArrayList<>();
        allForecastMetrics.add(SystemSpaceMetrics.FORECAST_TOTAL_USED_VS_FREE.name());
        for(ReportMetricInterface metric:getForecastSupportDiskMetrics(array)) {
            allForecastMetrics.add(metric.getMetricEnumName());
        }
        // Names are joined with commas and no spaces. An array with no matching disk types yields
        // just the first metric's name.
        return String.join(",",allForecastMetrics);
    }
    
    @Override
    public List<ReportMetricInterface> getSupportForecastMetrics(TPDStorageArray array) throws BaseException {
        // Holds the same metrics in the same order as getDefaultForecastMetrics, but as metric
        // objects rather than names.
        List<ReportMetricInterface> forecastMetrics = new ArrayList<>();
        forecastMetrics.add(SystemSpaceMetrics.FORECAST_TOTAL_USED_VS_FREE);
        forecastMetrics.addAll(getForecastSupportDiskMetrics(array));
        return forecastMetrics;
    }

    
    /**
     * Maps the array's device types to per-disk-type forecast metrics, keeping the order in which
     * the array lists them.
     */
    private static List<ReportMetricInterface> getForecastSupportDiskMetrics(TPDStorageArray array) {
        List<ReportMetricInterface> forecastMetrics = new ArrayList<>();
        // The array must not be null, and neither may its device type list.
        List<TPDDevType> diskTypes = array.getAvailableDevTypes();
        for(TPDDevType tpdDiskType : diskTypes) {
            // Device types are matched to reporter disk types by enum name. Since enum names are
            // unique, each device type matches at most one value.
            for(TPDSysReporterDiskType srDiskType : TPDSysReporterDiskType.values()) {
                if(tpdDiskType.name().equals(srDiskType.name())) {
                    // Only FC, NL and SSD add a metric; any other matching disk type adds nothing.
                    // A device type listed twice would add its metric twice.
                    switch(srDiskType) {
                    case FC:
                        forecastMetrics.add(SystemSpaceMetrics.FC_DISK);
                        break;
                    case NL:
                        forecastMetrics.add(SystemSpaceMetrics.NL_DISK);
                        break;
                    case SSD:
                        forecastMetrics.add(SystemSpaceMetrics.SSD_DISK);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
        return forecastMetrics;
    }
    
}
