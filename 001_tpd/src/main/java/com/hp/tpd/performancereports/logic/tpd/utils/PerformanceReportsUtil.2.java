package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.AOSpaceMovesMetrics;
import com.hp.tpd.performancereports.logic.constants.AdaptiveFlashCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.CompareByDirection;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.CpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsCpuOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsFpgOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsMemOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsNetOrderBy;
import com.hp.tpd.performancereports.logic.constants.FsSmbOrderBy;
import com.hp.tpd.performancereports.logic.constants.HistogramOrderByBuckets;
import com.hp.tpd.performancereports.logic.constants.NodeCacheOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDCapacityOrderBy;
import com.hp.tpd.performancereports.logic.constants.PDSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceOrderBy;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.QoSOrderBy;
import com.hp.tpd.performancereports.logic.constants.RCopyLinksOrderBy;
import com.hp.tpd.performancereports.logic.constants.RemoteCopyStatType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RemoteCopyReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static helpers that supply default group-by and order-by values, check array support, and build
 * localized metadata lists for metrics, group-bys, order-bys and compare-by options.
 */
public class PerformanceReportsUtil {

    /**
     * Histograms can only be ordered by GROUPING. The list holds a single entry.
     */
    public static List<OrderByInterface> getSupportedHistogramOrderBy() {
        List<OrderByInterface> supportedOrderBy = new ArrayList<OrderByInterface>();
        supportedOrderBy.add(HistogramOrderByBuckets.GROUPING);
        return supportedOrderBy;
    }

    /**
     * These literal option keys are returned as plain strings, not enum names, so they must match
     * whatever the pop-up compares them against.
     */
    public static List<String> getSupportedOrderOfObjectsOptionsForPopUp() {
        List<String> supportedOrderOfObjectsOption = new ArrayList<String>();
        supportedOrderOfObjectsOption.add("topn");
        supportedOrderOfObjectsOption.add("bottomn");
        return supportedOrderOfObjectsOption;
    }

    /**
     * AO moves reports expose a single metric, SPACE_MOVED.
     */
    public static List<ReportMetricInterface> getAoMovesMetrics() {
        List<ReportMetricInterface> supportedMetrics = new ArrayList<ReportMetricInterface>();
        supportedMetrics.add(AOSpaceMovesMetrics.SPACE_MOVED);
        return supportedMetrics;
    }

    /**
     * Each default group-by method builds a new mutable list on every call, so a caller can change
     * its copy without affecting later calls.
     */
    public static List<String> getPhysicalDiskDefaultGroupBy() {
        List<String> pdGroupByList = new ArrayList<String>();
        pdGroupByList.add(TPDSysReporterGroupbyColumn.PDID.name());
        return pdGroupByList;
    }

    public static List<String> getFsDefaultGroupBy() {
        List<String> fsGroupByList = new ArrayList<String>();
        fsGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        return fsGroupByList;
    }

    public static List<String> getFsFpgDefaultGroupBy() {
        List<String> fsGroupByList = new ArrayList<String>();
        fsGroupByList.add(TPDSysReporterGroupbyColumn.FPG_NAME.name());
        return fsGroupByList;
    }

    public static List<String> getFsNetDefaultGroupBy() {
        List<String> fsNetGroupByList = new ArrayList<String>();
        fsNetGroupByList.add(TPDSysReporterGroupbyColumn.DEV_NAME.name());
        return fsNetGroupByList;
    }

    public static List<String> getFsMemDefaultGroupBy() {
        List<String> fsMemGroupByList = new ArrayList<String>();
        fsMemGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        return fsMemGroupByList;
    }

    /**
     * Ports are grouped by three columns in this order: PORT_N, PORT_S, PORT_P. The order of the
     * list is the group-by order.
     */
    public static List<String> getPortDefaultGroupBy() {
        List<String> portGroupByList = new ArrayList<String>();
        portGroupByList.add(TPDSysReporterGroupbyColumn.PORT_N.name());
        portGroupByList.add(TPDSysReporterGroupbyColumn.PORT_S.name());
        portGroupByList.add(TPDSysReporterGroupbyColumn.PORT_P.name());
        return portGroupByList;
    }

    public static List<String> getVirtualLunDefaultGroupBy() {
        List<String> vlunGroupByList = new ArrayList<String>();
        vlunGroupByList.add(TPDSysReporterGroupbyColumn.HOST_NAME.name());
        return vlunGroupByList;
    }

