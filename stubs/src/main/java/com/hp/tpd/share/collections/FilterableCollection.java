// Stand-in for the host web framework: a REST collection that a ChrpFilter filters, sorts and pages.
package com.hp.tpd.share.collections;

import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.hp.tpd.share.web.wrappers.util.WebUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Members are matched and sorted on their JSON properties, as a client sees them. The JSON form
 * of the collection is its entity: members, counts and links.
 */
public class FilterableCollection<T> {

    private static final ObjectMapper MAPPER = WebUtil.initResolverObjectMapper();

    private final List<T> unfiltered;

    private final boolean ignoreCase;

    private List<T> members;

    private Integer start;

    private int total;

    private String userQuery;

    private Entity entity;

    public FilterableCollection(final List<? extends T> members, final Class<T> memberType) {
        this(members, memberType, false);
    }

    /** The member type only types the collection; ignoreCase makes conditions match ignoring case. */
    protected FilterableCollection(final List<? extends T> members, final Class<T> memberType,
            final boolean ignoreCase) {
        this.unfiltered = members == null ? new ArrayList<>() : new ArrayList<>(members);
        this.ignoreCase = ignoreCase;
        this.members = new ArrayList<>(unfiltered);
        this.total = unfiltered.size();
    }

    /** Keeps the members that meet every condition, sorts them, then keeps the requested page. */
    public FilterableCollection<T> filter(final ChrpFilter chrpFilter) {
        final Map<T, JsonNode> json = new IdentityHashMap<>();
        final List<T> kept = new ArrayList<>();
        for (final T member : unfiltered) {
            boolean matches = true;
            for (final Map.Entry<String, String> condition : chrpFilter.getConditions().entrySet()) {
                final String value = text(json, member, condition.getKey());
                matches &= ignoreCase ? condition.getValue().equalsIgnoreCase(value) : condition.getValue().equals(value);
            }
            if (matches) {
                kept.add(member);
            }
        }
        Comparator<T> order = null;
        for (final String key : chrpFilter.getSortKeys()) {
            final String[] parts = key.split(":");
            Comparator<T> byKey = (a, b) -> compare(text(json, a, parts[0]), text(json, b, parts[0]));
            if (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) {
                byKey = byKey.reversed();
            }
            order = order == null ? byKey : order.thenComparing(byKey);
        }
        if (order != null) {
            kept.sort(order);
        }
        total = kept.size();
        start = chrpFilter.getStart();
        final int from = Math.min(start == null ? 0 : start, kept.size());
        final int to = chrpFilter.getCount() == null ? kept.size() : Math.min(kept.size(), from + chrpFilter.getCount());
        members = new ArrayList<>(kept.subList(from, to));
        userQuery = chrpFilter.getUserQuery();
        return this;
    }

    private String text(final Map<T, JsonNode> json, final T member, final String property) {
        final JsonNode node = json.computeIfAbsent(member, m -> MAPPER.valueToTree(m));
        final JsonNode value = node == null ? null : node.get(property);
        if (value == null || value.isNull()) {
            return null;
        }
        return value.isValueNode() ? value.asText() : value.toString();
    }

    /** Numbers by value, other text in text order; absent values first. */
    private static int compare(final String a, final String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    public List<T> getMembers() {
        return members;
    }

    public Integer getStart() {
        return start;
    }

    public int getCount() {
        return members.size();
    }

    public int getTotal() {
        return total;
    }

    public int getUnfilteredTotal() {
        return unfiltered.size();
    }

    /** What is sent to the client; the same object on every call, so links added to it stay. */
    public Object getEntity() {
        if (entity == null) {
            entity = createEntity();
        }
        return entity;
    }

    protected Entity createEntity() {
        return new Entity();
    }

    /** The JSON body of the collection. */
    public class Entity implements BaseHypermedia {

        private final List<Link> links = new ArrayList<>();

        @Override
        public List<Link> getLinks() {
            return links;
        }

        @JsonProperty("members")
        public List<T> getMembers() {
            return members;
        }

        @JsonProperty("total")
        public int getTotal() {
            return total;
        }

        @JsonProperty("unfilteredTotal")
        public int getUnfilteredTotal() {
            return unfiltered.size();
        }

        @JsonProperty("start")
        public int getStart() {
            return start == null ? 0 : start;
        }

        @JsonProperty("count")
        public int getCount() {
            return members.size();
        }

        @JsonProperty("userQuery")
        public String getUserQuery() {
            return userQuery;
        }
    }
}
