/*
 * Extends generic metadata with three choices for remote copy volume reports: stat type, order-by
 * stat type and compare-by target. Each choice has an available list and a selected list of
 * LocalizedMetadataV1 entries. That gives six JSON keys, each bound on both its getter and its
 * setter.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.GenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * UIView specific definition. Version specific. Uses the {@link GenericMetadataV1} as a base.
 * 
 */
public interface RCopyVolumeMetadataV1 extends GenericMetadataV1 {

    @JsonProperty("availableStatType")
    public List<LocalizedMetadataV1> getAvailableStatType();

    @JsonProperty("availableStatType")
    public void setAvailableStatType(List<LocalizedMetadataV1> availableStatType);

    @JsonProperty("selectedStatType")
    public List<LocalizedMetadataV1> getSelectedStatType();

    @JsonProperty("selectedStatType")
    public void setSelectedStatType(List<LocalizedMetadataV1> selectedStatType);

    /**
     * The Java names put OrderBy after StatType, while the JSON keys put it first, as
     * availableOrderByStatType and selectedOrderByStatType, and clients must use the JSON form.
     */
    @JsonProperty("availableOrderByStatType")
    public List<LocalizedMetadataV1> getAvailableStatTypeOrderBy();

    @JsonProperty("availableOrderByStatType")
    public void setAvailableStatTypeOrderBy(List<LocalizedMetadataV1> availableStatTypeOrderBy);

    @JsonProperty("selectedOrderByStatType")
    public List<LocalizedMetadataV1> getSelectedStatTypeOrderBy();

    @JsonProperty("selectedOrderByStatType")
    public void setSelectedStatTypeOrderBy(List<LocalizedMetadataV1> selectedStatTypeOrderBy);

    /**
     * Compare-by target uses the same available and selected pairing as the two stat type choices
     * above.
     */
    @JsonProperty("availableCompareByTarget")
    public List<LocalizedMetadataV1> getAvailableCompareByTarget();

    @JsonProperty("availableCompareByTarget")
    public void setAvailableCompareByTarget(List<LocalizedMetadataV1> availableCompareByTarget);

    @JsonProperty("selectedCompareByTarget")
    public List<LocalizedMetadataV1> getSelectedCompareByTarget();

    @JsonProperty("selectedCompareByTarget")
    public void setSelectedCompareByTarget(List<LocalizedMetadataV1> selectedCompareByTarget);
}
