/*
 * Extends the report template create request with a QoS rules string. The string is kept as given
 * and is included in equals and hashCode alongside the inherited fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.uiview.web.v1.model.qos.QoSReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.ReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class QoSReportTemplateCreateDataWrapperV1 extends ReportTemplateCreateWrapperV1
		implements QoSReportTemplateCreateDataV1{

	private String rules;
	@Override
	public String getRules() {
		return rules;
	}

	@Override
	public void setRules(final String rules) {
		this.rules = rules;
	}

	@Override
	public int hashCode() {
		// Mixes the inherited hash with rules, matching the fields that equals compares.
		return Objects.hash(super.hashCode(),
				rules);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		// Exact class match; after it, the inherited equality and rules must hold, and two null
		// rules count as equal.
		if (obj.getClass() != getClass()) {
			return false;
		}
		final QoSReportTemplateCreateDataWrapperV1 rhs = (QoSReportTemplateCreateDataWrapperV1) obj;
		return new EqualsBuilder().appendSuper(super.equals(obj))
				.append(rules, rhs.rules).isEquals();
	}
}
