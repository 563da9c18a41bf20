/*
 * Carries the port and port type selections of a port report template request and adds them to the
 * inherited equality and hash.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.PortReportTemplateCreateV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1
		implements PortReportTemplateCreateV1 {

    private String ports;
    private String portTypes;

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
    public int hashCode() {
        // Includes the parent's hash so that it agrees with equals, which also compares inherited
        // state.
        return Objects.hash(super.hashCode(), this.ports, this.portTypes);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never compares equal to this type.
        if (o.getClass() != this.getClass()) {
            return false;
        }

        final PortReportTemplateCreateWrapperV1 rhs = (PortReportTemplateCreateWrapperV1) o;
        // Two null ports values, or two null portTypes values, count as equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(rhs))
                .append(this.ports, rhs.ports)
                .append(this.portTypes, rhs.portTypes)
                .isEquals();
    }
}
