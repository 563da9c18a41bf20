// Stand-in for the array client library: one simulated array, read from the array JSON.
package com.tpd.inform.sim;

import com.tpd.inform.comm.tcl.util.TPDUidUtil;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.stats.TPDNodeXcbQueue;
import com.tpd.inform.data.sysreporter.TPDSysReporterFileTypeInfo;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The array bean (with its nodes, ports and disks), its other objects by class, its System
 * Reporter information and its sample rows by kind. A sample row's "ago" is its age in seconds at
 * the last 5-minute sample before the load time.
 */
public final class SimSystem {

    private final String address;

    private final TPDStorageArray array;

    private final List<TPDBaseObject> objects = new ArrayList<>();

    private final Set<TPDBaseObject> adopted = Collections.newSetFromMap(new IdentityHashMap<>());

    private final TPDSysReporterInfo srInfo;

    private final Map<String, List<SimSeries>> series = new LinkedHashMap<>();

    private final long loadSeconds;

    private final Map<String, ObjectNode> relations = new LinkedHashMap<>();

    private final List<TPDNodeXcbQueue> xcbQueues = new ArrayList<>();

    SimSystem(JsonNode json, long loadSeconds) {
        this.loadSeconds = loadSeconds;
        this.array = readArray((ObjectNode) json.get("array"));
        this.address = json.has("address") ? json.get("address").getTextValue() : array.getName();
        adopted.add(array);
        for (Method getter : listGetters(TPDStorageArray.class)) {
            adopt(nestedObjects(array, getter));
        }
        JsonNode objectsByClass = json.get("objects");
        if (objectsByClass != null) {
            Iterator<Map.Entry<String, JsonNode>> entries = objectsByClass.getFields();
            while (entries.hasNext()) {
                Map.Entry<String, JsonNode> entry = entries.next();
                Class<?> cls = SimJson.dataClass(entry.getKey());
                for (JsonNode node : entry.getValue()) {
                    ObjectNode fields = SimJson.copy(node);
                    ObjectNode links = fields.objectNode();
                    Iterator<String> names = node.getFieldNames();
                    while (names.hasNext()) {
                        String name = names.next();
                        if (name.startsWith("@")) {
                            links.put(name.substring(1), fields.remove(name));
                        }
                    }
                    TPDBaseObject object = (TPDBaseObject) SimJson.toBean(fields, cls);
                    adopt(Collections.singletonList(object));
                    relations.put(object.getUID(), links);
                }
            }
        }
        linkParents();
        srInfo = json.has("srInfo") ? SimJson.toBean(json.get("srInfo"), TPDSysReporterInfo.class) : null;
        if (srInfo != null) {
            adopt(Collections.singletonList(srInfo));
        }
        if (json.has("xcbQueues")) {
            for (JsonNode queue : json.get("xcbQueues")) {
                xcbQueues.add(SimJson.toBean(queue, TPDNodeXcbQueue.class));
            }
        }
        JsonNode sr = json.get("sr");
        if (sr != null) {
            Iterator<Map.Entry<String, JsonNode>> kinds = sr.getFields();
            while (kinds.hasNext()) {
                Map.Entry<String, JsonNode> kind = kinds.next();
                Class<?> recordClass = SimStats.recordClass(kind.getKey());
                if (recordClass == null) {
                    throw new IllegalArgumentException("Unknown kind of sample rows: " + kind.getKey());
                }
                List<SimSeries> kindSeries = new ArrayList<>();
                for (JsonNode one : kind.getValue()) {
                    kindSeries.add(readSeries(one, recordClass));
                }
                series.put(kind.getKey(), kindSeries);
            }
        }
        if (srInfo != null && srInfo.getFileTypeInfo() != null) {
            updateSrFileTypes();
        }
    }

    /**
     * Each SR file type's share of the total space, its earliest sample (the oldest row, unless
     * the JSON gives epoch milliseconds) and the time its share reaches 100 % at the rate it grew
     * since then, in epoch milliseconds.
     */
    void updateSrFileTypes() {
        long oldest = loadSeconds;
        for (List<SimSeries> kindSeries : series.values()) {
            for (SimSeries one : kindSeries) {
                oldest = Math.min(oldest, one.getFirstTime());
            }
        }
        double total = Double.parseDouble(srInfo.getTotal());
        for (TPDSysReporterFileTypeInfo type : srInfo.getFileTypeInfo()) {
            String given = type.getFileTypeEarliest();
            long earliest = given != null && given.matches("\\d+") ? Long.parseLong(given) : oldest * 1000;
            double share = total == 0 ? 0 : Double.parseDouble(type.getFileTypeSize()) * 100 / total;
            type.setFileTypeEarliest(String.valueOf(earliest));
            type.setFileTypePctUsed(String.format(Locale.ROOT, "%.0f", share));
            type.setFileTypeEndEstimate(share == 0 ? null
                    : String.valueOf(earliest + Math.round((loadSeconds * 1000 - earliest) * 100 / share)));
        }
    }

