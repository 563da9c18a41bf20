/*
 * Extends the custom report validation messages with four live-report fields: polling interval,
 * value type, series and object selection. validate and the overall state come from the parent.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import org.codehaus.jackson.annotate.JsonProperty;

public interface LiveReportValidationV1 extends CustomReportValidationV1 {

    @JsonProperty(value = "pollingIntervalValidationMessage")
    String getPollingIntervalValidationMessage();

    @JsonProperty(value = "pollingIntervalValidationMessage")
    void setPollingIntervalValidationMessage(final String pollingIntervalValidationMessage);

    @JsonProperty(value = "valueTypeValidationMessage")
    String getValueTypeValidationMessage();

    @JsonProperty(value = "valueTypeValidationMessage")
    void setValueTypeValidationMessage(final String valueTypeValidationMessage);

    @JsonProperty(value = "seriesValidationMessage")
    String getSeriesValidationMessage();

    @JsonProperty(value = "seriesValidationMessage")
    void setSeriesValidationMessage(final String seriesValidationMessage);

    /**
     * The Java names drop the word Validation, but the explicit key keeps the JSON name
     * objectSelectionValidationMessage.
     */
    @JsonProperty(value = "objectSelectionValidationMessage")
    String getObjectSelectionMessage();

    @JsonProperty(value = "objectSelectionValidationMessage")
    void setObjectSelectionMessage(final String objectSelectionMessage);

}
