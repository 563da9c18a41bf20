// Stand-in for the array client library: the directories the library and its callers write under.
package com.tpd.inform.util;

import java.io.File;

/**
 * DATA_ROOT comes from the system property {@code tpd.data.dir}, default {@code target/tpd-data}
 * relative to the working directory.
 */
public final class TPDDirUtil {

    public static final String FILE_SEPARATOR = File.separator;

    public static final String DATA_ROOT = System.getProperty("tpd.data.dir", "target" + FILE_SEPARATOR + "tpd-data");

    private TPDDirUtil() {
    }
}
