/*
 * A BaseGet payload describing one threshold condition: a localized field, a comparison, an
 * operator, a value and a description. Each is exposed as a getter bound to its JSON key.
 */
package com.hp.tpd.performancealerts.web.v1.model.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.web.model.base.BaseGet;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ThresholdAlertConditionDataV1 extends BaseGet {

    /**
     * Serialized as "field", although the accessor is named getFieldName.
     */
    @JsonProperty("field")
    public LocalizedMetadataV1 getFieldName();

    @JsonProperty("comparison")
    public String getComparison();

    @JsonProperty("operator")
    public String getOperator();

    @JsonProperty("value")
    public String getValue();

    @JsonProperty("description")
    public String getDescription();

}
