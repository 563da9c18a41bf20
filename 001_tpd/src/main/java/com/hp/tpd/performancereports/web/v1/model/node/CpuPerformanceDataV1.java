/*
 * Declares the JSON shape of the CPU sample series as getter and setter pairs, each
 * List<DataSampleV1> bound by @JsonProperty to one key. As a BaseDataV1 it can appear in the
 * performanceData list of SystemNodePerformanceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CpuPerformanceDataV1 extends BaseDataV1 {

    /**
     * The key orders the words as userCpuPercentage while the Java name reads CpuUserPercentage;
     * clients see only the annotated key.
     */
    @JsonProperty("userCpuPercentage")
    List<DataSampleV1> getCpuUserPercentageSamples();

    @JsonProperty("userCpuPercentage")
    void setCpuUserPercentageSamples(List<DataSampleV1> cpuUserPercentage);

    @JsonProperty("systemCpuPercentage")
    List<DataSampleV1> getCpuSystemPercentageSamples();

    @JsonProperty("systemCpuPercentage")
    void setCpuSystemPercentageSamples(List<DataSampleV1> cpuSystemPercentage);

    @JsonProperty("idleCpuPercentage")
    List<DataSampleV1> getCpuIdlePercentageSamples();

    @JsonProperty("idleCpuPercentage")
    void setCpuIdlePercentageSamples(List<DataSampleV1> cpuIdlePercentage);

    @JsonProperty("cpuInterrupts")
    List<DataSampleV1> getCpuInterruptSamples();

    @JsonProperty("cpuInterrupts")
    void setCpuInterruptSamples(List<DataSampleV1> cpuInterrupt);

    /**
     * The Java name ends in Switche but the key is cpuContextSwitches.
     */
    @JsonProperty("cpuContextSwitches")
    List<DataSampleV1> getCpuContextSwitcheSamples();

    @JsonProperty("cpuContextSwitches")
    void setCpuContextSwitcheSamples(List<DataSampleV1> cpuContextSwitche);
}
