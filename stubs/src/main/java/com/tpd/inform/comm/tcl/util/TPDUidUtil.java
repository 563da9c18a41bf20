// Stand-in for the array client library: sets the UID of an object from its identity.
package com.tpd.inform.comm.tcl.util;

import com.tpd.inform.comm.tcl.tracker.TPDUuidTracker;
import com.tpd.inform.data.base.TPDBaseObject;

public final class TPDUidUtil {

    private TPDUidUtil() {
    }

    /**
     * Gives the object the UID of its class and name under the parent, the UID the array's own
     * object of that name gets, and records the parent.
     */
    public static void setUID(String parentUID, TPDBaseObject object) {
        object.setParentUID(parentUID);
        object.setUID(uidOf(object.getClass(), parentUID, object.getName()));
    }

    public static String uidOf(Class<?> cls, String parentUID, String name) {
        return TPDUuidTracker.getInstance().getUUID(cls, parentUID, name);
    }
}
