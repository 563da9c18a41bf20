/*
 * Holds the performance data of one Remote Copy volume in three parts: samples for the local side,
 * samples for the remote side, and the sync time samples. Each part is set and read through a
 * plain setter and getter pair. Equals, hashCode and compareTo all use the three parts together
 * with the state checked by the parent class.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SyncTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Class holds Remote Copy Volume performance data
 * for local and remote device, and sync time
 * sample values
 */
public class RCopyVolumePerformanceDataWrapper extends BasePerformanceDataWrapperV1 implements
                                                                                    RCopyVolumePerformanceDataV1
{
    /**
     * All three parts start null and stay null until their setter is called, and the getters
     * return the stored reference as it is.
     */
    private BasePerformanceDataV1 local = null;
    private BasePerformanceDataV1 remote = null;
    private SyncTimePerformanceDataV1 syncTimePerformanceData = null;

    @Override
    public BasePerformanceDataV1 getLocalPerformanceData()
    {
        return local;
    }

    @Override
    public void setLocalPerformanceData( BasePerformanceDataV1 localPerformanceData )
    {
        this.local = localPerformanceData;
    }

    @Override
    public BasePerformanceDataV1 getRemotePerformanceData()
    {
        return remote;
    }

    @Override
    public void setRemotePerformanceData( BasePerformanceDataV1 remotePerformanceData )
    {
        this.remote = remotePerformanceData;
    }

    @Override
    public SyncTimePerformanceDataV1 getRemoteCopySyncTimePerformanceData()
    {
        return syncTimePerformanceData;
    }

    @Override
    public void setRemoteCopySyncTimePerformanceData( SyncTimePerformanceDataV1
                                                              sycTimePerformanceData )
    {
        this.syncTimePerformanceData = sycTimePerformanceData;
    }

    /**
     * Orders by hash code alone, so two objects whose hashes match compare as 0 even when equals
     * is false. The order also changes if any part is set again.
     */
    @Override
    public int compareTo( BaseDataWrapperV1 o )
    {
        return Integer.compare( this.hashCode(), o.hashCode() );
    }

    @Override
    public int hashCode()
    {
        // Mixes the parent hash with the three parts in a fixed order, and Objects.hash accepts
        // null parts.
        return Objects.hash( super.hashCode(), local, remote, syncTimePerformanceData );
    }

    @Override
    public boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }
        if ( obj == this )
        {
            return true;
        }

        // Requires the exact same class, so a subclass instance never equals an instance of this
        // class.
        if ( obj.getClass(  ) != this.getClass(  ) )
        {
            return false;
        }

        final RCopyVolumePerformanceDataWrapper rcVV = ( RCopyVolumePerformanceDataWrapper )obj;
        return new EqualsBuilder(  ).appendSuper( super.equals( obj ) )
            .append( this.local, rcVV.local )
            .append( this.remote, rcVV.remote )
            .append( this.syncTimePerformanceData, rcVV.syncTimePerformanceData )
            .isEquals(  );
    }
}
