/*
 * Starts a live report that reads from a real-time sampler built from the report's own template.
 * It overrides createUpdateLiveSelfSampler from StartLiveReportExecutor. When the report has live
 * template info, the polling interval and the CLI commands built from the template go to
 * ExecutorUtils, which creates or updates a sampler for the report's UID. TPDException failures
 * are logged and rethrown as BaseException.
 */
package com.hp.tpd.performancereports.logic.tpd.executors.multiple;

import com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor;
import com.hp.tpd.performancereports.logic.tpd.utils.ExecutorUtils;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.templates.TPDCompareComponentsReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDLiveReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.net.URI;
import java.util.Map;

public class StartLiveProxyReportExecutor extends StartLiveReportExecutor {

    /**
     * One logger for the class, shared by all instances.
     */
    private static Logger logger = Logger.getLogger(StartLiveProxyReportExecutor.class);

    public StartLiveProxyReportExecutor(URI reqBaseURI, String sessionToken, String remoteAddress, TPDPerformanceReportTemplate report) throws BaseException {
        super(reqBaseURI, sessionToken, remoteAddress, report);
    }



    /* (non-Javadoc)
     * @see com.hp.tpd.performancereports.logic.tpd.executors.base.StartLiveReportExecutor#createUpdateLiveSelfSampler()
     */
    @Override
    protected void createUpdateLiveSelfSampler() throws BaseException {
        try {
            TPDLiveReportTemplateInfo liveReportTemplateInfo = report.getLiveReportTemplateInfo();

            // A report without live template info is skipped silently, so no sampler is created or
            // updated for it.
            if (liveReportTemplateInfo != null) {
                // The interval is stored as text: "5" parses to 5L, while non-numeric text throws
                // NumberFormatException, which the TPDException catch does not wrap.
                long pollingInterval = Long.parseLong(liveReportTemplateInfo.getPollingInterval());
                // Now let's create/update the live sampler !
                Map<String, String> cliCommands = ExecutorUtils
                        .buildCliCommands((TPDCompareComponentsReportTemplate) report, array);
                // The cast above requires a TPDCompareComponentsReportTemplate report. Passing the
                // report UID ties the sampler to this report.
                ExecutorUtils.createRealTimeSampler(pollingInterval, cliCommands,
                        report.getUID(), array);
            }
        } catch (TPDException tpdEx) {
            logger.error("Unable to create/update real time self sampler. ErrorMessage - ",
                    new Object[] { tpdEx.getMessage() });
            // The original TPDException becomes the cause, so callers only have to handle
            // BaseException.
            throw new BaseException(tpdEx);
        }
    }

}
