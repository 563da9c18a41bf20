// Stand-in for the array client library: the remote copy configuration of arrays, from TPDDataStore.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyCluster;
import com.tpd.inform.data.rc.TPDRemoteCopyGroup;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

class TPDRemoteCopyManager implements TPDRemoteCopyManagerIfc {

    @Override
    public TPDRemoteCopy getRemoteCopy(TPDStorageArray array) {
        IList<TPDRemoteCopy> configurations = TPDApi.store().get(TPDRemoteCopy.class, array.getArrayUID());
        return configurations.getFirst();
    }

    @Override
    public IList<TPDRemoteCopy> getRemoteCopy() {
        return TPDApi.store().get(TPDRemoteCopy.class);
    }

    @Override
    public IList<TPDRemoteCopyCluster> getClusters() {
        return TPDApi.store().get(TPDRemoteCopyCluster.class);
    }

    @Override
    public List<TPDBaseObject> getRemoteCopyGroups(TPDStorageArray array, List<String> groupNames) {
        List<TPDBaseObject> groups = new ArrayList<>();
        TPDRemoteCopy remoteCopy = getRemoteCopy(array);
        if (remoteCopy != null) {
            for (TPDRemoteCopyGroup group : remoteCopy.getGroups()) {
                if (groupNames.contains(group.getName())) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }
}
