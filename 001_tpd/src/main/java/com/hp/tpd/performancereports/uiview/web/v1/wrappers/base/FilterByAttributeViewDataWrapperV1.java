/*
 * Bundles the attributes offered for filtering with the paginator that describes the current page
 * of them. Both are stored exactly as their setters receive them and may be null until set. equals
 * and hashCode use the same two fields, which keeps them consistent, and compareTo orders
 * instances by that hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByAttributeViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PaginatorV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FilterByAttributeViewDataWrapperV1 extends BaseGetWrapper<FilterByAttributeViewDataWrapperV1>
        implements FilterByAttributeViewDataV1
{
    private List<LocalizedMetadataV1> availableAttributes;
    private PaginatorV1 paginator;

    @Override
    public int hashCode()
    {
        // Combines the list's own hash, which depends on every element and its order, with the
        // paginator's hash. Two lists holding the same attributes in a different order therefore
        // give different results.
        return Objects.hash(availableAttributes, paginator);
    }

    @Override
    @SuppressWarnings("PMD.OnlyOneReturn")
    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        else if (o == this)
        {
            return true;
        }
        else if (o.getClass() != getClass())
        {
            return false;
        }
        else
        {
            FilterByAttributeViewDataWrapperV1 that = (FilterByAttributeViewDataWrapperV1) o;
            return new EqualsBuilder().append(this.availableAttributes, that.availableAttributes)
                    .append(this.paginator, that.paginator).isEquals();
        }
    }

    @Override
    public int compareTo(final FilterByAttributeViewDataWrapperV1 o)
    {
        // Returns 0 for equal instances because they share a hash. Unequal instances are ordered
        // by hash value alone, not by any attribute or page field.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public void setAvailableAttributes(final List<LocalizedMetadataV1> availableAttributes)
    {
        this.availableAttributes = availableAttributes;
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableAttributes()
    {
        return this.availableAttributes;
    }

    @Override
    public PaginatorV1 getPaginator()
    {
        return this.paginator;
    }

    @Override
    public void setPaginator(final PaginatorV1 paginator)
    {
        this.paginator = paginator;
    }

}
