/*
 * Holds the available and the selected file service node lists for a file share view filter, and
 * exposes them through the FileShareViewFilterDataV1 accessors. Equality, hashing and ordering all
 * depend only on these two lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs;

import com.hp.tpd.performancereports.uiview.web.v1.model.fs.FileShareViewFilterDataV1;
import com.hp.tpd.provisioning.web.v1.model.fileservice.FileServiceNodeV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FileShareViewFilterDataWrapperV1 extends BaseGetWrapper<FileShareViewFilterDataWrapperV1>
						implements FileShareViewFilterDataV1 {

	private List<FileServiceNodeV1> availableObjects;
	private List<FileServiceNodeV1> selectedObjects;

	@Override
	public void setAvailableObjects(List<FileServiceNodeV1> availableObjects) {
		this.availableObjects = availableObjects;
	}

	@Override
	public List<FileServiceNodeV1> getAvailableObjects() {
		return availableObjects;
	}

	@Override
	public void setSelectedObjects(List<FileServiceNodeV1> selectedObjects) {
		this.selectedObjects = selectedObjects;
	}


	@Override
	public List<FileServiceNodeV1> getSelectedObjects() {
		return selectedObjects;
	}

	@Override
	public int hashCode() {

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
		// An exact class match is required, so an instance of a subclass is never equal to this
		// one, even when its lists match.
		if (o.getClass() != this.getClass()) {
			return false;
		}

		final FileShareViewFilterDataWrapperV1 that = (FileShareViewFilterDataWrapperV1) o;

		return new EqualsBuilder().append(this.availableObjects, that.availableObjects).append(this.selectedObjects, that.selectedObjects)
																								.isEquals();

	}

	@Override
	public int compareTo(FileShareViewFilterDataWrapperV1 o) {
		// Orders by hash code alone, so equal filters compare as 0, but two unequal filters whose
		// hashes happen to match also compare as 0.
		return Integer.compare(hashCode(), o.hashCode());
	}

}
