/*
 * Holds the metadata for a live report: the selected component and systems, the available and
 * selected components, the live value types and report types, the polling interval, the report
 * state, the selected series, the description, and a map of tooltips. Every setter stores the
 * given reference as is, and every getter returns it, so a value is null until it has been set.
 * Equality and hashing use the same eleven fields and leave out the tooltip map. compareTo orders
 * wrappers by hash code. addHiddenToolTip creates the tooltip map on first use.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LiveGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedComponentMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.share.view.menu.SystemV1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Does no validation in any accessor. Lists passed in are shared with the caller, so changes the
 * caller makes later show through the getters and change equals and hashCode.
 */
public class LiveGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements
    LiveGenericMetadataV1 {

    /**
     * Selected component specification
     */
    private LocalizedComponentMetadataV1 component;

    /**
     * Selected system specification
     */
    private List<SystemV1> selectedSystem;

    /**
     * Available components specification
     **/
    private List<LocalizedComponentMetadataV1> availableComponents;

    /**
     * Live metric values supported
     **/
    private List<LocalizedMetadataV1> availableLiveValueTypes;

    /**
     * Selected live metrics for the report
     **/
    private List<LocalizedMetadataV1> selectedLiveValueTypes;

    /**
     * Available report types
     **/
    private List<LocalizedMetadataV1> availableReportTypes;

    /**
     * Selected report types
     **/
    private List<LocalizedMetadataV1> selectedReportTypes;

    /**
     * Polling Interval
     **/
    private String pollingInterval;

    /**
     * Selected report state
     **/
    private String reportState;

    /**
     * Selected series   (metric values)
     **/
    private List<SelectedSeriesV1> selectedSeries;

    /**
     * Description or name given to the newly created report
     **/
    private String reportDescription;

    /**
     * Localized toolTips to store while looping through selected series
     */
    private Map<String, String> localizedToolTip;

    /**
     * {@inheritDoc}
     */
    @Override
    public LocalizedComponentMetadataV1 getComponent() {
        return component;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setComponent(LocalizedComponentMetadataV1 component) {
        this.component = component;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SystemV1> getSelectedSystem() {
        return selectedSystem;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedSystem(List<SystemV1> selectedSystem) {
        this.selectedSystem = selectedSystem;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedComponentMetadataV1> getAvailableComponents() {
        return this.availableComponents;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableComponents(List<LocalizedComponentMetadataV1> availableComponents) {
        this.availableComponents = availableComponents;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableLiveValueTypes() {
        return this.availableLiveValueTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableLiveValueTypes(List<LocalizedMetadataV1> availableLiveValueTypes) {
        this.availableLiveValueTypes = availableLiveValueTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedLiveValueTypes() {
        return this.selectedLiveValueTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedLiveValueTypes(List<LocalizedMetadataV1> selectedLiveValueTypes) {
        this.selectedLiveValueTypes = selectedLiveValueTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getPollingInterval() {
        return pollingInterval;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPollingInterval(String pollingInterval) {
        this.pollingInterval = pollingInterval;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getReportState() {
        return reportState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReportState(String reportState) {
        this.reportState = reportState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<SelectedSeriesV1> getSelectedSeries() {
        return selectedSeries;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedSeries(List<SelectedSeriesV1> selectedGraphs) {
        // The parameter named selectedGraphs is the list of series. getSelectedSeries returns this
        // same list.
        this.selectedSeries = selectedGraphs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getReportDescription() {
        return reportDescription;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setReportDescription(String description) {
        this.reportDescription = description;
    }

    /**
     * Returns the stored list, or null if setAvailableReportTypes has not been called.
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableReportTypes() {
        return availableReportTypes;
    }

    @Override
    public void setAvailableReportTypes(List<LocalizedMetadataV1> availableReportTypes) {
        this.availableReportTypes = availableReportTypes;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedReportTypes() {
        return selectedReportTypes;
    }

    @Override
    public void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportTypes) {
        this.selectedReportTypes = selectedReportTypes;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        // Rejects null before calling obj.getClass(), which would otherwise throw a
        // NullPointerException.
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Requires the exact runtime class, so an instance of a subclass never equals an instance
        // of this class. This keeps equals symmetric.
        if (obj.getClass() != getClass()) {
            return false;
        }
        LiveGenericMetadataWrapperV1 rhs = (LiveGenericMetadataWrapperV1) obj;
        // Compares each pair with EqualsBuilder, which treats two nulls as equal and otherwise
        // calls equals, so lists are compared element by element. Nothing here calls super.equals,
        // so only these eleven fields decide equality.
        return new EqualsBuilder()
            .append(component, rhs.component)
            .append(selectedSystem, rhs.selectedSystem)
            .append(availableComponents, rhs.availableComponents)
            .append(availableLiveValueTypes, rhs.availableLiveValueTypes)
            .append(selectedLiveValueTypes, rhs.selectedLiveValueTypes)
            .append(pollingInterval, rhs.pollingInterval)
            .append(reportState, rhs.reportState)
            .append(selectedSeries, rhs.selectedSeries)
            .append(reportDescription, rhs.reportDescription)
            .append(availableReportTypes, rhs.availableReportTypes)
            .append(selectedReportTypes, rhs.selectedReportTypes)
            .isEquals();
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, with nulls counted as 0. The last
        // two fields are in a different order than in equals, which changes the hash value but not
        // its agreement with equals, because equal objects still give equal argument arrays.
        return Objects.hash(component, selectedSystem, availableComponents, availableLiveValueTypes,
            selectedLiveValueTypes, pollingInterval, reportState, selectedSeries, reportDescription,
            selectedReportTypes, availableReportTypes);
    }

    @Override
    public int compareTo(GenericMetadataWrapperV1 obj) {
        // Integer.compare returns the sign of the difference without the overflow that subtraction
        // can cause. For example, hashes 5 and -3 give 1. A result of 0 means only that the hash
        // codes match; the contents may still differ.
        return Integer.compare(this.hashCode(), obj.hashCode());
    }

    @Override
    public Map<String, String> getToolTipText() {
        // Returns the live map and not a copy. It is null until setToolTipText or addHiddenToolTip
        // runs.
        return this.localizedToolTip;
    }

    @Override
    public void setToolTipText(Map<String, String> localizedToolTip) {
        this.localizedToolTip = localizedToolTip;
    }

    @Override
    public void addHiddenToolTip(String metricJsonProperty, String toolTipText) {
        // Creates the map on first use, so callers can add tooltips without setting a map first.
        if (localizedToolTip == null) {
            localizedToolTip = new HashMap<>();
        }
        // A later call with the same key replaces the earlier text. For example, adding "iops"
        // twice keeps only the second tooltip.
        localizedToolTip.put(metricJsonProperty, toolTipText);
    }
}
