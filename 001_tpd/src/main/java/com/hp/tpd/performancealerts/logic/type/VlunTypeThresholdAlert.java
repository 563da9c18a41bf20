/*
 * Supplies the VLUN version of the threshold-alert behaviour: template wrappers, create and modify
 * executors, common metrics, filter attributes and object-selection data. A VLUN selection is ALL,
 * SELECTED (explicit LUN ids under rule key "l") or ATTRIBUTE (rules "vv", "host" and "port").
 * Templates carry these as fields. Stored alerts carry them as a rules map from
 * parseObjectSelection, which getSelectedObjectSelectionType, fetchObjectSelections and
 * fetchObjectsSelectedByAttribute each decode. Set-based attributes (vvSet, hostSet) are found
 * inside the vv and host rules by getSetsFromSelection. Create and modify pass this shared
 * instance into their executors, so executors call back into these overrides.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.constants.CommonAlertsMetrics;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.CreateAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.base.ModifyAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.vlun.CreateVlunAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.executors.vlun.ModifyVlunAlertExecutor;
import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.base.AlertMetricLocalizedMetadataV1;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancealerts.web.v1.wrapper.vlun.VlunAlertTemplateDataWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.vlun.VlunAlertsCreateWrapperV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.FilterByAttributeUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.data.sysreporter.alerts.templates.TPDVlunAlertTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class VlunTypeThresholdAlert extends BaseThresholdAlert {

	/**
	 * Stays null until the first getInstance call; it is only read and written inside the
	 * synchronized getter.
	 */
	private static VlunTypeThresholdAlert instance = null;

	/**
	 * Creates the instance lazily; synchronized so that concurrent first calls cannot produce two
	 * instances.
	 */
	public static synchronized VlunTypeThresholdAlert getInstance() {

		if (instance == null) {
			instance = new VlunTypeThresholdAlert();
		}

		return instance;
	}

	@Override
	public StandardAlertTemplateDataV1 getStandardAlertTemplateDataWrapper(TPDThresholdAlertType type) {
		return new VlunAlertTemplateDataWrapperV1();
	}

	@Override
	public List<ObjectSelectionOptions> getSupportedObjectSelectionTypes() {
		// Every ObjectSelectionOptions value is supported for VLUNs.
		return Arrays.asList(ObjectSelectionOptions.values());
	}

	@Override
	public String getSelectedObjectSelectionType(TPDThresholdAlert alert) {
		Map<String, String> ruleMap = alert.parseObjectSelection();
		String objectSelectionType = ObjectSelectionOptions.ALL.name();
		String lunIds;
		String volumes;
		String hosts;
		String ports;

		// LUN ids take precedence. {l=1, vv=a} gives SELECTED, {host=h} gives ATTRIBUTE, and null,
		// {} or unrelated keys give ALL.
		if (ruleMap != null && ruleMap.size() > 0) {
			lunIds = ruleMap.get("l");
			volumes = ruleMap.get("vv");
			hosts = ruleMap.get("host");
			ports = ruleMap.get("port");
			if (lunIds != null) {
				objectSelectionType = ObjectSelectionOptions.SELECTED.name();
			} else if (volumes != null || hosts != null || ports != null) {
				objectSelectionType = ObjectSelectionOptions.ATTRIBUTE.name();
			}
		}
		return objectSelectionType;
	}

	@Override
	public List<AlertMetricLocalizedMetadataV1> getAvailableFields(TPDStorageArray tpdStorageArray) {
		List<AlertMetricLocalizedMetadataV1> localizedFields = new LinkedList<>();
		// VLUN alerts offer the shared common metric list, which already depends on the array's
		// capabilities.
		List<CommonAlertsMetrics> commonAlertsMetrics = ThresholdAlertsUtil.getCommonSupportedAlertMetrics(tpdStorageArray);

		for (CommonAlertsMetrics metric : commonAlertsMetrics) {
			localizedFields.add(ThresholdAlertsUtil.getMetricLocalizedMetadata(metric.toString(), metric.isDeltaMetric()));
		}

		return localizedFields;

	}

	@Override
	public CreateAlertExecutor getCreateAlertExecutorInstance(URI reqBaseURI, String sessionToken, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
		CreateAlertExecutor createAlertExceutor = null;
		AlertsOperationWrapperV1 createWrapper = null;

		// The array is named by the "systemWWN" request parameter; the body is converted to the
		// VLUN create wrapper.
		String systemWWN = parameters.getValue("systemWWN");
		createWrapper = parameters.convert(VlunAlertsCreateWrapperV1.class);

		createAlertExceutor = new CreateVlunAlertExecutor(reqBaseURI, sessionToken, systemWWN, createWrapper, this);

		return createAlertExceutor;
	}

	@Override
	public ModifyAlertExecutor getModifyAlertExecutorInstance(URI reqBaseURI, String sessionToken, String alertUID, JsonActionParameters<AlertsOperationV1> parameters) throws BaseException {
		ModifyAlertExecutor modifyAlertExceutor = null;
		AlertsOperationWrapperV1 modifyAlertWrapper = null;
		modifyAlertWrapper = parameters.convert(VlunAlertsCreateWrapperV1.class);
		// For a modify, the array UID is taken from the stored alert found by alertUID.
		TPDThresholdAlert thresholdAlert = ((TPDDataStore) TPDDataStore.getInstance()).get(alertUID);

		modifyAlertExceutor = new ModifyVlunAlertExecutor(reqBaseURI, sessionToken, thresholdAlert.getArrayUID(), modifyAlertWrapper, thresholdAlert, this);

		return modifyAlertExceutor;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectSelections(TPDBaseObject tpdBaseObject) throws BaseException {
		VlunObjectSelectionDataWrapperV1 objectSelection = new VlunObjectSelectionDataWrapperV1();

		// A template copies its selection type and count. Each selection field is copied only when
		// non-null, so missing ones keep the wrapper's default.
		if (tpdBaseObject instanceof TPDVlunAlertTemplate) {
			TPDVlunAlertTemplate vlunAlertTemplate = (TPDVlunAlertTemplate) tpdBaseObject;
			objectSelection.setObjectSelectionType(vlunAlertTemplate.getObjectSelectionType());
			if (vlunAlertTemplate.getLunIds() != null) {
				objectSelection.setLunIds(vlunAlertTemplate.getLunIds());
			}
			if (vlunAlertTemplate.getVolumes() != null) {
				objectSelection.setVolumes(vlunAlertTemplate.getVolumes());
			}
			if (vlunAlertTemplate.getHosts() != null) {
				objectSelection.setHosts(vlunAlertTemplate.getHosts());
			}
			if (vlunAlertTemplate.getPorts() != null) {
				objectSelection.setPorts(vlunAlertTemplate.getPorts());
			}
			objectSelection.setCount(vlunAlertTemplate.getCount());
		} else {
			// A stored alert is always reported as SELECTED, with its count. Volume, host and port
			// rules are copied only alongside LUN ids; an alert with attribute rules alone yields
			// just the type and count.
			Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
			objectSelection.setObjectSelectionType(ObjectSelectionOptions.SELECTED.name());
			objectSelection.setCount(((TPDThresholdAlert) tpdBaseObject).getCount());
			String lunIds;
			String volumes;
			String host;
			String port;
			if (ruleMap != null && ruleMap.size() > 0) {
				lunIds = ruleMap.get("l");
				volumes = ruleMap.get("vv");
				host = ruleMap.get("host");
				port = ruleMap.get("port");
				if (lunIds != null) {
					objectSelection.setLunIds(lunIds);
					if (volumes != null) {
						objectSelection.setVolumes(volumes);
					}
					if (host != null) {
						objectSelection.setHosts(host);
					}
					if (port != null) {
						objectSelection.setPorts(port);
					}
				}
			}
		}

		return objectSelection;
	}

	@Override
	public PerformanceReportsComponent getComponent() {
		return PerformanceReportsComponent.VLUN;
	}

	@Override
	public PerformanceReportsSubComponent getSubComponent() {
		// VLUN has no sub-component, so callers receive null here.
		return null;
	}

	@Override
	public ObjectSelectionDataV1 fetchObjectsSelectedByAttribute(TPDBaseObject tpdBaseObject, String attribute) throws BaseException {

		VlunObjectSelectionDataWrapperV1 objectSelection = new VlunObjectSelectionDataWrapperV1();

		// For a template, the attribute argument is ignored. Hosts, vvSets, hostSets, ports and
		// volumes are copied only when its stored type is ATTRIBUTE.
		if (tpdBaseObject instanceof TPDVlunAlertTemplate) {
			TPDVlunAlertTemplate vlunAlertTemplate = (TPDVlunAlertTemplate) tpdBaseObject;
			objectSelection.setObjectSelectionType(vlunAlertTemplate.getObjectSelectionType());
			if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
				if (vlunAlertTemplate.getHosts() != null) {
					objectSelection.setHosts(vlunAlertTemplate.getHosts());
				}
				if (vlunAlertTemplate.getVvSet() != null) {
					objectSelection.setVvSets(vlunAlertTemplate.getVvSet());
				}
				if (vlunAlertTemplate.getHostSet() != null) {
					objectSelection.setHostSets(vlunAlertTemplate.getHostSet());
				}
				if (vlunAlertTemplate.getPorts() != null) {
					objectSelection.setPorts(vlunAlertTemplate.getPorts());
				}
				if (vlunAlertTemplate.getVolumes() != null) {
					objectSelection.setVolumes(vlunAlertTemplate.getVolumes());
				}
			}

		} else {
			Map<String, String> ruleMap = ((TPDThresholdAlert) tpdBaseObject).parseObjectSelection();
			String vv, ports, hosts, lunIds;
			String vvSet = null;
			String hostSet = null;
			// A stored alert is reported as ATTRIBUTE. Rules are decoded only when there is no "l"
			// entry, because LUN ids mark a SELECTED alert.
			objectSelection.setObjectSelectionType(ObjectSelectionOptions.ATTRIBUTE.name());
			if (ruleMap != null && ruleMap.size() > 0) {
				vv = ruleMap.get("vv");
				ports = ruleMap.get("port");
				hosts = ruleMap.get("host");
				lunIds = ruleMap.get("l");

				if (lunIds == null) {
					// Recognised attributes are host, hostSet, vvSet, hostPorts and volumes. Any
					// other name, or a missing rule, leaves objectsSelectedByRules unset. A null
					// attribute throws NullPointerException when such rules exist.
					if (attribute.equals("host")) {
						if (hosts != null) {
							objectSelection.setObjectsSelectedByRules(hosts);
						}
					} else if (attribute.equals("hostSet")) {
						if (hosts != null) {
							// Host sets are the "set:" entries inside the host rule. If none exist
							// the result is "", which is not stored.
							hostSet = getSetsFromSelection(hosts);
							if (hostSet != null && hostSet.length() > 0) {
								objectSelection.setObjectsSelectedByRules(hostSet);
							}
						}
					} else if (attribute.equals("vvSet")) {
						if (vv != null) {
							// Volume sets come from the "set:" entries of the vv rule, in the same
							// way as host sets. For example, "set:a,v1" gives "a".
							vvSet = getSetsFromSelection(vv);

							if (vvSet != null && vvSet.length() > 0) {
								objectSelection.setObjectsSelectedByRules(vvSet);
							}
						}
					} else if (attribute.equals("hostPorts")) {
						if (ports != null) {
							objectSelection.setObjectsSelectedByRules(ports);
						}
					} else if (attribute.equals("volumes")) {
						if (vv != null) {
							objectSelection.setObjectsSelectedByRules(vv);
						}
					}
				}
			}
		}

		return objectSelection;
	}

	// Collects the "set:" entries of a comma-separated selection, without the prefix, joined by commas.
	private String getSetsFromSelection(String selection) {
		String[] tokens = null;
		StringBuilder setBuilder = new StringBuilder();
		String separator = "";

		if (selection != null) {
			// A null selection yields "". Tokens are split on commas and are not trimmed. For
			// example, "set:a,h1,set:b" gives "a,b" and "h1,h2" gives "".
			tokens = selection.split("[,]");
		}
		if (tokens != null) {
			for (String token : tokens) {
				// A token matches if "set:" appears anywhere in it, and every occurrence is
				// removed. "set:" contains no regex metacharacters, so replaceAll removes it
				// literally.
				if (token.contains("set:")) {
					String set = token.replaceAll("set:", "");
					setBuilder.append(separator).append(set);
					// The separator becomes a comma only after the first match, so the result
					// never starts with a comma.
					separator = ",";
				}
			}
		}

		return setBuilder.toString();
	}

	@Override
	public List<FilterAttribute> getFilterAttributes(TPDBaseObject tpdBaseObject, String arrayUID) throws BaseException {
		// The object argument is ignored; the attribute list depends only on the array UID.
		return FilterByAttributeUtils.getVlunFilterAttributes(arrayUID);
	}

}
