// Stand-in for the array client library: the schedule of a report
package com.tpd.inform.data.sysreporter.schedule;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Calendar;
import java.util.List;

/**
 * When a report is generated, cron-like: it fires at every combination of the listed minutes
 * (0-59) and hours (0-23) on the days that match the listed months (1-12), days of the month
 * (1-31) and days of the week (0-6, Sunday first); a list that is null or empty allows every
 * value. It also carries the report, its owner, its status (active or suspended, and paused while
 * suspended), the resolution of the generated report and whether the files are mailed.
 */
public class TPDReportScheduleTask extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String reportUID;
    private String createUser;
    private int scheduleStatus;
    private boolean paused;
    private String type;
    private List<Integer> minutes;
    private List<Integer> hours;
    private List<Integer> months;
    private List<Integer> dayOfMonths;
    private List<Integer> dayOfWeek;
    private String scheduleResolution;
    private String localizedResolution;
    private String command;
    private boolean alert;
    private boolean sendEmailNotification;

    public String getReportUID() {
        return reportUID;
    }

    public void setReportUID(String reportUID) {
        this.reportUID = reportUID;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public int getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Integer> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<Integer> minutes) {
        this.minutes = minutes;
    }

    public List<Integer> getHours() {
        return hours;
    }

    public void setHours(List<Integer> hours) {
        this.hours = hours;
    }

    public List<Integer> getMonths() {
        return months;
    }

    public void setMonths(List<Integer> months) {
        this.months = months;
    }

    public List<Integer> getDayOfMonths() {
        return dayOfMonths;
    }

    public void setDayOfMonths(List<Integer> dayOfMonths) {
        this.dayOfMonths = dayOfMonths;
    }

    public List<Integer> getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(List<Integer> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getScheduleResolution() {
        return scheduleResolution;
    }

    public void setScheduleResolution(String scheduleResolution) {
        this.scheduleResolution = scheduleResolution;
    }

    public String getLocalizedResolution() {
        return localizedResolution;
    }

    public void setLocalizedResolution(String localizedResolution) {
        this.localizedResolution = localizedResolution;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }



    public boolean isAlert() {
        return alert;
    }

    public void setAlert(Boolean alert) {
        this.alert = Boolean.TRUE.equals(alert);
    }

    public boolean isSendEmailNotification() {
        return sendEmailNotification;
    }

    public void setSendEmailNotification(Boolean sendEmailNotification) {
        this.sendEmailNotification = Boolean.TRUE.equals(sendEmailNotification);
    }

    @Override
    public String toString() {
        return "TPDReportScheduleTask[uid=" + getUID() + ", name=" + getName() + ", report=" + reportUID
                + ", type=" + type + ", status=" + scheduleStatus + ", paused=" + paused + ", minutes=" + minutes
                + ", hours=" + hours + ", months=" + months + ", dayOfMonths=" + dayOfMonths + ", dayOfWeek=" + dayOfWeek
                + ", resolution=" + scheduleResolution + ", mail=" + sendEmailNotification + "]";
    }
}
