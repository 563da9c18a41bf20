/*
 * Builds the PDF parts of a system health report as DynamicReports multi-page lists: pages per
 * report component, capacity pie charts, capacity forecast charts, configuration settings and
 * critical alerts. Callers take the shared instance from getInstance, call the process methods
 * they need, and place each returned list into the final document. Capacity, forecast and alerts
 * data come from in-band REST GET calls parsed as JSON; capacity and forecast calls are repeated
 * with sleeps until the server reports the data ready or a retry limit is hit. The data-fetching
 * steps log most failures and return an empty or partly filled list instead of throwing.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components;

import static net.sf.dynamicreports.report.builder.DynamicReports.cmp;
import static com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle.bold12TitleLeftStyle;
import static com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle.componentLabel;
import static com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle.rootStyle;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.constants.ForecastMapViewComponents;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRHelper;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRSchedulerStyle;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration.SystemConfiguration;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.HorizontalListBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Health-report component built on SchedulerBaseComponent; it reuses the base PDF rendering for
 * non-summary components and adds system-level sections of its own.
 */
public class SchedulerHealtheReportComponent extends SchedulerBaseComponent {

    /** The Constant logger. */
    private static final Logger logger = Logger.getLogger(SchedulerHealtheReportComponent.class);

    /** The instance. */
    private static SchedulerHealtheReportComponent instance = null;

    /** The rest URI. */
    private String restURI;

    /**
     * Gets the single instance of SchedulerHealtheReportComponent.
     * 
     * @return single instance of SchedulerHealtheReportComponent
     */
    public static SchedulerHealtheReportComponent getInstance() {

        // The instance is created on the first call and then reused, so every caller shares the
        // one restURI field and the inherited state.
        if (instance == null) {
            instance = new SchedulerHealtheReportComponent();
        }
        return instance;
    }

