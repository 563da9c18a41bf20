// Stand-in for the array client library: the file services of arrays.
package com.tpd.inform.api;

import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.file.TPDFileStoragePool;
import com.tpd.inform.datastore.immutable.IList;

public class TPDFileManager {

    /** The file provisioning groups of the array. */
    public IList<TPDFileStoragePool> getFileStoragePools(TPDStorageArray array) {
        return TPDApi.store().get(TPDFileStoragePool.class, array.getArrayUID());
    }
}
