package com.hp.tpd.performancereports.logic.tpd.utils;
import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.ComponentInstanceStore;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.StandardTemplateDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.TimeZoneInfoDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ErrorsUtil;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDDemoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsCpuReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsFpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsNetReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDFsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDNodeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPhysicalDiskReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPortReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDQosReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSystemHealthReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVlunReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import javax.ws.rs.core.UriInfo;

/**
 * Static helpers for performance reports: report time ranges, template class lists, array version
 * checks, hypermedia links and report access checks.
 */
public class PerformanceReportsUtil {

    private final static Logger logger = Logger.getLogger(PerformanceReportsUtil.class);

    /**
     * For ATTIME only the end time is set, from the result's at-time. Otherwise the first record
     * gives the begin time and the last gives the end time, so records must arrive in ascending
     * time order. Null or empty records leave both times unset. The result must be a
     * TPDSysReporterResult, or the cast throws ClassCastException.
     */
    public static void setBeginTimeEndTime(
            ReportType reportType, SystemDataV1 dataForSystem, TPDBaseObject result) {
        List<TPDBaseObject> statRecords = ((TPDSysReporterResult) result)
                .getRecords();
        if (reportType == ReportType.ATTIME) {
            dataForSystem.setEndTime(((TPDSysReporterResult) result)
                    .getAtTime());
        } else if (statRecords != null && !statRecords.isEmpty()) {
            dataForSystem.setBeginTime(((TPDSysReporterData) statRecords.get(0))
                    .getTime().getTime());
            dataForSystem.setEndTime(((TPDSysReporterData) statRecords
                    .get(statRecords.size() - 1)).getTime().getTime());
        }
    }

    /**
     * Compare-by variant. For ATTIME an at-time of -1 clears the end time to null, and the begin
     * time is left unset. Otherwise, when isCompareBy is true, the range comes from the first
     * group-by column of the first and last records rather than from their record time. Null or
     * empty records leave both times untouched.
     */
    public static void setBeginTimeEndTime(
            ReportType reportType, SystemDataV1 dataForSystem, TPDBaseObject result, boolean isCompareBy) {
        List<TPDBaseObject> statRecords = ((TPDSysReporterResult) result)
                .getRecords();
        if (reportType == ReportType.ATTIME) {
            long endTime = ((TPDSysReporterResult) result)
                    .getAtTime();
            // -1 marks a missing at-time value
            dataForSystem.setEndTime(endTime == -1 ? null : endTime);
        } else if (statRecords != null && !statRecords.isEmpty()) {
            if(!isCompareBy) {
                dataForSystem.setBeginTime(((TPDSysReporterData) statRecords.get(0))
                        .getTime().getTime());
                dataForSystem.setEndTime(((TPDSysReporterData) statRecords
                        .get(statRecords.size() - 1)).getTime().getTime());
            }
            else {
                // the first group-by column holds the time in seconds
                List<String> beginGroupByValues = ((TPDSysReporterData) statRecords.get(0)).getGroupByColumnValues();
                // Group-by values are in seconds and are scaled to milliseconds to match the other
                // branch, e.g. "120" becomes 120000. A non-numeric first value makes
                // Long.parseLong throw NumberFormatException.
                Long beginTimestamp = Long.parseLong(beginGroupByValues.get(0)) * 1000;

                List<String> endGroupByValues = ((TPDSysReporterData) statRecords
                        .get(statRecords.size() - 1)).getGroupByColumnValues();
                Long endTimestamp = Long.parseLong(endGroupByValues.get(0)) * 1000;

                dataForSystem.setBeginTime(beginTimestamp);
                dataForSystem.setEndTime(endTimestamp);
            }
        }
    }

