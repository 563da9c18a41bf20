/*
 * Extends LocalizedMetadataV1 with one String published under the JSON key statType, even though
 * its methods are named RemoteCopyStatType.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RemoteCopyLocalizedMetadataV1 extends LocalizedMetadataV1{


    @JsonProperty("statType")
    String getRemoteCopyStatType();
    
    @JsonProperty("statType")
    void setRemoteCopyStatType(String remoteCopyStatType);
		
}
