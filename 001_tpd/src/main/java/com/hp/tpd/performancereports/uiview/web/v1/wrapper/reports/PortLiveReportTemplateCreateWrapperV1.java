/*
 * Holds the port-specific fields of a live report template request on top of the inherited live
 * template fields. Equality and hash cover both sets of fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.PortLiveReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortLiveReportTemplateCreateWrapperV1 extends LiveReportTemplateCreateWrapperV1
		implements PortLiveReportTemplateCreateV1 {

    private String ports;
    private String portTypes;
    private String portStatsRecordType;

    @Override
    public String getPorts() {
        return ports;
    }

    @Override
    public void setPorts(final String ports) {
        this.ports = ports;
    }

    @Override
    public String getPortTypes() {
        return portTypes;
    }

    @Override
    public void setPortTypes(final String portTypes) {
        this.portTypes = portTypes;
    }

    @Override
    public String getPortStatsRecordType() {
        return this.portStatsRecordType;
    }

    @Override
    public void setPortStatsRecordType(final String portStatsRecordType) {
        this.portStatsRecordType = portStatsRecordType;
    }

    @Override
    public int hashCode() {
        // Hashes the parent's hash together with the three port fields, so objects that are equal
        // under equals also share a hash.
        return Objects.hash(super.hashCode(), this.ports, this.portTypes, this.portStatsRecordType);
    }

    @Override
    public boolean equals(final Object o) {

        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Requires the exact same runtime class, so an instance of a subclass never equals this
        // one and the relation stays symmetric.
        if (o.getClass() != this.getClass()) {
            return false;
        }

        final PortLiveReportTemplateCreateWrapperV1 rhs = (PortLiveReportTemplateCreateWrapperV1) o;
        // The inherited comparison runs first, then the three fields are compared. EqualsBuilder
        // treats two nulls as equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(rhs))
                .append(this.ports, rhs.ports)
                .append(this.portTypes, rhs.portTypes)
                .append(this.portStatsRecordType, rhs.portStatsRecordType)
                .isEquals();
    }
}
