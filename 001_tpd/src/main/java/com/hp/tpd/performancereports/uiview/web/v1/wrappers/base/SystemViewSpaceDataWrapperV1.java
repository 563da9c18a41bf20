/*
 * Adds chart metadata and a primary-system flag to inherited system space data for a UI view.
 * Instances are built empty for setter use, or copied from an existing space data object. The copy
 * leaves chart metadata null and the flag false. Equality and hashing chain to the superclass and
 * add both fields. Ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemSpaceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewSpaceDataWrapperV1 extends SystemSpaceDataWrapperV1 implements SystemViewSpaceDataV1 {

    private List<ChartMetaDataV1> chartMetadata;
    /**
     * Marks whether this entry is the primary system. It defaults to false and is part of equals
     * and hashCode.
     */
    private boolean primarySystem;

    /**
     * Leaves every field at its default for later filling through the setters.
     */
    public SystemViewSpaceDataWrapperV1()
    {
    }

    /**
     * Copies nine properties through the inherited setters. A null source throws
     * NullPointerException at the first getter call. The two fields added here are not copied.
     */
    public SystemViewSpaceDataWrapperV1(SystemSpaceDataV1 systemSpaceData)
    {
        this.setSpaceData(systemSpaceData.getSpaceData());
        this.setSystem(systemSpaceData.getSystem());
        this.setBeginTime(systemSpaceData.getBeginTime());
        this.setEndTime(systemSpaceData.getEndTime());
        this.setTimeZone(systemSpaceData.getTimeZone());

        this.setLocalizedErrorMessage(systemSpaceData.getLocalizedErrorMessage());
        this.setExceptionMessages(systemSpaceData.getExceptionMessages());
        this.setTpdState(systemSpaceData.getTpdState());
        this.setSrStatStatus(systemSpaceData.getSrStatStatus());
    }

    @Override
    public List<ChartMetaDataV1> getChartMetadata()
    {
        return chartMetadata;
    }

    @Override
    public void setChartMetadata(List<ChartMetaDataV1> chartMetadata)
    {
        this.chartMetadata = chartMetadata;
    }

    @Override
    public void setPrimarySystem(boolean primarySystem)
    {

        this.primarySystem = primarySystem;

    }

    @Override
    public boolean isThisPrimarySystem()
    {
        return primarySystem;
    }

    @Override
    public int hashCode()
    {
        // The boolean is boxed, so its hash of 1231 or 1237 is mixed in. Two wrappers differing
        // only in the flag hash differently.
        return Objects.hash(super.hashCode(), chartMetadata, primarySystem);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        // Requires the exact same runtime class, so a plain SystemSpaceDataWrapperV1 never equals
        // this subclass.
        if (!(o.getClass() == this.getClass())) {
            return false;
        }

        SystemViewSpaceDataWrapperV1 that = (SystemViewSpaceDataWrapperV1) o;

        return new EqualsBuilder()
            .appendSuper(super.equals(o))
            .append(chartMetadata, that.chartMetadata)
            .append(primarySystem, that.primarySystem)
            .isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o)
    {
        // The cast throws ClassCastException for any other SystemDataWrapperV1 type. The ordering
        // follows hash values, not field content.
        return Integer.compare(hashCode(), ((SystemViewSpaceDataWrapperV1) o).hashCode());
    }
}
