// Stand-in for the host web framework: the REST body that sets a report schedule (name, pause, recurrence, status and cron-like fields).
package com.hp.tpd.automation.web.v1.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/** Every field is optional: null leaves the schedule's value as it is. */
public interface ScheduleSetV1 {

    @JsonProperty("newName")
    String getNewName();

    @JsonProperty("newName")
    void setNewName(String newName);

    @JsonProperty("paused")
    Boolean isPaused();

    @JsonProperty("paused")
    void setPaused(Boolean paused);

    /** The recurrence type. */
    @JsonProperty("type")
    String getType();

    @JsonProperty("type")
    void setType(String type);

    @JsonProperty("alert")
    Boolean getAlert();

    @JsonProperty("alert")
    void setAlert(Boolean alert);

    @JsonProperty("status")
    ScheduleStatus getStatus();

    @JsonProperty("status")
    void setStatus(ScheduleStatus status);

    /** Minutes 0-59. */
    @JsonProperty("minute")
    List<Integer> getMinute();

    @JsonProperty("minute")
    void setMinute(List<Integer> minute);

    /** Hours 0-23. */
    @JsonProperty("hour")
    List<Integer> getHour();

    @JsonProperty("hour")
    void setHour(List<Integer> hour);

    /** Months 1-12. */
    @JsonProperty("month")
    List<Integer> getMonth();

    @JsonProperty("month")
    void setMonth(List<Integer> month);

    /** Days of the week 0-6. */
    @JsonProperty("dayOfWeek")
    List<Integer> getDayOfWeek();

    @JsonProperty("dayOfWeek")
    void setDayOfWeek(List<Integer> dayOfWeek);

    /** Days of the month 1-31. */
    @JsonProperty("dayOfMonth")
    List<Integer> getDayOfMonth();

    @JsonProperty("dayOfMonth")
    void setDayOfMonth(List<Integer> dayOfMonth);
}
