/*
 * Carries the port filter lists of a view: the ports that can be chosen and the ports already
 * chosen, each stored as given by its setter. Equality, hash and ordering all derive from these
 * two lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.port;

import com.hp.tpd.performancereports.uiview.web.v1.model.port.PortViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortViewFilterDataWrapperV1 extends BaseGetWrapper<PortViewFilterDataWrapperV1>
		implements PortViewFilterDataV1 {

	private List<PortFilterDataV1> availableObjects;
	private List<PortFilterDataV1> selectedObjects;

	@Override
	public List<PortFilterDataV1> getAvailableObjects() {
		return availableObjects;
	}

	@Override
	public void setAvailableObjects(List<PortFilterDataV1> availableObjects) {
		this.availableObjects = availableObjects;
	}

	@Override
	public List<PortFilterDataV1> getSelectedObjects() {
		return selectedObjects;
	}

	@Override
	public void setSelectedObjects(List<PortFilterDataV1> selectedObjects) {
		this.selectedObjects = selectedObjects;
	}


	/**
	 * Combines both lists, so changing a list after the object is placed in a hash set or map
	 * changes its hash.
	 */
	@Override
	public int hashCode() {
		return Objects
				.hash(availableObjects,
						selectedObjects);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == null) {
			return false;
		}

		if (o == this) {
			return true;
		}

		// Exact class match, so a subclass instance never equals this one, even with the same
		// lists.
		if (o.getClass() != getClass()) {
			return false;
		}

		final PortViewFilterDataWrapperV1 that = (PortViewFilterDataWrapperV1) o;

		return new EqualsBuilder()
				.append(this.availableObjects, that.availableObjects)
				.append(this.selectedObjects, that.selectedObjects)
				.isEquals();
	}

	/**
	 * Orders by hash code alone, so the order has no meaning of its own, and equal hashes compare
	 * as 0.
	 */
	@Override
	public int compareTo(PortViewFilterDataWrapperV1 o) {
		return Integer.compare(this.hashCode(),o.hashCode());
	}
}
