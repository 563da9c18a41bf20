/*
 * Carries the fsCpus string for a file services CPU report template that is being created. It
 * extends the file services template create wrapper. Hashing and equality combine the superclass
 * state with fsCpus, so two create requests that differ only in their CPU selection are not equal.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fscpu;

import com.hp.tpd.performancereports.uiview.web.v1.model.fscpu.FsCpuReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.FsReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsCpuReportTemplateCreateWrapperV1 extends FsReportTemplateCreateWrapperV1 implements FsCpuReportTemplateCreateV1 {
	private String fsCpus;

	@Override
	public String getFsCpus() {

		return fsCpus;
	}

	@Override
	public void setFsCpus(String fsCpus) {
		this.fsCpus = fsCpus;

	}

	@Override
	public int hashCode() {
		// Includes the superclass hash so that it agrees with equals, which also checks superclass
		// state.
		return Objects.hash(super.hashCode(), fsCpus);
 
	}

	@Override
	public boolean equals(Object o) {

		   if (o == null) {
		        return false;
		    }

		    if (o == this) {
		        return true;
		    }

		    // An exact class check, so a subclass instance never equals this one even if every
		    // field matches.
		    if (o.getClass() != this.getClass()) {
		        return false;
		    }

		    final FsCpuReportTemplateCreateWrapperV1 rhs = (FsCpuReportTemplateCreateWrapperV1) o;
		    return new EqualsBuilder().appendSuper(super.equals(rhs))
				                     .append(this.fsCpus, rhs.fsCpus)
				                     .isEquals();
	}

}
