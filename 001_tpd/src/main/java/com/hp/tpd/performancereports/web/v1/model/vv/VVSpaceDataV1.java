package com.hp.tpd.performancereports.web.v1.model.vv;

import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.LinkedHashSet;
import java.util.Set;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * The interface for VV space data model.
 */
public interface VVSpaceDataV1 extends BaseSpaceDataV1 {

    /**
     * @return the virtualSpaceSamples
     */
    @JsonProperty("virtualSize")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getVirtualSpaceSamples();

    /**
     * @param virtualSpaceSamples
     *            the virtualSpaceSamples to set
     */
    @JsonProperty("virtualSize")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setVirtualSpaceSamples(Set<DataSampleV1> virtualSpaceSamples);

    /**
     * @return the admUsedSamples
     */
    @JsonProperty("adminUsed")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getAdmUsedSamples();

    /**
     * @param admUsedSamples
     *            the admUsedSamples to set
     */
    @JsonProperty("adminUsed")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setAdmUsedSamples(Set<DataSampleV1> admUsedSamples);

    /**
     * @return the admFreeSamples
     */
    @JsonProperty("adminFree")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getAdmFreeSamples();

    /**
     * @param admFreeSamples
     *            the admFreeSamples to set
     */
    @JsonProperty("adminFree")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setAdmFreeSamples(Set<DataSampleV1> admFreeSamples);

