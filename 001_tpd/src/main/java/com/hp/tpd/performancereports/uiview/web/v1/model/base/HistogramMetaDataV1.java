/*
 * Widens one metadata entry for bucket ordering with a map from a string key to a list of
 * localized choices, so each key carries its own set of options.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.performancealerts.web.v1.model.base.LocalizedMetadataV2;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public interface HistogramMetaDataV1 extends
        MetaDataV1 {

    @JsonProperty("controls")
    Map<String, List<LocalizedMetadataV2>> getOrderByBucketControls();

    @JsonProperty("controls")
    void setOrderByBucketControls(Map<String, List<LocalizedMetadataV2>> controls);

}
