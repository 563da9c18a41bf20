/*
 * Adds to the inherited metadata a map from string keys to lists of localized metadata entries.
 * Equality and hashing chain to the superclass and add the map. Ordering compares hash codes.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.TimeIntervalResolutionMapMetaDataV1;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class TimeIntervalResolutionMapMetaDataWrapperV1 extends MetaDataWrapperV1 implements TimeIntervalResolutionMapMetaDataV1 {

    /**
     * Stays null until the setter is called. Each key maps to a list of localized metadata
     * entries.
     */
    private Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap;

    @Override
    public Map<String, List<LocalizedMetadataV2>> getTimeIntervalResolutionMap()
    {
        return timeIntervalResolutionMap;
    }

    @Override
    public void setTimeIntervalResolutionMap(Map<String, List<LocalizedMetadataV2>> timeIntervalResolutionMap)
    {
        this.timeIntervalResolutionMap = timeIntervalResolutionMap;
    }

    @Override
    public int compareTo(MetaDataWrapperV1 o)
    {

        // The cast throws ClassCastException for any other MetaDataWrapperV1 type. Unequal
        // wrappers with colliding hashes compare as 0.
        return Integer.compare(hashCode(), ((TimeIntervalResolutionMapMetaDataWrapperV1) o).hashCode());
    }

    @Override
    public int hashCode()
    {
        // Combines the superclass hash with the map, so adding or changing an entry changes the
        // hash.
        return Objects.hash(super.hashCode(), timeIntervalResolutionMap);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        if (!(o.getClass() == this.getClass())) {
            return false;
        }

        TimeIntervalResolutionMapMetaDataWrapperV1 that = (TimeIntervalResolutionMapMetaDataWrapperV1) o;

        // A false superclass result makes the builder false, and the map then no longer affects
        // the outcome.
        return new EqualsBuilder()
            .appendSuper(super.equals(o))
            .append(timeIntervalResolutionMap, that.timeIntervalResolutionMap)
            .isEquals();
    }
}
