/*
 * Adds an aggregate flag to the AO report template create payload; because it is a boxed Boolean,
 * it may be null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.ao;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOMovesReportTemplateCreateV1 extends
        AOReportTemplateCreateV1 {

    @JsonProperty("aggregate")
    public Boolean getAggregate();

    @JsonProperty("aggregate")
    public void setAggregate(Boolean aggregate);
}
