/*
 * Holds a localized label together with the component name, and optionally the subcomponent name,
 * that it describes, for real-time report selection lists. Equality, hashing and ordering all use
 * the three fields. The object-selection and object-prefix getters resolve a ComponentInterface
 * from the stored names through PerformanceReportsUtil on every call, so they can throw
 * BaseException, and nothing is cached between calls. Setters for these derived properties discard
 * their input.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RealTimeReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The Class for field of LocalizedComponentMetadataWrapperV1 Model.
 */
public class LocalizedComponentMetadataWrapperV1 extends BaseGetWrapper<LocalizedComponentMetadataWrapperV1>
        implements LocalizedComponentMetadataV1 {

    /**
     * Mutable through the setters below; changing any of these three fields after the object is
     * placed in a hash-based collection changes its hash code.
     */
    private String localizedText;
    private String component;
    private String subComponent;

    /**
     * Constructor
     * 
     * @param localizedText
     * @param component
     * @param subComponent
     */
    public LocalizedComponentMetadataWrapperV1(String localizedText, String component, String subComponent) {
        this.localizedText = localizedText;
        this.component = component;
        this.subComponent = subComponent;
    }

    /**
     * Constructor
     * 
     * @param localizedText
     * @param component
     */
    public LocalizedComponentMetadataWrapperV1(String localizedText, String component) {
        // Leaves subComponent null. Null is then passed to the component lookup, and two such
        // objects still compare equal, because EqualsBuilder and Objects.hash both accept nulls.
        this.localizedText = localizedText;
        this.component = component;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects always share a hash
        // code.
        return Objects.hash(component, subComponent, localizedText);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // Requires the exact same class, so an instance of a subclass is never equal to an
        // instance of this class.
        if (obj.getClass() != getClass()) {
            return false;
        }

        LocalizedComponentMetadataWrapperV1 rhs = (LocalizedComponentMetadataWrapperV1) obj;

        return new EqualsBuilder().append(component, rhs.component).append(subComponent, rhs.subComponent)
                .append(localizedText, rhs.localizedText).isEquals();
    }

    /**
     * Orders by comparing hash codes, so the sort order follows the hashed fields rather than the
     * alphabetical order of the labels.
     */
    @Override
    public int compareTo(LocalizedComponentMetadataWrapperV1 obj) {
        return Integer.compare(hashCode(), obj.hashCode());
    }

    @Override
    public String getComponent() {
        return component;
    }

    @Override
    public void setComponent(String component) {
        this.component = component;
    }

    @Override
    public String getSubComponent() {
        return subComponent;
    }

    @Override
    public void setSubComponent(String subComponent) {
        this.subComponent = subComponent;
    }

    @Override
    public String getLocalizedText() {
        return localizedText;
    }

    @Override
    public void setLocalizedText(String localizedText) {
        this.localizedText = localizedText;
    }

    /**
     * Asks the resolved component for its REAL_TIME selection options and localizes them; the
     * lookup is repeated on each call.
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() throws BaseException {
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
        return ReportSummaryWrapperConstruction.getLocalizedObjectSelectionOption(
                componentInterface.getAvailableObjectSelectionOptions(PerformanceReportDataType.REAL_TIME));
    }

    @Override
    public void setAvailableObjectSelectionOption(List<LocalizedMetadataV1> availableObjectSelectionOption) {

    }

    @Override
    public void setObjectPrefix(String prefix) {

    }

    @Override
    public String getObjectPrefix() throws BaseException {
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
        return componentInterface.getLocalizedObjectPrefix();
    }

    @Override
    public void setRulePrefix(String rulePrefix) {

    }

    /**
     * Mirrors the rule-prefix logic of the live template wrapper but keys on the stored component
     * name. VLUN gives the key "VLUN.VOLUMES", PD gives "PD." followed by
     * FilterAttribute.DISK_TYPE.name(), and any other component returns null.
     */
    @Override
    public String getRulePrefix() throws BaseException {
        String rulePrefix = null;

        if (component.equals(PerformanceReportsComponent.VLUN.name())) {
            StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.VLUN.name()).append(".").append("VOLUMES");
            rulePrefix = RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
        } else if (component.equals(PerformanceReportsComponent.PD.name())) {
            StringBuilder selectedObjectPrefixKey = new StringBuilder().append(PerformanceReportsComponent.PD.name()).append(".").append(FilterAttribute.DISK_TYPE.name());
            rulePrefix = RealTimeReportSummaryWrapperConstruction.getLocalizedSelectedObjectPrefix(selectedObjectPrefixKey.toString());
        }

        return rulePrefix;
    }

    /**
     * Same resolution as the available options, but returns only the component's selected
     * REAL_TIME option, localized.
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() throws BaseException {
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(component, subComponent);
        return ReportSummaryWrapperConstruction
                .getLocalizedObjectSelectionOption(componentInterface.getSelectedObjectSelectionOption(PerformanceReportDataType.REAL_TIME));
    }

    @Override
    public void setSelectedObjectSelectionOption(List<LocalizedMetadataV1> selectedObjectSelectionOption) {

    }

}
