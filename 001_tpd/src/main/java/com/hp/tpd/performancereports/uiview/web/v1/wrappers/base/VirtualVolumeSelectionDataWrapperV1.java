/*
 * Abstract base for virtual volume selection data. It holds the available and selected volume
 * lists, their column headers, a selection type and a selected object UID. Concrete subclasses
 * implement processVvObjectSelection to fill these from the request and the given base object.
 * Equality, hashing and ordering use only the two lists and the selection type.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.VVSelectionDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.List;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public abstract class VirtualVolumeSelectionDataWrapperV1 extends BaseGetWrapper<VirtualVolumeSelectionDataWrapperV1>implements VVSelectionDataV1
{

	private List<DeviceGet> availableVvObjects;
	private List<DeviceGet> selectedVvObjects;
	private List<LocalizedMetadataV1> vvObjectHeaders;

	/**
	 * Package-private, unlike the list fields, so classes in this package can read and set it
	 * directly as well as through the accessors.
	 */
	String vvObjectSelectionType;

	/**
	 * Also package-private. It takes no part in equals, hashCode or compareTo.
	 */
	String selectedObjectUID;

	public String getVvObjectSelectionType()
	{
		return this.vvObjectSelectionType;
	}

	public void setVvObjectSelectionType(String vvObjectSelectionType)
	{
		this.vvObjectSelectionType = vvObjectSelectionType;
	}

	@Override
	public String getSelectedObjectUID()
	{
		return this.selectedObjectUID;
	}

	@Override
	public void setSelectedObjectUID(String selectedObjectUID)
	{
		this.selectedObjectUID = selectedObjectUID;
	}

	@Override
	public List<DeviceGet> getAvailableVvObjects()
	{
		return availableVvObjects;
	}

	@Override
	public void setAvailableVvObjects(List<DeviceGet> availableVvObjects)
	{
		this.availableVvObjects = availableVvObjects;

	}

	@Override
	public List<DeviceGet> getSelectedVvObjects()
	{
		return selectedVvObjects;
	}

	@Override
	public void setSelectedVvObjects(List<DeviceGet> selectedVvObjects)
	{
		this.selectedVvObjects = selectedVvObjects;

	}

	@Override
	public List<LocalizedMetadataV1> getVVObjectHeaders()
	{
		return vvObjectHeaders;
	}

	@Override
	public void setVVObjectHeaders(List<LocalizedMetadataV1> vvObjectHeaders)
	{
		this.vvObjectHeaders = vvObjectHeaders;
	}

	/**
	 * The class that extends this class will have to process the selection of virtual volume objects
	 *
	 * @param uriInfo
	 * @param selectionType
	 * @param selectionUids
	 * @param baseObject
	 * @param dateRange
	 * @throws BaseException
	 */
	public abstract void processVvObjectSelection(UriInfo uriInfo, String selectionType, String selectionUids, TPDBaseObject baseObject,
	        String dateRange)
			throws BaseException;

	@Override
	public boolean equals(Object o)
	{
		if (this == o) { return true; }

		// Because getClass is compared, two different concrete subclasses never equal each other,
		// even with identical fields.
		if (o == null || getClass() != o.getClass()) { return false; }

		VirtualVolumeSelectionDataWrapperV1 that = (VirtualVolumeSelectionDataWrapperV1) o;

		// vvObjectHeaders and selectedObjectUID are not compared. Two wrappers that differ only in
		// those two fields are equal.
		return new EqualsBuilder()
				.append(this.availableVvObjects, that.availableVvObjects)
				.append(this.selectedVvObjects, that.selectedVvObjects)
				.append(this.vvObjectSelectionType, that.vvObjectSelectionType)
				.isEquals();
	}

	@Override
	public int hashCode()
	{
		// Hashes the same three fields equals compares, so equal wrappers always hash alike.
		return Objects.hash(this.availableVvObjects, this.selectedVvObjects, this.vvObjectSelectionType);
	}

	@Override
	public int compareTo(VirtualVolumeSelectionDataWrapperV1 o)
	{
		// Orders by hash value only. Unequal wrappers with colliding hashes return 0, and a null
		// argument throws NullPointerException.
		return Integer.compare(hashCode(), o.hashCode());
	}
}
