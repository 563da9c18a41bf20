/*
 * Data holder for a host offered in VLUN reports: five plain string properties read and written
 * through the PerformanceVlunV1 accessors, with value equality over those fields plus whatever
 * DeviceGetWrapper compares. Setters store values as given with no checks, so any field may be
 * null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVlunV1;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * A host as offered for VLUN reports: its name, OS and paths, and the system it is on.
 */
public class PerformanceVlunWrapperV1 extends DeviceGetWrapper implements PerformanceVlunV1 {

	private String hostName;
	private String hostOS;
	private String hostPath;
	private String systemName;
	private String systemWWN;

	@Override
	public String getHostName() {
		return hostName;
	}

	@Override
	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	@Override
	public String getHostOS() {
		return hostOS;
	}

	@Override
	public void setHostOS(String hostOS) {
		this.hostOS = hostOS;
	}

	@Override
	public String getHostPath() {
		return hostPath;
	}

	@Override
	public void setHostPath(String hostPath) {
		this.hostPath = hostPath;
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

	/**
	 * Checks null first, then identity, then exact class, so a subclass instance never equals this
	 * one. After that, all five fields must match along with super.equals, each compared
	 * null-safely by EqualsBuilder.
	 */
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
		PerformanceVlunWrapperV1 that = (PerformanceVlunWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(that)).append(this.hostName, that.hostName)
			.append(this.hostOS, that.hostOS).append(this.hostPath, that.hostPath)
			.append(this.systemName, that.systemName).append(this.systemWWN, that.systemWWN).isEquals();
	}

	/**
	 * Hashes the same inputs that equals compares, which keeps equal objects on equal hash codes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), this.hostName, this.hostOS, this.hostPath, this.systemName,
			this.systemWWN);
	}
}
