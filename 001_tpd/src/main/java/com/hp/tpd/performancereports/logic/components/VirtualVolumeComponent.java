/*
 * Supplies the virtual-volume behaviour that the performance-reports framework calls through
 * BaseComponent. It chooses the create, edit and start executors by whether a report is historical
 * or real-time. It lists the metrics, order-bys, group-bys, compare-by metrics and selection
 * options a report may use, and several of these lists change with the storage array's version. It
 * copies object selections from stored templates into wrappers. For live reports it adds Tcl stat
 * commands to a shared command map and supplies volume names as record identifiers. getInstance
 * creates one shared VV instance, and several methods read the inherited component and
 * subComponent fields.
 */
package com.hp.tpd.performancereports.logic.components;

import com.hp.tpd.automation.intercomm.CreateOperationExecutor;
import com.hp.tpd.automation.intercomm.UpdateOperationExecutor;
import com.hp.tpd.performancealerts.web.v1.model.base.SupportedMetricsDataV1;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.CompareByInterface;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.logic.tpd.executors.base.CreateReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.EditLiveProxyExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.multiple.StartLiveProxyReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.vv.CreateVirtualVolumeHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.vv.CreateVirtualVolumeLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.executors.vv.EditVirtualVolumeHistoricalReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedComponentMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.SelectedSeriesWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVLiveReportTemplateCreateWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVReportObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVReportTemplateCreateDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VirtualVolumeReportTemplateDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVRealTimeObject;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.comm.tcl.socket.TclDynamicCommands;
import com.tpd.inform.comm.tcl.socket.TclServerCommand;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.comm.tcl.util.TPDTclFormatUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Subclass of BaseComponent. The inherited component and subComponent fields drive the localized
 * component name and the fallback standard-template lookup further down.
 */
public class VirtualVolumeComponent extends BaseComponent {


    /**
     * Used only in getLiveStatCommads, to warn when the data store returns no volumes for the
     * selected UIDs.
     */
    private static Logger logger = Logger.getLogger(VirtualVolumeComponent.class);

    /**
     * Shared instance, created on the first getInstance call and null until then.
     */
    private static VirtualVolumeComponent instance = null;

