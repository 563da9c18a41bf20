/*
 * Jackson contract for a system's System Reporter database space, with the entries for each file
 * type nested under fileTypes. Keys differ from the member names: getPctUsed is usedPercentage,
 * getTotal is totalSpace and getUsed is usedSpace.
 */
package com.hp.tpd.performancereports.web.v1.model.showsr;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The System Reporter database space of a system: the node holding it, its total and used
 * space, and the space per file type.
 */
public interface ShowSrDataV1 extends BaseGet {
    @JsonProperty("node")
    String getNode();

    @JsonProperty("node")
    void setNode(String node);

    @JsonProperty("usedPercentage")
    String getPctUsed();

    @JsonProperty("usedPercentage")
    void setPctUsed(String pctUsed);

    /**
     * Total and used are primitive doubles, so they can never be null, while the percentage is a
     * nullable string.
     */
    @JsonProperty("totalSpace")
    double getTotal();

    @JsonProperty("totalSpace")
    void setTotal(double total);

    @JsonProperty("usedSpace")
    double getUsed();

    @JsonProperty("usedSpace")
    void setUsed(double used);

    @JsonProperty("fileTypes")
    List<FileTypeInfoShowSrDataV1> getFileTypeInfo();

    @JsonProperty("fileTypes")
    void setFileTypeInfo(List<FileTypeInfoShowSrDataV1> fileTypeInfo);
}
