/*
 * Specializes the shared alert-template REST resource for the report UI: it renames the link
 * service, applies request-driven filtering to the template list, and decides which links each
 * template carries. The base resource calls these overrides; every template gets a self link keyed
 * by the selected systems and its UID. A validateCreate link is added only when the session may
 * create alerts on those systems.
 */
package com.hp.tpd.performancereports.uiview.v1.service;

import com.hp.tpd.foundation.intercomm.SessionCommunicator;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancealerts.web.v1.model.base.StandardAlertTemplateDataV1;
import com.hp.tpd.performancereports.web.v1.service.AlertTemplateRestV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.chrp.collections.ChrpFilter;
import com.hp.tpd.share.collections.FilterableViewCollection;
import com.hp.tpd.share.logic.module.LogicModuleNotFoundException;
import com.hp.tpd.share.web.annotations.RegisterService;
import com.tpd.inform.api.TPDOperation;

import java.util.List;

import javax.ws.rs.Path;
import javax.ws.rs.core.UriInfo;

/**
 * Resource for access to system Alerts Template (version 1)
 */
@Path("/alerttemplateviewservice")
@RegisterService("performancealertstemplateviewservice")
public class AlertsTemplateViewRestV1 extends AlertTemplateRestV1 {

    public AlertsTemplateViewRestV1()
            throws LogicModuleNotFoundException {
    }

    @Override
    protected String getLinkClassName() {
        return "performancealertstemplateviewservice";
    }

    @Override
    protected FilterableViewCollection<StandardAlertTemplateDataV1> getFilterableCollection(
            List<StandardAlertTemplateDataV1> standardAlertTemplates, UriInfo uriInfo)
            throws BaseException {

        // Wraps the template list in a view collection and applies a ChrpFilter built from the
        // request URI, so the request's query parameters decide which templates are returned.
        return new FilterableViewCollection<StandardAlertTemplateDataV1>(standardAlertTemplates,
                StandardAlertTemplateDataV1.class, false, true).filter(new ChrpFilter(uriInfo));
    }

    @Override
    protected void buildLink(StandardAlertTemplateDataV1 standardAlertTemplateData, UriInfo uriInfo,
            String selectedSystems, String sessionToken)
            throws BaseException {

        HypermediaUtil.addLinkRelation("self", "performancereports", getLinkClassName(),
                "standardTemplates", "", uriInfo, standardAlertTemplateData,
                selectedSystems, standardAlertTemplateData.getUID());

        // Add validateCreate link
        if(SessionCommunicator.isOperationAuthorized(uriInfo.getRequestUri(), sessionToken, selectedSystems, TPDOperation.CREATE_SR_ALERT)) {
            // Checks authorization against the request URI, session token and selected systems
            // before adding the link, so clients without alert-creation rights never see a
            // validateCreate action.
            HypermediaUtil.addLinkRelationWithMethod("validateCreate", "performancereports"
                    , "thresholdalertsviewservice", "validatecreatealert"
                    , "POST", "", uriInfo, standardAlertTemplateData);
        }
    }
}
