// Stand-in for the array client library: the hosts of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.host.TPDHostPath;
import com.tpd.inform.datastore.immutable.IList;

public class TPDHostManager {

    /** The paths of the host: the host paths whose parent is the host. */
    public IList<TPDHostPath> getHostPaths(TPDHost host) {
        return TPDApi.store().get(TPDHostPath.class, host.getUID());
    }
}
