/*
 * Adds a selected flag to the parent's component data; the flag is held as free text rather than a
 * boolean.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOComponentDataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * An AO object selection component, with whether it is selected.
 */
public class AOComponentDataWrapperV1 extends ComponentDataWrapperV1 implements AOComponentDataV1 {

    private String selected;

    @Override
    public String getSelected() {
        return selected;
    }

    /**
     * Stores whatever text is given, including null; nothing here checks it against true or false.
     */
    @Override
    public void setSelected(String isSelected) {
        this.selected = isSelected;
    }

    /**
     * Includes the parent's hash of component, so the inherited hash-based compareTo also shifts
     * when selected changes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), selected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final AOComponentDataWrapperV1 rhs = (AOComponentDataWrapperV1) obj;
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(selected, rhs.selected).isEquals();
    }
}
