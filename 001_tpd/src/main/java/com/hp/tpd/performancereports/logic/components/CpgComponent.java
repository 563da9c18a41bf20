package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.cpg.CreateCpgHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.cpg.EditCpgHistoricalReportExecutor;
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
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CPGReportObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CPGReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg.CpgReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CpgComponent extends BaseComponent implements ForecastInterface {
    /**
     * singleton of the component
     */
    private static CpgComponent instance    = null;

    /**
     * @param component
     */
    public CpgComponent(final PerformanceReportsComponent component, final PerformanceReportsSubComponent subComponent) {
        // Both values go straight to BaseComponent; getInstance passes CPG with a null
        // subcomponent.
        super(component, subComponent);
    }

    /**
     * instance of the component to be returned
     * @return CpgComponent instance of the component requested
     */
    public static CpgComponent getInstance() {
        // The component is built once, on the first call, with no subcomponent; every later call
        // returns that same object.
        if (instance == null) {
            instance = new CpgComponent(PerformanceReportsComponent.CPG, null);
        }

        return instance;
    }

    /**
     * instance of the executor when a new report is being created
     * @param reqBaseURI original http request
     * @param sessionToken the session token
     * @param parameters parameters for the selected component
     * @return CreateOperationExecutor
     * @throws BaseException
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(final URI reqBaseURI, final String sessionToken, final JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // The WWN is read as a raw value and cast, so a non-String value here fails with
        // ClassCastException before any executor is built.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The generic create parameters are converted into the CPG-specific create wrapper that
        // the CPG executor expects.
        ReportTemplateCreateWrapperV1 createWrapper = parameters.convert(CPGReportTemplateCreateDataWrapperV1.class);

        // The executor gets the system WWN and this component as well as the converted wrapper.
        CreateOperationExecutor createReportExecutor = new CreateCpgHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);

        return createReportExecutor;
    }

    /**
     * edit a historical report
     * @param reqBaseURI original http request
     * @param sessionToken the session token
     * @param parameters parameters for the selected component
     * @return EditReportExecutor
     * @throws BaseException
     */
    @Override
    public EditReportExecutor getEditReportExecutorInstance(final URI reqBaseURI, final String sessionToken, final JsonActionParameters<ReportTemplateCreateV1> parameters, final TPDPerformanceReportTemplate report) throws BaseException {
        // Edits use the same CPG create wrapper type as creation, so the create and edit payloads
        // share one shape.
        ReportTemplateCreateWrapperV1 updateWrapper = parameters.convert(CPGReportTemplateCreateDataWrapperV1.class);
        // Unlike creation, the edit executor takes the existing report template and neither the
        // WWN nor this component.
        EditReportExecutor editReportExecutor = new EditCpgHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);

        return editReportExecutor;
    }

    /**
     *
     * @param reqBaseURI original http request
     * @param sessionToken the session token
     * @return StartLiveReportExecutor
     * @throws BaseException
     */
    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(final URI reqBaseURI, final String sessionToken, final String remoteAddress, final TPDPerformanceReportTemplate report) throws BaseException {
        // CPG reports have no live mode, so callers get an exception instead of an executor.
        throw new BaseException("Unsupported operation");
    }

    /**
     *
     * @param type report data type indicates if this is historical or live
     * @return StandardTemplateDataV1
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(final PerformanceReportDataType type) throws BaseException {
        // The data type is ignored: historical and live requests get the same generic
        // standard-template wrapper.
        StandardTemplateDataV1 standardTemplateDataWrapper = new StandardTemplateDataWrapperV1();

        return standardTemplateDataWrapper;
    }

    /**
     *
     * @param type report data type indicates if this is historical or live
     * @return ReportTemplateDataV1
     */
    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(final PerformanceReportDataType type) throws BaseException {
        // The data type is ignored; a CPG-specific template wrapper is returned in every case.
        ReportTemplateDataV1 templateDataWrapper = new CpgReportTemplateDataWrapperV1();
        return templateDataWrapper;
    }

    /**
     *
     * @return Class class for the tpd report template
     */
    @Override
    public Class getReportTemplateClass() throws BaseException {
        // Returns the CPG template class, which is the concrete type that
        // getNewReportTemplateInstance creates.
        return TPDCpgReportTemplate.class;
    }

    /**
     *
     * @param reportDataType live or historical
     * @return TPDPerformanceReportTemplate the report template class
     */
    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(final String reportDataType) throws BaseException {
        // reportDataType is ignored; each call returns a fresh, empty CPG template.
        return new TPDCpgReportTemplate();
    }

    /**
     * getMetric list from selected metric string
     * @param reportTemplate
     * @param selectedMetrics
     * @param tpdStorageArray
     * @return
     * @throws BaseException
     */
    @Override
    public List<ReportMetricInterface> getMetricList(final TPDPerformanceReportTemplate reportTemplate, final String selectedMetrics, final TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = null;
        // The category stored on the template as a string is turned into the enum so it can drive
        // the switch below.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());

        switch (reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            // Only capacity reports yield a list. A null selection gives every metric this array
            // version supports; a non-null string is parsed and checked by ValidationUtils. Any
            // other category leaves the result null.
            metricList = (selectedMetrics == null) ? getSupportMetrics(reportTemplate, tpdStorageArray) : ValidationUtils.validateCPGMetrics(selectedMetrics);
            break;
        default:
            break;
        }
        return metricList;
    }

    /**
     * get supported metric
     * @param reportTemplate
     * @param tpdStorageArray
     * @return
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(final TPDPerformanceReportTemplate reportTemplate, final TPDStorageArray tpdStorageArray) {
        // Same version-based list as getSupportedMetrics; the template is not consulted.
        return getCPGSupportedMetrics(tpdStorageArray);
    }

    /**
     * get supported metric
     * @param reportCategory
     * @param queryParameters
     * @param tpdStorageArray
     * @return
     */
    @Override
    public List<ReportMetricInterface> getSupportedMetrics(final PerformanceReportCategory reportCategory, final QueryParameters queryParameters, final TPDStorageArray tpdStorageArray) {
        // The category and query parameters are ignored; only the array version shapes the list.
        return getCPGSupportedMetrics(tpdStorageArray);
    }

    /**
     * The array must be non-null, because its version is read straight away to pick between the
     * two metric sets.
     */
    private List<ReportMetricInterface> getCPGSupportedMetrics(final TPDStorageArray tpdStorageArray) {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            supportedMetrics.add(CPGMetrics.CPG_SPACE);
            supportedMetrics.add(CPGMetrics.TOTAL_VS_GROWTH_SPACE);
            supportedMetrics.add(CPGMetrics.DATA_REDUCTION);
            supportedMetrics.add(CPGMetrics.CAPACITY_EFFICIENCY);
        } else {
            supportedMetrics.add(CPGMetrics.REMAINING_SPACE);
            supportedMetrics.add(CPGMetrics.CPG_SPACE);
            supportedMetrics.add(CPGMetrics.USED_SPACE);
            supportedMetrics.add(CPGMetrics.FREE_SPACE);
            supportedMetrics.add(CPGMetrics.TOTAL_VS_GROWTH_SPACE);
            supportedMetrics.add(CPGMetrics.CAPACITY_EFFICIENCY);
        }

        return supportedMetrics;
    }

    /**
     * get metric class from reportTemplate
     * @param reportTemplate
     * @return
     * @throws BaseException
     */
    @Override
    public Class getMetricClass(final TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // The metric enum class is the same for every template.
        return CPGMetrics.class;
    }

    /**
     * get OrderBy object from String selectedOrderBys
     * @param reportTemplate
     * @param selectedOrderBys
     * @param tpdStorageArray
     * @return
     * @throws BaseException
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(final TPDPerformanceReportTemplate reportTemplate, final String selectedOrderBys, final TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        // A null selection returns the full available list for the array whatever the category. A
        // non-null selection is validated only for capacity reports; for other categories the
        // result stays null.
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        }
        else {
            switch (reportCategory) {
            case CAPACITY_REPORT_CATEGORY:
                // The validated order-by is wrapped with Arrays.asList, so the returned list is
                // fixed-size and callers cannot add to it or remove from it.
                orderByList = Arrays.asList(ValidationUtils.validateCpgSpaceOrderBy(selectedOrderBys));
                break;
            default:
                break;
            }
        }
        return orderByList;
    }

    /**
     * Both getAvailableOrderBy overloads delegate here, so the order-by choices depend only on the
     * array version.
     */
    private List<OrderByInterface> getAvailableOrderBys(final TPDStorageArray tpdStorageArray) {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            supportedOrderBy.add(CPGSpaceOrderBy.PRIVATE_BASE);
            supportedOrderBy.add(CPGSpaceOrderBy.PRIVATE_SNAP);
            supportedOrderBy.add(CPGSpaceOrderBy.SHARED);
            supportedOrderBy.add(CPGSpaceOrderBy.TOTAL_USED);
            supportedOrderBy.add(CPGSpaceOrderBy.FREE);
            supportedOrderBy.add(CPGSpaceOrderBy.TOTAL_SPACE);
            supportedOrderBy.add(CPGSpaceOrderBy.GROWTH_SPACE);

            supportedOrderBy.add(CPGSpaceOrderBy.DEDUP_RATIO);
            supportedOrderBy.add(CPGSpaceOrderBy.COMPRESSION_RATIO);
            supportedOrderBy.add(CPGSpaceOrderBy.DATA_REDUCE);
            supportedOrderBy.add(CPGSpaceOrderBy.COMPACTION_RATIO);
            supportedOrderBy.add(CPGSpaceOrderBy.OVERPROV_RATIO);
        } else {
            supportedOrderBy.add(CPGSpaceOrderBy.ADMIN_USED);
            supportedOrderBy.add(CPGSpaceOrderBy.ADMIN_FREE);
            supportedOrderBy.add(CPGSpaceOrderBy.ADMIN_TOTAL);
            supportedOrderBy.add(CPGSpaceOrderBy.TOTAL_USED);
            supportedOrderBy.add(CPGSpaceOrderBy.TOTAL_FREE);
            supportedOrderBy.add(CPGSpaceOrderBy.SNAP_USED);
            supportedOrderBy.add(CPGSpaceOrderBy.SNAP_FREE);
            supportedOrderBy.add(CPGSpaceOrderBy.SNAP_TOTAL);
            supportedOrderBy.add(CPGSpaceOrderBy.USER_USED);
            supportedOrderBy.add(CPGSpaceOrderBy.USER_FREE);
            supportedOrderBy.add(CPGSpaceOrderBy.USER_TOTAL);
            supportedOrderBy.add(CPGSpaceOrderBy.TOTAL);
            supportedOrderBy.add(CPGSpaceOrderBy.GROWTH_SPACE);
            if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.120"))) {
                supportedOrderBy.add(CPGSpaceOrderBy.COMPACTION_RATIO);
                supportedOrderBy.add(CPGSpaceOrderBy.DEDUP_RATIO);
            }
        }
        // GROUPING is appended after either branch, so it is always the last entry; a newer array
        // ends with 13 entries.
        supportedOrderBy.add(CPGSpaceOrderBy.GROUPING);

        return supportedOrderBy;
    }

    /**
     * get available orderBy objects for max/min sort
     * @param reportTemplate
     * @param tpdStorageArray
     * @return
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(final TPDPerformanceReportTemplate reportTemplate, final TPDStorageArray tpdStorageArray) {
        // The template is ignored; the result comes from the array version alone.
        return getAvailableOrderBys(tpdStorageArray);
    }

    /**
     * get available group by objects
     * @param tpdStorageArray
     * @param reportCategory
     * @return
     * @throws BaseException
     */
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(final TPDStorageArray tpdStorageArray, final PerformanceReportCategory reportCategory) throws BaseException {
        // The same five columns are returned for every array and category; neither argument is
        // used.
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();

        supportedGroupBy.add(TPDSysReporterGroupbyColumn.CPGID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.CPG_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DOM_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DISK_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.RAID_TYPE);

        return supportedGroupBy;
    }

    /**
     * fetch object selections for report
     * @param tpdBaseObject
     * @return
     * @throws BaseException
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(final TPDBaseObject tpdBaseObject) throws BaseException {
        // If the object is not a CPG template, an empty wrapper is returned with none of the
        // fields below set.
        CPGReportObjectSelectionDataWrapperV1 objectSelection = new CPGReportObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDCpgReportTemplate) {
            TPDCpgReportTemplate cpgReportTemplate = (TPDCpgReportTemplate) tpdBaseObject;
            // The selection type, compare-with flag and compare-with systems are copied whatever
            // selection type the template holds.
            objectSelection.setObjectSelectionType(cpgReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(cpgReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(cpgReportTemplate.getSystemsToCompareWith());
            // A null CPG, disk-type or RAID-type list is skipped, so the wrapper keeps its own
            // default for that field.
            if (cpgReportTemplate.getCpgs() != null) {
                objectSelection.setCpgs(cpgReportTemplate.getCpgs());
            }
            if (cpgReportTemplate.getDiskTypes() != null) {
                objectSelection.setDiskTypes(cpgReportTemplate.getDiskTypes());
            }
            if (cpgReportTemplate.getRaidTypes() != null) {
                objectSelection.setRaidTypes(cpgReportTemplate.getRaidTypes());
            }
        }
        return objectSelection;

    }

    /**
     * fetch objects selected by attribute for the report (in case of attribute)
     * @param tpdBaseObject
     * @param attribute
     * @return
     * @throws BaseException
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(final TPDBaseObject tpdBaseObject, final String attribute) throws BaseException {
        String diskTypes = null;
        String raidTypes = null;
        // The disk and RAID type strings stay null unless the template is attribute-based; that
        // null can then be passed on as the rule selection below.
        CPGReportObjectSelectionDataWrapperV1 objectSelection = new CPGReportObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDCpgReportTemplate) {
            TPDCpgReportTemplate cpgReportTemplate = (TPDCpgReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(cpgReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(cpgReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(cpgReportTemplate.getSystemsToCompareWith());
            // Disk and RAID types are copied only when the stored selection type equals the
            // ATTRIBUTE option name; for any other selection type they are left unset.
            if (cpgReportTemplate.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (cpgReportTemplate.getDiskTypes() != null) {
                    objectSelection.setDiskTypes(cpgReportTemplate.getDiskTypes());
                    diskTypes = cpgReportTemplate.getDiskTypes();
                }
                if (cpgReportTemplate.getRaidTypes() != null) {
                    objectSelection.setRaidTypes(cpgReportTemplate.getRaidTypes());
                    raidTypes = cpgReportTemplate.getRaidTypes();
                }
            }
        }
        // The attribute must match "raidTypes" or "diskType" exactly. Any other value leaves
        // objectsSelectedByRules untouched. For a template that is not attribute-based, the value
        // set here is null.
        if (attribute.equals("raidTypes")) {
            objectSelection.setObjectsSelectedByRules(raidTypes);
        } else if (attribute.equals("diskType")) {
            objectSelection.setObjectsSelectedByRules(diskTypes);
        }
        return objectSelection;

    }

    /**
     * get filter attributes
     * @param tpdBaseObject
     * @param arrayUID
     * @return
     * @throws BaseException
     */
    @Override
    public List<FilterAttribute> getFilterAttributes(final TPDBaseObject tpdBaseObject, final String arrayUID) throws BaseException {
        // Both arguments are ignored, so every CPG template and array gets the same filter
        // attributes.
        return FilterByAttributeUtils.getCPGFilterAttributes();
    }

    /**
     * convert the StandardTempalate to the specific object
     * @param standardTemplate
     * @param tpdStorageArray
     * @return
     * @throws BaseException
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(final TPDPerformanceReportTemplate standardTemplate, final TPDStorageArray tpdStorageArray) throws BaseException {
        // A fresh parameter holder is filled in place by TemplateUtils from the standard template;
        // the array argument is not used.
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);

        return createParameters;
    }

    /**
     * check if selected array to be compare
     * @param reportTemplate
     * @return
     * @throws BaseException
     */
    @Override
    public boolean isCompareWithSupported(final TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // Comparison with other systems is offered for every CPG template.
        return true;
    }

    /**
     * get compare with array system object
     * @param reportTemplate
     * @param selectedCompareWithOption
     * @return
     * @throws BaseException
     */
    @Override
    public List<CompareWithOption> getCompareWithOptions(final TPDPerformanceReportTemplate reportTemplate, final String selectedCompareWithOption) throws BaseException {
        // The choice of compare-with options, and how the selected option is handled, are left
        // entirely to TemplateUtils.
        return TemplateUtils.getCompareWithOptions(reportTemplate,selectedCompareWithOption);
    }

    /**
     * CPG reports have no live statistics, so no CLI commands are added to the map and a
     * BaseException is thrown.
     */
    @Override
    public void getLiveStatCommads(final TPDPerformanceReportTemplate internalReport, final Map<String, String> cliCommands, final TPDStorageArray array) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Every object-selection option is offered for both data types; the returned list is
     * fixed-size.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(final PerformanceReportDataType reportDataType) throws BaseException {
        return Arrays.asList(ObjectSelectionOptions.values());
    }

    /**
     * Support for compare-by is decided by the shared utility, which applies to both performance
     * and space reports.
     */
    @Override
    public boolean isCompareBySupported(final TPDStorageArray tpdArray, final PerformanceReportCategory reportCategory, final PerformanceReportDataType type) throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Builds the default "direction,count,metric" string "TOP,10,TOTAL_USED";
     * getCompareByMetricList reads the metric from the third field.
     */
    @Override
    public String getDefaultCompareBy(final TPDPerformanceReportTemplate reportTemplate) {
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(CPGMetrics.TOTAL_USED.name());
        return compareBy.toString();
    }

    @Override
    public List<ReportMetricInterface> getCompareByMetricList(final TPDPerformanceReportTemplate reportTemplate, final String compareBy, final TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        // A null template gives a null result rather than an empty list.
        if (reportTemplate != null) {
            if (compareBy != null) {
                // The compare-by string needs at least three comma-separated fields, with the
                // metric in the third. For "TOP,10,TOTAL_USED" the metric is "TOTAL_USED". With
                // fewer fields, get(2) throws IndexOutOfBoundsException.
                CompareByInterface metricIfc = ValidationUtils.validateCpgCompareByMteric(Arrays.asList(compareBy.split(",")).get(2));
                // The validated compare-by entry is mapped back to a CPG metric through its
                // array-specific enum name, and the result is a single-element list.
                CPGMetrics metric = CPGMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
                compareByMetricByList = new ArrayList<ReportMetricInterface>();
                compareByMetricByList.add(metric);
            }
            else {
                // With no compare-by string, every metric the array supports for compare-by is
                // returned.
                compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
            }
        }
        return compareByMetricByList;
    }

    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(final TPDPerformanceReportTemplate reportTemplate, final TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
        // If compare-by is not supported for historical capacity reports on this array, an empty
        // list comes back, not null.
        if (isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY, PerformanceReportDataType.HISTORICAL)) {
            if (tpdArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedCompareByMetric.add(CPGMetrics.PRIVATE_BASE);
                supportedCompareByMetric.add(CPGMetrics.PRIVATE_SNAP);
                supportedCompareByMetric.add(CPGMetrics.SHARED);
                supportedCompareByMetric.add(CPGMetrics.TOTAL_USED);
                supportedCompareByMetric.add(CPGMetrics.FREE);
                supportedCompareByMetric.add(CPGMetrics.TOTAL_SPACE);
                supportedCompareByMetric.add(CPGMetrics.GROWTH_SPACE);

                supportedCompareByMetric.add(CPGMetrics.COMPACTION_RATIO);
                supportedCompareByMetric.add(CPGMetrics.DEDUP_RATIO);
                supportedCompareByMetric.add(CPGMetrics.COMPRESSION_RATIO);
                supportedCompareByMetric.add(CPGMetrics.DATA_REDUCE);
            } else {
                supportedCompareByMetric.add(CPGMetrics.ADMIN_FREE);
                supportedCompareByMetric.add(CPGMetrics.ADMIN_USED);
                supportedCompareByMetric.add(CPGMetrics.ADMIN_TOTAL);
                supportedCompareByMetric.add(CPGMetrics.USER_FREE);
                supportedCompareByMetric.add(CPGMetrics.USER_USED);
                supportedCompareByMetric.add(CPGMetrics.USER_TOTAL);
                supportedCompareByMetric.add(CPGMetrics.SNAP_FREE);
                supportedCompareByMetric.add(CPGMetrics.SNAP_USED);
                supportedCompareByMetric.add(CPGMetrics.SNAP_TOTAL);
                supportedCompareByMetric.add(CPGMetrics.TOTAL_FREE);
                supportedCompareByMetric.add(CPGMetrics.TOTAL_USED);
                supportedCompareByMetric.add(CPGMetrics.TOTAL);
                supportedCompareByMetric.add(CPGMetrics.GROWTH_SPACE);
            }
        }
        return supportedCompareByMetric;
    }

    @Override
    public boolean isTopNBottomNSupported(final PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N ranking is allowed only for capacity reports; every other category
        // returns false.
        switch (reportCategory) {
        case CAPACITY_REPORT_CATEGORY:
            return true;
        default:
            return false;
        }
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(final QueryParameters queryParameters, final TPDStorageArray tpdStorageArray) throws BaseException {
        // queryParameters is ignored, so this gives the same list as the template-based overload
        // for the same array.
        return getAvailableOrderBys(tpdStorageArray);
    }

    @Override
    public String getDefaultForecastMetrics(final TPDStorageArray array) throws BaseException {
        // Only one name is added, so the joined result has no comma and is just
        // "FORECAST_CPG_USED_VS_FREE".
        List<String> allMetrics = new ArrayList<String>();
        allMetrics.add(CPGMetrics.FORECAST_CPG_USED_VS_FREE.name());
        return String.join(",", allMetrics);
    }

    @Override
    public List<ReportMetricInterface> getSupportForecastMetrics(final TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> forecastMetrics = new ArrayList<ReportMetricInterface>();
        // The single supported forecast metric is the same one used as the default in
        // getDefaultForecastMetrics.
        forecastMetrics.add(CPGMetrics.FORECAST_CPG_USED_VS_FREE);
        return forecastMetrics;
    }
}
