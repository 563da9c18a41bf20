// Stand-in for the host web framework: the object-set service's queries of volume and host sets, answered from the array objects in the data store.
package com.hp.tpd.objectset.intercomm;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.objectset.web.v1.model.ObjectSetV1;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.objset.TPDObjectSet;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

/** setType: the set kind as the REST model spells it, the lower-case name of TPDObjectSetType ("volume", "host"). */
public final class ObjectSetCommunicator {

    private ObjectSetCommunicator() {
    }

    public static List<ObjectSetV1> getObjectSets(URI baseUri, String sessionToken, String systemWWN, String setType)
            throws BaseException {
        SessionCommunicator.validateSystemAccessible(baseUri, sessionToken, systemWWN);
        return TPDDataStore.getInstance().get(TPDObjectSet.class, systemWWN).stream()
                .filter(set -> set.getType() != null && set.getType().name().equalsIgnoreCase(setType))
                .map(ObjectSetV1::new).collect(Collectors.toList());
    }

    /** The set of that kind and name; null when the system has none. */
    public static ObjectSetV1 getObjectSetByName(URI baseUri, String sessionToken, String systemWWN, String setName,
            String setType) throws BaseException {
        return getObjectSets(baseUri, sessionToken, systemWWN, setType).stream()
                .filter(set -> setName.equals(set.getName())).findFirst().orElse(null);
    }
}
