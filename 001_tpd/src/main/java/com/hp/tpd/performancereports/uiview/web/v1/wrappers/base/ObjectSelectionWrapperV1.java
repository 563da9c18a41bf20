/*
 * Holds a list of component data entries and finds one by matching its key to a
 * PerformanceReportsComponent constant's name; equality and hashing depend only on that list.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ComponentDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class ObjectSelectionWrapperV1 extends BaseGetWrapper<ObjectSelectionWrapperV1> implements ObjectSelectionV1 {

    private List<ComponentDataV1> components;

    @Override
    public ComponentDataV1 getComponentByKey(PerformanceReportsComponent component){

        // A null list returns null, which is the same result as no match. The scan returns the
        // first entry whose component key exactly equals component.name(), case-sensitively, so
        // later duplicates are never reached. The argument must be non-null, and each entry
        // scanned must have a non-null component and key, or a NullPointerException follows.
        if(components != null){
            for (ComponentDataV1 componentDataV1 : components) {
                if(componentDataV1.getComponent().getKey().equals(component.name())){
                   return  componentDataV1;
                }
            }
        }
        return null;
    }
    @Override
    public List<ComponentDataV1> getComponents() {
        return components;
    }

    /**
     * @param components the component to set
     */
    @Override
    public void setComponents(List<ComponentDataV1> components) {
        this.components = components;
    }

    @Override
    public int compareTo(ObjectSelectionWrapperV1 obj)
    {
        return Integer.compare(hashCode(), obj.hashCode());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (obj == this)
        {
            return true;
        }

        if (!(obj.getClass() == this.getClass()))
        {
            return false;
        }

        ObjectSelectionWrapperV1 rhs = (ObjectSelectionWrapperV1)obj;
        return new EqualsBuilder().append(components, rhs.components).isEquals();
    }

    @Override
    public int hashCode()
    {
        // Objects.hash on one value gives 31 plus that value's hash, so a null list hashes to 31.
        return Objects.hash(components);
    }
}
