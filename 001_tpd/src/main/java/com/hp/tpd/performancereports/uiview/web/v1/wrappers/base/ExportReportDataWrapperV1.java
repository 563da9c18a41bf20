/*
 * Carries the location of an exported report back to the caller as a single string field. Equality
 * and hashing use only that location, so two results pointing at the same location are equal, and
 * compareTo orders by the hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ExportReportDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ExportReportDataWrapperV1 extends BaseGetWrapper<ExportReportDataWrapperV1> implements ExportReportDataV1
{
    private String exportReportLocation;

    @Override
    public int hashCode()
    {
        return Objects.hash(exportReportLocation);
    }

    @SuppressWarnings("PMD.OnlyOneReturn")
    @Override
    public boolean equals(final Object obj)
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
        ExportReportDataWrapperV1 rhs = (ExportReportDataWrapperV1) obj;
        return new EqualsBuilder().append(exportReportLocation, rhs.exportReportLocation).isEquals();
    }

    @Override
    public int compareTo(final ExportReportDataWrapperV1 obj)
    {
        return Integer.compare(this.hashCode(), obj.hashCode());
    }

    @Override
    public String getExportReportLocation()
    {
        return exportReportLocation;
    }

    /**
     * Accepts and stores null. An unset or null location hashes to 31, because Objects.hash wraps
     * the single null in an array whose hash is 31 times 1 plus 0.
     */
    public void setExportReportLocation(String exportReportLocation)
    {
        this.exportReportLocation = exportReportLocation;
    }

}
