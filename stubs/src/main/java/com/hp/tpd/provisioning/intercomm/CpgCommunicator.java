// Stand-in for the host web framework: the provisioning service's CPG queries, answered from the array objects in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.cpg.CpgV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

public final class CpgCommunicator {

    private CpgCommunicator() {
    }

    /** The CPGs of the system, each with the count of its volumes that take user or snapshot space from it. */
    public static List<CpgV1> getSystemCpgs(URI baseUri, String sessionToken, String systemWWN) throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        TPDDataStore store = TPDDataStore.getInstance();
        return store.get(TPDCpg.class, systemWWN).stream()
                .map(cpg -> new CpgV1(cpg,
                        store.get(TPDVolume.class, systemWWN, "getUserCpgName", cpg.getName()).size(),
                        store.get(TPDVolume.class, systemWWN, "getSnapCpgName", cpg.getName()).size()))
                .collect(Collectors.toList());
    }
}
