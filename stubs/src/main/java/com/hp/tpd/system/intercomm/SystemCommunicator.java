// Stand-in for the host web framework: the system service's queries of a storage system and its components, answered from the array object in the data store.
package com.hp.tpd.system.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.hp.tpd.system.web.v1.model.disk.PhysicalDiskV1;
import com.hp.tpd.system.web.v1.model.node.NodeV1;
import com.hp.tpd.system.web.v1.model.node.PortV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

public final class SystemCommunicator {

    /** The connection type of a port that serves hosts. */
    private static final String HOST_CONNECTION = "host";

    private SystemCommunicator() {
    }

    private static TPDStorageArray accessibleSystem(URI baseUri, String sessionToken, String systemWWN)
            throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return TPDDataStore.getInstance().get(systemWWN);
    }

    /** The system itself, as a REST model named by its display name. */
    public static DeviceGet getSystem(URI baseUri, String sessionToken, String systemWWN) throws BaseException {
        TPDStorageArray array = accessibleSystem(baseUri, sessionToken, systemWWN);
        DeviceGetWrapper system = new DeviceGetWrapper();
        system.setApiObject(array);
        system.setSystemName(array.getDisplayName());
        return system;
    }

    public static List<NodeV1> getNodes(URI baseUri, String sessionToken, String systemWWN) throws BaseException {
        return accessibleSystem(baseUri, sessionToken, systemWWN).getNodes().stream().map(NodeV1::new)
                .collect(Collectors.toList());
    }

    public static List<PhysicalDiskV1> getPhysicalDisks(URI baseUri, String sessionToken, String systemWWN)
            throws BaseException {
        return accessibleSystem(baseUri, sessionToken, systemWWN).getDisks().stream().map(PhysicalDiskV1::new)
                .collect(Collectors.toList());
    }

    /** The ports of the system whose connection type is host. */
    public static List<PortV1> getSystemHostPorts(URI baseUri, String sessionToken, String systemWWN)
            throws BaseException {
        return accessibleSystem(baseUri, sessionToken, systemWWN).getAllPorts().stream()
                .filter(port -> port.getDeviceConnected() != null
                        && HOST_CONNECTION.equalsIgnoreCase(port.getDeviceConnected().getDescription()))
                .map(PortV1::new).collect(Collectors.toList());
    }
}
