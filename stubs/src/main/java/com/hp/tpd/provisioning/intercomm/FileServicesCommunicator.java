// Stand-in for the host web framework: the file services' node query, answered from the array object in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.fileservice.FileServiceNodeV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.port.TPDPortType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class FileServicesCommunicator {

    private FileServicesCommunicator() {
    }

    /** The controller nodes of the system that run file services: those with a file-services (FSIP) port. */
    public static List<FileServiceNodeV1> getNodesOnSystem(URI baseUri, String sessionToken, String systemWWN)
            throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        TPDStorageArray array = TPDDataStore.getInstance().get(systemWWN);
        List<FileServiceNodeV1> nodes = new ArrayList<>();
        for (TPDControllerNode node : array.getNodes()) {
            List<TPDPort> fileServicePorts = array.getPorts(TPDPortType.FSIP).stream()
                    .filter(port -> port.getLpid() != null && port.getLpid().getNode() == node.getID())
                    .collect(Collectors.toList());
            if (!fileServicePorts.isEmpty()) {
                nodes.add(new FileServiceNodeV1(node, fileServicePorts));
            }
        }
        return nodes;
    }
}
