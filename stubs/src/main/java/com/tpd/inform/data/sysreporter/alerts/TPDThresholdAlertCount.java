// Stand-in for the array client library: how many times an alert of a rule had been raised when mailed
package com.tpd.inform.data.sysreporter.alerts;

import java.io.Serializable;

public class TPDThresholdAlertCount implements Serializable {
    private static final long serialVersionUID = 1L;

    private String srAlertUID;
    private int count;

    public TPDThresholdAlertCount() {
    }

    public TPDThresholdAlertCount(String srAlertUID, int count) {
        this.srAlertUID = srAlertUID;
        this.count = count;
    }

    public String getSrAlertUID() {
        return srAlertUID;
    }

    public void setSrAlertUID(String srAlertUID) {
        this.srAlertUID = srAlertUID;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return srAlertUID + "=" + count;
    }
}
