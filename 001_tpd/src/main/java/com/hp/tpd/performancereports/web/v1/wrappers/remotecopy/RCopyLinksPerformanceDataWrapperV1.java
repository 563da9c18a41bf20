package com.hp.tpd.performancereports.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyLinksPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Holds three sample series for one Remote Copy link. Each list stays null until its setter is
 * called.
 */
public class RCopyLinksPerformanceDataWrapperV1 extends BaseDataWrapperV1 implements RCopyLinksPerformanceDataV1
{
    private List<DataSampleV1> dataTransferSamples = null;
    private List<DataSampleV1> throughputSamples = null;
    private List<DataSampleV1> hearBeatRTTSamples = null;

    /**
     * Return data transfer samples for current Remote Copy link
     * @return
     */
    @Override
    public List<DataSampleV1> getDataTransferSamples()
    {
        return dataTransferSamples;
    }

    @Override
    public void setDataTransferSamples( List<DataSampleV1> dataTransferSamples )
    {
        this.dataTransferSamples = dataTransferSamples;
    }

    /**
     * Return throughput samples for current Remote Copy link
     * @return
     */
    @Override
    public List<DataSampleV1> getThroughputSamples()
    {
        return throughputSamples;
    }

    @Override
    public void setThroughputSamples( List<DataSampleV1> throughputSamples )
    {
        this.throughputSamples = throughputSamples;
    }

    /**
     * Return HeartBeat RTT samples for Remote Copy link
     * @return
     */
    @Override
    public List<DataSampleV1> getHeartBeatRTTSamples()
    {
        return hearBeatRTTSamples;
    }

    @Override
    public void setHeartBeatRTTSamples( List<DataSampleV1> heartBeatRTTSamples )
    {
        this.hearBeatRTTSamples = heartBeatRTTSamples;
    }

    /**
     * Hash code for Remote Copy link performance data
     * @return
     */
    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, plus the superclass hash, so equal objects
        // get equal hash codes. List element order affects both.
        return Objects.hash( super.hashCode(), dataTransferSamples, throughputSamples, hearBeatRTTSamples );
    }

    /**
     * Compares two objects of type RCopyLinksPerformanceDataV1 for equality
     * @param o
     * @return
     */
    @Override
    public boolean equals( Object o )
    {
        if( this == o )
        {
            return true;
        }
        // The exact-class check stops a subclass instance from comparing equal to this type, which
        // keeps equals symmetric.
        if( ( o == null ) || ( this.getClass() != o.getClass() ) )
        {
            return false;
        }

        RCopyLinksPerformanceDataWrapperV1 that = ( RCopyLinksPerformanceDataWrapperV1 )o;

        return new EqualsBuilder()
                .appendSuper( super.equals( o ) )
                .append( dataTransferSamples, that.dataTransferSamples )
                .append( throughputSamples, that.throughputSamples )
                .append( hearBeatRTTSamples, that.hearBeatRTTSamples )
                .isEquals();
    }

    /**
     * Orders Remote Copy link performance data by hash code
     * @param o
     * @return
     */
    @Override
    public int compareTo( BaseDataWrapperV1 o )
    {
        // Order rests only on hash codes. It shifts whenever a hashed field changes, and two
        // objects with the same hash compare as 0.
        return Integer.compare( this.hashCode(), o.hashCode() );
    }

}
