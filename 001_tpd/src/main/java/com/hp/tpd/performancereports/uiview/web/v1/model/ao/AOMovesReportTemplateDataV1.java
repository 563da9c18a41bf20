/*
 * Adds an aggregate flag to AO report template data; unlike the create payload, it is a primitive
 * boolean and never null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOMovesReportTemplateDataV1 extends
        AOReportTemplateDataV1 {

    @JsonProperty("aggregate")
    public boolean getAggregate();

    @JsonProperty("aggregate")
    public void setAggregate(boolean aggregate);
}
