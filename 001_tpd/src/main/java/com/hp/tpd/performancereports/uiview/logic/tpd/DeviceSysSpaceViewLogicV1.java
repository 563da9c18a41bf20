/*
 * Builds the view data for system-space reports, both for saved templates and for capacity
 * forecasting. The template path validates the template, checks ownership unless the call comes
 * from the scheduler, fills at-time defaults, merges the template's settings into the query
 * parameters, and then getSysSpaceData normalizes metrics, fetches data for the array plus any
 * comparison systems, and builds the view with group-by, order-by and supported-metric metadata.
 * The forecast path checks that the array is accessible and supported, fills forecast defaults,
 * normalizes metrics, fetches forecast data and wraps it. The caller's QueryParameters object is
 * mutated throughout, so the caller sees the defaults and normalized metric string afterwards.
 */
package com.hp.tpd.performancereports.uiview.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.components.SystemSpaceComponent;
import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.components.interfaces.ForecastInterface;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.SystemSpaceMetrics;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.interfaces.SysSpaceLogic;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.interfaces.SysSpaceViewLogic;
import com.hp.tpd.performancereports.uiview.logic.wrappers.SpaceViewWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewSpaceDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.OverAllViewSpaceDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportDetailsWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSpaceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllSpaceDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDSysSpaceReportTemplate;

import java.net.URI;
import java.util.List;

import javax.ws.rs.core.UriInfo;

public class DeviceSysSpaceViewLogicV1 implements SysSpaceViewLogic {

    @Override
    public OverAllViewSpaceDataV1 getSpaceTemplateData(URI baseUri, String sessionToken, String systemWWN,
            String templateUID, CapacityUnit capacityUnit, int numDecimalPlaces, boolean isScheduleReportsCall,
            QueryParameters queryParameters, SysSpaceLogic sysSpaceLogic) throws BaseException {

        // Validation is done in the context of the requested system; the cast assumes the template
        // is a system-space template.
        TPDBaseObject object = ValidationUtils.validateTemplateUID(templateUID, "Report Template", baseUri,
                sessionToken, systemWWN);
        TPDSysSpaceReportTemplate template = (TPDSysSpaceReportTemplate) object;

        // Check if the authenticated user has access to the report
        // schedule this check for only non-scheduler calls
        if (!isScheduleReportsCall) {
            PerformanceReportsUtil.checkIfReportBelongsToTheUser(baseUri, sessionToken, template);
        }

        String diskTypes = template.getDiskTypes();

        // The null check guards the call that follows; "attime" matches case-insensitively, so
        // "AtTime" also qualifies.
        if (null != queryParameters.getReportType() && queryParameters.getReportType().equalsIgnoreCase("attime")) {
            // These defaults are applied before the template's own settings are merged in below.
            updateDefaultAttimeQueryParams(queryParameters);
            queryParameters.setAtTimePopUp(true);

        }

        // Merges into the same parameters object that getSysSpaceData reads next.
        PerformanceReportsUtil.updateQueryParamsFromReportTemplate(queryParameters, template);

        // The template's array UID is passed as the selected system and its
        // number-of-objects-selected value as the object selection option.
        OverAllViewSpaceDataV1 viewData = getSysSpaceData(baseUri, sessionToken, template.getArrayUID(), diskTypes,
                capacityUnit, numDecimalPlaces, template.getNumberOfObjectsSelected(), sysSpaceLogic, template,
                queryParameters);
        // Identity fields are copied from the template onto the view only after the data has been
        // built.
        viewData.setUID(templateUID);
        viewData.setReportName(template.getName());
        viewData.setCreationType(template.getCreationType());
        viewData.setArrayUser(template.getArrayUserName());
        return viewData;
    }

