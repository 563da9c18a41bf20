// Stand-in for the array client library: string helpers.
package com.tpd.inform.util;

import java.math.BigInteger;
import java.util.Locale;

public final class TPDStringUtil {

    private static final int WWN_DIGITS = 16;

    private TPDStringUtil() {
    }

    /**
     * A WWN as upper-case hexadecimal, padded with zeros to 16 digits; null for null. The array
     * UID is this string of the array's WWN.
     */
    public static String getWWNString(BigInteger wwn) {
        if (wwn == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(wwn.toString(16).toUpperCase(Locale.ROOT));
        while (hex.length() < WWN_DIGITS) {
            hex.insert(0, '0');
        }
        return hex.toString();
    }

    /** True when both are non-null and equal. */
    public static boolean nonNullEquals(Object first, Object second) {
        return first != null && first.equals(second);
    }
}
