/*
 * Holds one tier's CPG name, numeric CPG ID and used capacity (kept as a string) behind the
 * TierInfoDataV1 accessors, and computes equality, hashing and ordering from those same three
 * fields.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.web.v1.model.ao.TierInfoDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class TierInfoDataWrapperV1
extends BaseGetWrapper<TierInfoDataWrapperV1> 
 implements TierInfoDataV1 {
	
	private String cpgName;
	private Long cpgID;
	private String usedCapacity;
	

	@Override
	public String getCpgName() {
		return cpgName;
	}

	@Override
	public void setCpgName(String _cpgName) {
		this.cpgName = _cpgName;
	}

	@Override
	public Long getCpgID() {
		return cpgID;
	}

	@Override
	public void setCpgID(Long _cpgID) {
		this.cpgID = _cpgID;
	}

	@Override
	public String getUsedCapacity() {
		return usedCapacity;
	}

	@Override
	public void setUsedCapacity(String _capacity) {
		this.usedCapacity = _capacity;
	}

	/**
	 * Built by Objects.hash over the three fields, with null counting as 0, so a wrapper whose
	 * fields are all null hashes to 29791 (31, then 961, then 29791).
	 */
	@Override
	public int hashCode() {
		return Objects.hash(
			cpgName, cpgID, usedCapacity
		);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}

		final TierInfoDataWrapperV1 rhs = (TierInfoDataWrapperV1) obj;

		return new EqualsBuilder()
			.append(cpgName ,rhs.cpgName)
			.append(cpgID ,rhs.cpgID)
			.append(usedCapacity ,rhs.usedCapacity)
			.isEquals();
	}

	/**
	 * Orders by hash code rather than by any field value; for example, two empty wrappers both
	 * give 29791 and compare as 0.
	 */
	@Override
	public int compareTo(final TierInfoDataWrapperV1 o) {
		return Integer.compare(hashCode(), o.hashCode());
	}
}