    /**
     * Constructs OverAllViewSpaceDataV1 object for system space report template
     * 
     * @param baseUri
     *            is the URL
     * @param sessionToken
     *            is the session token
     * @param selectedSystems
     *            is the system wwn
     * @param diskTypes
     *            is the list of disk types, comma separated
     * @param capacityUnit
     *            desired capacity unit in which response should be sent
     * @param numDecimalPlaces
     *            number of decimal places desired in capacity unit
     * @param sysSpaceLogic
     *            is the object for system space logic
     * @param report
     *            - Saved Report/Template object
     * @return - OverAllViewSpaceDataV1 object
     * @throws BaseException
     */
    private OverAllViewSpaceDataV1 getSysSpaceData(URI baseUri, String sessionToken, String selectedSystems,
            String diskTypes, CapacityUnit capacityUnit, int numDecimalPlaces, String objectSelectionOption,
            SysSpaceLogic sysSpaceLogic, TPDPerformanceReportTemplate report, QueryParameters queryParameters)
            throws BaseException {

        // Requested metrics become a typed list, which is then re-serialized into the parameters
        // so the fetch sees the normalized string and the view builder gets the typed list.
        List<ReportMetricInterface> viewMetricTypesList = ValidationUtils
                .validateViewSysSpaceMetrics(queryParameters.getMetrics());

        // Is compare with system enabled
        boolean isCompareWithSystemEnabled = TemplateUtils.getCompareWithSystemEnabled(report.getCompareWithOption());
        String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);
        queryParameters.setMetrics(metrics);

        // The array is looked up from the primary system only, before comparison systems are
        // appended, so group-by and supported metrics describe that array.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(selectedSystems);

        String systemToFetchData = selectedSystems;
        if (isCompareWithSystemEnabled) {
            // For example, primary "A" with comparison systems "B,C" fetches data for "A,B,C".
            systemToFetchData = systemToFetchData + "," + report.getSystemsToCompareWith();
        }
        OverAllSpaceDataV1 overAllSpaceData = null;

        String errorMessage = null;
        // Any BaseException from the fetch propagates unchanged to the caller.
        try {
            overAllSpaceData = sysSpaceLogic.getSysSpaceData(baseUri, sessionToken, systemToFetchData, diskTypes,
                    capacityUnit, numDecimalPlaces, queryParameters, report.getName());
        } catch (BaseException baseEx) {
            errorMessage = baseEx.getExtendedErrorMessage().getMessage();
            throw baseEx;
        }
        GenericMetadataWrapperV1 sysSpaceGenericMetadataWrapperV1 = new GenericMetadataWrapperV1();

        // The component interface derived from the report supplies the group-by columns available
        // for this array and category, and the supported metrics.
        ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(report);
        PerformanceReportCategory reportCategory = PerformanceReportCategory.toEnum(report.getReportCategory());
        List<TPDSysReporterGroupbyColumn> supportedGroupBy = componentInterface.getAvailableGroupBy(tpdStorageArray,
                reportCategory);

        // Order-by comes from the merged parameters, which at-time calls may have defaulted
        // earlier.
        OrderByInterface enumeratedOrderBy = ValidationUtils.validateSysSpaceOrderBy(queryParameters.getOrderBy());

        List<ReportMetricInterface> supportedMetrics = componentInterface.getSupportMetrics(report, tpdStorageArray);

        PerformanceReportsComponent component = PerformanceReportsComponent.SYSTEM_SPACE;
        // System space has no subcomponent, so null is passed to the view builder.
        PerformanceReportsSubComponent subComponent = null;
        ObjectSelectionOptions selectedObjectSelectionOptions = null;
        // The option is optional; null leaves the selection null, otherwise it is validated into
        // its enum form.
        if (objectSelectionOption != null) {
            selectedObjectSelectionOptions = TemplateUtils.validateObjectSelectionOption(objectSelectionOption);
        }

        // The view is built for the primary system only, even when comparison systems were
        // included in the fetch.
        OverAllViewSpaceDataV1 viewSpaceData = SpaceViewWrapperConstruction.constructOverAllViewSpaceData(baseUri,
                sessionToken, selectedSystems, viewMetricTypesList, component, subComponent, supportedGroupBy,
                supportedMetrics, overAllSpaceData, SystemSpaceMetrics.class, enumeratedOrderBy,
                selectedObjectSelectionOptions, sysSpaceGenericMetadataWrapperV1, report, queryParameters,
                componentInterface);

