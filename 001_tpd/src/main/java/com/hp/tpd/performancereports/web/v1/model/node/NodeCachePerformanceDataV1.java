/*
 * Declares the JSON shape of node cache statistics, where each metric is a List<DataSampleV1>
 * exposed through a getter and setter that share one @JsonProperty key. The fields start with
 * page-state series. Then come Dacks, dirty page and max dirty page series, each repeated for the
 * nl, fc, fc10, fc15, ssd100 and ssd150 classes, so adding a class means adding a pair to each of
 * those three groups. Whatever BaseCachePerformanceDataV1 declares is inherited alongside these
 * keys.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.BaseCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Adds only accessor pairs; storage of each list is left to the implementing class.
 */
public interface NodeCachePerformanceDataV1 extends BaseCachePerformanceDataV1 {

    @JsonProperty("totalCounts")
    List<DataSampleV1> getTotalCounts();

    @JsonProperty("totalCounts")
    void setTotalCounts(List<DataSampleV1> totalCounts);

    /**
     * The key is cacheLockedBlocks while the Java name is LockedBlocks, so searching JSON output
     * by the method name will not find it.
     */
    @JsonProperty("cacheLockedBlocks")
    List<DataSampleV1> getLockedBlocks();

    @JsonProperty("cacheLockedBlocks")
    void setLockedBlocks(List<DataSampleV1> lockedBlocks);

    /**
     * freePages through recoveringPages are one series per page state, each kept as its own list.
     */
    @JsonProperty("freePages")
    List<DataSampleV1> getFreePages();

    @JsonProperty("freePages")
    void setFreePages(List<DataSampleV1> freePages);

    @JsonProperty("cleanPages")
    List<DataSampleV1> getCleanPages();

    @JsonProperty("cleanPages")
    void setCleanPages(List<DataSampleV1> cleanPages);

    @JsonProperty("write1Pages")
    List<DataSampleV1> getWrite1Pages();

    @JsonProperty("write1Pages")
    void setWrite1Pages(List<DataSampleV1> write1Pages);

    @JsonProperty("writeNPages")
    List<DataSampleV1> getWriteNPages();

    @JsonProperty("writeNPages")
    void setWriteNPages(List<DataSampleV1> writeNPages);

    @JsonProperty("writeScheduledPages")
    List<DataSampleV1> getWriteScheduledPages();

    @JsonProperty("writeScheduledPages")
    void setWriteScheduledPages(List<DataSampleV1> writeScheduledPages);

    @JsonProperty("writingPages")
    List<DataSampleV1> getWritingPages();

    @JsonProperty("writingPages")
    void setWritingPages(List<DataSampleV1> writingPages);

    @JsonProperty("recoveringPages")
    List<DataSampleV1> getRecoveringPages();

    @JsonProperty("recoveringPages")
    void setRecoveringPages(List<DataSampleV1> recoveringPages);

    /**
     * Each Dacks key pairs with a dirty page key and a max dirty page key for the same class
     * below; keep the three groups in step when changing one.
     */
    @JsonProperty("nlDacks")
    List<DataSampleV1> getNLDacks();

    @JsonProperty("nlDacks")
    void setNLDacks(List<DataSampleV1> nLDacks);

    @JsonProperty("fcDacks")
    List<DataSampleV1> getFCDacks();

    @JsonProperty("fcDacks")
    void setFCDacks(List<DataSampleV1> fCDacks);

    @JsonProperty("fc10Dacks")
    List<DataSampleV1> getFC10Dacks();

    @JsonProperty("fc10Dacks")
    void setFC10Dacks(List<DataSampleV1> fC10Dacks);

    @JsonProperty("fc15Dacks")
    List<DataSampleV1> getFC15Dacks();

    @JsonProperty("fc15Dacks")
    void setFC15Dacks(List<DataSampleV1> fC15Dacks);

    @JsonProperty("ssd100Dacks")
    List<DataSampleV1> getSSD100Dacks();

