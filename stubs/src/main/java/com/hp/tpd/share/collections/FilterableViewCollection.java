// Stand-in for the host web framework: a filterable REST collection for the console views, which also lists the values its enumerated properties may take.
package com.hp.tpd.share.collections;

import com.hp.tpd.share.chrp.collections.ChrpFilter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonProperty;

public class FilterableViewCollection<T> extends FilterableCollection<T> {

    private final Map<String, List<String>> filterableEnums = new LinkedHashMap<>();

    public FilterableViewCollection(final List<? extends T> members, final Class<T> memberType) {
        this(members, memberType, false, true);
    }

    /**
     * ignoreCase makes filter conditions match ignoring case. Every caller passes true as the last
     * flag; it changes nothing here.
     */
    public FilterableViewCollection(final List<? extends T> members, final Class<T> memberType,
            final boolean ignoreCase, final boolean paged) {
        super(members, memberType, ignoreCase);
    }

    @Override
    public FilterableViewCollection<T> filter(final ChrpFilter chrpFilter) {
        super.filter(chrpFilter);
        return this;
    }

    /** Names the values a client may filter the property on. */
    public void addFilterableEnum(final String property, final String[] values) {
        filterableEnums.put(property, Arrays.asList(values));
    }

    @Override
    protected Entity createEntity() {
        return new ViewEntity();
    }

    /** The collection body with the filterable values of its enumerated properties. */
    public class ViewEntity extends Entity {

        @JsonProperty("filterableEnums")
        public Map<String, List<String>> getFilterableEnums() {
            return filterableEnums;
        }
    }
}
