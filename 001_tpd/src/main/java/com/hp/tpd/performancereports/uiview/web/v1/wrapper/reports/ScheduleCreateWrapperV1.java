/*
 * Carries the settings for creating a report schedule by adding a name, an email notification flag
 * and two resolution strings to the schedule-set wrapper. An instance either starts empty or is
 * seeded from an existing schedule-set wrapper. Seeding copies the pause flag, type, alert, status
 * and the minute, hour, month, day-of-week and day-of-month fields through the setters. The four
 * fields declared here stay null until they are set separately.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.automation.web.v1.wrappers.ScheduleSetWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ScheduleCreateV1;

/**
 * Concrete class of ScheduleCreateV1
 */
public class ScheduleCreateWrapperV1 extends ScheduleSetWrapperV1 implements ScheduleCreateV1 {

	/**
	 * Only setName fills this; neither constructor touches it.
	 */
	private String name;
	
	/**
	 * Boxed, so it stays null until set, and a caller that unboxes the result of
	 * isSendEmailNotification must allow for null.
	 */
	private Boolean sendEmailNotification;

	private String scheduleResolution;
	
	/**
	 * Read and written on its own; nothing here derives it from scheduleResolution or the reverse.
	 */
	private String localizedResolution;

	
	/**
	 * empty constructor
	 */
	public ScheduleCreateWrapperV1() {
		super();
	}
	
	/**
	 * constructor for holding ScheduleSetWrapperV1 values.
	 * @param editScheduleWrapper instance of ScheduleSetWrapperV1
	 */
	public ScheduleCreateWrapperV1( ScheduleSetWrapperV1 editScheduleWrapper ) {
		
		// The source must not be null, because this first getter call would throw
		// NullPointerException. Only the ten schedule fields read below are carried over, and
		// name, the email flag and both resolutions are left null.
		this.setNewName( editScheduleWrapper.getNewName() );
		this.setPaused( editScheduleWrapper.isPaused() );
		this.setType( editScheduleWrapper.getType() );
		this.setAlert( editScheduleWrapper.getAlert() );
		this.setStatus( editScheduleWrapper.getStatus() );
		this.setMinute( editScheduleWrapper.getMinute() );
		this.setHour( editScheduleWrapper.getHour() );
		this.setMonth( editScheduleWrapper.getMonth() );
		this.setDayOfWeek( editScheduleWrapper.getDayOfWeek() );
		this.setDayOfMonth( editScheduleWrapper.getDayOfMonth() );
	}

	@Override
	public void setName(String name) {
		this.name = name;

	}

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * @return Boolean
	 */
	public Boolean isSendEmailNotification() {
		return sendEmailNotification;
	}

	/**
	 * @param sendEmailNotification set to true or false
	 */
	public void setSendEmailNotification(Boolean sendEmailNotification) {
		this.sendEmailNotification = sendEmailNotification;
	}

	@Override
	public String getScheduleResolution() {
		return scheduleResolution;
	}

	@Override
	public void setScheduleResolution(String scheduleResolution) {
		this.scheduleResolution = scheduleResolution;

	}
	
	@Override
	public String getLocalizedResolution() {
		return this.localizedResolution;
	}
	
	@Override
	public void setLocalizedResolution( String localizedResolution) {
		this.localizedResolution = localizedResolution;
	}
}
