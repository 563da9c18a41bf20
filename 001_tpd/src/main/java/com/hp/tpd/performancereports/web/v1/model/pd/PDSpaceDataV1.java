/*
 * Declares the JSON shape for space samples. The samples are split into a normal group and a spare
 * group, each split further into used and available states, plus a totalSpace series. Every series
 * is a list of DataSampleV1 under a @JsonProperty key shared by its getter and setter, so the same
 * key is used for writing and reading. The remaining fields are inherited from BaseSpaceDataV1.
 */
package com.hp.tpd.performancereports.web.v1.model.pd;

import com.hp.tpd.performancereports.web.v1.model.base.BaseSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PDSpaceDataV1 extends BaseSpaceDataV1 {

    /**
     * The normal group has five series: usedOK, usedFail, availClean, availDirty and availFail.
     */
    @JsonProperty("normalUsedOK")
    List<DataSampleV1> getNormalUsedOKSamples();

    @JsonProperty("normalUsedOK")
    void setNormalUsedOKSamples(List<DataSampleV1> normalUsedOKSamples);

    @JsonProperty("normalUsedFail")
    List<DataSampleV1> getNormalUsedFailSamples();

    @JsonProperty("normalUsedFail")
    void setNormalUsedFailSamples(List<DataSampleV1> normalUsedFailSamples);

    @JsonProperty("normalAvailClean")
    List<DataSampleV1> getNormalAvailCleanSamples();

    @JsonProperty("normalAvailClean")
    void setNormalAvailCleanSamples(List<DataSampleV1> normalAvailCleanSamples);

    @JsonProperty("normalAvailDirty")
    List<DataSampleV1> getNormalAvailDirtySamples();

    @JsonProperty("normalAvailDirty")
    void setNormalAvailDirtySamples(List<DataSampleV1> normalAvailDirtySamples);

    @JsonProperty("normalAvailFail")
    List<DataSampleV1> getNormalAvailFailSamples();

    @JsonProperty("normalAvailFail")
    void setNormalAvailFailSamples(List<DataSampleV1> normalAvailFailSamples);

    /**
     * The spare group matches the normal group key for key, with the prefix spare instead of
     * normal.
     */
    @JsonProperty("spareUsedOK")
    List<DataSampleV1> getSpareUsedOKSamples();

    @JsonProperty("spareUsedOK")
    void setSpareUsedOKSamples(List<DataSampleV1> spareUsedOKSamples);

    @JsonProperty("spareUsedFail")
    List<DataSampleV1> getSpareUsedFailSamples();

    @JsonProperty("spareUsedFail")
    void setSpareUsedFailSamples(List<DataSampleV1> spareUsedFailSamples);

    @JsonProperty("spareAvailClean")
    List<DataSampleV1> getSpareAvailCleanSamples();

    @JsonProperty("spareAvailClean")
    void setSpareAvailCleanSamples(List<DataSampleV1> spareAvailCleanSamples);

    @JsonProperty("spareAvailDirty")
    List<DataSampleV1> getSpareAvailDirtySamples();

    /**
     * This parameter name differs from the other setters, but Jackson takes the field name from
     * the annotation, so the key stays spareAvailDirty.
     */
    @JsonProperty("spareAvailDirty")
    void setSpareAvailDirtySamples(List<DataSampleV1> spareAvailDirty);

    @JsonProperty("spareAvailFail")
    List<DataSampleV1> getSpareAvailFailSamples();

    @JsonProperty("spareAvailFail")
    void setSpareAvailFailSamples(List<DataSampleV1> spareAvailFailSamples);

    /**
     * totalSpace is its own list; nothing in this interface derives it from the other series.
     */
    @JsonProperty("totalSpace")
    List<DataSampleV1> getTotalSpaceSamples();

    @JsonProperty("totalSpace")
    void setTotalSpaceSamples(List<DataSampleV1> totalSpaceSamples);
}
