/*
 * Per-system report contract that Jackson maps to JSON. It adds to the inherited srStatStatus the
 * system, the time range and zone of the data, an error message, a list of exception messages and
 * an object count. Each getter and setter pair carries the same key, so reading and writing agree.
 * Only the TPD state is kept out of JSON.
 */
package com.hp.tpd.performancereports.web.v1.model.base;

import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.tpd.inform.data.base.TPDOverallState;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Report data of one system: the system, the time range and time zone of the data, and its state
 * and errors.
 */
public interface SystemDataV1 extends SystemSrStatStatusV1 {
    @JsonProperty("system")
    SystemWrapperV1 getSystem();

    @JsonProperty("system")
    void setSystem(SystemWrapperV1 system);

    /**
     * Boxed Long, so a begin or end time can be absent (null) rather than forced to zero.
     */
    @JsonProperty("beginTime")
    Long getBeginTime();

    @JsonProperty("beginTime")
    void setBeginTime(Long beginTime);

    @JsonProperty("endTime")
    Long getEndTime();

    @JsonProperty("endTime")
    void setEndTime(Long endTime);

    /**
     * The key is all lower case, as JSONPropertyName.timeZone.
     */
    @JsonProperty("timezone")
    TimeZoneInfoDataV1 getTimeZone();

    @JsonProperty("timezone")
    void setTimeZone(TimeZoneInfoDataV1 timeZone);

    /**
     * The array state is written out through the state derived from it, not as itself.
     */
    @JsonIgnore
    TPDOverallState getTpdState();

    @JsonIgnore
    void setTpdState(TPDOverallState tpdState);

    @JsonProperty("errorMessage")
    String getLocalizedErrorMessage();

    /**
     * Written under the key errorMessage, not under the member name localizedErrorMessage.
     */
    @JsonProperty("errorMessage")
    void setLocalizedErrorMessage(String localizedErrorMessage);

    @JsonProperty("exceptionMessages")
    List<ExceptionDataV1> getExceptionMessages();

    @JsonProperty("exceptionMessages")
    void setExceptionMessages(List<ExceptionDataV1> exceptionMessages);

    /**
     * The object count travels as a String, so JSON holds it as text, not as a number.
     */
    @JsonProperty("numberOfObjects")
    String getNumberOfObjects();

    @JsonProperty("numberOfObjects")
    void setNumberOfObjects(String numberOfObjects);
}
