/*
 * Holds paging information for a result list as Jackson-bound getter and setter pairs: absolute,
 * previous-page and next-page URIs, a start and a count, a total and an unfiltered total, the user
 * query text, and filter parameters as a String-to-String map.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.BaseGet;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * model object interface
 */
public interface PaginatorV1 extends BaseGet {
    @JsonProperty("absoluteUri")
    String getAbsoluteUri();

    @JsonProperty("absoluteUri")
    void setAbsoluteUri(String absoluteUri);

    @JsonProperty("prevPageUri")
    String getPrevPageUri();

    @JsonProperty("prevPageUri")
    void setPrevPageUri(String prevPageUri);

    @JsonProperty("nextPageUri")
    String getNextPageUri();

    @JsonProperty("nextPageUri")
    void setNextPageUri(String nextPageUri);

    @JsonProperty("total")
    void setTotal(int total);

    @JsonProperty("total")
    int getTotal();

    /**
     * The key is spelled unFilteredTotal while the methods say Unfiltered, so JSON clients must
     * use that exact spelling; like start, count and total, it is a primitive int and cannot be
     * null.
     */
    @JsonProperty("unFilteredTotal")
    void setUnfilteredTotal(int unfilteredTotal);

    @JsonProperty("unFilteredTotal")
    int getUnfilteredTotal();

    @JsonProperty("start")
    void setStart(int start);

    @JsonProperty("start")
    int getStart();

    @JsonProperty("userQuery")
    String getUserQuery();

    @JsonProperty("userQuery")
    void setUserQuery(String userQuery);

    @JsonProperty("count")
    int getCount();

    @JsonProperty("count")
    void setCount(int count);

    @JsonProperty("filterParams")
    Map<String, String> getFilterParams();

    @JsonProperty("filterParams")
    void setFilterParams(Map<String, String> filterParams);
}
