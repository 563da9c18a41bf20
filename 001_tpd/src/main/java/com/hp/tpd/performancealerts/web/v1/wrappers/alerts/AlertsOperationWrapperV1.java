/*
 * Holds the fields of a request to create or change a threshold alert, with each property stored
 * and returned unchanged and no validation or conversion. Numeric settings such as count,
 * recurrence and samples stay strings, and emailStatus and isEnabled are Boolean objects, so any
 * of them may be null. equals and hashCode include the superclass state and every field, so two
 * requests are equal only when all values match.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts;

import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.CreateAlertsConditionV1;
import com.hp.tpd.share.web.wrappers.base.BaseSystemSetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AlertsOperationWrapperV1 extends BaseSystemSetWrapper implements
		AlertsOperationV1 {

	private String name;
	private String frequency;
	private String severity;
	private String count;
	private String selectedObjectSelectionOption;
	private String selectedUIDs;
	/**
	 * Unlike the other fields, conditions has package access, so classes in this package can
	 * change it without calling the setter.
	 */
	List<CreateAlertsConditionV1> conditions;
	private String numberOfRecurrences;
	private String numberOfSamples;
	private String comment;
	private Boolean emailStatus;
	private String emailIds;
	private Boolean isEnabled;
	private String type;
	private String newName;

	@Override
	public String getNewName() {
		return newName;
	}

	@Override
	public void setNewName(String newName) {
		this.newName = newName;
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
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String getFrequency() {
		return frequency;
	}

	@Override
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	@Override
	public String getSeverity() {
		return severity;
	}

	@Override
	public void setSeverity(String severity) {
		this.severity = severity;
	}

	@Override
	public List<CreateAlertsConditionV1> getConditions() {
		return conditions;
	}

	@Override
	public void setConditions(List<CreateAlertsConditionV1> conditions) {
		this.conditions = conditions;
	}

	@Override
	public String getCount() {
		return count;
	}

	@Override
	public void setCount(String count) {
		this.count = count;
	}

	@Override
	public String getSelectedObjectSelectionOption() {
		return selectedObjectSelectionOption;
	}

	@Override
	public void setSelectedObjectSelectionOption(
			String selectedObjectSelectionOption) {
		this.selectedObjectSelectionOption = selectedObjectSelectionOption;
	}

	@Override
	public String getSelectedUIDs() {
		return selectedUIDs;
	}

	@Override
	public void setSelectedUIDs(String selectedUIDs) {
		this.selectedUIDs = selectedUIDs;
	}

	/**
	 * The recurrence property is stored in numberOfRecurrences; the field and accessor names
	 * differ.
	 */
	@Override
	public void setRecurrence(String recurrence) {
		this.numberOfRecurrences = recurrence;
	}

	@Override
	public String getRecurrence() {

		return numberOfRecurrences;
	}

	/**
	 * The samplesCount property is stored in numberOfSamples.
	 */
	@Override
	public void setSamplesCount(String samplesCount) {

		this.numberOfSamples = samplesCount;
	}

	@Override
	public String getSamplesCount() {
		return numberOfSamples;
	}

	@Override
	public Boolean getEmailStatus() {
		return emailStatus;
	}

	@Override
	public void setEmailStatus(Boolean emailStatus) {
		this.emailStatus = emailStatus;
	}

	@Override
	public String getEmailIds() {
		return emailIds;
	}

	@Override
	public void setEmailIds(String emailIds) {
		this.emailIds = emailIds;
	}

	/**
	 * Returns a Boolean that may be null. It is paired with setIsEnabled, not with a setEnabled
	 * method.
	 */
	@Override
	public Boolean isEnabled() {
		return isEnabled;
	}

	@Override
	public void setIsEnabled(Boolean enabled) {
		isEnabled = enabled;
	}

	@Override
	public int hashCode() {
		// Hashes the superclass hash and the same fifteen fields that equals compares, so equal
		// objects get equal hashes. The order differs from equals, but the set of fields is the
		// same.
		return Objects.hash(super.hashCode(), name, frequency, severity,
				comment, count, selectedObjectSelectionOption, selectedUIDs,
				conditions, numberOfRecurrences, numberOfSamples, emailStatus,
				emailIds, isEnabled, type, newName);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// The classes must match exactly, so an instance of a subclass is never equal to this
		// class.
		if (o == null || getClass() != o.getClass())
			return false;

		AlertsOperationWrapperV1 that = (AlertsOperationWrapperV1) o;

		// The superclass equals result is included first. conditions is compared with List.equals,
		// element by element in order.
		return new EqualsBuilder().appendSuper(super.equals(o))
				.append(name, that.name).append(frequency, that.frequency)
				.append(comment, that.comment).append(severity, that.severity)
				.append(count, that.count)
				.append(selectedObjectSelectionOption,
						that.selectedObjectSelectionOption)
				.append(selectedUIDs, that.selectedUIDs)
				.append(conditions, that.conditions)
				.append(numberOfRecurrences, that.numberOfRecurrences)
				.append(numberOfSamples, that.numberOfSamples)
				.append(emailStatus, that.emailStatus)
				.append(emailIds, that.emailIds).append(isEnabled, that.isEnabled)
				.append(newName, that.newName)
				.append(type, that.type).isEquals();
	}

}
