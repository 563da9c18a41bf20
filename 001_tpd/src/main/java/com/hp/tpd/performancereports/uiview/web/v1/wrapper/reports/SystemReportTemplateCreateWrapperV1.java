/*
 * Request model for creating a system report template: the base template fields plus a list of
 * component report templates and a PDF contents string. equals and hashCode both combine the
 * superclass result with these two fields. Two instances therefore match only when they are the
 * same class, the base fields match and both the list and the string are equal.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.SystemReportTemplateCreateV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Concrete class of SystemReportTemplateCreateV1
 */
public class SystemReportTemplateCreateWrapperV1 extends ReportTemplateCreateWrapperV1 implements SystemReportTemplateCreateV1 {

	/**
	 * the list of component ReportTemplateCreateV1 objects for a system report
	 */
	private List<ReportTemplateCreateV1> internalReports;
	/**
	 * Stored as given; no format check is made on it.
	 */
	private String pdfIncludeContents;
	
	@Override
	public List<ReportTemplateCreateV1> getInternalReports() {
		return internalReports;
	}

	@Override
	public void setInternalReports( List<ReportTemplateCreateV1> internalReports ) {
		this.internalReports = internalReports;

	}

	@Override
	public void setPDFIncludeContents( String pdfIncludeContents) {
		this.pdfIncludeContents = pdfIncludeContents;
	}

	@Override
	public String getPDFIncludeContents() {
		return this.pdfIncludeContents;
	}
	
	@Override
	public int hashCode() {
		// Uses the same two fields plus the superclass hash as equals, so equal objects share a
		// hash code; Objects.hash accepts null fields.
		return Objects.hash(super.hashCode(), internalReports, pdfIncludeContents);
	}
	
	@Override
	public boolean equals(final Object o) {  
		if ( o == null ) {  
			return false;  
		} 
		if ( o == this ) {  
			return true;  
		}
		// An exact class match rather than instanceof, so an instance of a subclass never equals
		// an instance of this class.
		if ( o.getClass() != getClass() ) {  
			return false;  
		}  
		
		final SystemReportTemplateCreateWrapperV1 rhs = (SystemReportTemplateCreateWrapperV1) o;  
		// List equality is element by element and order-sensitive, so the same components in
		// another order make the two objects unequal.
		return new EqualsBuilder().appendSuper( super.equals(rhs) ).append( internalReports, rhs.internalReports )
			.append( pdfIncludeContents, rhs.pdfIncludeContents ).isEquals();
	}
}
