/*
 * Adds an AO category string to the inherited report details and folds it into equality and
 * hashing on top of the parent's result. The getter and setter spell the name with different case,
 * and both override the interface.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.AOReportDetailsV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 
 * This is the wrapper class for the top/bottom report categories. For more
 * information about the interface, see the javadocs for
 * ReportDetailsWrapperV1.
 * 
 *
 */
public class AOReportDetailsWrapperV1 extends ReportDetailsWrapperV1 implements AOReportDetailsV1 {
	/**
	 * Package-private rather than private, so other classes in this package can read it directly.
	 */
	String aoCategory;

	public AOReportDetailsWrapperV1() {

	}

	@Override
	public String getAOCategory() {
		return this.aoCategory;
	}

	@Override
	public void setAoCategory(String aoCategory) {
		this.aoCategory = aoCategory;
	}

	@SuppressWarnings("PMD.OnlyOneReturn")
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		if (obj.getClass() != getClass()) {
			return false;
		}
		AOReportDetailsWrapperV1 rhs = (AOReportDetailsWrapperV1) obj;
		return new EqualsBuilder().appendSuper(super.equals(obj)).append(aoCategory, rhs.aoCategory).isEquals();
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), aoCategory);
	}

	@Override
	public int compareTo(ReportDetailsWrapperV1 o) {
		// Orders by hash code, and the cast expects another instance of this wrapper.
		return Integer.compare(this.hashCode(), ((AOReportDetailsWrapperV1) o).hashCode());
	}
}
