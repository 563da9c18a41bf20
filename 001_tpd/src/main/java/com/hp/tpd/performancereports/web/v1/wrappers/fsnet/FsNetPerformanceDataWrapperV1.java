/*
 * Holds one network record: an id and four sample lists for received and sent bytes and packets,
 * set and read through plain accessors. Equality and hashing cover the id and all four lists, and
 * ordering compares hash codes. All three therefore change together whenever any list is replaced
 * or mutated.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.fsnet;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.fsnet.FsNetPerformanceDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class FsNetPerformanceDataWrapperV1 extends BaseGetWrapper<FsNetPerformanceDataWrapperV1>
        implements FsNetPerformanceDataV1 {

    /**
     * Unlike the sample lists, this field is package-private, so classes in this package can read
     * or set it directly without going through the accessors.
     */
    String id;

    private List<DataSampleV1> rxBytesSamples;
    private List<DataSampleV1> txBytesSamples;
    private List<DataSampleV1> rxPacketsSamples;
    private List<DataSampleV1> txPacketsSamples;

    /**
     * Objects.hash counts a null field as 0 and hashes a list from its elements in order, so the
     * result depends on the order of the samples as well as their values.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, rxBytesSamples, txBytesSamples, rxPacketsSamples, txPacketsSamples);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test means a subclass instance never equals this one, even with identical
        // lists.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FsNetPerformanceDataWrapperV1 that = (FsNetPerformanceDataWrapperV1) o;
        return new EqualsBuilder().append(id, that.id).append(rxBytesSamples, that.rxBytesSamples)
                .append(txBytesSamples, that.txBytesSamples).append(rxPacketsSamples, that.rxPacketsSamples)
                .append(txPacketsSamples, that.txPacketsSamples).isEquals();
    }

    /**
     * Integer.compare over the two hash codes: for example, 5 against 9 gives -1. A null argument
     * throws NullPointerException.
     */
    @Override
    public int compareTo(FsNetPerformanceDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<DataSampleV1> getRxBytesSamples() {
        return this.rxBytesSamples;
    }

    @Override
    public void setRxBytesSamples(List<DataSampleV1> rxBytesSamples) {
        this.rxBytesSamples = rxBytesSamples;
    }

    @Override
    public List<DataSampleV1> getTxBytesSamples() {
        return this.txBytesSamples;
    }

    @Override
    public void setTxBytesSamples(List<DataSampleV1> txBytesSamples) {
        this.txBytesSamples = txBytesSamples;
    }

    @Override
    public List<DataSampleV1> getRxPacketsSamples() {
        return this.rxPacketsSamples;
    }

    @Override
    public void setRxPacketsSamples(List<DataSampleV1> rxPacketsSamples) {
        this.rxPacketsSamples = rxPacketsSamples;
    }

    @Override
    public List<DataSampleV1> getTxPacketsSamples() {
        return this.txPacketsSamples;
    }

    @Override
    public void setTxPacketsSamples(List<DataSampleV1> txPacketsSamples) {
        this.txPacketsSamples = txPacketsSamples;
    }
}
