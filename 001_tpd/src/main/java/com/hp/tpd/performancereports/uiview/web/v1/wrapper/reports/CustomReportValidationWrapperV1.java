/*
 * Checks a report template create or edit request and gathers one localized error message per
 * problem area for the client. validate runs four groups of checks in a fixed order: report name,
 * common report properties, schedule properties and compare-with systems. A failing check fills
 * its own message field and sets overallValidationState to DEGRADED, while a passing check leaves
 * its message empty. The input wrapper, storage array and user name must be set before validate is
 * called. For an edit (isCreated false) the existing report must be set too, because the edit path
 * reads the report category from it.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CustomReportValidationV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class CustomReportValidationWrapperV1 extends BaseGetWrapper<CustomReportValidationWrapperV1>
        implements CustomReportValidationV1 {

    /** report input to validate */
    protected ReportTemplateCreateWrapperV1 inputWrapper;

    /** existing report, used when validating an edit */
    protected TPDPerformanceReportTemplate existingReportObject;
    /** Returned values of the validation methods */
    protected OverallState overallValidationState = OverallState.NORMAL;
    /**
     * Each message field stays empty unless its check fails, and the getters return it unchanged.
     */
    private String reportNameValidationMessage = "";
    private String showChartValidationMessage = "";
    private String groupByValidationMessage = "";
    private String ioTypeValidationMessage = "";
    private String reportTypeValidationMessage = "";
    /**
     * Passed along with the storage array to the report-name lookup.
     */
    private String arrayUserName;
    /**
     * Used for the report-name lookup and for the parent UID whose schedule tasks are searched.
     */
    protected TPDStorageArray tpdStorageArray;
    /**
     * Created on the first schedule error and never cleared here, so repeated validate calls on
     * one instance keep adding to the same text.
     */
    private StringBuilder schedulePropertiesMessageBuilder;
    private String scheduleValidationMessage = "";
    private String compareWithValidationMessage = "";
    /**
     * No check here assigns it; it changes only through its setter.
     */
    private String rcVolumeSyncTimeValidationMessage = "";

    public CustomReportValidationWrapperV1() {

    }

    /**
     * Fixes the input under validation; validate does nothing when it is null.
     */
    public CustomReportValidationWrapperV1(ReportTemplateCreateWrapperV1 inputWrapper) {
        this.inputWrapper = inputWrapper;
    }

    public TPDPerformanceReportTemplate getExistingReport() {
        return existingReportObject;
    }

    /**
     * Casts to TPDPerformanceReportTemplate, so any other TPDBaseObject subtype throws
     * ClassCastException.
     */
    public void setExistingReport(TPDBaseObject existingReport) {
        this.existingReportObject = (TPDPerformanceReportTemplate) existingReport;
    }

    public void setArrayUserName(String arrayUserName) {
        this.arrayUserName = arrayUserName;
    }

    public void setTpdStorageArray(TPDStorageArray tpdStorageArray) {
        this.tpdStorageArray = tpdStorageArray;
    }

    @Override
    public void validate(boolean isCreated) throws BaseException {
        // A null input skips every check, so the state stays NORMAL and every message stays empty.
        if (inputWrapper != null) {
            // Checks do not stop at the first failure, so one call can report several problems at
            // once.
            validateReportName();
            validateCommonReportProperties(isCreated);
            validateScheduleProperties(isCreated);
            validateCompareWithSystems(isCreated);
        }
    }

    protected void validateReportName() {
        // Runs for edits as well as creates; the report name is also passed as a format argument
        // to the localized message.
        if (TemplateUtils.checkIfReportNameExists(tpdStorageArray, arrayUserName, inputWrapper.getReportName())) {
            reportNameValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0005",
                    "A report with specified name already exists on the system", inputWrapper.getReportName());
            overallValidationState = OverallState.DEGRADED;
        }

    }

    private void validateCommonReportProperties(boolean isCreated) throws BaseException {
        validateShowChart();
        // A missing report type is flagged here, and the next condition tests for null again so
        // the group-by rule is reached only when a type is present.
        if (inputWrapper.getReportType() == null) {
            reportTypeValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0020",
                    "Report type has to be selected");
            overallValidationState = OverallState.DEGRADED;
        }
        // Group-by options are required only for ATTIME reports: an ATTIME report whose groupBys
        // is null or empty gets the 0009 message, and any other type skips the check.
        if (inputWrapper.getReportType() != null && inputWrapper.getReportType().equals(ReportType.ATTIME.name())) {
            if (inputWrapper.getGroupBys() == null || inputWrapper.getGroupBys().isEmpty()) {
                groupByValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0009",
                        "At least one of the group by option should be selected");
                overallValidationState = OverallState.DEGRADED;

            }
        }

        // A new report's category comes from the input and is checked by TemplateUtils, while an
        // edit takes it from the stored report, so existingReportObject must be non-null when
        // isCreated is false. Only the histogram category requires IO types.
        if (isCreated) {
            PerformanceReportCategory reportCategory =
                    TemplateUtils.validateReportCategory(inputWrapper.getReportCategory());
            if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {

                validateIOTypes();
            }
        } else {
            PerformanceReportCategory reportCategory =
                    PerformanceReportCategory.toEnum(existingReportObject.getReportCategory());
            if (reportCategory == PerformanceReportCategory.HISTOGRAM_REPORT_CATEGORY) {

                validateIOTypes();
            }
        }

    }

    protected void validateShowChart() throws BaseException {

        // A null list and an empty list of metric types fail the same way.
        if (inputWrapper.getMetricTypes() == null || inputWrapper.getMetricTypes().isEmpty()) {
            showChartValidationMessage =
                    PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0008",

                            "At least one of the show chart option should be selected");
            overallValidationState = OverallState.DEGRADED;
        }
    }

    protected void validateIOTypes() throws BaseException {

        if (inputWrapper.getIOTypes() == null || inputWrapper.getIOTypes().isEmpty()) {
            ioTypeValidationMessage =
                    PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0010",
                            "At least one of the IO type option should be selected");
            overallValidationState = OverallState.DEGRADED;
        }
    }

    private PerformanceReportsComponent getComponent(boolean isCreated) throws BaseException {
        String componentName = "";
        if (isCreated) {
            componentName = inputWrapper.getComponentName();
        } else {
            componentName = existingReportObject.getComponentName();
        }
        return TemplateUtils.validateComponentName(componentName);
    }

    public void validateScheduleProperties(boolean isCreated) {
        // With no schedule info no schedule check runs, and scheduleValidationMessage stays empty.
        ScheduleCreateWrapperV1 scheduleWrapper = inputWrapper.getScheduleInfo();
        if (scheduleWrapper != null) {
            String scheduleName = null;
            // On create the schedule name must be present. On edit the optional new name is used
            // instead, and a null new name only skips the duplicate check.
            if (isCreated) {
                scheduleName = scheduleWrapper.getName();
                if (scheduleName == null) {
                    appendScheduleMessage(PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateSchedule.0003",
                            "Schedule name cannot be blank"));
                    overallValidationState = OverallState.DEGRADED;
                }
            } else {
                scheduleName = scheduleWrapper.getNewName();
            }
            // The duplicate check still runs after a blank-name error; for a null name it finds
            // nothing.
            validateScheduleName(scheduleName);
            // Every range check runs even after an earlier one has failed, so all bad fields are
            // reported together.
            validateRange(scheduleWrapper.getMinute(), "minute", 0, 59);
            validateRange(scheduleWrapper.getHour(), "hour", 0, 23);
            validateRange(scheduleWrapper.getMonth(), "month", 1, 12);
            validateRange(scheduleWrapper.getDayOfWeek(), "day of week", 0, 6);
            validateRange(scheduleWrapper.getDayOfMonth(), "day of month", 1, 31);
            // The builder exists only once some schedule error has been appended; otherwise the
            // message keeps its empty value.
            if (schedulePropertiesMessageBuilder != null) {
                scheduleValidationMessage = schedulePropertiesMessageBuilder.toString();
            }
        }
    }

    /**
     * A null list passes without checks. The value -99 is exempt from the bounds: for example
     * minutes [5, -99, 60] against 0 to 59 give one message, for 60.
     */
    private void validateRange(List<Integer> list, String description, int min, int max) {
        if (list != null) {
            for (Integer i : list) {
                // A null entry is reported as a missing argument, and the range test below checks
                // for null again so it skips that entry.
                if (i == null) {
                    String errorMessage =
                            String.format("An invalid schedule was given: Must specify %s argument of a schedule",
                                    description);
                    appendScheduleMessage(
                            PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateSchedule.0004",
                                    errorMessage, description));
                    overallValidationState = OverallState.DEGRADED;
                }
                if (i != null && i.intValue() != -99 && (i.intValue() < min || i.intValue() > max)) {
                    String errorMessage = String.format("An invalid range was given: %s - %s (valid range %s - %s)",
                            description, i.toString(), Integer.toString(min), Integer.toString(max));
                    appendScheduleMessage(
                            PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateSchedule.0002",
                                    errorMessage, description, i.toString(), Integer.toString(min),
                                    Integer.toString(max)));
                    overallValidationState = OverallState.DEGRADED;
                }
            }
        }
    }

    /**
     * Joins messages with a comma and a space. The first call creates the builder and adds no
     * separator, and later calls add ", " first, so two errors A and B give "A, B".
     */
    private void appendScheduleMessage(String str) {
        if (schedulePropertiesMessageBuilder == null) {
            schedulePropertiesMessageBuilder = new StringBuilder();
        } else if (schedulePropertiesMessageBuilder.length() > 0) {
            schedulePropertiesMessageBuilder.append(", ");
        }
        schedulePropertiesMessageBuilder.append(str);
    }

    private void validateScheduleName(String scheduleName) {
        // Loads every schedule task under the array's parent UID before the name is tested for
        // null, so tpdStorageArray is dereferenced whenever schedule info is present.
        IList<TPDReportScheduleTask> reportScheduleTasks = TPDDataStore.getInstance().get(TPDReportScheduleTask.class,
                tpdStorageArray.getParentUID());
        if (scheduleName != null) {
            for (TPDReportScheduleTask scheduledTask : reportScheduleTasks) {
                // Matching ignores case, so "Daily" clashes with "daily". Each matching task
                // appends another copy of the message.
                if (scheduledTask.getName() != null && scheduledTask.getName().equalsIgnoreCase(scheduleName)) {
                    appendScheduleMessage(PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateSchedule.0001",
                            "Schedule name already exists"));
                    overallValidationState = OverallState.DEGRADED;
                }
            }
        }
    }

    private void validateCompareWithSystems(boolean isCreated) throws BaseException {
        // TemplateUtils decides from the option string whether comparison is on; when it is off,
        // the systems string is never read.
        String compareWithOption = inputWrapper.getCompareWithOption();
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(compareWithOption);
        if (isCompareWithSystemEnabled) {
            String systemsToCompareWith = inputWrapper.getCompareWithSystems();
            if (systemsToCompareWith == null || systemsToCompareWith.isEmpty()) {
                compareWithValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0024",
                        "Select at least one system to compare with");
                overallValidationState = OverallState.DEGRADED;
            } else {
                // Systems arrive as one comma-separated string. split drops trailing empty pieces,
                // so "a,b," counts as 2, while "a,b,c,d" counts as 4 and breaks the limit of 3.
                List<String> systemsList = Arrays.asList(systemsToCompareWith.split(","));
                if (systemsList.size() <= 0 || systemsList.size() >= 4) {
                    compareWithValidationMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.CreateTemplate.0023",
                            "Number of compare with systems cannot exceed 3");
                    overallValidationState = OverallState.DEGRADED;
                }
            }
        }
    }

    @Override
    public String getReportNameValidationMessage() {
        return reportNameValidationMessage;
    }

    @Override
    public void setReportNameValidationMessage(String reportNameValidationMessage) {
        this.reportNameValidationMessage = reportNameValidationMessage;
    }

    @Override
    public String getGroupByValidationMessage() {
        return groupByValidationMessage;
    }

    @Override
    public void setGroupByValidationMessage(String groupByValidationMessage) {
        this.groupByValidationMessage = groupByValidationMessage;
    }

    @Override
    public String getShowChartValidationMessage() {
        return showChartValidationMessage;
    }

    @Override
    public void setShowChartValidationMessage(String showChartValidationMessage) {
        this.showChartValidationMessage = showChartValidationMessage;
    }

    @Override
    public String getIoTypeValidationMessage() {
        return ioTypeValidationMessage;
    }

    @Override
    public void setIOTypeValidationMessage(String ioTypeValidationMessage) {
        this.ioTypeValidationMessage = ioTypeValidationMessage;
    }

    @Override
    public String getReportTypeValidationMessage() {
        return reportTypeValidationMessage;
    }

    @Override
    public void setReportTypeValidationMessage(String reportTypeValidationMessage) {
        this.reportTypeValidationMessage = reportTypeValidationMessage;
    }

    @Override
    public OverallState getOverallValidationState() {
        return overallValidationState;
    }

    @Override
    public String getScheduleProperitesValidationMessage() {
        return scheduleValidationMessage;
    }

    @Override
    public void setScheduleProperitiesValidationMessage(String validationMessage) {
        this.scheduleValidationMessage = validationMessage;
    }

    @Override
    public String getCompareWithValidationMessage() {
        return compareWithValidationMessage;
    }

    @Override
    public void setCompareWithValidationMessage(String compareWithValidationMessage) {
        this.compareWithValidationMessage = compareWithValidationMessage;
    }

    @Override
    public String getRCVolumeSyncTimeValidationMessage() {
        return rcVolumeSyncTimeValidationMessage;
    }

    @Override
    public void setRCVolumeSyncTimeValidationMessage(String rcVolumeSyncTimeValidationMessage) {
        this.rcVolumeSyncTimeValidationMessage = rcVolumeSyncTimeValidationMessage;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {

        // Covers the message fields, the state and the input. existingReportObject,
        // tpdStorageArray, arrayUserName and rcVolumeSyncTimeValidationMessage are left out, as
        // they are in equals.
        return Objects.hash(reportNameValidationMessage, groupByValidationMessage, showChartValidationMessage,
                ioTypeValidationMessage, reportTypeValidationMessage, scheduleValidationMessage,
                compareWithValidationMessage, overallValidationState, inputWrapper);
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requiring the exact class means an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || getClass() != obj.getClass())
            return false;

        CustomReportValidationWrapperV1 other = (CustomReportValidationWrapperV1) obj;

        return new EqualsBuilder().append(reportNameValidationMessage, other.reportNameValidationMessage)
                .append(groupByValidationMessage, other.groupByValidationMessage)
                .append(showChartValidationMessage, other.showChartValidationMessage)
                .append(ioTypeValidationMessage, other.ioTypeValidationMessage)
                .append(reportTypeValidationMessage, other.reportTypeValidationMessage)
                .append(scheduleValidationMessage, other.scheduleValidationMessage)
                .append(compareWithValidationMessage, other.compareWithValidationMessage)
                .append(overallValidationState, other.overallValidationState)
                .append(inputWrapper, other.inputWrapper).isEquals();
    }

    @Override
    public int compareTo(CustomReportValidationWrapperV1 o) {
        // Orders by hash value only, so two objects with equal hashes compare as 0 even when
        // equals returns false.
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
