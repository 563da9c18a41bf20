/*
 * Builds scheduled report files, one for each PDF or CSV type requested. generateReport runs the
 * parent's processData and takes its first entry as the source of settings for every output. For
 * PDF, the helper methods fill a map of content sections keyed by section name, and
 * addTOCAndContentsToMainReport lays those sections into one multi-page list in a fixed order. For
 * CSV, the report comes either from the schedule instance or from a no-data placeholder. Both
 * writers choose a directory through an access check, render through a swap-file virtualizer that
 * is removed in finally, delete zero-length output, and wrap failures in BaseException.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports;

import com.hp.tpd.performancereports.logic.constants.SystemReportPDFContents;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ReportGenerator;
import com.hp.tpd.performancereports.logic.tpd.schedulers.ScheduleReportsFactory;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.common.ScheduleCommonUtil;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SystemHealthReportUtils;
import com.hp.tpd.performancereports.logic.tpd.schedulers.interfaces.BaseScheduleReportIfc;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ScheduleUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.schedulers.SchedulerFileTypes;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.SharedDirectoryUtils;
import com.tpd.inform.data.sysreporter.schedule.TPDGenScheduleReport;
import com.tpd.inform.data.sysreporter.templates.TPDSystemReportPDFConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.ComponentBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.builder.tableofcontents.TableOfContentsCustomizer;
import net.sf.dynamicreports.report.constant.SplitType;
import net.sf.dynamicreports.report.constant.WhenNoDataType;
import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRPropertiesUtil;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ReportGenerator to reuse its processData step; the only field is the static logger, so
 * an instance keeps no per-call state.
 */
public class DynamicReportsGenerator extends ReportGenerator {

    private static final Logger logger = Logger.getLogger(DynamicReportsGenerator.class);

    public DynamicReportsGenerator() {
    }

    @Override
    public List<TPDGenScheduleReport> generateReport(String sessionToken, String locale, List<JSONObject> reportDataList,
            SchedulerDetails processReportDetails) throws JSONException, BaseException {

        // Every entry of the returned list is passed on to the chart and report steps, but only
        // the first one is read for settings.
        List<SchedulerDetails> reportDetailsList = super.processData(sessionToken, locale, reportDataList, processReportDetails);

        // The first entry supplies the file types, time zone, directory and schedule instance for
        // every file, so an empty list makes get(0) throw IndexOutOfBoundsException.
        SchedulerDetails resorceSchedulerDetails = reportDetailsList.get(0);
        BaseScheduleReportIfc scheduleInstance = ScheduleReportsFactory.getSchedulerInstance(resorceSchedulerDetails);
        // Each validated type runs one pass of the loop below; only PDF and CSV write a file, and
        // any other value falls to default and adds nothing to the result.
        List<SchedulerFileTypes> fileTypes = ValidationUtils.validateSchedulerFileTypes(resorceSchedulerDetails.getFileTypes());

        // DefaultJasperReportsContext is a JVM-wide singleton, so the compiler temp directory set
        // here stays in force for every later report compile, not only for this call.
        DefaultJasperReportsContext context = DefaultJasperReportsContext.getInstance();
        JRPropertiesUtil.getInstance(context).setProperty("net.sf.jasperreports.compiler.temp.dir",
                ScheduleCommonUtil.getSSMCTempDirPath());
        List<TPDGenScheduleReport> schedulerList = new ArrayList<TPDGenScheduleReport>();

        // The created time is taken once in the schedule's own time zone and set before the loop,
        // so the PDF and the CSV from one call share the same created time.
        Calendar createdTimeCalendar = Calendar.getInstance(TimeZone.getTimeZone(resorceSchedulerDetails.getTimeZone()));
        resorceSchedulerDetails.setCreatedTime(createdTimeCalendar);

        for (SchedulerFileTypes fileType : fileTypes) {
            switch (fileType) {
            case PDF:

                MultiPageListBuilder multiPageList = DynamicReports.cmp.multiPageList();
                TPDGenScheduleReport schedulerStore;

                // Sections are put into tocMap in call order (summary, PDF settings content, then
                // reports and charts), so a later put under the same key replaces an earlier
                // section.
                Map<String, MultiPageListBuilder> tocMap = new HashMap<String, MultiPageListBuilder>();
                // generate Summary Details
                addSummaryData(sessionToken, locale, multiPageList, resorceSchedulerDetails, scheduleInstance, tocMap);

                // Generate PDF Settings Charts Details
                addPDFSettingsChartData(sessionToken, locale, resorceSchedulerDetails, tocMap);

                // generate Reports and charts
                addReportsChartsData(multiPageList, reportDetailsList, scheduleInstance, tocMap);

                // add TOC and Contents to main Report
                addTOCAndContentsToMainReport(multiPageList, tocMap, resorceSchedulerDetails.isHealthReport(),
                        resorceSchedulerDetails);

                // Writes the PDF report file and stores its scheduler details
                schedulerStore = createPDFReport(locale, multiPageList, resorceSchedulerDetails);
                // Export calls return the stored report as built; other calls pass it through
                // ScheduleReportsFactory.setUIDs first.
                if (!resorceSchedulerDetails.isExportCall()) {
                    schedulerStore = ScheduleReportsFactory.setUIDs(schedulerStore, resorceSchedulerDetails);
                }
                schedulerList.add(schedulerStore);
                break;
            case CSV:

                JasperReportBuilder report = DynamicReports.report();
                // When no details entry carries chart metadata, a placeholder CSV is built, and
                // the schedule instance is not asked for a CSV report.
                if (!isChartMetaDataPresent(reportDetailsList)) {
                    report = DRHelper.generateCSVNoDataToDisplay(resorceSchedulerDetails, report);
                } else {
                    // The cast requires processCSVReport to return a JasperReportBuilder; any
                    // other type throws ClassCastException out of generateReport.
                    report = (JasperReportBuilder) scheduleInstance.processCSVReport(resorceSchedulerDetails);
                }
                // Writes the CSV report file and stores its scheduler details
                schedulerStore = createCSVReport(report, resorceSchedulerDetails, locale);
                if (!resorceSchedulerDetails.isExportCall()) {
                    schedulerStore = ScheduleReportsFactory.setUIDs(schedulerStore, resorceSchedulerDetails);
                }
                schedulerList.add(schedulerStore);
                break;
            default:
                break;
            }

        }

        return schedulerList;
    }

