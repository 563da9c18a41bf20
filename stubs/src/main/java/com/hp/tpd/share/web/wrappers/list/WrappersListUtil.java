// Stand-in for the host web framework: turns a delimited list from a request into its items.
package com.hp.tpd.share.web.wrappers.list;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class WrappersListUtil {

    private WrappersListUtil() {
    }

    /** The items between the separators, trimmed and without surrounding quotes; empty items are left out. */
    public static List<String> asListWithQuotesStripped(final String list, final String separator) {
        final List<String> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (String item : list.split(Pattern.quote(separator))) {
            item = item.trim();
            if (item.length() > 1 && (item.startsWith("\"") && item.endsWith("\"")
                    || item.startsWith("'") && item.endsWith("'"))) {
                item = item.substring(1, item.length() - 1).trim();
            }
            if (!item.isEmpty()) {
                items.add(item);
            }
        }
        return items;
    }
}
