// Stand-in for the host web framework: the remote-copy service's queries of one array's remote copy, answered from the objects in the data store.
package com.hp.tpd.remotecopy.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.remotecopy.web.v1.model.RCGroupV1;
import com.hp.tpd.remotecopy.web.v1.model.RCLinkV1;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/** remoteCopyUID names an array's remote copy within the cluster of clusterUID; an unknown one has nothing. */
public final class RemoteCopyCommunicator {

    private RemoteCopyCommunicator() {
    }

    private static <T> List<T> query(URI baseUri, String sessionToken, String remoteCopyUID,
            Function<TPDRemoteCopy, List<T>> part) throws BaseException {
        TPDRemoteCopy remoteCopy = TPDDataStore.getInstance().get(remoteCopyUID);
        if (remoteCopy == null) {
            return Collections.emptyList();
        }
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, remoteCopy.getArrayUID());
        return part.apply(remoteCopy);
    }

    public static List<RCLinkV1> getLinks(URI baseUri, String sessionToken, String clusterUID, String remoteCopyUID)
            throws BaseException {
        return query(baseUri, sessionToken, remoteCopyUID,
                rc -> rc.getLinks().stream().map(RCLinkV1::new).collect(Collectors.toList()));
    }

    public static List<RCTargetV1> getTargets(URI baseUri, String sessionToken, String clusterUID, String remoteCopyUID)
            throws BaseException {
        return query(baseUri, sessionToken, remoteCopyUID,
                rc -> rc.getTargets().stream().map(RCTargetV1::new).collect(Collectors.toList()));
    }

    public static List<RCGroupV1> getRCGroups(URI baseUri, String sessionToken, String clusterUID, String remoteCopyUID)
            throws BaseException {
        return query(baseUri, sessionToken, remoteCopyUID,
                rc -> rc.getGroups().stream().map(RCGroupV1::new).collect(Collectors.toList()));
    }
}
