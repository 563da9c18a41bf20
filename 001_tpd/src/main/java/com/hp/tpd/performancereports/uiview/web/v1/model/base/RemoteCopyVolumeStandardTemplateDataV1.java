/*
 * Extends StandardTemplateDataV1 with three pairs of LocalizedMetadataV1 lists, each pair split
 * into available choices and selected ones: stat types, order-by stat types and compare-by
 * targets. Every list is bound by a getter and setter that share one JSON key.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * model object for standard template data.
 *
 */
public interface RemoteCopyVolumeStandardTemplateDataV1 extends StandardTemplateDataV1 {

    /**
     * The JSON key availableStatType is singular and differs from the method name; clients see
     * only the key, so renaming these methods leaves the wire format unchanged.
     */
    @JsonProperty("availableStatType")
    List<LocalizedMetadataV1> getAvailableMetricMetricStatTypes();

    @JsonProperty("availableStatType")
    void setAvailableMetricMetricStatTypes(List<LocalizedMetadataV1> availableStatType);

    @JsonProperty("selectedStatType")
    List<LocalizedMetadataV1> getSelectedMetricStatTypes();

    @JsonProperty("selectedStatType")
    void setSelectedMetricStatTypes(List<LocalizedMetadataV1> selectedStatType);

    @JsonProperty("availableOrderByStatType")
    List<LocalizedMetadataV1> getAvailableOrderByStatType();

    @JsonProperty("availableOrderByStatType")
    void setAvailableOrderByStatType(List<LocalizedMetadataV1> availableOrderByStatType);

    @JsonProperty("selectedOrderByStatType")
    List<LocalizedMetadataV1> getSelectedOrderByStatType();

    @JsonProperty("selectedOrderByStatType")
    void setSelectedOrderByStatType(List<LocalizedMetadataV1> selectedOrderByStatType);
    
    /**
     * The compare-by lists follow the same available and selected split as the stat-type lists
     * above.
     */
    @JsonProperty("availableCompareByTarget")
    List<LocalizedMetadataV1> getAvailableCompareByTarget();

    @JsonProperty("availableCompareByTarget")
    void setAvailableCompareByTarget(List<LocalizedMetadataV1> availableCompareByTarget);

    @JsonProperty("selectedCompareByTarget")
    List<LocalizedMetadataV1> getSelectedCompareByTarget();

    @JsonProperty("selectedCompareByTarget")
    void setSelectedCompareByTarget(List<LocalizedMetadataV1> selectedCompareByTarget);

}
