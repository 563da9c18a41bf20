// Stand-in for the host web framework: the REST model of a file storage pool (FPG), with its space reckoned from the volumes it is built on.
package com.hp.tpd.provisioning.web.v1.model.filestoragepool;

import com.hp.tpd.share.web.wrappers.base.DeviceGetWrapper;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.provisioning.TPDVolumeSpace;

import java.util.List;

/**
 * Capacity is the virtual size of the pool's volumes and used capacity their user space (sizes
 * in MiB, with byte variants); the nodes are the master node of its first volume. The mount
 * path and state, generation, creation time, file counts, comment and alternate node are not
 * reported by the simulated array and are null.
 */
public class FileStoragePoolV1 extends DeviceGetWrapper {

    private static final long MIB = 1024L * 1024L;

    private final List<TPDVolume> volumes;

    private final List<String> hosts;

    /** volumes: the pool's volumes found on the array; hosts: the hosts they are exported to. */
    public FileStoragePoolV1(TPDFileStoragePool pool, List<TPDVolume> volumes, List<String> hosts) {
        setApiObject(pool);
        this.volumes = volumes;
        this.hosts = hosts;
    }

    /** A space not reported counts as none. */
    private static long bytes(TPDVolumeSpace space) {
        return space == null ? 0 : Math.max(0, space.getTotal());
    }

    private TPDFileStoragePool pool() {
        return (TPDFileStoragePool) apiObject;
    }

    public String getUuid() {
        return apiObject.getUID();
    }

    public Long getFspNum() {
        return apiObject.getID();
    }

    public String getFspName() {
        return pool().getFspName();
    }

    public String getHealthState() {
        return apiObject.getOverallState().name();
    }

    public String getDefaultCpg() {
        return pool().getDefaultCpg();
    }

    public List<String> getVvs() {
        return pool().getVvs();
    }

    public List<String> getHosts() {
        return hosts;
    }

    public Long getCapacityBytes() {
        return volumes.stream().mapToLong(volume -> bytes(volume.getVirtualSpace())).sum();
    }

    public Long getUsedCapacityBytes() {
        return volumes.stream().mapToLong(volume -> bytes(volume.getUserSpace())).sum();
    }

    public Long getFreeCapacityBytes() {
        return Math.max(0, getCapacityBytes() - getUsedCapacityBytes());
    }

    public Long getAvailCapacityBytes() {
        return getFreeCapacityBytes();
    }

    public Long getCapacity() {
        return getCapacityBytes() / MIB;
    }

    public Long getUsedCapacity() {
        return getUsedCapacityBytes() / MIB;
    }

    public Long getFreeCapacity() {
        return getFreeCapacityBytes() / MIB;
    }

    public Long getAvailCapacity() {
        return getAvailCapacityBytes() / MIB;
    }

    /** Null for a pool of no space. */
    public Double getUsedCapacityPct() {
        long capacity = getCapacityBytes();
        return capacity == 0 ? null : 100.0 * getUsedCapacityBytes() / capacity;
    }

    public Integer getPrimaryNode() {
        return volumes.isEmpty() ? null : volumes.get(0).getMasterNode();
    }

    public Integer getCurrentNode() {
        return getPrimaryNode();
    }

    public Integer getAlternateNode() {
        return null;
    }

    public String getMountpath() {
        return null;
    }

    public String getMountState() {
        return null;
    }

    public Integer getGeneration() {
        return null;
    }

    public String getCreationTime() {
        return null;
    }

    public Long getMaxFiles() {
        return null;
    }

    public Long getFreeFiles() {
        return null;
    }

    public Long getFilesUsed() {
        return null;
    }

    public Double getFilesUsedPct() {
        return null;
    }

    public String getComment() {
        return null;
    }
}
