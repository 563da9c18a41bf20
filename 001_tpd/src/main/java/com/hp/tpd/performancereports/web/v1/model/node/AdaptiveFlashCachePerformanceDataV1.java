/*
 * Declares the JSON shape of one set of adaptive flash cache sample series, with one
 * List<DataSampleV1> per metric. Each metric is a getter and setter pair, and both carry the same
 * Jackson @JsonProperty key, so reading and writing use one field name. Because it extends
 * BaseDataV1, an instance can sit in the performanceData list of SystemCachePerformanceDataV1 or
 * SystemNodePerformanceDataV1. Those lists in turn sit under the data key of the OverAll wrapper
 * types.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Holds no state of its own: an implementing class stores each list, and Jackson reads the
 * annotations declared here through the implemented methods.
 */
public interface AdaptiveFlashCachePerformanceDataV1 extends BaseDataV1 {
    /**
     * The JSON key is readsPerSec while the bean name would be readsPerSecSamples. Putting the
     * annotation on both the getter and the setter keeps them one property; dropping it from
     * either side would split writing and reading across two different keys.
     */
    @JsonProperty("readsPerSec")
    List<DataSampleV1> getReadsPerSecSamples();

    @JsonProperty("readsPerSec")
    void setReadsPerSecSamples(List<DataSampleV1> readsPerSec);

    @JsonProperty("writesPerSec")
    List<DataSampleV1> getWritesPerSecSamples();

    /**
     * Jackson takes the key from the annotation, not from the parameter name, so the parameter's
     * spelling has no effect on the JSON.
     */
    @JsonProperty("writesPerSec")
    void setWritesPerSecSamples(List<DataSampleV1> writesPerSe);

    /**
     * The hit percentage series come in cmp and fmp read and write pairs, and each list is carried
     * as given with no range check on its values.
     */
    @JsonProperty("cmpReadHitPct")
    List<DataSampleV1> getCmpReadHitPctSamples();

    @JsonProperty("cmpReadHitPct")
    void setCmpReadHitPctSamples(List<DataSampleV1> cmpReadHitPct);

    @JsonProperty("cmpWriteHitPct")
    List<DataSampleV1> getCmpWriteHitPctSamples();

    @JsonProperty("cmpWriteHitPct")
    void setCmpWriteHitPctSamples(List<DataSampleV1> cmpWriteHitPct);

    @JsonProperty("fmpReadHitPct")
    List<DataSampleV1> getFmpReadHitPctSamples();

    @JsonProperty("fmpReadHitPct")
    void setFmpReadHitPctSamples(List<DataSampleV1> fmpReadHitPct);

    @JsonProperty("fmpWriteHitPct")
    List<DataSampleV1> getFmpWriteHitPctSamples();

    @JsonProperty("fmpWriteHitPct")
    void setFmpWriteHitPctSamples(List<DataSampleV1> fmpWriteHitPct);

    /**
     * The read back and destage write metrics each appear twice, once under an Iops key and once
     * under an Mbps key, as separate lists.
     */
    @JsonProperty("readBackIops")
    List<DataSampleV1> getReadBackIopsSamples();

    @JsonProperty("readBackIops")
    void setReadBackIopsSamples(List<DataSampleV1> readBackIops);

    @JsonProperty("readBackMbps")
    List<DataSampleV1> getReadBackMbpsSamples();

    @JsonProperty("readBackMbps")
    void setReadBackMbpsSamples(List<DataSampleV1> readBackMbps);

    @JsonProperty("destageWriteIops")
    List<DataSampleV1> getDestageWriteIopsSamples();

    @JsonProperty("destageWriteIops")
    void setDestageWriteIopsSamples(List<DataSampleV1> destageWriteIops);

    @JsonProperty("destageWriteMbps")
    List<DataSampleV1> getDestageWriteMbpsSamples();

    @JsonProperty("destageWriteMbps")
    void setDestageWriteMbpsSamples(List<DataSampleV1> destageWriteMbps);

    @JsonProperty("fmpUsedPct")
    List<DataSampleV1> getFmpUsedPctSamples();

    @JsonProperty("fmpUsedPct")
    void setFmpUsedPctSamples(List<DataSampleV1> fmpUsedPct);

