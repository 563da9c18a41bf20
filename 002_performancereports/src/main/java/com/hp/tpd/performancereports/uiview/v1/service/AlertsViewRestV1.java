package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancealerts.uiview.logic.interfaces.AlertsViewLogic;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertDataV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsOperationV1;
import com.hp.tpd.performancealerts.web.v1.model.alerts.AlertsValidationV1;
import com.hp.tpd.performancereports.web.v1.service.AlertsRestV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerResource;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.representations.ObjectRepresentation;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.search.IndexResourceForSearch;
import com.hp.tpd.share.web.annotations.RegisterLinkRelation;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.hp.tpd.share.web.model.base.BaseHypermedia;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.tpd.inform.api.TPDOperation;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

/**
 * RestService class for the v1 threshold alerts view service.
 *
 */
@Path("/alertsviewservice")
@RegisterService("thresholdalertsviewservice")
public class AlertsViewRestV1 extends AlertsRestV1
{

    /**
     * Instantiates a new threshold alerts viewRest service v1.
     *
     * @throws LogicModuleNotFoundException
     *             the logic module not found exception
     */
    public AlertsViewRestV1() throws LogicModuleNotFoundException
    {
        // The superclass constructor can throw LogicModuleNotFoundException, so creating this
        // service fails whenever the parent cannot resolve its logic module.
        super();

    }

    /**
     * Gets The Alerts view Logic Module From The Server Cache.
     *
     * @param apiVersion
     *            the api version
     * @return The Threshold Alerts Logic Module
     * @throws BaseException
     */
    private AlertsViewLogic getLogicModule(final String apiVersion)
            throws BaseException
    {
        // The module is looked up on every call using the X-API-Version header, so requests with
        // different versions can be served by different AlertsViewLogic modules. A version with no
        // registered module surfaces as BaseException.
        return ServerResource.getLogicModule(apiVersion, AlertsViewLogic.class);
    }

    /**
     * Gets the name of the class where the services contained in this class are
     * registered.
     *
     * @return The name of the class.
     */
    @Override
    protected String getLinkClassName()
    {
        // This must stay equal to the @RegisterService value on this class. Every link built here
        // passes this name so that relations such as "validatecreatealert" and "alert" are
        // resolved against this service's registered methods.
        return "thresholdalertsviewservice";
    }

    /**
     * Gets A FilterableCollection from the raw list of results for either a
     * collection of alerts.
     *
     * @param wrappers
     *            the wrappers
     * @param uriInfo
     *            the uri info
     * @return The Filterable View Collection of association wrappers
     * @throws BaseException
     */
    @Override
    protected FilterableViewCollection<AlertDataV1> getFilterableCollection(
            final List<AlertDataV1> wrappers,
            final UriInfo uriInfo) throws BaseException
    {

        // The ChrpFilter is built from the request's query parameters. Only alerts that pass it
        // remain members of the returned collection.
        return new FilterableViewCollection<AlertDataV1>(wrappers,
                AlertDataV1.class).filter(new ChrpFilter(uriInfo));
    }

    /**
     * Adds the query filters and relevant links to three collection.
     *
     * @param thresholdAlertsWrappers
     *            the threshold alerts wrappers
     * @param uriInfo
     *            the uri info
     * @param sessionToken
     *            the session token
     * @return The Repsonse that is built
     * @throws BaseException
     */
    @Override
    protected Response buildAlertsResponse(
            final List<AlertDataV1> thresholdAlertsWrappers,
            final UriInfo uriInfo, final String sessionToken)
                    throws BaseException
    {
        // Filtering happens first, so the per-alert links below are built only for the members
        // that survive the query, not for every alert the logic module returned.
        final FilterableViewCollection<AlertDataV1> collection =
                getFilterableCollection(thresholdAlertsWrappers, uriInfo);
        addFilterableEnum(collection);
        // The collection-level link is attached to the collection entity, not to each alert. The
        // cast relies on that entity being a BaseHypermedia.
        addAlertViewSpecificLinks((BaseHypermedia) collection.getEntity(),
                sessionToken, uriInfo);

        // Add all the links for all the alerts within the collection
        for (final AlertDataV1 alertData : collection.getMembers())
        {
            buildLinks(alertData, uriInfo, sessionToken);
        }

        // All enums and links are attached before the response is built from the collection.
        return buildResponse(collection, uriInfo);
    }

