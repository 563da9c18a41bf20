// Stand-in for the array client library: the local persistence of the object store and its counters.
package com.tpd.inform.datastore.impl;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.util.TPDDirUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files under {@code ${tpd.data.dir}/persist}: {@code datastore.ser} holds the stored objects,
 * each serialized on its own so one unreadable object does not lose the others;
 * {@code counters.ser} holds the id counters.
 */
public final class TPDLocalPersistStore {

    private static final Logger logger = Logger.getLogger(TPDLocalPersistStore.class);

    private static final TPDLocalPersistStore INSTANCE = new TPDLocalPersistStore();

    private final File directory = new File(TPDDirUtil.DATA_ROOT, "persist");

    private final File objectsFile = new File(directory, "datastore.ser");

    private final File countersFile = new File(directory, "counters.ser");

    private final HashMap<String, Long> counters;

    @SuppressWarnings("unchecked")
    private TPDLocalPersistStore() {
        Object saved = read(countersFile);
        counters = saved instanceof HashMap ? (HashMap<String, Long>) saved : new HashMap<>();
    }

    public static TPDLocalPersistStore getInstance() {
        return INSTANCE;
    }

    /** The next id of a report of the class, counting from 1 across restarts. */
    public long getNextReportId(Class<?> cls) {
        return next("report:" + cls.getName());
    }

    /** The next id of a report schedule of the class, counting from 1 across restarts. */
    public long getNextScheduleReportId(Class<?> cls) {
        return next("schedule:" + cls.getName());
    }

    /** The next id of an object of the class made on a simulated array, counting from 1 across restarts. */
    public long getNextArrayObjectId(Class<?> cls) {
        return next("array:" + cls.getName());
    }

    private synchronized long next(String key) {
        long value = counters.getOrDefault(key, 0L) + 1;
        counters.put(key, value);
        write(countersFile, counters);
        return value;
    }

    /** Every object saved by {@link #saveObjects}, by UID. */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, TPDBaseObject> loadObjects() {
        Map<String, TPDBaseObject> objects = new LinkedHashMap<>();
        Object saved = read(objectsFile);
        if (saved instanceof Map) {
            for (Map.Entry<String, byte[]> entry : ((Map<String, byte[]>) saved).entrySet()) {
                Object object = deserialize(entry.getValue());
                if (object instanceof TPDBaseObject) {
                    objects.put(entry.getKey(), (TPDBaseObject) object);
                } else {
                    logger.warn("Persisted object " + entry.getKey() + " could not be read; it is dropped");
                }
            }
        }
        return objects;
    }

    /** Replaces the saved objects with these. */
    public synchronized void saveObjects(Collection<? extends TPDBaseObject> objects) {
        LinkedHashMap<String, byte[]> serialized = new LinkedHashMap<>();
        for (TPDBaseObject object : objects) {
            try {
                serialized.put(object.getUID(), serialize(object));
            } catch (IOException e) {
                logger.warn("Object " + object.getUID() + " of " + object.getClass().getName()
                        + " cannot be persisted: " + e);
            }
        }
        write(objectsFile, serialized);
    }

    private static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    private static Object deserialize(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    private static Object read(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            return deserialize(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            logger.warn("Cannot read " + file + ": " + e);
            return null;
        }
    }

    private void write(File file, Serializable content) {
        try {
            Files.createDirectories(directory.toPath());
            File temp = new File(directory, file.getName() + ".tmp");
            Files.write(temp.toPath(), serialize(content));
            Files.move(temp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING,
                    StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            logger.error("Cannot write " + file + ": " + e);
        }
    }
}
