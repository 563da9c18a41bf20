/*
 * Adds a chart metadata list to the inherited system AO moves data and includes it in equality,
 * hashing and ordering, so two instances match only when the inherited state and the list both
 * agree.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.SystemViewAOMovesDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ChartMetaDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.SystemAOMovesDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Wrapper for AO Moves Report view for data representation in system view.
 * 
 */
public class SystemViewAOMovesDataWrapperV1 extends SystemAOMovesDataWrapperV1 implements SystemViewAOMovesDataV1 {

    private List<ChartMetaDataV1> chartMetadata;

    /**
     * Get chartmetadata list.
     * 
     * {@inheritDoc}
     */
    @Override
    public List<ChartMetaDataV1> getChartMetadata() {
        return chartMetadata;
    }

    /**
     * Set a new chart metadata list.
     * 
     * {@inheritDoc}
     */
    @Override
    public void setChartMetadata(List<ChartMetaDataV1> chartMetadata) {
        this.chartMetadata = chartMetadata;
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public int hashCode() {
        return Objects.hash(super.hashCode(), chartMetadata);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Exact class match, so an instance of any subclass never equals this one.
        if (o.getClass() != getClass()) {
            return false;
        }
        SystemViewAOMovesDataWrapperV1 that = (SystemViewAOMovesDataWrapperV1) o;
        // Lists compare element by element via List.equals; a null list equals only another null
        // list.
        return new EqualsBuilder().appendSuper(super.equals(that)).append(chartMetadata, that.chartMetadata).isEquals();
    }

    @Override
    public int compareTo(SystemDataWrapperV1 o) {
        // The argument must be this class or the cast throws ClassCastException; ordering uses
        // hash codes alone, so instances with equal hashes compare as 0.
        return Integer.compare(this.hashCode(), ((SystemViewAOMovesDataWrapperV1) o).hashCode());
    }
}
