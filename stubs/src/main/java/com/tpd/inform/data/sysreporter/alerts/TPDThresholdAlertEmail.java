// Stand-in for the array client library: the mail settings kept for one threshold alert rule
package com.tpd.inform.data.sysreporter.alerts;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether alerts of a rule are mailed, to whom and for which user, plus the alerts already mailed
 * with their counts (so that only new alerts or alerts whose count rose are mailed again).
 */
public class TPDThresholdAlertEmail extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private String emailIds;
    private Boolean emailState;
    private String userId;
    private List<TPDThresholdAlertCount> alertUIDCount = new ArrayList<>();

    public TPDThresholdAlertEmail() {
    }

    public TPDThresholdAlertEmail(String emailIds, boolean emailState, String userId) {
        this.emailIds = emailIds;
        this.emailState = emailState;
        this.userId = userId;
    }

    public String getEmailIds() {
        return emailIds;
    }

    public void setEmailIds(String emailIds) {
        this.emailIds = emailIds;
    }

    public Boolean getEmailState() {
        return emailState;
    }

    public void setEmailState(Boolean emailState) {
        this.emailState = emailState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<TPDThresholdAlertCount> getAlertUIDCount() {
        return alertUIDCount;
    }

    public void setAlertUIDCount(List<TPDThresholdAlertCount> alertUIDCount) {
        this.alertUIDCount = alertUIDCount;
    }

    @Override
    public String toString() {
        return "TPDThresholdAlertEmail[uid=" + getUID() + ", rule=" + getName() + ", emailState=" + emailState
                + ", emailIds=" + emailIds + ", userId=" + userId + ", alertUIDCount=" + alertUIDCount + "]";
    }
}
