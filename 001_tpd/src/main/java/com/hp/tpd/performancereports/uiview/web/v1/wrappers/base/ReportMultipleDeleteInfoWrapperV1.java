package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportMultipleDeleteInfoV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;

/**
 * Wraps the list of reports to delete. reportDeleteInfo must be non-null before hashing or
 * comparing, since hashCode iterates it directly.
 */
public class ReportMultipleDeleteInfoWrapperV1 extends BaseGetWrapper<ReportMultipleDeleteInfoWrapperV1> implements ReportMultipleDeleteInfoV1
{
    private List<ReportTemplateDataV1> reportDeleteInfo = null;

    /**
     * Gets the reportDeleteInfo list.
     *
     * @return the reportDeleteInfo list
     */
     @Override
     public List<ReportTemplateDataV1> getReportDeleteInfo()
    {
        return reportDeleteInfo;
    }

    /**
     * Sets the reportDeleteInfo list.
     *
     * @param reportDeleteInfo
     *            The list of report info data for all the  requested reports.
     */
     @Override
     public void setReportDeleteInfo(List<ReportTemplateDataV1> reportDeleteInfo)
    {
        this.reportDeleteInfo = reportDeleteInfo;
    }

    @Override
    public int hashCode()
    {
        int hash = 0;
        // Adding the hashes makes lists with the same elements in any order hash alike. An empty
        // list gives 0.
        for (ReportTemplateDataV1 deleteInfo: reportDeleteInfo)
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
        if (!(o instanceof ReportMultipleDeleteInfoWrapperV1))
            return false;
        ReportMultipleDeleteInfoWrapperV1 other = (ReportMultipleDeleteInfoWrapperV1) o;
        // Equality compares the report lists themselves, not only their summed hashes.
        return reportDeleteInfo.equals(other.reportDeleteInfo);
    }

    @Override
    public int compareTo(ReportMultipleDeleteInfoWrapperV1 o)
    {
        if (this == o)
            return 0;
        return Integer.compare(hashCode(), o.hashCode());
    }
}
