// Stand-in for the array client library: a storage array (system) with its nodes, ports, disks and licence
package com.tpd.inform.data.array;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.port.TPDPortType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * A storage array. Its WWN (a hexadecimal string) is its UID, and for the array the UID, the array
 * UID and the parent UID are the same value. The look-ups below work over the array's own lists.
 */
public class TPDStorageArray extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String displayName;
    private String serialNumber;
    private TPDVersion version;
    private String timeZone;
    private long chunkSize;
    private TPDLicense license;
    private List<TPDControllerNode> nodes = new ArrayList<>();
    private List<TPDPort> allPorts = new ArrayList<>();
    private List<TPDSystemDisk> disks = new ArrayList<>();

    @Override
    public String getArrayUID() {
        return getUID();
    }

    @Override
    public String getParentUID() {
        return getUID();
    }

    /** The WWN as a number; the UID holds it in hexadecimal. */
    public BigInteger getWWN() {
        return new BigInteger(getUID(), 16);
    }

    public String getArrayName() {
        return getName();
    }

    /** The name shown to users: the display name when one is set, else the array name. */
    public String getDisplayName() {
        return displayName != null && !displayName.isEmpty() ? displayName : getName();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public TPDVersion getVersion() {
        return version;
    }

    public void setVersion(TPDVersion version) {
        this.version = version;
    }

    /** The array's time zone ID, e.g. "America/Denver". */
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    /** The chunklet size in bytes. */
    public long getChunkSize() {
        return chunkSize;
    }

    public void setChunkSize(long chunkSize) {
        this.chunkSize = chunkSize;
    }

    public TPDLicense getLicense() {
        return license;
    }

    public void setLicense(TPDLicense license) {
        this.license = license;
    }

    public List<TPDControllerNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<TPDControllerNode> nodes) {
        this.nodes = nodes;
    }

    public List<TPDPort> getAllPorts() {
        return allPorts;
    }

    public void setAllPorts(List<TPDPort> allPorts) {
        this.allPorts = allPorts;
    }

    public List<TPDSystemDisk> getDisks() {
        return disks;
    }

    public void setDisks(List<TPDSystemDisk> disks) {
        this.disks = disks;
    }

    /** The ports of the given type. */
    public List<TPDPort> getPorts(TPDPortType type) {
        List<TPDPort> ports = new ArrayList<>();
        for (TPDPort port : allPorts) {
            if (port.getType() == type) {
                ports.add(port);
            }
        }
        return ports;
    }

    /** The port at the given node:slot:port, or null when the array has none there. */
    public TPDPort findPort(TPDLpid lpid) {
        for (TPDPort port : allPorts) {
            if (lpid != null && lpid.equals(port.getLpid())) {
                return port;
            }
        }
        return null;
    }

    /** The disks of the given device type. */
    public List<TPDSystemDisk> getDisks(TPDDevType devType) {
        List<TPDSystemDisk> result = new ArrayList<>();
        for (TPDSystemDisk disk : disks) {
            if (disk.getDevType() == devType) {
                result.add(disk);
            }
        }
        return result;
    }

    /** The ids of the disks of the given device type. */
    public List<Long> getDiskIDs(TPDDevType devType) {
        List<Long> ids = new ArrayList<>();
        for (TPDSystemDisk disk : getDisks(devType)) {
            ids.add(disk.getID());
        }
        return ids;
    }

    /** The device types of the array's disks, each once, in disk order. */
    public List<TPDDevType> getAvailableDevTypes() {
        List<TPDDevType> types = new ArrayList<>();
        for (TPDSystemDisk disk : disks) {
            if (disk.getDevType() != null && !types.contains(disk.getDevType())) {
                types.add(disk.getDevType());
            }
        }
        return types;
    }

    /** The speeds of the array's disks, each once, in disk order. */
    public List<TPDDevSpeed> getAvailableDevSpeeds() {
        List<TPDDevSpeed> speeds = new ArrayList<>();
        for (TPDSystemDisk disk : disks) {
            if (disk.getSpeed() != null && !speeds.contains(disk.getSpeed())) {
                speeds.add(disk.getSpeed());
            }
        }
        return speeds;
    }
}