    /**
     * Builds a new list on each call, so callers may modify it. The unchecked casts let every
     * template class share one Class<T> element type.
     */
    public static <T extends TPDBaseObject> List<Class<T>> getAllReportClasses() {
        List<Class<T>> classesList = new ArrayList<>();
        classesList.add((Class<T>) TPDPhysicalDiskReportTemplate.class);
        classesList.add((Class<T>) TPDPortReportTemplate.class);
        classesList.add((Class<T>) TPDVirtualVolumeReportTemplate.class);
        classesList.add((Class<T>) TPDCpgReportTemplate.class);
        classesList.add((Class<T>) TPDSysSpaceReportTemplate.class);
        classesList.add((Class<T>) TPDNodeReportTemplate.class);
        classesList.add((Class<T>) TPDVlunReportTemplate.class);
        classesList.add((Class<T>) TPDQosReportTemplate.class);
        classesList.add((Class<T>) TPDRemoteCopyReportTemplate.class);
        classesList.add((Class<T>) TPDAoMovesReportTemplate.class);
        classesList.add((Class<T>) TPDRegionIODensityReportTemplate.class);
        classesList.add((Class<T>) TPDFsNetReportTemplate.class);
        classesList.add((Class<T>) TPDFsCpuReportTemplate.class);
        classesList.add((Class<T>) TPDFsReportTemplate.class);
        classesList.add((Class<T>) TPDFsFpgReportTemplate.class);
        classesList.add((Class<T>) TPDCompareComponentsReportTemplate.class);
        classesList.add((Class<T>) TPDDemoReportTemplate.class);
        classesList.add((Class<T>) TPDSystemHealthReportTemplate.class);
        return classesList;
    }

    /**
     * The default subset of getAllReportClasses, with the storage-space template placed second
     * instead of fifth.
     */
    public static <T extends TPDBaseObject> List<Class<T>> getDefaultReportClasses() {
        List<Class<T>> classesList = new ArrayList<>();
        classesList.add((Class<T>) TPDPhysicalDiskReportTemplate.class);
        classesList.add((Class<T>) TPDSysSpaceReportTemplate.class);
        classesList.add((Class<T>) TPDPortReportTemplate.class);
        classesList.add((Class<T>) TPDVirtualVolumeReportTemplate.class);
        classesList.add((Class<T>) TPDCpgReportTemplate.class);
        classesList.add((Class<T>) TPDNodeReportTemplate.class);
        classesList.add((Class<T>) TPDVlunReportTemplate.class);
        classesList.add((Class<T>) TPDCompareComponentsReportTemplate.class);
        classesList.add((Class<T>) TPDDemoReportTemplate.class);
        return classesList;
    }




    /**
     * The offset is taken at the current instant, so it includes daylight saving time only if it
     * is in effect now. Milliseconds are divided down to whole minutes, e.g. 19800000 ms becomes
     * "330". Java maps an unrecognised zone ID to GMT, which gives "0" while the raw ID is still
     * passed on.
     */
    public static void setTimeZoneProperties(SystemDataV1 systemDataWrapper, TPDStorageArray tpdStorageArray) {
        Calendar calendar = Calendar.getInstance();
        TimeZone arrayTimeZone = TimeZone.getTimeZone(tpdStorageArray.getTimeZone());
        calendar.setTimeZone(arrayTimeZone);

        Long offsetInMinutes = arrayTimeZone.getOffset(calendar.getTimeInMillis())/60000L;
        systemDataWrapper.setTimeZone(new TimeZoneInfoDataWrapperV1(tpdStorageArray.getTimeZone(), offsetInMinutes.toString()));
    }

