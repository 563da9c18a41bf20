/*
 * Row model for a virtual machine in a performance report, on top of the device fields of its base
 * class. It holds the VM's name, id, host, storage container, vvol count and state, plus the name
 * and WWN of its storage system. All eight strings take part in equals and hashCode together with
 * the base class result, and compareTo orders rows by hash code. getVvolSC is the only getter that
 * changes what it returns.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PerformanceVMWrapperV1 extends DeviceGetWrapper implements PerformanceVMV1 {
	
	private String vmName;
	private String vmID;
	private String vmHost;
	private String vvolSC;
	/**
	 * Kept as a string, so no parsing or range check happens here.
	 */
	private String vvolCount;
	private String vmState;
	private String systemName;
	private String systemWWN;
	
	@Override
	public String getVmName() {
		return this.vmName;
	}
	
	@Override
	public void setVmName(String vmName) {
		this.vmName = vmName;
	}
	
	@Override
	public String getVmID() {
		return this.vmID;
	}
	
	@Override
	public void setVmID(String vmID) {
		this.vmID = vmID;
	}
	
	@Override
	public String getVmHost() {
		return this.vmHost;
	}
	
	@Override
	public void setVmHost(String vmHost) {
		this.vmHost = vmHost;
	}
	
	@Override
	public String getVvolSC() {
		// A null storage container is returned as a fixed placeholder string rather than null, so
		// display code always gets a value; the field itself stays null.
		if (vvolSC == null)
			return "\u2014";
		return this.vvolSC;
	}
	
	@Override
	public void setVvolSC(String vvolSC) {
		this.vvolSC = vvolSC;
	}
	
	@Override
	public String getVvolCount() {
		return this.vvolCount;
	}
	
	@Override
	public void setVvolCount(String vvolCount) {
		this.vvolCount = vvolCount;
	}
	
	@Override
	public String getVmState() {
		return this.vmState;
	}
	
	@Override
	public void setVmState(String vmState) {
		this.vmState = vmState;
	}
	
	@Override
	public int hashCode() {
		// Reads the raw vvolSC field, not getVvolSC, so a null container hashes as null; this
		// matches equals, which also compares raw fields.
		return Objects.hash(super.hashCode(), this.vmName, this.vmID, this.vmHost, this.vvolSC, this.vvolCount, this.vmState,
				this.systemName, this.systemWWN);
	}
	
	@Override
	public String getSystemName() {
		return this.systemName;
	}
	
	@Override
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	
	@Override
	public String getSystemWWN() {
		return this.systemWWN;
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
		if (o.getClass() != this.getClass()) {
			return false;
		}
		PerformanceVMWrapperV1 that = (PerformanceVMWrapperV1) o;
		// Compares raw fields, so two rows with null containers are equal even though both getters
		// return the placeholder.
		return new EqualsBuilder().appendSuper(super.equals(that)).append(this.vmName, that.vmName)
			.append(this.vmID, that.vmID).append(this.vmHost, that.vmHost).append(this.vvolSC, that.vvolSC)
			.append(this.vvolCount, that.vvolCount).append(this.vmState, that.vmState).append(this.systemName, that.systemName)
			.append(this.systemWWN, that.systemWWN).isEquals();
	}
	
	public int compareTo(PerformanceVMWrapperV1 o) {
		// Orders by the int values of the hash codes; o must not be null.
		return Integer.compare(this.hashCode(), o.hashCode());
	}

}