    /**
     * @return the admRsvdSamples
     */
    @JsonProperty("adminRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getAdmRsvdSamples();

    /**
     * @param admRsvdSamples
     *            the admRsvdSamples to set
     */
    @JsonProperty("adminRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setAdmRsvdSamples(Set<DataSampleV1> admRsvdSamples);

    /**
     * @return the admRawrsvdSamples
     */
    @JsonProperty("adminRawRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getAdmRawrsvdSamples();

    /**
     * @param admRawrsvdSamples
     *            the admRawrsvdSamples to set
     */
    @JsonProperty("adminRawRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setAdmRawrsvdSamples(Set<DataSampleV1> admRawrsvdSamples);

    /**
     * @return the admVcopySamples
     */
    @JsonProperty("adminVcopy")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getAdmVcopySamples();

    /**
     * @param admVcopySamples
     *            the admVcopySamples to set
     */
    @JsonProperty("adminVcopy")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setAdmVcopySamples(Set<DataSampleV1> admVcopySamples);

    /**
     * @return the snapUsedSamples
     */
    @JsonProperty("snapUsed")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getSnapUsedSamples();

    /**
     * @param snapUsedSamples
     *            the snapUsedSamples to set
     */
    @JsonProperty("snapUsed")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setSnapUsedSamples(Set<DataSampleV1> snapUsedSamples);

    /**
     * @return the snapFreeSamples
     */
    @JsonProperty("snapFree")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getSnapFreeSamples();

    /**
     * @param snapFreeSamples
     *            the snapFreeSamples to set
     */
    @JsonProperty("snapFree")
    public void setSnapFreeSamples(Set<DataSampleV1> snapFreeSamples);

    /**
     * @return the snpRsvdSamples
     */
    @JsonProperty("snapRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getSnpRsvdSamples();

    /**
     * @param snpRsvdSamples
     *            the snpRsvdSamples to set
     */
    @JsonProperty("snapRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setSnpRsvdSamples(Set<DataSampleV1> snpRsvdSamples);

    /**
     * @return the snpRawrsvdSamples
     */
    @JsonProperty("snapRawRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getSnpRawrsvdSamples();

    /**
     * @param snpRawrsvdSamples
     *            the snpRawrsvdSamples to set
     */
    @JsonProperty("snapRawRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setSnpRawrsvdSamples(Set<DataSampleV1> snpRawrsvdSamples);

    /**
     * @return the snpVcopySamples
     */
    @JsonProperty("snapVcopy")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getSnpVcopySamples();

    /**
     * @param snpVcopySamples
     *            the snpVcopySamples to set
     */
    @JsonProperty("snapVcopy")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setSnpVcopySamples(Set<DataSampleV1> snpVcopySamples);

    /**
     * @return the usrUsedSamples
     */
    @JsonProperty("userUsed")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getUsrUsedSamples();

    /**
     * @param usrUsedSamples
     *            the usrUsedSamples to set
     */
    @JsonProperty("userUsed")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setUsrUsedSamples(Set<DataSampleV1> usrUsedSamples);

    /**
     * @return the usrFreeSamples
     */
    @JsonProperty("userFree")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getUsrFreeSamples();

    /**
     * @param usrFreeSamples
     *            the usrFreeSamples to set
     */
    @JsonProperty("userFree")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setUsrFreeSamples(Set<DataSampleV1> usrFreeSamples);

    /**
     * @return the usrRsvdSamples
     */
    @JsonProperty("userRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getUsrRsvdSamples();

    /**
     * @param usrRsvdSamples
     *            the usrRsvdSamples to set
     */
    @JsonProperty("userRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setUsrRsvdSamples(Set<DataSampleV1> usrRsvdSamples);

    /**
     * @return the usrRawrsvdSamples
     */
    @JsonProperty("userRawRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getUsrRawrsvdSamples();

    /**
     * @param usrRawrsvdSamples
     *            the usrRawrsvdSamples to set
     */
    @JsonProperty("userRawRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setUsrRawrsvdSamples(Set<DataSampleV1> usrRawrsvdSamples);

    /**
     * @return the totalRsvdSamples
     */
    @JsonProperty("totalRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getTotalRsvdSamples();

    /**
     * @param totalRsvdSamples
     *            the totalRsvdSamples to set
     */
    @JsonProperty("totalRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setTotalRsvdSamples(Set<DataSampleV1> totalRsvdSamples);

    /**
     * @return the totalRawrsvdSamples
     */
    @JsonProperty("totalRawRsvd")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getTotalRawrsvdSamples();

    /**
     * @param totalRawrsvdSamples
     *            the totalRawrsvdSamples to set
     */
    @JsonProperty("totalRawRsvd")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setTotalRawrsvdSamples(Set<DataSampleV1> totalRawrsvdSamples);

    /**
     * @return the totalVcopySamples
     */
    @JsonProperty("totalVcopy")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getTotalVcopySamples();

    /**
     * @param totalVcopySamples
     *            the totalVcopySamples to set
     */
    @JsonProperty("totalVcopy")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setTotalVcopySamples(Set<DataSampleV1> totalVcopySamples);

    /**
     * @return the totalUsedSamples
     */
    @JsonProperty("totalUsed")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getTotalUsedSamples();

    /**
     * @param totalUsedSamples
     *            the totalUsedSamples to set
     */
    @JsonProperty("totalUsed")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setTotalUsedSamples(Set<DataSampleV1> totalUsedSamples);

    /**
     * @return the compactionRatioSamples
     */
    @JsonProperty("compactionRatio")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getCompactionRatioSamples();

    /**
     * @param compactionRatioSamples
     *            the compactionRatioSamples to set
     */
    @JsonProperty("compactionRatio")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setCompactionRatioSamples(Set<DataSampleV1> compactionRatioSamples);

    /**
     * @return the dedupRatioSamples
     */
    @JsonProperty("dedupRatio")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getDedupRatioSamples();

    /**
     * @param dedupRatioSamples
     *            the dedupRatioSamples to set
     */
    @JsonProperty("dedupRatio")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setDedupRatioSamples(Set<DataSampleV1> dedupRatioSamples);

    /**
     * @return the compressionRatioSamples
     */
    @JsonProperty("compressionRatio")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getCompressionRatioSamples();

    /**
     * @param compressionRatioSamples
     *            the compressionRatioSamples to set
     */
    @JsonProperty("compressionRatio")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setCompressionRatioSamples(Set<DataSampleV1> compressionRatioSamples);

    /**
     * @return the hostWritesSamples
     */
    @JsonProperty("hostWrites")
    @JsonDeserialize(as = LinkedHashSet.class)
    public Set<DataSampleV1> getHostWritesSamples();

    /**
     * @param hostWritesSamples
     *            the hostWritesSamples to set
     */
    @JsonProperty("hostWrites")
    @JsonSerialize(as = LinkedHashSet.class)
    public void setHostWritesSamples(Set<DataSampleV1> hostWritesSamples);

}
