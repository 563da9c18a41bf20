/*
 * Declares the JSON shape of a CPG's space time series. Every property is a list of DataSampleV1
 * under one key, and each getter and setter pair names that same key so Jackson 1.x reads and
 * writes it identically. Many keys differ from the Java names. Renaming a method leaves the wire
 * format unchanged, but changing an annotation string changes it for every client.
 */
package com.hp.tpd.performancereports.web.v1.model.cpg;

import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Interface for space related information for a platform data point.
 */
public interface CPGSpaceDataV1 extends BaseSpaceDataV1 {

    @JsonProperty("adminUsed")
    List<DataSampleV1> getAdmUsedSamples();

    /**
     * A setter must carry the same key as its getter. If the two strings drift apart, Jackson
     * treats them as two different properties, one written and one read.
     */
    @JsonProperty("adminUsed")
    void setAdmUsedSamples(List<DataSampleV1> admUsedSamples);

    @JsonProperty("adminFree")
    List<DataSampleV1> getAdmFreeSamples();

    @JsonProperty("adminFree")
    void setAdmFreeSamples(List<DataSampleV1> admFreeSamples);

    /**
     * The Java name says admin samples, but the key is "adminTotal". The matching used and free
     * series live under "adminUsed" and "adminFree".
     */
    @JsonProperty("adminTotal")
    List<DataSampleV1> getAdminSamples();

    @JsonProperty("adminTotal")
    void setAdminSamples(List<DataSampleV1> adminSamples);

    @JsonProperty("userUsed")
    List<DataSampleV1> getUsrUsedSamples();

    @JsonProperty("userUsed")
    void setUsrUsedSamples(List<DataSampleV1> usrUsedSamples);

    @JsonProperty("userFree")
    List<DataSampleV1> getUsrFreeSamples();

    @JsonProperty("userFree")
    void setUsrFreeSamples(List<DataSampleV1> usrFreeSamples);

    /**
     * Follows the same pattern as the admin group: "userTotal" pairs with "userUsed" and
     * "userFree".
     */
    @JsonProperty("userTotal")
    List<DataSampleV1> getUserSamples();

    @JsonProperty("userTotal")
    void setUserSamples(List<DataSampleV1> userSamples);

    /**
     * The key "totalSpace" is separate from "totalSpaceMB" further down (getTotalSpaceSamples).
     * The two Java names are easy to confuse, so check the annotation before changing either.
     */
    @JsonProperty("totalSpace")
    List<DataSampleV1> getTotalSamples();

    @JsonProperty("totalSpace")
    void setTotalSamples(List<DataSampleV1> totalSamples);

    @JsonProperty("totalFree")
    List<DataSampleV1> getTotalFreeSamples();

    @JsonProperty("totalFree")
    void setTotalFreeSamples(List<DataSampleV1> totalFreeSamples);

    @JsonProperty("totalUsed")
    List<DataSampleV1> getTotalUsedSamples();

    @JsonProperty("totalUsed")
    void setTotalUsedSamples(List<DataSampleV1> totalUsedSamples);

    @JsonProperty("snapUsed")
    List<DataSampleV1> getSnapUsedSamples();

    @JsonProperty("snapUsed")
    void setSnapUsedSamples(List<DataSampleV1> snapUsedSamples);

    @JsonProperty("snapFree")
    List<DataSampleV1> getSnapFreeSamples();

    @JsonProperty("snapFree")
    void setSnapFreeSamples(List<DataSampleV1> snapFreeSamples);

    @JsonProperty("snapTotal")
    List<DataSampleV1> getSnapSamples();

    @JsonProperty("snapTotal")
    void setSnapSamples(List<DataSampleV1> snapSamples);

    /**
     * The Java name abbreviates to Grwth, while the key is spelled out as "growthSpace".
     */
    @JsonProperty("growthSpace")
    List<DataSampleV1> getGrwthAvailSamples();

    @JsonProperty("growthSpace")
    void setGrwthAvailSamples(List<DataSampleV1> grwthAvailSamples);

    /**
     * The ratio series (compaction, dedup, over-provisioning, compression) share the
     * List<DataSampleV1> type with the space series, so nothing in the type tells a ratio from a
     * size.
     */
    @JsonProperty("compactionRatio")
    List<DataSampleV1> getCompactionRatioSamples();

    @JsonProperty("compactionRatio")
    void setCompactionRatioSamples(List<DataSampleV1> compactionRatioSamples);

    @JsonProperty("dedupRatio")
    List<DataSampleV1> getDedupRatioSamples();

    @JsonProperty("dedupRatio")
    void setDedupRatioSamples(List<DataSampleV1> dedupRatioSamples);

    @JsonProperty("overProvRatio")
    List<DataSampleV1> getOverProvRatioSamples();

    @JsonProperty("overProvRatio")
    void setOverProvRatioSamples(List<DataSampleV1> overProvRatioSamples);

    @JsonProperty("compressionRatio")
    List<DataSampleV1> getCompressionRatioSamples();

    @JsonProperty("compressionRatio")
    void setCompressionRatioSamples(List<DataSampleV1> compressionRatioSamples);

    @JsonProperty("privateBase")
    List<DataSampleV1> getPrivateBaseSamples();

    @JsonProperty("privateBase")
    void setPrivateBaseSamples(List<DataSampleV1> privateBaseSamples);

    @JsonProperty("privateSnap")
    List<DataSampleV1> getPrivateSnapSamples();

    @JsonProperty("privateSnap")
    void setPrivateSnapSamples(List<DataSampleV1> privateSnapSamples);

    @JsonProperty("shared")
    List<DataSampleV1> getSharedSamples();

    @JsonProperty("shared")
    void setSharedSamples(List<DataSampleV1> sharedSamples);

    @JsonProperty("free")
    List<DataSampleV1> getFreeSamples();

    @JsonProperty("free")
    void setFreeSamples(List<DataSampleV1> freeSamples);
    
    @JsonProperty("dataReduce")
    List<DataSampleV1> getDataReduceSamples();

    @JsonProperty("dataReduce")
    void setDataReduceSamples(List<DataSampleV1> dataReduceSamples);

    /**
     * Bound to "totalSpaceMB", not to "totalSpace" (getTotalSamples).
     */
    @JsonProperty("totalSpaceMB")
    List<DataSampleV1> getTotalSpaceSamples();
    
    @JsonProperty("totalSpaceMB")
    void setTotalSpaceSamples(List<DataSampleV1> totalSpaceSamples);
    
    /**
     * The key "totalUsedSpace" differs from "totalUsed" (getTotalUsedSamples). The Java name calls
     * this list a forecast, while the JSON key does not.
     */
    @JsonProperty("totalUsedSpace")
    List<DataSampleV1> getTotalUsedForecast();
    
    @JsonProperty("totalUsedSpace")
    void setTotalUsedForecast(List<DataSampleV1> totalUsedForecast);


}
