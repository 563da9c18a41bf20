/*
 * Defines the fixed set of ten system map view components. Each constant supplies the query
 * parameters, report category and metadata for one filter view of the system report map. Six
 * constants build top-N performance queries from a component interface's default metrics, and four
 * build histogram queries from shared histogram defaults. Callers resolve a constant from its key
 * with toEnum, then call getDefaultQueryParameters for a fresh view or
 * getSelectedQueryParametersFromReport for a saved template. They pass the resulting parameters,
 * with a storage array, to getComponentMetaData. No constant holds state beyond its key string,
 * and default parameters are built anew on each call.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SystemHealthReportViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.system.ComponentCategoryMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramDisplayBucket;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import org.apache.commons.lang3.StringUtils;

/**
 * This enum is wrapper for each type of system map view component for system health reports in 3PAR Management console.<br>
 * For each component <br>
 * 1)Maps component to performance component subcomponent.<br>
 * 2)Gives the performance report category for each report.<br>
 * 3)Here each enum object of type {@link SystemMapViewComponents} represents each map component filter views of system report like top 5 cpu
 * usage of controller nodes, top 5 iops performance of hosts, top 5 iops performance of physical disk types etc.
 *
 */
public enum SystemMapViewComponents implements MapViewComponents {
    /**
     * Host view: maps to the VLUN component with no subcomponent and, by default, ranks hosts by
     * total IOPS. The key "system-hosts" is what toString returns and what toEnum matches against.
     */
    HOSTS("system-hosts") {
        // Returns a new pair on every call, so callers never share one instance. The null
        // subcomponent means the VLUN component is used on its own.
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.VLUN,
                    null);
            return componentSubComponent;
        }

        // Shares the performance category with every other non-histogram constant through the
        // private helper, so changing that helper changes all six at once.
        @Override
        public PerformanceReportCategory getReportCategory() {
            return getPerformanceReportCategory();
        }

        // Builds a top-five query grouped by host name, comparing on total IOPS over summary data,
        // with the default metrics taken from the VLUN component interface. The caller's flag is
        // passed through unchanged, whereas the template-based variant always sets it to true. A
        // BaseException from resolving the component interface propagates before any parameters
        // object is created.
        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            // Resolving the interface from this constant's own pair ties the default metrics to
            // the VLUN mapping, so changing getComponentSubComponent also changes which metrics
            // come back here.
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = componentInterface.getDefaultVsTimeMetrics();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.HOST_NAME.name());
            // The count is a string, not a number; "5" together with the TOPN order below selects
            // the five highest-ranked hosts by the compare metric.
            queryParameters.setTopNBottomN("5");
            queryParameters.setMetricClass(PerformanceMetrics.class);
            queryParameters.setOrderOfObjectSelection(OrderOfObjectsOptions.TOPN.toString());
            queryParameters.setCompareMetric(PerformanceMetrics.TOTAL_IOPS.name());
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        // Rebuilds parameters from a saved template. Group-by, compare metric, data type and
        // metric list are copied as stored, while the top/bottom count and the order are derived
        // by the wrapper helpers. The metric class is not read from the template and stays fixed
        // at PerformanceMetrics for this constant.
        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
            String selectedTopNBottomN = SystemHealthReportViewWrapperConstruction.getSelectedTopNBottomNValue(reportTemplate);
            queryParameters.setTopNBottomN(selectedTopNBottomN);
            queryParameters.setMetricClass(PerformanceMetrics.class);
            String orderOfObjectSelection = SystemHealthReportViewWrapperConstruction.getSelectedOrderOfObjectSelection(reportTemplate);
            queryParameters.setOrderOfObjectSelection(orderOfObjectSelection);
            queryParameters.setCompareMetric(reportTemplate.getCompareMetric());
            queryParameters.setPerfDataType(reportTemplate.getPerfDataType());
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
            // Always marks the component as selected on this path, regardless of how the defaults
            // were requested.
            queryParameters.setIsComponentSelected(true);
            return queryParameters;
        }

        // Resolves the VLUN interface again and hands it, this constant and the component name to
        // the wrapper builder. The name string repeats the component chosen in
        // getComponentSubComponent, so both need to change together if the mapping changes.
        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constuctPerformanceComponentMetadata(
                    HOSTS, PerformanceReportsComponent.VLUN.name(), null, tpdStorageArray, queryParameters,
                    componentInterface);
            return componentMetadata;
        }
    },

    /**
     * Exported volume view: same VLUN mapping and report category as HOSTS, but its defaults group
     * by volume name, so the top five entries are volumes rather than hosts. Its methods are
     * declared in a different order than in HOSTS, which has no effect.
     */
    EXPORTED_VOLUMES("exported-volumes") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.VLUN,
                    null);
            return componentSubComponent;
        }

        // The only argument that differs from the host version is the constant itself, since both
        // views map to VLUN with no subcomponent.
        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constuctPerformanceComponentMetadata(
                    EXPORTED_VOLUMES, PerformanceReportsComponent.VLUN.name(), null, tpdStorageArray, queryParameters,
                    componentInterface);
            return componentMetadata;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return getPerformanceReportCategory();
        }

        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = componentInterface.getDefaultVsTimeMetrics();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            // Grouping by volume name is the only default that differs from HOSTS; count, order,
            // compare metric, data type and metric class are the same.
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.VV_NAME.name());
            queryParameters.setTopNBottomN("5");
            queryParameters.setMetricClass(PerformanceMetrics.class);
            queryParameters.setOrderOfObjectSelection(OrderOfObjectsOptions.TOPN.toString());
            queryParameters.setCompareMetric(PerformanceMetrics.TOTAL_IOPS.name());
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        // Same template-to-parameters copy as the other performance views, with PerformanceMetrics
        // as the fixed metric class and the selected flag forced to true.
        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
            String selectedTopNBottomN = SystemHealthReportViewWrapperConstruction.getSelectedTopNBottomNValue(reportTemplate);
            queryParameters.setTopNBottomN(selectedTopNBottomN);
            queryParameters.setMetricClass(PerformanceMetrics.class);
            String orderOfObjectSelection = SystemHealthReportViewWrapperConstruction.getSelectedOrderOfObjectSelection(reportTemplate);
            queryParameters.setOrderOfObjectSelection(orderOfObjectSelection);
            queryParameters.setCompareMetric(reportTemplate.getCompareMetric());
            queryParameters.setPerfDataType(reportTemplate.getPerfDataType());
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
            queryParameters.setIsComponentSelected(true);
            return queryParameters;
        }
    },

    /**
     * Host port view: maps to the PORT component and, unlike the other performance views, takes
     * its default grouping from a list of columns rather than a single column.
     */
    HOST_PORTS("host-ports") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT,
                    null);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return getPerformanceReportCategory();
        }

        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            // Joins the default port group-by columns into one comma-separated string with no
            // spaces; for example, a list holding "A" and "B" becomes "A,B". The joined string is
            // what setGroupBy receives below.
            String defaultGroupBys = StringUtils.join(PerformanceReportsUtil.getPortDefaultGroupBy(), ",");
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = componentInterface.getDefaultVsTimeMetrics();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(defaultGroupBys);
            queryParameters.setTopNBottomN("5");
            queryParameters.setMetricClass(PerformanceMetrics.class);
            queryParameters.setOrderOfObjectSelection(OrderOfObjectsOptions.TOPN.toString());
            queryParameters.setCompareMetric(PerformanceMetrics.TOTAL_IOPS.name());
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        // As in the other views, the group-by comes from the template rather than from the port
        // default list, so a saved report keeps its own grouping.
        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
            String selectedTopNBottomN = SystemHealthReportViewWrapperConstruction.getSelectedTopNBottomNValue(reportTemplate);
            queryParameters.setTopNBottomN(selectedTopNBottomN);
            queryParameters.setMetricClass(PerformanceMetrics.class);
            String orderOfObjectSelection = SystemHealthReportViewWrapperConstruction.getSelectedOrderOfObjectSelection(reportTemplate);
            queryParameters.setOrderOfObjectSelection(orderOfObjectSelection);
            queryParameters.setCompareMetric(reportTemplate.getCompareMetric());
            queryParameters.setPerfDataType(reportTemplate.getPerfDataType());
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
            queryParameters.setIsComponentSelected(true);
            return queryParameters;
        }

        // Passes PORT with no subcomponent, matching the pair returned by
        // getComponentSubComponent.
        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constuctPerformanceComponentMetadata(
                    HOST_PORTS, PerformanceReportsComponent.PORT.name(), null, tpdStorageArray, queryParameters,
                    componentInterface);
            return componentMetadata;
        }
    },

    /**
     * Controller node CPU view: the first constant that sets a subcomponent, NODE_CPU under NODE,
     * and the first whose metrics come from CpuMetrics rather than PerformanceMetrics.
     */
    CONTROLLER_NODE_CPU("controller-node-cpu") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE,
                    PerformanceReportsSubComponent.NODE_CPU);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return getPerformanceReportCategory();
        }

        // Ranks nodes by user CPU percentage, top five, over summary data. Both the metric class
        // and the compare metric are taken from CpuMetrics.
        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = componentInterface.getDefaultVsTimeMetrics();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            // The CPU and cache views both group by node, so their default grouping is the same;
            // only the metric class, the compare metric and the subcomponent tell them apart.
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.NODE.name());
            queryParameters.setTopNBottomN("5");
            queryParameters.setMetricClass(CpuMetrics.class);
            queryParameters.setOrderOfObjectSelection(OrderOfObjectsOptions.TOPN.toString());
            queryParameters.setCompareMetric(CpuMetrics.USER_CPU_PERCENTAGE.name());
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
            String selectedTopNBottomN = SystemHealthReportViewWrapperConstruction.getSelectedTopNBottomNValue(reportTemplate);
            queryParameters.setTopNBottomN(selectedTopNBottomN);
            // Fixed to CpuMetrics, matching the defaults above; the template does not supply the
            // metric class.
            queryParameters.setMetricClass(CpuMetrics.class);
            String orderOfObjectSelection = SystemHealthReportViewWrapperConstruction.getSelectedOrderOfObjectSelection(reportTemplate);
            queryParameters.setOrderOfObjectSelection(orderOfObjectSelection);
            queryParameters.setCompareMetric(reportTemplate.getCompareMetric());
            queryParameters.setPerfDataType(reportTemplate.getPerfDataType());
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
            queryParameters.setIsComponentSelected(true);
            return queryParameters;
        }

        // Unlike the host, port and drive views, passes the subcomponent name as well, so the
        // builder receives both NODE and NODE_CPU.
        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constuctPerformanceComponentMetadata(
                    CONTROLLER_NODE_CPU, PerformanceReportsComponent.NODE.name(),
                    PerformanceReportsSubComponent.NODE_CPU.name(), tpdStorageArray, queryParameters, componentInterface);
            return componentMetadata;
        }
    },

    /**
     * Controller node cache view: NODE with the NODE_CACHE subcomponent, ranking nodes by read hit
     * percentage from NodeCacheMetrics.
     */
    CONTROLLER_NODE_CACHE("controller-node-cache") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.NODE,
                    PerformanceReportsSubComponent.NODE_CACHE);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return getPerformanceReportCategory();
        }

        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = componentInterface.getDefaultVsTimeMetrics();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.NODE.name());
            queryParameters.setTopNBottomN("5");
            queryParameters.setMetricClass(NodeCacheMetrics.class);
            queryParameters.setOrderOfObjectSelection(OrderOfObjectsOptions.TOPN.toString());
            queryParameters.setCompareMetric(NodeCacheMetrics.READ_HIT_PERCENTAGE.name());
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            // Only this constant's defaults set the system map view flag. No other constant in
            // this enum sets it, in either its default or its template-based parameters.
            queryParameters.setSystemMapView(true);
            return queryParameters;
        }

        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
            String selectedTopNBottomN = SystemHealthReportViewWrapperConstruction.getSelectedTopNBottomNValue(reportTemplate);
            queryParameters.setTopNBottomN(selectedTopNBottomN);
            // NodeCacheMetrics matches the defaults above. The system map view flag is not set on
            // this template-based path.
            queryParameters.setMetricClass(NodeCacheMetrics.class);
            String orderOfObjectSelection = SystemHealthReportViewWrapperConstruction.getSelectedOrderOfObjectSelection(reportTemplate);
            queryParameters.setOrderOfObjectSelection(orderOfObjectSelection);
            queryParameters.setCompareMetric(reportTemplate.getCompareMetric());
            queryParameters.setPerfDataType(reportTemplate.getPerfDataType());
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
            queryParameters.setIsComponentSelected(true);
            return queryParameters;
        }

        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            // Passes NODE and NODE_CACHE, the same two values returned by
            // getComponentSubComponent.
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constuctPerformanceComponentMetadata(
                    CONTROLLER_NODE_CACHE, PerformanceReportsComponent.NODE.name(),
                    PerformanceReportsSubComponent.NODE_CACHE.name(), tpdStorageArray, queryParameters, componentInterface);
            return componentMetadata;
        }
    },

    /**
     * Drive view: maps to the PD component and by default groups by disk type, so the top five
     * entries are disk types ranked by total IOPS.
     */
    DRIVES("drives") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.PD,
                    null);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return getPerformanceReportCategory();
        }

        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = componentInterface.getDefaultVsTimeMetrics();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.DISK_TYPE.name());
            queryParameters.setTopNBottomN("5");
            queryParameters.setMetricClass(PerformanceMetrics.class);
            queryParameters.setOrderOfObjectSelection(OrderOfObjectsOptions.TOPN.toString());
            queryParameters.setCompareMetric(PerformanceMetrics.TOTAL_IOPS.name());
            queryParameters.setPerfDataType(PerfDataType.SUMMARY.name());
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);

            return queryParameters;
        }

        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setGroupBy(reportTemplate.getGroupBys());
            String selectedTopNBottomN = SystemHealthReportViewWrapperConstruction.getSelectedTopNBottomNValue(reportTemplate);
            queryParameters.setTopNBottomN(selectedTopNBottomN);
            queryParameters.setMetricClass(PerformanceMetrics.class);
            String orderOfObjectSelection = SystemHealthReportViewWrapperConstruction.getSelectedOrderOfObjectSelection(reportTemplate);
            queryParameters.setOrderOfObjectSelection(orderOfObjectSelection);
            queryParameters.setCompareMetric(reportTemplate.getCompareMetric());
            queryParameters.setPerfDataType(reportTemplate.getPerfDataType());
            queryParameters.setMetrics(reportTemplate.getMetricTypes());
            queryParameters.setIsComponentSelected(true);
            return queryParameters;
        }

        // Passes PD with no subcomponent, matching the pair returned by getComponentSubComponent.
        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constuctPerformanceComponentMetadata(
                    DRIVES, PerformanceReportsComponent.PD.name(), null, tpdStorageArray, queryParameters,
                    componentInterface);
            return componentMetadata;
        }
    },

    /**
     * Volume histogram view: the first of four histogram constants. These reuse the VLUN, PORT or
     * PD mappings of the performance views but report under the histogram category and build a
     * different kind of parameters.
     */
    VOLUMES_HISTOGRAM("volumes-histogram") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.VLUN,
                    null);
            return componentSubComponent;
        }

        // Returns the histogram category directly instead of going through the shared performance
        // helper.
        @Override
        public PerformanceReportCategory getReportCategory() {
            return PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY;
        }

        // Histogram defaults set the bucket layout, IO type TOTAL and access count PERCENTAGE.
        // Group-by, top-N count, order, compare metric and data type are left unset. The default
        // metrics and buckets come from utility calls that take no component, so all four
        // histogram constants make the same calls for them.
        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = PerformanceReportsUtil.getDefaultHistogramMetrics();
            final HistogramDisplayBucket histogramDisplayBucket = PerformanceReportsUtil.getDefaultHistogramBucketTypes();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
            queryParameters.setIoTypes(IOType.TOTAL.name());
            queryParameters.setAccessCount(AccessCount.PERCENTAGE.name());
            queryParameters.setMetricClass(HistogramMetrics.class);
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        // Delegates the whole rebuild to the wrapper helper, so unlike the performance views, this
        // constant sets neither the metric class nor the selected flag itself.
        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            return SystemHealthReportViewWrapperConstruction.getSelectedQueryParametersFromReport(reportTemplate);
        }

        // Uses the histogram metadata builder, which takes no component interface; the constant,
        // the VLUN name and a null subcomponent identify the view.
        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constructHistogramComponentMetaData(
                    VOLUMES_HISTOGRAM, PerformanceReportsComponent.VLUN.name(), null, tpdStorageArray, queryParameters);
            return componentMetadata;
        }
    },

    /**
     * Enclosure port histogram view: maps to PORT with no subcomponent, the same pair as
     * HOST_PORTS_HISTOGRAM, so only the key and the constant passed to the metadata builder
     * distinguish the two.
     */
    ENCLOSURE_PORTS_HISTOGRAM("enclosure-port-histogram") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT,
                    null);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY;
        }

        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constructHistogramComponentMetaData(
                    ENCLOSURE_PORTS_HISTOGRAM, PerformanceReportsComponent.PORT.name(), null, tpdStorageArray, queryParameters);
            return componentMetadata;
        }

        // Same default histogram parameters as the volume histogram view; only the component pair
        // resolved first differs.
        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = PerformanceReportsUtil.getDefaultHistogramMetrics();
            final HistogramDisplayBucket histogramDisplayBucket = PerformanceReportsUtil.getDefaultHistogramBucketTypes();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
            queryParameters.setIoTypes(IOType.TOTAL.name());
            queryParameters.setAccessCount(AccessCount.PERCENTAGE.name());
            queryParameters.setMetricClass(HistogramMetrics.class);
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            return SystemHealthReportViewWrapperConstruction.getSelectedQueryParametersFromReport(reportTemplate);
        }
    },

    /**
     * Host port histogram view: same PORT mapping and defaults as the enclosure port histogram.
     * Its key is "host-port-histogram", in the singular, unlike "host-ports" of the performance
     * view, so toEnum needs that exact form.
     */
    HOST_PORTS_HISTOGRAM("host-port-histogram") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.PORT,
                    null);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY;
        }

        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            // Passes this constant and PORT; the builder call is otherwise identical to the
            // enclosure port histogram's.
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constructHistogramComponentMetaData(
                    HOST_PORTS_HISTOGRAM, PerformanceReportsComponent.PORT.name(), null, tpdStorageArray, queryParameters);
            return componentMetadata;
        }

        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = PerformanceReportsUtil.getDefaultHistogramMetrics();
            final HistogramDisplayBucket histogramDisplayBucket = PerformanceReportsUtil.getDefaultHistogramBucketTypes();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
            queryParameters.setIoTypes(IOType.TOTAL.name());
            queryParameters.setAccessCount(AccessCount.PERCENTAGE.name());
            queryParameters.setMetricClass(HistogramMetrics.class);
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            return SystemHealthReportViewWrapperConstruction.getSelectedQueryParametersFromReport(reportTemplate);
        }
    },

    /**
     * Drive histogram view: PD mapping under the histogram category. It is the last constant
     * declared, so toEnum checks it last.
     */
    DRIVES_HISTOGRAM("drives-histogram") {
        @Override
        public PerformanceComponentSubComponent getComponentSubComponent() {
            PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(PerformanceReportsComponent.PD,
                    null);
            return componentSubComponent;
        }

        @Override
        public PerformanceReportCategory getReportCategory() {
            return PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY;
        }

        @Override
        public ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
                SystemReportQueryParameters queryParameters) throws BaseException {
            ComponentCategoryMetaDataV1 componentMetadata = SystemHealthReportViewWrapperConstruction.constructHistogramComponentMetaData(
                    DRIVES_HISTOGRAM, PerformanceReportsComponent.PD.name(), null, tpdStorageArray, queryParameters);
            return componentMetadata;
        }

        @Override
        public SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException {
            PerformanceReportsUtil.getComponentInterface(getComponentSubComponent());
            final String defaultMetrics = PerformanceReportsUtil.getDefaultHistogramMetrics();
            final HistogramDisplayBucket histogramDisplayBucket = PerformanceReportsUtil.getDefaultHistogramBucketTypes();

            SystemReportQueryParameters queryParameters = new SystemReportQueryParameters();
            queryParameters.setHistogramDisplayBucket(histogramDisplayBucket);
            queryParameters.setIoTypes(IOType.TOTAL.name());
            queryParameters.setAccessCount(AccessCount.PERCENTAGE.name());
            queryParameters.setMetricClass(HistogramMetrics.class);
            queryParameters.setMetrics(defaultMetrics);
            queryParameters.setIsComponentSelected(isComponentSelected);
            return queryParameters;
        }

        // Like the other histogram views, delegates entirely to the wrapper helper.
        @Override
        public SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
                throws BaseException {
            return SystemHealthReportViewWrapperConstruction.getSelectedQueryParametersFromReport(reportTemplate);
        }
    };

    /**
     * External key of each constant, set once by the constructor; toString returns it and toEnum
     * compares against it. The ten keys are all distinct, so a key identifies at most one
     * constant.
     */
    private String category;

    /**
     * Enum constructors are implicitly private; each constant declaration passes its key, which is
     * stored as given.
     */
    private SystemMapViewComponents(String category) {
        this.category = category;
    }

    /**
     * Returns the key, not the constant name: HOST_PORTS.toString() gives "host-ports". Code that
     * needs the constant name uses getComponentName or name().
     */
    @Override
    public String toString() {
        return this.category;
    }

    /**
     * This constant will map system map view components to actual performance report component and subcomponent for component meta data
     * 
     * @return the component and subcomponent of this map view component
     */
    public abstract PerformanceComponentSubComponent getComponentSubComponent();

    /**
     * This property provides corresponding performance report category for each of the system map view component
     * 
     * @return the report category of this map view component
     */
    public abstract PerformanceReportCategory getReportCategory();

    /**
     * This is the report category shared by the non-histogram components
     * 
     * @return the performance report category
     */
    private static PerformanceReportCategory getPerformanceReportCategory() {
        // Single source of the performance category for HOSTS, EXPORTED_VOLUMES, HOST_PORTS,
        // CONTROLLER_NODE_CPU, CONTROLLER_NODE_CACHE and DRIVES.
        return PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY;
    }

    /**
     * Returns the Java constant name, for example "HOST_PORTS", which differs from the key
     * returned by toString. valueOf, not toEnum, turns this name back into the constant.
     */
    public String getComponentName() {
        return name();
    }

    /**
     * This abstract method gives default query parameters for each component in system map view
     * @return the default query parameters
     * @throws BaseException
     */
    public abstract SystemReportQueryParameters getDefaultQueryParameters(boolean isComponentSelected) throws BaseException;

    /**
     * This abstract method gives selected query parameters for each component in system map view from existing performance report
     * @return the query parameters selected in the report
     * @throws BaseException
     */
    public abstract SystemReportQueryParameters getSelectedQueryParametersFromReport(TPDPerformanceReportTemplate reportTemplate)
            throws BaseException;

    /**
     * This abstract method gives component meta data for each component in system map view
     * @return the component meta data
     * @throws BaseException
     */
    public abstract ComponentCategoryMetaDataV1 getComponentMetaData(TPDStorageArray tpdStorageArray,
            SystemReportQueryParameters queryParameters) throws BaseException;

    /**
     * Finds the constant whose key equals the given string by scanning values() in declaration
     * order and stopping at the first match. Matching is exact and case-sensitive. The stored key
     * is the receiver of equals, so a null argument simply finds no match. When nothing matches it
     * returns null instead of throwing as valueOf would. For example, toEnum("drives") returns
     * DRIVES, while toEnum("DRIVES") returns null.
     */
    public static SystemMapViewComponents toEnum(String value) {
        SystemMapViewComponents mapViewComponent = null;

        for (SystemMapViewComponents enumObj : SystemMapViewComponents.values()) {
            if (enumObj.category.equals(value)) {
                mapViewComponent = enumObj;
                break;
            }
        }
        return mapViewComponent;
    }
}
