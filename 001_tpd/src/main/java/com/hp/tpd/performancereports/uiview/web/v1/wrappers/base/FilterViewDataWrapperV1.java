/*
 * Holds the data for one filter view: the device filters on offer and those chosen, column header
 * metadata, a paginator, a display type, an overall state and a localized error message. Each of
 * these fields has a plain setter and getter that store and return the given reference as is.
 * equals and hashCode both use exactly these seven fields, and compareTo orders views by hashCode.
 * The device identity accessors required by the base type keep no data. Their getters return null,
 * or false for the boolean. The constructor sets the state to NORMAL, and every other field starts
 * as null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PaginatorV1;
import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.base.AtlasState;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * The type argument passed to BaseGetWrapper is this class itself, so compareTo takes another
 * FilterViewDataWrapperV1.
 */
public class FilterViewDataWrapperV1 extends BaseGetWrapper<FilterViewDataWrapperV1> implements FilterViewDataV1
{
    public FilterViewDataWrapperV1()
    {
        super();
        // Without this line a new view would report a null state until setState is called. With
        // it, a new view reads NORMAL.
        this.state = OverallState.NORMAL;
    }
    
    /**
     * Keeps the list reference given to the setter, so later changes the caller makes to that list
     * show through here.
     */
    private List<DeviceGet> availableFilters;
    
    private List<DeviceGet> selectedFilters;
    
    private List<LocalizedMetadataV1> objectHeaders;
    
    private OverallState state;
    
    // Localized error message that can be returned. May be null if no error
    // occurred.
    private String errorMessage;
    
    private PaginatorV1 paginator;
    
    /**
     * Package-private field with no access modifier. It still counts in equals and hashCode like
     * the private fields.
     */
    String displayType;
    