        return viewSpaceData;
    }

    /**
     * Fills only values that are missing: group-by defaults to DISK_TYPE, top-N to 10 only when
     * neither top-N nor bottom-N is given (a bottom-N of "5" leaves top-N null), and order-by is
     * derived from the metrics string as yet unvalidated.
     */
    private void updateDefaultAttimeQueryParams(QueryParameters queryParameters) throws BaseException {
        if (queryParameters.getGroupBy() == null) {
            queryParameters.setGroupBy(TPDSysReporterGroupbyColumn.DISK_TYPE.name());
        }
        if (queryParameters.getTopN() == null && queryParameters.getBottomN() == null) {
            String topN = Integer.valueOf(10).toString();
            queryParameters.setTopN(topN);
        }
        if (queryParameters.getOrderBy() == null) {
            String orderBy = PerformanceReportsUtil.getDefaultSysSpaceOrderBy(queryParameters.getMetrics());
            queryParameters.setOrderBy(orderBy);
        }
    }

    @Override
    public OverAllViewSpaceDataV1 getSpaceForecastingData(UriInfo uriInfo, String sessionToken, String systemWWN,
            QueryParameters queryParameters, SysSpaceLogic sysSpaceLogic) throws BaseException {
        // Returns the storage array only when the session can access the given system.
        final TPDStorageArray array = SystemUtil.getAccessibleSystem(uriInfo.getRequestUri(), sessionToken, systemWWN);

        // Unsupported arrays get a view carrying a not-supported message rather than an exception.
        if (!PerformanceReportsUtil.isRealmadridSupportedArray(array)) {
            OverAllViewSpaceDataV1 viewSpaceData = new OverAllViewSpaceDataWrapperV1();
            ErrorMessageUtils.setSystemReporterViewNotSupported(viewSpaceData);
            return viewSpaceData;
        }

        String component = PerformanceReportsComponent.SYSTEM_SPACE.name();
        // The same singleton supplies the forecast defaults below and is passed to the view
        // builder.
        ForecastInterface forecastInterface = SystemSpaceComponent.getInstance();

        // Defaults are filled before metric validation, so default metrics go through the same
        // checks as requested ones.
        PerformanceReportsUtil.updateDefaultForecastingQueryParams(queryParameters, forecastInterface, array);

        List<ReportMetricInterface> viewMetricTypesList = ValidationUtils.validateViewSysSpaceMetrics(queryParameters
                .getMetrics());

        String metrics = PerformanceReportsUtil.convertMetricsListToString(viewMetricTypesList);

        queryParameters.setMetrics(metrics);

        // This placeholder is replaced by the fetch result; a failing fetch rethrows its
        // exception.
        OverAllSpaceDataV1 overAllSpaceData = new OverAllSpaceDataWrapperV1();
        String errorMessage = null;
        try {
            overAllSpaceData = sysSpaceLogic.getForecastSysSpaceData(uriInfo, sessionToken, systemWWN, queryParameters,
                    array);
        } catch (BaseException baseEx) {
            errorMessage = baseEx.getExtendedErrorMessage().getMessage();
            throw baseEx;
        }

        // The report details carry only the component name and the category taken from the query
        // parameters.
        ReportDetailsWrapperV1 reportDetails = new ReportDetailsWrapperV1();
        reportDetails.setComponent(component);
        reportDetails.setReportCategory(queryParameters.getReportCategory());

        // The explicit SystemSpaceMetrics type argument matches the class literal passed alongside
        // it.
        OverAllViewSpaceDataV1 viewSpaceData = SpaceViewWrapperConstruction.<SystemSpaceMetrics> constructForecastViewSpaceData(
                uriInfo, sessionToken, array, queryParameters, overAllSpaceData, SystemSpaceMetrics.class,
                viewMetricTypesList, forecastInterface, reportDetails);

        return viewSpaceData;
    }

}
