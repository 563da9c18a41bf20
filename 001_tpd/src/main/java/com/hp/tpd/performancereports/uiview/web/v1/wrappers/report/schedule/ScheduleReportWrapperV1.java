/*
 * Wraps a report schedule task as a ScheduleV1: the task is stored as the inherited API object,
 * its status is exposed, and an array serial number is set separately.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.schedule;

import com.hp.tpd.automation.web.v1.model.ScheduleStatus;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The schedule of a report, read from its schedule task, with the serial number of the array.
 */
public class ScheduleReportWrapperV1 extends DeviceGetWrapper implements ScheduleV1 {

    private String arraySerialNumber;

    /**
     * The task must be set here because getScheduleStatus casts the API object back to
     * TPDReportScheduleTask; if another type were set later, that cast would throw
     * ClassCastException.
     */
    public ScheduleReportWrapperV1(TPDReportScheduleTask reportScheduleTask) {
        setApiObject(reportScheduleTask);
    }

    /**
     * The status stored on the schedule task; null when the task holds no known status.
     */
    @Override
    public ScheduleStatus getScheduleStatus() {
        // Re-reads the status from the task on every call; nothing is cached here.
        return ScheduleStatus.getScheduleStatus(((TPDReportScheduleTask) getApiObject()).getScheduleStatus());
    }

    public String getArraySerialNumber() {
        return arraySerialNumber;
    }

    public void setArraySerialNumber(String arraySerialNumber) {
        this.arraySerialNumber = arraySerialNumber;
    }

    /**
     * Status is not a field here, so equality and hashing cover only the inherited state and the
     * serial number.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), arraySerialNumber);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ScheduleReportWrapperV1 rhs = (ScheduleReportWrapperV1) obj;
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(arraySerialNumber, rhs.arraySerialNumber)
                .isEquals();
    }
}