    /**
     * Process PDF report.
     * 
     * @param schedulerDetailsList
     *            the scheduler details list
     * @param tocMap
     *            the toc map
     * @return the multi page list builder
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    @Override
    public MultiPageListBuilder processPDFReport(List<SchedulerDetails> schedulerDetailsList, Map<String, MultiPageListBuilder> tocMap)
            throws JSONException, BaseException {

        // Sets the inherited flag before the loop, so the base-class rendering called below for
        // each component runs in health-report mode.
        this.isHealthReportCall = true;

        // Collects every component page in input order; an empty input list gives an empty
        // builder.
        MultiPageListBuilder mList = cmp.multiPageList();
        String reportCategory = "";

        // Each SchedulerDetails becomes one self-contained page block that is added both to the
        // returned list and to a table-of-contents bucket.
        for (int i = 0; i < schedulerDetailsList.size(); i++) {
            SchedulerDetails schedulerDetails = schedulerDetailsList.get(i);
            boolean addNewPage = false;
            // Marks the details as part of a health report before they are passed to the summary
            // or base renderers.
            schedulerDetails.setHealthReport(true);
            MultiPageListBuilder currentPageList = cmp.multiPageList();

            JSONObject genericMetadata = schedulerDetails.getGenericMetadata();
            String currentCategory = schedulerDetails.getReportCategory().toString();
            // optString returns an empty string when the metadata has no componentCategoryTitle,
            // so the title component is still added, just blank.
            String componentTitle = genericMetadata.optString("componentCategoryTitle");
            currentPageList.add(DRSchedulerStyle.getPDFComponentTitle(componentTitle));
            // Summary components get a chart from DRHelper; others go through the base renderer
            // with a one-element list and a null toc map, so the base call does not file pages
            // itself.
            if (schedulerDetails.isSummaryReport()) {
                currentPageList.add(DRHelper.getSummaryChartPDFBuilder(schedulerDetails));
            } else {
                currentPageList.add(super.processPDFReport(Arrays.asList(schedulerDetails), null));
            }
            // Ends each component with a page break, so the next component always starts on a
            // fresh page.
            currentPageList.newPage();
            mList.add(currentPageList);

            // A fresh holder is made on every pass but is stored only when the matching toc bucket
            // does not exist yet.
            MultiPageListBuilder tmpList = cmp.multiPageList();
            // The category is matched by substring, so any category whose text contains
            // "Histogram" goes to the "histogram" bucket and everything else to "performance".
            // tocMap must be non-null and writable.
            if (currentCategory.indexOf("Histogram") >= 0) {
                if (tocMap.get("histogram") != null) {

                    // The same page object already added to mList is added here as well, so the
                    // toc buckets reference the pages rather than copies.
                    tocMap.get("histogram").add(currentPageList);
                } else {
                    tmpList.add(currentPageList);
                    tocMap.put("histogram", tmpList);
                }
            } else {
                if (tocMap.get("performance") != null) {
                    tocMap.get("performance").add(currentPageList);
                } else {
                    tmpList.add(currentPageList);
                    tocMap.put("performance", tmpList);
                }
            }
        }
        return mList;
    }

    /**
     * Process CSV report.
     * 
     * @param schedulerDetails
     *            the scheduler details
     * @return the jasper report builder
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    @Override
    public JasperReportBuilder processCSVReport(SchedulerDetails schedulerDetails) throws JSONException, BaseException {
        // The health report has no CSV form; any CSV request for this component fails with a
        // BaseException.
        throw new BaseException("Unsupported operation");
    }

    /**
     * Gets the report category builder.
     * 
     * @param currentCategory
     *            the current category
     * @param supportedCategories
     *            the supported categories
     * @return the report category builder
     */
    private HorizontalListBuilder getReportCategoryBuilder(String currentCategory, JSONArray supportedCategories) {

        // Stays empty if no entry matches, which yields a title component with blank text.
        String localizedCategory = "";
        // Linear scan over entries shaped like {"key": ..., "localizedDisplayName": ...}; the
        // first entry whose key equals currentCategory wins.
        for (int i = 0; i < supportedCategories.length(); i++) {
            JSONObject categoryObj = supportedCategories.optJSONObject(i);
            if (currentCategory.equals(categoryObj.optString("key"))) {
                localizedCategory = categoryObj.optString("localizedDisplayName");
                break;
            }
        }
        return DRSchedulerStyle.getPDFComponentTitle(localizedCategory);

    }

