/*
 * Mutable holder of a time zone id and offset, both kept as strings exactly as given, with no
 * parsing or check. Equality and hashing use both fields, so the same zone with different offset
 * text is unequal; for example, offsets "60" and "+60" differ.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.TimeZoneInfoDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Time zone id of a system and its offset from UTC in minutes.
 */
public class TimeZoneInfoDataWrapperV1 extends BaseGetWrapper<TimeZoneInfoDataWrapperV1> implements TimeZoneInfoDataV1 {

    private String zone;
    private String offset;

    /**
     * Leaves both fields null until the setters run.
     */
    public TimeZoneInfoDataWrapperV1() {
    }

    /**
     * Neither argument is validated; a null zone or offset is stored as is.
     */
    public TimeZoneInfoDataWrapperV1(String zone, String offset) {
        this.zone = zone;
        this.offset = offset;
    }

    @Override
    public String getZone() {
        return zone;
    }

    @Override
    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String getOffset() {
        return offset;
    }

    @Override
    public void setOffset(String offset) {
        this.offset = offset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(zone, offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final TimeZoneInfoDataWrapperV1 rhs = (TimeZoneInfoDataWrapperV1) obj;
        return new EqualsBuilder().append(zone, rhs.zone).append(offset, rhs.offset).isEquals();
    }

    @Override
    public int compareTo(TimeZoneInfoDataWrapperV1 o) {
        // Orders by the combined hash, not by offset, so sorting does not put zones in offset
        // order, and unequal objects with equal hashes compare as 0.
        return Integer.compare(hashCode(), o.hashCode());
    }
}
