/*
 * Filter data for a VLUN view: the entries a user can choose from and the entries already chosen,
 * held as two lists. equals and hashCode use only these two lists and no base class state.
 * compareTo orders instances by hash code.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun;

import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.VLUNViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class VLUNViewFilterDataWrapperV1 extends BaseGetWrapper<VLUNViewFilterDataWrapperV1> implements VLUNViewFilterDataV1 {
	
	private List<VLUNFilterDataV1> availableObjects;
	private List<VLUNFilterDataV1> selectedObjects;

	@Override
	public List<VLUNFilterDataV1> getAvailableObjects() {
		return this.availableObjects;
	}

	@Override
	public void setAvailableObjects(List<VLUNFilterDataV1> availableObjects) {
		this.availableObjects = availableObjects;
	}

	@Override
	public List<VLUNFilterDataV1> getSelectedObjects() {
		return this.selectedObjects;
	}

	@Override
	public void setSelectedObjects(List<VLUNFilterDataV1> selectedObjects) {
		this.selectedObjects = selectedObjects;
	}
	
	@Override
	public int hashCode() {
		// super.hashCode is left out, matching equals, which also skips the superclass, so base
		// fields never affect equality.
		return Objects.hash(this.availableObjects, this.selectedObjects);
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
		VLUNViewFilterDataWrapperV1 that = (VLUNViewFilterDataWrapperV1) o;
		// List equality is element by element and order-sensitive, so the same entries in another
		// order make the two objects unequal.
		return new EqualsBuilder().append(this.availableObjects, that.availableObjects)
			.append(this.selectedObjects, that.selectedObjects).isEquals();
	}
	
	@Override
	public int compareTo(VLUNViewFilterDataWrapperV1 o) {
		// Compares the hash codes as ints; o must not be null.
		return Integer.compare(hashCode(), o.hashCode());
	}

}
