package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportMultiInfoV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;

/**
 * Wraps the report info list. The list must be set before hashCode, equals or compareTo is called,
 * because the loop dereferences it.
 */
public class ReportMultiInfoWrapperV1 extends BaseGetWrapper<ReportMultiInfoWrapperV1> implements ReportMultiInfoV1
{
    private List<ReportTemplateDataV1> reportsInfo = null;

    /**
     * Gets the reportsInfo list.
     *
     * @return the reportsInfo list
     */
     @Override
     public List<ReportTemplateDataV1> getReportsInfo()
    {
        return reportsInfo;
    }

    /**
     * Sets the reportsInfo list.
     *
     * @param reportsInfo
     *            The list of report info data for all the  requested reports.
     */
     @Override
     public void setReportsInfo(List<ReportTemplateDataV1> reportsInfo)
    {
        this.reportsInfo = reportsInfo;
    }

    @Override
    public int hashCode()
    {
        // Sums the element hashes, so the result does not depend on element order.
        int hash = 0;
        for (ReportTemplateDataV1 deleteInfo: reportsInfo)
        {
            hash += deleteInfo.hashCode();
        }
        return hash;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        // Uses instanceof, so subclasses are accepted here, unlike the exact-class checks in
        // sibling wrappers.
        if (!(o instanceof ReportMultiInfoWrapperV1))
            return false;
        ReportMultiInfoWrapperV1 other = (ReportMultiInfoWrapperV1) o;
        // Two instances count as equal when their report lists are equal.
        return reportsInfo.equals(other.reportsInfo);
    }

    @Override
    public int compareTo(ReportMultiInfoWrapperV1 o)
    {
        if (this == o)
            return 0;
        return Integer.compare(hashCode(), o.hashCode());
    }
}
