/*
 * Row model for a vvol storage container: its name and vvol count plus the system name and WWN, on
 * top of the base device fields. Unlike the VM row, getVvolSC returns the field unchanged,
 * including null. equals and hashCode both fold in the base class result and the same four
 * strings, and compareTo orders rows by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVvolSCV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PerformanceVvolSCWrapperV1 extends DeviceGetWrapper implements PerformanceVvolSCV1 {
	
	private String vvolSC;
	private String vvolCount;
	private String systemName;
	private String systemWWN;
	
	@Override
	public String getVvolSC() {
		return vvolSC;
	}

	@Override
	public void setVvolSC(String vvolSC) {
		this.vvolSC = vvolSC;
	}
	
	@Override
	public String getVvolCount() {
		return vvolCount;
	}
	
	@Override
	public void setVvolCount(String vvolCount) {
		this.vvolCount = vvolCount;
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
	public int hashCode() {
		// Uses the same fields as equals, so equal containers hash alike.
		return Objects.hash(super.hashCode(), this.vvolSC, this.vvolCount, this.systemName, this.systemWWN);
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		if (o.getClass() != this.getClass()) {
			return false;
		}
		PerformanceVvolSCWrapperV1 that = (PerformanceVvolSCWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(that)).append(this.vvolSC, that.vvolSC)
			.append(this.vvolCount, that.vvolCount).append(this.systemName, that.systemName).append(this.systemWWN, that.systemWWN).isEquals();	
	}
	
	public int compareTo(PerformanceVvolSCWrapperV1 o) {
		// Compares the hash codes as ints; o must not be null.
		return Integer.compare(hashCode(), o.hashCode());
	}

}
