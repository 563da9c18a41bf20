/*
 * Pairs two performance results for one port, a data statistic and a control statistic, on top of
 * the shared data-wrapper base. equals and hashCode combine the base-class result with both
 * statistics, and compareTo orders instances by that hash.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.port;

import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PortRealTimePerformanceDataWrapperV1 extends BaseDataWrapperV1 implements PortRealTimePerformanceDataV1 {

    /**
     * Either statistic may be null: equals and hashCode treat null as an ordinary value, so two
     * wrappers that both lack a control statistic can still be equal.
     */
    private BasePerformanceDataV1 dataStat;
    private BasePerformanceDataV1 controlStat;

    @Override
    public BasePerformanceDataV1 getPortDataStat() {
        return dataStat;
    }

    @Override
    public void setPortDataStat(final BasePerformanceDataV1 dataStat) {
        this.dataStat = dataStat;

    }

    @Override
    public BasePerformanceDataV1 getPortControlStat() {
        return controlStat;
    }

    @Override
    public void setPortControlStat(final BasePerformanceDataV1 controlStat) {
        this.controlStat = controlStat;

    }

    @Override
    public int hashCode(){
        // The base-class hash is mixed in to agree with the appendSuper call in equals.
        return Objects.hash(super.hashCode(), dataStat, controlStat);
    }

    @Override
    public boolean equals(Object o) {
        if(o == null){
            return false;
        }
        if(o ==this){
            return true;
            }

        if(o.getClass() != this.getClass()){
            return false;
        }

        PortRealTimePerformanceDataWrapperV1 that = (PortRealTimePerformanceDataWrapperV1)o;

        return new EqualsBuilder().appendSuper(super.equals(o))
                .append(dataStat,that.dataStat)
                .append(controlStat, that.controlStat)
                .isEquals();

    }

    @Override
    public int compareTo(BaseDataWrapperV1 o) {
        // Unlike the physical-disk wrappers, this makes no cast, so any BaseDataWrapperV1 can be
        // compared. The result is 0 whenever the hashes match, even if equals returns false.
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
