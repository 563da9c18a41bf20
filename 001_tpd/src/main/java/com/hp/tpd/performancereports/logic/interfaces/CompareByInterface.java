/*
 * Maps a storage array to the name of the compare-by enum constant that applies to it.
 */
package com.hp.tpd.performancereports.logic.interfaces;

import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;

public interface CompareByInterface {
    public String getCompareByEnumName(TPDStorageArray storageArray) throws BaseException;
}
