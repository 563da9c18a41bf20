/*
 * Describes one system's report result on top of the statistics request status kept by the parent.
 * It holds the system, begin and end times, the time zone, a health state, an error message,
 * exception details and an object count. The health state is stored only as a TPDOverallState, and
 * getState and getStatus derive their values from it while their setters are ignored. setTpdState
 * is therefore the one way to change either value. Equality and hashing cover the parent's status
 * plus every field here.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.ExceptionDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.TimeZoneInfoDataV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.base.AtlasState;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.data.base.TPDOverallState;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemDataWrapperV1 extends SystemSrStatStatusWrapperV1 implements SystemDataV1
{

	private SystemWrapperV1 systemData;
	private Long begintime = null;
	private Long endtime = null;
	private TimeZoneInfoDataV1 timeZone;
	/**
	 * Starts as NORMAL, so a wrapper whose setTpdState is never called still reports a normal
	 * state and status.
	 */
	private TPDOverallState state = TPDOverallState.NORMAL;
	private String errorMessage;

	private List<ExceptionDataV1> exceptionMessages;
	private String numberOfObjects;

	@Override
	public SystemWrapperV1 getSystem()
	{

		return systemData;
	}

	@Override
	public void setSystem(SystemWrapperV1 systemWWN)
	{
		this.systemData = systemWWN;

	}

	@Override
	public Long getBeginTime()
	{
		return begintime;
	}

	@Override
	public void setBeginTime(Long begintime)
	{
		this.begintime = begintime;

	}

	@Override
	public Long getEndTime()
	{

		return this.endtime;
	}

	@Override
	public void setEndTime(Long endtime)
	{
		this.endtime = endtime;
	}

	@Override
	public TimeZoneInfoDataV1 getTimeZone()
	{
		return this.timeZone;
	}

	@Override
	public void setTimeZone(TimeZoneInfoDataV1 timeZone)
	{
		this.timeZone = timeZone;
	}

	public OverallState getState()
	{

		// Converts the stored state on every call, so the result always follows the latest
		// setTpdState value.
		return OverallState.getState(this.state);
	}

	public void setState(OverallState state)
	{
		// state is only set through setTpdState
	}

	@Override
	public void setTpdState(TPDOverallState state)
	{
		this.state = state;

	}

	@Override
	public TPDOverallState getTpdState()
	{
		return this.state;

	}

	public AtlasState getStatus()
	{
		try
		{
			// Any RuntimeException from mapping the state becomes UNKNOWN, so callers reading the
			// status never see an exception from it.
			return WrapperUtil.getAtlasStatus(getState());
		}
		catch (RuntimeException ex)
		{
			return AtlasState.UNKNOWN;
		}
	}

	public void setStatus(AtlasState state)
	{
		// status is derived from the state
	}

	@Override
	public String getLocalizedErrorMessage()
	{
		return errorMessage;
	}

	@Override
	public void setLocalizedErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;

	}

	@Override
	public List<ExceptionDataV1> getExceptionMessages()
	{
		return exceptionMessages;
	}

	@Override
	public void setExceptionMessages(List<ExceptionDataV1> exceptionMessages)
	{
		this.exceptionMessages = exceptionMessages;

	}

	@Override
	public String getNumberOfObjects()
	{

		return numberOfObjects;
	}

	@Override
	public void setNumberOfObjects(String numberOfObjects)
	{
		this.numberOfObjects = numberOfObjects;

	}

	@Override
	public int hashCode()
	{
		// Folds in the parent's hash, which covers the request status, and so stays in step with
		// equals below, which also appends the parent's comparison.
		return Objects.hash(super.hashCode(), systemData, begintime,
				endtime, timeZone, state, errorMessage, exceptionMessages,
				numberOfObjects);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SystemDataWrapperV1 that = (SystemDataWrapperV1) o;

		// appendSuper adds the parent's comparison of the request status; the class check above
		// already guarantees that the parent's cast of o succeeds.
		return new EqualsBuilder().appendSuper(super.equals(o))
				.append(systemData, that.systemData)
				.append(begintime, that.begintime)
				.append(endtime, that.endtime)
				.append(timeZone, that.timeZone)
				.append(state, that.state)
				.append(errorMessage, that.errorMessage)
				.append(exceptionMessages, that.exceptionMessages)
				.append(numberOfObjects, that.numberOfObjects).isEquals();
	}

	public int compareTo(SystemDataWrapperV1 o)
	{
		return Integer.compare(hashCode(), o.hashCode());
	}
}