    /**
     * Returns true when the list is null or holds none of VM_HOST, VM_NAME, VVOLSC, VVOL_STATE or
     * COMPR. Only when one of these is present is the array's version read, so a null array passes
     * in the other cases.
     */
    public static boolean isArraySupportedForSelectedGroupbys(TPDStorageArray tpdStorageArray,
            List<TPDSysReporterGroupbyColumn> groupbyColumns) {
        boolean isVvolGroupBySupported = true;
        boolean isVvolGroupbyFound = false;
        if (groupbyColumns != null) {
            for (TPDSysReporterGroupbyColumn groupbyColumn : groupbyColumns) {
                // Finding one matching column is enough. The loop keeps running but cannot clear
                // the flag again.
                if (groupbyColumn == TPDSysReporterGroupbyColumn.VM_HOST
                        || groupbyColumn == TPDSysReporterGroupbyColumn.VM_NAME
                        || groupbyColumn == TPDSysReporterGroupbyColumn.VVOLSC
                        || groupbyColumn == TPDSysReporterGroupbyColumn.VVOL_STATE
                        || groupbyColumn == TPDSysReporterGroupbyColumn.COMPR) {
                    isVvolGroupbyFound = true;
                }
            }
            if (isVvolGroupbyFound) {
                if (!tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
                    isVvolGroupBySupported = false;
                }
            }
        }
        return isVvolGroupBySupported;
    }

    public static boolean isRealmadridSupportedArray(TPDStorageArray tpdStorageArray) {
        boolean isSupport = true;
        if (!tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1.215"))) {
            isSupport = false;
        }
        return isSupport;

    }

    public static boolean isShowSRViewSupportedArray(TPDStorageArray tpdStorageArray) {
        boolean isSupported = true;
        if (!tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1"))) {
            isSupported = false;
        }
        return isSupported;
    }

    public static List<String> getVirtualVolumeDefaultGroupBy() {
        List<String> vvGroupByList = new ArrayList<String>();
        vvGroupByList.add(TPDSysReporterGroupbyColumn.VV_NAME.name());
        return vvGroupByList;
    }

    public static List<String> getCpgDefaultGroupBy() {
        List<String> cpggroupByList = new ArrayList<String>();
        cpggroupByList.add(TPDSysReporterGroupbyColumn.CPG_NAME.name());
        return cpggroupByList;
    }

    public static List<String> getSysSpaceDefaultGroupBy() {
        List<String> groupByList = new ArrayList<String>();
        groupByList.add(TPDSysReporterGroupbyColumn.DISK_TYPE.name());
        return groupByList;
    }

    public static List<String> getQosDefaultGroupBy() {
        List<String> qosGroupByList = new ArrayList<String>();
        qosGroupByList.add(TPDSysReporterGroupbyColumn.TARGET_NAME.name());
        return qosGroupByList;
    }

    public static List<String> getNodeDefaultGroupBy() {
        List<String> nodeGroupByList = new ArrayList<String>();
        nodeGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        return nodeGroupByList;
    }

    /**
     * File-service CPU stats are grouped by NODE first and then CPU. A plain node grouping uses
     * NODE alone.
     */
    public static List<String> getFsCpuDefaultGroupBy() {
        List<String> fsCpuGroupByList = new ArrayList<String>();
        fsCpuGroupByList.add(TPDSysReporterGroupbyColumn.NODE.name());
        fsCpuGroupByList.add(TPDSysReporterGroupbyColumn.CPU.name());
        return fsCpuGroupByList;
    }

    public static List<String> getRCopyLinkDefaultGroupBy() {
        List<String> rCopyLinkDefaultGroupByList = new ArrayList<String>();
        rCopyLinkDefaultGroupByList.add(TPDSysReporterGroupbyColumn.TARGET_NAME.name());
        return rCopyLinkDefaultGroupByList;
    }

    public static List<String> getRCopyVolumesDefaultGroupBy() {
        List<String> rCopyVolumeDefaultGroupByList = new ArrayList<String>();
        rCopyVolumeDefaultGroupByList.add(TPDSysReporterGroupbyColumn.VV_NAME.name());
        return rCopyVolumeDefaultGroupByList;
    }

    /**
     * Default order-bys are returned as enum constant names, for example "GROUPING", and not as
     * the enum values themselves.
     */
    public static String getPhysicalDiskPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getFsSmbPerformanceDefaultOrderBy() {
        return FsSmbOrderBy.GROUPING.name();
    }

    public static String getFsMemPerformanceDefaultOrderBy() {
        return FsMemOrderBy.GROUPING.name();
    }

    public static String getFsFpgPerformanceDefaultOrderBy() {
        return FsFpgOrderBy.GROUPING.name();
    }

    public static String getFsNfsPerformanceDefaultOrderBy() {
        return FsSmbOrderBy.GROUPING.name();
    }

    public static String getFsNetPerformanceDefaultOrderBy() {
        return FsNetOrderBy.GROUPING.name();
    }

