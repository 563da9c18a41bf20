package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.reports.LiveReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VlunReportTemplateCreateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrapper.reports.LiveReportTemplateCreateWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VlunLiveReportTemplateCreateWrapperV1 extends LiveReportTemplateCreateWrapperV1 implements LiveReportTemplateCreateV1, VlunReportTemplateCreateDataV1 {

	/**
	 * The ids of the hosts to be included in the report.
	 */
	private String hosts;
	/**
	 * The ids of the VV sets to be included in the report.
	 */
	private String vvSets;
	/**
	 * The ids of the host sets to be included in the report.
	 */
	private String hostSets;
	/**
	 * The ids of the ports to be included in the report.
	 */
	private String ports;
	/**
	 * The ids of the volumes to be included in the report.
	 */
	private String volumes;
	
	/**
	 * The ids of the vms to be included in the report.
	 */
	private String vmNames;
	
	
	/**
	 * @return Id of the selected views
	 */
	@Override
	public String getHosts() {
		return this.hosts;
	}
	
	/**
	 * @param hosts - Id of the view
	 */
	@Override
	public void setHosts( final String hosts ) {
		this.hosts = hosts;
	}
	
	/**
	 * @return Id of the selected views
	 */
	@Override
	public String getVvSets() {
		return this.vvSets;
	}
	
	/**
	 * @param vvSets Id of the view
	 */
	@Override
	public void setVvSets( final String vvSets ) {
		this.vvSets = vvSets;
	}
	
	/**
	 * @return Id of the selected views
	 */
	@Override
	public String getHostSets() {
		return this.hostSets;
	}
	
	/**
	 * @param hostSets Id of the view
	 */
	@Override
	public void setHostSets( final String hostSets ) {
		this.hostSets = hostSets;
	}
	
	/**
	 * @return Id of the selected views
	 */
	@Override
	public String getPorts() {
		return this.ports;
	}
	
	/**
	 * @param ports Id of the view
	 */
	@Override
	public void setPorts( final String ports ) {
		this.ports = ports;
	}
	
	/**
	 * @return Id of the selected views
	 */
	@Override
	public String getVolumes() {
		return this.volumes;
	}
	
	/**
	 * @param volumes Id of the view
	 */
	@Override
	public void setVolumes( final String volumes ) {
		this.volumes = volumes;
	}
	
	/**
	 * @return Ids of the selected views
	 */
	@Override
	public String getVmNames() {
		return this.vmNames;
	}
	
	/**
	 * @param vmNames Ids of the views
	 */
	@Override
	public void setVmNames( final String vmNames ) {
		this.vmNames = vmNames;
	}

	@Override
	public String getVmHosts() {
		// vmHosts and vvolSCs are declared below the accessors. Like the other ID fields, they
		// stay null until set.
		return this.vmHosts;
	}

	@Override
	public void setVmHosts( final  String vmHosts ) {
		this.vmHosts = vmHosts;

	}

	@Override
	public String getVvolSC() {
		// The getter and setter are singular, but they back the plural field vvolSCs.
		return this.vvolSCs;
	}

	@Override
	public void setVvolSC( final String vvolSC ) {
		// The value is stored as given, null included, with no copying or validation.
		this.vvolSCs = vvolSC;
	}
	/**
	 * Ids of the selected views
	 */
	private String vvolSCs;

	/**
	 * Ids of the selected views
	 */
	private String vmHosts;
	
	@Override
	public int hashCode() {
		// Covers only the parent fields and the five ID fields, so vmNames, vmHosts and vvolSCs do
		// not affect the hash. Keep this in step with equals below.
		return Objects.hash(
			super.hashCode()
			, this.hosts, this.vvSets, this.hostSets, this.ports, this.volumes
		);
	}
	
	@Override
	public boolean equals( final Object obj ) {
		if ( obj == null ) {
			return false;
		}
		
		if ( obj == this ) {
			return true;
		}
		
		if ( obj.getClass() != this.getClass() ) {
			return false;
		}
		
		final VlunLiveReportTemplateCreateWrapperV1 rhs = (VlunLiveReportTemplateCreateWrapperV1) obj;
		// Compares the same five fields as hashCode. Two templates that differ only in VM names,
		// VM hosts or vvolSC still count as equal. The exact class check keeps subclasses apart.
		return new EqualsBuilder()
			.appendSuper( super.equals( obj ) )
			.append( this.hosts, rhs.hosts )
			.append( this.vvSets, rhs.vvSets )
			.append( this.hostSets, rhs.hostSets )
			.append( this.ports, rhs.ports )
			.append( this.volumes, rhs.volumes )
			.isEquals();
	}
}
