// Stand-in for the host web framework: the provisioning service's VLUN query, answered from the array objects in the data store.
package com.hp.tpd.provisioning.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.provisioning.web.v1.model.vlun.VlunV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.TPDDataStoreHelper;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

public final class VlunCommunicator {

    private VlunCommunicator() {
    }

    /** The exported VLUNs and the VLUN templates of the system. */
    public static List<VlunV1> getSystemAllVluns(URI baseUri, String sessionToken, String systemWWN) throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return TPDDataStore.getInstance()
                .<TPDVlun>get(TPDDataStoreHelper.getVlunClasses(true, true), systemWWN, "getArrayUID", systemWWN).stream()
                .map(VlunV1::new).collect(Collectors.toList());
    }
}
