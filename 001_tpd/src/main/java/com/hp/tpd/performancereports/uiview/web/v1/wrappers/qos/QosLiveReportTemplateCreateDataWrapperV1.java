/*
 * Live report template create request with a QoS rules string added. The rules string is kept as
 * given and takes part in equals and hashCode with the inherited fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.qos;

import com.google.common.base.Objects;
import com.hp.tpd.performancereports.uiview.web.v1.model.qos.QoSReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;
import com.hp.tpd.share.logger.Logger;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class QosLiveReportTemplateCreateDataWrapperV1 extends LiveReportTemplateCreateWrapperV1
		implements QoSReportTemplateCreateDataV1, LiveReportTemplateCreateV1 {

	private static Logger logger = Logger.getLogger(QosLiveReportTemplateCreateDataWrapperV1.class);

	private String rules;
	@Override
	public String getRules() {
		return rules;
	}

	@Override
	public void setRules(final String rules) {
		this.rules = rules;
	}

	/**
	 * Guava's Objects.hashCode hashes its arguments as an array, combining the inherited hash with
	 * rules.
	 */
	@Override
	public int hashCode() {
		return Objects. hashCode(super.hashCode(),
				rules);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}

		if (o == this) {
			return true;
		}

		// Exact class match; after it, the inherited fields and rules must be equal, and two nulls
		// count as equal.
		if (o.getClass() != getClass()) {
			return false;
		}

		final QosLiveReportTemplateCreateDataWrapperV1 rhs = (QosLiveReportTemplateCreateDataWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(rhs))
				.append(rules, rhs.rules).isEquals();
}
}
