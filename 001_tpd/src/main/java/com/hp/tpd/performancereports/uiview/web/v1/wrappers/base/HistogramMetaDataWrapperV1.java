/*
 * Adds order-by-bucket controls to the metadata response as a map from a string key to lists of
 * localized options. Equality needs the parent's equals to pass first and then a matching map.
 * Hashing folds the map into the parent hash, and ordering follows hash values.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.HistogramMetaDataV1;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * @description This class represents the HTTP method GET responses for the APIs which return the Histogram metadata, including the
 *              Order By Bucket controls for the queries.
 */
public class HistogramMetaDataWrapperV1 extends MetaDataWrapperV1 implements HistogramMetaDataV1 {

    private Map<String, List<LocalizedMetadataV2>> orderByBucketControls;

    @Override
    public Map<String, List<LocalizedMetadataV2>> getOrderByBucketControls() {
        return orderByBucketControls;
    }

    @Override
    public void setOrderByBucketControls(Map<String, List<LocalizedMetadataV2>> orderByBucketControls) {
        this.orderByBucketControls = orderByBucketControls;
    }

    @Override
    public int compareTo(MetaDataWrapperV1 o) {
        // The argument must be a HistogramMetaDataWrapperV1 or the cast throws ClassCastException.
        return Integer.compare(this.hashCode(), ((HistogramMetaDataWrapperV1) o).hashCode());
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), this.orderByBucketControls);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null maps as equal; map equality ignores entry order but needs
        // equal lists, in order, under each key.
        return super.equals(o) && o instanceof HistogramMetaDataWrapperV1
                && Objects.equals(this.orderByBucketControls, ((HistogramMetaDataWrapperV1) o).orderByBucketControls);
    }
}
