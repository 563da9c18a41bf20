/*
 * Builds the overall view data for a system health report. The proxy report UID is validated and
 * cast to a system health template. One internal performance template is chosen from it, either by
 * the requested component category or by a default when none is given. The pair of logic modules
 * registered for that template's component and sub-component is then looked up. The query
 * parameters are updated against the proxy template, and data is fetched through the component
 * interface. The stored report state is refreshed, and system-level view data is built around the
 * result. Query parameters are modified along the way, so later steps read values that earlier
 * steps wrote.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.SystemViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SystemHealthReportViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.system.SystemReportQueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.UriInfo;

public class DeviceSystemViewLogicV1 implements SystemViewLogic {

    @Override
    public OverAllViewDataV1 getSystemReportTemplateData(String apiVersion, UriInfo uriInfo, String sessionToken,
            String systemWWN, String proxyReportUID, SystemReportQueryParameters queryParameters,
            Map<PerformanceComponentSubComponent, List<LogicModule>> componentLogicModulesMap,
            boolean isScheduleReportsCall) throws BaseException {
        // Get the System Health Report
        TPDBaseObject report = ValidationUtils.validateTemplateUID(proxyReportUID, "Report Template",
                uriInfo.getBaseUri(), sessionToken, systemWWN);

        // The cast assumes the validated object is a system health template; any other template
        // type throws ClassCastException here.
        TPDSystemHealthReportTemplate systemProxyReportTemplate = (TPDSystemHealthReportTemplate) report;

        // Selection can write a default component category into queryParameters, and this happens
        // before updateSystemReportQueryParams runs.
        TPDPerformanceReportTemplate internalReportTemplate = getSelectedInternalReportTemplate(
                systemProxyReportTemplate, queryParameters);
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent(
                internalReportTemplate);

        // The key is built from the chosen internal template, so the map needs an entry for its
        // component and sub-component; a missing key yields null, and the next line then throws
        // NullPointerException.
        List<LogicModule> logicModules = componentLogicModulesMap.get(componentSubComponent);

        // The list is positional: index 0 is used as the view module and index 1 as the public
        // module, so a list with fewer than two entries throws IndexOutOfBoundsException.
        LogicModule viewLogicModule = logicModules.get(0);
        LogicModule publicLogicModule = logicModules.get(1);

        PerformanceReportsUtil.updateSystemReportQueryParams(queryParameters, systemProxyReportTemplate);
        OverAllViewDataV1 performanceData = getPerformanceData(apiVersion, uriInfo, sessionToken, systemWWN,
                systemProxyReportTemplate, internalReportTemplate, queryParameters, isScheduleReportsCall,
                viewLogicModule, publicLogicModule);

        // Runs after the fetch so the wrapper sees the filled performanceData; nothing is assigned
        // from this call, and performanceData is returned as it stands.
        SystemHealthReportViewWrapperConstruction.constructOverAllViewSystemWrapper(systemProxyReportTemplate,
                internalReportTemplate, performanceData, queryParameters);

        return performanceData;

    }

    /**
     * Picks the component interface from the internal template, delegates the fetch to it, and
     * then records the internal template's overall state against the proxy report UID.
     */
    private OverAllViewDataV1 getPerformanceData(String apiVersion, UriInfo uriInfo, String sessionToken,
            String systemWWN, TPDSystemHealthReportTemplate systemProxyReportTemplate,
            TPDPerformanceReportTemplate internalReportTemplate, SystemReportQueryParameters queryParameters,
            boolean isScheduleReportsCall, LogicModule viewLogicModule, LogicModule publicLogicModule)
            throws BaseException {
        // Get the appropriate component interface
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(internalReportTemplate);

        OverAllViewDataV1 reportPerformanceData = componentInterface.getSystemReportPerformanceData(apiVersion,
                uriInfo, sessionToken, systemWWN, systemProxyReportTemplate, internalReportTemplate, queryParameters,
                isScheduleReportsCall, viewLogicModule, publicLogicModule);

        // The state is read after the component interface call finishes, so it reflects the
        // internal template as that call left it.
        PerformanceReportsUtil.updateReportStateIfExists(systemProxyReportTemplate.getUID(),
                internalReportTemplate.getOverallState());

        return reportPerformanceData;

    }

    /**
     * Without a component category, a default template is chosen and its category is written back
     * so later steps see it. Otherwise the category is mapped to a SystemMapViewComponents entry,
     * and a ComponentCategoryID is built from the category, component, sub-component and report
     * category. That ID is used to find the internal report UID in the proxy template's map, and
     * the template is then loaded from the data store.
     */
    private TPDPerformanceReportTemplate getSelectedInternalReportTemplate(
            TPDSystemHealthReportTemplate systemHealthReportTemplate, SystemReportQueryParameters queryParameters) {

        TPDPerformanceReportTemplate reportTemplate = null;
        if (queryParameters.getComponentCategory() == null) {
            reportTemplate = getDefaultReportTemplate(systemHealthReportTemplate, queryParameters);
            // update query params to default
            queryParameters.setComponentCategory(reportTemplate.getComponentCategory());
        } else {
            SystemMapViewComponents mapViewComponents = SystemMapViewComponents
                    .toEnum(queryParameters.getComponentCategory());
            PerformanceComponentSubComponent componentSubComponent = mapViewComponents.getComponentSubComponent();

            // The lookup finds a UID only when an equal ComponentCategoryID was stored in the
            // template's map for these four values.
            ComponentCategoryID componentCategoryID = new ComponentCategoryID(queryParameters.getComponentCategory(),
                    componentSubComponent.getComponentName(), componentSubComponent.getSubComponentName(),
                    mapViewComponents.getReportCategory().toString());
            Map<ComponentCategoryID, String> componentCategoryToInternalReportMap = systemHealthReportTemplate
                    .getComponentCategoryToInternalReportMap();
            String internalReportUID = componentCategoryToInternalReportMap.get(componentCategoryID);

            reportTemplate = (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(internalReportUID);
        }
        return reportTemplate;
    }

    /**
     * Returns the internal template of the first component category in the chosen report category.
     * Example: with no requested report category and a map of {performance: [], histogram: [X,
     * Y]}, the empty performance list falls through to histogram and X's internal report is
     * loaded. A requested category with no entry leaves the list null, and get(0) then throws
     * NullPointerException; an empty list throws IndexOutOfBoundsException.
     */
    private TPDPerformanceReportTemplate getDefaultReportTemplate(
            TPDSystemHealthReportTemplate systemHealthReportTemplate, SystemReportQueryParameters queryParameters) {
        Map<String, List<ComponentCategoryID>> reportCategoryToComponentCategoryIDMap = systemHealthReportTemplate
                .getReportCategoryToComponentCategoriesMap();

        List<ComponentCategoryID> componentCategoryIDs = null;
        if (queryParameters.getReportCategory() == null) {
            // Prefer the performance category, fall back to the histogram category
            componentCategoryIDs = reportCategoryToComponentCategoryIDMap
                    .get(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
            if (componentCategoryIDs == null || componentCategoryIDs.isEmpty()) {
                componentCategoryIDs = reportCategoryToComponentCategoryIDMap
                        .get(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString());
            }
        } else {
            componentCategoryIDs = reportCategoryToComponentCategoryIDMap.get(queryParameters.getReportCategory());
        }
        String defaultInternalReportUID = systemHealthReportTemplate.getComponentCategoryToInternalReportMap()
                .get(componentCategoryIDs.get(0));
        return (TPDPerformanceReportTemplate) TPDDataStore.getInstance().get(defaultInternalReportUID);
    }

}
