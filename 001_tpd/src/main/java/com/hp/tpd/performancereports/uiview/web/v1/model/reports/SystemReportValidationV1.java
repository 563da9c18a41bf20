/*
 * Holds one validation message for a system report's component selection; unlike the other
 * validation types, it extends no parent.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface SystemReportValidationV1 {

    @JsonProperty(value = "componentsValidationMessage")
    String getComponentsValidationMessage();

    @JsonProperty(value = "componentsValidationMessage")
    void setComponentsValidationMessage(final String componentsValidationMessage);
}
