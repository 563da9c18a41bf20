// Stand-in for the host web framework: the provisioning service's volume query, answered from the array objects in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.volume.VolumeV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class VolumeCommunicator {

    private VolumeCommunicator() {
    }

    /** names: only the objects of these names; null for all of the system's. */
    public static List<VolumeV1> getVolumes(URI baseUri, String sessionToken, String systemWWN, Collection<String> names)
            throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return TPDDataStore.getInstance().get(TPDVolume.class, systemWWN).stream()
                .filter(object -> names == null || names.contains(object.getName())).map(VolumeV1::new)
                .collect(Collectors.toList());
    }
}
