/*
 * Abstract base for object-selection data served through ObjectSelectionDataV1: it stores
 * available and selected device lists, selection settings, column headers, a paginator and
 * compare-with-system settings, and leaves filling them to subclasses through two abstract
 * processing methods. Equality, hashing and ordering are all built on the same six fields, so two
 * wrappers that agree on those six are equal even if their headers or compare-with-system settings
 * differ.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PaginatorV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.List;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public abstract class ObjectSelectionDataWrapperV1 extends BaseGetWrapper<ObjectSelectionDataWrapperV1>
        implements ObjectSelectionDataV1
{

    /**
     * Both device lists are kept exactly as passed to the setters and returned as stored; nothing
     * in this class copies them or replaces null with an empty list.
     */
    private List<DeviceGet> availableObjects;
    private List<DeviceGet> selectedObjects;

    String objectSelectionType;
    private String objectsSelectedByRules;

    private List<LocalizedMetadataV1> objectHeaders;

    private PaginatorV1 paginator;

    private String count;

    /**
     * Starts as false. Like selectedCompareWithSystems and objectHeaders, it is left out of equals
     * and hashCode.
     */
    private boolean compareWithSystemEnabled = false;

    private String selectedCompareWithSystems;

    public String getCount() { return count; }

    public void setCount(String count) {  this.count = count; }

    public String getObjectSelectionType() {
        return objectSelectionType;
    }

    public void setObjectSelectionType(String objectSelectionType) {
        this.objectSelectionType = objectSelectionType;
    }

    /**
     * Both abstract methods take the same context (UriInfo, system UID, selection value, base
     * object) and may throw BaseException; the compare variant adds one compareWithSystems string.
     * What each one populates is up to the subclass.
     */
    public abstract void processObjectSelection(UriInfo uriInfo, String systemUid, String selectionValue, TPDBaseObject baseObject) throws BaseException;

    public abstract void processCompareWithObjectSelection(UriInfo uriInfo, String systemUid, String selectionValue, TPDBaseObject baseObject, String compareWithSystems) throws BaseException;

    @Override
    public void setAvailableObjects(List<DeviceGet> availableObjects) {
        this.availableObjects = availableObjects;

    }

    @Override
    public List<DeviceGet> getAvailableObjects() {
        return availableObjects;
    }

    @Override
    public void setSelectedObjects(List<DeviceGet> selectedObjects) {
        this.selectedObjects = selectedObjects;

    }

    @Override
    public List<DeviceGet> getSelectedObjects() {
        return selectedObjects;
    }

    @Override
    public List<LocalizedMetadataV1> getObjectHeaders() {
        return objectHeaders;
    }

    @Override
    public void setObjectHeaders(List<LocalizedMetadataV1> objectHeaders) {

        this.objectHeaders = objectHeaders;

    }

    public String getObjectsSelectedByRules() {
        return objectsSelectedByRules;
    }

    public void setObjectsSelectedByRules(String objectsSelectedByRules) {
        this.objectsSelectedByRules = objectsSelectedByRules;
    }

    public boolean isCompareWithSystemEnabled() {
        return compareWithSystemEnabled;
    }

    public void setCompareWithSystemEnabled(boolean compareWithSystemEnabled) {
        this.compareWithSystemEnabled = compareWithSystemEnabled;
    }

    public String getSelectedCompareWithSystems() {
        return selectedCompareWithSystems;
    }

    public void setSelectedCompareWithSystems(String selectedCompareWithSystems) {
        this.selectedCompareWithSystems = selectedCompareWithSystems;
    }

    @Override
    public PaginatorV1 getPaginator() {
        return paginator;
    }

    @Override
    public void setPaginator(PaginatorV1 paginator){
        this.paginator = paginator;
    }

    /**
     * Ordering follows hashCode, so two unequal wrappers whose hashes collide compare as 0.
     */
    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o)
    {
        return Integer.compare(hashCode(), o.hashCode());
    }

    @Override
    public int hashCode()
    {
        // Uses the same six fields as equals, so equal objects hash equal. With all six null,
        // Objects.hash returns 31 to the sixth power, 887503681, which still fits in an int.
        return Objects.hash(availableObjects, selectedObjects, objectSelectionType, objectsSelectedByRules, count, paginator);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // The getClass() check means a wrapper only equals another of the exact same concrete
        // subclass, even when all field values match.
        if (o == null || getClass() != o.getClass()) return false;

        ObjectSelectionDataWrapperV1 that = (ObjectSelectionDataWrapperV1)o;

        // This EqualsBuilder comes from commons-lang rather than lang3. Each append compares the
        // pair with equals and treats two nulls as equal.
        return new EqualsBuilder()
                .append(availableObjects, that.availableObjects)
                .append(selectedObjects, that.selectedObjects)
                .append(objectSelectionType, that.objectSelectionType)
                .append(objectsSelectedByRules, that.objectsSelectedByRules)
                .append(count, that.count)
                .append(paginator, that.paginator)
                .isEquals();
    }
}
