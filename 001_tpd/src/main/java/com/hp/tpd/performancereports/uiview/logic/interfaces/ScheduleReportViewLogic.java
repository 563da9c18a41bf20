/*
 * Declares the schedule operations for an array: listing schedules, reading one by UID or by type
 * and UID, modifying one, reading a schedule for a report, and deleting or downloading a generated
 * PDF report. Every method takes the array's UID and a base URI and may throw BaseException, and
 * the modify, delete and download operations return an ApplicationTaskResponse.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.automation.web.v1.model.ScheduleSetV1;
import com.hp.tpd.automation.web.v1.model.ScheduleV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ScheduleReportDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;

import java.io.File;
import java.net.URI;
import java.util.List;

public interface ScheduleReportViewLogic extends LogicModule
{

    public abstract List<ScheduleV1> getSchedules(
            URI baseUri,
            String arrayUID)
            throws BaseException;

    ScheduleV1 getScheduleByUID(URI uriBase,
            String arrayUID,
            String scheduleUUID) throws BaseException;

    /**
     * Overload of the two-argument getSchedules that adds an orderBy string.
     */
    public abstract List<ScheduleV1> getSchedules(
            URI baseUri,
            String arrayUID,
            String orderBy)
            throws BaseException;

    ScheduleV1 getSchedule(
            URI uriBase,
            String arrayUID,
            String type,
            String scheduleUUID
            ) throws BaseException;

    ApplicationTaskResponse modifySchedule(
            URI uriBase,
            String arrayUID,
            String type,
            JsonActionParameters<ScheduleSetV1> setSchedulePayload,
            String identifier)
            throws BaseException;

    ScheduleReportDataV1 getScheduleForReport(
            URI baseUri,
            String arrayUID,
            String scheduleUUID,
            String requestIdentity)
            throws BaseException;

    /**
     * A generated report is identified by three values together: the schedule UID, the generation
     * timestamp and the PDF file name. Deletion adds a relative path, while downloadScheduleReport
     * takes a File location instead.
     */
    ApplicationTaskResponse deleteGeneratedReport(
            URI uriBase,
            String arrayUID,
            String scheduleUid,
            String scheduleGenerationTimestamp,
            String pdfReportFileName,
            String relativePath)
            throws BaseException;

    ApplicationTaskResponse downloadScheduleReport(
            URI uriBase,
            String arrayUID,
            String scheduleUid,
            String scheduleGenerationTimestamp,
            String pdfReportFileName,
            File fileLocation)
            throws BaseException;
}
