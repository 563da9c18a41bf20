/*
 * Shared base for threshold alert types that turns a map of object selection entries into a map
 * keyed by localized metadata by delegating to ThresholdAlertsUtil; subclasses supply the rest of
 * the interface.
 */
package com.hp.tpd.performancealerts.logic.type;

import com.hp.tpd.performancealerts.logic.tpd.utils.ThresholdAlertsUtil;
import com.hp.tpd.performancealerts.logic.type.interfaces.ThresholdAlertInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.Map;

public abstract class BaseThresholdAlert implements ThresholdAlertInterface {
	
	@Override
	public Map<LocalizedMetadataV1, String> getLocalizedObjectSelections(Map<String, String> objectSelectionMap) {
		return ThresholdAlertsUtil.getLocalizedObjectSelections(objectSelectionMap);
	}
}
