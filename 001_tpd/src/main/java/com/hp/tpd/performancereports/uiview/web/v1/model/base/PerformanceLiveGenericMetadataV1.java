/*
 * Extends LiveGenericMetadataV1 with two lists of LocalizedMetadataV1 items for I/O types,
 * availableIOTypes and selectedIOTypes, each exposed as a getter and setter bound to the same key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface PerformanceLiveGenericMetadataV1 extends LiveGenericMetadataV1 {

    @JsonProperty("availableIOTypes")
    List<LocalizedMetadataV1> getAvailableIOTypes();

    @JsonProperty("availableIOTypes")
    void setAvailableIOTypes(List<LocalizedMetadataV1> availableIOTypes);

    @JsonProperty("selectedIOTypes")
    List<LocalizedMetadataV1> getSelectedIOTypes();

    @JsonProperty("selectedIOTypes")
    void setSelectedIOTypes(List<LocalizedMetadataV1> selectedIOTypes);
}
