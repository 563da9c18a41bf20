// Stand-in for the array client library: how many schedules an AO configuration has, and how many are suspended
package com.tpd.inform.data.ao.aggregate;

public class TPDAOSummaryTaskInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int numberOfSchedules;
    private int numberOfSuspendedSchedules;

    public int getNumberOfSchedules() {
        return numberOfSchedules;
    }

    public void setNumberOfSchedules(int numberOfSchedules) {
        this.numberOfSchedules = numberOfSchedules;
    }

    public int getNumberOfSuspendedSchedules() {
        return numberOfSuspendedSchedules;
    }

    public void setNumberOfSuspendedSchedules(int numberOfSuspendedSchedules) {
        this.numberOfSuspendedSchedules = numberOfSuspendedSchedules;
    }
}