    /**
     * Add links to the alerts data.
     *
     * @param alerts
     *            the alerts
     * @param sessionToken
     *            the session token
     * @param uriInfo
     *            the uri info
     * @throws BaseException
     */
    private void addAlertViewSpecificLinks(final BaseHypermedia alerts,
            final String sessionToken,
            final UriInfo uriInfo) throws BaseException
    {
        // This check passes no system WWN, unlike the per-alert checks in buildLinks. The
        // collection-level create link therefore reflects authorization for the request as a
        // whole, not for any one system.
        if (SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(),
                sessionToken,
                TPDOperation.CREATE_SR_ALERT))
        {
            // The empty string and empty array mean no query text and no path values are supplied
            // for this relation. This matches the /validateCreateAlert route, which has no path
            // variables.
            HypermediaUtil.addLinkRelationWithMethod(
                    "validateCreate",
                    "performancereports",
                    getLinkClassName(),
                    "validatecreatealert",
                    "POST",
                    "",
                    uriInfo,
                    alerts,
                    new String[] {});
        }

    }

    /**
     * Gets The JSON representation of a single Alert
     *
     * @param apiVersion
     *            The API Version
     * @param alertUID
     *            the alert UID
     * @param uriInfo
     *            URIInfo object representing the URI and the Query Path
     *            Parameters
     * @return JSON representation of the range of wrappers returned for a
     *         simple get request
     * @throws BaseException
     *             The BaseException Thrown From The Server
     */
    @Override
    @Path("/systems/{SystemWWN}/alerts/{AlertUID}")
    @GET
    @Produces("application/json;charset=UTF-8")
    public Response getSingleAlert(
            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam("SystemWWN") final String systemWWN,
            @PathParam("AlertUID") final String alertUID,
            @Context final UriInfo uriInfo) throws BaseException
    {
        // The path's system WWN and alert UID are both passed through to the logic module, which
        // returns the single matching alert.
        final AlertDataV1 thresholdAlertsWrapper =
                getLogicModule(apiVersion).getThresholdAlertWrappers(
                        uriInfo.getBaseUri(),
                        sessionToken, systemWWN, alertUID);

        // The per-alert links are added first, then the filter link, and only then is the alert
        // wrapped in its representation.
        buildLinks(thresholdAlertsWrapper, uriInfo, sessionToken);
        // The filter link uses the system WWN carried by the returned alert, not the SystemWWN
        // path parameter.
        addFilterLink(uriInfo, thresholdAlertsWrapper,
                thresholdAlertsWrapper.getSystemWWN());

        final ObjectRepresentation<AlertDataV1> objectRep =
                new ObjectRepresentation<AlertDataV1>(
                        thresholdAlertsWrapper, uriInfo);

        return okResponse(objectRep.getObject());
    }

    /**
     * Gets The JSON representation of the range of wrappers returned for a
     * simple get request with optional ChrpQuery.
     *
     * @param apiVersion
     *            The API Version
     * @param uriInfo
     *            URIInfo object representing the URI and the Query Path
     *            Parameters
     * @return JSON representation of the range of wrappers returned for a
     *         simple get request
     *
     * @throws BaseException
     *             The BaseException Thrown From The Server
     */
    @Override
    @Path("/alerts")
    @GET
    @Produces("application/json;charset=UTF-8")
    @IndexResourceForSearch(returnType = AlertDataV1.class,
            category = "sr-alerts",
            searchGroup = "SSMC"
            )
    public Response getAllAlerts(
            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @Context final UriInfo uriInfo) throws BaseException
    {

        // All alerts visible to the session are fetched here. Narrowing by query is done later, in
        // buildAlertsResponse.
        final List<AlertDataV1> thresholdAlertsWrappers =
                getLogicModule(apiVersion)
                        .getThresholdAlertWrappers(uriInfo.getBaseUri(),
                                sessionToken);

        return buildAlertsResponse(thresholdAlertsWrappers, uriInfo,
                sessionToken);
    }

    /**
     * Builds the links that are needed for each Alert Wrapper.
     *
     * @param alertData
     *            the alert data
     * @param uriInfo
     *            the uri info
     * @param sessionToken
     *            the session token
     * @throws BaseException
     */
    @Override
    protected void buildLinks(final AlertDataV1 alertData,
            final UriInfo uriInfo,
            final String sessionToken) throws BaseException
    {
        // The path values are given in the order system WWN, then UID. This is the same order as
        // the variables in /systems/{SystemWWN}/alerts/{AlertUID}. The self link is always added,
        // even when the client asked for no extra fields.
        HypermediaUtil.addLinkRelation("self",
                "performancereports",
                getLinkClassName(), "alert",
                "", uriInfo, alertData,
                new String[] {alertData.getSystemWWN(), alertData.getUID()});

        // Check if the user want extra links to support a UI
        if (!ClientSessionDataStore.INSTANCE.getSessionData()
                .getNoExtraFields())
        {
            // Add 'Create Alert' Validation Link
            if (SessionCommunicator.isOperationAuthorized(
                    uriInfo.getRequestUri(), sessionToken,
                    alertData.getSystemWWN(),
                    TPDOperation.CREATE_SR_ALERT))
            {
                // Unlike the collection-level check, this one is scoped to the alert's own system
                // WWN. One response can therefore carry the create link on some alerts and not on
                // others.
                HypermediaUtil.addLinkRelationWithMethod(
                        "validateCreate",
                        "performancereports",
                        getLinkClassName(),
                        "validatecreatealert",
                        "POST",
                        "",
                        uriInfo, alertData, new String[] {});
            }

            // Add 'Edit Alert' Validation Link
            if (SessionCommunicator.isOperationAuthorized(
                    uriInfo.getRequestUri(), sessionToken,
                    alertData.getSystemWWN(),
                    TPDOperation.MODIFY_SR_ALERT))
            {
                // Only the UID is a path value, matching /validateEditAlert/{AlertUID}. The system
                // WWN reaches that endpoint in the JSON body instead.
                HypermediaUtil.addLinkRelationWithMethod(
                        "validateEditAlert",
                        "performancereports",
                        getLinkClassName(),
                        "validateeditalert",
                        "POST",
                        "",
                        uriInfo,
                        alertData,
                        new String[] {alertData.getUID()});
            }

            // Add 'Delete Alert' Link
            if (SessionCommunicator.isOperationAuthorized(
                    uriInfo.getRequestUri(), sessionToken,
                    alertData.getSystemWWN(),
                    TPDOperation.REMOVE_SR_ALERT))
            {
                // This overload is called without a separate relation name, unlike the other link
                // calls here. Its path values are system WWN, then UID.
                HypermediaUtil.addLinkRelationWithMethod(
                        "performancereports",
                        getLinkClassName(),
                        "deleteAlert",
                        "DELETE",
                        "",
                        uriInfo,
                        alertData,
                        new String[] {alertData.getSystemWWN(),
                                alertData.getUID()});
            }

            // Check the users permissions for state change
            if (SessionCommunicator.isOperationAuthorized(
                    uriInfo.getRequestUri(), sessionToken,
                    alertData.getSystemWWN(),
                    TPDOperation.MODIFY_SR_ALERT))
            {
                // Add The Correct Enable / Disable Alert Link
                if (alertData.getAlertState().getKey().equals("ENABLED"))
                {
                    // Exactly one of the enable or disable links is offered, and both are gated by
                    // MODIFY_SR_ALERT alone. Any state key other than "ENABLED" yields the enable
                    // link. The state and its key must be non-null, or this line throws
                    // NullPointerException.
                    HypermediaUtil.addLinkRelationWithMethod(
                            "disablealert",
                            "performancereports",
                            getLinkClassName(),
                            "disablealert",
                            "PUT",
                            "",
                            uriInfo,
                            alertData,
                            new String[] {alertData.getSystemWWN(),
                                    alertData.getUID()});
                }

                else
                {
                    HypermediaUtil.addLinkRelationWithMethod(
                            "enablealert",
                            "performancereports",
                            getLinkClassName(),
                            "enablealert",
                            "PUT",
                            "",
                            uriInfo,
                            alertData,
                            new String[] {alertData.getSystemWWN(),
                                    alertData.getUID()});
                }

                // Add The Correct Enable / Disable Mail Link
                if (alertData.getEmailStatus().getKey().equals("ENABLED"))
                {
                    // The mail toggle follows the same rule as the alert state, independently of
                    // it. An alert can be disabled while its mail is enabled, giving "enablealert"
                    // and "disablealertmail" together.
                    HypermediaUtil.addLinkRelationWithMethod(
                            "disablealertmail",
                            "performancereports",
                            getLinkClassName(),
                            "disablealertmail",
                            "PUT",
                            "",
                            uriInfo,
                            alertData,
                            new String[] {alertData.getSystemWWN(),
                                    alertData.getUID()});
                }

                else
                {
                    HypermediaUtil.addLinkRelationWithMethod(
                            "enablealertmail",
                            "performancereports",
                            getLinkClassName(),
                            "enablealertmail",
                            "PUT",
                            "",
                            uriInfo,
                            alertData,
                            new String[] {alertData.getSystemWWN(),
                                    alertData.getUID()});
                }
            }
        }
    }

    /**
     * Validate The Create Operation.
     *
     * @param apiVersion
     *            The API Version
     * @param parameters
     *            the parameters
     * @param uriInfo
     *            URIInfo object representing the URI and the Query Path
     *            Parameters
     * @return The Result Wrapper For The Create Validation.
     * @throws BaseException
     *             The BaseException Thrown From The Server
     */
    @Path("/validateCreateAlert")
    @POST
    @Consumes({ "application/json;charset=UTF-8" })
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("validatecreatealert")
    public Response validateCreateAlert(
            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            final JsonActionParameters<AlertsOperationV1> parameters,
            @Context final UriInfo uriInfo)
                    throws BaseException
    {

        // The permission check uses the system WWN taken from the request body, since this route
        // has no WWN in its path. It runs before any validation work.
        final String systemWWN = parameters.getValue("systemWWN");
        SessionCommunicator.checkUserPermissions(uriInfo.getBaseUri(),
                sessionToken,
                systemWWN, null, null, TPDOperation.CREATE_SR_ALERT);

        // A null alert UID distinguishes create validation from edit validation, which passes the
        // path's UID.
        final AlertsValidationV1 wrapper =
                getLogicModule(apiVersion)
                        .validateAlert(uriInfo.getBaseUri(), sessionToken,
                                parameters, null);

        // The create link is offered only when the overall validation state is NORMAL. Any other
        // state returns the validation result without a way to proceed.
        if (OverallState.NORMAL.equals(wrapper.getOverallValidationState()))
        {
            HypermediaUtil.addLinkRelationWithMethod(
                    "create",
                    "performancereports",
                    getLinkClassName(),
                    "createalert",
                    "POST",
                    "",
                    uriInfo,
                    wrapper,
                    new String[] {});
        }

        final ObjectRepresentation<AlertsValidationV1> representation =
                new ObjectRepresentation<AlertsValidationV1>(
                        wrapper, uriInfo);

        return okResponse(representation.getObject());

    }

    /**
     * Validate The Edit Operation.
     *
     * @param apiVersion
     *            The API Version
     * @param alertUID
     *            the alert UID
     * @param parameters
     *            the parameters
     * @param uriInfo
     *            URIInfo object representing the URI and the Query Path
     *            Parameters
     * @return resultWrapper The Result Wrapper For The Edit Validation.
     * @throws BaseException
     *             the base exception
     */
    @Path("/validateEditAlert/{AlertUID}")
    @POST
    @Consumes({ "application/json;charset=UTF-8" })
    @Produces("application/json;charset=UTF-8")
    @RegisterLinkRelation("validateeditalert")
    public Response validateEditAlert(

            @HeaderParam("X-API-Version") final String apiVersion,
            @HeaderParam("Authorization") final String sessionToken,
            @PathParam("AlertUID") final String alertUID,
            final JsonActionParameters<AlertsOperationV1> parameters,
            @Context final UriInfo uriInfo) throws BaseException
    {
        // As with create, the WWN comes from the body, but the check here is against
        // MODIFY_SR_ALERT.
        final String systemWWN = parameters.getValue("systemWWN");
        SessionCommunicator.checkUserPermissions(uriInfo.getBaseUri(),
                sessionToken,
                systemWWN, null, null, TPDOperation.MODIFY_SR_ALERT);

        final AlertsValidationV1 wrapper =
                getLogicModule(apiVersion)
                        .validateAlert(uriInfo.getBaseUri(), sessionToken,
                                parameters, alertUID);

        if (OverallState.NORMAL.equals(wrapper.getOverallValidationState()))
        {
            // The edit link combines values from two sources: the system WWN from the request body
            // and the alert UID from the path. Nothing here compares them.
            HypermediaUtil.addLinkRelationWithMethod(
                    "editalert",
                    "performancereports",
                    getLinkClassName(),
                    "editalert",
                    "PUT",
                    "",
                    uriInfo,
                    wrapper,
                    new String[] {systemWWN, alertUID});
        }

        final ObjectRepresentation<AlertsValidationV1> representation =
                new ObjectRepresentation<AlertsValidationV1>(
                        wrapper, uriInfo);

        return okResponse(representation.getObject());

    }

    /**
     * Adds the filterable enums.
     *
     * @param collection
     *            the collection
     */
    private void addFilterableEnum(
            final FilterableViewCollection<AlertDataV1> collection)
    {
        // Filter values are full dotted keys. A query must use these exact strings to match, and a
        // value added to the underlying enums will not be filterable until it is listed here.
        collection.addFilterableEnum(
                "severity",
                new String[] {
                        "PerformanceReports.Alerts.TPDThresholdAlertSeverity.CRITICAL",
                        "PerformanceReports.Alerts.TPDThresholdAlertSeverity.MAJOR",
                        "PerformanceReports.Alerts.TPDThresholdAlertSeverity.MINOR",
                        "PerformanceReports.Alerts.TPDThresholdAlertSeverity.INFO" });

        collection.addFilterableEnum(
                "frequency",
                new String[] {
                        "PerformanceReports.Alerts.TPDSysReporterResolution.HIRES",
                        "PerformanceReports.Alerts.TPDSysReporterResolution.HOURLY",
                        "PerformanceReports.Alerts.TPDSysReporterResolution.DAILY" });

        collection.addFilterableEnum(
                "type",
                new String[] {
                        "PerformanceReports.Alerts.TPDThresholdAlertType.CACHE",
                        "PerformanceReports.Alerts.TPDThresholdAlertType.VLUN",
                        "PerformanceReports.Alerts.TPDThresholdAlertType.LD",
                        "PerformanceReports.Alerts.TPDThresholdAlertType.PD",
                        "PerformanceReports.Alerts.TPDThresholdAlertType.PORT",
                        "PerformanceReports.Alerts.TPDThresholdAlertType.QOS",
                        "PerformanceReports.Alerts.TPDThresholdAlertType.RCOPY" });
    }
}
