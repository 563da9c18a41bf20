package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDOverallState;
import com.tpd.inform.data.exception.TPDException;

/**
 * Maps System Reporter error text to localized messages and sets the FAILED or DEGRADED state on
 * result wrappers.
 */
public class ErrorMessageUtils {

    private static final String SYSTEM_REPORTER_LICENSE_MISSING = "This system is not licensed for System Reporter features";
    private static final String CUSTOM_ERROR_MESSAGE_SYSTEM_REPORTER_LICENSE = "System Reporter license";

    private static final String SYSTEM_REPORTER_DATA_DIRECTORY_UNABLE = "System Reporter data directory not available";
    private static final String SYSTEM_REPORTER_DB_ERROR = "SQLite DB error";
    private static final String SYSTEM_REPORTER_EAIPC_HANDLER_ERROR = "Could not find request handler: EAIPC_NOPHANDLE -- No phandle is available or found";
    private static final String SYSTEM_REPORTER_TOO_MANY_OPEN_FILES = "couldn't create output pipe for command: too many open files";
    private static final String SYSTEM_REPORTER_UNABLE_TO_OBTAIN_DATA = "Unable to obtain data from System Reporter";

    private static final String SYSTEM_REPORTER_VIEW_NOT_SUPPORTED = "This view is supported for HPE 3PAR OS version 3.3.1 and "
            + "above";
    private static final String SYSTEM_REPORTER_SHOWSR_VIEW_NOT_SUPPORTED = "This view is supported for HPE 3PAR OS version 3.2.1 and "
            + "above";

    // RC Volume Error Messages
    private static final String SYSTEM_REPORTER_RCVV_PERMISSION_DENIED = "getsrstatrcvv : Permission denied";
    private static final String SYSTEM_REPORTER_RCOPY_LINK_PERMISSION_DENIED = "getsrstatrcopy : Permission denied";

    // PD Error Messages
    private static final String SYSTEM_REPORTER_PD_SPACE_CAPACITY_ERROR = "Expecting <pdid or pattern>, got: -capacity";
    private static final String CUSTOM_ERROR_MESSAGE_PD_SPACE_CAPACITY = "-capacity";

    // File Services Error Messages
    private static final String SYSTEM_REPORTER_FS_SMB_PERMISSION_DENIED = "getsrstatfssmb : Permission denied";
    private static final String SYSTEM_REPORTER_FS_NFS_PERMISSION_DENIED = "getsrstatfsnfs : Permission denied";
    private static final String SYSTEM_REPORTER_FS_NET_PERMISSION_DENIED = "getsrstatfsnet : Permission denied";
    private static final String SYSTEM_REPORTER_FS_FPG_PERMISSION_DENIED = "getsrstatfsfpg : Permission denied";

    // Generic Error Messages
    private static final String SYSTEM_REPORTER_REQUEST_EXCEEDS_ONNODE_LIMIT = "Request exceeds 20,000 lines of output";
    public static final String SYSTEM_REPORTER_REQUEST_EXCEEDS_ONNODE_LIMIT_ERROR_MESSAGE =
            "Too many records requested.Use filtering options to narrow request.";

    private static final String SYSTEM_REPORTER_NO_OBJECTS_FOUND = "Unable to find any of the selected Objects";