    /**
     * Passes the component pair to BaseComponent. With the null sub-component that getInstance
     * uses, getHistorcialCapacityReportPropertiesValueMap leaves out the sub-component key.
     */
    public VirtualVolumeComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
        super(component, subComponent);
    }


    /**
     * Builds the VV component with no sub-component on the first call and returns that same object
     * on every later call.
     */
    public static VirtualVolumeComponent getInstance() {
        if (instance == null) {
            instance = new VirtualVolumeComponent(PerformanceReportsComponent.VV, null);
        }
        return instance;
    }


    @Override
    public CreateOperationExecutor getCreateReportExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters) throws BaseException {

        // Stays null when the validated type is neither HISTORICAL nor REAL_TIME, and in that case
        // null is returned to the caller.
        CreateReportExecutor createReportExecutor = null;
        ReportTemplateCreateWrapperV1 createWrapper = null;
        // Read as a raw parameter and cast, so a non-String value here throws ClassCastException.
        String systemWWN = (String) parameters.getValue("systemWWN");
        // The request's own "type" value decides both the wrapper class the JSON is converted into
        // and the executor built around it.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue((String) parameters.getValue("type"));
        switch (type) {
            case HISTORICAL:
                // Historical creation converts the JSON into the VV-specific create wrapper and
                // hands this component to the executor.
                createWrapper = parameters.convert(VVReportTemplateCreateDataWrapperV1.class);
                createReportExecutor = new CreateVirtualVolumeHistoricalReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
                break;
            case REAL_TIME:
                // Real-time creation uses the generic live create wrapper, and its executor also
                // receives the raw parameters.
                createWrapper = parameters.convert(LiveReportTemplateCreateWrapperV1.class);
                createReportExecutor = new CreateVirtualVolumeLiveReportExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, parameters, this);
                break;
        }
        return createReportExecutor;

    }


    @Override
    public UpdateOperationExecutor getEditReportExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<ReportTemplateCreateV1> parameters, final TPDPerformanceReportTemplate report) throws BaseException {
        UpdateOperationExecutor editReportExecutor = null;
        ReportTemplateCreateWrapperV1 updateWrapper = null;

        // The type comes from the stored report, not from the request, so the edit request cannot
        // change which kind of executor is chosen.
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(report.getDataType());
        switch (type) {
            case HISTORICAL:
                updateWrapper = parameters.convert(VVReportTemplateCreateDataWrapperV1.class);
                editReportExecutor = new EditVirtualVolumeHistoricalReportExecutor(reqBaseURI, sessionToken, updateWrapper, report);
                break;
            case REAL_TIME:
                updateWrapper = parameters.convert(VVLiveReportTemplateCreateWrapperV1.class);
                // The stored report is cast to TPDCompareComponentsReportTemplate, so a real-time
                // report of any other class throws ClassCastException.
                editReportExecutor = new EditLiveProxyExecutor(reqBaseURI, sessionToken, parameters, (TPDCompareComponentsReportTemplate) report, this);
                break;

        }
        return editReportExecutor;
    }

    /**
     * Every live start uses the proxy executor, whatever the report holds.
     */
    @Override
    public StartLiveReportExecutor getStartLiveReportExecutorInstance(URI reqBaseURI, String sessionToken, String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException {
        return new StartLiveProxyReportExecutor(reqBaseURI, sessionToken, remoteAddress, report);
    }




    /**
     * The data type is ignored, so historical and real-time reports get the same standard-template
     * wrapper class.
     */
    @Override
    public StandardTemplateDataV1 getNewStandardTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        return new StandardTemplateDataWrapperV1();
    }

    /**
     * The data type is ignored, so every report gets the VV template data wrapper.
     */
    @Override
    public ReportTemplateDataV1 getNewReportTemplateDataWrapper(PerformanceReportDataType type) throws BaseException {
        return new VirtualVolumeReportTemplateDataWrapperV1();
    }

    /**
     * getFilterTemplateUID uses this class as the type key for its data-store lookups.
     */
    @Override
    public Class getReportTemplateClass() throws BaseException {
        return TPDVirtualVolumeReportTemplate.class;
    }

    /**
     * The data type is ignored, and a new VV template is returned on every call.
     */
    @Override
    public TPDPerformanceReportTemplate getNewReportTemplateInstance(String reportDataType) throws BaseException {
        return new TPDVirtualVolumeReportTemplate();
    }

    /**
     * Only capacity-category templates produce a list. With no selection this returns every
     * supported capacity metric; otherwise ValidationUtils.validateVVMetrics turns the selection
     * string into metrics. Any other category returns null.
     */
    @Override
    public List<ReportMetricInterface> getMetricList(TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, final TPDStorageArray tpdStorageArray) throws BaseException {
        List<ReportMetricInterface> metricList = null;

        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        switch (reportCategory) {
            case CAPACITY_REPORT_CATEGORY:
                metricList = selectedMetrics == null ? getSupportMetrics(reportTemplate, tpdStorageArray) : ValidationUtils.validateVVMetrics(selectedMetrics);
                break;
        }
        return metricList;
    }

    /**
     * Ignores the template and the array and returns the same fixed capacity list.
     */
    @Override
    public List<ReportMetricInterface> getSupportMetrics(TPDPerformanceReportTemplate reportTemplate, final TPDStorageArray tpdStorageArray) throws BaseException {
        return getVVCapacityMetrics();
    }

    /**
     * Ignores the category and the query parameters and returns the same fixed capacity list.
     */
    @Override
    public List<ReportMetricInterface> getSupportedMetrics(PerformanceReportCategory reportCategory, QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
        return getVVCapacityMetrics();
    }

    /**
     * Builds a new list on each call, so a caller that changes it affects no other caller. It
     * holds the eight capacity metrics in a fixed order.
     */
    private List<ReportMetricInterface> getVVCapacityMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(VVMetrics.SPACE_EFFICIENCY);
        supportedMetrics.add(VVMetrics.RAWRSVD_SPACE);
        supportedMetrics.add(VVMetrics.RSVD_SPACE);
        supportedMetrics.add(VVMetrics.USED_SPACE);
        supportedMetrics.add(VVMetrics.VCOPY_SPACE);
        supportedMetrics.add(VVMetrics.FREE_SPACE);
        supportedMetrics.add(VVMetrics.VIRTUAL_SIZE);
        supportedMetrics.add(VVMetrics.CAPACITY_EFFICIENCY);
        return supportedMetrics;
    }

    /**
     * Returned for any template; getSelectedSeries passes it when it builds series metadata.
     */
    @Override
    public Class getMetricClass(TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return VVMetrics.class;
    }

    /**
     * With no selection this returns the array's full version-dependent order-by list. With a
     * selection, only capacity reports return a one-element list of the validated order-by, and
     * other categories return null. The one-element list comes from Arrays.asList, so its size is
     * fixed and add throws UnsupportedOperationException.
     */
    @Override
    public List<OrderByInterface> getViewOrderBy(TPDPerformanceReportTemplate reportTemplate, String selectedOrderBys, final TPDStorageArray tpdStorageArray) throws BaseException {
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        List<OrderByInterface> orderByList = null;
        if (selectedOrderBys == null) {
            orderByList = getAvailableOrderBy(reportTemplate, tpdStorageArray);
        } else {

            switch (reportCategory) {
                case CAPACITY_REPORT_CATEGORY:
                    orderByList = Arrays.asList(new OrderByInterface[]{ValidationUtils.validateVVSpaceOrderBy(selectedOrderBys)});
                    break;
            }
        }
        return orderByList;
    }

    private List<OrderByInterface> getAvailableOrderBys(TPDStorageArray tpdStorageArray) {
        List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
        supportedOrderBys.add(VVSpaceOrderBy.SNAP_FREE);
        supportedOrderBys.add(VVSpaceOrderBy.SNAP_USED);
        supportedOrderBys.add(VVSpaceOrderBy.SNAP_RSVD);
        supportedOrderBys.add(VVSpaceOrderBy.SNAP_RAWRSVD);
        supportedOrderBys.add(VVSpaceOrderBy.SNAP_VCOPY);
        supportedOrderBys.add(VVSpaceOrderBy.USER_FREE);
        supportedOrderBys.add(VVSpaceOrderBy.USER_USED);
        supportedOrderBys.add(VVSpaceOrderBy.USER_RSVD);
        supportedOrderBys.add(VVSpaceOrderBy.USER_RAWRSVD);
        // ADMIN entries go between the USER and TOTAL groups, so positions in the list shift by
        // array version.
        if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            supportedOrderBys.addAll(getAdminMetricSupportedOrderBys());

        }
        supportedOrderBys.add(VVSpaceOrderBy.TOTAL_USED);
        supportedOrderBys.add(VVSpaceOrderBy.TOTAL_RSVD);
        supportedOrderBys.add(VVSpaceOrderBy.TOTAL_RAWRSVD);
        supportedOrderBys.add(VVSpaceOrderBy.TOTAL_VCOPY);
        supportedOrderBys.add(VVSpaceOrderBy.VIRTUAL_SIZE);
        // The two ratio branches exclude each other: newer arrays get compression ratio and host
        // writes in place of dedup ratio.
        if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            supportedOrderBys.add(VVSpaceOrderBy.COMPACTION_RATIO);
            supportedOrderBys.add(VVSpaceOrderBy.COMPRESSION_RATIO);
            supportedOrderBys.add(VVSpaceOrderBy.HOST_WRITES);
        } else if (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.120"))) {
            supportedOrderBys.add(VVSpaceOrderBy.COMPACTION_RATIO);
            supportedOrderBys.add(VVSpaceOrderBy.DEDUP_RATIO);
        }

        supportedOrderBys.add(VVSpaceOrderBy.GROUPING);
        return supportedOrderBys;
    }

    /**
     * Five fixed ADMIN order-bys, added only for arrays below 3.3.1.215.
     */
    private List<OrderByInterface> getAdminMetricSupportedOrderBys() {
        List<OrderByInterface> supportedOrderBys = new ArrayList<OrderByInterface>();
        supportedOrderBys.add(VVSpaceOrderBy.ADMIN_FREE);
        supportedOrderBys.add(VVSpaceOrderBy.ADMIN_USED);
        supportedOrderBys.add(VVSpaceOrderBy.ADMIN_RSVD);
        supportedOrderBys.add(VVSpaceOrderBy.ADMIN_RAWRSVD);
        supportedOrderBys.add(VVSpaceOrderBy.ADMIN_VCOPY);
        return supportedOrderBys;
    }

    private List<ReportMetricInterface> getAdminSupportedCompareByMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(VVMetrics.ADMIN_FREE);
        supportedMetrics.add(VVMetrics.ADMIN_USED);
        supportedMetrics.add(VVMetrics.ADMIN_RSVD);
        supportedMetrics.add(VVMetrics.ADMIN_RAWRSVD);
        supportedMetrics.add(VVMetrics.ADMIN_VCOPY);
        return supportedMetrics;
    }


    /**
     * Ignores the template and delegates to the version-dependent list.
     */
    @Override
    public List<OrderByInterface> getAvailableOrderBy(TPDPerformanceReportTemplate reportTemplate, TPDStorageArray tpdStorageArray) {
        return getAvailableOrderBys(tpdStorageArray);
    }

    @Override
    public List<TPDSysReporterGroupbyColumn> getAvailableGroupBy(TPDStorageArray tpdStorageArray, PerformanceReportCategory reportCategory) throws BaseException {
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = new ArrayList<TPDSysReporterGroupbyColumn>();
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VV_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.DOM_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.BSID);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.WWN);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.SNP_CPG_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.USR_CPG_NAME);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.PROV_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VV_TYPE);
        supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVSET_NAME);
        if (tpdStorageArray != null && tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            supportedGroupBy.add(TPDSysReporterGroupbyColumn.VM_NAME);
            supportedGroupBy.add(TPDSysReporterGroupbyColumn.VM_HOST);
            supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVOLSC);
            supportedGroupBy.add(TPDSysReporterGroupbyColumn.VVOL_STATE);
            supportedGroupBy.add(TPDSysReporterGroupbyColumn.COMPR);
        }
        return supportedGroupBy;
    }


    /**
     * Input that is not a VV template, including null since instanceof is false, yields an empty
     * wrapper. Volumes are copied only when non-null, so otherwise the wrapper keeps its default.
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
        VVReportObjectSelectionDataWrapperV1 objectSelection = new VVReportObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDVirtualVolumeReportTemplate) {
            TPDVirtualVolumeReportTemplate vvReportTemplate = (TPDVirtualVolumeReportTemplate) tpdBaseObject;

            objectSelection.setObjectSelectionType(vvReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(vvReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(vvReportTemplate.getSystemsToCompareWith());
            if (vvReportTemplate.getVolumes() != null) {
                objectSelection.setVolumes(vvReportTemplate.getVolumes());
            }
        }
        return objectSelection;
    }

    /**
     * Works in two steps. It first copies each non-null attribute filter from the template, but
     * only when its selection type is ATTRIBUTE. It then resolves the requested attribute and
     * copies the matching local value into objectsSelectedByRules. If the template is not a VV
     * template or not ATTRIBUTE, the locals stay null and objectsSelectedByRules is set to null.
     * Example: an attribute resolving to VV_SET, with volume sets "setA", sets both vvSets and
     * objectsSelectedByRules to "setA".
     */
    @Override
    public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {
        String userCpgs = null;
        String copyCpgs = null;
        String vvSets = null;
        String provTypes = null;

        String vmNames = null;
        String vmHosts = null;
        String vvolSCs = null;
        String vvolState = null;
        String compression = null;

        VVReportObjectSelectionDataWrapperV1 objectSelection = new VVReportObjectSelectionDataWrapperV1();
        if (tpdBaseObject instanceof TPDVirtualVolumeReportTemplate) {
            TPDVirtualVolumeReportTemplate vvReportTemplate = (TPDVirtualVolumeReportTemplate) tpdBaseObject;
            objectSelection.setObjectSelectionType(vvReportTemplate.getNumberOfObjectsSelected());
            objectSelection.setCompareWithSystemEnabled(TemplateUtils.getCompareWithSystemEnabled(vvReportTemplate.getCompareWithOption()));
            objectSelection.setSelectedCompareWithSystems(vvReportTemplate.getSystemsToCompareWith());
            // Compares against the enum's name string; a template whose selection type is null
            // throws NullPointerException here.
            if (vvReportTemplate.getNumberOfObjectsSelected().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
                if (vvReportTemplate.getUserCpgs() != null) {
                    userCpgs = vvReportTemplate.getUserCpgs();
                    objectSelection.setUserCpgs(userCpgs);
                }
                if (vvReportTemplate.getSnapCpgs() != null) {
                    copyCpgs = vvReportTemplate.getSnapCpgs();
                    objectSelection.setCopyCpgs(copyCpgs);
                }
                if (vvReportTemplate.getVolumeSets() != null) {
                    vvSets = vvReportTemplate.getVolumeSets();
                    objectSelection.setVvSets(vvSets);
                }
                if (vvReportTemplate.getProvTypes() != null) {
                    provTypes = vvReportTemplate.getProvTypes();
                    objectSelection.setProvTypes(provTypes);
                }

                if (vvReportTemplate.getVmNames() != null) {
                    vmNames = vvReportTemplate.getVmNames();
                    objectSelection.setVmNames(vmNames);
                }
                if (vvReportTemplate.getVmHosts() != null) {
                    vmHosts = vvReportTemplate.getVmHosts();
                    objectSelection.setVmHosts(vmHosts);
                }
                if (vvReportTemplate.getVvolSCs() != null) {
                    vvolSCs = vvReportTemplate.getVvolSCs();
                    objectSelection.setVvolSCs(vvolSCs);
                }
                if (vvReportTemplate.getVvolState() != null) {
                    vvolState = vvReportTemplate.getVvolState();
                    objectSelection.setVvolState(vvolState);
                }
                if (vvReportTemplate.getCompression() != null) {
                    compression = vvReportTemplate.getCompression();
                    objectSelection.setCompression(compression);
                }


            }
        }

        // Resolved after the copy step and regardless of the template's type; it only chooses
        // which copied value is echoed back.
        FilterAttribute attributeEnum = FilterByAttributeUtils.validateAttribute(attribute);
        switch (attributeEnum) {
            case USER_CPG:
                objectSelection.setObjectsSelectedByRules(userCpgs);
                break;
            case SNAP_CPG:
                objectSelection.setObjectsSelectedByRules(copyCpgs);
                break;
            case VV_SET:
                objectSelection.setObjectsSelectedByRules(vvSets);
                break;
            case PROV_TYPE:
                objectSelection.setObjectsSelectedByRules(provTypes);
                break;

            case VM_NAME:
                objectSelection.setObjectsSelectedByRules(vmNames);
                break;
            case VM_HOST:
                objectSelection.setObjectsSelectedByRules(vmHosts);
                break;
            case VVOL_SC:
                objectSelection.setObjectsSelectedByRules(vvolSCs);
                break;
            case VVOL_STATE:
                objectSelection.setObjectsSelectedByRules(vvolState);
                break;
            case COMPRESSION:
                objectSelection.setObjectsSelectedByRules(compression);
                break;

        }
        return objectSelection;
    }

    /**
     * Ignores the template and passes only the array UID on.
     */
    @Override
    public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
        return FilterByAttributeUtils.getVVFilterAttributes(arrayUID);
    }

    /**
     * compareBy has the three-part "DIRECTION,N,METRIC" form that getDefaultCompareBy builds, and
     * only the part at index 2 is used. Example: "TOP,10,VIRTUAL_SIZE" gives "VIRTUAL_SIZE", which
     * is validated and then mapped to a VVMetrics value through its array-specific compare-by enum
     * name. A value with fewer than three parts throws IndexOutOfBoundsException. A null compareBy
     * returns the full supported list instead.
     */
    @Override
    public List<ReportMetricInterface> getCompareByMetricList(final TPDPerformanceReportTemplate reportTemplate, String compareBy, final TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> compareByMetricByList = null;
        if (compareBy != null) {
            CompareByInterface metricIfc = ValidationUtils.validateVVSpaceCompareByMetric(Arrays.asList(compareBy.split(",")).get(2));
            VVMetrics metric = VVMetrics.toEnumFromComapreByMetricName(metricIfc.getCompareByEnumName(tpdArray), tpdArray);
            compareByMetricByList = new ArrayList<ReportMetricInterface>();
            compareByMetricByList.add(metric);
        } else {
            compareByMetricByList = getCompareBySupportMetrics(reportTemplate, tpdArray);
        }
        return compareByMetricByList;
    }

    @Override
    public List<ReportMetricInterface> getCompareBySupportMetrics(TPDPerformanceReportTemplate reportTemplate, final TPDStorageArray tpdArray) throws BaseException {
        List<ReportMetricInterface> supportedCompareByMetric = new ArrayList<ReportMetricInterface>();
        if (isCompareBySupported(tpdArray, PerformanceReportCategory.CAPACITY_REPORT_CATEGORY, PerformanceReportDataType.HISTORICAL)) {

            if (tpdArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedCompareByMetric.addAll(getAdminSupportedCompareByMetrics());
            }
            supportedCompareByMetric.add(VVMetrics.SNAP_FREE);
            supportedCompareByMetric.add(VVMetrics.SNAP_USED);
            supportedCompareByMetric.add(VVMetrics.SNAP_RSVD);
            supportedCompareByMetric.add(VVMetrics.SNAP_RAWRSVD);
            supportedCompareByMetric.add(VVMetrics.SNAP_VCOPY);
            supportedCompareByMetric.add(VVMetrics.USER_FREE);
            supportedCompareByMetric.add(VVMetrics.USER_USED);
            supportedCompareByMetric.add(VVMetrics.USER_RSVD);
            supportedCompareByMetric.add(VVMetrics.USER_RAWRSVD);
            supportedCompareByMetric.add(VVMetrics.TOTAL_USED);
            supportedCompareByMetric.add(VVMetrics.TOTAL_RSVD);
            supportedCompareByMetric.add(VVMetrics.TOTAL_RAWRSVD);
            supportedCompareByMetric.add(VVMetrics.TOTAL_VCOPY);
            supportedCompareByMetric.add(VVMetrics.VIRTUAL_SIZE);
            if (tpdArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                supportedCompareByMetric.add(VVMetrics.COMPACTION_RATIO);
                supportedCompareByMetric.add(VVMetrics.HOST_WRITES);
                supportedCompareByMetric.add(VVMetrics.COMPRESSION_RATIO);
            }

        }
        return supportedCompareByMetric;
    }

    /**
     * Builds "TOP,10,VIRTUAL_SIZE", in the same comma-separated form that getCompareByMetricList
     * splits, with the metric at index 2. The template is ignored.
     */
    @Override
    public String getDefaultCompareBy(TPDPerformanceReportTemplate reportTemplate) {
        StringBuilder compareBy = new StringBuilder();
        compareBy.append(CompareByDirection.TOP.name());
        compareBy.append(",");
        compareBy.append("10");
        compareBy.append(",");
        compareBy.append(VVMetrics.VIRTUAL_SIZE.name());
        return compareBy.toString();
    }

    @Override
    public boolean isCompareBySupported(final TPDStorageArray tpdArray, final PerformanceReportCategory reportCategory, final PerformanceReportDataType type) throws BaseException {
        return CompareByUtils.isPerformanceOrSpaceCompareBySupported(tpdArray, reportCategory, type);
    }

    /**
     * Only historical capacity reports get a list, and every other combination returns null. With
     * no selection the list holds NONE and SYSTEMS; with a selection it holds only the validated
     * option.
     */
    @Override
    public List<CompareWithOption> getCompareWithOptions(TPDPerformanceReportTemplate reportTemplate, String selectedCompareWithOption) throws BaseException {
        List<CompareWithOption> compareWithOptions = null;
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        PerformanceReportDataType type = TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType());
        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {
                case CAPACITY_REPORT_CATEGORY:
                    compareWithOptions = new ArrayList<CompareWithOption>();
                    if (selectedCompareWithOption == null) {
                        compareWithOptions.add(CompareWithOption.NONE);
                        compareWithOptions.add(CompareWithOption.SYSTEMS);

                    } else {
                        compareWithOptions.add(TemplateUtils.validateCompareWithOption(selectedCompareWithOption));

                    }
                    break;
            }
        }

        return compareWithOptions;
    }


    /**
     * Starts from empty parameters and lets TemplateUtils fill them from the standard template;
     * the array is not used.
     */
    @Override
    public JsonActionParameters<ReportTemplateCreateV1> convertStandardTemplateToCreateWrapper(TPDPerformanceReportTemplate standardTemplate, final TPDStorageArray tpdStorageArray) throws BaseException {

        JsonActionParameters<ReportTemplateCreateV1> createParameters = new JsonActionParameters<ReportTemplateCreateV1>();
        TemplateUtils.buildCreateWrapper(standardTemplate, createParameters);
        return createParameters;

    }

    /**
     * Returns true for any template.
     */
    @Override
    public boolean isCompareWithSupported(final TPDPerformanceReportTemplate reportTemplate) throws BaseException {
        return true;
    }


    /**
     * Adds commands to a map that is shared across reports and keyed by command text. ALL removes
     * this component's individual commands and adds the command built below. SELECTED adds a
     * name-filtered command only when that command is not already a key. So if a SELECTED report
     * comes after an ALL report, nothing is added, and if it comes before, the ALL step removes
     * its entry.
     */
    @Override
    public void getLiveStatCommads(final TPDPerformanceReportTemplate internalReport, Map<String, String> cliCommands, final TPDStorageArray array) throws BaseException {
        // A report that is not a VV template throws ClassCastException here.
        TPDVirtualVolumeReportTemplate internalVVReport = (TPDVirtualVolumeReportTemplate) internalReport;

        // ATTRIBUTE, and any other option besides ALL and SELECTED, matches no case, so no command
        // is added.
        final ObjectSelectionOptions selectedOption = TemplateUtils.validateObjectSelectionOption(internalVVReport.getNumberOfObjectsSelected());
        // getstatvvc with an empty list argument is the command used for ALL. Its formatted text
        // is also the key that the SELECTED branch looks for.
        String vvAllCmd = TPDTclFormatUtil.formatTclCommand("getstatvvc", new Object[]{new ArrayList<String>()});
        final String componentName = internalVVReport.getComponentName();
        switch (selectedOption) {
            case ALL:
                // Clearing this component's individual commands first leaves only the broader
                // command for it in the map.
                PerformanceReportsUtil.removeIndividualCommands(cliCommands, componentName);
                ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, vvAllCmd, internalVVReport.getComponentName());

                break;
            case SELECTED:
                // A command for all volumes already covers the selected ones
                if (internalVVReport.getSelectedUIDs() != null && !cliCommands.containsKey(vvAllCmd)) {
                    // The UIDs are split on commas and looked up together. If the lookup returns
                    // null, only a warning is logged, and the command below is still built with an
                    // empty name list.
                    List<String> volumeUids = Arrays.asList(internalReport.getSelectedUIDs().split(","));
                    IList<TPDVolume> tpdVolumes = TPDDataStore.getInstance().get(volumeUids);
                    List<String> volumeNames = new LinkedList<String>();
                    if (tpdVolumes != null) {
                        for (TPDVolume tpdVolume : tpdVolumes) {
                            volumeNames.add(tpdVolume.getName());
                        }
                    } else {
                        logger.warn("Could not find any volumes with UIDs:" + internalReport.getSelectedUIDs());
                    }

                    // The builder filters the stat command by volume name, and its Tcl text
                    // becomes the key added to the map.
                    TclServerCommand vvSelectedCmd = TclDynamicCommands.GET_STAT_VV.get()
                            .volumesFilter(volumeNames).build();

                    ExecutorUtils.checkAndAddLiveCliCommand(cliCommands, vvSelectedCmd.toTclCommand(), componentName);
                }

                break;
        }
    }


    /**
     * Historical reports get every selection option. Real-time reports get only ALL and SELECTED,
     * the two cases getLiveStatCommads handles. Any other data type gets an empty list.
     */
    @Override
    public List<ObjectSelectionOptions> getAvailableObjectSelectionOptions(PerformanceReportDataType reportDataType) throws BaseException {
        List<ObjectSelectionOptions> objectSelectionOptionsList = new ArrayList<ObjectSelectionOptions>();
        switch (reportDataType) {
            case HISTORICAL:
                objectSelectionOptionsList.addAll(Arrays.asList(ObjectSelectionOptions.values()));
                break;
            case REAL_TIME:
                objectSelectionOptionsList.add(ObjectSelectionOptions.ALL);
                objectSelectionOptionsList.add(ObjectSelectionOptions.SELECTED);
                break;
        }
        return objectSelectionOptionsList;
    }

    /**
     * Returns a new object on every call; the report is ignored.
     */
    @Override
    public RealTimeObjects getNewRealTimeObjectInstance(final TPDPerformanceReportTemplate internalReport) throws BaseException {
        return new VVRealTimeObject();
    }


    /**
     * For SELECTED, the identifiers are the names of the volumes found for the report's
     * comma-separated UIDs, so those UIDs must be non-null. For any other option the identifiers
     * are set to an empty list. Names are the same kind of value getRealTimeRecordIdentifier reads
     * from each row.
     */
    @Override
    public void buildRecordIdentifier(TPDPerformanceReportTemplate report, RealTimeObjects realTimeObject) throws BaseException {
        TPDVirtualVolumeReportTemplate vvReport = (TPDVirtualVolumeReportTemplate) report;
        VVRealTimeObject vvRealTimeObject = (VVRealTimeObject) realTimeObject;
        List<String> recordIdentifierList = new ArrayList<String>();
        if (vvRealTimeObject.getObjectSelectionOption().equals(ObjectSelectionOptions.SELECTED)) {
            String selectedUIDs = vvReport.getSelectedUIDs();
            IList<TPDVolume> tpdVvList = TPDDataStore.getInstance().get(Arrays.asList(selectedUIDs.split(",")));
            for (TPDVolume vv : tpdVvList) {
                recordIdentifierList.add(vv.getName());
            }

        }
        vvRealTimeObject.setIdentifiers(recordIdentifierList);
    }

    /**
     * The logic module is cast to VVLogic, so another module type throws ClassCastException; every
     * argument is passed through unchanged.
     */
    @Override
    public OverAllRealTimeDataV1 getRealTimeData(URI baseURI, String sessionToken, String systemWWN, String samplerUID, String componentSubComponent, final List<RealTimeObjects> realTimeObjects, LogicModule logicModule, boolean isLatestDataRequested) throws BaseException {
        VVLogic vvLogic = (VVLogic) logicModule;
        return vvLogic.getRealTimeData(baseURI, sessionToken, systemWWN, samplerUID, componentSubComponent, realTimeObjects, isLatestDataRequested);
    }

    /**
     * Looks up the column-index map for the "getstatvvInd" interface and returns the row element
     * at the "vvname" index. If that key is missing, the null Integer throws NullPointerException
     * when it is unboxed.
     */
    @Override
    public String getRealTimeRecordIdentifier(final TPDTclInterfaceDataTracker ifcDataTracker, final ArrayList data) throws BaseException {
        Map<String, Integer> interfaceNameIntegerMap = ifcDataTracker.getInterface("getstatvvInd");
        return (String) data.get(interfaceNameIntegerMap.get("vvname"));
    }

    /**
     * Returns the simple name of PerformanceMetrics, not VVMetrics, which is the class
     * getMetricClass returns.
     */
    @Override
    public String getComponentMetricClassName() throws BaseException {
        return PerformanceMetrics.class.getSimpleName();
    }

    /**
     * Built from the same base performance map that getSupportedMetricMap returns.
     */
    @Override
    public SupportedMetricsDataV1 getSupportedMetricsFromMap() {
        return super.getSupportedMetrics(PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap());
    }

    /**
     * Live metrics are checked as base performance metrics, not against the VV capacity list.
     */
    @Override
    public ReportMetricInterface validateLiveMetric(String metric) throws BaseException {
        return ValidationUtils.validateBasePerfLiveMetric(metric);
    }

    /**
     * The first entry localizes the inherited component itself. It then takes each sub-component
     * listed under VV, finds that sub-component's ComponentInterface, and appends its real-time
     * entries. For the getInstance object, the inherited component is also VV.
     */
    @Override
    public List<LocalizedComponentMetadataV1> getRealTimeComponents() throws BaseException {
        List<LocalizedComponentMetadataV1> localizedRealTimeComponents = new ArrayList<LocalizedComponentMetadataV1>();
        PerformanceReportsComponent perfComponent = PerformanceReportsComponent.VV;

        String localizedText = RealTimeReportSummaryWrapperConstruction.getLocalizedComponent(component.name(), null);
        localizedRealTimeComponents.add(new LocalizedComponentMetadataWrapperV1(localizedText, component.name()));

        List<PerformanceReportsSubComponent> subComponentList = perfComponent.getSubComponents();
        for (PerformanceReportsSubComponent vvSubComponent : subComponentList) {
            ComponentInterface subComponentInstance = PerformanceReportsUtil.getComponentInterface(perfComponent.name(), vvSubComponent.name());
            localizedRealTimeComponents.addAll(subComponentInstance.getRealTimeComponents());
        }

        return localizedRealTimeComponents;
    }

    /**
     * The metric metadata comes from the report's live metric. For ALL, the object IDs are the
     * localized label of the ALL option. For SELECTED, they are the object prefix followed by the
     * volumes, and the UIDs are copied too. For ATTRIBUTE, no IDs are set.
     */
    @Override
    public SelectedSeriesV1 getSelectedSeries(TPDPerformanceReportTemplate report) throws BaseException {
        SelectedSeriesV1 selectedSeries = new SelectedSeriesWrapperV1();
        RealTimeReportSummaryWrapperConstruction.setSelectedMetricGenericMetadata(getLiveSelectedMetric(report), getMetricClass(report), selectedSeries, getSupportedMetricsFromMap());
        TPDVirtualVolumeReportTemplate vvReport = (TPDVirtualVolumeReportTemplate) report;
        ObjectSelectionOptions objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(report.getNumberOfObjectsSelected());

        if (objectSelectionOptions == ObjectSelectionOptions.ALL) {
            selectedSeries.setSelectedObjectIds(PerformanceReportsUtil.getLocalizedStringMessage(ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(Arrays.asList(new ObjectSelectionOptions[]{objectSelectionOptions}))));

        } else if (objectSelectionOptions == ObjectSelectionOptions.SELECTED) {

            String slectedObjectPreifix = getLocalizedObjectPrefix();
            // No separator is added: with a prefix P and volumes "vv1,vv2", the IDs read P
            // directly followed by vv1,vv2. A null volumes value is appended as the text "null".
            selectedSeries.setSelectedObjectIds(new StringBuilder(slectedObjectPreifix).append(vvReport.getVolumes()).toString());
            selectedSeries.setSelectedObjectUIDs(vvReport.getSelectedUIDs());
        }

        return selectedSeries;
    }

    /**
     * The report's metric string is validated as performance metrics first, and that result is
     * checked again as a live metric against the original string.
     */
    private ReportMetricInterface getLiveSelectedMetric(TPDPerformanceReportTemplate report) throws BaseException {
        String metric = report.getMetricTypes();
        return ValidationUtils.validateLiveMetric(ValidationUtils.validatePerformanceMetrics(metric), metric);
    }


    /**
     * Builds the key "VV.OBJECTS" from the VV constant, not from the inherited component, and
     * returns its localized prefix.
     */
    @Override
    public String getLocalizedObjectPrefix() {

        StringBuilder selectedObjectPrefixKey = new StringBuilder();
        selectedObjectPrefixKey.append(PerformanceReportsComponent.VV.name()).append(".").append("OBJECTS");
        return RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
    }

    /**
     * The same map that getSupportedMetricsFromMap passes to the base class.
     */
    @Override
    public Map<String, String> getSupportedMetricMap() throws BaseException {
        return PerformanceReportsUtil.getBasePerfMetricCategoryMetricsMap();
    }

  /**
   * Loads the report by UID and looks for a standard template in "Standard_Templates" that matches
   * the inherited property map for the report's data type. The fallback uses the capacity-category
   * map built below. A missing report throws NullPointerException at getDataType, and if the
   * fallback also finds nothing, getUID throws NullPointerException.
   */
  @Override
  public String getFilterTemplateUID(String reportUID) throws BaseException{
    Map<String, Object> reportPropertiesMap = null;
    @SuppressWarnings("unchecked")
    final TPDPerformanceReportTemplate tpdReport = TPDDataStore.getInstance().get(reportUID);
    String reportDataType = tpdReport.getDataType();
    // The property maps pair getter names, such as getReportCategory, with the values expected
    // from them.
    TPDBaseObject reportTemplate = TPDDataStore.getInstance().get(getReportTemplateClass(), "Standard_Templates", getReportPropertiesValueMap(reportDataType));
    // Fall back to the historical capacity standard template
    if(reportTemplate == null){
      reportTemplate = TPDDataStore.getInstance().get(getReportTemplateClass(), "Standard_Templates", getHistorcialCapacityReportPropertiesValueMap());
    }
    return reportTemplate.getUID();
  }

  /**
   * Holds the capacity category and the component name, plus the sub-component name only when one
   * is set. For the getInstance object that means two entries, and there is never a data-type
   * entry.
   */
  private Map<String, Object> getHistorcialCapacityReportPropertiesValueMap() {
    Map<String, Object> reportPropertiesValueMap = new HashMap<String, Object>();
    reportPropertiesValueMap.put("getReportCategory",PerformanceReportCategory.CAPACITY_REPORT_CATEGORY.toString() );
    reportPropertiesValueMap.put("getComponentName", component.name());
    if(subComponent != null){
      reportPropertiesValueMap.put("getSubComponentName", subComponent.name());
    }
    return reportPropertiesValueMap;
  }

  /**
   * Passes the metric string straight to the performance-metric validator.
   */
  @Override
  public List<ReportMetricInterface> getSelectedRealTimeMetrics(String metricTypes) throws BaseException {
    return ValidationUtils.validatePerformanceMetrics(metricTypes);
  }

  /**
   * Returns true only for the capacity category and false for every other category.
   */
  @Override
  public boolean isTopNBottomNSupported(PerformanceReportCategory reportCategory){
    switch (reportCategory) {

      case CAPACITY_REPORT_CATEGORY:
        return true;
    }
    return false;
  }

  /**
   * Ignores the query parameters and returns the same version-dependent list as the template
   * overload.
   */
  @Override
  public List<OrderByInterface> getAvailableOrderBy(QueryParameters queryParameters, TPDStorageArray tpdStorageArray) throws BaseException {
    return getAvailableOrderBys(tpdStorageArray);
  }


}
