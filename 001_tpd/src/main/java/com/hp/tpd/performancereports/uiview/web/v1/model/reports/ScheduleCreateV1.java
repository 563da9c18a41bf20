/*
 * Extends the automation schedule model with a name, a schedule resolution and a localized
 * resolution, each a String bound to its own JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import com.hp.tpd.automation.web.v1.model.ScheduleSetV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ScheduleCreateV1 extends ScheduleSetV1 {
	@JsonProperty(value = "name")
	void setName(final String name);

	@JsonProperty(value = "name")
	String getName();

	@JsonProperty(value = "scheduleResolution")
	public String getScheduleResolution();

	@JsonProperty(value = "scheduleResolution")
	void setScheduleResolution(final String scheduleResolution);

	/**
	 * Kept apart from scheduleResolution, so the two values are stored and sent independently.
	 */
	@JsonProperty(value = "localizedResolution")
	String getLocalizedResolution();

	@JsonProperty(value = "localizedResolution")
	void setLocalizedResolution(final String localizedResolution);
}
