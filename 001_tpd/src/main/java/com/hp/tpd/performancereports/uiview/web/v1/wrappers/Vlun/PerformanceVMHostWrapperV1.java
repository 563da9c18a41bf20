/*
 * Row model for a VM host: a host name plus the name and WWN of its storage system, on top of the
 * device fields of its base class. equals and hashCode combine the base class result with these
 * three strings, and compareTo orders rows by hash code value. getAvailableObjectHeaders builds
 * the one column header used when hosts are listed for object selection.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMHostV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PerformanceVMHostWrapperV1 extends DeviceGetWrapper implements PerformanceVMHostV1 {
	
	private String vmHost;
	private String systemName;
	private String systemWWN;
	
	@Override
	public String getVmHost() {
		return vmHost;
	}

	@Override
	public void setVmHost(String vmHost) {
		this.vmHost = vmHost;
	}
	
	@Override
	public String getSystemName() {
		return systemName;
	}
	
	@Override
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	
	@Override
	public String getSystemWWN() {
		return systemWWN;
	}
	
	@Override
	public void setSystemWWN(String systemWWN) {
		this.systemWWN = systemWWN;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		// An exact class check, so a subclass instance never compares equal to this class.
		if (o.getClass() != this.getClass()) {
			return false;
		}
		PerformanceVMHostWrapperV1 that = (PerformanceVMHostWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(that)).append(this.vmHost, that.vmHost)
			.append(this.systemName, that.systemName).append(this.systemWWN, that.systemWWN).isEquals();	
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), this.vmHost, this.systemName, this.systemWWN);
	}
	
	public int compareTo(PerformanceVMHostWrapperV1 o) {
		// Compares the two hash codes as ints; o must not be null, since its hashCode is called.
		return Integer.compare(hashCode(), o.hashCode());
	}
	
	public List<LocalizedMetadataV1> getAvailableObjectHeaders(){
		/**
		 * Method to create a list of column headers in Object Selection 
		 * and returns the localized table headers.
		 */
		final List<LocalizedMetadataV1> objectHeaders = new ArrayList<LocalizedMetadataV1>();
		// Only one header is produced, and its key vmHost matches the field name. The label comes
		// from PerformanceReportsUtil.getLocalizedString, given a resource key and the text Host
		// Name. A fresh list is built on each call.
		objectHeaders.add(new LocalizedMetadataWrapperV1("vmHost", PerformanceReportsUtil.getLocalizedString("PerformanceVlunV1.vmHost","Host Name")));
		return objectHeaders;
	}

}
