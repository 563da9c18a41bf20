/*
 * Adapts the file-share report component to NFS reports. The shared instance from getInstance
 * serves two kinds of request. Create and edit requests become NFS historical report executors
 * built from a file-share create wrapper. Query requests get fixed lists built from the
 * FsNfsMetrics and FsNfsOrderBy enums. Report listing reuses the parent's query and keeps only
 * templates whose component name is FS_NFS. User-supplied metric, order-by and compare-by strings
 * are checked through ValidationUtils before use; when no selection is given, the full supported
 * list is returned instead.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.FsNfsMetrics;
import com.hp.tpd.performancereports.logic.constants.FsNfsOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsnfs.CreateFsNfsHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.fsnfs.EditFsNfsHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FsNfsComponent extends FsComponent {

    /**
     * Public so a component can be built with any component and sub-component pair; getInstance
     * passes FS_NFS with no sub-component.
     */
    public FsNfsComponent(PerformanceReportsComponent reportsComponent,
            PerformanceReportsSubComponent subComponent) {
        super(reportsComponent, subComponent);
    }

    /**
     * Singleton pattern
     */
    private static FsNfsComponent instance = null;
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FsNfsComponent getInstance() {
        if (instance == null) {
            instance = new FsNfsComponent(PerformanceReportsComponent.FS_NFS, null);
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(
            URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters)
                    throws BaseException {
        // Reads the array's systemWWN as a raw parameter value and casts it to String, so a
        // non-string value fails with ClassCastException. The request body is converted to the
        // file-share wrapper type, and this component is handed to the executor.
        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        String systemWWN = (String) parameters
                .getValue("systemWWN");
        createWrapper = parameters
                .convert(FsReportTemplateCreateWrapperV1.class);
        createReportExecutor = new CreateFsNfsHistoricalReportExecutor(
                reqBaseURI, sessionToken, systemWWN, createWrapper, this);
        return createReportExecutor;
    }

    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI,
            String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters,
            TPDPerformanceReportTemplate report) throws BaseException {
        // Unlike creation, editing passes the existing report template instead of this component,
        // and no systemWWN is read.
        ReportTemplateCreateWrapperV1 updateWrapper = parameters
                .convert(FsReportTemplateCreateWrapperV1.class);
        EditReportExecutor editReportExecutor = new EditFsNfsHistoricalReportExecutor(
                reqBaseURI, sessionToken, updateWrapper, report);
        return editReportExecutor;
    }

    @Override
    public List<ReportTemplateDataV1> getReports(
            TPDStorageArray tpdStorageArray,
            String arrayUserName) throws BaseException {
        // The parent's report list is filtered in its original order. Each entry's API object is
        // cast to a performance report template, so every entry must hold one. Its component name
        // must match FS_NFS exactly.
        List<ReportTemplateDataV1> fsReports = super.getReports(
                tpdStorageArray, arrayUserName);
        List<ReportTemplateDataV1> fsNfsReports = new ArrayList<ReportTemplateDataV1>();
        for (ReportTemplateDataV1 fsReport : fsReports) {
            String componentName = ((TPDPerformanceReportTemplate) fsReport
                    .getApiObject()).getComponentName();
            if (componentName
                    .equals(PerformanceReportsComponent.FS_NFS.name())) {
                fsNfsReports.add(fsReport);
            }
        }
        return fsNfsReports;
    }

    @Override
    public List<ReportMetricInterface> getMetricList(
            TPDPerformanceReportTemplate reportTemplate,
            String selectedMetrics, TPDStorageArray tpdStorageArray)
                    throws BaseException {
        // Stays null for any category other than performance, since the switch has no other case.
        List<ReportMetricInterface> metricList = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory
                .toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            // With no selection, the category's full supported list is returned; otherwise the
            // comma-separated selection is validated as NFS metrics.
            metricList = (selectedMetrics == null) ? getSupportMetrics(
                    reportTemplate, tpdStorageArray) : ValidationUtils
                    .validateFsNfsMetrics(selectedMetrics);
            break;
        }
        return metricList;
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(
            TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        // Derives the category from the template, then returns the same list that
        // getSupportedMetrics gives for that category.
        PerformanceReportCategory reportCategory = PerformanceReportCategory
                .toEnum(reportTemplate.getReportCategory());
        return getMetricsOnReportCategory(reportCategory);
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        // Returned regardless of the template passed in.
        return FsNfsMetrics.class;
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(
            TPDPerformanceReportTemplate reportTemplate,
            String selectedOrderBys, TPDStorageArray tpdStorageArray)
                    throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory
                .toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        // A null selection returns all fourteen order-by options for any category. A non-null
        // selection is validated only for the performance category and leaves the result null for
        // any other.
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                // Arrays.asList yields a fixed-size list, so callers cannot add to or remove from
                // this result.
                orderByList = Arrays.asList(ValidationUtils
                        .validateFsNfsOrderBy(selectedOrderBys));
                break;
            }
        }
        return orderByList;
    }

    /**
     * Builds a new list on each call, so a caller that changes the returned list does not affect
     * later calls. Both getAvailableOrderBy overloads return it. It holds thirteen counter options
     * plus GROUPING.
     */
    private List<OrderByInterface> getAvailableOrderBys() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(FsNfsOrderBy.CLIENT_RPC_CALLS);
        supportedOrderBy.add(FsNfsOrderBy.CLIENT_RPC_RETRANS);
        supportedOrderBy.add(FsNfsOrderBy.SERVER_RPC_CALLS);
        supportedOrderBy.add(FsNfsOrderBy.SERVER_RPC_BAD_CALLS);
        supportedOrderBy.add(FsNfsOrderBy.V3_READ);
        supportedOrderBy.add(FsNfsOrderBy.V3_WRITE);
        supportedOrderBy.add(FsNfsOrderBy.V3_CREATE);
        supportedOrderBy.add(FsNfsOrderBy.V3_READ_DIR);
        supportedOrderBy.add(FsNfsOrderBy.V3_READ_DIR_PLUS);
        supportedOrderBy.add(FsNfsOrderBy.V4_READ);
        supportedOrderBy.add(FsNfsOrderBy.V4_WRITE);
        supportedOrderBy.add(FsNfsOrderBy.V4_CREATE);
        supportedOrderBy.add(FsNfsOrderBy.V4_READ_DIR);
        supportedOrderBy.add(FsNfsOrderBy.GROUPING);
        return supportedOrderBy;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(
            TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        // The template and array are not consulted; every report gets the same options.
        return getAvailableOrderBys();
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(
            TPDBaseObject tpdBaseObject, String attribute)
                    throws BaseException {
        // This component supports no attribute-based object selection, so every call ends in this
        // exception.
        throw new BaseException("Unsupported operation.");
    }

    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
            TPDPerformanceReportTemplate standardTemplate,
            TPDStorageArray tpdStorageArray) throws BaseException {
        // Starts from empty parameters that TemplateUtils fills from the standard template. The
        // result can then go through the same create path as a user request.
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;
    }

    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(
            PerformanceReportDataType reportDataType) throws BaseException {
        // The same two options are offered for every report data type.
        return Arrays.asList(ObjectSelectionOptions.ALL,
                ObjectSelectionOptions.SELECTED);
    }

    /**
     * Get File Share NFS supported metrics for given report category.
     */
    private List<ReportMetricInterface> getMetricsOnReportCategory(
            PerformanceReportCategory reportCategory) {
        // The category argument is not read, so every category yields these same five metric
        // groups in this order.
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(FsNfsMetrics.RPC_STATS);
        supportedMetrics.add(FsNfsMetrics.V3_OPERATIONS);
        supportedMetrics.add(FsNfsMetrics.V3_READ_DIR_STATS);
        supportedMetrics.add(FsNfsMetrics.V4_OPERATIONS);
        supportedMetrics.add(FsNfsMetrics.V4_READ_DIR_STATS);
        return supportedMetrics;
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(
            PerformanceReportCategory reportCategory,
            QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
                    throws BaseException {
        // Query parameters and the array are ignored; only the shared per-category list is
        // returned.
        return getMetricsOnReportCategory(reportCategory);
    }

    /**
     * Returns File Share NFS default OrderBy for the given metrics.
     */
    @Override
    public String getDefaultOrderByForMetric(String metrics)
            throws BaseException {
        // The metric-to-order-by mapping lives in PerformanceReportsUtil; this method only
        // delegates to it.
        return PerformanceReportsUtil.getDefaultFileShareNfsOrderBy(metrics);
    }

    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray,
            PerformanceReportCategory reportCategory,
            PerformanceReportDataType type) throws BaseException {
        // Uses the shared performance-or-space rule for the given array, category and data type.
        return CompareByUtils
                .isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    @Override
    public String getDefaultCompareBy(
            TPDPerformanceReportTemplate reportTemplate) {
        // Produces "TOP,10,CLIENT_RPC_CALLS", that is direction, count and metric separated by
        // commas. This is the layout getCompareByMetricList splits on commas, with the metric as
        // field index 2.
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(FsNfsMetrics.CLIENT_RPC_CALLS.name());
        return compareBy.toString();
    }

    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(
            TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdArray) throws BaseException {
        // Returns an empty list, not null, when compare-by is not supported for the array.
        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
        // Support is checked against the capacity category with historical data, whatever the
        // template's own category.
        if (isCompareBySupported(tpdArray,
                PerformanceReportCategory.CAPACITY_REPORT_CATEGORY,
                PerformanceReportDataType.HISTORICAL)) {
            // Thirteen compare-by metrics follow, mirroring the order-by options except GROUPING.
            supportedCompareByMetric.add(FsNfsMetrics.CLIENT_RPC_CALLS);
            supportedCompareByMetric.add(FsNfsMetrics.CLIENT_RPC_RETRANS);
            supportedCompareByMetric.add(FsNfsMetrics.SERVER_RPC_CALLS);
            supportedCompareByMetric.add(FsNfsMetrics.SERVER_RPC_BAD_CALLS);
            supportedCompareByMetric.add(FsNfsMetrics.V3_READ);
            supportedCompareByMetric.add(FsNfsMetrics.V3_WRITE);
            supportedCompareByMetric.add(FsNfsMetrics.V3_CREATE);
            supportedCompareByMetric.add(FsNfsMetrics.V3_READ_DIR);
            supportedCompareByMetric.add(FsNfsMetrics.V3_READ_DIR_PLUS);
            supportedCompareByMetric.add(FsNfsMetrics.V4_READ);
            supportedCompareByMetric.add(FsNfsMetrics.V4_WRITE);
            supportedCompareByMetric.add(FsNfsMetrics.V4_CREATE);
            supportedCompareByMetric.add(FsNfsMetrics.V4_READ_DIR);
        }
        return supportedCompareByMetric;
    }

    @Override
    public List<ReportMetricInterface> getCompareByMetricList(
            TPDPerformanceReportTemplate reportTemplate, String compareBy,
            TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        // With no compare-by string, all compare-by metrics supported for the array are returned.
        // A given string yields a list of exactly one metric.
        if (compareBy != null) {
            // The metric is the third field of the compareBy string.
            CompareByInterface metricIfc = ValidationUtils
                    .validateFsNfsCompareByMetric(Arrays
                            .asList(compareBy.split(",")).get(2));
            // Now do the validation against tpdarray to be safe.
            FsNfsMetrics metric = FsNfsMetrics
                    .toEnumFromComapreByMetricName(
                            metricIfc.getCompareByEnumName(tpdArray), tpdArray);
            // For "TOP,10,V3_READ" the split gives three fields, and index 2 selects V3_READ. A
            // string with fewer than three fields makes get(2) throw IndexOutOfBoundsException
            // before this point is reached.
            compareByMetricByList = new ArrayList<ReportMetricInterface>();
            compareByMetricByList.add(metric);
        } else {
            compareByMetricByList = getCompareBySupportMetrics(reportTemplate,
                    tpdArray);
        }
        return compareByMetricByList;
    }

    @Override
    public boolean isTopNBottomNSupported(
            PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N are reported unsupported for every category.
        return false;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(
            QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
                    throws BaseException {
        // The query parameters and array are ignored; this gives the same fourteen options as the
        // template-based overload.
        return this.getAvailableOrderBys();
    }

}
