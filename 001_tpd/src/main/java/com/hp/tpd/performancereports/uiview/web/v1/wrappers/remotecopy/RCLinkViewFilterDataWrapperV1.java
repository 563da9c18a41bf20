/*
 * Holds the filter data for remote-copy links: the full list of links that can be chosen and the
 * list already chosen. Both lists drive equality, hashing and ordering. The setters keep the
 * caller's list reference, so later changes to that list show up here.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCLinkViewFilterDataV1;
import com.hp.tpd.remotecopy.web.v1.model.RCLinkV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RCLinkViewFilterDataWrapperV1 extends BaseGetWrapper<RCLinkViewFilterDataWrapperV1>
		implements RCLinkViewFilterDataV1 {

	private List<RCLinkV1> availableObjects;
	private List<RCLinkV1> selectedObjects;

	@Override
	public List<RCLinkV1> getAvailableObjects() {
		return availableObjects;
	}

	@Override
	public void setAvailableObjects(final List<RCLinkV1> availableObjects) {
		this.availableObjects = availableObjects;
	}

	@Override
	public List<RCLinkV1> getSelectedObjects() {
		return selectedObjects;
	}

	@Override
	public void setSelectedObjects(final List<RCLinkV1> selectedObjects) {
		this.selectedObjects = selectedObjects;
	}

	@Override
	public int hashCode() {
		// Objects.hash treats a null list as 0, so a wrapper with neither list set still hashes
		// without error.
		return Objects.hash(availableObjects, selectedObjects);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}
		if (o == this) {
			return true;
		}
		// Comparing exact classes instead of using instanceof means a subclass instance never
		// equals a plain instance, in either direction.
		if (o.getClass() != this.getClass()) {
			return false;
		}

		final RCLinkViewFilterDataWrapperV1 that = (RCLinkViewFilterDataWrapperV1) o;

		return new EqualsBuilder().append(availableObjects, that.availableObjects).append(selectedObjects, that.selectedObjects)
				.isEquals();
	}

	@Override
	public int compareTo(final RCLinkViewFilterDataWrapperV1 o) {
		// Orders purely by hash value, so a wrapper hashing to 5 sorts before one hashing to 9.
		return ((Integer) hashCode()).compareTo(o.hashCode());
	}
}
