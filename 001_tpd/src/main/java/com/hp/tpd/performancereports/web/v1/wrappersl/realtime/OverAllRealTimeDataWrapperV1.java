/*
 * Wraps a list of SystemRealTimeDataV1 entries as the single payload of an OverAllRealTimeDataV1,
 * with equality and hashing based on that list alone.
 */
package com.hp.tpd.performancereports.web.v1.wrappersl.realtime;

import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class OverAllRealTimeDataWrapperV1 extends BaseGetWrapper<OverAllRealTimeDataWrapperV1> implements OverAllRealTimeDataV1 {

    private List<SystemRealTimeDataV1> data;

    @Override
    public List<SystemRealTimeDataV1> getData() {
        return data;
    }

    @Override
    public void setData(List<SystemRealTimeDataV1> data) {
        this.data = data;
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        OverAllRealTimeDataWrapperV1 that = (OverAllRealTimeDataWrapperV1) o;

        // List equality is element-wise and depends on order, so the same systems in a different
        // order make two wrappers unequal; two null lists count as equal.
        return new EqualsBuilder().append(data, that.data).isEquals();
    }

    /**
     * Orders by hash code only, so wrappers whose hashes match compare as 0.
     */
    @Override
    public int compareTo(OverAllRealTimeDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

}
