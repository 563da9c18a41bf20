// Stand-in for the array client library: the CPGs, volumes, AO configurations and vVol objects of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.objset.TPDObjectSet;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.provisioning.TPDTpType;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.aggregate.TPDBaseVolumeCounts;
import com.tpd.inform.data.provisioning.aggregate.TPDExported;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;
import com.tpd.inform.datastore.TPDDataStoreHelper;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.sim.SimSystem;
import com.tpd.inform.sim.SimulatedArrays;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers from the objects of the arrays in TPDDataStore.
 */
public class TPDProvisioningManager {

    public IList<TPDAOConfiguration> getAdaptiveOptimizationConfigs(TPDStorageArray array) {
        return TPDApi.store().get(TPDAOConfiguration.class, array.getArrayUID());
    }

    /** The AO configuration of the id on the array; null when there is none. */
    public TPDAOConfiguration getAdaptiveOptimizationConfig(String arrayUID, long id) {
        return TPDApi.store().getById(TPDAOConfiguration.class, arrayUID, id);
    }

    public IList<TPDCpg> getCpgs(TPDStorageArray array) {
        return TPDApi.store().get(TPDCpg.class, array.getArrayUID());
    }

    /** The user CPG of the volume when user is true, else its snapshot CPG; null when it has none. */
    public TPDCpg getCpg(TPDVolume volume, boolean user) throws TPDException {
        String cpgName = cpgNameOf(volume, user);
        return cpgName == null ? null : TPDApi.store().getByName(TPDCpg.class, volume.getArrayUID(), cpgName);
    }

    public TPDCpg getCpgByID(TPDStorageArray array, long id) {
        return TPDApi.store().getById(TPDCpg.class, array.getArrayUID(), id);
    }

    public TPDCpg getCpgByName(TPDStorageArray array, String name) {
        return TPDApi.store().getByName(TPDCpg.class, array.getArrayUID(), name);
    }

    public IList<TPDVolume> getVolumes(TPDStorageArray array) throws TPDException {
        return TPDApi.store().get(TPDVolume.class, array.getArrayUID());
    }

    /** The volumes whose user space the CPG holds. */
    public IList<TPDVolume> getVolumes(TPDCpg cpg) throws TPDException {
        IList<TPDVolume> volumes = new IList<>();
        for (TPDVolume volume : TPDApi.store().get(TPDVolume.class, cpg.getArrayUID())) {
            if (cpg.getName().equals(cpgNameOf(volume, true))) {
                volumes.add(volume);
            }
        }
        return volumes;
    }

    /** The volumes whose user CPG is one of the tiers of the AO configuration. */
    public List<TPDBaseObject> getVolumesForAO(TPDAOConfiguration configuration) throws TPDException {
        List<TPDBaseObject> volumes = new ArrayList<>();
        for (TPDCpg cpg : TPDApi.store().get(TPDCpg.class, configuration.getArrayUID(), "getAoConfigurationID",
                configuration.getID())) {
            volumes.addAll(getVolumes(cpg));
        }
        return volumes;
    }

    public TPDVolume getVolumeByID(TPDStorageArray array, long id) {
        return TPDApi.store().getById(TPDVolume.class, array.getArrayUID(), id);
    }

    public IList<TPDVolume> getVolumesByProvType(TPDStorageArray array, TPDTpType type) {
        return TPDApi.store().get(TPDVolume.class, array.getArrayUID(), "getTpType", type);
    }

    /** The hosts the volume is exported to through active VLUNs, then the host sets holding them. */
    public TPDExported getExportedHostsAndSets(TPDVolume volume) throws TPDException {
        List<TPDBaseObject> exported = new ArrayList<>();
        List<String> hostNames = new ArrayList<>();
        for (TPDVlun vlun : TPDDataStoreHelper.getActiveVlunsByVolumes(volume.getArrayUID(),
                Collections.singletonList(volume.getName()))) {
            TPDHost host = TPDApi.store().getByName(TPDHost.class, volume.getArrayUID(), vlun.getHostName());
            if (host != null && !exported.contains(host)) {
                exported.add(host);
                hostNames.add(host.getName());
            }
        }
        for (TPDObjectSet set : TPDApi.store().get(TPDObjectSet.class, volume.getArrayUID())) {
            if (!Collections.disjoint(set.getMembers(), hostNames)) {
                exported.add(set);
            }
        }
        TPDExported result = new TPDExported();
        result.setObjects(exported);
        return result;
    }

    /** The number of volumes of each RAID type. */
    public Map<TPDRaid, TPDBaseVolumeCounts> getCpgVolumeCountsByRaid(TPDStorageArray array) throws TPDException {
        Map<TPDRaid, TPDBaseVolumeCounts> counts = new LinkedHashMap<>();
        for (TPDVolume volume : getVolumes(array)) {
            TPDBaseVolumeCounts count = counts.computeIfAbsent(volume.getRaid(), raid -> new TPDBaseVolumeCounts());
            count.setCount(count.getCount() + 1);
        }
        return counts;
    }

    public IList<TPDStorageContainer> getStorageContainers(TPDStorageArray array) {
        return TPDApi.store().get(TPDStorageContainer.class, array.getArrayUID());
    }

    public IList<TPDVirtualMachine> getVirtualMachines(TPDStorageArray array) {
        return TPDApi.store().get(TPDVirtualMachine.class, array.getArrayUID());
    }

    /** The volume's userCpgName or snapCpgName property, else its JSON relation "userCpg" or "snapCpg". */
    private static String cpgNameOf(TPDVolume volume, boolean user) {
        try {
            Object name = volume.getClass().getMethod(user ? "getUserCpgName" : "getSnapCpgName").invoke(volume);
            return name == null ? null : name.toString();
        } catch (ReflectiveOperationException e) {
            SimSystem system = SimulatedArrays.get().getSystem(volume.getArrayUID());
            return system == null ? null : system.relation(volume, user ? "userCpg" : "snapCpg");
        }
    }
}
