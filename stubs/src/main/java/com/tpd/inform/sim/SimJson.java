// Stand-in for the array client library: JSON reading and row arithmetic of the simulated arrays (Jackson 1).
package com.tpd.inform.sim;

import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.base.TPDVersion;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Beans are filled from JSON objects by property name; a port position is written "n:s:p" and a
 * version "3.3.1.215". An object may name its class in a "class" field (a simple name of a class
 * under com.tpd.inform.data).
 */
final class SimJson {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private static final String[] DATA_PACKAGES = {"array", "base", "event", "file", "host", "node", "objset", "port",
        "provisioning", "rc", "task", "user", "vvol", "ao", "stats", "sysreporter", "sysreporter.alerts"};

    /** Words in a field name that mark a value to average, not add, when objects are combined. */
    private static final String[] AVERAGED = {"percent", "pct", "ratio", "svctime", "iosize", "latency", "rtt",
        "waittime", "goal", "limit", "compaction", "dedup", "overprov", "reduce"};

    static {
        SimpleModule module = new SimpleModule("simulated-array", new Version(1, 0, 0, null));
        module.addDeserializer(TPDLpid.class, new JsonDeserializer<TPDLpid>() {
            @Override
            public TPDLpid deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                return TPDLpid.buildFrom(parser.getText());
            }
        });
        module.addDeserializer(TPDVersion.class, new JsonDeserializer<TPDVersion>() {
            @Override
            public TPDVersion deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                return TPDVersion.valueOf(parser.getText());
            }
        });
        MAPPER.registerModule(module);
    }

    private SimJson() {
    }

    /** A copy of the object's fields (the values themselves are shared). */
    static ObjectNode copy(JsonNode node) {
        ObjectNode copy = JsonNodeFactory.instance.objectNode();
        copy.putAll((ObjectNode) node);
        return copy;
    }

    /** The data class of the simple name. */
    static Class<?> dataClass(String simpleName) {
        for (String pkg : DATA_PACKAGES) {
            try {
                return Class.forName("com.tpd.inform.data." + pkg + "." + simpleName);
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }
        throw new IllegalArgumentException("No data class named " + simpleName);
    }

    /** The bean of the class the node names in "class", else of the given class. */
    static <T> T toBean(JsonNode node, Class<T> defaultClass) {
        ObjectNode copy = SimJson.copy(node);
        JsonNode named = copy.remove("class");
        Class<?> cls = named == null ? defaultClass : dataClass(named.getTextValue());
        try {
            return defaultClass.cast(MAPPER.readValue(copy, cls));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + cls.getSimpleName() + " from " + node + ": "
                    + e.getMessage(), e);
        }
    }

    /**
     * The mean of rows of one object over time when acrossObjects is false; when true, rows of
     * several objects combined: amounts added, rates of one I/O (times, sizes, percentages) averaged.
     */
    static ObjectNode combine(List<ObjectNode> rows, boolean acrossObjects) {
        ObjectNode result = JsonNodeFactory.instance.objectNode();
        Set<String> names = new LinkedHashSet<>();
        for (ObjectNode row : rows) {
            Iterator<String> fields = row.getFieldNames();
            while (fields.hasNext()) {
                names.add(fields.next());
            }
        }
        for (String name : names) {
            List<JsonNode> values = new ArrayList<>();
            for (ObjectNode row : rows) {
                if (row.get(name) != null && !row.get(name).isNull()) {
                    values.add(row.get(name));
                }
            }
            if (!values.isEmpty()) {
                result.put(name, combineValues(name, values, acrossObjects));
            }
        }
        return result;
    }

    static boolean averaged(String fieldName) {
        String lower = fieldName.toLowerCase(Locale.ROOT);
        for (String word : AVERAGED) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }

    private static JsonNode combineValues(String name, List<JsonNode> values, boolean acrossObjects) {
        JsonNode first = values.get(0);
        if (first.isNumber()) {
            boolean add = acrossObjects && !averaged(name);
            double sum = 0;
            for (JsonNode value : values) {
                sum += value.asDouble();
            }
            return JsonNodeFactory.instance.numberNode(add ? sum : sum / values.size());
        }
        if (first.isArray()) {
            ArrayNode result = JsonNodeFactory.instance.arrayNode();
            for (int i = 0; i < first.size(); i++) {
                List<JsonNode> column = new ArrayList<>();
                for (JsonNode value : values) {
                    if (value.size() > i) {
                        column.add(value.get(i));
                    }
                }
                result.add(combineValues(name, column, acrossObjects));
            }
            return result;
        }
        if (first.isObject()) {
            List<ObjectNode> objects = new ArrayList<>();
            for (JsonNode value : values) {
                objects.add((ObjectNode) value);
            }
            return combine(objects, acrossObjects);
        }
        return first;
    }
}
