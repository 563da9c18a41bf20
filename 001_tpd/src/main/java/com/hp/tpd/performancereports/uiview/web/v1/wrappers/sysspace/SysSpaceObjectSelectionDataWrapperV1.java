/*
 * Holds a disk-type string on top of the base object selection data and gives the wrapper value
 * semantics. Equality, hashing and ordering all include that string together with whatever the
 * parent class compares. Both selection-processing callbacks reject every call with a
 * BaseException, so this wrapper only carries data.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.sysspace;

import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SysSpaceObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

    String diskTypes;

	public String getDiskTypes() {
		return diskTypes;
	}

	public void setDiskTypes(String diskTypes) {
		this.diskTypes = diskTypes;
	}


    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID,
            TPDBaseObject objectUID) throws BaseException {
        // Throws whatever the arguments are, and no selection state is touched, so any caller
        // reaching either callback has to handle the BaseException.
        throw new BaseException("UnSupported Operatioin");
    }

    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken,
            String systemUID, TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException {
        throw new BaseException("UnSupported Operatioin");
    }

    @Override
    public int hashCode() {
        // The parent hash is the first element, so a change in any inherited field changes this
        // value as well as a change in diskTypes.
        return Objects.hash(super.hashCode(), diskTypes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // This uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even when the shared fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SysSpaceObjectSelectionDataWrapperV1 that = (SysSpaceObjectSelectionDataWrapperV1) o;

        return new EqualsBuilder().appendSuper(super.equals(that)).
                append(diskTypes, that.diskTypes).
                isEquals();
    }

    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        // Orders by hash value only, so the order has no field meaning and shifts whenever
        // diskTypes or a parent field changes.
        return Integer.compare(hashCode(), o.hashCode());
    }

}