    /**
     * Process PDF capacity charts.
     * 
     * @param sessionToken
     *            the session token
     * @param locale
     *            the locale
     * @param schedulerDetails
     *            the scheduler details
     * @return the multi page list builder
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    public MultiPageListBuilder processPDFCapacityCharts(String sessionToken, String locale, SchedulerDetails schedulerDetails)
            throws JSONException, BaseException {

        // Resolves the system capacity link for this array from the request base URI; a failure
        // here is thrown to the caller, because it happens before the guarded fetch.
        String capacityURI = HypermediaUtil.getLinkRelation("system",
                "systemviewservice", "capacity", "", schedulerDetails.getReqBaseUri(),
                schedulerDetails.getArrayUID());

        MultiPageListBuilder multiPageList = cmp.multiPageList();

        // May return an empty JSONObject when polling times out or fails; the null check below
        // then skips the chart and the empty list is returned.
        JSONObject response = getCapacityOverviewData(capacityURI, sessionToken, locale);
        JSONObject objectData = response.optJSONObject("object");
        if (objectData != null) {
            // DRHelper adds the pie chart components straight into multiPageList instead of
            // returning a builder.
            DRHelper.getCapacityPieChartPDFBuilder(multiPageList, objectData);
        }
        return multiPageList;
    }

    /**
     * Process PDF forecast charts.
     * 
     * @param sessionToken
     *            the session token
     * @param locale
     *            the locale
     * @param schedulerDetails
     *            the scheduler details
     * @return the multi page list builder
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    public MultiPageListBuilder processPDFForecastCharts(String sessionToken, String locale, SchedulerDetails schedulerDetails)
            throws JSONException, BaseException {
        MultiPageListBuilder multiPageList = cmp.multiPageList();
        // Prefix of the localization key; the forecast map key is appended to it, e.g.
        // "...ForecastMapViewComponents.SYSTEM_CAPACITY".
        String commonLocalizeText = "PerformanceReports.ReportSummary.ForecastMapViewComponents.";
        Map<String, String> forecastLinksMap = getForecastLinks(schedulerDetails);
        // The map returned here keeps the insertion order of the links map, so the system forecast
        // page comes before the CPG forecast page.
        Map<String, JSONObject> dataList = getCapacityForecastData(forecastLinksMap, sessionToken, locale);

        for (Map.Entry<String, JSONObject> forecastData : dataList.entrySet()) {
            String localizedTitle = commonLocalizeText + forecastData.getKey();
            // Falls back to "System forecasting" for any key with no localized string, including
            // the CPG entry.
            String localizedText = PerformanceReportsUtil.getLocalizedString(localizedTitle, "System forecasting");
            multiPageList.add(DRSchedulerStyle.getPDFComponentTitle(localizedText));
            multiPageList.add(DRHelper.getCapacityForecastBuilder(forecastData.getValue()));
            // Each forecast chart is closed by a page break, giving one page per forecast.
            multiPageList.newPage();
        }

        return multiPageList;
    }

    /**
     * Gets the capacity overview data.
     * 
     * @param capacityURI
     *            the capacity URI
     * @param sessionToken
     *            the session token
     * @param locale
     *            the locale
     * @return the capacity overview data
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    private JSONObject getCapacityOverviewData(String capacityURI, String sessionToken, String locale) throws JSONException, BaseException {
        // Starts empty so that a timeout or an exception still returns a non-null object to
        // processPDFCapacityCharts.
        JSONObject response = new JSONObject();
        boolean fetchData = true;
        int retryCount = 0;
        // With 120 tries and 1 s sleeps, the wait is bounded at roughly two minutes plus request
        // time.
        long maxRetryCount = 120;
        try {
            while (fetchData && retryCount < maxRetryCount) {
                // Cleared before each attempt and set again only if the data is not ready; a ready
                // response ends the loop after one pass.
                fetchData = false;
                JSONObject capacityData = getRestResponse(capacityURI, sessionToken, locale);
                if (isCapacityDataAvialable(capacityData)) {
                    response = capacityData;
                } else {
                    fetchData = true;
                }
                // Sleeps only when another attempt is needed, so a successful fetch returns at
                // once. The 120th failed try still sleeps once before the loop condition ends it.
                if (fetchData)
                    Thread.sleep(1000);
                retryCount++;
            }
        } catch (Exception exe) {
            logger.error("Unable to fetch system capacity overview data");
        }
        return response;
    }

    /**
     * Checks if is capacity data aviailable.
     * 
     * @param capacityData
     *            the capacity data
     * @return true, if is capacity data aviailable
     */
    private boolean isCapacityDataAvialable(JSONObject capacityData) {
        boolean isDataAvailable = false;
        // Reads object.historicalCapacity; if "object" is absent the chained call throws, and the
        // caller's catch handles it.
        JSONArray historicalData = capacityData.optJSONObject("object").optJSONArray("historicalCapacity");
        if (historicalData != null) {
            // Only the last entry of the historical array is checked, e.g. a three-entry array is
            // judged by element 2's dataAvailable flag, which defaults to false when missing.
            JSONObject allObjectData = historicalData.optJSONObject(historicalData.length() - 1);
            isDataAvailable = allObjectData.optBoolean("dataAvailable");
        }
        return isDataAvailable;
    }

