/*
 * Holds the list of map view metadata entries for a system performance view. Equality, hashing and
 * ordering all depend on that one list alone. Two wrappers with equal lists are therefore equal
 * and hash alike.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemPerformanceViewMetaDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemPerformanceViewMetaDataWrapperV1 extends BaseGetWrapper<SystemPerformanceViewMetaDataWrapperV1> implements SystemPerformanceViewMetaDataV1 {

	private List<SystemMapViewMetaData> mapViewMetaData;

	@Override
	public List<SystemMapViewMetaData> getMapViewMetaData() {
		return mapViewMetaData;
	}

	@Override
	public void setMapViewMetaData(List<SystemMapViewMetaData> mapViewMetaData) {
		this.mapViewMetaData = mapViewMetaData;
	}
	
    @Override
    public int hashCode()
    {
        // Hashes the single field through Objects.hash. A null list does not throw here and gives
        // 31 (31 * 1 + 0).
        return Objects.hash(mapViewMetaData);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Uses an exact class match rather than instanceof, so an instance of a subclass never
        // equals an instance of this class.
        if (obj.getClass() != getClass()) {
            return false;
        }

        SystemPerformanceViewMetaDataWrapperV1 rhs = (SystemPerformanceViewMetaDataWrapperV1) obj;
        return new EqualsBuilder()
            .append(mapViewMetaData, rhs.mapViewMetaData)
            .isEquals();
    }

    @Override
    public int compareTo(SystemPerformanceViewMetaDataWrapperV1 obj)
    {
        // Orders by hash value only. Two wrappers whose hashes collide compare as 0 even when
        // equals is false. A null argument throws NullPointerException.
        return Integer.compare(hashCode(), obj.hashCode());
    }

}
