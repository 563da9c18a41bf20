/*
 * Extends InteractiveMetaDataV1 with two MetaDataV1 values, statType and statTypeOrderBy, each
 * bound as a getter and setter pair to one JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCVolumeInteractiveMetadataV1 extends InteractiveMetaDataV1{

    @JsonProperty("statType")
    MetaDataV1 getStatType();

    @JsonProperty("statType")
    void setStatType(MetaDataV1 statTypes);

    @JsonProperty("statTypeOrderBy")
    MetaDataV1 getStatTypeOrderBy();

    @JsonProperty("statTypeOrderBy")
    void setStatTypeOrderBy(MetaDataV1 statTypeOrderBy);
}
