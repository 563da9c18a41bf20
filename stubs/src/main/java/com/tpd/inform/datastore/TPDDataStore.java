// Stand-in for the array client library: the in-memory object store, persisted through TPDLocalPersistStore.
package com.tpd.inform.datastore;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.datastore.impl.TPDLocalPersistStore;
import com.tpd.inform.sim.SimulatedArrays;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Objects live here by UID and by exact class; every answer hands out the shared instances. What
 * the program puts is persisted (loaded again at class initialisation, so before anyone reads);
 * the objects of connected arrays, put through {@link #putArrayObjects}, are kept in memory only
 * and come again from the array at the next connect. Saving runs shortly after each change and
 * every minute, because callers also change stored objects in place.
 */
public final class TPDDataStore implements TPDDataStoreInterface {

    private static final Logger logger = Logger.getLogger(TPDDataStore.class);

    private static final long SAVE_DELAY_MS = 500;

    private static final long SAVE_PERIOD_S = 60;

    private static final Map<String, Method> GETTERS = new ConcurrentHashMap<>();

    private static final TPDDataStore INSTANCE = new TPDDataStore();

    private final Map<String, TPDBaseObject> byUid = new LinkedHashMap<>();

    private final Map<Class<?>, Map<String, TPDBaseObject>> byClass = new LinkedHashMap<>();

    private final Set<String> arrayObjectUIDs = new HashSet<>();

    private final ScheduledExecutorService saver = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tpd-datastore-save");
        thread.setDaemon(true);
        return thread;
    });

    private boolean savePending;

    private TPDDataStore() {
        for (TPDBaseObject object : TPDLocalPersistStore.getInstance().loadObjects().values()) {
            index(object);
        }
        logger.info("Data store loaded " + byUid.size() + " persisted objects");
        saver.scheduleWithFixedDelay(this::save, SAVE_PERIOD_S, SAVE_PERIOD_S, TimeUnit.SECONDS);
        Runtime.getRuntime().addShutdownHook(new Thread(this::save, "tpd-datastore-final-save"));
    }

    /** The store, once the simulated arrays have been connected into it. */
    public static TPDDataStore getInstance() {
        SimulatedArrays.ensureLoaded();
        return INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends TPDBaseObject> T get(String uid) {
        return uid == null ? null : (T) byUid.get(uid);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends TPDBaseObject> IList<T> get(Collection<String> uids) {
        IList<T> found = new IList<>();
        for (String uid : uids) {
            TPDBaseObject object = byUid.get(uid);
            if (object != null) {
                found.add((T) object);
            }
        }
        return found;
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls) {
        return select(new Class<?>[]{cls}, null, object -> true);
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls, String parentUID) {
        return select(new Class<?>[]{cls}, parentUID, object -> true);
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls, String getter, Object value) {
        return select(new Class<?>[]{cls}, null, object -> matches(object, getter, value));
    }

    @Override
    public <T extends TPDBaseObject> T get(Class<T> cls, String parentUID, Map<String, ?> getterValues) {
        IList<T> found = select(new Class<?>[]{cls}, parentUID, object -> getterValues.entrySet().stream()
                .allMatch(entry -> matches(object, entry.getKey(), entry.getValue())));
        return found.getFirst();
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls, String parentUID, String getter, Object value) {
        return select(new Class<?>[]{cls}, parentUID, object -> matches(object, getter, value));
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<T> cls, String parentUID, String getter, Object value,
            Operator operator) {
        return get(cls, parentUID, getter, value);
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String getter, Object value) {
        return select(classes, null, object -> matches(object, getter, value));
    }

    @Override
    public <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String parentUID, String getter, Object value) {
        return select(classes, parentUID, object -> matches(object, getter, value));
    }

    @Override
    public <T extends TPDBaseObject> T getS(Class<T> cls, String parentUID, String getter, Object value) {
        IList<T> found = get(cls, parentUID, getter, value);
        return found.getFirst();
    }

    @Override
    public <T extends TPDBaseObject> T getById(Class<T> cls, String parentUID, long id) {
        IList<T> found = get(cls, parentUID, "getID", id);
        return found.getFirst();
    }

    @Override
    public <T extends TPDBaseObject> IList<T> getByIds(Class<T> cls, String parentUID, Collection<Long> ids) {
        return select(new Class<?>[]{cls}, parentUID, object -> matches(object, "getID", ids));
    }

    @Override
    public <T extends TPDBaseObject> T getByName(Class<T> cls, String parentUID, String name) {
        IList<T> found = get(cls, parentUID, "getName", name);
        return found.getFirst();
    }

    @Override
    public String getUIDByName(Class<? extends TPDBaseObject> cls, String parentUID, String name) {
        TPDBaseObject object = getByName(cls, parentUID, name);
        return object == null ? null : object.getUID();
    }

    @Override
    public void put(TPDBaseObject object) {
        put(Collections.singletonList(object));
    }

    @Override
    public synchronized void put(Collection<? extends TPDBaseObject> objects) {
        for (TPDBaseObject object : objects) {
            if (object.getUID() == null) {
                object.setUID(UUID.randomUUID().toString());
            }
            index(object);
        }
        saveSoon();
    }

    /** Puts objects of a connected array; they are not persisted. */
    public synchronized void putArrayObjects(Collection<? extends TPDBaseObject> objects) {
        for (TPDBaseObject object : objects) {
            arrayObjectUIDs.add(object.getUID());
            index(object);
        }
    }

    @Override
    public synchronized void remove(TPDBaseObject object) {
        if (object != null && unindex(object.getUID()) != null) {
            saveSoon();
        }
    }

    @Override
    public synchronized IList<String> removeByParent(Class<? extends TPDBaseObject> cls, String parentUID) {
        IList<String> removed = new IList<>();
        for (TPDBaseObject object : get(cls, parentUID)) {
            unindex(object.getUID());
            removed.add(object.getUID());
        }
        if (!removed.isEmpty()) {
            saveSoon();
        }
        return removed;
    }

    private void index(TPDBaseObject object) {
        TPDBaseObject old = byUid.get(object.getUID());
        if (old != null && old.getClass() != object.getClass()) {
            unindex(object.getUID());
        }
        byUid.put(object.getUID(), object);
        byClass.computeIfAbsent(object.getClass(), cls -> new LinkedHashMap<>()).put(object.getUID(), object);
    }

    private TPDBaseObject unindex(String uid) {
        TPDBaseObject old = byUid.remove(uid);
        if (old != null) {
            byClass.get(old.getClass()).remove(uid);
            arrayObjectUIDs.remove(uid);
        }
        return old;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T extends TPDBaseObject> IList<T> select(Class<?>[] classes, String parentUID,
            Predicate<TPDBaseObject> test) {
        IList<T> found = new IList<>();
        for (Class<?> cls : classes) {
            for (TPDBaseObject object : byClass.getOrDefault(cls, Collections.emptyMap()).values()) {
                if ((parentUID == null || parentUID.equals(object.getParentUID())) && test.test(object)) {
                    found.add((T) object);
                }
            }
        }
        return found;
    }

    /**
     * Calls the named getter. A Collection value matches when the result is one of its elements;
     * numbers match by value, enums by name.
     */
    static boolean matches(Object object, String getter, Object value) {
        Object actual;
        try {
            Method method = GETTERS.computeIfAbsent(object.getClass().getName() + "#" + getter, key -> {
                try {
                    return object.getClass().getMethod(getter);
                } catch (NoSuchMethodException e) {
                    return null;
                }
            });
            if (method == null) {
                return false;
            }
            actual = method.invoke(object);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                if (sameValue(actual, element)) {
                    return true;
                }
            }
            return false;
        }
        return sameValue(actual, value);
    }

    private static boolean sameValue(Object actual, Object value) {
        if (actual instanceof Number && value instanceof Number) {
            return ((Number) actual).doubleValue() == ((Number) value).doubleValue();
        }
        if (actual instanceof Enum && value instanceof String) {
            return ((Enum<?>) actual).name().equals(value) || actual.toString().equals(value);
        }
        return Objects.equals(actual, value);
    }

    private void saveSoon() {
        if (!savePending) {
            savePending = true;
            saver.schedule(this::save, SAVE_DELAY_MS, TimeUnit.MILLISECONDS);
        }
    }

    private void save() {
        List<TPDBaseObject> persisted = new ArrayList<>();
        synchronized (this) {
            savePending = false;
            for (TPDBaseObject object : byUid.values()) {
                if (!arrayObjectUIDs.contains(object.getUID())) {
                    persisted.add(object);
                }
            }
            TPDLocalPersistStore.getInstance().saveObjects(persisted);
        }
    }
}
