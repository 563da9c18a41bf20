/*
 * Adds a stat type, remote copy modes, remote copy groups and volume sets to the remote copy
 * request. Each is a single String. The JSON keys rcMode, rcGroup and vvSet are singular while the
 * Java names are plural.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface RCopyVolumeReportTemplateCreateV1 extends RemoteCopyReportTemplateCreateV1 {

    @JsonProperty(value = "statType")
    String getStatType();

    @JsonProperty(value = "statType")
    void setStatType(final String statType);

    @JsonProperty(value = "rcMode")
    String getRCModes();

    @JsonProperty(value = "rcMode")
    void setRCModes(final String rcModes);

    @JsonProperty(value = "rcGroup")
    String getRCGroups();

    @JsonProperty(value = "rcGroup")
    void setRCGroups(final String rcGroups);

    @JsonProperty(value = "vvSet")
    String getVvSets();

    @JsonProperty(value = "vvSet")
    void setVvSets(final String vvSet);

}
