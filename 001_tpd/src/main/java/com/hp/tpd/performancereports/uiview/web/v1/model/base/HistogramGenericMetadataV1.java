/*
 * Histogram form state on top of the generic report metadata, so every key of GenericMetadataV1 is
 * present as well. It adds available lists for access counts, time buckets, size buckets and IO
 * types. Access counts and types have one selected list each, while the time and size buckets each
 * have separate min and max selections. Every property pairs its getter and setter under one JSON
 * key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface HistogramGenericMetadataV1 extends GenericMetadataV1 {
    /**
     * These available lists hold the options the client may choose from. Its picks return in the
     * selected lists further down.
     */
    @JsonProperty("availableAccessCounts")
    List<LocalizedMetadataV1> getAvailableAccessCounts();

    @JsonProperty("availableAccessCounts")
    void setAvailableAccessCounts(List<LocalizedMetadataV1> availableAccessCounts);

    @JsonProperty("availableIOTimeBuckets")
    List<LocalizedMetadataV1> getAvailableIOTimeBuckets();

    @JsonProperty("availableIOTimeBuckets")
    void setAvailableIOTimeBuckets(List<LocalizedMetadataV1> availableIOTimeBuckets);

    @JsonProperty("availableIOSizeBuckets")
    List<LocalizedMetadataV1> getAvailableIOSizeBuckets();

    @JsonProperty("availableIOSizeBuckets")
    void setAvailableIOSizeBuckets(List<LocalizedMetadataV1> availableIOSizeBuckets);

    @JsonProperty("availableIOTypes")
    List<LocalizedMetadataV1> getAvailableIOTypes();

    @JsonProperty("availableIOTypes")
    void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes);

    @JsonProperty("selectedAccessCounts")
    List<LocalizedMetadataV1> getSelectedAccessCounts();

    @JsonProperty("selectedAccessCounts")
    void setSelectedAccessCounts(List<LocalizedMetadataV1> selectedAccessCounts);

    /**
     * Min and max are separate lists rather than one range object. Nothing here checks that the
     * chosen minimum lies below the chosen maximum, so callers must enforce that if it matters.
     */
    @JsonProperty("selectedMinIOTimeBuckets")
    List<LocalizedMetadataV1> getSelectedMinIOTimeBuckets();

    @JsonProperty("selectedMinIOTimeBuckets")
    void setSelectedMinIOTimeBuckets(List<LocalizedMetadataV1> selectedMinIOTimeBuckets);

    @JsonProperty("selectedMinIOSizeBuckets")
    List<LocalizedMetadataV1> getSelectedMinIOSizeBuckets();

    @JsonProperty("selectedMinIOSizeBuckets")
    void setSelectedMinIOSizeBuckets(List<LocalizedMetadataV1> selectedMinIOSizeBuckets);

    /**
     * The max bucket selections mirror the min ones, one list each for time and size buckets.
     */
    @JsonProperty("selectedMaxIOTimeBuckets")
    List<LocalizedMetadataV1> getSelectedMaxIOTimeBuckets();

    @JsonProperty("selectedMaxIOTimeBuckets")
    void setSelectedMaxIOTimeBuckets(List<LocalizedMetadataV1> selectedMaxIOTimeBuckets);

    @JsonProperty("selectedMaxIOSizeBuckets")
    List<LocalizedMetadataV1> getSelectedMaxIOSizeBuckets();

    @JsonProperty("selectedMaxIOSizeBuckets")
    void setSelectedMaxIOSizeBuckets(List<LocalizedMetadataV1> selectedMaxIOSizeBuckets);

    /**
     * The IO types selection pairs with availableIOTypes above and takes its options from that
     * list.
     */
    @JsonProperty("selectedIOTypes")
    List<LocalizedMetadataV1> getSelectedIOTypes();

    @JsonProperty("selectedIOTypes")
    void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes);
}
