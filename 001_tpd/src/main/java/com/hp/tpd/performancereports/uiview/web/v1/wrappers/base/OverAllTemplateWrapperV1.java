/*
 * Carries report template data plus lists of available and selected systems, with getters and
 * setters that store and return the lists as given. Equality, hashing and ordering all use the
 * three lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllTemplate;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllTemplateWrapperV1 extends BaseGetWrapper<OverAllTemplateWrapperV1>implements OverAllTemplate
{

    private List<ReportTemplateDataV1> reportTemplateData;

    private List<SystemWrapperV1> availableSystems;

    private List<SystemWrapperV1> selectedSystems;

    @Override
    public int hashCode()
    {
        // With all three lists null this returns 31*31*31 = 29791; because List.hashCode depends
        // on element order, reordering a list changes the hash.
        return Objects.hash(reportTemplateData, availableSystems, selectedSystems);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Only an object of the exact same concrete class can be equal, and lists are compared
        // element by element in order.
        if (o == null || getClass() != o.getClass()) return false;

        OverAllTemplateWrapperV1 that = (OverAllTemplateWrapperV1)o;

        return new EqualsBuilder().append(reportTemplateData, that.reportTemplateData)
                                  .append(availableSystems, that.availableSystems)
                                  .append(selectedSystems, that.selectedSystems)
                                  .isEquals();
    }

    @Override
    public int compareTo(OverAllTemplateWrapperV1 o)
    {
        // Ordering is by hash code, so distinct wrappers whose hashes collide compare as 0.
        return Integer.compare(hashCode(), o.hashCode());
    }

    /**
     * The templates are held in reportTemplateData but exposed through getReportTemplates and
     * setReportTemplates.
     */
    @Override
    public List<ReportTemplateDataV1> getReportTemplates(){
        return reportTemplateData;
    }

    @Override
    public void setReportTemplates(List<ReportTemplateDataV1> reportTemplateData)
    {
        this.reportTemplateData = reportTemplateData;
    }

    @Override
    public List<SystemWrapperV1> getAvaiableSystems()
    {
        return availableSystems;
    }

    @Override
    public void setAvaiableSystems(List<SystemWrapperV1> availableSystems)
    {
        this.availableSystems = availableSystems;
    }

    @Override
    public List<SystemWrapperV1> getSelectedSystems()
    {
        return selectedSystems;
    }

    @Override
    public void setSelectedSystems(List<SystemWrapperV1> selectedSystems)
    {
        this.selectedSystems = selectedSystems;
    }
}
