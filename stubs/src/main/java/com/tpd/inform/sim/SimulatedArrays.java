// Stand-in for the array client library: the set of simulated arrays, read once from the array JSON.
package com.tpd.inform.sim;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.comm.tcl.util.TPDUidUtil;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.user.TPDArrayUser;
import com.tpd.inform.datastore.TPDDataStore;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the JSON named by the system property {@code tpd.array.file}, else the classpath resource
 * {@code /simulated-array.json}, the first time it is asked for; then connects every system: its
 * objects go into TPDDataStore and the connection listeners hear of it. The format is described in
 * stubs/README.md.
 */
public final class SimulatedArrays {

    private static final Logger logger = Logger.getLogger(SimulatedArrays.class);

    private static volatile SimulatedArrays instance;

    private static volatile Thread loadingThread;

    private final List<SimUser> users;

    private final Map<String, SimSystem> systems = new LinkedHashMap<>();

    private SimulatedArrays(JsonNode json, long loadSeconds) throws IOException {
        users = json.has("users")
                ? SimJson.MAPPER.readValue(json.get("users"), new TypeReference<List<SimUser>>() { })
                : new ArrayList<>();
        for (JsonNode system : json.get("systems")) {
            SimSystem simSystem = new SimSystem(system, loadSeconds);
            systems.put(simSystem.getUID(), simSystem);
        }
    }

    /** The simulated arrays, read and connected on the first call. */
    public static SimulatedArrays get() {
        SimulatedArrays loaded = instance;
        if (loaded != null) {
            return loaded;
        }
        synchronized (SimulatedArrays.class) {
            if (instance == null) {
                loadingThread = Thread.currentThread();
                try {
                    SimulatedArrays arrays = new SimulatedArrays(read(), System.currentTimeMillis() / 1000);
                    arrays.connectAll();
                    instance = arrays;
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot read the simulated array file: " + e.getMessage(), e);
                } finally {
                    loadingThread = null;
                }
            }
            return instance;
        }
    }

    /** Loads the arrays unless the calling thread is the one loading them. */
    public static void ensureLoaded() {
        if (instance == null && loadingThread != Thread.currentThread()) {
            get();
        }
    }

    private static JsonNode read() throws IOException {
        String file = System.getProperty("tpd.array.file");
        if (file != null && !file.isEmpty()) {
            logger.info("Simulated arrays read from " + file);
            return SimJson.MAPPER.readTree(new File(file));
        }
        try (InputStream in = SimulatedArrays.class.getResourceAsStream("/simulated-array.json")) {
            if (in == null) {
                throw new IOException("resource /simulated-array.json is missing");
            }
            logger.info("Simulated arrays read from the default resource simulated-array.json");
            return SimJson.MAPPER.readTree(in);
        }
    }

    /**
     * Puts every system, its objects and its users into TPDDataStore and tells the connection
     * listeners that the system is connected.
     */
    public void connectAll() {
        for (SimSystem system : systems.values()) {
            List<TPDBaseObject> objects = system.getObjects();
            for (SimUser user : users) {
                if (user.getSystems().contains(system.getUID())) {
                    TPDArrayUser arrayUser = new TPDArrayUser();
                    arrayUser.setName(user.getName());
                    arrayUser.setArrayUID(system.getUID());
                    arrayUser.setParentUID(system.getUID());
                    arrayUser.setUID(TPDUidUtil.uidOf(TPDArrayUser.class, system.getUID(), user.getName()));
                    objects.add(arrayUser);
                }
            }
            TPDDataStore.getInstance().putArrayObjects(objects);
            logger.info("Simulated array " + system.getArray().getName() + " (" + system.getUID() + ") connected with "
                    + objects.size() + " objects");
            TPDApi.getInstance().arrayConnected(system.getAddress(), system.getUID());
        }
    }

    public List<SimUser> getUsers() {
        return Collections.unmodifiableList(users);
    }

    /** The user signed in by the token; null when no user has it. */
    public SimUser findUserByToken(String token) {
        for (SimUser user : users) {
            if (token != null && token.equals(user.getToken())) {
                return user;
            }
        }
        return null;
    }

    public SimUser findUserByName(String name) {
        for (SimUser user : users) {
            if (user.getName().equals(name)) {
                return user;
            }
        }
        return null;
    }

    public List<String> getSystemWWNs() {
        return new ArrayList<>(systems.keySet());
    }

    /** The system of the UID; null when there is none. */
    public SimSystem getSystem(String arrayUID) {
        return systems.get(arrayUID);
    }

    /**
     * Answers a live statistics command from the system's newest sample rows: one row per object,
     * counters cumulative since the load time, laid out as TPDTclInterfaceDataTracker says.
     */
    public List<List<Object>> runLiveStatCommand(String arrayUID, String tclCommand) {
        SimSystem system = getSystem(arrayUID);
        if (system == null) {
            throw new IllegalArgumentException("No simulated array has the UID " + arrayUID);
        }
        return SimLiveStats.run(system, tclCommand);
    }
}
