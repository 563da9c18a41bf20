// Stand-in for the array client library: looks arrays up.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;

public class TPDArrayManager {

    /** The connected array of the UID; null when there is none. */
    public TPDStorageArray getArray(String arrayUID) {
        TPDBaseObject object = TPDApi.store().get(arrayUID);
        return object instanceof TPDStorageArray ? (TPDStorageArray) object : null;
    }
}