    /**
     * Gets the capacity forecast data.
     *
     * @param forecastUrisMap the forecast uris map
     * @param sessionToken the session token
     * @param locale the locale
     * @return the capacity forecast data
     * @throws BaseException the base exception
     * @throws JSONException the JSON exception
     */
    private Map<String, JSONObject> getCapacityForecastData(Map<String, String> forecastUrisMap, String sessionToken, String locale)
            throws BaseException, JSONException {

        // LinkedHashMap keeps the first insertion position when a key is put again, so the output
        // order follows the links map even across several polling passes.
        Map<String, JSONObject> forecqstResponses = new LinkedHashMap<String, JSONObject>();
        boolean fetchData = true;
        int retryCount = 0;
        // Up to 300 passes with 1.5 s sleeps bounds the wait at about seven and a half minutes
        // plus request time.
        long maxRetryCount = 300;
        try {
            while (fetchData && retryCount < maxRetryCount) {
                fetchData = false;
                // An explicit iterator is used so finished entries can be removed during the pass.
                // This changes the caller's forecastUrisMap, which holds only still-running URIs
                // when polling ends.
                for (Iterator<Map.Entry<String, String>> itr = forecastUrisMap.entrySet().iterator(); itr.hasNext();) {
                    Map.Entry<String, String> map = itr.next();
                    String currentURI = map.getValue();

                    JSONObject reportData = getRestResponse(currentURI, sessionToken, locale);
                    String srStatStatus = reportData.optString("srStatStatus");
                    // The latest response is stored whatever its status, so an entry still running
                    // at the limit keeps its last partial response.
                    forecqstResponses.put(map.getKey(), reportData);
                    // RUNNING or PARTIAL means the server is still computing and the URI is polled
                    // again next pass. Any other status, including a missing one (empty string),
                    // counts as finished and the URI is dropped. Example: pass 1 finds the system
                    // forecast RUNNING and CPG done; CPG is removed and pass 2 polls only the
                    // system URI.
                    if (srStatStatus.equals(SRStatsRequestState.RUNNING.toString()) || srStatStatus.equals(SRStatsRequestState.PARTIAL
                            .toString())) {
                        fetchData = true;
                    } else {
                        itr.remove();
                    }
                }
                // The sleep follows a whole pass, not each request, and is skipped once no URI is
                // still running.
                if (fetchData)
                    Thread.sleep(1500);
                retryCount++;
            }
        } catch (Exception exe) {
            logger.error("Unable to fetch system capacity forecasting data");
        }
        return forecqstResponses;
    }

    /**
     * Gets the rest response.
     * 
     * @param uri
     *            the uri
     * @param sessionToken
     *            the session token
     * @param locale
     *            the locale
     * @return the rest response
     * @throws BaseException
     *             the base exception
     * @throws JSONException
     *             the JSON exception
     */
    private JSONObject getRestResponse(String uri, String sessionToken, String locale) throws BaseException, JSONException {
        // No extra headers are passed; the session token and locale go with the in-band GET.
        Response response = InbandRestRequestUtil.get(uri, sessionToken, null, locale);
        String data = ResponseUtil.getObjectFromGet(response, String.class);
        // The body must be a JSON object; an array or non-JSON body makes this constructor throw a
        // JSONException.
        JSONObject jsonResponse = new JSONObject(data);
        return jsonResponse;
    }

