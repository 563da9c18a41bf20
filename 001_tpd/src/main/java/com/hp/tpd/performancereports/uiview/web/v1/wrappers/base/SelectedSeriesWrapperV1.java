/*
 * Carries one series chosen for a report: the component and sub-component, its localized text, the
 * selected objects as id and UID strings, the metric, and lists of selected object-selection
 * options, live value types and report types. It is a plain mutable bean; getters return the
 * stored references and setters replace them without checks. Equality, hashing and ordering are
 * built from most fields, but the sub-component and the localized component text take no part. Two
 * series that differ only in those fields therefore count as equal and hash alike.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancealerts.web.v1.model.base.MetricsDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SelectedSeriesV1;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 
 * SelectedSeriesWrapperV1 is the object of the Selected series.
 * 
 */
public class SelectedSeriesWrapperV1 implements SelectedSeriesV1
{

    private String localizedComponemtText;

    private String component;

    private String subComponent;
    
    private List<LocalizedMetadataV1> selectedObjectSelectionOptions;

    private List<LocalizedMetadataV1> selectedLiveValueTypes;

    /**
     * Kept as a single string, not a list; any separator format is set by callers.
     */
    private String objectIds;

    private String selectedObjectUIDs;

    private String internalReportUID;

    private MetricsDataV1 metric;

    private List<LocalizedMetadataV1> selectedReportTypes;

    @Override
    public String getComponent()
    {
        return component;
    }

    @Override
    public void setComponent(String component)
    {
        this.component = component;
    }

    @Override
    public String getSubComponent()
    {
        return subComponent;
    }

    @Override
    public void setSubComponent(String subComponent)
    {
        this.subComponent = subComponent;
    }
    @Override
    public String getLocalizedComponentText()
    {
        return localizedComponemtText;
    }

    @Override
    public void setLocalizedComponentText(String localizedComponemtText)
    {
        this.localizedComponemtText = localizedComponemtText;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedLiveValueTypes()
    {
        return selectedLiveValueTypes;
    }

    @Override
    public void setSelectedLiveValueTypes(List<LocalizedMetadataV1> selectedLiveValueTypes)
    {
        this.selectedLiveValueTypes = selectedLiveValueTypes;
    }

    /**
     * Declared to throw BaseException, but it only returns the stored list.
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedObjectSelectionOption() throws BaseException
    {
        return selectedObjectSelectionOptions;
    }

    @Override
    public void setSelectedObjectSelectionOption(List<LocalizedMetadataV1> selectedObjectSelectionOptions)
    {
        this.selectedObjectSelectionOptions = selectedObjectSelectionOptions;
    }

    @Override
    public String getSelectedObjectIds()
    {
        return objectIds;
    }

    @Override
    public void setSelectedObjectIds(String objectIds)
    {
        this.objectIds = objectIds;
    }

    @Override
    public String getSelectedObjectUIDs()
    {
        return selectedObjectUIDs;
    }

    /**
     * Stores the argument in selectedObjectUIDs, a field that equals and hashCode include.
     */
    @Override
    public void setSelectedObjectUIDs(String selectedObjectUUIDs)
    {
        this.selectedObjectUIDs = selectedObjectUUIDs;
    }

    @Override
    public String getInternalReportUID()
    {
        return internalReportUID;
    }

    @Override
    public void setInternalReportUID(String internalReportUID)
    {
        this.internalReportUID = internalReportUID;
    }

    @Override
    public MetricsDataV1 getMetric()
    {
        return metric;
    }

    @Override
    public void setMetric(MetricsDataV1 metric)
    {
        this.metric = metric;
    }

    @Override
    public List<LocalizedMetadataV1> getSelectedReportTypes()
    {
        return this.selectedReportTypes;
    }

    @Override
    public void setSelectedReportTypes(List<LocalizedMetadataV1> selectedReportType)
    {
        this.selectedReportTypes = selectedReportType;

    }

    /**
     * Requires the exact same class, then compares the component, the selection and live value
     * lists, object ids and UIDs, internal report UID, metric and report types; list fields
     * compare element by element in order.
     */
    @Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (obj == this)
		{
			return true;
		}
		if (obj.getClass() != getClass())
		{
			return false;
		}
		
		SelectedSeriesWrapperV1 rhs = (SelectedSeriesWrapperV1) obj;
	    return new EqualsBuilder()
	                 .append(this.component, rhs.component)
	                 .append(this.selectedObjectSelectionOptions, rhs.selectedObjectSelectionOptions)
					 .append(this.selectedLiveValueTypes,rhs.selectedLiveValueTypes)
					 .append(this.selectedLiveValueTypes,rhs.selectedLiveValueTypes)
					 .append(this.objectIds,rhs.objectIds)
					 .append(this.selectedObjectUIDs,rhs.selectedObjectUIDs)
					 .append(this.internalReportUID,rhs.internalReportUID)
					 .append(this.metric,rhs.metric)
					 .append(this.selectedReportTypes,rhs.selectedReportTypes)
	                 .isEquals();
	}
	
	@Override
	public int hashCode()
	{
		// Hashes the fields that equals compares, so equal series give equal hash codes.
		return Objects.hash(this.component, this.selectedObjectSelectionOptions , this.selectedLiveValueTypes ,this.objectIds , this.selectedObjectUIDs,this.internalReportUID ,this.selectedReportTypes, this.metric);
	}

	/**
	 * Orders against any SelectedSeriesV1 by comparing hash codes; a null argument throws
	 * NullPointerException.
	 */
	public int compareTo(SelectedSeriesV1 obj)
	{
		return Integer.compare(this.hashCode(), obj.hashCode());
	}
	
}
