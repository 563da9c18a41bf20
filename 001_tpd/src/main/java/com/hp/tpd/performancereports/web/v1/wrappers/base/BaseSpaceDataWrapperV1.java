/*
 * Holds the id shared by the space data wrappers, which alone decides equality, hashing and
 * ordering. equals also needs the same runtime class, so two different subclasses with one id are
 * not equal.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Superclass of the space data wrappers: the id of the object the samples belong to.
 */
public abstract class BaseSpaceDataWrapperV1 extends BaseGetWrapper<BaseSpaceDataWrapperV1> implements BaseSpaceDataV1 {

    private String id;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final BaseSpaceDataWrapperV1 rhs = (BaseSpaceDataWrapperV1) obj;
        return new EqualsBuilder().append(id, rhs.id).isEquals();
    }

    /**
     * Orders by Objects.hash(id), which is 31 plus id.hashCode() or 31 for a null id, not by the
     * id's text; equal ids give 0.
     */
    @Override
    public int compareTo(final BaseSpaceDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
