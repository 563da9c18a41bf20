// Stand-in for the array client library: finds the value of a System Reporter column name in a sample row.
package com.tpd.inform.sim;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Compare-by metrics and alert conditions name row values by System Reporter column names such as
 * "read_iops" or "total_svctms"; the rows hold bean properties such as iopsRead or svcTimeMsTotal.
 * A column matches the numeric property (nested ones as "outer.inner") whose name contains every
 * word of the column, as written or spelled out as below (a word spelled out as "" is a unit or
 * prefix the properties leave out, such as "mb", "ratio" or the "rc_" of remote-copy link rows);
 * the shortest such name wins.
 */
final class SimColumns {

    private static final Map<String, String> WORDS = new LinkedHashMap<>();

    static {
        String[][] words = {{"svctms", "svctimems"}, {"svct", "svctime"}, {"ioszkb", "iosizekb"}, {"iosz", "iosize"},
            {"pct", "percent"}, {"perc", "percent"}, {"lcl", "local"}, {"rmt", "remote"}, {"rd", "read"},
            {"wr", "write"}, {"wrt", "write"}, {"pg", "page"}, {"lockblk", "lockblock"}, {"accesses", "access"},
            {"wrtsched", "writesched"}, {"delack", "delayack"}, {"qlength", "qlen"}, {"kbs", "kbytes"},
            {"hbrttms", "heartbeartrtt"}, {"hostwrt", "hostwrites"}, {"compact", "compaction"}, {"usr", "user"},
            {"snp", "snap"}, {"mb", ""}, {"ratio", ""},
            {"hitpct", "hitpercent"}, {"reads", "readpsec"}, {"writes", "writepsec"}, {"totals", "accesspsec"},
            {"blocks", "block"}, {"rc", ""}, {"nrm", "normal"}, {"spr", "spare"}, {"cap", ""}, {"readdir", "reddir"}};
        for (String[] word : words) {
            WORDS.put(word[0], word[1]);
        }
    }

    private SimColumns() {
    }

    /** The value of the column in the row; null when no property matches. */
    static JsonNode find(ObjectNode row, String column) {
        Map<String, JsonNode> fields = new LinkedHashMap<>();
        flatten("", row, fields);
        String best = null;
        for (String field : fields.keySet()) {
            if (matches(field, column) && (best == null || field.length() < best.length())) {
                best = field;
            }
        }
        return best == null ? null : fields.get(best);
    }

    private static boolean matches(String field, String column) {
        String name = field.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        for (String word : column.toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) {
            if (!name.contains(word) && !name.contains(WORDS.getOrDefault(word, word))) {
                return false;
            }
        }
        return true;
    }

    private static void flatten(String prefix, JsonNode node, Map<String, JsonNode> into) {
        Iterator<Map.Entry<String, JsonNode>> fields = node.getFields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (field.getValue().isNumber()) {
                into.put(prefix + field.getKey(), field.getValue());
            } else if (field.getValue().isObject()) {
                flatten(prefix + field.getKey() + ".", field.getValue(), into);
            }
        }
    }
}
