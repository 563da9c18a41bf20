// Stand-in for the array client library: a file generated for a scheduled or exported report
package com.tpd.inform.data.sysreporter.schedule;

import com.tpd.inform.data.base.TPDBaseObject;

import java.io.File;
import java.util.Calendar;

/**
 * A generated report file: its name is the file name, kept in a directory (the user's shared
 * directory when it could be reached); its parent is the schedule (or the export task).
 */
public class TPDGenScheduleReport extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String reportUID;
    private String schedulerName;
    private String fileTypes;
    private String directoryPath;
    private boolean hasDirectoryAccess;
    private String exportFileLocation;

    public String getReportUID() {
        return reportUID;
    }

    public void setReportUID(String reportUID) {
        this.reportUID = reportUID;
    }

    public String getSchedulerName() {
        return schedulerName;
    }

    public void setSchedulerName(String schedulerName) {
        this.schedulerName = schedulerName;
    }

    public String getFileTypes() {
        return fileTypes;
    }

    public void setFileTypes(String fileTypes) {
        this.fileTypes = fileTypes;
    }

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public boolean isHasDirectoryAccess() {
        return hasDirectoryAccess;
    }

    public void setHasDirectoryAccess(boolean hasDirectoryAccess) {
        this.hasDirectoryAccess = hasDirectoryAccess;
    }

    public String getExportFileLocation() {
        return exportFileLocation;
    }

    public void setExportFileLocation(String exportFileLocation) {
        this.exportFileLocation = exportFileLocation;
    }



    /** The path of the file: its directory and its name. */
    public String getFilePath() {
        return new File(directoryPath == null ? "" : directoryPath, getName()).getPath();
    }
}
