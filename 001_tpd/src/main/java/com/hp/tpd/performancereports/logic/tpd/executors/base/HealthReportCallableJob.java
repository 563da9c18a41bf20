/*
 * Fetches one system health report component's data over REST as a Callable, so it can run on a
 * worker thread. It polls every 1.5 seconds until the statistics request is COMPLETED. It returns
 * a SystemHealthReportResponse that pairs a localized success or fail message with the data, or
 * with null on any failure. call() never throws; errors are logged with the component's localized
 * name, category and data type. The component is used only for messages and log text.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.base;

import com.hp.tpd.foundation.web.response.ResponseUtil;
import com.hp.tpd.foundation.web.util.InbandRestRequestUtil;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportComponent;
import com.hp.tpd.performancereports.logic.constants.SystemHealthReportResponse;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components.SystemHealthReportUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.systemreporter.SRStatsRequestState;

import java.util.concurrent.Callable;

import javax.ws.rs.core.Response;

import org.json.JSONObject;

/**
 * This is a callable job for rest calls in case of System Health Reports
 * For multiple components, rest calls are made individually at a time and then the data is collected
 * This class holds the logic for executing one rest call and polling thread with sleep time in case
 * of unfinished job
 *
 */
public class HealthReportCallableJob implements Callable<SystemHealthReportResponse> {
    /**
     * All fields are set once in the constructor and never changed.
     */
    private String uri;
    private String sessionToken;
    private String locale;
    private SystemHealthReportComponent healthComponent;
    private Logger logger;

    public HealthReportCallableJob(final SystemHealthReportComponent healthComponent,
                                   final String sessionToken,
                                   final String locale,
                                   final String uri) {
        this.healthComponent = healthComponent;
        this.sessionToken = sessionToken;
        this.locale = locale;
        this.uri = uri;
        this.logger = Logger.getLogger(getClass());
    }

    /**
     * The polling loop has no count limit; it ends only on COMPLETED, or on FAILED or a fetch
     * error, both of which become a fail response.
     */
    @Override
    public SystemHealthReportResponse call() {
        JSONObject reportData = null;
        SystemHealthReportResponse reportResponse = null;
        try {
            reportData = getReportJSON(uri);
            if (reportData != null) {
                String srStatStatus = reportData.optString("srStatStatus");
                while (!srStatStatus.equals(SRStatsRequestState.COMPLETED.toString())) {
                    if (srStatStatus.equals(SRStatsRequestState.FAILED.toString()))
                        throw new Exception("srStatStatus is failed.");
                    Thread.sleep(1500);
                    reportData = getReportJSON(uri);
                    srStatStatus = reportData.optString("srStatStatus");
                }
            }
            String localizedText = SystemHealthReportUtils.getLocalizedTaskUpdateMsg(healthComponent, "success");
            reportResponse = new SystemHealthReportResponse(localizedText, reportData);
        } catch (Exception be) {
            String localizedText = SystemHealthReportUtils.getLocalizedTaskUpdateMsg(healthComponent, "fail");
            reportResponse = new SystemHealthReportResponse(localizedText, null);
            logErrorMessage(be);
        }
        return reportResponse;
    }

    /**
     * This method is used to make rest calls to fetch the json in response to the rest call
     *
     * @param uri rest api
     * @return response in the form of json
     * @throws BaseException
     */
    private JSONObject getReportJSON(final String uri) throws BaseException {
        // Returns the parsed body of a 200 OK reply. An empty or unparsable body makes the
        // JSONObject constructor throw. Every failure is logged and replaced by a BaseException
        // carrying the localized fail text, so a non-OK status is logged twice.
        JSONObject json = null;
        try {
            final Response response = InbandRestRequestUtil.get(uri, sessionToken, null, locale);
            if (response.getStatusInfo().equals(Response.Status.OK)) {
                final String data = ResponseUtil.getObjectFromGet(response, String.class);
                json = new JSONObject(data);
            } else {
                final String s = String.format("Fetch export report data failed with status %s",
                                                response.getStatusInfo().toString());
                logger.errorf(s);
                throw new BaseException(s);
            }
        } catch (Exception ex) {
            logErrorMessage(ex);
            String localizedText = SystemHealthReportUtils.getLocalizedTaskUpdateMsg(healthComponent, "fail");
            throw new BaseException(localizedText);
        }
        return json;
    }

    /**
     * Builds the log text from the component name, report category and, when present, the perf
     * data type, joined with no separators. The exceptions are passed to the logger as arguments.
     */
    private void logErrorMessage(final Exception... e) {
        String component = "Component = " + SystemHealthReportUtils.getLoclizedComponentName(healthComponent);
        final StringBuilder errorMsg =
            new StringBuilder().append("Unable to collect System Health report data for ")
                .append(component).append(SystemHealthReportUtils.getLoclizedReportCategory(healthComponent));
        if (healthComponent.getPerfDataType() != null)
            errorMsg.append(SystemHealthReportUtils.getLoclizedPerfDataType(healthComponent)).toString();
        logger.errorf(errorMsg.toString(), e);
    }
}
