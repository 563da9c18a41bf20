/*
 * Supplies the node category's behaviour for performance reports through one lazily created
 * instance of the base component. Template and data-wrapper factories return node-specific types.
 * Object selection reads the node list and selection count from a node report template. Live
 * reports turn the selected node UIDs into controller node IDs taken from the storage array.
 * Real-time component metadata is built by resolving each sub-component of the node component and
 * merging their lists, while the metric, order-by, group-by, live-stat, create, edit and
 * live-start methods throw BaseException.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.node.NodeReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Implements interface methods for the node performance report category. Contains behaviours and processing specific to the node report category.
 **/

public class NodeComponent extends BaseComponent {

    /**
     * Holds the single shared instance; it stays null until the first getInstance call creates it.
     */
    @SuppressWarnings({ "PMD.SingularField" })
    private static NodeComponent instance = null;

    /**
     * Passes the category and sub-component to BaseComponent, which keeps them for later lookups
     * such as the component field read in getRealTimeComponents.
     */
    protected NodeComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    /**
     * The first call builds the instance with the NODE category and no sub-component, and every
     * later call returns that same object.
     */
    public static NodeComponent getInstance() {
        if (instance == null)
            instance = new NodeComponent(PerformanceReportsComponent.NODE, null);
        return instance;
    }

    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {
        // Node reports cannot be created through this component, so any caller asking for a create
        // executor gets a BaseException.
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

    /**
     * The data type argument is ignored; every node report gets the generic standard-template
     * wrapper.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        return new StandardTemplateDataWrapperV1();
    }

    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        return new NodeReportTemplateDataWrapperV1();
    }

    @Override
    public Class getReportTemplateClass() throws BaseException {
        return TPDNodeReportTemplate.class;
    }

    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        // The requested data type is not consulted, so a fresh node template is returned for any
        // value.
        return new TPDNodeReportTemplate();
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, TPDStorageArray
     tpdStorageArray) throws BaseException {
        // Metric lists are not available for the node category, so this always ends in a
        // BaseException.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray
     tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // getSelectedSeries calls this method, so with this implementation the series is only
        // built where a subclass overrides it.
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys, TPDStorageArray
     tpdStorageArray) throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) throws
     BaseException {
        throw new BaseException("Unsupported operation");
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory)
     throws BaseException {
        throw new BaseException("Unsupported operation");
    }

    /**
     * Returns an empty node selection wrapper when the object is not a node report template.
     * Otherwise it copies the selection count, and it copies the node list only when that list is
     * non-null, so a null list leaves the wrapper's default in place.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        NodeObjectSelectionDataWrapperV1 objectSelection = new NodeObjectSelectionDataWrapperV1();
        if(tpdBaseObject instanceof TPDNodeReportTemplate){
            TPDNodeReportTemplate nodeReportTemplate = (TPDNodeReportTemplate)tpdBaseObject;
            
            objectSelection.setObjectSelectionType(nodeReportTemplate.getNumberOfObjectsSelected());
            if (nodeReportTemplate.getNodes() != null)
                objectSelection.setNodes(nodeReportTemplate.getNodes());
        }
        return objectSelection;

    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
        // The message differs from the other unsupported paths because attribute-based selection
        // is refused for nodes specifically.
        throw new BaseException("Filter by Rules not supported for Nodes");

    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
        // Neither the object nor the array UID is consulted, so every call yields the same node
        // filter attribute list.
        return FilterByAttributeUtils.getNodeFilterAttributes();
    }

    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands, TPDStorageArray array)
     throws BaseException {
        throw new BaseException("Unsupported operation");

    }

    /**
     * Walks the sub-components registered on the node category, looks up each one's component
     * interface by the two enum names, and collects their real-time metadata.
     */
    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();
        List<PerformanceReportsSubComponent> subComponentList = component.getSubComponents();
        for (PerformanceReportsSubComponent nodeSubComponent : subComponentList) {
            ComponentInterface subComponentInstance = PerformanceReportsUtil.getComponentInterface(component.name(), nodeSubComponent
                    .name());
            List<LocalizedComponentMetadataV1> localizedSubComponentData = subComponentInstance.getRealTimeComponents();
            // A sub-component that reports null adds nothing; the result is only empty when no
            // sub-component contributes entries.
            if (localizedSubComponentData != null) {
                localizedRealTimeComponents.addAll(subComponentInstance.getRealTimeComponents());
            }
        }
        return localizedRealTimeComponents;

    }

    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport) throws BaseException {
        return new NodeRealTimeObject();
    }

    /**
     * Fills the series with generic metric metadata, then sets the object labels according to the
     * template's selection option.
     */
    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(validateLiveMetric(report.getMetricTypes()),
                getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        // The cast assumes the report is a node template; any other template type raises
        // ClassCastException.
        TPDNodeReportTemplate nodeReport = (TPDNodeReportTemplate)report;
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        // For ALL, the label is the localized name of the ALL option, and no UIDs are set.
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction
                    .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions))));
        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            String slectedObjectPreifix = getLocalizedObjectPrefix();
            selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(nodeReport.getNodes()).toString());
            selectedSeries.setSelectedObjectUIDs(nodeReport.getSelectedUIDs());
        }
        return selectedSeries;
    }

    /**
     * Resolves the report's array, keeps the IDs of controller nodes whose UID appears in the
     * selected UID string, and stores them as the record identifiers.
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(report.getArrayUID());
        String selectedUIDs = report.getSelectedUIDs();
        List<String> recordIdentifierList = new ArrayList<>();
        List<TPDControllerNode> tpdControllerNodes = tpdStorageArray.getNodes();
        // A null node list produces an empty identifier list rather than an error.
        if (tpdControllerNodes != null) {
            for (TPDControllerNode tpdControllerNode : tpdControllerNodes) {
                // This is a substring test on the whole UID string, not a comparison against a
                // split list. For example, with selectedUIDs "u1,u7", the node with UID "u7" and
                // ID 3 adds "3". selectedUIDs must be non-null whenever the array has nodes.
                if (selectedUIDs.contains(tpdControllerNode.getUID()))
                    recordIdentifierList.add(String.valueOf(tpdControllerNode.getID()));
            }
        }
        realTimeObject.setIdentifiers(recordIdentifierList);

    }
    
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws BaseException {
        // Only ALL and SELECTED are offered, whatever the data type. The list comes from
        // Arrays.asList, so it is fixed-size.
        return (Arrays.asList(new ObjectSelectionOptions[] { ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED }));
    }

    @Override
    public String getLocalizedObjectPrefix() {
        // NODE.name() is the enum constant name, so the lookup key is always "NODE.OBJECTS".
        StringBuilder selectedObjectPrefixKey = new StringBuilder(PerformanceReportsComponent.NODE.name()).append(".")
                .append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());

    }

    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N reports are switched off for nodes in every report category.
        return false;
    }
    
    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        // This overload is also unsupported; its message ends with a period, unlike the other
        // unsupported-operation exceptions.
        throw new BaseException("Unsupported operation.");
    }

}
