/*
 * Gathers the Remote Copy link performance entries of one storage system into a single list behind
 * a getter and setter pair. Equality, hashing and ordering all use that list together with the
 * system-level state checked by the parent class.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.SystemRCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemRCopyLinksPerformanceDataWrapperV1 extends SystemDataWrapperV1 implements
                                                                                  SystemRCopyLinksPerformanceDataV1
{
    /**
     * Null until setPerformanceData runs, and the list reference is stored without copying.
     */
    private List<RCopyLinksPerformanceDataV1> rcopyLinksPerformanceData;

    /**
     * Return Remote Copy Links performance data for
     * HPE 3PAR Storage System
     * @return
     */
    @Override
    public List<RCopyLinksPerformanceDataV1> getPerformanceData()
    {
        return rcopyLinksPerformanceData;
    }

    @Override
    public void setPerformanceData( List<RCopyLinksPerformanceDataV1> performanceData )
    {
        this.rcopyLinksPerformanceData = performanceData;
    }

    @Override
    public int hashCode() {
        return Objects.hash( super.hashCode(), rcopyLinksPerformanceData );
    }

    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        // Checks for the exact class, so a subclass instance is never equal to an instance of this
        // class.
        if( ( o == null ) || ( this.getClass() != o.getClass() ) )
        {
            return false;
        }

        SystemRCopyLinksPerformanceDataWrapperV1 that = ( SystemRCopyLinksPerformanceDataWrapperV1 )o;

        return new EqualsBuilder()
                .appendSuper( super.equals( o ) )
                .append( rcopyLinksPerformanceData, that.rcopyLinksPerformanceData )
                .isEquals();
    }

    @Override
    public int compareTo( SystemDataWrapperV1 o )
    {
        // Casts the argument to this class, so passing any other SystemDataWrapperV1 subtype
        // throws ClassCastException. Ordering is by hash code only, so matching hashes compare as
        // 0.
        return Integer.compare( this.hashCode(), ((SystemRCopyLinksPerformanceDataWrapperV1)o).hashCode() );
    }
}
