/*
 * Static helpers for the real-time sample store that build file paths, test and delete files,
 * create directories and look up record identifiers and interface trackers. File and directory
 * helpers report trouble by return value or by logging rather than by throwing.
 */
package com.hp.tpd.performancereports.logic.tpd.realtime.store;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.comm.tcl.tracker.TPDTclDataTrackerFactory;
import com.tpd.inform.comm.tcl.tracker.TPDTclInterfaceDataTracker;
import com.tpd.inform.util.TPDDirUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * RealTimeMapDBStoreUtils. <br/>
 * 
 */
public final class RealTimeMapDBStoreUtils {

    private static Logger logger = Logger.getLogger(RealTimeMapDBStoreUtils.class);

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private RealTimeMapDBStoreUtils() {

    }

    /**
     * Plain concatenation with the platform separator in between, so a directory that already ends
     * in a separator yields a doubled one.
     */
    public static String getFilePath(final String directoryPath, final String fileName) {
        return directoryPath + TPDDirUtil.FILE_SEPARATOR + fileName;

    }

    /**
     * The extension is appended as given, so the caller supplies any leading dot.
     */
    public static String getFileNameWithExtension(final String fileNameWithoutExtension, final String extension) {
        return fileNameWithoutExtension + extension;
    }

    /**
     * Checks if file size exceeds the specified file size.
     * 
     * @param filePath
     * @param maxFileSizeMB
     */
    public static boolean isSizeExceeds(final String filePath, final double maxFileSizeMB) {
        File file = new File(filePath);
        if (file.exists()) {
            // Bytes become mebibytes, so a file of 3,145,728 bytes gives 3.0, and with a limit of
            // 3.0 the >= test returns true. A missing file returns false.
            final double fileSizeInMB = file.length() / (1024.0 * 1024);
            if (fileSizeInMB >= maxFileSizeMB) {
                return true;
            }
        }
        return false;
    }

    /**
     * Delete file.
     * 
     * @param file
     */
    public static void deleteFile(final String file) {
        Path filePath = Paths.get(file);
        try {
            // Files.delete throws when the file is missing or cannot be removed. The error is only
            // logged, so the caller is not told the delete failed.
            Files.delete(filePath);
        } catch (IOException e) {
            logger.errorf("File %s is not deleted", (Object)file, (Object)e);
        }

    }

    /**
     * Creates the directory specified by the directory path.
     * 
     * @param directoryPath
     */
    public static void createDirectories(final String directoryPath) {
        File dirs = new File(directoryPath);
        if (!dirs.exists()) {
            // Creates any missing parent directories too. Its boolean result is ignored.
            dirs.mkdirs();
        }
    }

    public static String getIdentifier(final String componentName, final String subComponentName,
        final TPDTclInterfaceDataTracker ifcDataTracker, ArrayList data) throws BaseException {
        // The component interface is resolved from the component and subcomponent names. Computing
        // the identifier from the tracker and row data is left to that interface, and a
        // BaseException from either step reaches the caller.
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(componentName,
            subComponentName);
        return componentInterface.getRealTimeRecordIdentifier(ifcDataTracker, data);
    }

    public static TPDTclInterfaceDataTracker getIfcTracker(final String arrayUID) {
        // Delegates to the tracker factory's shared instance for the given array UID.
        return TPDTclDataTrackerFactory.getInstance().getIfcTracker(arrayUID);
    }

}
