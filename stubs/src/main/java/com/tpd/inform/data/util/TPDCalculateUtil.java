// Stand-in for the array client library: calculation helpers
package com.tpd.inform.data.util;

import com.tpd.inform.data.base.TPDVersion;

public final class TPDCalculateUtil {

    private TPDCalculateUtil() {
    }

    /** The version written as "base[.build[.patch]]", e.g. "3.3.1.215". */
    public static TPDVersion makeTpdVersion(String version) {
        return TPDVersion.valueOf(version);
    }
}
