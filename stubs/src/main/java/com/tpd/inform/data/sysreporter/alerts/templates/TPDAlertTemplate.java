// Stand-in for the array client library: a standard (built-in) threshold alert template
package com.tpd.inform.data.sysreporter.alerts.templates;

import com.tpd.inform.data.array.TPDLicense;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.rc.TPDRemoteCopyTarget;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertCondition;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertType;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.List;

/**
 * The preset a new alert rule can start from: type, severity, frequency, object selection,
 * conditions, and what an array needs for the template to apply (version, licences).
 */
public class TPDAlertTemplate extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String templateName;
    private String type;
    private String frequency;
    private String severity;
    private String objectSelectionType;
    private String count;
    private List<TPDThresholdAlertCondition> condition;
    private List<String> defaultConditionfields;
    private boolean srLicenseRequired;
    private boolean componentLicenseRequired;
    private String minSupporedVersion;

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public String getObjectSelectionType() {
        return objectSelectionType;
    }

    public void setObjectSelectionType(String objectSelectionType) {
        this.objectSelectionType = objectSelectionType;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<TPDThresholdAlertCondition> getCondition() {
        return condition;
    }

    public void setCondition(List<TPDThresholdAlertCondition> condition) {
        this.condition = condition;
    }

    public List<String> getDefaultConditionfields() {
        return defaultConditionfields;
    }

    public void setDefaultConditionfields(List<String> defaultConditionfields) {
        this.defaultConditionfields = defaultConditionfields;
    }

    public boolean isSrLicenseRequired() {
        return srLicenseRequired;
    }

    public void setSrLicenseRequired(boolean srLicenseRequired) {
        this.srLicenseRequired = srLicenseRequired;
    }

    public boolean isComponentLicenseRequired() {
        return componentLicenseRequired;
    }

    public void setComponentLicenseRequired(boolean componentLicenseRequired) {
        this.componentLicenseRequired = componentLicenseRequired;
    }

    public String getMinSupporedVersion() {
        return minSupporedVersion;
    }

    public void setMinSupporedVersion(String minSupporedVersion) {
        this.minSupporedVersion = minSupporedVersion;
    }

    /**
     * Whether the template applies to the array: its version is at least the minimum one, it has
     * the System Reporter licence when that is required, and when the component licence is
     * required it holds the component's objects (QoS rules, remote copy targets), which only a
     * licensed array can have.
     */
    public boolean isValidTemplate(TPDStorageArray array) {
        if (array == null) {
            return false;
        }
        TPDVersion version = array.getVersion();
        if (minSupporedVersion != null
                && (version == null || !version.greaterThanEquals(TPDVersion.valueOf(minSupporedVersion)))) {
            return false;
        }
        TPDLicense license = array.getLicense();
        if (srLicenseRequired && (license == null || !license.isSREnabled())) {
            return false;
        }
        if (componentLicenseRequired) {
            TPDThresholdAlertType alertType = TPDThresholdAlertType.toEnum(type);
            Class<? extends TPDBaseObject> componentClass = alertType == TPDThresholdAlertType.QOS ? TPDQos.class
                    : (alertType == TPDThresholdAlertType.RCOPY || alertType == TPDThresholdAlertType.RCVV)
                            ? TPDRemoteCopyTarget.class : null;
            return componentClass == null
                    || !TPDDataStore.getInstance().get(componentClass, array.getArrayUID()).isEmpty();
        }
        return true;
    }
}
