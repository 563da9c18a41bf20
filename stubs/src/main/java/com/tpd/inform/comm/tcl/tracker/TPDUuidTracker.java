// Stand-in for the array client library: hands out object UIDs.
package com.tpd.inform.comm.tcl.tracker;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A UID is a name-based UUID of the object's class, its parent UID and its key, so the same object
 * gets the same UID on every call and after a restart, with nothing to store.
 */
public final class TPDUuidTracker {

    private static final TPDUuidTracker INSTANCE = new TPDUuidTracker();

    private TPDUuidTracker() {
    }

    public static TPDUuidTracker getInstance() {
        return INSTANCE;
    }

    public String getUUID(Class<?> cls, String parentUID, String key) {
        String identity = cls.getName() + '\n' + parentUID + '\n' + key;
        return UUID.nameUUIDFromBytes(identity.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
