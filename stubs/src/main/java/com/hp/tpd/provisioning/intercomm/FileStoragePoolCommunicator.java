// Stand-in for the host web framework: the file services' storage pool query, answered from the array objects in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.filestoragepool.FileStoragePoolV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreHelper;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public final class FileStoragePoolCommunicator {

    private FileStoragePoolCommunicator() {
    }

    /** The pools of the system, each with its volumes and the hosts those are exported to. */
    public static List<FileStoragePoolV1> getAllBySystem(URI baseUri, String sessionToken, String systemWWN)
            throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        TPDDataStore store = TPDDataStore.getInstance();
        List<FileStoragePoolV1> pools = new ArrayList<>();
        for (TPDFileStoragePool pool : store.get(TPDFileStoragePool.class, systemWWN)) {
            List<String> volumeNames = pool.getVvs() == null ? Collections.emptyList() : pool.getVvs();
            List<TPDVolume> volumes = store.get(TPDVolume.class, systemWWN, "getName", volumeNames);
            List<String> hosts = TPDDataStoreHelper.getActiveVlunsByVolumes(systemWWN, volumeNames).stream()
                    .map(TPDVlun::getHostName).distinct().collect(Collectors.toList());
            pools.add(new FileStoragePoolV1(pool, volumes, hosts));
        }
        return pools;
    }
}
