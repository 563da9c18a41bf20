// Stand-in for the host web framework: the bean that a report-schedule body is bound to.
package com.hp.tpd.automation.web.v1.wrappers;

import com.hp.tpd.automation.web.v1.model.ScheduleSetV1;
import com.hp.tpd.automation.web.v1.model.ScheduleStatus;

import java.util.List;

public class ScheduleSetWrapperV1 implements ScheduleSetV1 {

    private String newName;
    private Boolean paused;
    private String type;
    private Boolean alert;
    private ScheduleStatus status;
    private List<Integer> minute;
    private List<Integer> hour;
    private List<Integer> month;
    private List<Integer> dayOfWeek;
    private List<Integer> dayOfMonth;

    @Override
    public String getNewName() {
        return newName;
    }

    @Override
    public void setNewName(String newName) {
        this.newName = newName;
    }

    @Override
    public Boolean isPaused() {
        return paused;
    }

    @Override
    public void setPaused(Boolean paused) {
        this.paused = paused;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Boolean getAlert() {
        return alert;
    }

    @Override
    public void setAlert(Boolean alert) {
        this.alert = alert;
    }

    @Override
    public ScheduleStatus getStatus() {
        return status;
    }

    @Override
    public void setStatus(ScheduleStatus status) {
        this.status = status;
    }

    @Override
    public List<Integer> getMinute() {
        return minute;
    }

    @Override
    public void setMinute(List<Integer> minute) {
        this.minute = minute;
    }

    @Override
    public List<Integer> getHour() {
        return hour;
    }

    @Override
    public void setHour(List<Integer> hour) {
        this.hour = hour;
    }

    @Override
    public List<Integer> getMonth() {
        return month;
    }

    @Override
    public void setMonth(List<Integer> month) {
        this.month = month;
    }

    @Override
    public List<Integer> getDayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public void setDayOfWeek(List<Integer> dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public List<Integer> getDayOfMonth() {
        return dayOfMonth;
    }

    @Override
    public void setDayOfMonth(List<Integer> dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }
}