    /*
     * Generates PDF scheduled reports. It creates a Jasper report with the
     * report template, table of contents, the given contents, a last page and
     * a footer, and saves it to the export path. Returns TPDGenScheduleReport.
     * Throws BaseException
     */
    public TPDGenScheduleReport createPDFReport(String locale, MultiPageListBuilder multiPageList,
            SchedulerDetails schedulerDetails) throws BaseException {

        FileOutputStream fops = null;
        String filePath = null;
        String fileName = null;
        JRSwapFile swapFile = null;
        TPDGenScheduleReport schedulerStore;
        try {

            fileName = ScheduleUtils.getSchedulerFileName(schedulerDetails, SchedulerFileTypes.PDF.toString());
            boolean hasDirectoryAccess;
            // An empty dirPath means the default shared directory is checked instead; a null
            // dirPath is not equal to "", so it goes to the first branch. The access flag is then
            // passed both to the path lookup and to storeSchedulers.
            if (!"".equals(schedulerDetails.getDirPath())) {
                hasDirectoryAccess = SharedDirectoryUtils.checkAccessToDirectory(schedulerDetails.getDirPath());
            } else {
                hasDirectoryAccess = SharedDirectoryUtils.checkAccessToDirectory(ScheduleUtils.getDefaultSharedDirectoryPath());
            }
            filePath = ScheduleUtils.getScheduleReportsPath(schedulerDetails, fileName, hasDirectoryAccess);

            logger.infof("filePath: " + filePath + " fileName: " + fileName);

            // The output file is opened before rendering starts, so a render that fails early can
            // leave an empty file, which the finally block removes.
            fops = new FileOutputStream(new File(filePath));
            // The swap file backs the virtualizer, which lets large reports page to disk while
            // they fill; finally deletes it on success and on failure.
            swapFile = ScheduleCommonUtil.getSwapFile();
            logger.info("Creating PDF file: " + fileName);
            MultiPageListBuilder welcomePage = DRSchedulerSummary.generateWelcomePage(schedulerDetails);
            String tocTitle = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Schedule.Welcome.TABLE_OF_CONTENTS",
                    "Table of contents");
            TableOfContentsCustomizer tableOfContentsCustomizer = DRSchedulerStyle.getTableOfContents(welcomePage, tocTitle);
            MultiPageListBuilder lastPage = DRSchedulerSummary.generateLastPage();

            // The empty data source gives one record, so the detail band, and with it the content
            // list, renders once. Detail is the content list and a page break, then the last page
            // and another break, with the footer on every page and the table of contents built
            // from the welcome page.
            JasperReportBuilder report = new JasperReportBuilder();
            report.setTemplate(DRSchedulerStyle.reportTemplate).setLocale(new Locale(locale)).setDataSource(new JREmptyDataSource())
                    .setVirtualizer(ScheduleCommonUtil.getSwapVirtualizer(swapFile))
                    .setParameter(JRParameter.REPORT_TIME_ZONE, TimeZone.getTimeZone(schedulerDetails.getTimeZone()))
                    .tableOfContents(tableOfContentsCustomizer).detail(multiPageList, DynamicReports.cmp.pageBreak())
                    .addDetail(lastPage, DynamicReports.cmp.pageBreak()).pageFooter(DRSchedulerStyle.footerComponent).toPdf(fops);

            logger.infof("PDF file is created successfully. Path is %s", filePath);
            schedulerStore = ScheduleUtils.storeSchedulers(schedulerDetails, fileName, SchedulerFileTypes.PDF.toString(),
                    hasDirectoryAccess);

        } catch (FileNotFoundException fne) {
            logger.error("Directory path " + filePath + " not found to export PDF report. ErrorMessage - ", fne.getMessage());
            throw new BaseException("Unable to find directory path " + filePath + " to export PDF scheduled report");
        } catch (Exception dre) {
            logger.error("Unable to create " + fileName + " scheduled report. ErrorMessage: " + dre.getMessage());
            throw new BaseException("Unable to create " + fileName + " scheduled report. ErrorMessage: " + dre.getMessage());
        } finally {
            // The swap file is deleted before the stream closes, and this also runs when an
            // exception was thrown before getSwapFile was reached.
            ScheduleCommonUtil.deleteSwapFile(swapFile);
            if (fops != null) {
                try {
                    fops.close();
                    File file = new File(filePath);
                    // Only a zero-length file is deleted, so a failed render that wrote nothing
                    // leaves no empty report, while a partly written non-empty file stays on disk.
                    if ((file.exists()) && (file.length() <= 0)) {
                        file.delete();
                    }
                } catch (IOException ioe) {
                    logger.error("Unable to close file output stream while creating PDF schedule report. ErrorMessage - ",
                            ioe.getMessage());
                    // An exception thrown from finally replaces any exception already propagating
                    // from the try or catch blocks.
                    throw new BaseException("Unable to close file output stream while creating PDF schedule report");
                }
            }
        }
        return schedulerStore;
    }

    /*
     * Generates CSV scheduled reports. It exports the given Jasper report to
     * the export path. Throws JSONException. Returns TPDGenScheduleReport.
     * Throws BaseException
     */
    public TPDGenScheduleReport createCSVReport(final JasperReportBuilder report, SchedulerDetails schedulerDetails, String locale)
            throws JSONException, BaseException {

        FileOutputStream fops = null;
        String filePath = null;
        JRSwapFile swapFile = null;
        String fileName = null;
        TPDGenScheduleReport schedulerStore;
        try {

            fileName = ScheduleUtils.getSchedulerFileName(schedulerDetails, SchedulerFileTypes.CSV.toString());
            boolean hasDirectoryAccess;
            if (!"".equals(schedulerDetails.getDirPath())) {
                hasDirectoryAccess = SharedDirectoryUtils.checkAccessToDirectory(schedulerDetails.getDirPath());
            } else {
                hasDirectoryAccess = SharedDirectoryUtils.checkAccessToDirectory(ScheduleUtils.getDefaultSharedDirectoryPath());
            }
            filePath = ScheduleUtils.getScheduleReportsPath(schedulerDetails, fileName, hasDirectoryAccess);
            fops = new FileOutputStream(new File(filePath));
            swapFile = ScheduleCommonUtil.getSwapFile();
            logger.info("Creating CSV file: " + fileName);
            // Ignoring pagination writes the CSV as one continuous page. ALL_SECTIONS_NO_DETAIL
            // still prints the non-detail sections, such as column headers, when there are no
            // rows. PREVENT keeps a detail band from being split across pages.
            report.setIgnorePagination(true).setLocale(new Locale(locale))
                    .setColumnHeaderStyle(DRSchedulerStyle.defaultFontBuilder).setWhenNoDataType(WhenNoDataType.ALL_SECTIONS_NO_DETAIL)
                    .setParameter(JRParameter.REPORT_TIME_ZONE, TimeZone.getTimeZone(schedulerDetails.getTimeZone()))
                    .setDetailSplitType(SplitType.PREVENT).setVirtualizer(ScheduleCommonUtil.getSwapVirtualizer(swapFile)).toCsv(fops);
            logger.infof("CSV file is created successfully. Path is %s", filePath);
            schedulerStore = ScheduleUtils.storeSchedulers(schedulerDetails, fileName, SchedulerFileTypes.CSV.toString(),
                    hasDirectoryAccess);
        } catch (FileNotFoundException fne) {
            logger.error("Directory path " + filePath + " not found to export CSV report.");
            throw new BaseException("Unable to find directory path " + filePath + " to export CSV scheduled report");
        } catch (Exception dre) {
            logger.error("Unable to create " + fileName + " scheduled report. Reason: " + dre.getMessage());
            throw new BaseException("Unable to create " + fileName + " scheduled report. Reason: " + dre.getMessage());
        } finally {
            ScheduleCommonUtil.deleteSwapFile(swapFile);
            if (fops != null) {
                try {
                    fops.close();
                    File file = new File(filePath);
                    if ((file.exists()) && (file.length() <= 0)) {
                        // As in the PDF writer, only zero-length output is removed after the
                        // stream closes.
                        file.delete();
                    }
                } catch (IOException ioe) {
                    logger.error("Unable to close file output stream while creating CSV schedule report. ErrorMessage - ",
                            ioe.getMessage());
                    throw new BaseException("Unable to close file output stream while creating CSV schedule report");
                }
            }
        }
        return schedulerStore;
    }

    /**
     * Returns true at the first entry whose chart metadata array is non-null and non-empty; an
     * empty list, or entries that all have null or empty arrays, give false.
     */
    private boolean isChartMetaDataPresent(final List<SchedulerDetails> reportDetailsList) {
        boolean isChartMetadataPresent = false;
        for (SchedulerDetails schedulerDetails : reportDetailsList) {
            JSONArray chartMetaData = schedulerDetails.getChartMetaData();
            if (chartMetaData != null && chartMetaData.length() > 0) {
                isChartMetadataPresent = true;
                break;
            }
        }
        return isChartMetadataPresent;
    }

    /**
     * The summary is always stored under "reportSummary". Non-health reports also add it here,
     * under a title header and followed by a new page, so the summary comes before the content
     * added later. Health reports place it later, with a numbered header, in
     * addTOCAndContentsToMainReport.
     */
    private void addSummaryData(String sessionToken, String locale, MultiPageListBuilder multiPageList,
            SchedulerDetails schedulerDetails, BaseScheduleReportIfc scheduleInstance,
            Map<String, MultiPageListBuilder> tocMap) throws BaseException, JSONException {
        MultiPageListBuilder summary = DRSchedulerSummary.generateSummary(sessionToken, locale, schedulerDetails, scheduleInstance);
        tocMap.put("reportSummary", summary);
        if (!schedulerDetails.isHealthReport()) {
            String header = ScheduleCommonUtil.createReportHeader(schedulerDetails);
            ComponentBuilder titleBuilder = DRSchedulerStyle.createTitleComponent(header);
            multiPageList.add(titleBuilder);
            multiPageList.add(summary);
            multiPageList.newPage();
        }
    }

    /**
     * With no chart metadata, "performance" holds a no-data section; otherwise processPDFReport
     * receives the whole details list and fills tocMap itself.
     */
    private void addReportsChartsData(MultiPageListBuilder multiPageList, final List<SchedulerDetails> reportDetailsList,
            BaseScheduleReportIfc scheduleInstance, Map<String, MultiPageListBuilder> tocMap)
                    throws BaseException, JSONException {

        if (!isChartMetaDataPresent(reportDetailsList)) {
            tocMap.put("performance", DRHelper.generatePDFNoDataToDisplay());
        } else {
            scheduleInstance.processPDFReport(reportDetailsList, tocMap);
        }
    }

    /**
     * includes is a comma-separated list; each token becomes an enum, and its content is stored
     * under the raw token, so the token text must match the keys read in
     * addTOCAndContentsToMainReport.
     */
    private void addPDFSettingsChartData(String sessionToken, String locale, SchedulerDetails schedulerDetails,
            Map<String, MultiPageListBuilder> tocMap) throws JSONException, BaseException {

        TPDSystemReportPDFConfiguration pdfSettings = schedulerDetails.getPdfConfiguration();

        if ((pdfSettings != null) && pdfSettings.getIncludes() != null) {
            // Tokens are not trimmed, so "SYSTEM_OVERVIEW, CAPACITY" stores the second section
            // under " CAPACITY", which the "CAPACITY" lookup does not match. A repeated token
            // rebuilds its content and replaces the earlier entry.
            List<String> pdfIncludes = Arrays.asList(pdfSettings.getIncludes().split(","));
            for (String pdfIncludeContent : pdfIncludes) {
                SystemReportPDFContents pdfContents = SystemReportPDFContents.toEnum(pdfIncludeContent);
                MultiPageListBuilder contentBuilder = pdfContents.getPDFContent(sessionToken, locale, schedulerDetails);
                tocMap.put(pdfIncludeContent, contentBuilder);
            }
        }
    }

    /**
     * Health reports place sections in a fixed order; keys outside this list are never placed.
     * Non-health reports take only "performance" here, because the summary was already added and
     * PDF settings content is not used.
     */
    private void addTOCAndContentsToMainReport(MultiPageListBuilder multiPageList,
            Map<String, MultiPageListBuilder> tocMap, boolean isHealthReport, SchedulerDetails schedulerDetails)
                    throws JSONException, BaseException {

        if (isHealthReport) {
            // The index increases only for sections that are present, so headers stay numbered
            // without gaps. For example, with only the summary, CAPACITY and CRITICAL_ALERTS
            // present, they are numbered 1, 2 and 3.
            int tocIndex = 1;
            if (tocMap.get("reportSummary") != null) {
                SystemHealthReportUtils.addTOCReportSummaryHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("reportSummary"));
            }
            if (tocMap.get("SYSTEM_OVERVIEW") != null) {
                // Every section after the summary starts on a new page, even when the summary is
                // absent and this is the first section placed.
                multiPageList.newPage();
                SystemHealthReportUtils.addTOCOverviewHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("SYSTEM_OVERVIEW"));
            }
            if (tocMap.get("CAPACITY") != null) {
                multiPageList.newPage();
                SystemHealthReportUtils.addTOCCapacityHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("CAPACITY"));
            }
            if (tocMap.get("CAPACITY_FORECASTING") != null) {
                multiPageList.newPage();
                SystemHealthReportUtils.addTOCForecastHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("CAPACITY_FORECASTING"));
            }
            if (tocMap.get("performance") != null) {
                multiPageList.newPage();
                SystemHealthReportUtils.addTOCPerformanceHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("performance"));
            }
            if (tocMap.get("histogram") != null) {
                multiPageList.newPage();
                SystemHealthReportUtils.addTOCHistogramHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("histogram"));
            }
            if (tocMap.get("CRITICAL_ALERTS") != null) {
                multiPageList.newPage();
                // The alerts header title is derived from the scheduler details, unlike the fixed
                // titles used by the other section headers.
                String title = SystemHealthReportUtils.getCriticalAlertTitle(schedulerDetails);
                SystemHealthReportUtils.addTOCAlertsHeader(multiPageList, title, tocIndex++);
                multiPageList.add(tocMap.get("CRITICAL_ALERTS"));
            }
            if (tocMap.get("CONFIGURATION") != null) {
                multiPageList.newPage();
                SystemHealthReportUtils.addTOCConfigurationHeader(multiPageList, tocIndex++);
                multiPageList.add(tocMap.get("CONFIGURATION"));
            }
        } else {
            // Only the performance section is added here for non-health reports; its summary and
            // title were already added by addSummaryData.
            multiPageList.add(tocMap.get("performance"));
        }
    }

}
