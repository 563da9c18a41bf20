/*
 * Declares the report-template operations that a logic module offers: listing, reading, creating,
 * editing, validating and deleting reports, starting and stopping live reports, changing a
 * report's visibility, and listing systems. Every method takes a base URI, all but getSystems take
 * the array's UID, and every one may throw BaseException. Reads return report data or wrapper
 * types, validation returns its own result type, and every other change returns an
 * ApplicationTaskResponse. The three per-category listing methods fill a list that the caller
 * passes in instead of returning one.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.SystemV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CreateDefaultReportV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.CustomReportValidationV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportMultiInfoWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportMultipleDeleteInfoWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModule;
import com.tpd.inform.data.base.TPDBaseObject;

import java.net.URI;
import java.util.List;

public interface ReportTemplateViewLogic extends LogicModule
{

    /**
     * Unlike the three category methods below, this one hands its result back as a return value
     * and takes an orderBy string in place of a report uid.
     */
    public abstract <T extends TPDBaseObject> List<ReportTemplateDataV1> getReports(
            URI baseUri, String arrayUID,
            String orderBy)
            throws BaseException;

    /**
     * Returns void, so anything it finds can reach the caller only through allReportsList; the
     * caller creates the list and reads it afterwards, and getPublicReports and getCustomReports
     * follow the same pattern.
     */
    public abstract <T extends TPDBaseObject> void getSystemReports(List<ReportTemplateDataV1> allReportsList,
            URI baseUri,
            String arrayUID,
            String uid) throws BaseException;

    public abstract <T extends TPDBaseObject> void getPublicReports(List<ReportTemplateDataV1> allReportsList,
            URI baseUri,
            String arrayUID,
            String uid) throws BaseException;

    public abstract <T extends TPDBaseObject> void getCustomReports(List<ReportTemplateDataV1> allReportsList,
            URI baseUri,
            String arrayUID,
            String uid) throws BaseException;

    /**
     * Unlike the listing methods, identifies the report by a type string as well as a UID, the
     * same pair that the live start and stop methods take.
     */
    public abstract ReportTemplateDataV1 getSingleReport(URI baseUri,
            String arrayUID, String type, String uid)
            throws BaseException;

    /**
     * Create, edit and create-similar all take the same
     * JsonActionParameters<ReportTemplateCreateV1> payload, and edit adds the reportUID of the
     * target.
     */
    public abstract ApplicationTaskResponse createReport(
            URI baseUri, String arrayUID,
            JsonActionParameters<ReportTemplateCreateV1> templateCreatePayload) throws BaseException;

    /**
     * Batch creation takes CreateDefaultReportV1 parameters instead of the template payload and
     * returns one task response for the whole call.
     */
    public abstract ApplicationTaskResponse createMultiReports(
            URI baseUri, String arrayUID,
            JsonActionParameters<CreateDefaultReportV1> uidParameterList) throws BaseException;

    public abstract ApplicationTaskResponse editReport(
            URI baseUri,
            String arrayUID,
            JsonActionParameters<ReportTemplateCreateV1> templateCreatePayload,
            String reportUID) throws BaseException;

    /**
     * Start and stop share one signature: the type and the reportUID select the live report.
     */
    public abstract ApplicationTaskResponse startLiveReport(
            URI uriBase,
            String arrayUID,
            String type,
            String reportUID) throws BaseException;

    public abstract ApplicationTaskResponse stopLiveReport(
            URI uriBase,
            String arrayUID,
            String type,
            String reportUID) throws BaseException;

    /**
     * Takes the same payload as createReport plus a type, but returns a CustomReportValidationV1
     * instead of a task response.
     */
    public abstract CustomReportValidationV1 validateReport(
            URI baseUri, String arrayUID,
            JsonActionParameters<ReportTemplateCreateV1> templateCreatePayload, String type) throws BaseException;

    /**
     * Deletes every UID in the list through one call and returns a single task response for all of
     * them.
     */
    public abstract ApplicationTaskResponse deleteReport(URI uriBase,
            String arrayUID, List<String> reportUID)
            throws BaseException;

    public abstract ReportMultipleDeleteInfoWrapperV1 getMultiDeleteReportInfo(
            URI baseUri,
            String arrayUID,
            List<String> multiDeleteUIDList)
            throws BaseException;

    public abstract ApplicationTaskResponse createSimilarReport(
            URI baseUri, String arrayUID,
            JsonActionParameters<ReportTemplateCreateV1> templateCreatePayload) throws BaseException;

    /**
     * The boolean carries the new visibility for the one report named by reportUID.
     */
    public abstract ApplicationTaskResponse updateReportVisibility(
            URI baseUri, String arrayUID,
            String reportUID, boolean visible) throws BaseException;

    public abstract ReportMultiInfoWrapperV1 getMultiSelectedReportInfo(URI baseUri,
            String arrayUID,
            List<String> multiUIDList)
            throws BaseException;

    /**
     * The only method here without an arrayUID; it takes a uid and an orderBy string instead.
     */
    public List<SystemV1> getSystems(URI baseUri,
            String uid,
            String orderBy) throws BaseException;

}
