/*
 * Serves remote copy volume performance reports to a report framework that calls into a single
 * shared instance. The class picks the create and edit executors and lists the metrics, order-bys,
 * group-bys, filter attributes, object selection options and compare options. It reads saved
 * object selections back out of remote copy templates. For real-time reports it builds the
 * getstatrcvv CLI commands and the space-separated identifiers that match live rows to selected
 * volumes. It also builds map and localization keys that depend on whether the report shows LOCAL
 * or REMOTE statistics. The stat type travels in an RCopyVolumeRealTimeObject, so
 * getNewRealTimeObjectInstance must set it before getRealTimeMapData or
 * getRealTimeLocalizedMetricDataValue read it.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.MetricsDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.SupportedMetricsDataWrapperV1;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionRealTimeObject;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.RCVolumeMetrics;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.RemoteCopyLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.remotecopy.CreateRCopyVolumeHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.remotecopy.CreateRCopyVolumeLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.remotecopy.EditRCopyVolumeHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.RemoteCopyViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.RemoteCopyLocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.RemoteCopyVolumeReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RCopyQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RemoteCopyLocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.RemoteCopyVolumeStandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeReportObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyVolumeRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.op.TPDCreateRemoteCopyVolumeThresholdAlertOp;
import com.tpd.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRCopyVolumeLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

public class RCopyVolumeComponent extends RCopyComponent {

    /**
     * Holds the shared instance for the RC / RC_VOLUME pair; it stays null until the first
     * getInstance call, and the public constructor can still create separate instances beside it.
     */
    private static RCopyVolumeComponent instance = null;

    public static final String MIN_POSSIBLE_PERFORMANCE_RPO_SUPPORTED_VERSION = "3.3.1";

    /**
     * The parent keeps the pair as the inherited fields component and subComponent, which
     * getRealTimeComponents reads back to build its localized entry.
     */
    public RCopyVolumeComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }

    // Lazily created singleton instance
    public static RCopyVolumeComponent getInstance() {
        // The check and the assignment are not synchronized, so racing first callers could each
        // create an instance; after that, every call returns the stored one.
        if(instance == null) {
            instance = new RCopyVolumeComponent(PerformanceReportsComponent.RC, PerformanceReportsSubComponent.RC_VOLUME);
        }
        return instance;
    }

    /**
     * Creates the create-report executor matching the requested report data type
     * (historical or real time).
     * 
     * @param reqBaseURI
     * @param sessionToken
     * @param parameters
     * @return createReportExecutor, or null for an unhandled data type
     * @throws BaseException
     */
    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken,
                                                                   JsonActionParameters<ReportTemplateCreateV1> parameters)
            throws BaseException {

        CreateOperationExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        // The system WWN is read raw from the request parameters and handed unchanged to whichever
        // executor is built.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The type string is turned into an enum before the switch, so only HISTORICAL and
        // REAL_TIME reach a case; any other enum value leaves the executor null.
        PerformanceReportDataType type = TemplateUtils
                .validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));
        switch (type) {
        case HISTORICAL:
            // Historical requests bind to the remote copy volume create wrapper, which carries the
            // historical template fields.
            createWrapper = parameters.convert(RemoteCopyVolumeReportTemplateCreateWrapperV1.class);
            createReportExecutor = new CreateRCopyVolumeHistoricalReportExecutor(reqBaseURI, sessionToken,
                    systemWWN, createWrapper, this);
            break;
        case REAL_TIME:
            // Real-time requests bind to the live wrapper instead, and the live executor also
            // receives the raw parameters alongside the converted wrapper.
            createWrapper = parameters.convert(RCopyVolumeLiveReportTemplateCreateWrapperV1.class);
            createReportExecutor = new CreateRCopyVolumeLiveReportExecutor(reqBaseURI, sessionToken,
                    systemWWN, createWrapper, parameters, this);
            break;
        }

        return createReportExecutor;
    }

    /**
     * Every edit goes through the historical edit executor with the historical create wrapper;
     * nothing here dispatches on the report data type.
     */
    @Override
    public EditReportExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken,
            JsonActionParameters<ReportTemplateCreateV1> parameters, TPDPerformanceReportTemplate report) throws BaseException {
        ReportTemplateCreateWrapperV1 updateWrapper = parameters.convert(RemoteCopyVolumeReportTemplateCreateWrapperV1.class);
        EditReportExecutor editReportExecutor = new EditRCopyVolumeHistoricalReportExecutor(reqBaseURI, sessionToken,
                updateWrapper, report);
        return editReportExecutor;
    }

    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        // The type argument is ignored, so historical and real-time standard templates share the
        // same wrapper class.
        return new RemoteCopyVolumeStandardTemplateDataWrapperV1();
    }

    @Override
    public List<ReportTemplateDataV1> getReports(TPDStorageArray tpdStorageArray, String arrayUserName) throws BaseException {
        // The parent returns every remote copy report on the array; this override keeps only the
        // volume ones.
        List<ReportTemplateDataV1> remoteCopyReports = super.getReports(tpdStorageArray, arrayUserName);
        List<ReportTemplateDataV1> remoteCopyVolumeReports = new ArrayList<>();
        for (ReportTemplateDataV1 remoteCopyReport : remoteCopyReports) {
            String subComponentName =
                    ((TPDPerformanceReportTemplate) remoteCopyReport.getApiObject()).getSubComponentName();
            // A report is kept only when its template's sub-component name equals RC_VOLUME
            // exactly, so reports of other remote copy sub-components are dropped.
            if (subComponentName.equals(PerformanceReportsSubComponent.RC_VOLUME.name())) {
                remoteCopyVolumeReports.add(remoteCopyReport);
            }
        }
        return remoteCopyVolumeReports;
    }

    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate,
                                                     String selectedMetrics, TPDStorageArray tpdStorageArray)
            throws BaseException {
        // A null selection means the report shows every metric the array supports; otherwise the
        // comma-separated names are parsed and checked as remote copy volume metrics.
        return selectedMetrics == null ? getSupportMetrics(reportTemplate, tpdStorageArray)
                : ValidationUtils.validateRCVolumeMetrics(selectedMetrics);
    }

    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray)
            throws BaseException {
        // The template is not consulted; the supported set depends only on the array UID.
        return PerformanceReportsUtil.getSupportedViewRCVVMetrics(tpdStorageArray.getArrayUID());
    }

    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory,
                                                           QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
            throws BaseException {
        // Same lookup as getSupportMetrics, so the category and query parameters have no effect on
        // the result.
        return PerformanceReportsUtil.getSupportedViewRCVVMetrics(tpdStorageArray.getArrayUID());
    }

    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        // The template is ignored; the metric enum class is the same for every remote copy volume
        // report.
        return RCVolumeMetrics.class;
    }

    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys,
                                                 TPDStorageArray tpdStorageArray) throws BaseException {
        // The category is parsed up front but only matters when an explicit order-by is given.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        // Without a selection, every order-by the array supports is returned; with one, only the
        // performance category yields a single validated entry, and any other category returns
        // null.
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {
            switch (reportCategory) {
                case PERFORMANCE_REPORT_CATEGORY:
                    orderByList = Arrays
                            .asList(new OrderByInterface[] { ValidationUtils.validateRCVolumeOrderBy(selectedOrderBys) });
                    break;
            }
        }
        return orderByList;

    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) {
        // The template is not used; availability depends only on the array.
        return PerformanceReportsUtil.getSupportedRCVolumeOrderBy(tpdStorageArray);
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory)
            throws BaseException {

        // The fixed eleven-column list ignores both arguments and is rebuilt on each call, so
        // callers may change it without affecting later calls.
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<>();

        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VV_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVSET_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DOM_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_N);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_S);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_P);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PORT_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.TARGET_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.TARGET_MODE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.GROUP_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.GROUP_ROLE);

        return supportedGroupBy;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        // The wrapper is returned empty when the object is not a remote copy template, so callers
        // always get a non-null result.
        RCopyVolumeReportObjectSelectionDataWrapperV1 objectSelection =
                new RCopyVolumeReportObjectSelectionDataWrapperV1();
        // The selection type and compare-with flag are copied first; volumes, groups and targets
        // are set only when present, so null fields stay unset on the wrapper.
        if (tpdBaseObject instanceof TPDRemoteCopyReportTemplate) {
            TPDRemoteCopyReportTemplate rCopyVolumeReportTemplate = (TPDRemoteCopyReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(rCopyVolumeReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(
                    rCopyVolumeReportTemplate.getCompareWithOption()));
            // This method copies volumes, groups and targets without checking the selection type,
            // unlike fetchObjectsSelectedByAttribute, which requires ATTRIBUTE.
            if (rCopyVolumeReportTemplate.getVolumes() != null) {
                objectSelection.setVolumes(rCopyVolumeReportTemplate.getVolumes());
            }
            if (rCopyVolumeReportTemplate.getGroups() != null) {
                objectSelection.setGroups(rCopyVolumeReportTemplate.getGroups());
            }
            if (rCopyVolumeReportTemplate.getTargets() != null) {
                objectSelection.setTargets(rCopyVolumeReportTemplate.getTargets());
            }
        }
        return objectSelection;
    }

    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
        // These locals stay null unless the template was saved with the ATTRIBUTE selection, so
        // the switch below then sets a null rule value.
        String groups = null;
        String targets = null;
        String modes = null;
        String vvSets = null;

        RCopyVolumeReportObjectSelectionDataWrapperV1 objectSelection =
                new RCopyVolumeReportObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDRemoteCopyReportTemplate) {
            TPDRemoteCopyReportTemplate rCopyVolumeReportTemplate = (TPDRemoteCopyReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(rCopyVolumeReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(
                    rCopyVolumeReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(rCopyVolumeReportTemplate.getSystemsToCompareWith());

            // Groups, targets, modes and volume sets are exposed only for attribute-based
            // selections; an ALL or SELECTED template leaves them all unset.
            if (rCopyVolumeReportTemplate.getNumberOfObjectsSelected()
                    .equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (rCopyVolumeReportTemplate.getGroups() != null) {
                    groups = rCopyVolumeReportTemplate.getGroups();
                    objectSelection.setGroups(groups);
                }
                if (rCopyVolumeReportTemplate.getTargets() != null) {
                    targets = rCopyVolumeReportTemplate.getTargets();
                    objectSelection.setTargets(targets);
                }
                if (rCopyVolumeReportTemplate.getModes() != null) {
                    modes = rCopyVolumeReportTemplate.getModes();
                    objectSelection.setModes(modes);
                }
                if (rCopyVolumeReportTemplate.getVolumeSets() != null) {
                    vvSets = rCopyVolumeReportTemplate.getVolumeSets();
                    objectSelection.setVvSets(vvSets);
                }
            }
        }

        // The attribute names which of the four saved lists becomes the rule list; an attribute
        // with no case here leaves the rule list unset.
        FilterAttribute attributeEnum = FilterByAttributeUtils.validateAttribute(attribute);
        switch (attributeEnum) {
        case RC_GROUP:
            objectSelection.setObjectsSelectedByRules(groups);
            break;
        case RC_TARGET:
            objectSelection.setObjectsSelectedByRules(targets);
            break;
        case RC_MODE:
            objectSelection.setObjectsSelectedByRules(modes);
            break;
        case VV_SET:
            objectSelection.setObjectsSelectedByRules(vvSets);
            break;
        }
        return objectSelection;
    }

    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
        return FilterByAttributeUtils.getRCVolumeReportFilterAttributes();
    }

    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(
            TPDPerformanceReportTemplate standardTemplate, TPDStorageArray tpdStorageArray) throws BaseException {
        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<>();
        // The shared helper fills the fields common to all templates, and the two remote copy stat
        // settings are added on top.
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);

        // The cast expects a TPDRemoteCopyReportTemplate; any other template type raises
        // ClassCastException.
        TPDRemoteCopyReportTemplate rcopyVolumeTemplate = (TPDRemoteCopyReportTemplate) standardTemplate;
        createParameters.setParameters("statType", rcopyVolumeTemplate.getStatTypes());
        createParameters.setParameters("statTypeOrderBy",
                rcopyVolumeTemplate.getStatTypeOrderBy());
        return createParameters;
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        return getSupportedMetrics(PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap());
    }

    @Override
    public SupportedMetricsDataV1 getSupportedMetrics(Map<String, String> metricCategoryMetricsMap) {
        // Each map entry becomes one category whose metrics are all tagged LOCAL, and one extra
        // REMOTE service-time category is appended. For example, {IOPS:"A,B", SERVICE_TIME:"C"}
        // gives IOPS(A,B LOCAL), SERVICE_TIME(C LOCAL) and REMOTE_SERVICE_TIME(C REMOTE).
        SupportedMetricsDataV1 supportedMetrics = new SupportedMetricsDataWrapperV1();
        List<MetricsDataV1> metricsDataWrappers = new ArrayList<>();
        for (Map.Entry<String, String> entry : metricCategoryMetricsMap.entrySet()) {
            List<LocalizedMetadataV1> metricsData = new ArrayList<>();
            // An empty value string splits into no names, so the category is still added but with
            // an empty metric list.
            List<String> metricTypes = Arrays.asList(StringUtils.split(entry.getValue(), ","));
            if (metricTypes.size() > 0) {
                metricsData = new ArrayList<>();
                for (String metricType : metricTypes) {
                    String localizedText = PerformanceReportsUtil.getLocalizedMetricText(metricType);
                    // Every metric category is listed with the "LOCAL" stat type
                    metricsData.add(new RemoteCopyLocalizedMetadataWrapperV1(metricType, localizedText,
                            RemoteCopyStatType.LOCAL.name()));

                }
            }
            // The category key and its localized text come straight from the map key, so map order
            // decides category order.
            MetricsDataV1 metricDataWrapper = new MetricsDataWrapperV1(entry.getKey(),
                    PerformanceReportsUtil.getLocalizedMetricText(entry.getKey()), metricsData);
            metricsDataWrappers.add(metricDataWrapper);
        }
        String remoteServiceTimeMetricCategory = PerformanceMetrics.SERVICE_TIME.name();

        // Add the "SERVICE_TIME" metrics once more with the "REMOTE" stat type
        String metrics = metricCategoryMetricsMap.get(remoteServiceTimeMetricCategory);
        List<String> metricTypes = Arrays.asList(StringUtils.split(metrics, ","));
        List<LocalizedMetadataV1> metricsData = new ArrayList<>();
        for (String metricType : metricTypes) {
            String localizedText = PerformanceReportsUtil.getLocalizedMetricText(metricType);
            metricsData.add(new RemoteCopyLocalizedMetadataWrapperV1(metricType, localizedText,
                    RemoteCopyStatType.REMOTE.name()));
        }
        // With stat type REMOTE, the category key becomes REMOTE_SERVICE_TIME, which keeps it
        // apart from the LOCAL SERVICE_TIME category added by the loop.
        LocalizedMetadataV1 rCopyVolumeMetricLocalizedMetadata =
                getRCopyVolumeMetricLocalizedMetadata(remoteServiceTimeMetricCategory,
                        RemoteCopyStatType.REMOTE.name());

        // The same metric keys now appear twice, once LOCAL and once REMOTE, so
        // setSelectedMetricGenericMetadata matches on both key and stat type.
        MetricsDataV1 remoteMetricDataWrapper = new MetricsDataWrapperV1(
                rCopyVolumeMetricLocalizedMetadata.getKey(), rCopyVolumeMetricLocalizedMetadata.getLocalizedText(),
                metricsData);
        metricsDataWrappers.add(remoteMetricDataWrapper);
        supportedMetrics.setSupportedMetrics(metricsDataWrappers);
        return supportedMetrics;
    }

    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<>();
        // Exactly one entry is returned, built from the component and sub-component passed to the
        // constructor.
        String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(), subComponent.name());
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText,
                component.name(), subComponent.name()));
        return localizedRealTimeComponents;
    }

    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType)
            throws BaseException {
        List<ObjectSelectionOptions> objectSelectionOptionsList = new ArrayList<>();
        // Real-time reports omit ATTRIBUTE, which is why getLiveStatCommads and getSelectedSeries
        // handle only ALL and SELECTED; any other data type yields an empty list.
        switch (reportDataType) {
            case HISTORICAL:
                objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
                objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
                objectSelectionOptionsList.add(ObjectSelectionOptions.ATTRIBUTE);
                break;
            case REAL_TIME:
                objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
                objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
                break;
        }
        return objectSelectionOptionsList;
    }

    /**
     * Method to add the live cli commands of the report to the given command map
     *
     * @param internalReport
     * @param cliCommands
     * @param array
     * @throws BaseException
     */
    @Override
    public void getLiveStatCommads(TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands,
            TPDStorageArray array) throws BaseException {
        TPDRemoteCopyReportTemplate internalRcVvReport = (TPDRemoteCopyReportTemplate) internalReport;
        // The stored selection string is turned into an enum, and an ATTRIBUTE value falls through
        // the switch without adding any command.
        ObjectSelectionOptions selectedOption =
                TemplateUtils.validateObjectSelectionOption(internalRcVvReport.getNumberOfObjectsSelected());
        // Formatting getstatrcvv with an empty argument list gives the all-volumes command, which
        // doubles as the key checked in the SELECTED case.
        String rcvvAllCmd = TPDTclFormatUtil.formatTclCommand("getstatrcvv", new Object[] {new ArrayList<>()});
        PerformanceComponentSubComponent componentSubComponent =
                new PerformanceComponentSubComponent(internalRcVvReport.getComponentName(), internalRcVvReport.getSubComponentName());
        switch (selectedOption) {
            case ALL:
                // Per-volume commands already registered for this component are cleared first,
                // because the all-volumes command covers them.
                PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentSubComponent.toString());
                ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, rcvvAllCmd, componentSubComponent.toString());
                break;
            case SELECTED:
                if (internalRcVvReport.getVolumes() != null) {
                    // If the all-volumes command is already in the map, for example from another
                    // ALL report on the same array, no per-volume commands are added.
                    if (!cliCommands.containsKey(rcvvAllCmd)) {
                        StringTokenizer tokenizer = new StringTokenizer(internalRcVvReport.getVolumes(), ",");
                        // Each comma-separated volume name becomes its own getstatrcvv command
                        // filtered to that volume, so three volumes add up to three commands.
                        while (tokenizer.hasMoreElements()) {
                            // create a CLI command for each selected rc vvs
                            TclServerCommand rcvvSelectedCmd =
                                    TclDynamicCommands.GET_STAT_RC_VV.get().volumeFilter(tokenizer.nextElement().toString()).build();
                            // The command text is stored under this component-subcomponent label
                            // through the shared helper.
                            ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, rcvvSelectedCmd.toTclCommand(),
                                    componentSubComponent.toString());
                        }
                    }
                }
                break;
        }

    }

    /**
     * Method to construct an unique identifier for live devices to check if it is already selected/displayed
     *
     * @param ifcDataTracker
     * @param data
     * @return identifier for report record
     * @throws BaseException
     */
    @Override
    public String getRealTimeRecordIdentifier(TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data)
            throws BaseException {
        // The tracker maps column names to positions in a getstatrcvv row, so the identifier does
        // not rely on a fixed column order.
        Map<String, Integer> interfaceIndMap =
                ifcDataTracker.getInterface("getstatrcvvInd");
        StringBuilder identifier = new StringBuilder();
        // The five fields are joined by single spaces, in the same order and format that
        // buildRecordIdentifier produces from selected UIDs, so a live row and a selection compare
        // equal as strings.
        identifier.append(data.get(interfaceIndMap.get("vvname")))
                .append(" ").append(data.get(interfaceIndMap.get("groupname")))
                .append(" ").append(data.get(interfaceIndMap.get("targetname")))
                .append(" ").append(data.get(interfaceIndMap.get("targetmode")))
                .append(" ").append(data.get(interfaceIndMap.get("linknsp")));
        return identifier.toString();
    }

    /**
     * Method to create a new real time object carrying the report's rcvv stats type
     *
     * @return realTimeObject
     * @throws BaseException
     */
    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(TPDPerformanceReportTemplate internalReport)
            throws BaseException {
        // The object is always returned; if the template has no live info, its stats type stays
        // unset.
        RCopyVolumeRealTimeObject rcvvRealTimeObject = new RCopyVolumeRealTimeObject();
        TPDLiveReportTemplateInfo liveTemplateInfo = internalReport.getLiveReportTemplateInfo();
        // The live info must be the remote copy volume kind; this cast raises ClassCastException
        // for any other kind.
        if(liveTemplateInfo != null) {
            TPDRCopyVolumeLiveReportTemplateInfo rcvvLiveTemplateInfo = (TPDRCopyVolumeLiveReportTemplateInfo) liveTemplateInfo;
            rcvvRealTimeObject.setRcvvStatsType(rcvvLiveTemplateInfo.getRcvvStatsType());
        }
        return rcvvRealTimeObject;
    }

    /**
     * This method will build a unique identifier based on selected objects of the report
     *
     * @param report
     * @param realTimeObject
     * @throws BaseException
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report,
            RealTimeObjects realTimeObject) throws BaseException {
        // Both casts are preconditions: the template must be a remote copy template and the
        // real-time object must carry an object selection option.
        TPDRemoteCopyReportTemplate rCopyVolumeReport = (TPDRemoteCopyReportTemplate) report;
        ObjectSelectionRealTimeObject objectSelectionRealTimeObject =
                (ObjectSelectionRealTimeObject) realTimeObject;
        List<String> recordIdentifierList = new ArrayList<>();
        // Only the SELECTED option gets explicit identifiers
        if (objectSelectionRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.SELECTED)) {
            // The UIDs are comma-separated, each with '#' between its columns; a null value leaves
            // the identifier list empty.
            String selectedUIDs = rCopyVolumeReport.getSelectedUIDs();
            if (selectedUIDs != null) {
                for (String uid : Arrays.asList(selectedUIDs.split(","))) {
                    // Example: "v1#g1#t1#Periodic#lnk" becomes "v1#g1#t1#Per#lnk" and then "v1 g1
                    // t1 Per lnk", the same shape getRealTimeRecordIdentifier builds from a live
                    // row.
                    uid = translateToCliUnderstandableMode(uid);
                    recordIdentifierList.add(uid.replace("#", " "));
                }
            }
        }
        objectSelectionRealTimeObject.setIdentifiers(recordIdentifierList);
    }

    private String translateToCliUnderstandableMode(String uid) {
        // The UID must hold at least four '#'-separated columns, because the fourth one is the
        // replication mode and is read by index.
        List<String> identifierCols = Arrays.asList(uid.split("#"));
        // Only the three full mode names are shortened, to the forms the CLI reports; any other
        // mode text passes through unchanged.
        if (identifierCols.get(3).equals("Periodic")) {
            identifierCols.set(3, "Per");
        } else if (identifierCols.get(3).equals("Asynchronous")) {
            identifierCols.set(3, "Async");
        } else if (identifierCols.get(3).equals("Synchronous")) {
            identifierCols.set(3, "Sync");
        }
        return StringUtils.join(identifierCols, "#");
    }

    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID,
            String componentSubComponent, List<RealTimeObjects> realTimeObjects, LogicModule logicModule,
            boolean isLatestDataRequested)
            throws BaseException {
        // The logic module must implement RemoteCopyLogic; the call is a straight delegation to it
        // with every argument passed through.
        RemoteCopyLogic rcopyLogic = (RemoteCopyLogic) logicModule;
        return rcopyLogic.getRCopyVolumeRealTimeData(baseURI, sessionToken, systemWWN,
                samplerUID, componentSubComponent, realTimeObjects, isLatestDataRequested);
    }

    /**
     * This method will return the metric class name
     *
     * @return metric class name
     * @throws BaseException
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {
        // This returns the simple name of PerformanceMetrics, not RCVolumeMetrics, which is what
        // getMetricClass returns.
        return PerformanceMetrics.class.getSimpleName();
    }

    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        // Same base map that getSupportedMetricsFromMap expands into categories.
        return PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap();
    }

    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        // The stat type comes from the live info, so this method needs a real-time template whose
        // live info is the remote copy volume kind.
        setSelectedMetricGenericMetadata(validateLiveMetric(report.getMetricTypes()),
                ((TPDRCopyVolumeLiveReportTemplateInfo) report.getLiveReportTemplateInfo()).getRcvvStatsType(),
                getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        TPDRemoteCopyReportTemplate rcvvReport = (TPDRemoteCopyReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions =
                TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());
        // RCVV have only two options ALL or SELECTED
        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            // For ALL, the series label is the localized name of the ALL option itself and no UIDs
            // are set.
            selectedSeries.setSelectedObjectIds(
                    PerformanceReportsUtil.getLocalizedStringMessage
                    (ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                            Arrays.asList(objectSelectionOptions))));
        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {
            // For SELECTED, the label is the localized prefix followed by the selected UIDs with
            // '#' turned into spaces, and the raw UIDs are kept for matching.
            String selectedObjectPrefix = getLocalizedObjectPrefix();
            selectedSeries.setSelectedObjectIds(new StringBuilder(selectedObjectPrefix)
                    .append(getSelectedObjectDisplayNames(rcvvReport)).toString());
            selectedSeries.setSelectedObjectUIDs(rcvvReport.getSelectedUIDs());
        }
        return selectedSeries;
    }

    /**
     * Sets on the selected series the supported metric matching the given metric and stat type
     *
     * @param metric
     * @param rcvvStatsType
     * @param metricClass
     * @param selectedSeries
     * @param supportedMetricsFromMap
     */
    private void setSelectedMetricGenericMetadata(ReportMetricInterface metric, String rcvvStatsType,
                                                  Class metricClass, SelectedSeriesV1 selectedSeries,
                                                  SupportedMetricsDataV1 supportedMetricsFromMap) {
        // If the metric is null or nothing matches, the series metric is never set.
        MetricsDataV1 selectedMetric = null;
        boolean foundMetric = false;
        // Each supported category is searched for an entry with the same key and the same LOCAL or
        // REMOTE tag.
        if (metric != null) {
            for (MetricsDataV1 metricsData : supportedMetricsFromMap.getSupportedMetrics()) {
                List<LocalizedMetadataV1> localisedRCopyVolumeMetrics = metricsData.getMetrics();
                for (LocalizedMetadataV1 localisedMetric : localisedRCopyVolumeMetrics) {
                    RemoteCopyLocalizedMetadataV1 rCopyLocalizedMetadata =
                            (RemoteCopyLocalizedMetadataV1) localisedMetric;
                    // The cast holds because getSupportedMetrics fills every category with
                    // RemoteCopyLocalizedMetadataWrapperV1 entries.
                    if (rCopyLocalizedMetadata.getKey().equals(metric.getMetricEnumName())
                            && rCopyLocalizedMetadata.getRemoteCopyStatType().equals(rcvvStatsType)) {
                        List<LocalizedMetadataV1> newMetricsData = new ArrayList<>();
                        newMetricsData.add(localisedMetric);
                        LocalizedMetadataV1 rCopyVolumeMetricLocalizedMetadata =
                                new LocalizedMetadataWrapperV1(metricsData.getKey(),
                                        PerformanceReportsUtil.getLocalizedMetricText(metricsData.getKey()));
                        selectedMetric = new MetricsDataWrapperV1(rCopyVolumeMetricLocalizedMetadata.getKey(),
                                rCopyVolumeMetricLocalizedMetadata.getLocalizedText(), newMetricsData);
                        // The inner loop keeps running after a match, so within one category the
                        // last match wins; the outer loop stops at the first category that
                        // matched.
                        foundMetric = true;
                    }
                }
                if (foundMetric) {
                    selectedSeries.setMetric(selectedMetric);
                    break;
                }
            }
        }
    }

    private LocalizedMetadataV1 getRCopyVolumeMetricLocalizedMetadata(String metricCategory, String rcvvStatsType) {
        StringBuilder updatedMetricCategory = new StringBuilder();
        // Only REMOTE gets a prefix: ("SERVICE_TIME", "REMOTE") gives REMOTE_SERVICE_TIME, while
        // LOCAL leaves the key as SERVICE_TIME.
        if (rcvvStatsType.equals(RemoteCopyStatType.REMOTE.name())) {
            updatedMetricCategory.append(rcvvStatsType).append("_");
        }
        updatedMetricCategory.append(metricCategory);
        LocalizedMetadataV1 localizedMetaData = new LocalizedMetadataWrapperV1(updatedMetricCategory.toString(),
                PerformanceReportsUtil.getLocalizedMetricText(updatedMetricCategory.toString()));
        return localizedMetaData;
    }

    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        // The string is parsed as a metric list first, and that list then goes to the live check,
        // which returns a single metric.
        List<ReportMetricInterface> metricList = ValidationUtils.validatePerformanceMetrics(metric);
        return ValidationUtils.validateLiveMetric(metricList, metric);
    }

    private String getSelectedObjectDisplayNames(TPDRemoteCopyReportTemplate report) throws BaseException {
        String selectedObjectDisplayNames = null;
        // Example: "a#b#c,d#e#f" becomes "a b c,d e f"; a null UID string gives a null result.
        String selectedUIDs = report.getSelectedUIDs();
        if (selectedUIDs != null) {
            List<String> rcvvs = Arrays.asList(selectedUIDs.split(","));
            List<String> formatedDisplayName = new ArrayList<>();
            for (String rcvv : rcvvs) {
                formatedDisplayName.add(StringUtils.replace(rcvv, "#", " "));
            }
            // The result stays comma-joined, so one selected volume gives a single name with no
            // separator.
            if (formatedDisplayName.size() > 0) {
                selectedObjectDisplayNames = StringUtils.join(formatedDisplayName, ",");
            }
        }

        return selectedObjectDisplayNames;
    }

    @Override
    public String getRealTimeMapData(String componentAndSubComponent, String mapIndex, String metricName,
                                     RealTimeObjects realTimeObject) {
        StringBuilder mapData = new StringBuilder();
        // Enum.valueOf needs the stored stats type to be an exact constant name; a null or unknown
        // value throws before any string is built.
        String statType =
                RemoteCopyStatType.valueOf(((RCopyVolumeRealTimeObject) realTimeObject).getRcvvStatsType())
                        .getMetricName();
        // The result has the shape component,mapIndex,statMetricName,metric, so LOCAL and REMOTE
        // values of the same metric get different keys.
        mapData.append(componentAndSubComponent).append(",").append(mapIndex).append(",").append(statType).append(",")
                .append(metricName);
        return mapData.toString();
    }

    /**
     * Returns the metric column header string
     * Used only for real time reports
     * @param metric
     *            the metric for which the column header is required
     * @param metricClassName
     *            the metric class name
     * @param realTimeObject
     *            the realTimeClass object
     *
     * @return the column header text for the metric
     */
    @Override
    public String getRealTimeLocalizedMetricDataValue(String metric, String metricClassName,
                                                      RealTimeObjects realTimeObject) {
        RCopyVolumeRealTimeObject rCopyVolumeRealTimeObject = (RCopyVolumeRealTimeObject) realTimeObject;
        StringBuilder metricColumnKeyStartText = new StringBuilder();
        // Example: metric "X" with class "C" gives PerformanceReports.ReportSummary.C.X for LOCAL
        // and PerformanceReports.ReportSummary.C.REMOTE.X for REMOTE.
        metricColumnKeyStartText.append("PerformanceReports.ReportSummary").append(".").append(metricClassName);
        if (rCopyVolumeRealTimeObject.getRcvvStatsType().equals(RemoteCopyStatType.REMOTE.name())) {
            metricColumnKeyStartText.append(".").append(rCopyVolumeRealTimeObject.getRcvvStatsType());
        }
        metricColumnKeyStartText.append(".").append(metric);
        return PerformanceReportsUtil.getLocalizedString(metricColumnKeyStartText.toString(),
                "Metric legend");
    }

    @Override
    public String getLocalizedObjectPrefix() {
        // The key joins the RC component, the RC_VOLUME sub-component and "OBJECTS" with dots
        // before it is localized.
        StringBuilder selectedObjectPrefixKey = new StringBuilder()
                .append(PerformanceReportsComponent.RC.name()).append(".")
                .append(PerformanceReportsSubComponent.RC_VOLUME)
                .append(".").append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    @Override
    public boolean isCompareBySupported(TPDStorageArray tpdArray, PerformanceReportCategory reportCategory,
                                        PerformanceReportDataType type) throws BaseException {
        // This delegates to the helper shared with other performance and space components.
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
        // The result is "TOP,10,LOCAL,TOTAL_IOPS": direction, count, stat type and metric, in the
        // order getCompareByMetricList expects.
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(RemoteCopyStatType.LOCAL.name());
        compareBy.append(",");
        compareBy.append(RCVolumeMetrics.TOTAL_IOPS.name());
        return compareBy.toString();
    }

    @Override
    public List<ReportMetricInterface> getCompareByMetricList(TPDPerformanceReportTemplate reportTemplate,
            String compareBy, TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        ReportMetricInterface metric = null;
        if (reportTemplate != null) {
            if (compareBy != null) {
                // The fourth comma-separated field is the metric, so "TOP,10,LOCAL,TOTAL_IOPS"
                // gives TOTAL_IOPS; fewer than four fields throws.
                CompareByInterface metricIfc = ValidationUtils
                        .validateRCVolumeCompareByMetric(Arrays.asList(compareBy.split(",")).get(3));
                metric =
                        RCVolumeMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
                compareByMetricByList = new ArrayList<>();
                compareByMetricByList.add(metric);
            } else {
                // Without a compare-by value, every metric the template supports for compare-by is
                // returned; a null template returns null.
                compareByMetricByList = CompareByUtils.getRCVolumeCompareBySupportMetrics(reportTemplate, tpdArray);
            }
        }
        return compareByMetricByList;
    }

    @Override
    public String validateCompareByData(Boolean isCompareBySelected, String compareBy, TPDStorageArray tpdStorageArray)
            throws BaseException {
        // This delegates the whole check to the remote copy volume validator, including the case
        // where compare-by is not selected.
        return TemplateUtils.validateRCopyVolumeCompareByDataValue(isCompareBySelected, compareBy, tpdStorageArray);
    }

    @Override
    public boolean isCompareWithSupported(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        boolean isCompareWithSupported = false;
        PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        // Only historical templates support compare-with; real-time ones return false.
        if (type == PerformanceReportDataType.HISTORICAL) {
            isCompareWithSupported = true;
        }

        return isCompareWithSupported;
    }

    @Override
    public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate,
            String selectedCompareWithOption)
            throws BaseException {
        List<CompareWithOption> compareWithOptions = null;
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            // Real-time templates get null rather than an empty list.
            compareWithOptions = addCompareWithOptions(selectedCompareWithOption);
        }
        return compareWithOptions;
    }

    private static List<CompareWithOption> addCompareWithOptions(String selectedCompareWithOption)
            throws BaseException {
        List<CompareWithOption> compareWithOptions = new ArrayList<>();
        // With no selection, both options are offered in a fixed order, NONE then SYSTEMS;
        // otherwise the list holds just the validated choice.
        if (selectedCompareWithOption == null) {
            compareWithOptions.add(CompareWithOption.NONE);
            compareWithOptions.add(CompareWithOption.SYSTEMS);
        } else {
            compareWithOptions.add(TemplateUtils.validateCompareWithOption(selectedCompareWithOption));
        }
        return compareWithOptions;
    }

    @Override
    public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
        // The string is parsed into a list, and unlike validateLiveMetric it is not reduced to a
        // single metric.
        return ValidationUtils.validatePerformanceMetrics(metricTypes);
    }

    @Override
    public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory) {
        // Top-N and bottom-N apply only to the performance category; every other category returns
        // false.
        switch (reportCategory) {
        case PERFORMANCE_REPORT_CATEGORY:
            return true;
        default:
            return false;
        }
    }

    @Override
    public String getDefaultOrderByForMetric(String metrics) throws BaseException {
        // The default order-by is chosen from the given metrics by the remote copy volume helper.
        return PerformanceReportsUtil.getDefaultRCVolumeOrderBy(metrics);
    }

    @Override
    public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray)
            throws BaseException {
        // Same lookup as the template-based overload; the query parameters are ignored.
        return PerformanceReportsUtil.getSupportedRCVolumeOrderBy(tpdStorageArray);
    }

    @Override
    public Map<String, List> modifyAlertWrapper(AlertsOperationV1 modifyAlertWrapper,
            TPDThresholdAlertOp modifyThresholdAlertOp) {
        // The operation must be a remote copy volume alert op; both volumes and volume sets are
        // stored under the key "vv", and the map is empty when neither is set.
        Map<String, List> selectedObjecs = new HashMap<>();
        if (((TPDCreateRemoteCopyVolumeThresholdAlertOp) modifyThresholdAlertOp).getVolumes() != null) {
            selectedObjecs.put("vv",
                    ((TPDCreateRemoteCopyVolumeThresholdAlertOp) modifyThresholdAlertOp).getVolumes());
        }
        if (((TPDCreateRemoteCopyVolumeThresholdAlertOp) modifyThresholdAlertOp).getVolumeSets() != null) {
            selectedObjecs.put("vv",
                    ((TPDCreateRemoteCopyVolumeThresholdAlertOp) modifyThresholdAlertOp).getVolumeSets());
        }
        return selectedObjecs;
    }

    @Override
    public OverAllViewDataV1 getPercentileData(URI baseUri, String sessionToken, String systemWWN, String reportUID,
            List<LogicModule> logicModules, QueryParameters queryParameters) throws BaseException {
        // The list order is a precondition: index 1 must hold the remote copy view logic and index
        // 0 the remote copy logic.
        RemoteCopyViewLogic viewLogic = (RemoteCopyViewLogic) logicModules.get(1);
        // The percentile service builds RCopyQueryParameters, so the request's stat type reaches
        // the volumes data; a null one falls back to the template's.
        RCopyQueryParameters rCopyQueryParameters = (RCopyQueryParameters) queryParameters;
        return viewLogic.getRCopyVolumesTemplateData(baseUri, sessionToken, systemWWN, reportUID,
                rCopyQueryParameters.getStatType(), rCopyQueryParameters.getStatTypeOrderBy(),
                queryParameters.isCacheResult(), queryParameters,
                (RemoteCopyLogic) logicModules.get(0));
    }

    @Override
    public boolean isPercentileSupported() {
        // Percentile data is always offered for this component, served through getPercentileData.
        return true;
    }
}
