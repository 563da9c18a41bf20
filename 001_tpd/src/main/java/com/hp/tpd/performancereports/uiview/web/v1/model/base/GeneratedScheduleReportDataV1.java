/*
 * Read-only view of a generated scheduled report, giving its directory, file type, file path and
 * whether the directory can be accessed.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import com.hp.tpd.share.web.model.base.DeviceGet;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public interface GeneratedScheduleReportDataV1 extends DeviceGet {
    @JsonProperty("directoryPath")
    String getDirectoryPath();

    @JsonProperty("fileType")
    String getFileType();

    @JsonProperty("filePath")
    String getFilePath();

    /**
     * A primitive boolean, so this field always has a true or false value and is never null in the
     * JSON.
     */
    @JsonProperty("hasDirectoryAccess")
    boolean isHasDirectoryAccess();

    /**
     * Ignored by Jackson, so the schedule UID stays available to Java code but never appears in
     * the output.
     */
    @JsonIgnore
    String getScheduleUID();
}
