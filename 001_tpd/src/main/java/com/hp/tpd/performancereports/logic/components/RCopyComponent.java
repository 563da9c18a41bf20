/*
 * Supplies the remote-copy ("RC") variant of a performance-reports component. It hands out
 * remote-copy template classes, instances and data wrappers, and builds real-time component
 * metadata by asking each RC sub-component in turn. It also reports top-N/bottom-N support per
 * category and pulls link targets out of a remote-copy threshold alert op when an alert is
 * modified. Most other framework operations here, such as executors, metric and order-by lookups,
 * group-by, object selection, filters and live statistics, throw a BaseException reading
 * "Unsupported operation", so callers must only route the supported calls to this class. A shared
 * instance is created lazily by getInstance.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateRemoteCopyLinkThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RCopyComponent extends BaseComponent {
    /**
     * Shared instance handed out by getInstance; it stays null until the first call, and the
     * public constructor can still create separate instances alongside it.
     */
    private static RCopyComponent instance = null;

    /**
     * Both values go straight to BaseComponent; subComponent may be null, as getInstance passes
     * it.
     */
    public RCopyComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);

    }

    public static RCopyComponent getInstance() {
        if (instance == null) {
            // The shared instance is bound to the RC component with no sub-component, so it
            // represents the component as a whole.
            instance = new RCopyComponent(PerformanceReportsComponent.RC, null);
        }
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
                                                                   JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // Report creation has no executor for remote copy; every call fails with a BaseException
        // instead of returning one.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
                                                            JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI, String sessionToken,
                                                                      String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        // The type argument is ignored, so every data type gets the same remote-copy wrapper.
        return new RCopyReportTemplateDataWrapperV1();
    }

    @Override
    public Class getReportTemplateClass() throws BaseException {
        // Must stay consistent with getNewReportTemplateInstance, which creates objects of this
        // same class.
        return TPDRemoteCopyReportTemplate.class;
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        // reportDataType is ignored; each call returns a fresh remote-copy template regardless of
        // the requested type.
        return new TPDRemoteCopyReportTemplate();
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics,
                                                     TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate,
                                                         TPDStorageArray tpdStorageArray) throws BaseException {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
                                                 TPDStorageArray tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray)
            throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray perfStorage,
                                                                 PerformanceReportCategory performanceReportCategory) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject entity) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject entity, String attribute) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject basicArrayData, String performanceReportCategory)
            throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate templateBase, Map<String, String> cliCommands,
                                   TPDStorageArray storage) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        // Metadata is collected from the sub-components rather than defined here, so this list
        // starts empty and only grows inside the loop.
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();
        PerformanceReportsComponent perfComponent = PerformanceReportsComponent.RC;
        // If RC declares no sub-components the loop never runs and an empty list is returned.
        List<PerformanceReportsSubComponent> subComponentList = perfComponent.getSubComponents();
        for (PerformanceReportsSubComponent perfSubComponent : subComponentList) {
            // Each sub-component's handler is looked up by the enum names, for example "RC" plus
            // the sub-component's name, and its own real-time metadata is appended in the order
            // getSubComponents returns them.
            ComponentInterface subComponentInstance = PerformanceReportsUtil.getComponentInterface(perfComponent.name(),
                    perfSubComponent.name());
            localizedRealTimeComponents.addAll(subComponentInstance.getRealTimeComponents());
        }

        return localizedRealTimeComponents;
    }

    /**
     * Method checks if the report category supports topN bottomN.
     */
    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory performanceReportCategory) {
        // A switch on a null enum throws NullPointerException, so the category must be non-null;
        // PERFORMANCE_REPORT_CATEGORY yields true and any other category yields false.
        switch (performanceReportCategory) {
            case PERFORMANCE_REPORT_CATEGORY:
                return true;
            default:
                return false;
        }
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray perfStorage)
            throws BaseException {
        // The QueryParameters overload is rejected just like the template-based one, so neither
        // way of asking for order-by columns works for remote copy.
        throw new BaseException("Unsupported operation.");
    }

    @Override
    public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper, TPDThresholdAlertOp modifyThresholdAlertOp) {
        // The result maps a selection key to its list of objects; at most one key, "target", is
        // ever added.
        Map<String, List> selectedObjecs = new HashMap<String, List>();
        // The cast assumes the op is a TPDCreateRemoteCopyLinkThresholdAlertOp; any other
        // TPDThresholdAlertOp subtype raises ClassCastException here.
        if (((TPDCreateRemoteCopyLinkThresholdAlertOp) modifyThresholdAlertOp).getTargets() != null) {
            // The entry is added only when targets are non-null, so a null target list produces an
            // empty map instead of a "target" key mapped to null.
            selectedObjecs.put("target", ((TPDCreateRemoteCopyLinkThresholdAlertOp) modifyThresholdAlertOp).getTargets());
        }

        // Returned as built, either empty or holding the single "target" entry; the
        // modifyAlertWrapper argument plays no part in the result.
        return selectedObjecs;
    }

}
