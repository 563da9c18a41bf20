/*
 * Pairs a schedule with the list of reports it has generated, as a bean for the web layer.
 * Equality and hashing use both fields, so two wrappers match only when the schedules are equal
 * and the whole generated report lists are equal element by element.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.google.common.base.Objects;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.GeneratedScheduleReportDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ScheduleReportDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ScheduleReportDataWrapperV1 extends BaseGetWrapper<ScheduleReportDataWrapperV1>
 implements ScheduleReportDataV1
{
    private ScheduleV1 scheduleInfoWrapper;

    private List<GeneratedScheduleReportDataV1> generatedReports;

    /**
     * {@inheritDoc}
     */
    @Override
    public ScheduleV1 getScheduleInfo()
    {
        return this.scheduleInfoWrapper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setScheduleInfo(ScheduleV1 scheduleInfoWrapper)
    {
        this.scheduleInfoWrapper = scheduleInfoWrapper;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setGeneratedReports(List<GeneratedScheduleReportDataV1> generatedReports)
    {
        this.generatedReports = generatedReports;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<GeneratedScheduleReportDataV1> getGeneratedReports()
    {
        return this.generatedReports;
    }

    /**
     * Orders by hash code, which comes from both fields through hashCode below.
     */
    @Override
    public int compareTo(ScheduleReportDataWrapperV1 o)
    {
        return Integer.compare(this.hashCode(), o.hashCode());
    }
    
    @Override
    public boolean equals(Object o) {
        if ((o == null)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Exact class match, so an instance of a subclass never equals an instance of this class.
        if (o.getClass() != this.getClass()) {
            return false;
        }
        
        ScheduleReportDataWrapperV1 that = (ScheduleReportDataWrapperV1) o;
        // List equality relies on the element types' own equals, and element order matters.
        return new EqualsBuilder()
                .append(this.scheduleInfoWrapper, that.scheduleInfoWrapper)
                .append(this.generatedReports, that.generatedReports)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Guava's Objects.hashCode over the same two fields used in equals; null fields are
        // allowed.
        return Objects.hashCode(this.scheduleInfoWrapper, this.generatedReports);
    }
    
}
