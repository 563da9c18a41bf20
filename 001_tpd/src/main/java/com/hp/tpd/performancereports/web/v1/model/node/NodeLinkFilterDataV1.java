/*
 * Extends FilterDataV1 with six string filter fields: nodeId, asicId, linkName, linkShortName,
 * toNode and toAsic. Each is a setter and getter pair sharing one @JsonProperty key equal to its
 * bean name.
 */
package com.hp.tpd.performancereports.web.v1.model.node;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface NodeLinkFilterDataV1 extends FilterDataV1 {

    @JsonProperty("nodeId")
    void setNodeId(String nodeId);

    @JsonProperty("nodeId")
    String getNodeId();

    @JsonProperty("asicId")
    void setAsicId(String asicId);

    @JsonProperty("asicId")
    String getAsicId();

    @JsonProperty("linkName")
    void setLinkName(String linkName);

    @JsonProperty("linkName")
    String getLinkName();

    @JsonProperty("linkShortName")
    void setLinkShortName(String linkShortName);

    @JsonProperty("linkShortName")
    String getLinkShortName();

    /**
     * All six fields are typed String, so any id arrives as text and nothing here checks its
     * format.
     */
    @JsonProperty("toNode")
    void setToNode(String toNode);

    @JsonProperty("toNode")
    String getToNode();

    @JsonProperty("toAsic")
    void setToAsic(String toAsic);

    @JsonProperty("toAsic")
    String getToAsic();
}
