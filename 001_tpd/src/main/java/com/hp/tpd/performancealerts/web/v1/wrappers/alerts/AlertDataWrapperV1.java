/*
 * Presents one stored threshold alert, the wrapped API object cast to TPDThresholdAlert, as the
 * read side of AlertDataV1. Every getter computes its value on each call from the alert and from
 * the shared TPDDataStore. Feature flags come from the owning storage array, looked up by the
 * alert's array UID. Email settings are TPDThresholdAlertEmail objects stored under a parent UID
 * derived from the alert UID. Type-specific behaviour goes through a handler that
 * ThresholdAlertInstanceStore returns for the alert's type enum. Most setters are empty; only
 * srAlert and tpdStorageArray keep values that callers set.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts;

import com.hp.tpd.performancealerts.constants.ThresholdAlertInstanceStore;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertDataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancealerts.web.v1.model.base.ThresholdAlertConditionDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.base.ThresholdAlertConditionDataWrapperV1;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertComparisons;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertSeverity;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.TPDThresoldAlertStatus;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;
import com.tpd.inform.data.util.TPDCollectionUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlertDataWrapperV1 extends DeviceGetWrapper implements
		AlertDataV1 {

	/**
	 * Stored by setSrAlert and returned unchanged by getSrAlert; no other method in this class
	 * reads it.
	 */
	private String srAlert = null;

	private static Logger logger = Logger.getLogger(AlertDataWrapperV1.class);

	public AlertDataWrapperV1() {

	}

	public AlertDataWrapperV1(TPDBaseObject apiObject) {
		super(apiObject);
	}

	@Override
	public LocalizedMetadataV1 getAllType() {
		// The raw type string is mapped to an enum first, so the constant's name is passed to
		// getType. An unmapped string is passed as it is, so unknown types still produce metadata
		// instead of null.
		TPDThresholdAlertType type = TPDThresholdAlertType
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getType());
		if (type != null) {
			return ThresholdAlertsUtil.getType(type.name());
		}
		return ThresholdAlertsUtil
				.getType(((TPDThresholdAlert) super.getApiObject()).getType());
	}

	@Override
	public void setAllType(LocalizedMetadataV1 type) {

	}

	@Override
	public List<LocalizedMetadataV2> getAllSeverity() {

		// Severity options depend on the owning array, which is fetched from the shared data store
		// by the alert's array UID on every call.
		String arrayUID = super.getApiObject().getArrayUID();
		TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);

		return ThresholdAlertsUtil.getSeverities(
				((TPDThresholdAlert) super.getApiObject()).getSeverity(), array);

	}

	@Override
	public void setAllSeverity(List<LocalizedMetadataV2> severity) {

	}

	@Override
	public List<LocalizedMetadataV2> getAllFrequency() {

		return ThresholdAlertsUtil
				.getFrequencies(((TPDThresholdAlert) super.getApiObject())
						.getFrequency());

	}

	@Override
	public void setAllFrequency(List<LocalizedMetadataV2> frequency) {

	}

	@Override
	public LocalizedMetadataV1 getAlertState() {
		// Only the value 1 counts as enabled; 0 and any other value give DISABLED.
		int enabled = ((TPDThresholdAlert) super.getApiObject()).getEnabled();

		TPDThresoldAlertStatus status = null;
		if (enabled == 1) {
			status = TPDThresoldAlertStatus.ENABLED;
		} else {
			status = TPDThresoldAlertStatus.DISABLED;
		}

		// For example, enabled 1 builds the key
		// PerformanceReports.Alerts.TPDThresoldAlertStatus.ENABLED, and the bare status name is
		// the fallback text.
		final String id = "PerformanceReports.Alerts.TPDThresoldAlertStatus."
				+ status.name();
		return new LocalizedMetadataWrapperV1(status.name(),
				PerformanceReportsUtil.getLocalizedString(id, status.name()));
		
	}

	@Override
	public void setAlertState(String alertState) {

	}

	/**
	 * A fixed category string that does not depend on the alert.
	 */
	public String getCategory() {
		return "sr-alerts";
	}

	@Override
	public List<ThresholdAlertConditionDataV1> getConditions() {

		List<ThresholdAlertConditionDataV1> conditions = new ArrayList<ThresholdAlertConditionDataV1>();

		// Each parsed condition becomes exactly one ThresholdAlertConditionDataWrapperV1, in the
		// order parseConditions returns them.
		List<TPDThresholdAlertCondition> alertConditions = ((TPDThresholdAlert) super.getApiObject())
				.parseConditions();

		for (TPDThresholdAlertCondition alertCondition : alertConditions) {
			conditions.add(new ThresholdAlertConditionDataWrapperV1(
					alertCondition));
		}

		return conditions;

	}

	@Override
	public void setConditions(List<ThresholdAlertConditionDataV1> conditions) {

	}

	@Override
	public Map<LocalizedMetadataV1, String> getObjectSelections() {
		
		Map<String, String> map = ((TPDThresholdAlert) super.getApiObject())
				.parseObjectSelection();
		if (map != null) {
			for (java.util.Map.Entry<String, String> entry : map.entrySet()) {

				String selection = entry.getValue();

				// Removes every backslash from the selection value, so a stored value a\*b is
				// returned as a*b.
				selection = selection.replace("\\", "");

				// The put reuses a key that is already in the map, so it only replaces that
				// entry's value.
				map.put(entry.getKey(), selection);
			}
		}

		TPDThresholdAlertType type = TPDThresholdAlertType
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getType());
		// Localization is handed to the handler registered for the alert's type. An unknown type,
		// or a known type with no handler, returns null.
		if (type != null
				&& ThresholdAlertInstanceStore.getThresholdAlertInstance(type) != null) {

			ThresholdAlertInterface thresholdAlertInterface = ThresholdAlertInstanceStore
					.getThresholdAlertInstance(type);
			if (thresholdAlertInterface != null) {
				return thresholdAlertInterface
						.getLocalizedObjectSelections(map);
			} else {

				return ThresholdAlertsUtil.getLocalizedObjectSelections(map);
			}
		}
		return null;

	}

	@Override
	public void setObjectSelections(
			Map<LocalizedMetadataV1, String> objectSelections) {

	}

	@Override
	public String getSrAlert() {
		return srAlert;
	}

	@Override
	public void setSrAlert(String srAlert) {

		this.srAlert = srAlert;

	}

	@Override
	public LocalizedMetadataV1 getEmailStatus() {

		// The key is ENABLED or DISABLED. It is used both as the suffix of the message id and as
		// the fallback text when no localized string exists.
		StringBuilder emailState = new StringBuilder();
		StringBuilder key = new StringBuilder();

		if (getThresholdAlertEmailStatus()) {
			key.append("ENABLED");
		} else {
			key.append("DISABLED");
		}

		emailState.append(key);

		final String id = new StringBuilder()
				.append("PerformanceReports.Alerts.TPDThresoldAlertEmailStatus.")
				.append(emailState).toString();

		return new LocalizedMetadataWrapperV1(key.toString(),
				PerformanceReportsUtil.getLocalizedString(id,
						emailState.toString()));

	}

	@Override
	public void setEmailStatus(boolean emailStatus) {

	}

	@Override
	public boolean getThresholdAlertEmailStatus() {
		boolean thresholdAlertEmailStatus = false;

		// Email settings are found by a parent UID derived from the alert UID, and only the first
		// match is read.
		IList<TPDThresholdAlertEmail> tpdBaseObjects = TPDDataStore
				.getInstance().get(
						TPDThresholdAlertEmail.class,
						ThresholdAlertsUtil.getAlertEmailParentUID(super
								.getApiObject().getUID()));

		if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjects)) {

			thresholdAlertEmailStatus = ((TPDThresholdAlertEmail) tpdBaseObjects
					.getFirst()).getEmailState();

		} else {
			// With no email settings stored, the alert is reported as email-disabled and the gap
			// is only logged at debug level.
			logger.debugf("Email settings missing for alert: %s (UID: %s)",
					super.getApiObject().getName(), super.getApiObject()
							.getUID());
		}

		return thresholdAlertEmailStatus;
	}

	@Override
	public String getEmailIds() {
		return getThresholdAlertEmailIds();

	}

	@Override
	public void setEmailIds(String emailIds) {

	}

	@Override
	public String getThresholdAlertEmailIds() {
		StringBuilder thresholdAlertEmailIds = new StringBuilder();

		// Uses the same lookup as getThresholdAlertEmailStatus. It returns the first entry's email
		// ids, or an empty string when no settings exist.
		IList<TPDThresholdAlertEmail> tpdBaseObjects = TPDDataStore
				.getInstance().get(
						TPDThresholdAlertEmail.class,
						ThresholdAlertsUtil.getAlertEmailParentUID(super
								.getApiObject().getUID()));

		if (!TPDCollectionUtil.nullOrEmpty(tpdBaseObjects)) {

			thresholdAlertEmailIds.append(tpdBaseObjects.getFirst()
					.getEmailIds());
		}
		return thresholdAlertEmailIds.toString();
	}

	@Override
	public void setRecurrences(List<LocalizedMetadataV2> recurrences) {
	}

	@Override
	public List<LocalizedMetadataV2> getRecurrences() {
		// Returns null when the owning array does not support recurrence, so callers must handle a
		// null list.
		if (this.isRecurrenceSupported()) {
			Map<String, String> map = ((TPDThresholdAlert) super.getApiObject())
					.parseObjectSelection();
			String recurrence = null;
			if (map != null) {
				// The recur entry is expected in the form recurrences/samples; for example, 3/5
				// gives a recurrence count of 3.
				String recurFromArray = map.get("recur");
				if (recurFromArray != null) {
					StringTokenizer tokenizer = new StringTokenizer(
							recurFromArray, "/");
					// Any value without exactly two slash-separated tokens falls back to the (-1,
					// false) list below. A non-numeric first token makes parseInt throw
					// NumberFormatException.
					if (tokenizer.countTokens() == 2) {
						recurrence = tokenizer.nextToken();
						return ThresholdAlertsUtil
								.getAlertRecurrencesAndSamples(Integer
										.parseInt(recurrence), true);
					}
				}
			}
			return ThresholdAlertsUtil.getAlertRecurrencesAndSamples(-1, false);
		} else {
			return null;
		}

	}

	@Override
	public List<AlertMetricLocalizedMetadataV1> getAvailableFields() {

		LocalizedMetadataV1 type = ThresholdAlertsUtil
				.getType(((TPDThresholdAlert) super.getApiObject()).getType());

		List<AlertMetricLocalizedMetadataV1> availableFields = null;

		// The type key is upper-cased so that it can match an enum constant name, for example
		// through valueOf below.
		String typeKey = type.getKey().toUpperCase();

		if (ThresholdAlertsUtil.typeExist(typeKey)) {
			TPDThresholdAlertType tpdThresholdAlertType = TPDThresholdAlertType
					.valueOf(typeKey);

			String arrayUID = super.getApiObject().getArrayUID();
			TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);

			// Fields are listed only when the type has a registered handler; otherwise the method
			// returns null instead of an empty list.
			if (ThresholdAlertInstanceStore
					.getThresholdAlertInstance(tpdThresholdAlertType) != null) {
				availableFields = ThresholdAlertInstanceStore
						.getThresholdAlertInstance(tpdThresholdAlertType)
						.getAvailableFields(array);

				for (AlertMetricLocalizedMetadataV1 field : availableFields) {
					boolean isSelected = false;
					List<String> defaultConditionFields = ((TPDThresholdAlert) super
							.getApiObject()).getDefaultConditionfields();
					// A field is marked selected only when the alert's default condition fields
					// contain its key. A null default list leaves every field unselected.
					if (null != defaultConditionFields
							&& (((TPDThresholdAlert) super.getApiObject())
									.getDefaultConditionfields()
									.contains(field.getKey()))) {
						isSelected = true;
					}
					field.setSelection(isSelected);
				}
			}

		}

		return availableFields;

	}

	@Override
	public void setAvailableFields(
			List<AlertMetricLocalizedMetadataV1> availableFields) {
	}

	@Override
	public List<String> getAvailableComparions() throws BaseException {
		// Lists the value of every comparison constant in declaration order. The result does not
		// depend on this alert.
		List<String> availableComparisons = new ArrayList<String>();

		List<TPDThresholdAlertComparisons> camparisons = Arrays
				.asList(TPDThresholdAlertComparisons.values());

		for (TPDThresholdAlertComparisons comparison : camparisons) {
			availableComparisons.add(comparison.getValue());
		}

		return availableComparisons;

	}

	@Override
	public void setAvailableComparisons(List<String> availableComparisons) {
	}

	@Override
	public void setRecurrenceSupported(boolean isRecurrenceSupported) {
	}

	@Override
	public boolean isRecurrenceSupported() {

		// Recurrence support is decided per owning array. getRecurrences and getSamples both call
		// this, and each call repeats the store lookup.
		String arrayUID = super.getApiObject().getArrayUID();
		TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);

		return ThresholdAlertsUtil.checkIfRecurrenceIsSupported(array);
	}

	@Override
	public void setRegularExpression(boolean isRegularExpression) {
	}

	@Override
	public boolean isRegularExpression() {

		return checkIfRegularExpression();
	}

	public boolean checkIfRegularExpression() {

		boolean isRegularExpression = false;

		TPDThresholdAlert alert = (TPDThresholdAlert) super
				.getApiObject();

		// A null selection is never treated as a pattern.
		if (alert.getSelection() != null) {
			String selection = alert.getSelection().toString();

			// A character class that matches any one of [ ] ? *, so a selection of vol* counts as
			// a pattern and vol1 does not.
			String pattern = "[\\[\\]\\?\\*]";

			Pattern r = Pattern.compile(pattern);
			Matcher m = r.matcher(selection);

			if (m.find()) {
				isRegularExpression = true;
				return isRegularExpression;
			}
		}

		return isRegularExpression;
	}

	@Override
	public void setCommentSupported(boolean isCommentSupported) {

	}

	@Override
	public boolean getIsAndOrSupported() {
		// AND/OR support depends on the owning array, looked up fresh from the data store.
		String arrayUID = super.getApiObject().getArrayUID();
		TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);
		return ThresholdAlertsUtil.checkIfAndOrSupoorted(array);
	}

	@Override
	public void setIsAndOrSupported(boolean isAndOrSupported) {
	}

	@Override
	public boolean isCommentSupported() {
		// Comment support depends on the owning array, looked up fresh from the data store.
		String arrayUID = super.getApiObject().getArrayUID();
		TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);
		return ThresholdAlertsUtil.checkIfCommentIsSupported(array);
	}

	@Override
	public boolean isEditAlertSupported() {
		// Edit support depends on the owning array, looked up fresh from the data store.
		String arrayUID = super.getApiObject().getArrayUID();
		TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);

		return ThresholdAlertsUtil.checkIfEditAlertIsSupported(array);
	}

	@Override
	public void setEditAlertSupported(boolean isEditAlertSupported) {

	}

	@Override
	public boolean isCliAlert() {
		String arrayUID = super.getApiObject().getArrayUID();
		TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);

		return checkIfCliAlert(array);
	}

	@Override
	public void setCliAlert(boolean isCliAlert) {
	}

	// A known alert type without a registered handler counts as a CLI alert
	public boolean checkIfCliAlert(TPDStorageArray tpdStorageArray) {
		boolean isCliAlert = false;

		TPDThresholdAlertType type = TPDThresholdAlertType
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getType());
		// A type string that maps to no enum constant is not counted as a CLI alert.
		if (type != null
				&& ThresholdAlertInstanceStore.getThresholdAlertInstance(type) == null) {
			isCliAlert = true;
		}
		return isCliAlert;
	}

	@Override
	public String getComment() {
		TPDThresholdAlert alert = (TPDThresholdAlert) super
				.getApiObject();

		return alert.getComment();
	}

	@Override
	public void setComment(String comment) {
	}

	@Override
	public String getSeverity() {
		// The localized text is looked up under the severity enum's name, with that name as
		// fallback. Unlike getType, this method has no branch for a raw value that maps to no
		// constant.
		TPDThresholdAlertSeverity severity = TPDThresholdAlertSeverity
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getSeverity());
		final String id = "PerformanceReports.Alerts.TPDThresholdAlertSeverity."
				+ severity.name();
		return PerformanceReportsUtil.getLocalizedString(id, severity.name());
	}

	@Override
	public void setSeverity(String severity) {
	}

	@Override
	public String getFrequency() {
		// The frequency is mapped to a TPDSysReporterResolution constant, and its name forms both
		// the message id suffix and the fallback text.
		TPDSysReporterResolution frequency = TPDSysReporterResolution
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getFrequency());
		final String id = "PerformanceReports.Alerts.TPDSysReporterResolution."
				+ frequency.name();
		return PerformanceReportsUtil.getLocalizedString(id, frequency.name());
	}

	@Override
	public void setFrequency(String frquency) {
	}

	@Override
	public void setType(String type) {
	}

	@Override
	public String getType() {
		TPDThresholdAlertType type = TPDThresholdAlertType
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getType());
		// A known type is localized by its enum name; an unmapped type string is returned
		// unchanged.
		if (type != null) {
			final String id = "PerformanceReports.Alerts.TPDThresholdAlertType."
					+ type.name();
			return PerformanceReportsUtil.getLocalizedString(id, type.name());
		} else {
			return ((TPDThresholdAlert) super.getApiObject()).getType();
		}
	}

	@Override
	public List<LocalizedMetadataV2> getObjectSelectionType()
			throws BaseException {

		// ALL is the default when the handler does not give a more specific selection type.
		String selectedObjecttype = ObjectSelectionOptions.ALL.name();

		TPDThresholdAlertType type = TPDThresholdAlertType
				.toEnum(((TPDThresholdAlert) super.getApiObject()).getType());
		// Returns null for an unknown type or a type with no handler. Otherwise the options are
		// built from the chosen selection type and the upper-cased raw type.
		if (type != null
				&& ThresholdAlertInstanceStore.getThresholdAlertInstance(type) != null) {
			ThresholdAlertInterface thresholdAlertInterface = ThresholdAlertInstanceStore
					.getThresholdAlertInstance(type);
			if (thresholdAlertInterface != null) {
				selectedObjecttype = thresholdAlertInterface
						.getSelectedObjectSelectionType((TPDThresholdAlert) super.getApiObject());
			}

			return ThresholdAlertsUtil.getObjectSelectionTypes(
					selectedObjecttype,
					((TPDThresholdAlert) super.getApiObject()).getType()
							.toUpperCase());
		}
		return null;
	}

	@Override
	public void setAvailableObjectSelectionType(
			List<LocalizedMetadataV2> availableObjectSelectionType) {

	}

	@Override
	public void setSamples(List<LocalizedMetadataV2> samples) {

	}

	@Override
	public List<LocalizedMetadataV2> getSamples() {

		// Follows the same rules as getRecurrences, but reads the second token of recur; for
		// example, 3/5 gives a sample count of 5.
		if (this.isRecurrenceSupported()) {
			Map<String, String> map = ((TPDThresholdAlert) super.getApiObject())
					.parseObjectSelection();
			String recurrence = null;
			if (map != null) {
				String recurFromArray = map.get("recur");
				if (recurFromArray != null) {
					StringTokenizer tokenizer = new StringTokenizer(
							recurFromArray, "/");
					if (tokenizer.countTokens() == 2) {
						recurrence = tokenizer.nextToken();
						// The first nextToken skips the recurrence count, so this second call
						// leaves recurrence holding the sample count.
						recurrence = tokenizer.nextToken();
						return ThresholdAlertsUtil
								.getAlertRecurrencesAndSamples(Integer
										.parseInt(recurrence), true);
					}
				}
			}
			return ThresholdAlertsUtil.getAlertRecurrencesAndSamples(-1, false);
		} else {
			return null;
		}

	}

	/**
	 * This field is only held for callers of these accessors; the other getters look the array up
	 * in the data store and do not read it.
	 */
	public TPDStorageArray getTpdStorageArray() {
		return tpdStorageArray;
	}

	public void setTpdStorageArray(TPDStorageArray tpdStorageArray) {
		this.tpdStorageArray = tpdStorageArray;
	}

	private TPDStorageArray tpdStorageArray;

}
