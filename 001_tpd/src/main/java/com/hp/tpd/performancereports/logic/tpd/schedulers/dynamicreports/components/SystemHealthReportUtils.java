/*
 * Builds the DynamicReports pieces of a system health PDF and the REST calls that feed it. The
 * overview section comes from one GET, and its JSON object is laid out as General, Health and
 * Configuration blocks of localized label and value rows. For the performance and histogram
 * sections, getSystemHealthRestCalls turns a health template into an ordered map from component
 * key to URI. getAllHealthReportResponse then runs one scheduled job per entry and collects the
 * results in that same order. The other static helpers build alert query URIs, numbered section
 * headings and localized status messages, and the class holds no state besides its logger and key
 * prefix.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.constants.PerfDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportComponent;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportResponse;
import com.hp.tpd.performancereports.logic.constants.SystemMapViewComponents;
import com.hp.tpd.performancereports.logic.tpd.executors.base.HealthReportCallableJob;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleCommonUtil;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerSummary;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.util.TPDJobScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.ws.rs.core.Response;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.HorizontalListBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.builder.component.TextFieldBuilder;
import net.sf.dynamicreports.report.builder.component.VerticalListBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Util class to fetch various system health items, prepare queries
 */
public class SystemHealthReportUtils {
    /**
     * Shared by the static methods to log fetch failures and the generated critical alerts URI.
     */
    private static final Logger logger = Logger.getLogger(SystemHealthReportUtils.class);
    /**
     * Passed as the first argument whenever an overview localization key is built; each block adds
     * its own segment, such as General., Health. or Configuration.
     */
    private static final String SYSTEM_OVERVIEW_KEY = "PerformanceReports.System.Overview.";

    /**
     * Fetches the overview for the array UID held in schedulerDetails and returns it as a
     * multi-page list that wraps one overview page. The body must be a JSON object whose object
     * member holds the fields. The builders read plain fields with opt getters, but they call
     * methods directly on the nested uptime, lastTimeVersionCheck, version and subComponentStates
     * values, so those must be present.
     */
    public static MultiPageListBuilder includeSystemOverviewData(final String sessionToken, final String locale, SchedulerDetails schedulerDetails)
            throws BaseException, JSONException {
        // Get system overview data
        String overViewURI = HypermediaUtil.getLinkRelation("system", "systemviewservice", "overview", "", schedulerDetails.getReqBaseUri(),
                new String[] { schedulerDetails.getArrayUID() });
        // The body is read back as a plain String so that org.json can parse it next; a body that
        // is not a JSON object makes the constructor throw JSONException, which reaches the
        // caller.
        Response overViewResponse = InbandRestRequestUtil.get(overViewURI, sessionToken, null, locale);
        String overViewData = ResponseUtil.getObjectFromGet(overViewResponse, String.class);
        JSONObject responseJson = new JSONObject(overViewData);
        // Construct the Overview pages
        MultiPageListBuilder multiPageList = DynamicReports.cmp.multiPageList();
        MultiPageListBuilder overViewPage = getSystemOverviewData(responseJson.optJSONObject("object"));
        multiPageList.add(overViewPage);
        return multiPageList;
    }

    /**
     * Lays the page out in a fixed order: the subTitle list, then the General, Health and
     * Configuration blocks, each a vertical list built from the same overview JSON.
     */
    private static MultiPageListBuilder getSystemOverviewData(JSONObject overViewData) throws JSONException, BaseException {
        MultiPageListBuilder overViewPage = DynamicReports.cmp.multiPageList();
        VerticalListBuilder subTitle = DynamicReports.cmp.verticalList();
        DRSchedulerSummary.getLocalizedDisplayNameKey(SYSTEM_OVERVIEW_KEY, "TITLE");
        overViewPage.add(subTitle);
        overViewPage.add(getSystemGeneralData(overViewData));
        overViewPage.add(getSystemHealthData(overViewData));
        overViewPage.add(getSystemConfigData(overViewData));
        return overViewPage;
    }

