// Stand-in for the host web framework: the provisioning service's adaptive optimization configuration query, answered from the array objects in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.ao.AOConfigV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

public final class AoConfigCommunicator {

    private AoConfigCommunicator() {
    }

    public static List<AOConfigV1> getSystemAoConfigs(URI baseUri, String sessionToken, String systemWWN) throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return TPDDataStore.getInstance().get(TPDAOConfiguration.class, systemWWN).stream().map(AOConfigV1::new)
                .collect(Collectors.toList());
    }
}
