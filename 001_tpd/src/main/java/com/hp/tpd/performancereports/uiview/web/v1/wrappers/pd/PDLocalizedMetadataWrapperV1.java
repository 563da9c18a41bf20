/*
 * Extends a key and localized-title pair with two Boolean flags that tell whether a metric is
 * hidden in compare-by and in non-compare-by reports. The flags are set in the constructor or
 * through setters. equals and hashCode combine them with the parent's result, and compareTo orders
 * by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.uiview.web.v1.model.pd.PDLocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * This class holds localized metadata specific to physical disk performance
 * reports. This contains localized information about the various metrics such
 * as localized title and a flag indicating if a particular metric should be
 * hidden in compare by reports.
 */
public class PDLocalizedMetadataWrapperV1 extends LocalizedMetadataWrapperV1
		implements PDLocalizedMetadataV1 {

	/**
	 * Boxed, so each flag can be true, false or null. Null is kept as-is by equals and hashCode
	 * rather than treated as false.
	 */
	private Boolean isHiddenInCompareBy;
	private Boolean isHiddenInNonCompareBy;

	public PDLocalizedMetadataWrapperV1(String key, String localizedTitle,
			Boolean isHiddenInCompareBy, Boolean isHiddenInNonCompareBy) {
		// The key and title go to the parent constructor first, then both flags are stored
		// unchanged.
		super(key, localizedTitle);
		this.isHiddenInCompareBy = isHiddenInCompareBy;
		this.isHiddenInNonCompareBy = isHiddenInNonCompareBy;
	}

	public Boolean getIsHiddenInCompareBy() {
		return isHiddenInCompareBy;
	}

	public void setIsHiddenInCompareBy(Boolean isHiddenInCompareBy) {
		this.isHiddenInCompareBy = isHiddenInCompareBy;
	}

	public Boolean getIsHiddenInNonCompareBy() {
		return isHiddenInNonCompareBy;
	}

	public void setIsHiddenInNonCompareBy(Boolean isHiddenInNonCompareBy) {
		this.isHiddenInNonCompareBy = isHiddenInNonCompareBy;
	}

	@Override
	public int compareTo(LocalizedMetadataWrapperV1 obj) {
		// No cast is made, so any LocalizedMetadataWrapperV1 can be compared. The result is -1, 0
		// or 1 from the hash codes alone; for example, hashes 5 and 9 give -1.
		return Integer.compare(hashCode(), obj.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		} else if (obj == this) {
			return true;
		} else if (obj.getClass() != this.getClass()) {
			return false;
		} else {
			final PDLocalizedMetadataWrapperV1 rhs = (PDLocalizedMetadataWrapperV1) obj;

			return new EqualsBuilder().appendSuper(super.equals(obj))
					.append(isHiddenInCompareBy, rhs.isHiddenInCompareBy)
					.append(isHiddenInNonCompareBy, rhs.isHiddenInNonCompareBy)
					.isEquals();
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), isHiddenInCompareBy,
				isHiddenInNonCompareBy);
	}
}