    /**
     * Matching is by substring, in branch order, and the first hit wins. Short markers such as
     * "-capacity" or "System Reporter license" match any message containing them, so more specific
     * checks must stay ahead of them. ex.getMessage() must be non-null. Several branches share a
     * resource key (0029, 0031) and differ only in fallback text and arguments, so one bundle
     * entry must read correctly for each.
     */
    public static String getLocalizedErrorMessage(TPDException ex, TPDStorageArray array) {

        String localizedErrorMessage = null;
        if (ex.getMessage().contains(SYSTEM_REPORTER_LICENSE_MISSING)
                || ex.getMessage().contains(CUSTOM_ERROR_MESSAGE_SYSTEM_REPORTER_LICENSE)) {
            // Error message for System Reporter license
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0024",
                    "This system is not licensed for System Reporter features", array.getDisplayName());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_DATA_DIRECTORY_UNABLE)) {
            // Error message for System Reporter data directory unavailable
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0025",
                    "System Reporter data directory not available");
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_DB_ERROR)) {
            // Error message for System Reporter DB connection error
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0026",
                    "SQLite DB error");
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_EAIPC_HANDLER_ERROR)) {
            // Error message for System Reporter EAIPC handler unavailable
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0027",
                    "Could not find request handler: EAIPC_NOPHANDLE -- No phandle is available or found");
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_TOO_MANY_OPEN_FILES)) {
            // Error message for System Reporter too many open files (connections)
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0028",
                    "couldn't create output pipe for command: too many open files");
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_RCVV_PERMISSION_DENIED)) {
            // Error message for System Reporter rcvv permission denied
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0029",
                    "getsrstatrcvv : Permission denied", array.getDisplayName(), array.getVersion().toString());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_RCOPY_LINK_PERMISSION_DENIED)) {
            // Error message for System Reporter rcopy link permission denied
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0029",
                    "getsrstatrcopy : Permission denied", array.getDisplayName(), array.getVersion().toString());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_PD_SPACE_CAPACITY_ERROR)
                || ex.getMessage().contains(CUSTOM_ERROR_MESSAGE_PD_SPACE_CAPACITY)) {
            // Error message for System Reporter capacity not supported for PDs
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0030",
                    "Expecting <pdid or pattern>, got: -capacity", array.getDisplayName(),
                    array.getVersion().toString());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_FS_SMB_PERMISSION_DENIED)) {
            // Error message for System Reporter file services smb permission denied
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0031",
                    "getsrstatfssmb : Permission denied", array.getDisplayName());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_FS_NFS_PERMISSION_DENIED)) {
            // Error message for System Reporter file services nfs permission denied
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0031",
                    "getsrstatfsnfs : Permission denied", array.getDisplayName());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_FS_NET_PERMISSION_DENIED)) {
            // Error message for System Reporter file services net permission denied
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0031",
                    "getsrstatfsnet : Permission denied", array.getDisplayName());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_FS_FPG_PERMISSION_DENIED)) {
            // Error message for System Reporter file services fpg permission denied
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0031",
                    "getsrstatfsfpg : Permission denied", array.getDisplayName());
        } else if (ex.getMessage().contains(SYSTEM_REPORTER_SHOWSR_VIEW_NOT_SUPPORTED)) {
            // Error message for System Reporter view not supported before OS version 3.2.1
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString(
                    "PerformanceReports.ViewNotSupported", SYSTEM_REPORTER_SHOWSR_VIEW_NOT_SUPPORTED,
                    "3.2.1");
        } else {
            // Any message not recognized above gets the generic "unable to obtain data" text.
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0040",
                    SYSTEM_REPORTER_UNABLE_TO_OBTAIN_DATA);
        }

        return localizedErrorMessage;
    }

    /**
     * Set the failed status and the error message from server
     * @param systemDataWrapper
     * @param tpdEx
     * @param array
     */
    public static void setFailedStatus(SystemDataV1 systemDataWrapper, TPDException tpdEx, TPDStorageArray array) {

        // Set the overall status to failed
        systemDataWrapper.setTpdState(TPDOverallState.FAILED);

        // Set the operation error message
        systemDataWrapper.setLocalizedErrorMessage(getLocalizedErrorMessage(tpdEx, array));
    }

    /**
     * Set the failed status and the error message from server
     * @param systemDataWrapper
     * @param ex
     * @param array
     */
    public static void setFailedStatus(SystemDataV1 systemDataWrapper, Exception ex, TPDStorageArray array) {

        // Set the overall status to failed
        systemDataWrapper.setTpdState(TPDOverallState.FAILED);

        // Set the operation error message
        String localizedErrorMessage = null;
        // Exception messages may be null. The null check sends those to the generic message
        // instead of throwing.
        if (ex.getMessage() != null && ex.getMessage().contains(SYSTEM_REPORTER_REQUEST_EXCEEDS_ONNODE_LIMIT)) {
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0041",
                    SYSTEM_REPORTER_REQUEST_EXCEEDS_ONNODE_LIMIT_ERROR_MESSAGE);
        } else {
            localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.0040",
                    SYSTEM_REPORTER_UNABLE_TO_OBTAIN_DATA);
        }

        systemDataWrapper.setLocalizedErrorMessage(localizedErrorMessage);
    }

    /**
     * Set system status as warning
     * @param systemDataWrapper
     */
    public static void setWarningStatus(SystemDataV1 systemDataWrapper) {

        // Set the overall status to degraded
        systemDataWrapper.setTpdState(TPDOverallState.DEGRADED);

        // Set the operation error message (Use the "Unable to find any of the selected Objects")
        String localizedErrorMessage = PerformanceReportsUtil.getLocalizedString("PerformanceReports.Object.0001",
                SYSTEM_REPORTER_NO_OBJECTS_FOUND);

        // DEGRADED rather than FAILED: the request worked but matched none of the selected
        // objects.
        systemDataWrapper.setLocalizedErrorMessage(localizedErrorMessage);
    }

    public static void setSystemReporterViewNotSupported(OverAllViewDataV1 systemDataWrapper) {

        // Only the message is set here; unlike the status setters, the wrapper's state is left
        // unchanged.
        String localizedErrorMessage = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ViewNotSupported", SYSTEM_REPORTER_VIEW_NOT_SUPPORTED, "3.3.1.215");

        systemDataWrapper.setLocalizedErrorMessage(localizedErrorMessage);
    }
}