    /**
     * Gets the forecast links.
     *
     * @param schedulerDetails the scheduler details
     * @return the forecast links
     * @throws BaseException the base exception
     */
    public Map<String, String> getForecastLinks(SchedulerDetails schedulerDetails) throws BaseException {
        // Both links are resolved for the same array and base URI, one from the system space
        // service and one from the CPG service.
        String systemCapacityUri = HypermediaUtil.getLinkRelation("performancereports", "performancereportsviewsystemspaceservice",
                "systemcapacityforecast", "", schedulerDetails.getReqBaseUri(), schedulerDetails.getArrayUID());
        String cpgCapacityUri = HypermediaUtil.getLinkRelation("performancereports", "performancereportsviewcpgservice",
                "cpgcapacityforecast", "", schedulerDetails.getReqBaseUri(), schedulerDetails.getArrayUID());

        // Insertion order here sets both the polling order and the page order of the forecast
        // section.
        Map<String, String> forecastLinksMap = new LinkedHashMap<String, String>();
        // Keys are the enum constant names, which also become the suffixes of the localized title
        // keys.
        forecastLinksMap.put(ForecastMapViewComponents.SYSTEM_CAPACITY.name(), systemCapacityUri);
        forecastLinksMap.put(ForecastMapViewComponents.CPG_CAPACITY.name(), cpgCapacityUri);
        return forecastLinksMap;
    }