    /**
     * True at or above the threshold version, since the comparison is inclusive.
     */
    public static boolean ssd100Supported(TPDStorageArray tpdStorageArray) {
        return (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.3.226")));
    }

    /**
     * True at or above the threshold version, since the comparison is inclusive.
     */
    public static boolean nodeCacheFcMetricsConsolidated(TPDStorageArray tpdStorageArray) {
        return (tpdStorageArray.getVersion().greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.1.46")));
    }

    /**
     * A null componentData adds nothing. The "fba" rules link is added only when needRulesFilter
     * is set. Both links start paging at 0, with the count taken from the user preference.
     */
    public static void addFilterLinks(UriInfo uriInfo, ComponentDataV1 componentData, String systemUID, String templateUID, boolean needRulesFilter) throws BaseException {
        if (componentData != null) {
            HypermediaUtil.addLinkRelationWithMethod("filter", "performancereports", "filterviewservice",
                    "reportsobjects", "GET",
                    "?needAvailable=true&count=userPreference:datatables-defaultrows&start=0", uriInfo, componentData, systemUID, templateUID);
            if (needRulesFilter) {
                HypermediaUtil.addLinkRelationWithMethod("fba", "performancereports", "filterviewservice",
                        "reportsrules", "GET",
                        "?count=userPreference:datatables-defaultrows&start=0", uriInfo, componentData, systemUID, templateUID);
            }
        }

    }
    /**
     * The schedule link is always added for a non-null wrapper. The remove, modify and edit links
     * need an existing schedule with a UID, because they are addressed by that UID.
     */
    public static void addScheduleReportLinks(UriInfo uriInfo, GenericMetadataV1 wrapper, String systemWWN, String reportUID)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelation("schedule", "performancereports",
                    "schedulereportviewservice",
                    "scheduleforreport", "", uriInfo, wrapper, systemWWN, reportUID);
            if (wrapper.getScheduleInfo() != null && wrapper.getScheduleInfo().getUID() != null) {
                HypermediaUtil.addLinkRelationWithMethod("automation",
                        "scheduleservice", "removeschedule",
                        "DELETE", uriInfo, wrapper, systemWWN, wrapper.getScheduleInfo().getUID());
                HypermediaUtil.addLinkRelationWithMethod("automation",
                        "scheduleservice",
                        "modifyschedule",
                        "POST", uriInfo, wrapper, systemWWN, wrapper.getScheduleInfo().getUID());
                HypermediaUtil.addLinkRelationWithMethod("automation",
                        "scheduleservice", "editschedule",
                        "PUT", uriInfo, wrapper, systemWWN, wrapper.getScheduleInfo().getUID());
            }
        }
    }

