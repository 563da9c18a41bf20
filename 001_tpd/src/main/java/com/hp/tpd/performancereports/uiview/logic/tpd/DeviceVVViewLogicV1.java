/*
 * Produces the capacity-space view for a virtual volume report template. getSpaceTemplateData
 * validates the template and checks ownership unless the call comes from a scheduled report. It
 * reads the volume filters stored on the template, applies at-time defaults when the report type
 * is "attime", and then updates the query parameters from the template. getVVSpaceData validates
 * and normalises the metrics and optionally appends comparison systems to the system list. It
 * fetches data through the supplied VVLogic, gathers the metrics and group-by columns the array
 * supports, and passes everything to the space view wrapper builder. queryParameters is modified
 * at several steps and read by the steps after them.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.VVLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.VVViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SpaceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVSpaceGenericMetadataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;

import java.net.URI;
import java.util.List;

public class DeviceVVViewLogicV1 implements VVViewLogic {

    private OverAllViewSpaceDataV1 getVVSpaceData(URI baseUri, String sessionToken, String selectedSystems, String vvs,
            String snapCpgs, String userCpgs, String provTypes, String vvSets, String vmNames, String vmHosts,
            String vvolSCs, String vvolState, String compression, CapacityUnit capacityUnit, int numDecimalPlaces,
            String objectSelectionOption, VVLogic vvLogic, TPDPerformanceReportTemplate report,
            QueryParameters queryParameters) throws BaseException {
        // Check the provided metrics is valid/supported in the VV component
        List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
                .validateViewVVSpaceMetrics(queryParameters.getMetrics());

        // The validated metrics are turned back into a string and written into queryParameters, so
        // the logic layer and the wrapper read the normalised list, not the raw request value.
        String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
        queryParameters.setMetrics(metrics);

        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());

        // The array is resolved from selectedSystems alone, before comparison systems are
        // appended, so the supported metrics and group-by options reflect only the report's own
        // array.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

        // Construct the systems which have to be passed down to Logic layer
        String systemToFetchData = selectedSystems;
        if (isCompareWithSystemEnabled) {
            // Example: selectedSystems "A" with comparison systems "B,C" gives "A,B,C" for the
            // data fetch, while the wrapper below still receives just "A".
            systemToFetchData = systemToFetchData + "," + report.getSystemsToCompareWith();
        }

        OverAllSpaceDataV1 overAllSpaceData = vvLogic.getVVSpaceData(baseUri, sessionToken, systemToFetchData, vvs,
                snapCpgs, userCpgs, provTypes, vvSets, vmNames, vmHosts, vvolSCs, vvolState, compression, capacityUnit,
                numDecimalPlaces, queryParameters, report.getName());

        // Construct the metadata
        VVSpaceGenericMetadataWrapperV1 vvSpaceGenericMetadataWrapperV1 = new VVSpaceGenericMetadataWrapperV1();
        // Get support metrics
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
        List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);
        // The report category is converted to an enum so the group-by options can be narrowed to
        // that category.
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface
                .getAvailableGroupBy(tpdStorageArray, reportCategory);

        // The wrapper is always told the component is VV, with a null sub-component.
        PerformanceReportsComponent component = PerformanceReportsComponent.VV; // TODO
                                                                                // update
                                                                                // it
                                                                                // based
                                                                                // on
                                                                                // caller,
                                                                                // return
                                                                                // type
                                                                                // should
                                                                                // be
                                                                                // an
                                                                                // enum?
        PerformanceReportsSubComponent subComponent = null;
        // The order-by value checked here may already have been filled by the at-time defaults
        // before this method was called.
        OrderByInterface enumeratedOrderBy = ValidationUtils.validateVVSpaceOrderBy(queryParameters.getOrderBy());
        ObjectSelectionOptions selectedObjectSelectionOptions = null;
        // An object selection option is validated only when the template supplies one; otherwise
        // null is passed to the wrapper.
        if (objectSelectionOption != null) {
            selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        }

        OverAllViewSpaceDataV1 viewSpaceData = SpaceViewWrapperConstruction.constructOverAllViewSpaceData(baseUri,
                sessionToken, selectedSystems, viewMetricTypesList, component, subComponent, supportedGroupBy,
                supportedMetrics, overAllSpaceData, VVMetrics.class, enumeratedOrderBy, selectedObjectSelectionOptions,
                vvSpaceGenericMetadataWrapperV1, report, queryParameters, componentInterface);

        return viewSpaceData;
    }

    @Override
    public OverAllViewSpaceDataV1 getSpaceTemplateData(URI baseUri, String sessionToken, String systemWWN,
            String templateUID, CapacityUnit capacityUnit, int numDecimalPlaces, boolean isScheduleReportsCall,
            QueryParameters queryParameters, VVLogic vvSpaceLogic) throws BaseException {
        TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri,
                sessionToken, systemWWN);
        // The cast assumes the validated template is a virtual volume report template.
        TPDVirtualVolumeReportTemplate template = (TPDVirtualVolumeReportTemplate) object;

        // Scheduled runs skip the check that the report belongs to the session's user.
        if (!isScheduleReportsCall) {
            PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
        }

        String volumes = template.getVolumes();
        String volumeSets = template.getVolumeSets();
        String userCpgs = template.getUserCpgs();
        String provTypes = template.getProvTypes();
        String snapCpgs = template.getSnapCpgs();

        String vmNames = template.getVmNames();
        String vmHosts = template.getVmHosts();
        String vvolSCs = template.getVvolSCs();
        String vvolState = template.getVvolState();

        String compression = template.getCompression();

        // apply at-time defaults before taking the params from the report template
        if (queryParameters.getReportType() != null && queryParameters.getReportType().equalsIgnoreCase("attime")) {
            // The comparison ignores case, so "AtTime" also applies the defaults and sets the
            // at-time pop-up flag; a null report type skips both.
            updateDefaultAttimeQueryParams(queryParameters);
            queryParameters.setAtTimePopUp(true);
        }

        PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

        // The template's array UID becomes selectedSystems, and its number-of-objects-selected
        // value becomes the object selection option.
        OverAllViewSpaceDataV1 viewData = getVVSpaceData(baseUri, sessionToken, template.getArrayUID(), volumes,
                snapCpgs, userCpgs, provTypes, volumeSets, vmNames, vmHosts, vvolSCs, vvolState, compression,
                capacityUnit, numDecimalPlaces, template.getNumberOfObjectsSelected(), vvSpaceLogic, template,
                queryParameters);
        // The response is labelled with the requested UID and with the template's name, creation
        // type and array user.
        viewData.setUID(templateUID);
        viewData.setReportName(template.getName());
        viewData.setCreationType(template.getCreationType());
        viewData.setArrayUser(template.getArrayUserName());
        return viewData;
    }

    /**
     * Fills only the parameters the caller left null. Group-by becomes VV name, and top-N becomes
     * "10" only when neither top-N nor bottom-N was given, so a caller's bottom-N is never joined
     * by a top-N. Order-by is derived from the metrics as they stand, before getVVSpaceData
     * normalises them. Example: with all four parameters null, the result is VV_NAME, "10" and the
     * default order for the given metrics.
     */
    private void updateDefaultAttimeQueryParams(QueryParameters queryParameters) throws BaseException {
        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.VV_NAME.name());
        }

        if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
            String topN = Integer.valueOf(10).toString();
            queryParameters.setTopN(topN);
        }

        if (queryParameters.getOrderBy() == null) {
            String orderBy = PerformanceReportsUtil
                    .getDefaultVirtualVolumeOrderBy(queryParameters.getMetrics());
            queryParameters.setOrderBy(orderBy);
        }
    }

}
