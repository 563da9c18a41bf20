/*
 * Holds one localized component name and defines equality, hashing and ordering on it alone,
 * ignoring any state in BaseGetWrapper.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * A component offered in an object selection, with its localized name.
 */
public class ComponentDataWrapperV1 extends BaseGetWrapper<ComponentDataWrapperV1> implements ComponentDataV1 {

    private LocalizedMetadataV1 component;

    @Override
    public LocalizedMetadataV1 getComponent() {
        return component;
    }

    @Override
    public void setComponent(LocalizedMetadataV1 component) {
        this.component = component;
    }

    /**
     * Subclasses build their own hash on this value.
     */
    @Override
    public int hashCode() {
        return Objects.hash(component);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final ComponentDataWrapperV1 rhs = (ComponentDataWrapperV1) obj;
        return new EqualsBuilder().append(component, rhs.component).isEquals();
    }

    /**
     * Orders by hash code only, so two objects whose hash codes collide compare as 0 even when
     * they are unequal. Integer.compare avoids the overflow that subtracting the hash codes could
     * give; for example, Integer.MIN_VALUE minus 1 wraps to Integer.MAX_VALUE.
     */
    @Override
    public int compareTo(ComponentDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
