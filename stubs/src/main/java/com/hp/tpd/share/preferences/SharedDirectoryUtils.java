// Stand-in for the host web framework: checks a directory that reports are written to.
package com.hp.tpd.share.preferences;

import java.io.File;

public final class SharedDirectoryUtils {

    private SharedDirectoryUtils() {
    }

    /** True when the path names an existing directory this server may write to. */
    public static boolean checkAccessToDirectory(final String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        final File dir = new File(path.trim());
        return dir.isDirectory() && dir.canWrite();
    }
}
