/*
 * Jackson-mapped state of a filter panel. It holds a display type, the available and selected
 * filter lists, an overall state with an optional error message, a paginator and column headers.
 * Both filter lists hold DeviceGet items, so entries such as FilterCheckboxViewDataV1 fit either
 * one.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.base.OverallState;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FilterViewDataV1 extends DeviceGet {

    /**
     * The key starts with an underscore, _displayType, and clients must match it exactly.
     */
    @JsonProperty("_displayType")
    void setDisplayType(String displayType);

    @JsonProperty("_displayType")
    String getDisplayType();

    @JsonProperty("availableFilters")
    void setAvailableFilters(List<DeviceGet> availableFilters);

    @JsonProperty("availableFilters")
    List<DeviceGet> getAvailableFilters();

    /**
     * The parameter is named availableFilters, but the annotation binds it to selectedFilters. The
     * key, not the parameter name, decides the JSON field.
     */
    @JsonProperty("selectedFilters")
    void setSelectedFilters(List<DeviceGet> availableFilters);

    @JsonProperty("selectedFilters")
    List<DeviceGet> getSelectedFilters();

    /**
     * State and errorMessage travel together, so the error text can be read alongside the state it
     * accompanies.
     */
    @JsonProperty("state")
    OverallState getState();

    @JsonProperty("state")
    void setState(OverallState state);

    @JsonProperty("errorMessage")
    String getLocalizedErrorMessage();

    @JsonProperty("errorMessage")
    void setLocalizedErrorMessage(String localizedErrorMessage);

    @JsonProperty("paginator")
    PaginatorV1 getPaginator();

    @JsonProperty("paginator")
    void setPaginator(PaginatorV1 paginator);

    /**
     * These headers are localized metadata, so display labels for the listed objects come from the
     * server.
     */
    @JsonProperty("objectHeaders")
    void setObjectHeaders(List<LocalizedMetadataV1> objectHeaders);

    @JsonProperty("objectHeaders")
    List<LocalizedMetadataV1> getObjectHeaders();
}
