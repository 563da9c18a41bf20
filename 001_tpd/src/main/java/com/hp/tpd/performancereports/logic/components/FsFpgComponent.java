/*
 * Supplies the FS FPG variant of the performance-report component hooks that the FsComponent base
 * declares. It turns JSON request parameters into executors that create or edit historical report
 * templates, and it hands out template, wrapper and data objects of the FPG type. It also
 * publishes fixed lists of metrics, sort keys, grouping columns and object-selection options, and
 * maps a stored FPG template back to its selected FPG names. None of these lists depends on the
 * storage array, and the only shared state is the lazily built static instance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.FsFpgMetrics;
import com.hp.tpd.performancereports.logic.constants.FsFpgOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsSmbOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsfpg.CreateFsFpgHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsfpg.EditFsFpgHistoricalReportExecutor;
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
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.FsFpgObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.FsFpgReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg.FsFpgReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FsFpgComponent extends FsComponent {

    /**
     * Holds the shared component once getInstance has built it; it stays null until the first
     * call.
     */
    private static FsFpgComponent instance = null;

    public FsFpgComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * Builds the component on the first call with the FS_FPG component and no subcomponent, and
     * later calls return that same object.
     */
    public static FsFpgComponent getInstance() {
        if (instance == null) {
            instance = new FsFpgComponent(PerformanceReportsComponent.FS_FPG, null);
        }
        return instance;
    }

    /**
     * Reads systemWWN from the raw parameters before converting them to the FPG create wrapper, so
     * the executor learns which array to target. Passing this lets the executor call back into the
     * component's metric and order-by hooks.
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters.getValue("systemWWN");
        createWrapper = (FsFpgReportTemplateCreateWrapperV1) parameters.convert(FsFpgReportTemplateCreateWrapperV1.class);
        createReportExecutor = new CreateFsFpgHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
        return createReportExecutor;
    }

    /**
     * Unlike creation, no systemWWN is read here, because the executor works on the already stored
     * report that the caller passes in.
     */
    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report) throws BaseException {
        EditReportExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = null;

        updateWrapper = (FsFpgReportTemplateCreateWrapperV1) parameters.convert(FsFpgReportTemplateCreateWrapperV1.class);

        editReportExecutor = new EditFsFpgHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);
        return editReportExecutor;
    }

    /**
     * The type argument is ignored, and every call returns a new generic
     * StandardTemplateDataWrapperV1 rather than an FPG-specific one.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        return new StandardTemplateDataWrapperV1();
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        return new FsFpgReportTemplateDataWrapperV1();
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        return new TPDFsFpgReportTemplate();
    }

    /**
     * Only PERFORMANCE_REPORT_CATEGORY yields a list, and any other category returns null, so
     * callers must handle null. A null selectedMetrics means the full supported list, while a
     * given string goes through ValidationUtils to become the chosen metrics.
     */
    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics,
            TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = null;

        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());

        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            metricList =
                    selectedMetrics == null ? getSupportMetrics(reportTemplate, tpdStorageArray) : ValidationUtils
                            .validateFsFpgMetrics(selectedMetrics);
            break;
        default:
            break;
        }
        return metricList;
    }

    /**
     * The category argument is unused, so every category gets the same five metrics. A new list is
     * built on each call, so callers may change it without touching other callers.
     */
    private List<ReportMetricInterface> getMetricsOnReportCategory(PerformanceReportCategory reportCategory) {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(FsFpgMetrics.BYTES);
        supportedMetrics.add(FsFpgMetrics.PACKETS);
        supportedMetrics.add(FsFpgMetrics.LATENCY);
        supportedMetrics.add(FsFpgMetrics.OPERATIONS);
        supportedMetrics.add(FsFpgMetrics.BLOCKS);
        return supportedMetrics;
    }

    /**
     * Resolves the template's category only to pass it along, and the result is the same
     * five-metric list whatever the category.
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        return getMetricsOnReportCategory(reportCategory);
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
            QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        return getMetricsOnReportCategory(reportCategory);
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return FsFpgMetrics.class;
    }

    /**
     * A null selection returns the full order-by list for any category. A given selection is
     * validated as a single FPG order-by, so the result has exactly one element and, coming from
     * Arrays.asList, cannot grow. Any category other than PERFORMANCE_REPORT_CATEGORY returns null
     * when a selection is given.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
            TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;

        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                orderByList = Arrays.asList(new OrderByInterface[] {ValidationUtils.validateFsFpgOrderBy(selectedOrderBys)});
                break;
            default:
                break;
            }
        }
        return orderByList;
    }

    /**
     * Builds twelve sort keys in a fixed order: eleven FsFpgOrderBy values followed by
     * FsSmbOrderBy.GROUPING. Both public getAvailableOrderBy overloads share this list, so a
     * change here affects them both.
     */
    private List<OrderByInterface> getAvailableOrderBys() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();

        supportedOrderBy.add(FsFpgOrderBy.BYTES_READ);
        supportedOrderBy.add(FsFpgOrderBy.BYTES_WRITTEN);
        supportedOrderBy.add(FsFpgOrderBy.READS);
        supportedOrderBy.add(FsFpgOrderBy.WRITES);
        supportedOrderBy.add(FsFpgOrderBy.READ_LATENCY);
        supportedOrderBy.add(FsFpgOrderBy.WRITE_LATENCY);
        supportedOrderBy.add(FsFpgOrderBy.CREATES);
        supportedOrderBy.add(FsFpgOrderBy.ERRORS);
        supportedOrderBy.add(FsFpgOrderBy.REMOVES);
        supportedOrderBy.add(FsFpgOrderBy.TOTALBLOCKS);
        supportedOrderBy.add(FsFpgOrderBy.FREEBLOCKS);
        supportedOrderBy.add(FsSmbOrderBy.GROUPING);
        return supportedOrderBy;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        return getAvailableOrderBys();
    }

    /**
     * Always returns FPG name, FPG id and node as grouping columns, whatever array or category is
     * given.
     */
    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
            PerformanceReportCategory reportCategory) throws BaseException {
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.FPG_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.FPG_ID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.NODE);
        return supportedGroupBy;
    }

    /**
     * Any object that is not a TPDFsFpgReportTemplate gets an empty selection wrapper rather than
     * an error. For an FPG template, the stored comma-separated names are split without trimming,
     * so "fpg1,fpg2" gives ["fpg1","fpg2"] but "fpg1, fpg2" keeps the leading space in " fpg2".
     * When no names are stored, the FPG list is not set at all.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        FsFpgObjectSelectionDataWrapperV1 objectSelection = new FsFpgObjectSelectionDataWrapperV1();

        if (tpdBaseObject instanceof TPDFsFpgReportTemplate) {
            TPDFsFpgReportTemplate fsFpgReportTemplate = (TPDFsFpgReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(fsFpgReportTemplate.getNumberOfObjectsSelected());
            if (fsFpgReportTemplate.getFsFpgs() != null) {
                objectSelection.setFpgs(Arrays.asList(fsFpgReportTemplate.getFsFpgs().split(",")));
            }
        }
        return objectSelection;
    }

    /**
     * Starts from empty parameters and lets TemplateUtils copy the standard template into them.
     * The result can then go to getCreateReportExecutorInstance like a client request.
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
            TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    /**
     * Offers every ObjectSelectionOptions constant, in declaration order, for any data type.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
            throws BaseException {
        return Arrays.asList(ObjectSelectionOptions.values());
    }

    /**
     * Top-N and bottom-N selection is allowed for every category.
     */
    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        return true;
    }

    /**
     * Defers to PerformanceReportsUtil to choose the default FPG sort key for the given metrics
     * string.
     */
    @Override
    public String getDefaultOrderByForMetric(String metrics) throws BaseException {
        return PerformanceReportsUtil.getDefaultFsFpgOrderBy(metrics);
    }

    /**
     * The query parameters and array are ignored, so this overload returns the same twelve-key
     * list as the template-based overload.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
            throws BaseException {
        return getAvailableOrderBys();
    }

}
