/*
 * Data holder for paging a filtered list: the position and size of the current page, two totals,
 * the query text and filter parameters, and URIs for this page and its neighbours. It does no
 * paging itself; callers compute and set every value. Equality, hashing and ordering use all nine
 * fields.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.PaginatorV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Paging information of a filtered list: the page's start and count, the totals, the query
 * parameters and the links to the previous and next pages.
 */
public class PaginatorDataWrapperV1 extends BaseGetWrapper<PaginatorDataWrapperV1> implements PaginatorV1 {

    private String absoluteUri;
    private String prevPageUri;
    private String nextPageUri;
    private String userQuery;
    /**
     * The four int fields start at 0 when never set, so an unset paginator reports zero totals,
     * start and count instead of null.
     */
    private int total;
    private int unfilteredTotal;
    private int start;
    private int count;
    private Map<String, String> filterParams;

    @Override
    public String getAbsoluteUri() {
        return absoluteUri;
    }

    @Override
    public void setAbsoluteUri(String absoluteUri) {
        this.absoluteUri = absoluteUri;
    }

    @Override
    public String getPrevPageUri() {
        return prevPageUri;
    }

    @Override
    public void setPrevPageUri(String prevPageUri) {
        this.prevPageUri = prevPageUri;
    }

    @Override
    public String getNextPageUri() {
        return nextPageUri;
    }

    @Override
    public void setNextPageUri(String nextPageUri) {
        this.nextPageUri = nextPageUri;
    }

    /**
     * No setter checks its value; negative numbers, or a count larger than total, are stored as
     * given.
     */
    @Override
    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public void setUnfilteredTotal(int unfilteredTotal) {
        this.unfilteredTotal = unfilteredTotal;
    }

    @Override
    public int getUnfilteredTotal() {
        return unfilteredTotal;
    }

    @Override
    public void setStart(int start) {
        this.start = start;
    }

    @Override
    public int getStart() {
        return start;
    }

    @Override
    public String getUserQuery() {
        return userQuery;
    }

    @Override
    public void setUserQuery(String userQuery) {
        this.userQuery = userQuery;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Map<String, String> getFilterParams() {
        return filterParams;
    }

    /**
     * Keeps the caller's map, not a copy, so later changes to it also change this object's hash
     * code and equality.
     */
    @Override
    public void setFilterParams(Map<String, String> filterParams) {
        this.filterParams = filterParams;
    }

    /**
     * Objects.hash boxes the ints and hashes all nine fields in the order equals compares them.
     * The map contributes its own hashCode, so equal maps with different insertion order still
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(absoluteUri, prevPageUri, nextPageUri, userQuery, total, unfilteredTotal, start, count,
                filterParams);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final PaginatorDataWrapperV1 rhs = (PaginatorDataWrapperV1) obj;
        return new EqualsBuilder().append(absoluteUri, rhs.absoluteUri).append(prevPageUri, rhs.prevPageUri)
                .append(nextPageUri, rhs.nextPageUri).append(userQuery, rhs.userQuery).append(total, rhs.total)
                .append(unfilteredTotal, rhs.unfilteredTotal).append(start, rhs.start).append(count, rhs.count)
                .append(filterParams, rhs.filterParams).isEquals();
    }

    /**
     * The order follows hash codes only, so it has no relation to page position; two unequal
     * paginators with colliding hashes compare as 0.
     */
    @Override
    public int compareTo(PaginatorDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }
}
