// Stand-in for the array client library: the entry point to the connected (simulated) arrays.
package com.tpd.inform.api;

import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.sim.SimStatsManager;
import com.tpd.inform.sim.SimThresholdAlertManager;
import com.tpd.inform.sim.SimulatedArrays;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The arrays are connected when the library is first used. A connection listener added later
 * hears at once of every array already connected, as it would have at connect time.
 */
public final class TPDApi {

    private static final Logger logger = Logger.getLogger(TPDApi.class);

    private static final TPDApi INSTANCE = new TPDApi();

    private final List<TPDConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    private final Map<String, String> connectedArrays = new LinkedHashMap<>();

    private final TPDStatsManagerIfc statsManager = new SimStatsManager();

    private final TPDThresholdAlertManagerIfc thresholdAlertManager = new SimThresholdAlertManager();

    private final TPDUserManagerIfc userManager = new TPDUserManager();

    private final TPDRemoteCopyManagerIfc remoteCopyManager = new TPDRemoteCopyManager();

    private final TPDProvisioningManager provisioningManager = new TPDProvisioningManager();

    private final TPDFileManager fileManager = new TPDFileManager();

    private final TPDArrayManager arrayManager = new TPDArrayManager();

    private final TPDHostManager hostManager = new TPDHostManager();

    private final TPDTaskManager taskManager = new TPDTaskManager();

    private TPDApi() {
    }

    public static TPDApi getInstance() {
        SimulatedArrays.ensureLoaded();
        return INSTANCE;
    }

    public TPDStatsManagerIfc getStatsManager() {
        return statsManager;
    }

    public TPDThresholdAlertManagerIfc getThresholdAlertManager() {
        return thresholdAlertManager;
    }

    public TPDUserManagerIfc getUserManager() {
        return userManager;
    }

    public TPDRemoteCopyManagerIfc getRemoteCopyManager() {
        return remoteCopyManager;
    }

    public TPDProvisioningManager getProvisioningManager() {
        return provisioningManager;
    }

    public TPDFileManager getFileManager() {
        return fileManager;
    }

    public TPDArrayManager getArrayManager() {
        return arrayManager;
    }

    public TPDHostManager getHostManager() {
        return hostManager;
    }

    public TPDTaskManager getTaskManager() {
        return taskManager;
    }

    /** Adds the listener and tells it of each array connected so far. */
    public void addConnectionListener(TPDConnectionListener listener) {
        Map<String, String> connected;
        synchronized (connectedArrays) {
            connectionListeners.add(listener);
            connected = new LinkedHashMap<>(connectedArrays);
        }
        connected.forEach((arrayUID, address) -> listener.connected(address, arrayUID));
    }

    /** Records that the array at the address is connected and tells the listeners. */
    public void arrayConnected(String address, String arrayUID) {
        List<TPDConnectionListener> listeners;
        synchronized (connectedArrays) {
            connectedArrays.put(arrayUID, address);
            listeners = List.copyOf(connectionListeners);
        }
        for (TPDConnectionListener listener : listeners) {
            try {
                listener.connected(address, arrayUID);
            } catch (RuntimeException e) {
                logger.error("Connection listener failed for array " + arrayUID, e);
            }
        }
    }

    /** The name of the array; null when no array has the UID. */
    public String getArrayName(String arrayUID) {
        TPDStorageArray array = arrayManager.getArray(arrayUID);
        return array == null ? null : array.getName();
    }

    /** The serial number of the array; null when no array has the UID. */
    public String getArraySerial(String arrayUID) {
        TPDStorageArray array = arrayManager.getArray(arrayUID);
        return array == null ? null : array.getSerialNumber();
    }

    static TPDDataStore store() {
        return TPDDataStore.getInstance();
    }
}