    public static String getPhysicalDiskHistogramDefaultOrderBy() {
        return HistogramOrderByBuckets.GROUPING.name();
    }

    public static String getPhysicalDiskSpaceDefaultOrderBy() {
        return PDSpaceOrderBy.GROUPING.name();
    }

    public static String getPhysicalDiskCapacityDistDefaultOrderBy() {
        return PDCapacityOrderBy.GROUPING.name();
    }

    public static String getPortPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getPortHistogramDefaultOrderBy() {
        return HistogramOrderByBuckets.GROUPING.name();
    }

    public static String getVirtualLunPerformanceDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    public static String getVirtualLunHistogramDefaultOrderBy() {
        return HistogramOrderByBuckets.GROUPING.name();
    }

    public static String getVirtualVolumeDefaultOrderBy() {
        return VVSpaceOrderBy.GROUPING.name();
    }

    public static String getCpgDefaultOrderBy() {
        return CPGSpaceOrderBy.GROUPING.name();
    }

    public static String getSysSpaceDefaultOrderBy() {
        return SystemSpaceOrderBy.GROUPING.name();
    }

    public static String getQosDefaultOrderBy() {
        return QoSOrderBy.GROUPING.name();
    }

    public static String getNodeCacheDefaultOrderBy() {
        return NodeCacheOrderBy.GROUPING.name();
    }

    public static String getNodeAdaptiveFlashCacheDefaultOrderBy() {
        return AdaptiveFlashCacheOrderBy.GROUPING.name();
    }

    public static String getNodeCpuDefaultOrderBy() {
        return CpuOrderBy.GROUPING.name();
    }

    public static String getFsCpuDefaultOrderBy() {
        return FsCpuOrderBy.GROUPING.name();
    }

    public static String getRCopyLinksDefaultOrderBy() {
        return RCopyLinksOrderBy.GROUPING.name();
    }

    public static String getRCopyVolumesDefaultOrderBy() {
        return PerformanceOrderBy.GROUPING.name();
    }

    /**
     * Remote-copy volume stat types default to LOCAL. The default for the order-by column is
     * handled separately by the method above.
     */
    public static String getRCopyVolumesDefaultStatTypeOrderBy() {
        return RemoteCopyStatType.LOCAL.name();
    }

    public static List<LocalizedMetadataV1> getMetricCategories(ComponentInterface componentInterface, TPDPerformanceReportTemplate reportTemplate, String selectedMetrics, TPDStorageArray tpdStorageArray) throws BaseException {
        // The metric list and metric class both come from the same component for the same
        // template, so the localized names match the metric enum.
        List<ReportMetricInterface> metricList = componentInterface.getMetricList(reportTemplate, selectedMetrics, tpdStorageArray);
        Class metricClass = componentInterface.getMetricClass(reportTemplate);
        return ReportSummaryWrapperConstruction.getLocalizedMetrics(metricList, metricClass);
    }

    public static List<LocalizedMetadataV1> getMetricStatType(String selectedMetricStatTypes) throws BaseException {
        List<RemoteCopyStatType> metricStatTypeList = null;
        // A null selection defaults to both LOCAL and REMOTE, in that order. Arrays.asList gives a
        // fixed-size list, so it cannot be added to or removed from.
        if (selectedMetricStatTypes == null) {
            metricStatTypeList = Arrays.asList(RemoteCopyStatType.LOCAL, RemoteCopyStatType.REMOTE);
        } else {
            metricStatTypeList = ValidationUtils.validateRemoteCopyStatType(selectedMetricStatTypes);
        }
        return RemoteCopyReportSummaryWrapperConstruction.getLocalizedRCopyVolumeStatType(metricStatTypeList);
    }

    public static List<LocalizedMetadataV1> getGroupBys(TPDStorageArray tpdStorageArray,
            TPDPerformanceReportTemplate reportTemplate, String selectedGroupBys) throws BaseException {
        List<TPDSysReporterGroupbyColumn> groupbyColumnList = null;
        // The component is resolved before the branch, so an invalid component or sub-component
        // name fails even when group-bys are given explicitly.
        ComponentInterface componentInterface = getComponentInterface(reportTemplate);
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(reportTemplate.getReportCategory());
        // Explicit group-bys are always validated as ATTIME, whatever the template's own report
        // type. With no selection, the component's available group-bys for this array and category
        // are used.
        if (selectedGroupBys != null) {
            groupbyColumnList = ValidationUtils.validateGroupBy(selectedGroupBys, ReportType.ATTIME);
        } else {
            groupbyColumnList = componentInterface.getAvailableGroupBy(tpdStorageArray, reportCategory);
        }
        return ReportSummaryWrapperConstruction.getLocalizedGroupBy(groupbyColumnList);
    }

