package com.hp.tpd.performancereports.logic.constants;

import org.json.JSONObject;

/**
 * This class  encapsulates the response of report execution.
 *
 * @param statusMsg Describes status of template execution.
 * @param response  contains execution result information for template.
 */
public class SystemHealthReportResponse {
    private
    String statusMsg;
    private
    JSONObject response;

    public SystemHealthReportResponse(String statusMsg, JSONObject response) {
        this.statusMsg = statusMsg;
        this.response = response;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    /**
     * response has no setter and is fixed at construction, while statusMsg can still be replaced.
     */
    public JSONObject getResponse() {
        return response;
    }
}