    /**
     * Adds a Configuration subtitle and four count rows: controller nodes, ports, drive enclosures
     * and physical drives. Counts are read with optString, so a missing count shows as an empty
     * string instead of failing, and every label passes an English fallback to getLocalizedString.
     */
    private static ComponentBuilder<?, ?> getSystemConfigData(JSONObject overViewData) throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        // keyStartsWith is built once and reused as the prefix for the label key of each row
        // below.
        String keyStartsWith = DRSchedulerSummary.getLocalizedDisplayNameKey(SYSTEM_OVERVIEW_KEY, "Configuration.");
        String localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "TITLE");
        DRSchedulerSummary.createSubTitleWithNoTOC(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Configuration"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Nodes");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Controller nodes"),
                overViewData.optString("numberOfControllerNodes"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Ports");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Ports"),
                overViewData.optString("numberOfPorts"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Enclosures");
        DRSchedulerSummary.createSummaryObject(vList,
                PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Drive enclosures"),
                overViewData.optString("numberOfDriveCages"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Drives");
        DRSchedulerSummary.createSummaryObject(vList,
                PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Physical drives"),
                overViewData.optString("numberOfDisks"));
        return vList;
    }

    /**
     * Adds the Health block: the uptime, the localized state, the per-component details from
     * updateHealthDetails, and a 20-unit gap before the Configuration block that follows.
     */
    private static ComponentBuilder<?, ?> getSystemHealthData(JSONObject overViewData) throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        String keyStartsWith = DRSchedulerSummary.getLocalizedDisplayNameKey(SYSTEM_OVERVIEW_KEY, "Health.");
        String localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "TITLE");
        DRSchedulerSummary.createSubTitleWithNoTOC(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Health"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "UpSince");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Up since"),
                overViewData.optJSONObject("uptime").optString("localizedDateTime", "\u2014"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "State");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "State"),
                overViewData.optString("localizedState"));
        vList.add(updateHealthDetails(overViewData, keyStartsWith));
        vList.add(DynamicReports.cmp.verticalGap(20));
        return vList;
    }

    /**
     * Renders subComponentStates in one of two ways. An empty array gives a single Details row
     * reading None. Otherwise a gray Details subtitle comes first, followed by one indented text
     * line per component category.
     */
    private static ComponentBuilder<?, ?> updateHealthDetails(JSONObject overViewData, String keyStartsWith)
            throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        String detailsLabelKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Details");
        String detailsLabelLocalizedName = PerformanceReportsUtil.getLocalizedString(detailsLabelKey, "Details");
        // From here keyStartsWith is the Details-level prefix, so category names, None and the
        // failed and degraded labels are looked up under it; detailsLabelKey above used the outer
        // prefix.
        keyStartsWith = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Details" + ".");
        JSONArray componentHealthStates = overViewData.optJSONArray("subComponentStates");
        // The array must exist, because optJSONArray returns null for a missing key and length()
        // would then throw.
        if (componentHealthStates.length() == 0) {
            String noneKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "None");
            String localizedNoneValue = PerformanceReportsUtil.getLocalizedString(noneKey, "None");
            DRSchedulerSummary.createSummaryObject(vList, detailsLabelLocalizedName, localizedNoneValue);
        } else {
            DRSchedulerSummary.createSubTitle2InGray(vList, detailsLabelLocalizedName);
            for (int i = 0; i < componentHealthStates.length(); i++) {
                JSONObject componentData = componentHealthStates.optJSONObject(i);
                String category = componentData.optString("category");
                // The raw category string is both the key suffix and the fallback label, so a
                // category with no translation prints as the server sent it.
                String categoryLocalizedNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, category);
                String localizedComponentCategory = PerformanceReportsUtil.getLocalizedString(categoryLocalizedNameKey, category);
                String componentState = getComponentCountAndState(componentData, localizedComponentCategory, keyStartsWith);
                HorizontalListBuilder hList = DynamicReports.cmp.horizontalList();
                // A 140-unit gap indents the line under the Details subtitle, and the text cell is
                // fixed at 80 units wide.
                hList.add(DynamicReports.cmp.horizontalGap(140));
                hList.add(DynamicReports.cmp.text(componentState).setStyle(DRSchedulerStyle.componentValue).setWidth(80));
                vList.add(hList);
            }
        }
        return vList;
    }

    /**
     * Joins the total, the localized category and the bracketed failed and degraded part with
     * single spaces. For total 12, category Drives, failed 2 and degraded 1, the line reads 12
     * Drives (2 failed, 1 degraded), with the state words localized.
     */
    private static String getComponentCountAndState(JSONObject componentData, String localizedComponentCategory, String keyStartsWith) {
        String totalCount = componentData.optString("total");
        String failedOrDegradedDetails = getComponentCategoryHealthState(componentData, keyStartsWith);
        StringBuilder componentCountAndState = new StringBuilder();
        componentCountAndState.append(totalCount).append(" ").append(localizedComponentCategory).append(" ")
                .append(failedOrDegradedDetails);
        return componentCountAndState.toString();
    }

    /**
     * Builds the bracketed part from whichever of failed and degraded is non-empty. optString
     * returns an empty string for an absent key, so a component with neither gives ().
     */
    private static String getComponentCategoryHealthState(JSONObject componentData, String keyStartsWith) {
        StringBuilder failedOrDegradedDetails = new StringBuilder();
        failedOrDegradedDetails.append("(");
        // The separator becomes a comma only after a failed entry has been written, so degraded
        // alone gives (1 degraded) with no leading comma.
        String seperator = ("");
        if (!componentData.optString("failed").isEmpty()) {
            String healthstate = getComponentHealthState(componentData, "failed", keyStartsWith);
            failedOrDegradedDetails.append(healthstate);
            seperator = ", ";
        }
        if (!componentData.optString("degraded").isEmpty()) {
            failedOrDegradedDetails.append(seperator);
            String healthstate = getComponentHealthState(componentData, "degraded", keyStartsWith);
            failedOrDegradedDetails.append(healthstate);
        }
        return failedOrDegradedDetails.append(")").toString();
    }

    /**
     * Returns the count stored under categoryState (failed or degraded), a space, and its
     * localized label, with categoryState itself as the fallback label: for example, 2 failed.
     */
    private static String getComponentHealthState(JSONObject componentData, String categoryState, String keyStartsWith) {
        StringBuilder details = new StringBuilder();
        details.append(componentData.optString(categoryState)).append(" ");
        String localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "." + categoryState);
        String failedStateLocalizedName = PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, categoryState);
        details.append(failedStateLocalizedName);
        return details.toString();
    }

    /**
     * Adds the General block: name, IP address, model, WWN, serial number, system date and time,
     * the OS version sub-block and a cloud analytics hyperlink row. A 20-unit gap separates it
     * from the Health block.
     */
    private static ComponentBuilder<?, ?> getSystemGeneralData(JSONObject overViewData) throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        String keyStartsWith = DRSchedulerSummary.getLocalizedDisplayNameKey(SYSTEM_OVERVIEW_KEY, "General.");
        String localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "TITLE");
        DRSchedulerSummary.createSubTitleWithNoTOC(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "General"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Name");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Name"),
                overViewData.optString("name"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "IPAddress");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "IP address"),
                overViewData.optString("displayIpAddress"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Model");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Model"),
                overViewData.optString("model"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "WWN");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "WWN"),
                overViewData.optString("systemWWN"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "SerialNumber");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Serial number"),
                overViewData.optString("serialNumber"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "dateTime");
        DRSchedulerSummary.createSummaryObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "System date/time"),
                overViewData.optJSONObject("lastTimeVersionCheck").optString("localizedDateTime", "\u2014"));
        vList.add(updateSystemOSVersionDetails(overViewData, keyStartsWith));
        // Two localized strings, Cloud analytics and StoreFront Remote, go to
        // createHyperLinkObject together with the storeFrontLink value, which arrives as an empty
        // string when absent.
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "CloudAnalytics");
        String key = PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Cloud analytics");
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "StoreFrontLink");
        String field = PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "StoreFront Remote");
        DRSchedulerSummary.createHyperLinkObject(vList, key, field, overViewData.optString("storeFrontLink"));
        vList.add(DynamicReports.cmp.verticalGap(20));
        return vList;
    }

    /**
     * Adds a gray OS version subtitle with Current and Recommended rows from the full and
     * recommendedVersion fields of the version object. Each field falls back to a dash, but the
     * version object itself must be present.
     */
    private static VerticalListBuilder updateSystemOSVersionDetails(JSONObject overViewData, String keyStartsWith)
            throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        JSONObject verionDetails = overViewData.optJSONObject("version");
        String localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "OSVersion");
        DRSchedulerSummary.createSubTitle2InGray(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "HPE 3PAR OS version"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Current");
        DRSchedulerSummary.createHorizantalObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Current"),
                verionDetails.optString("full", "\u2014"));
        localizedDisplayNameKey = DRSchedulerSummary.getLocalizedDisplayNameKey(keyStartsWith, "Recommended");
        DRSchedulerSummary.createHorizantalObject(vList, PerformanceReportsUtil.getLocalizedString(localizedDisplayNameKey, "Recommended"),
                verionDetails.optString("recommendedVersion", "\u2014"));
        return vList;
    }

    /**
     * Turns a health template into an ordered map from report component to REST URI, with all
     * performance entries first and then all histogram entries. The LinkedHashMap keeps that
     * insertion order, and getAllHealthReportResponse later walks it in the same order. The
     * template must be a TPDSystemHealthReportTemplate, or the cast throws ClassCastException.
     */
    public static Map<SystemHealthReportComponent, String> getSystemHealthRestCalls(TPDPerformanceReportTemplate report, String baseUri)
            throws BaseException {
        TPDSystemHealthReportTemplate healthReportTemplate = (TPDSystemHealthReportTemplate) report;
        Map<SystemHealthReportComponent, String> allRestCallsMap = new LinkedHashMap<SystemHealthReportComponent, String>();
        addPerformanceUris(allRestCallsMap, healthReportTemplate, baseUri);
        addHistogramsUris(allRestCallsMap, healthReportTemplate, baseUri);
        return allRestCallsMap;
    }

    private static void addPerformanceUris(Map<SystemHealthReportComponent, String> allRestCallsMap,
            TPDSystemHealthReportTemplate template, String uri) throws BaseException {
        // Components are looked up by the toString() name of the category; a missing or empty list
        // adds nothing.
        List<ComponentCategoryID> performanceComponents = template.getReportCategoryToComponentCategoriesMap()
                .get(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString());
        if (performanceComponents != null && !performanceComponents.isEmpty()) {
            // The configured data types form one comma-separated string that is split without
            // trimming, and it must not be null whenever performance components exist.
            String perfDataTypes = template.getReportPDFConfiguration().getPerDataType();
            // The data type is the outer loop. With types A,B and components X,Y the entries are
            // added as X/A, Y/A, X/B, Y/B, each with its own URI carrying both category and
            // perfDataType.
            for (final String perfDataType : perfDataTypes.split(",")) {
                for (ComponentCategoryID component : performanceComponents) {
                    String reportURI = updateQueryParams(uri, component.getComponentCategory(), perfDataType);
                    // The key pairs the component with its data type, so one component yields one
                    // entry per data type.
                    allRestCallsMap.put(new SystemHealthReportComponent(component, perfDataType), reportURI);
                }
            }
        }
    }

    /**
     * Adds one entry per histogram component, keyed without a data type and with a URI that
     * carries only the category parameter; an empty list simply adds nothing.
     */
    private static void addHistogramsUris(Map<SystemHealthReportComponent, String> allRestCallsMap,
            TPDSystemHealthReportTemplate template, String uri) {
        List<ComponentCategoryID> histogramComponents = template.getReportCategoryToComponentCategoriesMap()
                .get(PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY.toString());
        if (histogramComponents != null) {
            for (ComponentCategoryID component : histogramComponents) {
                String reportURI = updateQueryParams(uri, component.getComponentCategory(), null);
                allRestCallsMap.put(new SystemHealthReportComponent(component), reportURI);
            }
        }
    }

    /**
     * Schedules every call with zero delay before waiting on any of them, then collects the
     * results in callList order. Each get waits up to MAX_WAIT_TIME minutes, counted from when
     * that wait starts, so three stalled jobs with a limit of 5 can block the loop for up to 15
     * minutes. The list holds one entry per call, and a failed call becomes a response with a
     * localized failure message and null.
     */
    public static List<SystemHealthReportResponse> getAllHealthReportResponse(
            Map<SystemHealthReportComponent, String> callList, String session, String locale, final int MAX_WAIT_TIME) {
        // LinkedHashMap keeps the jobs in callList order, so the responses come back in the order
        // the URIs were built.
        Map<SystemHealthReportComponent, ScheduledFuture<SystemHealthReportResponse>> jobsMap = new LinkedHashMap<SystemHealthReportComponent, ScheduledFuture<SystemHealthReportResponse>>();
        for (Map.Entry<SystemHealthReportComponent, String> entry : callList.entrySet()) {
            SystemHealthReportComponent compCategory = entry.getKey();
            // Each job receives its key, the session, the locale and the URI, so that a failure
            // can be reported per component.
            HealthReportCallableJob reportJob = new HealthReportCallableJob(compCategory, session, locale, entry.getValue());
            ScheduledFuture<SystemHealthReportResponse> job = TPDJobScheduler.getInstance().schedule(reportJob, 0L,
                    TimeUnit.MILLISECONDS);
            jobsMap.put(compCategory, job);
        }
        List<SystemHealthReportResponse> responseList = new ArrayList<SystemHealthReportResponse>();
        for (Map.Entry<SystemHealthReportComponent, ScheduledFuture<SystemHealthReportResponse>> map : jobsMap.entrySet()) {
            SystemHealthReportResponse response = null;
            try {
                ScheduledFuture<SystemHealthReportResponse> job = map.getValue();
                response = job.get(MAX_WAIT_TIME, TimeUnit.MINUTES);
            } catch (TimeoutException te) {
                logger.errorf("Fetching performance data for " + getLoclizedComponentName(map.getKey()) + " is time out. "
                        + "Max waiting time is " + MAX_WAIT_TIME + " minutes.", te.getMessage());
                String defaultMessage = "Connection timed out";
                String timeoutMsg = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Schedule.0003",
                        defaultMessage);
                // A timeout response joins the localized fail status message with the timed-out
                // text, while the general catch below carries only the fail message.
                String failedComponent = getLocalizedTaskUpdateMsg(map.getKey(), "fail");
                response = new SystemHealthReportResponse(failedComponent + timeoutMsg, null);
            } catch (Exception e) {
                logger.errorf("Unable fetch performance data for " + getLoclizedComponentName(map.getKey()), e.getMessage());
                String failedComponent = getLocalizedTaskUpdateMsg(map.getKey(), "fail");
                response = new SystemHealthReportResponse(failedComponent, null);
            }
            responseList.add(response);
        }
        return responseList;
    }

    /**
     * GETs uri and returns the body as a JSONObject, or null on any failure. A status not equal to
     * Response.Status.OK becomes a localized BaseException, but the same try catches it and only
     * logs it. Callers therefore cannot tell a bad status from a network or parse error and must
     * check for null.
     */
    public static JSONObject fetchResources(String uri, String sessionToken, String locale) {
        JSONObject data = null;
        try {
            Response response = InbandRestRequestUtil.get(uri, sessionToken, null, locale);
            if (!response.getStatusInfo().equals(Response.Status.OK)) {
                // The status text serves both as the English default and as the argument handed to
                // the localized message.
                String defaultText = String.format("Fetch configuration data failed with status %s", response.getStatusInfo().toString());
                throw new BaseException(PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.OperationTaskMessage.RETRIEVE_EXPORT_REPORT_DATA_EXCEPTION", defaultText,
                        response.getStatusInfo().toString()));
            }
            data = ScheduleCommonUtil.getJSONObjectFromResponse(response);
        } catch (Exception e) {
            logger.errorf("Error fetching failed/degraded resources information for the system . URI: " + uri, e);
        }
        return data;
    }

    /**
     * Builds the alerts index query from only the scheme and authority of the request base URI,
     * dropping its path. It lists alerts from offset 0, newest first by created time.
     */
    public static String getAlertsInfoURI(SchedulerDetails schedulerDetails) {
    	return schedulerDetails.getReqBaseUri().getScheme() +"://" +schedulerDetails.getReqBaseUri().getAuthority()
                + "/rest/index/resources?" + "&category=alerts" + "&start=0" + "&sort=created:desc";
    }

    /**
     * Adds a filter for alerts that are New or Failed and have Critical status on this array,
     * matching systemWWN against the array UID; the filter text is appended exactly as written.
     */
    public static String getCriticalAlertsInfoURI(SchedulerDetails schedulerDetails) {
        String uri = getAlertsInfoURI(schedulerDetails)
                + "&query=\"(activityState:'New' OR activityState:'Failed') AND (status:'Critical') AND (systemWWN:'"
                + schedulerDetails.getArrayUID() + "')\"";
        logger.debugf("Generated alerts critical URI: " + uri);
        return uri;
    }

    /**
     * Appends the stored critical alert count to the localized title, for example Critical Alerts
     * (4) with a trailing space, which addTOCAlertsHeader then numbers.
     */
    public static String getCriticalAlertTitle(SchedulerDetails schedulerDetails) {
        String title = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.CRITICAL_ALERTS", "Critical Alerts");
        title += " (" + schedulerDetails.getTotalCriticalAlerts() + ") ";
        return title;
    }

    /**
     * Appends category, plus perfDataType when it is non-null, choosing ? or & by whether the base
     * already has a query. For /r with category C and type T the result is
     * /r?category=C&perfDataType=T; for /r?x=1 it is /r?x=1&category=C&perfDataType=T. Values are
     * concatenated as given.
     */
    private static String updateQueryParams(String reqBaseUri, String componentCategory, String perfDataType) {
        String updatedReqBaseUri = null;
        String queryParams = "category=" + componentCategory;
        if (reqBaseUri.contains("?")) {
            updatedReqBaseUri = reqBaseUri + "&" + queryParams;
        } else {
            updatedReqBaseUri = reqBaseUri + "?" + queryParams;
        }
        if (perfDataType != null) {
            updatedReqBaseUri = updatedReqBaseUri + "&" + "perfDataType=" + perfDataType;
        }
        return updatedReqBaseUri;
    }

    /**
     * Adds a one-cell horizontal row holding a vertical list, followed by a 5-unit gap, and writes
     * the title into that list with createSubTitleWithNoTOC.
     */
    public static void createHeadingWithNoTOC(String title, MultiPageListBuilder multiPageList) throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        HorizontalListBuilder hList = DynamicReports.cmp.horizontalList();
        hList.add(vList);
        multiPageList.add(hList);
        multiPageList.add(DynamicReports.cmp.verticalGap(5));
        DRSchedulerSummary.createSubTitleWithNoTOC(vList, title);
    }

    /**
     * Same layout as createHeadingWithNoTOC but writes the title with createSubTitle3; every
     * addTOC helper below goes through this method.
     */
    public static void createHeading(String title, MultiPageListBuilder multiPageList) throws JSONException, BaseException {
        VerticalListBuilder vList = DynamicReports.cmp.verticalList();
        HorizontalListBuilder hList = DynamicReports.cmp.horizontalList();
        hList.add(vList);
        multiPageList.add(hList);
        multiPageList.add(DynamicReports.cmp.verticalGap(5));
        DRSchedulerSummary.createSubTitle3(vList, title);
    }

    /**
     * Puts the section number before the label, so index 2 gives 2. Performance when the key has
     * no translation; the caller supplies tocIndex and keeps the numbering in sequence across
     * sections.
     */
    public static void addTOCPerformanceHeader(MultiPageListBuilder multiPageList, int tocIndex) throws JSONException, BaseException {
        createHeading(tocIndex + ". "
                + PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.PERFORMANCE", "Performance"),
                multiPageList);
    }

    public static void addTOCConfigurationHeader(MultiPageListBuilder multiPageList, int tocIndex) throws JSONException, BaseException {
        createHeading(tocIndex + ". "
                + PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.CONFIGURATION", "Configuration"),
                multiPageList);
    }

    public static void addTOCOverviewHeader(MultiPageListBuilder multiPageList, int tocIndex) throws JSONException, BaseException {
        createHeading(tocIndex + ". "
                + PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.SYSTEM_OVERVIEW", "System Overview"),
                multiPageList);
    }

    public static void addTOCCapacityHeader(MultiPageListBuilder multiPageList, int tocIndex) throws JSONException, BaseException {
        createHeading(tocIndex + ". "
                + PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.CAPACITY", "Capacity"),
                multiPageList);
    }

    public static void addTOCForecastHeader(MultiPageListBuilder multiPageList, int tocIndex) throws JSONException, BaseException {
        createHeading(tocIndex + ". "
                + PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.CAPACITY_FORECASTING", "Capacity Forecasting"),
                multiPageList);
    }

    public static void addTOCHistogramHeader(MultiPageListBuilder multiPageList, int tocIndex) throws JSONException, BaseException {
        createHeading(tocIndex + ". "
                + PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.HISTOGRAM", "Histogram"),
                multiPageList);
    }

    /**
     * Uses the caller's title unchanged, so index 5 with a title from getCriticalAlertTitle gives
     * 5. Critical Alerts (4) followed by that title's trailing space.
     */
    public static void addTOCAlertsHeader(MultiPageListBuilder multiPageList, String title, int tocIndex) throws JSONException,
            BaseException {
        createHeading(tocIndex + ". " + title, multiPageList);
    }

    public static void addTOCReportSummaryHeader(MultiPageListBuilder multiPageList, int tocIndex)
            throws JSONException, BaseException {
        createHeading(
                tocIndex
                        + ". "
                        + PerformanceReportsUtil.getLocalizedString(
                                "PerformanceReports.ReportSummary.SystemReportPDFContents.TOC.REPORT_SUMMARY", "Report Summary"),
                multiPageList);
    }

    /**
     * Builds a localized status line for one component fetch, passing the component name, report
     * category and data type as message arguments, with an English default as fallback. The data
     * type part is empty for histogram entries. For performance entries getLoclizedPerfDataType
     * already starts with a space, so the default reads Collection of X C T is fail with single
     * spaces throughout.
     */
    public static String getLocalizedTaskUpdateMsg(SystemHealthReportComponent component, String status) {
        // status becomes the last key segment, so fail selects the Status.fail message.
        String statusKey = "PerformanceReports.OperationTaskMessage.SystemHealth.Status." + status;
        String localizeComp = getLoclizedComponentName(component);
        String localizeCategory = getLoclizedReportCategory(component);
        String localizeDataType = "";
        if (component.getPerfDataType() != null) {
            localizeDataType = getLoclizedPerfDataType(component);
        }
        StringBuilder defaultText = new StringBuilder();
        defaultText.append("Collection of ").append(localizeComp).append(" ").append(localizeCategory).append(localizeDataType)
                .append(" is ").append(status);
        String localizedMsg = PerformanceReportsUtil.getLocalizedString(statusKey, defaultText.toString(), localizeComp,
                localizeCategory, localizeDataType);
        return localizedMsg;
    }

    /**
     * Maps the category string of the component to a SystemMapViewComponents constant and returns
     * its localized display text from the map-view metadata.
     */
    public static String getLoclizedComponentName(SystemHealthReportComponent component) {
        String localizeCompName = ReportSummaryWrapperConstruction
                .getLocalizedMapViewComponentMetaData(
                        SystemMapViewComponents.class.getSimpleName(),
                        SystemMapViewComponents.toEnum(component
                                .getComponentCategoryID().getComponentCategory()))
                .getLocalizedText();
        return localizeCompName;
    }

    /**
     * Returns the localized text of the report category of the component, looked up under the
     * PerformanceReportCategory metadata name.
     */
    public static String getLoclizedReportCategory(SystemHealthReportComponent component) {
        String localizeCategory = ReportSummaryWrapperConstruction.getLocalizedMetaData(
                PerformanceReportCategory.class.getSimpleName(), component.getComponentCategoryID().getReportCategory())
                .getLocalizedText();
        return localizeCategory;
    }

    /**
     * Returns the localized data type with a leading space so it can follow the category directly;
     * call it only when getPerfDataType() is non-null, as getLocalizedTaskUpdateMsg does.
     */
    public static String getLoclizedPerfDataType(SystemHealthReportComponent component) {
        String localizeDataType = " "
                + ReportSummaryWrapperConstruction.getLocalizedMetaData(PerfDataType.class.getSimpleName(),
                        component.getPerfDataType()).getLocalizedText();
        return localizeDataType;
    }
}