    public static List<LocalizedMetadataV1> getOrderBys(TPDBaseObject tpdBaseObject, TPDBaseObject tpdStorageArray,
            String selectedOrderBys) throws BaseException {
        // Both casts throw ClassCastException if the objects passed are not a performance report
        // template and a storage array.
        TPDPerformanceReportTemplate reportTemplate = (TPDPerformanceReportTemplate) tpdBaseObject;
        ComponentInterface componentInterface = getComponentInterface(reportTemplate);
        List<OrderByInterface> orderByList = componentInterface.getViewOrderBy(reportTemplate, selectedOrderBys,
                (TPDStorageArray) tpdStorageArray);
        return ReportSummaryWrapperConstruction.getLocalizedOrderBy(orderByList);
    }

    public static ComponentInterface getComponentInterface(TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        return getComponentInterface(reportTemplate.getComponentName(), reportTemplate.getSubComponentName());
    }

    public static ComponentInterface getComponentInterface(String componentName, String subComponentName)
            throws BaseException {
        PerformanceReportsSubComponent subComponent = null;
        // The component must be validated first because the sub-component is validated against it.
        // A null sub-component name skips that check, and the lookup is done with a null
        // sub-component.
        PerformanceReportsComponent component = TemplateUtils.validateComponentName(componentName);
        if (subComponentName != null) {
            subComponent = TemplateUtils.validateSubComponentName(component, subComponentName);
        }
        return ComponentInstanceStore.getComponentInstance(component, subComponent);
    }

    public static ComponentInterface getComponentInterface(PerformanceComponentSubComponent componentSubComponent)
            throws BaseException {
        return getComponentInterface(componentSubComponent.getComponentName(),
                componentSubComponent.getSubComponentName());
    }

    public static ComponentInterface getComponentInterface(JsonActionParameters<ReportTemplateCreateV1> params)
            throws BaseException {
        String componentName = (String) params.getValue("component");
        // The component name is validated before the sub-component is read, and validated again by
        // the overload it delegates to.
        TemplateUtils.validateComponentName(componentName);
        String subComponentName = (String) params.getValue("subComponentName");
        return getComponentInterface(componentName, subComponentName);
    }

    public static Boolean getIsCompareBySupported(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate reportTemplate, TPDBaseObject tpdArray, Boolean isCompareBySupported)
            throws BaseException {
        // The result is the caller's flag when compare-by is supported and null otherwise, so
        // callers must check for null before unboxing.
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            return isCompareBySupported;
        } else {
            return null;
        }
    }

    public static List<LocalizedMetadataV1> getCompareByDirection(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate reportTemplate, TPDBaseObject tpdArray, String compareBy)
            throws BaseException {
        // The result is null, not an empty list, when the component does not support compare-by
        // for this array, category and data type.
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            List<CompareByDirection> directionList = null;
            if (compareBy != null) {
                // Only the first comma-separated field of the compare-by string is used as the
                // direction; any later fields are ignored. A string with no comma is used whole.
                directionList = Arrays.asList(
                        ValidationUtils.validateCompareByDirection(Arrays.asList(compareBy.split(",")).get(0)));
            } else {
                directionList = getSupportedCompareByDirection();
            }
            return ReportSummaryWrapperConstruction.getLocalizedCompareByDirection(directionList);
        }
        return null;

    }

    public static List<LocalizedMetadataV1> getCompareByTarget(ComponentInterface componentInterface,
            TPDPerformanceReportTemplate reportTemplate, TPDBaseObject tpdArray, String compareBy)
            throws BaseException {
        if (componentInterface.isCompareBySupported((TPDStorageArray) tpdArray,
                TemplateUtils.validateReportCategoryEnum(reportTemplate.getReportCategory()),
                TemplateUtils.validatePerformanceReportDataTypeValue(reportTemplate.getDataType()))) {
            List<RemoteCopyStatType> targetList = null;
            if (compareBy != null) {
                // The compare-by string is split on commas and the third field (index 2) is taken
                // as the stat type. The string needs at least three fields, for example "a,b,c".
                // String.split drops trailing empty fields, so "a,b," yields only two elements and
                // get(2) throws IndexOutOfBoundsException.
                targetList = ValidationUtils
                        .validateRemoteCopyStatType(Arrays.asList(compareBy.split(",")).get(2));
            } else {
                targetList = getRCopyVolumeSupportedTarget();
            }
            return RemoteCopyReportSummaryWrapperConstruction.getLocalizedRCopyVolumeStatType(targetList);
        }

        return null;
    }

}