    /**
     * The fmpQ keys from here down to fmpQWrtback are one series per queue name, each its own
     * list; renaming a key here changes the JSON field that clients read.
     */
    @JsonProperty("fmpQDormant")
    List<DataSampleV1> getFmpQDormantSamples();

    @JsonProperty("fmpQDormant")
    void setFmpQDormantSamples(List<DataSampleV1> fmpQDormant);

    @JsonProperty("fmpQCold")
    List<DataSampleV1> getFmpQColdSamples();

    @JsonProperty("fmpQCold")
    void setFmpQColdSamples(List<DataSampleV1> fmpQCold);

    @JsonProperty("fmpQNorm")
    List<DataSampleV1> getFmpQNormSamples();

    @JsonProperty("fmpQNorm")
    void setFmpQNormSamples(List<DataSampleV1> fmpQNorm);

    @JsonProperty("fmpQWarm")
    List<DataSampleV1> getFmpQWarmSamples();

    @JsonProperty("fmpQWarm")
    void setFmpQWarmSamples(List<DataSampleV1> fmpQWarm);

    @JsonProperty("fmpQHot")
    List<DataSampleV1> getFmpQHotSamples();

    @JsonProperty("fmpQHot")
    void setFmpQHotSamples(List<DataSampleV1> fmpQHot);

    @JsonProperty("fmpQDestage")
    List<DataSampleV1> getFmpQDestageSamples();

    @JsonProperty("fmpQDestage")
    void setFmpQDestageSamples(List<DataSampleV1> fmpQDestage);

    @JsonProperty("fmpQRead")
    List<DataSampleV1> getFmpQReadSamples();

    @JsonProperty("fmpQRead")
    void setFmpQReadSamples(List<DataSampleV1> fmpQRead);

    @JsonProperty("fmpQFlush")
    List<DataSampleV1> getFmpQFlushSamples();

    @JsonProperty("fmpQFlush")
    void setFmpQFlushSamples(List<DataSampleV1> fmpQFlush);

    @JsonProperty("fmpQWrtback")
    List<DataSampleV1> getFmpQWrtbackSamples();

    @JsonProperty("fmpQWrtback")
    void setFmpQWrtbackSamples(List<DataSampleV1> fmpQWrtback);

    /**
     * The cmpQ keys through cmpQDcowproc follow the same one-list-per-queue pattern as the fmpQ
     * keys above.
     */
    @JsonProperty("cmpQFree")
    List<DataSampleV1> getCmpQFreeSamples();

    @JsonProperty("cmpQFree")
    void setCmpQFreeSamples(List<DataSampleV1> cmpQFree);

    @JsonProperty("cmpQClean")
    List<DataSampleV1> getCmpQCleanSamples();

    @JsonProperty("cmpQClean")
    void setCmpQCleanSamples(List<DataSampleV1> cmpQClean);

    @JsonProperty("cmpQWrite1")
    List<DataSampleV1> getCmpQWrite1Samples();

    @JsonProperty("cmpQWrite1")
    void setCmpQWrite1Samples(List<DataSampleV1> cmpQWrite1);

    @JsonProperty("cmpQWriteN")
    List<DataSampleV1> getCmpQWriteNSamples();

    @JsonProperty("cmpQWriteN")
    void setCmpQWriteNSamples(List<DataSampleV1> cmpQWriteN);

    @JsonProperty("cmpQWrtsched")
    List<DataSampleV1> getCmpQWrtschedSamples();

    @JsonProperty("cmpQWrtsched")
    void setCmpQWrtschedSamples(List<DataSampleV1> cmpQWrtsched);

    @JsonProperty("cmpQWriting")
    List<DataSampleV1> getCmpQWritingSamples();

    @JsonProperty("cmpQWriting")
    void setCmpQWritingSamples(List<DataSampleV1> cmpQWriting);

    @JsonProperty("cmpQDcowpend")
    List<DataSampleV1> getCmpQDcowpendSamples();

    @JsonProperty("cmpQDcowpend")
    void setCmpQDcowpendSamples(List<DataSampleV1> cmpQDcowpend);

    @JsonProperty("cmpQDcowproc")
    List<DataSampleV1> getCmpQDcowprocSamples();

    @JsonProperty("cmpQDcowproc")
    void setCmpQDcowprocSamples(List<DataSampleV1> cmpQDcowproc);

}
