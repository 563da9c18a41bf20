/*
 * Adds a remote-copy stat type to the inherited key and localized text pair, folding it into
 * equality, hashing and ordering. The field is package-private, so code in the same package can
 * change it directly as well as through the setter.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.RemoteCopyLocalizedMetadataV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.CompareToBuilder;
import org.apache.commons.lang3.builder.EqualsBuilder;

public class RemoteCopyLocalizedMetadataWrapperV1 extends LocalizedMetadataWrapperV1 implements
        RemoteCopyLocalizedMetadataV1 {

	String statType;
	
	public RemoteCopyLocalizedMetadataWrapperV1(String key, String localizedText,String statType) {
		super(key, localizedText);
		this.statType=statType;
	}



	@Override
	public int hashCode() {
		return Objects.hash(super.hashCode(), statType);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		RemoteCopyLocalizedMetadataWrapperV1 that = (RemoteCopyLocalizedMetadataWrapperV1) o;
		return new EqualsBuilder().appendSuper(super.equals(o)).append(statType , that.statType).isEquals();
	}

	@Override
	public int compareTo(LocalizedMetadataWrapperV1 obj) {
		// Orders by key, then text, then statType when both carry one.
		int result = new CompareToBuilder().append(getKey(), obj.getKey())
				.append(getLocalizedText(), obj.getLocalizedText()).toComparison();
		// When the key or text differs, or the other object is a plain LocalizedMetadataWrapperV1,
		// that result stands, so such an object with the same key and text compares as 0.
		if (result != 0 || !(obj instanceof RemoteCopyLocalizedMetadataWrapperV1))
			return result;
		// CompareToBuilder ranks a null stat type before a non-null one and compares two strings
		// with String.compareTo.
		return new CompareToBuilder().append(statType, ((RemoteCopyLocalizedMetadataWrapperV1) obj).statType).toComparison();
	}

	@Override
	public String getRemoteCopyStatType() {
		return statType;
	}

	@Override
	public void setRemoteCopyStatType(String statType) {
		this.statType = statType;
		
	}



}
