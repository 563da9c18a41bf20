/*
 * Holds five lists of CPU data samples behind the CpuPerformanceDataV1 getters and setters, with
 * value equality and hashing over exactly those lists. Setters store the caller's reference as
 * given and getters return it unchanged. hashCode, equals and compareTo all derive from the same
 * five fields, and state held by BaseDataWrapperV1 takes no part in any of them.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.node.CpuPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BaseDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class CpuPerformanceDataWrapperV1 extends BaseDataWrapperV1 implements CpuPerformanceDataV1 {

    /**
     * Each sample list stays null until its setter runs; a null is kept as is and never replaced
     * by an empty list.
     */
    private List<DataSampleV1> cpuUserPercentageSamples = null;

    private List<DataSampleV1> cpuSystemPercentageSamples = null;

    private List<DataSampleV1> cpuIdlePercentageSamples = null;

    private List<DataSampleV1> cpuInterruptSamples = null;

    private List<DataSampleV1> cpuContextSwitcheSamples = null;

    @Override
    public List<DataSampleV1> getCpuUserPercentageSamples() {
        return this.cpuUserPercentageSamples;
    }

    @Override
    public void setCpuUserPercentageSamples(final List<DataSampleV1> cpuUserPercentageSamples) {
        this.cpuUserPercentageSamples = cpuUserPercentageSamples;
    }

    @Override
    public List<DataSampleV1> getCpuSystemPercentageSamples() {
        return this.cpuSystemPercentageSamples;
    }

    @Override
    public void setCpuSystemPercentageSamples(final List<DataSampleV1> cpuSystemPercentageSamples) {
        this.cpuSystemPercentageSamples = cpuSystemPercentageSamples;
    }

    @Override
    public List<DataSampleV1> getCpuIdlePercentageSamples() {
        return this.cpuIdlePercentageSamples;
    }

    @Override
    public void setCpuIdlePercentageSamples(final List<DataSampleV1> cpuIdlePercentageSamples) {
        this.cpuIdlePercentageSamples = cpuIdlePercentageSamples;
    }

    @Override
    public List<DataSampleV1> getCpuInterruptSamples() {
        return this.cpuInterruptSamples;
    }

    @Override
    public void setCpuInterruptSamples(final List<DataSampleV1> cpuInterruptSamples) {
        this.cpuInterruptSamples = cpuInterruptSamples;
    }

    @Override
    public List<DataSampleV1> getCpuContextSwitcheSamples() {
        return this.cpuContextSwitcheSamples;
    }

    @Override
    public void setCpuContextSwitcheSamples(final List<DataSampleV1> cpuContextSwitcheSamples) {
        this.cpuContextSwitcheSamples = cpuContextSwitcheSamples;
    }

    /**
     * Objects.hash folds the five lists in declaration order and counts a null list as 0, so a
     * wrapper with all five lists null hashes to 31^5 = 28629151. Any field added to equals must
     * be added here too, or equal objects could hash apart.
     */
    @Override
    public int hashCode () {
        return Objects.hash(this.cpuUserPercentageSamples,
                this.cpuSystemPercentageSamples,
                this.cpuIdlePercentageSamples,
                this.cpuInterruptSamples,
                this.cpuContextSwitcheSamples
                );
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing classes rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final CpuPerformanceDataWrapperV1 that = (CpuPerformanceDataWrapperV1) o;
        // EqualsBuilder compares each pair with List.equals, element by element in order; two null
        // lists match, while a null and a non-null list do not.
        return new EqualsBuilder()
                .append(cpuUserPercentageSamples, that.cpuUserPercentageSamples)
                .append(cpuSystemPercentageSamples, that.cpuSystemPercentageSamples)
                .append(cpuIdlePercentageSamples, that.cpuIdlePercentageSamples)
                .append(cpuInterruptSamples, that.cpuInterruptSamples)
                .append(cpuContextSwitcheSamples, that.cpuContextSwitcheSamples)
                .isEquals();
    }

    /**
     * Orders by hash value through Integer.compare, which avoids the overflow that subtracting two
     * ints could give; a result of 0 only means equal hashes, not that equals holds.
     */
    @Override public int compareTo(final BaseDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }
}
