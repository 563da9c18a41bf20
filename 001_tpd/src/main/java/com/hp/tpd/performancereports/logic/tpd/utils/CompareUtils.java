/*
 * Comparator helpers: doubles compared with Double.compareTo, so NaN sorts highest; strings
 * compared lexicographically.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

public class CompareUtils {

    public static int compareDoubles(double d1, double d2) {
        return Double.valueOf(d1).compareTo(Double.valueOf(d2));
    }

    public static int compareString(String s1, String s2) {
        return s1.compareTo(s2);
    }
}