    @JsonProperty("ssd100Dacks")
    void setSSD100Dacks(List<DataSampleV1> sSD100Dacks);

    @JsonProperty("ssd150Dacks")
    List<DataSampleV1> getSSD150Dacks();

    @JsonProperty("ssd150Dacks")
    void setSSD150Dacks(List<DataSampleV1> sSD150Dacks);

    /**
     * The Java names here use upper-case prefixes such as NL and SSD100 while the keys are
     * lower-case, so the annotation decides the wire name.
     */
    @JsonProperty("nlDirtyPages")
    List<DataSampleV1> getNLDirtyPages();

    @JsonProperty("nlDirtyPages")
    void setNLDirtyPages(List<DataSampleV1> nLDirtyPages);

    @JsonProperty("fcDirtyPages")
    List<DataSampleV1> getFCDirtyPages();

    @JsonProperty("fcDirtyPages")
    void setFCDirtyPages(List<DataSampleV1> fCDirtyPages);

    @JsonProperty("fc10DirtyPages")
    List<DataSampleV1> getFC10DirtyPages();

    @JsonProperty("fc10DirtyPages")
    void setFC10DirtyPages(List<DataSampleV1> fC10DirtyPages);

    @JsonProperty("fc15DirtyPages")
    List<DataSampleV1> getFC15DirtyPages();

    @JsonProperty("fc15DirtyPages")
    void setFC15DirtyPages(List<DataSampleV1> fC15DirtyPages);

    @JsonProperty("ssd100DirtyPages")
    List<DataSampleV1> getSSD100DirtyPages();

    @JsonProperty("ssd100DirtyPages")
    void setSSD100DirtyPages(List<DataSampleV1> sSD100DirtyPages);

    @JsonProperty("ssd150DirtyPages")
    List<DataSampleV1> getSSD150DirtyPages();

    @JsonProperty("ssd150DirtyPages")
    void setSSD150DirtyPages(List<DataSampleV1> sSD150DirtyPages);

    /**
     * The max keys put the class first, as in nlMaxDirtyPages, while the Java names put Max first,
     * as in getMaxNLDirtyPages.
     */
    @JsonProperty("nlMaxDirtyPages")
    List<DataSampleV1> getMaxNLDirtyPages();

    /**
     * The setter parameters in this group reuse the dirty page names. The JSON key still comes
     * from the annotation, so the parameter name has no effect.
     */
    @JsonProperty("nlMaxDirtyPages")
    void setMaxNLDirtyPages(List<DataSampleV1> nLDirtyPages);

    @JsonProperty("fcMaxDirtyPages")
    List<DataSampleV1> getMaxFCDirtyPages();

    @JsonProperty("fcMaxDirtyPages")
    void setMaxFCDirtyPages(List<DataSampleV1> fCDirtyPages);

    @JsonProperty("fc10MaxDirtyPages")
    List<DataSampleV1> getMaxFC10DirtyPages();

    @JsonProperty("fc10MaxDirtyPages")
    void setMaxFC10DirtyPages(List<DataSampleV1> fC10DirtyPages);

    @JsonProperty("fc15MaxDirtyPages")
    List<DataSampleV1> getMaxFC15DirtyPages();

    @JsonProperty("fc15MaxDirtyPages")
    void setMaxFC15DirtyPages(List<DataSampleV1> fC15DirtyPages);

    @JsonProperty("ssd100MaxDirtyPages")
    List<DataSampleV1> getMaxSSD100DirtyPages();

    @JsonProperty("ssd100MaxDirtyPages")
    void setMaxSSD100DirtyPages(List<DataSampleV1> sSD100DirtyPages);

    @JsonProperty("ssd150MaxDirtyPages")
    List<DataSampleV1> getMaxSSD150DirtyPages();

    @JsonProperty("ssd150MaxDirtyPages")
    void setMaxSSD150DirtyPages(List<DataSampleV1> sSD150DirtyPages);

}
