// Stand-in for the host web framework: the filter, sort and page request read from a collection request's query string.
package com.hp.tpd.share.chrp.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

/**
 * Query parameters: {@code query=<property>:<value>} (repeatable; all must match),
 * {@code sort=<property>[:asc|:desc]} (comma-separated keys), {@code start} and {@code count}.
 * Properties are the JSON property names of the collection members. Unreadable numbers are ignored.
 */
public class ChrpFilter {

    private final Map<String, String> conditions = new LinkedHashMap<>();

    private final List<String> sortKeys = new ArrayList<>();

    private Integer start;

    private Integer count;

    private String userQuery;

    public ChrpFilter(final UriInfo uriInfo) {
        final MultivaluedMap<String, String> params = uriInfo.getQueryParameters();
        final List<String> queries = params.get("query");
        if (queries != null) {
            userQuery = String.join(" ", queries);
            for (final String query : queries) {
                final int colon = query.indexOf(':');
                if (colon > 0) {
                    conditions.put(query.substring(0, colon).trim(), unquote(query.substring(colon + 1).trim()));
                }
            }
        }
        final String sort = params.getFirst("sort");
        if (sort != null) {
            for (final String key : sort.split(",")) {
                if (!key.trim().isEmpty()) {
                    sortKeys.add(key.trim());
                }
            }
        }
        start = toInteger(params.getFirst("start"));
        count = toInteger(params.getFirst("count"));
    }

    private static String unquote(final String value) {
        return value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")
                ? value.substring(1, value.length() - 1) : value;
    }

    /** A whole number of at least 0, else none. */
    private static Integer toInteger(final String value) {
        try {
            return value == null ? null : Math.max(0, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Property name to the value it must have. */
    public Map<String, String> getConditions() {
        return conditions;
    }

    /** Sort keys in order, each "property" or "property:asc|desc". */
    public List<String> getSortKeys() {
        return sortKeys;
    }

    public Integer getStart() {
        return start;
    }

    public Integer getCount() {
        return count;
    }

    public String getUserQuery() {
        return userQuery;
    }
}
