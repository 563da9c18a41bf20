/*
 * Bundles per-system AO region IO density entries with the request state of the stats query, for
 * one response. Both fields feed equals and hashCode, so two wrappers holding the same data but
 * different request states are unequal.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAORegionIODensityDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllAORegionIODensityDataWrapperV1 extends BaseGetWrapper<OverAllAORegionIODensityDataWrapperV1>
        implements OverAllAORegionIODensityDataV1 {

    private List<SystemAORegionIODensityDataV1> data;
    /**
     * Read and written through getSrStatStatus and setSrStatStatus; stays null until set.
     */
    private SRStatsRequestState srStatsStatus;

    /**
     * Returns data for overall AO Region IO Density.
     **/
    public List<SystemAORegionIODensityDataV1> getData() {return data;}

    /**
     * Sets data for overall AO Region IO Density
     **/
    public void setData(List<SystemAORegionIODensityDataV1> data) {this.data = data;}

    /**
     * Get the srStats Request Status
     */
    public SRStatsRequestState getSrStatStatus() {return srStatsStatus;}

    /**
     * Set the srStats Request Status
     */
    public void setSrStatStatus(SRStatsRequestState srStatusStatus) {this.srStatsStatus = srStatusStatus;}

    @Override
    public int hashCode() {
        return Objects.hash(data, srStatsStatus);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        final OverAllAORegionIODensityDataWrapperV1 that = (OverAllAORegionIODensityDataWrapperV1) obj;

        // Compares the list element by element in order and then the request state; a field that
        // is null on both sides counts as matching.
        return new EqualsBuilder()
                .append(this.data, that.data)
                .append(this.srStatsStatus, that.srStatsStatus)
                .isEquals();
    }

    /**
     * Orders by a hash that mixes the list and the state, so the order says nothing about either
     * value's size.
     */
    public int compareTo(OverAllAORegionIODensityDataWrapperV1 dataWrapper) {
        return Integer.compare(this.hashCode(), dataWrapper.hashCode());
    }
}
