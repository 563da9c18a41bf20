// Stand-in for the host web framework: the status of a report schedule, stored on the schedule task as its state value.
package com.hp.tpd.automation.web.v1.model;

import com.hp.tpd.share.locale.ViewUtils;

public enum ScheduleStatus {

    SCHED_ACTIVE(1, "Active"),
    SCHED_SUSPEND(2, "Suspended");

    private final int stateValue;

    private final String text;

    ScheduleStatus(int stateValue, String text) {
        this.stateValue = stateValue;
        this.text = text;
    }

    public int getStateValue() {
        return stateValue;
    }

    /** The status of the given state value; null for a value no status has. */
    public static ScheduleStatus getScheduleStatus(int stateValue) {
        for (ScheduleStatus status : values()) {
            if (status.stateValue == stateValue) {
                return status;
            }
        }
        return null;
    }

    public String getLocalizedString() {
        return ViewUtils.localizedString("ScheduleStatus." + name(), text, new String[0]);
    }
}
