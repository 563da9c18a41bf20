// Stand-in for the array client library: the remote copy configuration of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyCluster;
import com.tpd.inform.datastore.immutable.IList;

import java.util.List;

public interface TPDRemoteCopyManagerIfc {

    /** The remote copy configuration of the array; null when it has none. */
    TPDRemoteCopy getRemoteCopy(TPDStorageArray array);

    /** The remote copy configurations of every connected array. */
    IList<TPDRemoteCopy> getRemoteCopy();

    /** The clusters of arrays that copy to each other. */
    IList<TPDRemoteCopyCluster> getClusters();

    /** The remote copy groups of the array with these names. */
    List<TPDBaseObject> getRemoteCopyGroups(TPDStorageArray array, List<String> groupNames);
}
