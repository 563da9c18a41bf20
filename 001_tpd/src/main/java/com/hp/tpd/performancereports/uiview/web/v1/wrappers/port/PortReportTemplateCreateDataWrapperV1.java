/*
 * Adds a single port type string to the report template creation wrapper, with a getter and
 * setter. It includes that string in equals and hashCode, so two requests that differ only in port
 * type are unequal.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1 implements PortReportTemplateCreateDataV1 {

	private String portType;
	
	@Override
	public String getPortType() {
		return portType;
	}

	@Override
	public void setPortType(String portType) {
		this.portType = portType;
	}

	@Override
	public int hashCode() {
		// Superclass hash combined with portType, matching the fields compared in equals.
		return Objects.hash(super.hashCode(), portType);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) { return false; }
		if (obj == this) { return true; }
		// Exact class match; a subclass instance is never equal, even with the same fields.
		if (obj.getClass() != getClass()) {
			return false;
		}

		PortReportTemplateCreateDataWrapperV1 rhs = (PortReportTemplateCreateDataWrapperV1) obj;
		
		return new EqualsBuilder().appendSuper(super.equals(obj)).append(portType, rhs.portType).isEquals();
	}

}
