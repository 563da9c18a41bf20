// Stand-in for the array client library: the system and public reports a user has hidden
package com.tpd.inform.data.sysreporter.templates;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * System-generated and public reports are shared, so deleting one only hides it from the user;
 * this keeps, per user, the hidden report UIDs grouped by creation type.
 */
public class TPDDeletedSysPublishedReports extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String userUID;
    private String userName;
    private Map<String, List<String>> deletedReports;

    public String getUserUID() {
        return userUID;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Map<String, List<String>> getDeletedReports() {
        return deletedReports;
    }

    public void setDeletedReports(Map<String, List<String>> deletedReports) {
        this.deletedReports = deletedReports;
    }




}
