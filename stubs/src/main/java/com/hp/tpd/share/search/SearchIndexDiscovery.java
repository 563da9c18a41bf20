// Stand-in for the host web framework: keeps the actions each search category offers.
package com.hp.tpd.share.search;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public enum SearchIndexDiscovery {

    INSTANCE;

    /** What a user may do from a search result. */
    public enum Action {
        CREATE
    }

    private final Map<String, Set<Action>> actions = Collections.synchronizedMap(new TreeMap<>());

    public void addActions(final String category, final Action... categoryActions) {
        actions.computeIfAbsent(category, c -> Collections.synchronizedSet(EnumSet.noneOf(Action.class)))
                .addAll(Arrays.asList(categoryActions));
    }

    /** Category to its actions. */
    public Map<String, Set<Action>> getActions() {
        return actions;
    }
}
