/*
 * Tells the wider threshold-alert code how QoS alerts behave: which metrics they offer, which
 * object-selection modes they allow, and how they are created and modified. The metric list
 * depends on the storage array: getSupportedMetrics picks it, and getAvailableFields turns each
 * metric into localized metadata. Create and modify requests are converted into a
 * QosAlertsCreateWrapperV1 and handed, with this object, to the QoS executors.
 * fetchObjectSelections reads back the selection from either a QoS template or a stored alert,
 * using getSelectedObjectSelectionType for alerts. The only shared state is the lazily created
 * singleton.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.QosAlertMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.qos.CreateQosAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.qos.ModifyQosAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.qos.QosAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.qos.QosAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos.QoSObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDQosAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class QosTypeThresholdAlert extends BaseThresholdAlert {

	/**
	 * Set on the first getInstance call and returned unchanged after that; the class holds no
	 * other state, so every caller shares this object.
	 */
	private static QosTypeThresholdAlert instance = null;

	/**
	 * Returns THE one and only instance of this class.
	 *
	 * @return The instance.
	 */
	public static synchronized QosTypeThresholdAlert getInstance() {
		// Because getInstance is static synchronized, the null check and the assignment run under
		// the class lock, so concurrent first calls still create only one object.
		if (instance == null) {
			instance = new QosTypeThresholdAlert();
		}
		return instance;
	}

	/**
	 * Starts from ALL and switches to SELECTED only when the parsed map is non-null, non-empty and
	 * has a non-null "target" entry. For example, {"target":"vvset:a"} gives SELECTED, while a
	 * null map, an empty map or a map without "target" gives ALL.
	 */
	@Override
	public String getSelectedObjectSelectionType(final TPDThresholdAlert tpdAlert) {

		final Map<String, String> ruleMap = tpdAlert.parseObjectSelection();

		String objectSelectionType = ObjectSelectionOptions.ALL.name();

		String targets = null;

		if ((ruleMap != null) && (ruleMap.size() > 0)) {
			targets = ruleMap.get("target");

			if (targets != null) {
				objectSelectionType = ObjectSelectionOptions.SELECTED.name();
			}
		}
		return objectSelectionType;

	}

	@Override
	public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(final TPDThresholdAlertType tpdThresholdAlertType) {
		return new QosAlertTemplateDataWrapperV1();
	}


	/**
	 * Only these two modes are offered for QoS alerts, with ALL listed first.
	 */
	@Override
	public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes() {
		return Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.SELECTED);
	}

	/**
	 * One metadata entry is built per supported metric, carrying that metric's delta flag. The
	 * order follows getSupportedMetrics, so reordering that list reorders the fields returned
	 * here.
	 */
	@Override
	public List<AlertMetricLocalizedMetadataV1> getAvailableFields(final TPDStorageArray tpdStorageArray) {

		final List<AlertMetricLocalizedMetadataV1> localizedFields = new LinkedList<AlertMetricLocalizedMetadataV1>();

		final List<QosAlertMetrics> qosAlertsMetrics = getSupportedMetrics(tpdStorageArray);

		for (final QosAlertMetrics metric : qosAlertsMetrics) {
			localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(metric.toString(), metric.isDeltaMetric()));
		}

		return localizedFields;
	}



	@Override
	public CreateAlertExecutor getCreateAlertExecutorInstance(final URI reqBaseURI, final String sessionToken,
			final JsonActionParameters<AlertsOperationV1> actionParams) throws BaseException {

		CreateAlertExecutor createAlertExceutor = null;
		AlertsOperationWrapperV1 createWrapper = null;

		// The cast needs "systemWWN" to hold a String; any other type throws ClassCastException
		// before the wrapper is converted.
		final String systemWWN = (String) actionParams.getValue("systemWWN");
		createWrapper = actionParams.convert(QosAlertsCreateWrapperV1.class);
		// The executor receives this object so it can call back into the QoS-specific behaviour
		// while creating the alert.
		createAlertExceutor = new CreateQosAlertExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);
		return createAlertExceutor;


	}

	@Override
	public ModifyAlertExecutor getModifyAlertExecutorInstance(final URI reqBaseURI, final String sessionToken,
			final String alertUID, final JsonActionParameters<AlertsOperationV1> actionParams) throws BaseException {
		ModifyAlertExecutor modifyAlertExceutor = null;
		AlertsOperationWrapperV1 modifyAlertWrapper = null;

		// Modify requests reuse the create wrapper class, so both operations accept the same
		// request shape.
		modifyAlertWrapper = actionParams.convert(QosAlertsCreateWrapperV1.class);
		// The existing alert is loaded from the data store by its UID. A null result makes
		// getArrayUID throw NullPointerException, and a stored object of another type throws
		// ClassCastException.
		final TPDThresholdAlert thresholdAlert = (TPDThresholdAlert) TPDDataStore.getInstance().get(alertUID);
		// The array UID comes from the stored alert, not from the request parameters as it does
		// for create.
		modifyAlertExceutor = new ModifyQosAlertExecutor(reqBaseURI, sessionToken, thresholdAlert.getArrayUID(), modifyAlertWrapper, thresholdAlert, this);
		return modifyAlertExceutor;


	}

	@Override
	public PerformanceReportsComponent getComponent() {
		return PerformanceReportsComponent.QOS;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectSelections(final TPDBaseObject tpdAlertTemplate) throws BaseException {

		final QoSObjectSelectionDataWrapperV1 objectSelection = new QoSObjectSelectionDataWrapperV1();

		// Templates carry the selection type, target list and count as plain fields, so they are
		// copied directly without parsing any rule.
		if (tpdAlertTemplate instanceof TPDQosAlertTemplate) {
			final TPDQosAlertTemplate qosAlertTemplate = (TPDQosAlertTemplate) tpdAlertTemplate;
			objectSelection.setObjectSelectionType(qosAlertTemplate.getObjectSelectionType());
			if (qosAlertTemplate.getTargets() != null) {
				// The targets are split on commas with no trimming, so "a,b" gives ["a","b"] and
				// "a, b" gives ["a"," b"]. The list from Arrays.asList has a fixed size.
				objectSelection.setRules(Arrays.asList(qosAlertTemplate.getTargets().split(",")));
			}
			objectSelection.setCount(qosAlertTemplate.getCount());
		} else {
			// Anything that is not a TPDQosAlertTemplate is cast to TPDThresholdAlert, so passing
			// another TPDBaseObject subtype throws ClassCastException. This branch reports ALL
			// when no target is parsed; the rules are then left unset.
			final TPDThresholdAlert tpdAlert = (TPDThresholdAlert) tpdAlertTemplate;
			final Map<String, String> ruleMap = tpdAlert.parseObjectSelection();
			// getSelectedObjectSelectionType parses the object selection again, so the type and
			// ruleMap come from two separate parses of the same alert.
			objectSelection.setObjectSelectionType(getSelectedObjectSelectionType(tpdAlert));
			objectSelection.setCount(((TPDThresholdAlert) tpdAlertTemplate).getCount());

			String targets = null;
			String targetsUsed = null;
			if ((ruleMap != null) && (ruleMap.size() > 0)) {
				targets = ruleMap.get("target");

				if (targets != null) {
					// replaceAll treats "vvset:" as a regex with no special characters, so every
					// occurrence is removed literally, anywhere in the string. For example,
					// "vvset:gold,vvset:silver" becomes "gold,silver" and then ["gold","silver"].
					targetsUsed = targets.replaceAll("vvset:", "");
					objectSelection.setRules(Arrays.asList(targetsUsed.split(",")));
				}
			}
		}
		return objectSelection;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(final TPDBaseObject alertTemplate, final String attribute) throws BaseException {
		// Every call throws, so QoS alerts never support selection by attribute.
		throw new BaseException("Unsupported operation.");
	}

	@Override
	public PerformanceReportsSubComponent getSubComponent() {
		// QoS has no subcomponent here, so callers receive null and must handle it.
		return null;
	}

	@Override
	public List<FilterAttribute> getFilterAttributes(final TPDBaseObject tpdBaseObject, final String arrayUID) throws BaseException {
		// Every call throws, so no filter attributes exist for this alert type.
		throw new BaseException("Unsupported operation");
	}

	/**
	 * Builds a new LinkedList on each call, so callers may change the result without affecting
	 * later calls. On arrays that support delta metrics it holds 46 entries, otherwise 26.
	 */
	private List<QosAlertMetrics> getSupportedMetrics(final TPDStorageArray tpdStorageArray) {
		final List<QosAlertMetrics> qosAlertsMetrics = new LinkedList<QosAlertMetrics>();

		// The array's version check alone decides whether DELTA_ metrics are offered.
		if (ThresholdAlertsUtil.isDeltaMetricSupportedVersion(tpdStorageArray)) {
			// Each base metric is followed directly by its DELTA_ counterpart, and
			// getAvailableFields keeps that pairing in its output.
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_TOTAL_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.READ_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_READ_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_WRITE_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_TOTAL_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.READ_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_READ_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_WRITE_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_TOTAL_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.READ_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_READ_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_WRITE_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_TOTAL_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.READ_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_READ_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_WRITE_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_TOTAL_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.READ_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_READ_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_WRITE_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.REJ);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_REJ);
			qosAlertsMetrics.add(QosAlertMetrics.LIMIT_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_LIMIT_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.LIMIT_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_LIMIT_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.QLEN);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_QLEN);
			// The six SUM_ metrics have no DELTA_ counterpart in either branch.
			qosAlertsMetrics.add(QosAlertMetrics.SUM_TOTAL_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_READ_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_WRITE_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_TOTAL_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_READ_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_WRITE_KBPS);
			// WAIT_QLEN is added after the SUM_ block, with its delta paired right after it.
			qosAlertsMetrics.add(QosAlertMetrics.WAIT_QLEN);
			qosAlertsMetrics.add(QosAlertMetrics.DELTA_WAIT_QLEN);
		} else {
			// Holds the same 26 base metrics in the same relative order as the first branch, with
			// every DELTA_ entry left out.
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.READ_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.READ_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.READ_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_SERVICE_TIME);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.READ_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_IO_SIZE);
			qosAlertsMetrics.add(QosAlertMetrics.TOTAL_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.READ_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.WRITE_WAIT);
			qosAlertsMetrics.add(QosAlertMetrics.REJ);
			qosAlertsMetrics.add(QosAlertMetrics.LIMIT_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.LIMIT_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.QLEN);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_TOTAL_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_READ_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_WRITE_IOPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_TOTAL_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_READ_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.SUM_WRITE_KBPS);
			qosAlertsMetrics.add(QosAlertMetrics.WAIT_QLEN);

		}

		return qosAlertsMetrics;
	}


}
