/*
 * Extends the report view data with a list of per-system space data and a forecast start time
 * string, and sets the inherited type to the space-data report type at construction. Equality and
 * hashing add these two fields on top of the inherited fifteen.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.ReportDataType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemViewSpaceDataV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllViewSpaceDataWrapperV1 extends OverAllViewDataWrapperV1 implements OverAllViewSpaceDataV1
{
    private List<SystemViewSpaceDataV1> data;

    private String forecastDataStartTime;

    public OverAllViewSpaceDataWrapperV1() {
        // Set once here, but a later setType call can still overwrite it.
        setType(ReportDataType.SPACE_DATA.toString());
    }

    @Override
    public List<SystemViewSpaceDataV1> getData()
    {
        return data;
    }

    @Override
    public void setData(List<SystemViewSpaceDataV1> data)
    {
        this.data = data;
    }

    @Override
    public String getForecastDataStartTime() {
        return forecastDataStartTime;
    }

    @Override
    public void setForecastDataStartTime(String forecastDataStartTime) {
        this.forecastDataStartTime = forecastDataStartTime;
    }


    @Override
    public int hashCode()
    {
        // Mixes the parent's fifteen-field hash with the two local fields, so objects equal under
        // this class's equals still hash equal.
        return Objects.hash(super.hashCode(), data, forecastDataStartTime);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null) return false;
        if (o == this) return true;
        if (o.getClass() != this.getClass()) return false;

        OverAllViewSpaceDataWrapperV1 that = (OverAllViewSpaceDataWrapperV1)o;

        // super.equals repeats the null, identity and exact-class checks and compares the parent
        // fields before data and forecastDataStartTime are compared.
        return new EqualsBuilder().appendSuper(super.equals(o))
                                  .append(data, that.data)
                                  .append(forecastDataStartTime, that.forecastDataStartTime)
                                  .isEquals();
    }

    @Override
    public int compareTo(OverAllViewDataWrapperV1 o)
    {
        // The cast requires the argument to be this subclass; passing a plain
        // OverAllViewDataWrapperV1 throws ClassCastException.
        return Integer.compare(hashCode(), ((OverAllViewSpaceDataWrapperV1)o).hashCode());
    }

}