    @Override
    public int hashCode()
    {
        // Objects.hash accepts null fields. Because the lists are hashed from what they hold,
        // adding to a stored list after the view has been placed in a hash-based collection
        // changes its hash code.
        return Objects.hash(displayType, availableFilters, selectedFilters, state, paginator, errorMessage, objectHeaders);
    }
    
    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }
        if (o == this)
        {
            return true;
        }
        // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
        // FilterViewDataWrapperV1, even with identical fields.
        if (o.getClass() != getClass())
        {
            return false;
        }
        final FilterViewDataWrapperV1 that = (FilterViewDataWrapperV1) o;
        // EqualsBuilder compares each pair through equals and treats two nulls as equal. The
        // fields match the hashCode set, so equal views always hash alike.
        return new EqualsBuilder().append(this.displayType, that.displayType)
            .append(this.availableFilters, that.availableFilters)
            .append(this.selectedFilters, that.selectedFilters)
            .append(this.state, that.state)
            .append(this.errorMessage, that.errorMessage)
            .append(this.paginator, that.paginator)
            .append(this.objectHeaders, that.objectHeaders)
            .isEquals();
    }
    
    @Override
    public int compareTo(FilterViewDataWrapperV1 o)
    {
        // Orders by hash value alone. For example, hashes of 5 and 9 give a negative result, while
        // two views whose hashes match give 0.
        return Integer.compare(hashCode(), o.hashCode());
    }
    
    @Override
    public void setDisplayType(String displayType)
    {
        this.displayType = displayType;
    }
    
    @Override
    public String getDisplayType()
    {
        return this.displayType;
    }
    
    @Override
    public void setAvailableFilters(List<DeviceGet> availableFilters)
    {
        // The list is stored without copying, which also applies to the selected filters and
        // object headers.
        this.availableFilters = availableFilters;
    }
    
    @Override
    public List<DeviceGet> getAvailableFilters()
    {
        return this.availableFilters;
    }
    
    @Override
    public void setSelectedFilters(List<DeviceGet> selectedFilters)
    {
        this.selectedFilters = selectedFilters;
    }
    
    @Override
    public List<DeviceGet> getSelectedFilters()
    {
        return this.selectedFilters;
    }
    
    @Override
    public OverallState getState()
    {
        return state;
    }
    
    @Override
    public void setState(OverallState state)
    {
        this.state = state;
    }
    
    @Override
    public String getLocalizedErrorMessage()
    {
        return errorMessage;
    }
    
    @Override
    public void setLocalizedErrorMessage(String errorMessage)
    {
        // Pass null when no error occurred. The value is kept as given and is not translated here.
        this.errorMessage = errorMessage;
        
    }
    
    @Override
    public PaginatorV1 getPaginator()
    {
        return paginator;
    }
    
    @Override
    public void setPaginator(PaginatorV1 paginatorV1)
    {
        // Stores the paginator reference. It is compared by its own equals in equals.
        this.paginator = paginatorV1;
        
    }
    
    @Override
    public void setObjectHeaders(List<LocalizedMetadataV1> objectHeaders)
    {
        this.objectHeaders = objectHeaders;
        
    }
    
    @Override
    public List<LocalizedMetadataV1> getObjectHeaders()
    {
        return objectHeaders;
    }
    
    /**
     * From here to the end, setters discard their argument and getters return null, or false for
     * isShadowObject. None of these values are included in equals or hashCode.
     */
    @Override
    public void setApiObject(TPDBaseObject apiObject)
    {
        
    }
    
    @Override
    public TPDBaseObject getApiObject()
    {
        return null;
    }
    
    @Override
    public String getUID()
    {
        return null;
    }
    
    /**
     * Calling setUID and then getUID still yields null, because nothing is stored.
     */
    public void setUID(String uid)
    {
        
    }
    
    @Override
    public String getSystemWWN()
    {
        return null;
    }
    
    @Override
    public void setSystemWWN(String systemWWN)
    {
        
    }
    
    public String getSystemName()
    {
        return null;
    }
    
    @Override
    public void setSystemName(String systemName)
    {
        
    }
    
    @Override
    public Long getId()
    {
        return null;
    }
    
    /**
     * The id is always null, so callers that key on getId cannot tell views apart.
     */
    public void setId(Long id)
    {
        
    }
    
    @Override
    public String getName()
    {
        return null;
    }
    
    public void setName(String name)
    {
        
    }
    
    public String getMapName()
    {
        return null;
    }
    
    public void setMapName(String mapName)
    {
        
    }
    
    public String getMapUri()
    {
        return null;
    }
    
    public OverallState getLocalizedState()
    {
        return null;
    }
    
    public void setLocalizedState(OverallState localizedState)
    {
        
    }
    
    public String getDomain()
    {
        return null;
    }
    
    public void setDomain(String domain)
    {
        
    }
    
    public List<String> getSetNames()
    {
        return null;
    }
    
    public void setSetNames(List<String> setNames)
    {
        
    }
    
    public List<String> getSetUIDs()
    {
        return null;
    }
    
    public void setSetUIDs(List<String> setUIDs)
    {
        
    }
    
    public String getArrayTimeZone()
    {
        return null;
    }
    
    public void setArrayTimeZone(String arrayTimeZone)
    {
        
    }
    
    public CapacityUnit getCapacityUnit()
    {
        return null;
    }
    
    @Override
    public void setCapacityUnit(CapacityUnit displayUnit)
    {
        
    }
    
    @Override
    public List<String> getAlertsUIDs()
    {
        return null;
    }
    
    public void setAlertsUIDs(List<String> alertsUIDs)
    {
        
    }
    
    public AtlasState getAtlasStatus()
    {
        return null;
    }
    
    public void setAtlasStatus(AtlasState status)
    {
        
    }
    
    /**
     * The created and modified dates are not kept, and both getters return null.
     */
    public void setCreated(LocalizedCalendar created)
    {
        
    }
    
    public LocalizedCalendar getCreated()
    {
        return null;
    }
    
    public void setModified(Calendar modified)
    {
        
    }
    
    public Calendar getModified()
    {
        return null;
    }
    
    public String getMapNodeDescription()
    {
        return null;
    }
    
    public void setMapNodeDescription(String mapNodeDescription)
    {
        
    }
    
    public String getMapParentDescriptionData()
    {
        return null;
    }
    
    public void setMapParentDescriptionData(String mapParentDescriptionData)
    {
        
    }
    
    public String getStateReason()
    {
        return null;
    }
    
    public void setStateReason(String stateReason)
    {
        
    }
    
    /**
     * Always false, so a view never reports itself as a shadow object, whatever setShadowObject
     * received.
     */
    public boolean isShadowObject()
    {
        return false;
    }
    
    public void setShadowObject(boolean shadowObject)
    {
        
    }
    
    public String getFederationUID()
    {
        return null;
    }
    
    public void setFederationUID(String federationUID)
    {
        
    }
}
