/*
 * Gathers the Remote Copy volume performance entries of one storage system into a list. Equality,
 * hashing and ordering are built on that list plus the parent's system-level state.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyVolumePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Class represents HPE 3PAR Storage System Remote Copy Volume
 * performance response
 */
public class SystemRCopyVolumePerformanceDataWrapperV1 extends SystemDataWrapperV1 implements
                                                                                    SystemRCopyVolumePerformanceDataV1
{
    /**
     * Null until setPerformanceData runs. Its elements take part in hashCode and equals through
     * the list's own equality.
     */
    private List<RCopyVolumePerformanceDataV1> performanceData;

    @Override
    public List<RCopyVolumePerformanceDataV1> getPerformanceData()
    {
        return performanceData;
    }

    @Override
    public void setPerformanceData( List<RCopyVolumePerformanceDataV1> performanceData )
    {
        this.performanceData = performanceData;
    }

    @Override
    public int compareTo( SystemDataWrapperV1 o )
    {
        // Ordering rests on hash codes alone. Because of the cast, the argument must be this class
        // or a subclass, or a ClassCastException is thrown.
        return Integer.compare( this.hashCode(),
            ( ( SystemRCopyVolumePerformanceDataWrapperV1 )o ).hashCode(  ) );
    }

    @Override
    public int hashCode()
    {
        return Objects.hash( super.hashCode(  ), performanceData );
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        // A null argument and an argument of any other class, including a subclass, both yield
        // false.
        if ( ( o == null ) || ( this.getClass(  ) != o.getClass(  ) ) )
        {
            return false;
        }

        SystemRCopyVolumePerformanceDataWrapperV1 that = ( SystemRCopyVolumePerformanceDataWrapperV1 )
            o;

        return new EqualsBuilder(  ).appendSuper( super.equals( o ) )
            .append( performanceData, that.performanceData )
            .isEquals(  );
    }
}
