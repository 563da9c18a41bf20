// Stand-in for the host web framework: the REST model of a controller node that runs file services, seen through its file-services (FSIP) ports.
package com.hp.tpd.provisioning.web.v1.model.fileservice;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.port.TPDPort;

import java.util.List;
import java.util.stream.Collectors;

public class FileServiceNodeV1 extends DeviceGetWrapper {

    private final List<TPDPort> fileServicePorts;

    /** fileServicePorts: the node's FSIP ports, at least one. */
    public FileServiceNodeV1(TPDControllerNode node, List<TPDPort> fileServicePorts) {
        setApiObject(node);
        this.fileServicePorts = fileServicePorts;
    }

    public Integer getNodeId() {
        return (int) apiObject.getID();
    }

    public String getNodeName() {
        return apiObject.getName();
    }

    /** The network interface of the file services: the node's first FSIP port. */
    public String getNic() {
        return fileServicePorts.get(0).getName();
    }

    public String getFileServicesStatus() {
        return apiObject.getOverallState().name();
    }

    public String getFileServicesStatusText() {
        return "File services on " + apiObject.getName() + ": " + apiObject.getOverallState();
    }

    /** The FSIP ports that removing file services from the node would free, comma-separated. */
    public String getPortsForDelete() {
        return fileServicePorts.stream().map(TPDPort::getName).collect(Collectors.joining(","));
    }
}
