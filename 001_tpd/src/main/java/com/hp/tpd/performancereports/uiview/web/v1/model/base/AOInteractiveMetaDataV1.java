/*
 * Jackson-mapped contract that adds three MetaDataV1 values to the interactive metadata it
 * extends. Each getter and setter pair shares one JSON key, so a value is written and read back
 * under the same name.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOInteractiveMetaDataV1 extends InteractiveMetaDataV1 {
    @JsonProperty("accessCount")
    MetaDataV1  getAccessCount();

    @JsonProperty("accessCount")
    void  setAccessCount(MetaDataV1 accessCount);

    @JsonProperty("chartDetail")
    MetaDataV1  getChartDetail();

    @JsonProperty("chartDetail")
    void  setChartDetail(MetaDataV1 chartDetail);

    @JsonProperty("readWrite")
    MetaDataV1 getReadWrite();

    @JsonProperty("readWrite")
    void setReadWrite(MetaDataV1 readWrite);
}
