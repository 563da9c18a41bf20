/*
 * Supplies the FsCpu report kind's pieces to the generic performance reports flow: executors that
 * create and edit historical reports, empty wrapper and template objects, and the lists of
 * metrics, order-bys, group-bys, selection options and compare-by choices. A single shared
 * instance is handed out by getInstance, which builds it with FS_CPU as the parent component and
 * no subcomponent. Most list methods build a fresh list on each call, so callers may change what
 * they get back, except where Arrays.asList gives a fixed-size list. Compare-by strings travel as
 * "direction,count,metric", made by getDefaultCompareBy and taken apart by getCompareByMetricList.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.FsCpuMetrics;
import com.hp.tpd.performancereports.logic.constants.FsCpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fscpu.CreateFsCpuHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fscpu.EditFsCpuHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu.FsCpuReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu.FsCpuReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The FsCpuComponent component class. Support fetching a list of supported
 * metrics to be associated to the current report. Support creating and editing
 * of FsCpu Performance Historical reports. Support import action of FsCpu
 * Standard Performance Historical reports.
 *
 */
public class FsCpuComponent
    extends FsComponent
{

    /**
     * Lazily built shared instance; it stays null until getInstance first runs.
     */
    private static FsCpuComponent instance = null;

    /**
     * Public, so callers can still build separate instances with other parent and child values
     * besides the shared one.
     */
    public FsCpuComponent(PerformanceReportsComponent parent, PerformanceReportsSubComponent child)
    {
        super(parent, child);
    }

    /**
     * Creates the instance on the first call only, and every later call returns that same object.
     */
    public static FsCpuComponent getInstance()
    {
        if (instance == null)
        {
            instance = new FsCpuComponent(PerformanceReportsComponent.FS_CPU, null);
        }
        return instance;
    }

    /**
     * Builds the create executor from the raw request parameters; it takes the system WWN as a
     * plain value before turning the parameters into the FsCpu create wrapper.
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
        JsonActionParameters<ReportTemplateCreateV1> parameters)
        throws BaseException
    {
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters.getValue("systemWWN");
        createWrapper = parameters.convert(FsCpuReportTemplateCreateWrapperV1.class);

        // A period in the request switches on the period-selected flag, so the executor treats the
        // report as period based; with no period the flag is left as the wrapper set it.
        if (createWrapper.getPeriod() != null)
        {
            createWrapper.setIsPeriodSelected(true);
        }

        createReportExecutor = new CreateFsCpuHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper,
            this);
        return createReportExecutor;
    }

    /**
     * Unlike create, edit reads no system WWN and sets no period flag; it passes the FsCpu update
     * wrapper and the existing report template to the edit executor.
     */
    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
        JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report)
        throws BaseException
    {
        EditReportExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = parameters.convert(FsCpuReportTemplateCreateWrapperV1.class);

        editReportExecutor = new EditFsCpuHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper,
            report);

        return editReportExecutor;
    }

    /**
     * The data type is ignored, and each call returns a new generic standard template wrapper.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type)
        throws BaseException
    {
        return new StandardTemplateDataWrapperV1();
    }

    /**
     * The data type is ignored, and each call returns a new FsCpu specific report template
     * wrapper.
     */
    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type)
        throws BaseException
    {
        return new FsCpuReportTemplateDataWrapperV1();
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType)
        throws BaseException
    {
        return new TPDFsCpuReportTemplate();
    }

    /**
     * Returns null for any report category other than performance, so callers must handle a null
     * list.
     */
    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
        String selectedMetrics, TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        List<ReportMetricInterface> metricList = null;

        PerformanceReportCategory reportCategory = PerformanceReportCategory
            .toEnum(reportTemplate.getReportCategory());

        switch (reportCategory)
        {
            case PERFORMANCE_REPORT_CATEGORY:
                // With no metric selection the default supported metrics are used; otherwise the
                // selection string is checked and parsed by the FsCpu metric validator.
                metricList = (selectedMetrics == null) ? getSupportMetrics(reportTemplate, tpdStorageArray) : ValidationUtils
                    .validateFsCpuMetrics(selectedMetrics);
                break;
            default:
                break;
        }

        return metricList;
    }

    /**
     * The storage array is not used; the result depends only on the category, through
     * getMetricsOnReportCategory.
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
        TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        PerformanceReportCategory reportCategory = PerformanceReportCategory
            .toEnum(reportTemplate.getReportCategory());
        return getMetricsOnReportCategory(reportCategory);
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)
        throws BaseException
    {
        return FsCpuMetrics.class;
    }

    /**
     * With no order-by selection, the full available list is returned whatever the category; a
     * selection is validated only for the performance category, and other categories get null.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate,
        String selectedOrderBys, TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        PerformanceReportCategory reportCategory = PerformanceReportCategory
            .toEnum(reportTemplate.getReportCategory());

        List<OrderByInterface> orderByList = null;
        if (selectedOrderBys == null)
        {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        }
        else
        {
            switch (reportCategory)
            {
                case PERFORMANCE_REPORT_CATEGORY:
                    // Arrays.asList gives a fixed-size list holding just the one validated
                    // order-by, so callers cannot add to it.
                    orderByList = Arrays
                        .asList(new OrderByInterface[] {
                                ValidationUtils.validateFsCpuOrderBy(selectedOrderBys) });
                    break;
                default:
                    break;
            }
        }

        return orderByList;
    }

    /**
     * Fixed order-by list shared by both getAvailableOrderBy overloads, in the order grouping,
     * usage, I/O wait, idle.
     */
    private List<OrderByInterface> getAvailableOrderBys()
    {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(FsCpuOrderBy.GROUPING);
        supportedOrderBy.add(FsCpuOrderBy.USAGE_PERCENTAGE);
        supportedOrderBy.add(FsCpuOrderBy.IO_WAIT_PERCENTAGE);
        supportedOrderBy.add(FsCpuOrderBy.IDLE_PERCENTAGE);

        return supportedOrderBy;

    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
        TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        return getAvailableOrderBys();
    }

    /**
     * The array and category are ignored; FsCpu data can always be grouped by node or by CPU, in
     * that order.
     */
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
        PerformanceReportCategory reportCategory)
        throws BaseException
    {
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.CPU);
        return supportedGroupBy;
    }

    /**
     * Selecting objects by attribute does not apply to this component, so every call fails with a
     * BaseException.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute)
        throws BaseException
    {
        throw new BaseException("Unsupported operation.");
    }

    /**
     * The array is not used; TemplateUtils fills a new parameters object from the standard
     * template, and that object can then go to getCreateReportExecutorInstance for the import.
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
        TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    /**
     * Offers only the ALL and SELECTED selection choices, in a fixed-size list, whatever the data
     * type.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
        throws BaseException
    {
        return Arrays.asList(new ObjectSelectionOptions[] { ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED });
    }

    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory,
        PerformanceReportDataType type)
        throws BaseException
    {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Produces the default "direction,count,metric" string, for example "TOP,10,USAGE_PERCENTAGE",
     * which is the shape getCompareByMetricList later splits on commas.
     */
    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate)
    {
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(FsCpuMetrics.USAGE_PERCENTAGE.name());

        return compareBy.toString();
    }

    /**
     * The support check always uses the capacity category and historical data type, whatever the
     * template's own category; if it fails, the list comes back empty, not null.
     */
    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate,
        TPDStorageArray tpdArray)
        throws BaseException
    {
        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<>();
        if (isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY,
            PerformanceReportDataType.HISTORICAL))
        {

            supportedCompareByMetric.add(FsCpuMetrics.USAGE_PERCENTAGE);
            supportedCompareByMetric.add(FsCpuMetrics.IDLE_PERCENTAGE);
            supportedCompareByMetric.add(FsCpuMetrics.IO_WAIT_PERCENTAGE);
        }

        return supportedCompareByMetric;
    }

    /**
     * Get the compare by metric named in compareBy, or all supported compare by
     * metrics when compareBy is null.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate, String compareBy,
        TPDStorageArray tpdArray)
        throws BaseException
    {
        List<ReportMetricInterface> compareByMetricByList = null;

        // A null compareBy means all supported compare-by metrics; otherwise only the metric named
        // in it is returned.
        if (compareBy != null)
        {
            // compareBy has the form "direction,count,metric"
            CompareByInterface metricIfc = ValidationUtils.validateFsCpuCompareByMetric(Arrays.asList(compareBy
                .split(","))
                .get(2));
            // The validated compare-by entry is mapped back to an FsCpuMetrics constant through
            // its array-specific enum name, so the list holds a report metric rather than the
            // compare-by interface.
            FsCpuMetrics metric = FsCpuMetrics
                .toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
            compareByMetricByList = new ArrayList<ReportMetricInterface>();
            compareByMetricByList.add(metric);

        }
        else
        {
            compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
        }

        return compareByMetricByList;
    }

    /**
     * Top-N and bottom-N are allowed for every category.
     */
    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory)
    {
        return true;
    }

    @Override
    public String getDefaultOrderByForMetric(String metrics)
        throws BaseException
    {
        return PerformanceReportsUtil.getDefaultFsCpuOrderBy(metrics);
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
        QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        return getMetricsOnReportCategory(reportCategory);
    }

    /**
     * The category is ignored, so the supported metrics are always just CPU_PERCENTAGE, while
     * compare-by offers usage, idle and I/O wait instead.
     */
    private List<ReportMetricInterface> getMetricsOnReportCategory(PerformanceReportCategory reportCategory)
    {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<>();

        supportedMetrics.add(FsCpuMetrics.CPU_PERCENTAGE);
        return supportedMetrics;
    }

    /**
     * Query parameters and array are ignored; this gives the same fixed list as the template-based
     * overload.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
        throws BaseException
    {
        return getAvailableOrderBys();
    }

}
