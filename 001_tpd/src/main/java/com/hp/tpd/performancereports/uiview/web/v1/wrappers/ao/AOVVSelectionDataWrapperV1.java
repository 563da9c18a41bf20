package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByVVViewDataV1;
import com.hp.tpd.share.web.model.base.BaseGet;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This wrapper wraps the base attributes of AO and VV ({@link
 * FilterByVVViewDataV1} interface, {@link BaseGetWrapper} abstract class).
 */
public class AOVVSelectionDataWrapperV1 extends BaseGetWrapper<AOVVSelectionDataWrapperV1> implements
        FilterByVVViewDataV1 {

    /**
     * This is the only field that hashCode and equals use, so both must change together.
     */
    private List<BaseGet> selectedObjectsVVdata;

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedObjectsVVdata(List<BaseGet> selectedObjectsVVdata) {
        this.selectedObjectsVVdata = selectedObjectsVVdata;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<BaseGet> getSelectedObjectsVVdata() {
        return selectedObjectsVVdata;
    }

    public int hashCode() {

        return Objects.hash(selectedObjectsVVdata);
    }

    /**
     * Indicates whether some other {@link AOVVSelectionDataWrapperV1} is
     * "equal to" this one.
     *
     * @param o The reference object with which to compare.
     * @return <tt>true</tt> if this object is the same as the obj
     * argument; <tt>false</tt> otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o == this)
            return true;
        // Requires an exact class match, so a subclass instance is never equal to this one.
        if (!(o.getClass() == getClass()))
            return false;

        AOVVSelectionDataWrapperV1 that = (AOVVSelectionDataWrapperV1) o;
        return new EqualsBuilder()
                .append(selectedObjectsVVdata, that.selectedObjectsVVdata)
                .isEquals();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public int compareTo(AOVVSelectionDataWrapperV1 o) {
        // Orders by hash code alone. Two unequal wrappers whose hashes match compare as 0, and the
        // order follows the list contents rather than any field value.
        return Integer.compare(hashCode(), o.hashCode());
    }

}
