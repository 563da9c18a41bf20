/*
 * Extends LocalizedCalendar with an end time in milliseconds, a query key and a localized display
 * name, and exposes each under a fixed JSON property name. Equality and hashing fold in the
 * parent's state along with the three new fields. Two instances match only when both the base
 * calendar data and the extra fields agree.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.share.dates.LocalizedCalendar;
import com.hp.tpd.share.json.util.SerializeAllFields;

import java.util.Calendar;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * LocalizedCalendar wrapper to hold additional data relevant to sysreporter 
 */
@SerializeAllFields
public class SysReporterLocalizedCalendar extends LocalizedCalendar
{
    /**
     * Defaults to 0 until set.
     */
    private long endTimeInMilliSec;

    private String queryKey;

    private String localizedDisplayName; 

    /**
     * Only the base calendar is set here; the three extra fields stay unset until their setters
     * are called.
     */
    public SysReporterLocalizedCalendar(Calendar cal)
    {
        super(cal);
    }

    @JsonProperty("endTimeInMilliSec")
    public long getEndTimeInMilliSec()
    {
        return endTimeInMilliSec;
    }

    public void setEndTimeInMilliSec(long endTimeInMilliSec)
    {
        this.endTimeInMilliSec = endTimeInMilliSec;
    }

    @JsonProperty("queryKey")
    public String getQueryKey()
    {
        return queryKey;
    }

    public void setQueryKey(String queryKey)
    {
        this.queryKey = queryKey;
    }

    @JsonProperty("localizedDisplayName")
    public String getLocalizedDisplayName()
    {
        return localizedDisplayName;
    }

    public void setLocalizedDisplayName(String localizedDisplayName)
    {
        this.localizedDisplayName = localizedDisplayName;
    }

    @Override
    public int hashCode()
    {
        // Includes super.hashCode(), so the base calendar data also affects the hash.
        return Objects.hash(super.hashCode(), this.endTimeInMilliSec, this.queryKey, this.localizedDisplayName);
    }

    @Override
    public int compareTo(LocalizedCalendar o)
    {
        // The argument must be a SysReporterLocalizedCalendar; a plain LocalizedCalendar makes
        // this cast throw ClassCastException.
        return Integer.compare(this.hashCode(), ((SysReporterLocalizedCalendar) o).hashCode());
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }
        if (this == obj)
        {
            return true;
        }
        if (this.getClass() != obj.getClass())
        {
            return false;
        }
        SysReporterLocalizedCalendar that = (SysReporterLocalizedCalendar) obj;
        // appendSuper makes the parent's equals a condition, so differing base calendar data gives
        // false even when the extra fields match.
        return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.endTimeInMilliSec, that.endTimeInMilliSec)
         .append(this.queryKey, that.queryKey).append(this.localizedDisplayName, that.localizedDisplayName).isEquals();
    }
}
