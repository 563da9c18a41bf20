/*
 * Extends the interactive chart metadata with three AO-specific entries: access count, chart
 * detail and read/write. Each is a plain field with a getter and setter and no checks, so any of
 * them may be null. hashCode and equals both combine the parent's result with these three fields,
 * which keeps them consistent, and compareTo orders by that hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.AOInteractiveMetaDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.MetaDataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOInteractiveMetaDataWrapperV1 extends InteractiveMetaDataWrapperV1 implements AOInteractiveMetaDataV1
{
    private MetaDataV1 accessCount;
    private MetaDataV1 chartDetail;
    private MetaDataV1 readWrite;

    @Override
    public MetaDataV1 getAccessCount()
    {
        return accessCount;
    }

    @Override
    public void setAccessCount(final MetaDataV1 accessCount)
    {
        this.accessCount = accessCount;
    }

    @Override
    public MetaDataV1 getChartDetail()
    {
        return chartDetail;
    }

    @Override
    public void setChartDetail(final MetaDataV1 chartDetail)
    {
        this.chartDetail = chartDetail;
    }

    @Override
    public MetaDataV1 getReadWrite()
    {
        return readWrite;
    }

    @Override
    public void setReadWrite(final MetaDataV1 readWrite)
    {
        this.readWrite = readWrite;
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(super.hashCode(), accessCount, chartDetail, readWrite);
    }

    @SuppressWarnings("PMD.OnlyOneReturn")
    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        // The class test runs before the identity test, but the same instance passes both, so the
        // result is the same as with the usual order.
        if (obj.getClass() != getClass())
        {
            return false;
        }
        if (obj == this)
        {
            return true;
        }
        final AOInteractiveMetaDataWrapperV1 rhs = (AOInteractiveMetaDataWrapperV1) obj;
        // The parent's equals is applied first, so two instances that differ only in inherited
        // fields are unequal even when all three entries match.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(accessCount, rhs.accessCount)
                .append(chartDetail, rhs.chartDetail).append(readWrite, rhs.readWrite).isEquals();
    }

    @Override
    public int compareTo(InteractiveMetaDataWrapperV1 o)
    {
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
