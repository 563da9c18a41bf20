// Stand-in for the array client library: the System Reporter sample rows of one object of a simulated array.
package com.tpd.inform.sim;

import org.codehaus.jackson.node.ObjectNode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The rows of one object for one kind of statistics: the object's key columns (group-by column
 * name to value) and its rows, oldest first. A row holds its values from its time until the next
 * newer row; the newest row holds on after it.
 */
final class SimSeries {

    private final Map<String, String> keys;

    private final long[] times;

    private final List<ObjectNode> rows;

    SimSeries(Map<String, String> keys, long[] times, List<ObjectNode> rows) {
        this.keys = Collections.unmodifiableMap(keys);
        this.times = times;
        this.rows = rows;
    }

    Map<String, String> getKeys() {
        return keys;
    }

    /** Epoch seconds of the rows, oldest first. */
    long[] getTimes() {
        return times.clone();
    }

    /** Epoch seconds of the oldest row. */
    long getFirstTime() {
        return times[0];
    }

    /** The values at the epoch second, or null before the oldest row. */
    ObjectNode valueAt(long time) {
        int low = 0;
        int high = times.length - 1;
        int found = -1;
        while (low <= high) {
            int middle = (low + high) >>> 1;
            if (times[middle] <= time) {
                found = middle;
                low = middle + 1;
            } else {
                high = middle - 1;
            }
        }
        return found < 0 ? null : rows.get(found);
    }

    /** The newest row. */
    ObjectNode newest() {
        return rows.get(rows.size() - 1);
    }
}