    /**
     * A null wrapper adds nothing. Otherwise both the export action and the export path link are
     * added.
     */
    public static void addExportReportLinks(UriInfo uriInfo, GenericMetadataV1 wrapper, String systemWWN, String reportUID)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("performancereports",
                    "performancereportsexportservice", "exportreport", "POST",
                    uriInfo, wrapper, systemWWN, reportUID);
            HypermediaUtil.addLinkRelation("exportReportPath","performancereports",
                    "performancereportsexportservice", "exportreportpath", "",
                    uriInfo, wrapper, systemWWN, reportUID);
        }

    }

    public static void addCreateSimilarReportLinks(UriInfo uriInfo, GenericMetadataV1 wrapper)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("similarreport", "performancereports",
                    "performancereportsviewservice",
                    "similarreport",
                    "PUT", "", uriInfo, wrapper);
        }
    }

    public static void addMakePublicPrivateLinks(UriInfo uriInfo, GenericMetadataV1 wrapper, String reportUID)
            throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("changevisibility", "performancereports", "performancereportsviewservice",
                    "changevisibility", "PUT", "", uriInfo, wrapper, reportUID);
        }
    }

    public static void addSummaryLink(UriInfo uriInfo, BaseHypermedia wrapper, String systemWWN, String reportUID) throws BaseException {
        if (wrapper != null) {
            HypermediaUtil.addLinkRelation("summary", "performancereports", "performancereportsviewservice",
                    "reportSummary", "", uriInfo, wrapper, systemWWN, reportUID);
        }
    }

    /**
     * Access is refused only when all four checks fail. The session user must differ from the
     * report's array user name, compared ignoring case. The report must also be neither a system
     * report nor a public report, and must have no component category.
     */
    public static void checkIfReportBelongsToTheUser(URI baseUri, String sessionToken, TPDPerformanceReportTemplate report)
            throws BaseException {
        String loggedInUser = SessionCommunicator.getSessionUserName(
                baseUri, sessionToken);
        if (!loggedInUser.equalsIgnoreCase(report.getArrayUserName())
                && !ValidationUtils.validateSystemReport(report) && !ValidationUtils.validatePublicReport(report) && !isSystemHealthInternalReport(report)) {
            throw ErrorsUtil.reportObjectForbidden();
        }
    }

    /**
     * Any non-null component category counts as internal, whatever its value.
     */
    private static boolean isSystemHealthInternalReport(TPDPerformanceReportTemplate report) {
        if(report.getComponentCategory()!= null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null, not an empty list, when compare-with is unsupported for the template or when
     * the component returns no options.
     */
    public static List<LocalizedMetadataV1> getCompareWithOptions(ComponentInterface componentInterface,
                                                                  TPDPerformanceReportTemplate reportTemplate, String selectedCompareWithOption) throws BaseException {
        List<LocalizedMetadataV1> localizedCompareWithOptions = null;
        if(componentInterface.isCompareWithSupported(reportTemplate)) {
            List<CompareWithOption> compareWithOptionList = componentInterface.getCompareWithOptions(reportTemplate,selectedCompareWithOption);
            if (compareWithOptionList != null) {
                localizedCompareWithOptions = ReportSummaryWrapperConstruction.getLocalizedCompareWithOption(compareWithOptionList);
            }
        }
        return localizedCompareWithOptions;
    }

    /**
     * Adds nothing unless compare-with is supported and the wrapper is non-null.
     */
    public static void addCompareWithSystemLink(UriInfo uriInfo, String systemWWN, String objectUID, BaseHypermedia wrapper, boolean isCompareWithSupported) throws BaseException {
        if(isCompareWithSupported && wrapper != null) {
            HypermediaUtil.addLinkRelationWithMethod("compareWithSystem", "performancereports", "filterviewservice",
                    "reportsCompareWithSystem", "GET", "", uriInfo, wrapper, systemWWN, objectUID);
        }
    }

    /**
     * Both validations run before any link is added. Only the REAL_TIME data type gets the live
     * metrics link.
     */
    public static void addSupportedMetricsLink(UriInfo uriInfo, String systemWWN, StandardTemplateDataV1 standardTemplateData)
            throws BaseException {
        TemplateUtils.validateComponentName(standardTemplateData.getComponentName());
        PerformanceReportDataType type =
                TemplateUtils.validatePerformanceReportDataTypeValue(standardTemplateData.getReportDataType());
        if (type == PerformanceReportDataType.REAL_TIME) {
            HypermediaUtil.addLinkRelationWithMethod("supportedMetrics", "performancereports", "metricsviewservice",
                    "livemetrics", "GET", "", uriInfo, standardTemplateData, systemWWN);
        }
    }

    /**
     * The five create-level links are always added, without a report UID. The edit, delete, zoom,
     * live and export links are added only when reportUID resolves to a template. wrapper is
     * passed straight through with no null check.
     */
    public static void addReportActionLinks(UriInfo uriInfo, String systemWWN, String reportUID, BaseHypermedia wrapper) throws BaseException {
        HypermediaUtil.addLinkRelationWithMethod("validateCreateReport",
                "performancereports", "performancereportsviewservice",
                "validatecreatereport", "POST", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("createReport", "performancereports",
                "performancereportsviewservice",
                "createreport", "POST", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("performancereports",
                "performancereportsviewservice",
                "similarreport", "PUT", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("performancereports",
                "performancereportsviewservice",
                "changevisibility", "PUT", "", uriInfo, wrapper);
        HypermediaUtil.addLinkRelationWithMethod("performancereports",
                "performancereportsviewservice",
                "createdefaultreports", "POST", "", uriInfo, wrapper);
        TPDBaseObject object = ValidationUtils.validateTemplateUID(reportUID, "Report");
        if (object != null) {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) object;
            ComponentInterface componentInterface = getComponentInterface(report);
            HypermediaUtil.addLinkRelationWithMethod("validateEditReport",
                    "performancereports", "performancereportsviewservice",
                    "validateeditreport", "POST", "", uriInfo, wrapper, reportUID);
            HypermediaUtil.addLinkRelationWithMethod("deleteReport", "performancereports", "performancereportsviewservice",
                    "deletereport", "DELETE", "", uriInfo, wrapper, reportUID);
            // The component implementation decides whether reset-zoom and live-action links apply
            // to this report.
            componentInterface.addResetZoomLink(report, wrapper, uriInfo);
            componentInterface.addLiveActionLinks(report, wrapper, uriInfo);
            HypermediaUtil.addLinkRelationWithMethod("exportreportPDF", "performancereports",
                    "performancereportsexportservice",
                    "exportreport",
                    "POST", "", uriInfo, wrapper, systemWWN, reportUID);

            // no CSV export for historical reports over multiple components
            if(!(report.getComponentName().equals("MULTIPLE") && report.getDataType().equals(PerformanceReportDataType.HISTORICAL.toString()))) {
                HypermediaUtil.addLinkRelationWithMethod("exportreportCSV", "performancereports",
                        "performancereportsexportservice",
                        "exportreport",
                        "POST", "", uriInfo, wrapper, systemWWN, reportUID);
            }

            HypermediaUtil.addLinkRelation("exportReportPath", "performancereports",
                    "performancereportsexportservice",
                    "exportreportpath",
                    "", uriInfo, wrapper, systemWWN, reportUID);

        }

    }

    /**
     * Resolves each selected system through its access lookup, never taking the raw WWNs as they
     * are.
     */
    public static List<String> getAccessibleSystems(URI baseUri, String sessionToken, String selectedSystems)
            throws BaseException {
        return getAccessibleSystems(baseUri, sessionToken, selectedSystems, false);
    }

    /**
     * Each comma-separated WWN is resolved on its own. A WWN that fails with BaseException is
     * logged and dropped, so the result can be shorter than the input. Entries are not trimmed or
     * de-duplicated. With allConnectedSystems the raw WWNs are kept without any access lookup. A
     * null or empty selection falls back to SystemUtil.getSystemsToProcess.
     */
    public static List<String> getAccessibleSystems(URI baseUri, String sessionToken, String selectedSystems, boolean allConnectedSystems) throws BaseException {
        List<String> accessibleSystemWWNs = new ArrayList<>();
        if (selectedSystems != null && !selectedSystems.isEmpty()) {
            String systems[] = selectedSystems.split(",");
            for (String systemWWN : systems) {
                try {
                    if(!allConnectedSystems) {
                        accessibleSystemWWNs.add(SystemUtil.getAccessibleSystem(baseUri,
                                sessionToken, systemWWN).getArrayUID());
                    } else {
                        accessibleSystemWWNs.add(systemWWN);
                    }
                } catch (BaseException baseEx) {
                    logger.warn(baseEx.getLocalizedMessage());
                }
            }
        } else {
            accessibleSystemWWNs.addAll(SystemUtil.getSystemsToProcess(baseUri,
                    sessionToken, selectedSystems));
        }
        return accessibleSystemWWNs;
    }

    /**
     * Walks every PerformanceReportsComponent. A component that throws BaseException is logged and
     * skipped, so the rest are still collected. The null check applies to the first
     * getRealTimeComponents result, but the list that gets added comes from a second call.
     */
    public static List<LocalizedComponentMetadataV1> getAvailableLiveComponents() {
        List<PerformanceReportsComponent> components = Arrays.asList(PerformanceReportsComponent.values());
        List<LocalizedComponentMetadataV1> localizedAvailableComponents = new ArrayList<>();
        for (PerformanceReportsComponent component : components) {
            ComponentInterface componentInstance = ComponentInstanceStore.getComponentInstance(component,null);
            try {
                List<LocalizedComponentMetadataV1> localizedComponents = componentInstance.getRealTimeComponents();
                if (localizedComponents != null) {
                    localizedAvailableComponents.addAll(componentInstance.getRealTimeComponents());
                }
            } catch (BaseException baseEx) {
                logger.error("Failed to add the component - " + component.name() + " to available components. ErrorMessage - ", new Object[]{baseEx.getMessage()});
            }
        }
        return localizedAvailableComponents;
    }
}
