/*
 * Extends the live template data with the list of components that can be chosen, mapped to
 * availableComponents.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface ComponentsStandardTemplateDataV1 extends LiveStandardTemplateDataV1 {

    /**
     * Elements are LocalizedComponentMetadataV1, the same type GenericMetadataV1 uses for its
     * single selected component.
     */
    @JsonProperty("availableComponents")
    List<LocalizedComponentMetadataV1> getAvailableComponents();

    @JsonProperty("availableComponents")
    void setAvailableComponents(List<LocalizedComponentMetadataV1> availableComponents);
}
