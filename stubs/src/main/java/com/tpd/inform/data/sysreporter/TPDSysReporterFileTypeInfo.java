// Stand-in for the array client library: System Reporter database file-type usage (one line of the SR space summary)
package com.tpd.inform.data.sysreporter;

import java.io.Serializable;

/**
 * Usage of one SR file type ("hires", "hourly", "daily", "ldrg", ...): file count, size in MB, percent used,
 * earliest sample and estimated end, both as epoch milliseconds.
 */
public class TPDSysReporterFileTypeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileType;
    private String fileTypeCount;
    private String fileTypeSize;
    private String fileTypePctUsed;
    private String fileTypeEarliest;
    private String fileTypeEndEstimate;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileTypeCount() {
        return fileTypeCount;
    }

    public void setFileTypeCount(String fileTypeCount) {
        this.fileTypeCount = fileTypeCount;
    }

    public String getFileTypeSize() {
        return fileTypeSize;
    }

    public void setFileTypeSize(String fileTypeSize) {
        this.fileTypeSize = fileTypeSize;
    }

    public String getFileTypePctUsed() {
        return fileTypePctUsed;
    }

    public void setFileTypePctUsed(String fileTypePctUsed) {
        this.fileTypePctUsed = fileTypePctUsed;
    }

    public String getFileTypeEarliest() {
        return fileTypeEarliest;
    }

    public void setFileTypeEarliest(String fileTypeEarliest) {
        this.fileTypeEarliest = fileTypeEarliest;
    }

    public String getFileTypeEndEstimate() {
        return fileTypeEndEstimate;
    }

    public void setFileTypeEndEstimate(String fileTypeEndEstimate) {
        this.fileTypeEndEstimate = fileTypeEndEstimate;
    }
}
