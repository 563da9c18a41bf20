/*
 * Holds the filter data for remote-copy volumes: every volume filter entry that can be chosen and
 * the entries already chosen. Both lists together decide equality, hashing and ordering. The
 * setters store the given list references without copying, so the wrapper reflects later edits to
 * those lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCVolumeViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class RCVolumeViewFilterDataWrapperV1 extends BaseGetWrapper<RCVolumeViewFilterDataWrapperV1>
		implements RCVolumeViewFilterDataV1 {

	private List<RCopyVolumeFilterDataV1> availableObjects;
	private List<RCopyVolumeFilterDataV1> selectedObjects;

	@Override
	public List<RCopyVolumeFilterDataV1> getAvailableObjects() {

		return availableObjects;

	}

	@Override
	public void setAvailableObjects(final List<RCopyVolumeFilterDataV1> availableObjects) {

		this.availableObjects = availableObjects;

	}

	@Override
	public List<RCopyVolumeFilterDataV1> getSelectedObjects() {

		return selectedObjects;

	}

	@Override
	public void setSelectedObjects(final List<RCopyVolumeFilterDataV1> selectedObjects) {

		this.selectedObjects = selectedObjects;

	}

	@Override
	public int hashCode() {

		// A null list contributes 0 to Objects.hash, so partially filled wrappers still hash
		// consistently.
		return Objects.hash(availableObjects, selectedObjects);

	}

	@Override
	public boolean equals(final Object o) {

		if (o == null)
		{
			return false;
		}

		if (o == this)
		{
			return true;
		}

		// Exact class comparison keeps equals symmetric between this class and any subclass.
		if (o.getClass() != this.getClass())
		{
			return false;
		}

		// The cast is safe here because the class check above has already passed.
		final RCVolumeViewFilterDataWrapperV1 that = (RCVolumeViewFilterDataWrapperV1) o;

		return new EqualsBuilder().append(availableObjects, that.availableObjects).append(selectedObjects, that.selectedObjects)
				.isEquals();

	}

	@Override
	public int compareTo(final RCVolumeViewFilterDataWrapperV1 o) {

		// Ordering follows hash values only, so two wrappers with the same hash compare as 0.
		return ((Integer) hashCode()).compareTo(o.hashCode());

	}
}
