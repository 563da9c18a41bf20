/*
 * Filtering and object-selection data is supplied for report and alert screens. Most operations
 * come in pairs: report variants are keyed by a report name and alert variants by a group id.
 * Compare-with calls, which list systems, components and their attributes, and a VV filter scoped
 * to a CPG complete the set.
 */
package com.hp.tpd.performancereports.uiview.logic.interfaces;

import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterByAttributeViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.VVSelectionDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logic.module.LogicModule;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public interface FilterViewLogic extends LogicModule
{
    /**
     * The report variant adds compareWith, while the alert variant below takes only a group id.
     */
    FilterByAttributeViewDataV1 getReportFilterByAttribute(URI uriInfo, String resourceType, String applicationName,
            String reportName, String compareWith) throws BaseException;

    FilterByAttributeViewDataV1 getAlertFilterByAttribute(URI uriInfo, String resourceType, String applicationName,
            String groupId) throws BaseException;

    /**
     * The capacity unit and isCompare arrive as String and Boolean objects here, not as a
     * CapacityUnit or a primitive boolean, so a caller may pass null.
     */
    FilterViewDataV1 getReportObjectsFilteredByAttribute(UriInfo uriInfo, String resourceType, String applicationName,
            String reportName, String capacityUnit, Boolean isCompare, String objectName, String compareWithTimeFrame,
            String componentName) throws BaseException;

    FilterViewDataV1 getAlertObjectsFilteredByAttribute(UriInfo uriInfo, String resourceType, String applicationName,
            String groupId, String capacityUnit, Boolean isCompare, String objectName) throws BaseException;

    ObjectSelectionDataV1 getReportObjectFilter(UriInfo uriInfo, String resourceType, String applicationName,
            String reportName, Boolean isCompare, String componentName, String objectName, String compareWithTimeFrame)
                    throws BaseException;

    ObjectSelectionDataV1 getAlertObjectFilter(UriInfo uriInfo, String resourceType, String applicationName,
            String groupId, Boolean isCompare, String metricName) throws BaseException;

    /**
     * The compare-with calls narrow step by step: systems for a component, then components for a
     * chosen compareWithSystem, object name and time frame.
     */
    ObjectSelectionDataV1 getCompareWithSystems(UriInfo uriInfo, String resourceType, String applicationName,
            String component) throws BaseException;

    ObjectSelectionDataV1 getCompareComponents(UriInfo uriInfo, String resourceType, String applicationName,
            String component, String compareWithSystem, String objectName, String compareWithTimeFrame)
                    throws BaseException;

    /**
     * This is the only method here that takes no URI or UriInfo.
     */
    FilterByAttributeViewDataV1 getReportCompareWithFilterAttributes(String resourceType, String applicationName,
            String component) throws BaseException;

    /**
     * The VV selection is narrowed by a CPG name, and it also takes a capacity unit string,
     * isCompare and an object name.
     */
    VVSelectionDataV1 getVVFilter(UriInfo uriInfo, String resourceType, String applicationName, String cpg,
            String capacityUnit, Boolean isCompare, String objectName) throws BaseException;

}
