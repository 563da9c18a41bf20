/*
 * Jackson-mapped data for a filter-by-attribute view: the attributes on offer plus a paginator for
 * paging through them.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface FilterByAttributeViewDataV1 extends BaseGet {

    /**
     * The JSON key is singular, availableAttribute, while the methods are plural; clients must use
     * the key as written.
     */
    @JsonProperty("availableAttribute")
    void setAvailableAttributes(List<LocalizedMetadataV1> object);

    @JsonProperty("availableAttribute")
    List<LocalizedMetadataV1> getAvailableAttributes();

    @JsonProperty("paginator")
    PaginatorV1 getPaginator();

    @JsonProperty("paginator")
    void setPaginator(PaginatorV1 paginator);
}
