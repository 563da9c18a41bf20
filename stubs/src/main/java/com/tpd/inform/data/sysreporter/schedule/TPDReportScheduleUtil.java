// Stand-in for the array client library: file helpers of report schedules
package com.tpd.inform.data.sysreporter.schedule;

import com.tpd.inform.data.exception.TPDException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class TPDReportScheduleUtil {

    private TPDReportScheduleUtil() {
    }

    /** Deletes a generated file; false when there was none. */
    public static boolean deleteFile(String filePath) throws TPDException {
        try {
            return Files.deleteIfExists(Paths.get(filePath));
        } catch (IOException e) {
            throw new TPDException("Unable to delete " + filePath + ": " + e.getMessage(), e);
        }
    }
}
