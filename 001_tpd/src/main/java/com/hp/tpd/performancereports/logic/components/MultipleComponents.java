/*
 * MultipleComponents serves the MULTIPLE report component by choosing collaborators from the
 * report data type. HISTORICAL maps to system-health templates, system proxy executors, system
 * wrappers and the health-report scheduler. REAL_TIME maps to compare-components templates, live
 * proxy executors, live wrappers and the common scheduler. The type comes from the request
 * parameters on create, from the stored template on edit, and from a plain string for template and
 * scheduler creation, each parsed through TemplateUtils. The metric, order-by, group-by,
 * object-selection, template-class and live-command queries throw BaseException, and the other
 * defaults return null, empty or false.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateLiveProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateSystemProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditLiveProxyExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditSystemProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.multiple.StartLiveProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SchedulerCommonComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SchedulerHealtheReportComponent;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ComponentsStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LiveReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemStandardTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MultipleComponents extends BaseComponent {
    /**
     * Shared instance built on the first getInstance call and returned on every later one.
     */
    private static MultipleComponents instance = null;

    /**
     * The constructor is public, so callers can still build instances apart from the shared one.
     */
    public MultipleComponents(final PerformanceReportsComponent component, final PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * Builds the shared instance with a null sub-component on first use, then keeps returning that
     * same object.
     */
    public static MultipleComponents getInstance() {
        if (instance == null) {
            instance = new MultipleComponents(PerformanceReportsComponent.MULTIPLE, null);
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI,
                                                                   String sessionToken,
                                                                   JsonActionParameters<ReportTemplateCreateV1> parameters) throws
            BaseException {
        CreateOperationExecutor createReportExecutor = null;
        // The WWN is read as a raw String from the request parameters and handed unchanged to
        // whichever executor is chosen.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // On create the data type comes from the request's "type" value, because no stored
        // template exists yet.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));
        // Each executor receives this component so it can call back into the type-specific
        // factories below. Any enum constant other than the two handled falls through to default,
        // and the method then returns null.
        switch (type) {
            case HISTORICAL:
                createReportExecutor = new CreateSystemProxyReportExecutor(reqBaseURI, sessionToken, systemWWN,
                        parameters, this);
                break;
            case REAL_TIME:
                createReportExecutor = new CreateLiveProxyReportExecutor(reqBaseURI, sessionToken,
                        systemWWN, parameters, this);
                break;
            default:
                break;
        }
        return createReportExecutor;
    }

    @Override
    public UpdateOperationExecutor getEditReportExecutorInstance(URI reqBaseURI,
                                                                 String sessionToken,
                                                                 JsonActionParameters<ReportTemplateCreateV1> parameters,
                                                                 TPDPerformanceReportTemplate report) throws BaseException {
        UpdateOperationExecutor editReportExecutor = null;
        // On edit the type is taken from the stored report rather than the request, so the
        // executor always matches the template class actually persisted.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
        switch (type) {
            case HISTORICAL:
                // The cast relies on HISTORICAL reports being TPDSystemHealthReportTemplate, as
                // getNewReportTemplateInstance creates them. Another class here would raise
                // ClassCastException.
                editReportExecutor = new EditSystemProxyReportExecutor(reqBaseURI, sessionToken, parameters,
                        (TPDSystemHealthReportTemplate) report, this);
                break;
            case REAL_TIME:
                // Likewise, a REAL_TIME report must be a TPDCompareComponentsReportTemplate, the
                // class created for that type below.
                editReportExecutor = new EditLiveProxyExecutor(reqBaseURI, sessionToken, parameters,
                        (TPDCompareComponentsReportTemplate) report, this);
                break;
            default:
                break;
        }
        return editReportExecutor;
    }

    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI,
                                                                      String sessionToken,
                                                                      String remoteAddress,
                                                                      TPDPerformanceReportTemplate report) throws BaseException {
        // Starting a live report ignores the data type and always uses the live proxy executor,
        // whatever template is passed.
        return new StartLiveProxyReportExecutor(reqBaseURI, sessionToken, remoteAddress, report);
    }

    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        // Only HISTORICAL gets the system wrapper; REAL_TIME and any other value get the
        // components wrapper. Calling equals on type means a null type throws NullPointerException
        // here.
        if (type.equals(PerformanceReportDataType.HISTORICAL)) {
            return new SystemStandardTemplateDataWrapperV1();
        } else {
            return new ComponentsStandardTemplateDataWrapperV1();
        }
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        // Same split as above: HISTORICAL gets the system report wrapper and every other type gets
        // the live wrapper. A null type fails the same way.
        if (type.equals(PerformanceReportDataType.HISTORICAL)) {
            return new SystemReportTemplateDataWrapperV1();
        } else {
            return new LiveReportTemplateDataWrapperV1();
        }
    }

    @Override
    public Class getReportTemplateClass() throws BaseException {
        // No single template class can be reported, because this component uses two classes
        // depending on the data type.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        // The template class picked here is the one the edit executors later cast to, so both
        // switches must stay in step.
        TPDPerformanceReportTemplate reportTemplate = null;
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportDataType);
        // For example, "HISTORICAL" (once validated) yields a TPDSystemHealthReportTemplate. An
        // unhandled constant leaves the result null.
        switch (type) {
            case HISTORICAL:
                reportTemplate = new TPDSystemHealthReportTemplate();
                break;
            case REAL_TIME:
                reportTemplate = new TPDCompareComponentsReportTemplate();
                break;
            default:
                break;
        }
        return reportTemplate;
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
                                                     String selectedMetrics,
                                                     TPDStorageArray tpdStorageArray) throws BaseException {
        // Metric lookup is rejected outright for this component, so callers get a BaseException
        // instead of a list.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
                                                         TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // No metric class exists for multi-component reports, matching the rejected metric lists
        // above.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate,
                                                 String selectedOrderBys,
                                                 TPDStorageArray tpdStorageArray) throws BaseException {
        // Order-by and group-by queries are likewise rejected for this component.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate,
                                                      TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray,
                                                                 PerformanceReportCategory reportCategory) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        // Object selection is not offered here; both fetch variants throw instead of returning
        // selection data.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport,
                                   Map<String, String> cliCommands,
                                   TPDStorageArray array) throws BaseException {
        // No live stat CLI commands are added, and the passed map is left untouched because the
        // call throws first.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<SelectedSeriesV1> getDefaultSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public List<SelectedSeriesV1> getDefaultAtTimeSelectedLiveSeries(TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        // The at-time variant also returns null for every template.
        return null;
    }

    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws
            BaseException {
        // An empty list, not null, so callers can iterate it without a check; no selection options
        // exist for any data type.
        return Collections.emptyList();
    }

    @Override
    public String getLocalizedObjectPrefix() {
        // No localized prefix is provided; the result is null.
        return null;
    }

    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N are reported unsupported for every category.
        return false;
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws
            BaseException {
        // This query-parameter overload rejects order-by lookups the same way as the
        // template-based overload.
        throw new BaseException("Unsupported operation.");
    }

    @Override
    public BaseScheduleReportIfc getSchedulerInstance(String reportDataType) throws BaseException {

        BaseScheduleReportIfc scheduleInstnce = null;
        // The schedulers are shared singletons: HISTORICAL uses the health-report scheduler and
        // REAL_TIME the common one. Any other type returns null.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportDataType);
        switch (type) {
            case HISTORICAL:
                scheduleInstnce = SchedulerHealtheReportComponent.getInstance();
                break;
            case REAL_TIME:
                scheduleInstnce = SchedulerCommonComponent.getInstance();
                break;
            default:
                break;
        }
        return scheduleInstnce;
    }
}
