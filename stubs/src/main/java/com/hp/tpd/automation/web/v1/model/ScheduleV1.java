// Stand-in for the host web framework: the REST model of a report schedule, over its schedule task.
package com.hp.tpd.automation.web.v1.model;

import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ScheduleV1 extends DeviceGet {

    @JsonProperty("scheduleStatus")
    ScheduleStatus getScheduleStatus();

    void setArraySerialNumber(String arraySerialNumber);
}
