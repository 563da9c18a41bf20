// Stand-in for the array client library: queries over the object store that span several classes.
package com.tpd.inform.datastore;

import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVlunFC;
import com.tpd.inform.data.provisioning.TPDVlunISCSI;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

/**
 * Exported VLUNs (one per host path) are stored as {@link TPDVlunFC} or {@link TPDVlunISCSI} by
 * the port they go through; VLUN templates, not exported, as plain {@link TPDVlun}.
 */
public final class TPDDataStoreHelper {

    private TPDDataStoreHelper() {
    }

    /** The classes of active (exported) VLUNs, then of VLUN templates, as asked. */
    public static Class<?>[] getVlunClasses(boolean active, boolean templates) {
        List<Class<?>> classes = new ArrayList<>();
        if (active) {
            classes.add(TPDVlunFC.class);
            classes.add(TPDVlunISCSI.class);
        }
        if (templates) {
            classes.add(TPDVlun.class);
        }
        return classes.toArray(new Class<?>[0]);
    }

    /** The active VLUNs of the array that export one of the named volumes. */
    public static IList<TPDVlun> getActiveVlunsByVolumes(String arrayUID, List<String> volumeNames) {
        return TPDDataStore.getInstance().get(getVlunClasses(true, false), arrayUID, "getVolumeName", volumeNames);
    }
}
