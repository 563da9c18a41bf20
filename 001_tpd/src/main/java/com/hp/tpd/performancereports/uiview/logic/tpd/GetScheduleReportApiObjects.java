/*
 * Supplies report schedules for one array user to the generic API-object lister it extends.
 * getApiObjects walks that user's custom performance reports on the array and loads the schedule
 * task each one references from the data store. It logs and skips references that do not resolve,
 * and returns null rather than an empty list when none are found. newWrapper turns each schedule
 * task into a ScheduleReportWrapperV1 tagged with the array's serial number.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.foundation.util.GetApiObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ReportTemplateFactory;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.schedule.ScheduleReportWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.schedule.TPDReportScheduleTask;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class GetScheduleReportApiObjects
        extends GetApiObjects<ScheduleV1, TPDReportScheduleTask> {
    /**
     * Set once at construction; only this user's custom reports are scanned for schedules.
     */
    private String arrayUserName;
    private static Logger logger =
            Logger.getLogger(GetScheduleReportApiObjects.class);


    public GetScheduleReportApiObjects(String arrayUserName,
            String objectDescription) {
        super(objectDescription);
        this.arrayUserName = arrayUserName;
    }

    protected Iterable<TPDReportScheduleTask> getApiObjects(
            TPDStorageArray array, URI baseUri, String sessionToken)
            throws BaseException {
        List<TPDReportScheduleTask> schedulesForReports =
                new ArrayList<TPDReportScheduleTask>();

        // Retrieve all the custom reports present in the array for a specific user
        @SuppressWarnings({"unchecked", "rawtypes"})
        List<TPDPerformanceReportTemplate> perfReports = ReportTemplateFactory
                .getListOfCustomReports(array, arrayUserName);
        // for each custom report, get the associated schedule. If one is found,
        // add it to the list of schedules for array user
        for (TPDPerformanceReportTemplate report : perfReports) {
            // Reports with no schedule task UID are skipped without logging.
            if (report.getScheduleTaskUID() != null) {
                TPDReportScheduleTask scheduleTask = (TPDReportScheduleTask) TPDDataStore
                        .getInstance().get(report.getScheduleTaskUID());
                if (scheduleTask!=null){
                schedulesForReports.add(scheduleTask);
                }
                else {
                    // A schedule UID that does not resolve is logged with the report's name and
                    // UID, then ignored, so one missing schedule does not fail the whole listing.
                    logger.errorf(10, "Unable to find schedule (%s), associated with report %s (%s)", 
                            report.getScheduleTaskUID(), report.getName(), report.getUID());
                } 
            }
        }
        // return null if no schedules are found
        if (schedulesForReports.isEmpty()) {
            // The caller sees null both when the user has no custom reports and when none of them
            // has a schedule that resolves.
            return null;
        }

        return schedulesForReports;
    }

    @Override
    protected ScheduleV1 newWrapper(TPDReportScheduleTask apiObject,
            TPDStorageArray array, URI baseUri)
            throws BaseException, TPDException {
        ScheduleV1 wrapper = new ScheduleReportWrapperV1(apiObject);
        // The serial number is looked up again for each wrapper, using the array's UID.
        wrapper.setArraySerialNumber(
                TPDApi.getInstance().getArraySerial(array.getArrayUID()));
        return wrapper;
    }

}
