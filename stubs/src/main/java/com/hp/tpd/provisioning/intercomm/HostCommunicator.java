// Stand-in for the host web framework: the provisioning service's host query, answered from the array objects in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.host.HostV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class HostCommunicator {

    private HostCommunicator() {
    }

    /** names: only the objects of these names; null for all of the system's. */
    public static List<HostV1> getSystemAll(URI baseUri, String sessionToken, String systemWWN, Collection<String> names)
            throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return TPDDataStore.getInstance().get(TPDHost.class, systemWWN).stream()
                .filter(object -> names == null || names.contains(object.getName())).map(HostV1::new)
                .collect(Collectors.toList());
    }
}