    /** The array bean; list fields whose objects name their class are read object by object. */
    private static TPDStorageArray readArray(ObjectNode json) {
        ObjectNode rest = SimJson.copy(json);
        Map<String, List<Object>> hinted = new LinkedHashMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields = json.getFields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            JsonNode value = field.getValue();
            if (value.isArray() && value.size() > 0 && value.get(0).has("class")) {
                List<Object> items = new ArrayList<>();
                for (JsonNode item : value) {
                    items.add(SimJson.toBean(item, Object.class));
                }
                hinted.put(field.getKey(), items);
                rest.remove(field.getKey());
            }
        }
        TPDStorageArray array = SimJson.toBean(rest, TPDStorageArray.class);
        for (Map.Entry<String, List<Object>> field : hinted.entrySet()) {
            String setter = "set" + Character.toUpperCase(field.getKey().charAt(0)) + field.getKey().substring(1);
            try {
                Method method = TPDStorageArray.class.getMethod(setter, List.class);
                method.invoke(array, field.getValue());
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The array has no list property " + field.getKey(), e);
            }
        }
        return array;
    }

    /**
     * An object whose JSON has "@parent": "Class/name" gets the UID of that object of the array as
     * its parent UID (a host path under its host).
     */
    private void linkParents() {
        for (TPDBaseObject object : objects) {
            String parent = relation(object, "parent");
            if (parent != null) {
                String[] classAndName = parent.split("/", 2);
                for (TPDBaseObject candidate : objects) {
                    if (candidate.getClass().getSimpleName().equals(classAndName[0])
                            && classAndName[1].equals(candidate.getName())) {
                        object.setParentUID(candidate.getUID());
                    }
                }
            }
        }
    }

    /** Reads a series; each row must fill the record class (checked here, so a bad file fails at start). */
    private SimSeries readSeries(JsonNode json, Class<?> recordClass) {
        Map<String, String> keys = new LinkedHashMap<>();
        JsonNode keyNode = json.get("keys");
        if (keyNode != null) {
            Iterator<Map.Entry<String, JsonNode>> entries = keyNode.getFields();
            while (entries.hasNext()) {
                Map.Entry<String, JsonNode> entry = entries.next();
                keys.put(entry.getKey(), entry.getValue().asText());
            }
        }
        TreeMap<Long, ObjectNode> byTime = new TreeMap<>();
        long newestSample = Math.floorDiv(loadSeconds, SimStats.HIRES_SECONDS) * SimStats.HIRES_SECONDS;
        for (JsonNode row : json.get("rows")) {
            ObjectNode values = SimJson.copy(row);
            JsonNode ago = values.remove("ago");
            SimJson.toBean(values, recordClass);
            byTime.put(newestSample - (ago == null ? 0 : ago.asLong()), values);
        }
        long[] times = new long[byTime.size()];
        int i = 0;
        for (Long time : byTime.keySet()) {
            times[i++] = time;
        }
        return new SimSeries(keys, times, new ArrayList<>(byTime.values()));
    }

    /**
     * Ties the objects to this array: array UID, parent UID (the array, or the object whose list
     * holds them) and, when missing, a UID of their name. Objects in their list properties are
     * taken in the same way.
     */
    private void adopt(Collection<? extends TPDBaseObject> read) {
        adopt(read, array.getUID());
    }

    private void adopt(Collection<? extends TPDBaseObject> read, String parentUID) {
        for (TPDBaseObject object : read) {
            if (object == null || !adopted.add(object)) {
                continue;
            }
            object.setArrayUID(array.getUID());
            if (object.getParentUID() == null) {
                object.setParentUID(parentUID);
            }
            if (object.getUID() == null) {
                String key = object.getName() != null ? object.getName() : "#" + object.getID();
                object.setUID(TPDUidUtil.uidOf(object.getClass(), object.getParentUID(), key));
            }
            objects.add(object);
            for (Method getter : listGetters(object.getClass())) {
                adopt(nestedObjects(object, getter), object.getUID());
            }
        }
    }

    /** The getters of list properties, by name, so objects are always taken in the same order. */
    private static List<Method> listGetters(Class<?> cls) {
        List<Method> getters = new ArrayList<>();
        for (Method getter : cls.getMethods()) {
            if (getter.getParameterCount() == 0 && getter.getName().startsWith("get")
                    && List.class.isAssignableFrom(getter.getReturnType())) {
                getters.add(getter);
            }
        }
        getters.sort((first, second) -> first.getName().compareTo(second.getName()));
        return getters;
    }

    private static List<TPDBaseObject> nestedObjects(Object owner, Method getter) {
        List<TPDBaseObject> nested = new ArrayList<>();
        try {
            Object value = getter.invoke(owner);
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    if (item instanceof TPDBaseObject) {
                        nested.add((TPDBaseObject) item);
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // a getter that cannot answer holds no objects
        }
        return nested;
    }

    public String getUID() {
        return array.getUID();
    }

    public String getAddress() {
        return address;
    }

    public TPDStorageArray getArray() {
        return array;
    }

    /** The array and every object it holds. */
    List<TPDBaseObject> getObjects() {
        List<TPDBaseObject> all = new ArrayList<>();
        all.add(array);
        all.addAll(objects);
        return all;
    }

    /**
     * A relation the JSON gives an object in a field "@name" (one the bean does not hold, such as
     * a volume's CPGs); null when it has none.
     */
    public String relation(TPDBaseObject object, String name) {
        ObjectNode links = relations.get(object.getUID());
        return links == null || !links.has(name) ? null : links.get(name).asText();
    }

    TPDSysReporterInfo getSrInfo() {
        return srInfo;
    }

    List<TPDNodeXcbQueue> getXcbQueues() {
        return xcbQueues;
    }

    List<SimSeries> getSeries(String kind) {
        return series.getOrDefault(kind, Collections.emptyList());
    }

    long getLoadSeconds() {
        return loadSeconds;
    }
}