    /**
     * Process PDF configuration.
     * 
     * @param sessionToken
     *            the session token
     * @param locale
     *            the locale
     * @param schedulerDetails
     *            the scheduler details
     * @return the multi page list builder
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    public MultiPageListBuilder processPDFConfiguration(String sessionToken, String locale, SchedulerDetails schedulerDetails) throws JSONException, BaseException {
        MultiPageListBuilder multiPageList = cmp.multiPageList();

        // Any failure while building the configuration section is logged. The list is then
        // returned in whatever state SystemConfiguration left it, possibly empty.
        try {
            SystemConfiguration sysConf = new SystemConfiguration();
            // SystemConfiguration fetches the settings itself and appends its components directly
            // into multiPageList.
            sysConf.addConfiguration(schedulerDetails.getReqBaseUri(), sessionToken, locale, schedulerDetails.getArrayUID(), multiPageList);
        } catch (Exception e) {
            logger.errorf("unable to add configuration settings to PDF for system " + schedulerDetails.getArrayUID(), e);
        }

        return multiPageList;
    }

    /**
     * Process alerts info.
     * 
     * @param sessionToken
     *            the session token
     * @param locale
     *            the locale
     * @param schedulerDetails
     *            the scheduler details
     * @return the multi page list builder
     * @throws JSONException
     *             the JSON exception
     * @throws BaseException
     *             the base exception
     */
    public MultiPageListBuilder processAlertsInfo(String sessionToken, String locale, SchedulerDetails schedulerDetails) throws JSONException, BaseException {
        MultiPageListBuilder multiPageList = cmp.multiPageList();
        String key = "PerformanceReports.ReportSummary.SystemReportPDFContents.alerts";
        String lName = PerformanceReportsUtil.getLocalizedString(key + ".name", "Name");
        // Width 20 for label cells and 130 for value cells, so every key and value column lines up
        // across alerts.
        int keyWidth = 20;
        int valueWidth = 130;
        // The label builders are created once and reused for every alert row below.
        ComponentBuilder<?, ?> lResource = cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".resource", "Resource") + ": ").setStyle(
                componentLabel).setWidth(keyWidth);
        ComponentBuilder<?, ?> lResourcecategory = cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".resourcecategory", "Resource category") + ": ")
                .setStyle(componentLabel).setWidth(20);
        ComponentBuilder<?, ?> lDate = cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".date", "Date") + ": ").setStyle(componentLabel).setWidth(
                keyWidth);
        ComponentBuilder<?, ?> lState = cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".state", "State") + ": ").setStyle(componentLabel)
                .setWidth(keyWidth);
        ComponentBuilder<?, ?> lUser = cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".user", "User") + ": ").setStyle(componentLabel).setWidth(
                keyWidth);
        ComponentBuilder<?, ?> lAction = cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".action", "Recommended action") + ": ").setStyle(componentLabel).setWidth(
                keyWidth);

        try {
            String componentURI = SystemHealthReportUtils.getCriticalAlertsInfoURI(schedulerDetails);
            logger.infof("Fetching critical alerts info for system health report " + schedulerDetails.getReportName());

            JSONObject criticalAlerts = SystemHealthReportUtils.fetchResources(componentURI, sessionToken, locale);
            if (criticalAlerts != null) {
                // A missing total defaults to 0, so the details record "0" rather than null; it is
                // not set at all if the fetch returns null.
                Long criticalAlertsTotal = criticalAlerts.optLong("total", 0);
                schedulerDetails.setTotalCriticalAlerts(criticalAlertsTotal.toString());
                JSONArray alerts = criticalAlerts.optJSONArray("members");

                // If there are no alerts, a "no critical alerts" notice is added instead
                HorizontalListBuilder hList = cmp.horizontalList();
                // A null or empty members array produces one localized "No critical alerts found"
                // block instead of alert entries.
                if (alerts != null && alerts.length() > 0) {

                    logger.infof("Adding the critical alerts info...");
                    for (int i = 0; i < alerts.length(); i++) {
                        cmp.verticalList();
                        // Each alert gets its own horizontal list, so every alert becomes a
                        // separate block in multiPageList.
                        hList = cmp.horizontalList();
                        JSONObject obj = alerts.getJSONObject(i);
                        // getString throws on a missing field, and a missing associatedResource or
                        // lastRepeatTime object throws a NullPointerException. The outer catch
                        // then stops the loop, and alerts added before that stay in the list.
                        String name = obj.getString("name");
                        String resource = obj.optJSONObject("associatedResource").getString("resourceName");
                        String resourceCategory = obj.optJSONObject("associatedResource").getString("resourceCategory");
                        String date = obj.optJSONObject("lastRepeatTime").getString("localizedDateTime");
                        String state = obj.getString("alertStateText");
                        String user = obj.getString("owner");
                        String action = obj.getString("correctiveAction");
                        // Only a leading marker is tested, but String.replace removes every
                        // occurrence. Example: "Recommended Actions: Replace disk" becomes "
                        // Replace disk", leading space kept.
                        if (action.indexOf("Recommended Actions:") == 0)
                            action = action.replace("Recommended Actions:", "");

                        // Checked separately for the singular form; after the plural form has been
                        // stripped, the text usually no longer starts with this one.
                        if (action.indexOf("Recommended Action:") == 0)
                            action = action.replace("Recommended Action:", "");

                        // The alert name row uses the bold title style and spans the block without
                        // a separate label cell.
                        hList.add(cmp.text(lName + ": " + name).setStyle(bold12TitleLeftStyle));
                        // newRow makes each label-value pair below appear on its own line within
                        // the alert block.
                        hList.newRow();
                        hList.add(lResource, cmp.text(resource).setStyle(rootStyle).setWidth(valueWidth));
                        hList.newRow();
                        hList.add(lResourcecategory, cmp.text(resourceCategory).setStyle(rootStyle).setWidth(valueWidth));
                        hList.newRow();
                        hList.add(lDate, cmp.text(date).setStyle(rootStyle).setWidth(valueWidth));
                        hList.newRow();
                        hList.add(lState, cmp.text(state).setStyle(rootStyle).setWidth(valueWidth));
                        hList.newRow();
                        hList.add(lUser, cmp.text(user).setStyle(rootStyle).setWidth(valueWidth));
                        hList.newRow();
                        hList.add(lAction, cmp.text(action).setStyle(rootStyle).setWidth(valueWidth));
                        hList.newRow();
                        // A 10-unit spacer row separates one alert block from the next.
                        hList.newRow(10);
                        multiPageList.add(hList);
                    }
                } else {
                    hList.add(cmp.text(PerformanceReportsUtil.getLocalizedString(key + ".nocriticalalerts", "No critical alerts found")).setStyle(rootStyle));
                    hList.newRow(10);
                    multiPageList.add(hList);
                }
                logger.infof("Completed Adding the critical alerts info...");
            }

        } catch (Exception e) {
            logger.errorf("unable to add alerts info PDF for system " + schedulerDetails.getArrayUID(), e);
        }

        return multiPageList;
    }

}
