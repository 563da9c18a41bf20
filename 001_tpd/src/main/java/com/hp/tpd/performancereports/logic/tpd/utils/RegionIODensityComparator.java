/*
 * Orders region IO density records by their space bytes, so a list of them can be sorted by size.
 * Each call compares two records directly and keeps no shared state.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.tpd.inform.data.ao.TPDRegionIODensityInfoRecord;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Comparator;

public class RegionIODensityComparator implements Comparator<TPDBaseObject> {

    @Override
    public int compare(TPDBaseObject o1, TPDBaseObject o2) {

        /* orders the region IO density records by ascending space bytes */
        TPDRegionIODensityInfoRecord record1 = (TPDRegionIODensityInfoRecord) (Object) o1;
        TPDRegionIODensityInfoRecord record2 = (TPDRegionIODensityInfoRecord) (Object) o2;

        // Both arguments must be region IO density records, or the casts above throw
        // ClassCastException; the result is only ever -1, 0 or 1.
        if (record1.getSpaceBytes() < record2.getSpaceBytes()) {
            return -1;
        } else if (record1.getSpaceBytes() == record2.getSpaceBytes()) {
            return 0;
        } else {
            return 1;
        }
    }

}
