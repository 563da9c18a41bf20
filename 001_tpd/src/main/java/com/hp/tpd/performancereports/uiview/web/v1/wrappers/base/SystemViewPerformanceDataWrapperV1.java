/*
 * Adds chart metadata and a primary-system flag to inherited system performance data for a UI
 * view. Instances are either built empty and filled by setters, or copied from an existing
 * performance data object, which leaves both added fields at their defaults. Equality and hashing
 * chain to the superclass, then add the two fields. Ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemPerformanceDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemViewPerformanceDataWrapperV1 extends SystemPerformanceDataWrapperV1 implements SystemViewPerformanceDataV1 {
 
    private List<ChartMetaDataV1> chartMetadata;
    /**
     * Marks whether this entry is the primary system of the view. It defaults to false and takes
     * part in both equals and hashCode.
     */
    private boolean primarySystem;
 
    /**
     * Leaves every field at its default, so callers set the values they need afterwards.
     */
    public SystemViewPerformanceDataWrapperV1()
    {
    }

    /**
     * Copies nine properties through the inherited setters. chartMetadata stays null and
     * primarySystem stays false. A null argument throws NullPointerException on the first getter
     * call.
     */
    public SystemViewPerformanceDataWrapperV1(SystemPerformanceDataV1 systemPerformanceData)
    {
    	this.setPerformanceData(systemPerformanceData.getPerformanceData());
    	this.setSystem(systemPerformanceData.getSystem());
    	this.setBeginTime(systemPerformanceData.getBeginTime());
    	this.setEndTime(systemPerformanceData.getEndTime());
    	this.setTimeZone(systemPerformanceData.getTimeZone());

    	this.setLocalizedErrorMessage(systemPerformanceData.getLocalizedErrorMessage());
    	this.setExceptionMessages(systemPerformanceData.getExceptionMessages());
        this.setTpdState(systemPerformanceData.getTpdState());
        this.setSrStatStatus(systemPerformanceData.getSrStatStatus());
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
    public boolean isThisPrimarySystem()
    {
        return primarySystem;
    }

    @Override
    public void setPrimarySystem(boolean isPrimarySystem)
    {
    	this.primarySystem = isPrimarySystem;
    }
    
    @Override
    public int hashCode()
    {
        // The boolean is boxed, so Boolean's hash (1231 for true, 1237 for false) feeds in.
        // Flipping the flag changes the result.
        return Objects.hash(super.hashCode(), chartMetadata, primarySystem);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }

        SystemViewPerformanceDataWrapperV1 rhs = (SystemViewPerformanceDataWrapperV1) obj;
        // All three checks must hold: the superclass fields, the chart list and the primary flag.
        return new EqualsBuilder()
            .appendSuper(super.equals(obj))
            .append(chartMetadata, rhs.chartMetadata)
            .append(primarySystem, rhs.primarySystem)
            .isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 obj)
    {
        // The cast requires the argument to be this exact wrapper type, otherwise
        // ClassCastException is thrown.
        return Integer.compare(hashCode(), ((SystemViewPerformanceDataWrapperV1) obj).hashCode());
    }

}
