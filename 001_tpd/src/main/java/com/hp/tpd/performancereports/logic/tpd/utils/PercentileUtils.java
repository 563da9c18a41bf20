package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.PercentileOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDOverallState;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * A utility class for calculations including percentile
 *
 */
public class PercentileUtils {

    /** The logger */
    private static final Logger logger = Logger.getLogger(PercentileUtils.class);

    /** The array version above which percentiles are supported */
    public static final String MIN_SUPPORTED_VERSION_FOR_PERCENTILE="3.3.1.224";

    /**
     * Compares the arrays's version against the one supports percentile values for performance data
     *
     * @param tpdStorageArray
     * @return boolean - returns true if the system version supports percentile and false if it doesn't support.
     */
    public static boolean isPercentileSupported(TPDStorageArray tpdStorageArray) {
        TPDVersion tpdVersion = tpdStorageArray.getVersion();
        if(tpdVersion.greaterThan(TPDCalculateUtil.makeTpdVersion(MIN_SUPPORTED_VERSION_FOR_PERCENTILE))) {
            return true;
        }

        return false;
    }

    /**
     * Updates the query parameters with the percentile and percentile plot values
     *
     * @param percentile percentile value in the request
     * @param percentilePlot percentile plot value in the equest
     * @param systemWWN the systemWWN in the request
     * @param queryParameters the picked up queryParameters
     * @throws BaseException
     */
    public static void updatePercentileParameters(String percentile, String percentilePlot, String systemWWN,
            QueryParameters queryParameters) throws BaseException {
        // Nothing below changes queryParameters unless the array supports percentiles and the
        // sr-percentiles preference is set; otherwise percentile and plot keep whatever they held.
        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);

        /* Priority one
         * First check whether the percentile is supported by the array
         */
        if (PercentileUtils.isPercentileSupportedAndEnabled(tpdStorageArray)) {
            /*  Priority two
             * Then check whether percentile is requested from GUI, if not requested show values
             *  for all the percentiles. Priority is from low to high in this order
             *  1. ALL
             *  2. request parameter
             */
            if (percentile != null) {
                // The request value is stored as given, so "NONE" passes through here and later
                // stops the percentile link from being added.
                queryParameters.setPercentile(percentile);
            } else {
                queryParameters.setPercentile(PercentileOptions.ALL.name());
            }

            /*  Priority three
             * Set the percentilePlot drawn, unless compare by is selected
             * Priority is from low to high in this order
             *  1. preference value
             *  2. request parameter
             */
            if (!queryParameters.isCompareBySelected()) {
                // The plot is left unset while compare by is selected, which matches
                // appendPercentileQueryFilters leaving percentilePlot out of the link.
                if (percentilePlot != null) {
                    queryParameters.setPercentilePlot(percentilePlot);
                } else {
                    String percentilePlotPreference = UserPreferences.getPreferenceValue("sr-percentilePlot");
                    queryParameters.setPercentilePlot(percentilePlotPreference);
                }
            }
        }
    }

    /**
     * This method checks whether the percentile value is set in the perfData configuration. If the
     * value is set then it returns true, else returns false
     *
     * @return boolean - returns true if percentiles are enabled. return false otherwise
     */
    public static boolean isPercentileEnabled(){

        String percentile = UserPreferences.getPreferenceValue("sr-percentiles");
        // Any non-empty value enables percentiles, including one made only of spaces or commas.
        boolean percentileEnabled =  percentile != null && !percentile.isEmpty();

        return percentileEnabled;
    }

    /**
     * Determines whether percentiles are enabled as well as supported.
     * If either of them is not enabled or supported, this will be false
     *
     * @param tpdStorageArray array for which the request is handled
     *
     * @return boolean - true if both enabled and supoorted, false otherwise
     */
    public static boolean isPercentileSupportedAndEnabled(TPDStorageArray tpdStorageArray) {

        // The preference is checked first, so the array version is not read when percentiles are
        // disabled.
        return isPercentileEnabled() && isPercentileSupported(tpdStorageArray);
    }

    /**
     * Gets a list of percentile values configured by user in perfData configuration
     * @return List of percentile values as configured by user in perfData configuration
     * @throws BaseException
     */
    @Nonnull
    public static List<String> getPreferedPercentiles() throws BaseException {

        String percentiles = UserPreferences.getPreferenceValue("sr-percentiles");
        // StringUtils.split drops empty tokens; for example "50, 95,,99" yields "50%", "95%" and
        // "99%".
        List<String> values = Arrays.asList(StringUtils.split(percentiles, ","));
        List<String> preferedPecentiles = new ArrayList<String>();
        /* trim each item and append the % symbol */
        for(String percentile: values) {
            percentile = percentile.trim();
            preferedPecentiles.add(percentile +"%");
        }
        return preferedPecentiles;
    }

    /**
     * Validates the percentile value which should be between 1 and 99.
     * Raises an exception for invalid values
     *
     * @param value whose range should be between 1 and 99
     * @throws BaseException with status code BAD_REQUEST (400)
     */
    public static void validatePercentileValue(String value) throws BaseException {
        // A non-numeric value throws NumberFormatException from Integer.valueOf rather than the
        // 400 BaseException. Both bounds are inclusive, so 1 and 99 pass while 0 and 100 fail.
        Integer integer = Integer.valueOf(value);
        if (integer < 1 || integer > 99) {
            throw new BaseException(
                    "Bad value for performance perfDataTypeOption parameter - percentile should range between 1 & 99"
                            + value, 400);
        }
    }

    /**
     * Checks whether a percentile is requested or not and returns the result.
     *
     * @param percentileParam - The percentile request parameter string
     * @return boolean - returns true if percentile is requested and false if no percentile is requested
     *
     */
    public static boolean isPercentileRequested(String percentileParam) {
        boolean isPercentileRequested = true;

        // Only the exact, case-sensitive name NONE turns percentiles off; null or any other value,
        // including "none", counts as requested.
        if( percentileParam!=null && (percentileParam.equals(PercentileOptions.NONE.name())) ) {
            isPercentileRequested = false;
        }

        return isPercentileRequested;
    }

    /**
     * Checks whether the percentile is supported by the report or not.
     * Percentile is displayed only for this/these report types
     * -reportType:VSTIME
     * -reportCategory:PERFORMANCE
     * -not a compare with report
     *
     * @param report the report for which percentile has to be checked or not
     * @return - true if the report supports percentile. Otherwise false.
     */
    public static boolean reportSupportsPercentile(TPDPerformanceReportTemplate report) {
        // A null report yields false before any compare-with lookup.
        boolean reportSupportsPercentile = false;

        if (report != null) {
            // The compare-with state is looked up by UID even when the category or type already
            // rules the report out.
            boolean isCompareWithReport = PerformanceReportsUtil.isCompareWithEnabled(report.getUID());

            /* check for performance category, VSTIME type and
             * not compareWithReport
             */
            if ( report.getReportCategory().equals(PerformanceReportCategory.PERFORMANCE_REPORT_CATEGORY.toString())
                    && report.getReportType().equals(ReportType.VSTIME.name())
                    && !isCompareWithReport) {
                reportSupportsPercentile = true;
            }
        }

        return reportSupportsPercentile;
    }

    /**
     * Checks whether the percentile is supported by the report or not.
     * Percentile is displayed only for this/these report types
     * -reportType:VSTIME
     * -reportCategory:PERFORMANCE
     * -not a compare with report
     *
     * @param reportUID  UID of the report which should be checked for percentile support
     *
     * @return true if the report supports percentile. Otherwise, false
     */
    public static boolean reportSupportsPercentile(String reportUID) {
        boolean reportSupportsPercentile = false;

        // A null UID skips the data store lookup and yields false. Any stored object must be a
        // performance report template, or the cast throws.
        if (reportUID != null) {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance()
                    .get(reportUID);

            reportSupportsPercentile = reportSupportsPercentile(report);
        }

        return reportSupportsPercentile;
    }

    /**
     * Add percentile link to viewData
     *
     * @param uriInfo the uriInfo
     * @param viewData the viewData to which percentile in linkrel has to be added
     * @param queryParameters the queryParameters from the uriInfo
     * @param systemWWN the WWN of the system
     * @param reportUID the UID of the report
     * @throws BaseException
     */
    public static void addPercentileLink(UriInfo uriInfo, OverAllViewDataV1 viewData,
            QueryParameters queryParameters, String systemWWN, String reportUID) throws BaseException {

        TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
        String percentileParam = queryParameters.getPercentile();

        // The link is added only when three things hold: the array supports percentiles and the
        // preference enables them, the percentile is not NONE, and the report is of a supported
        // kind. The array and request checks run first, so the data store is read only when they
        // pass.
        if( isPercentileSupportedAndEnabled(tpdStorageArray)
                && (isPercentileRequested(percentileParam)) ) {
            TPDPerformanceReportTemplate report = (TPDPerformanceReportTemplate) TPDDataStore.getInstance()
                    .get(reportUID);
            boolean percentileSupported = PercentileUtils.reportSupportsPercentile(report);
            if (percentileSupported) {
                String queryFilter = PerformanceReportsUtil.buildQueryParams(uriInfo.getQueryParameters());
                queryFilter = appendPercentileQueryFilters(queryParameters, queryFilter);

                HypermediaUtil.addLinkRelation("percentile", "performancereports",
                        "performancereportsviewpercentileservice", "percentile", queryFilter, uriInfo,
                        viewData.getGenericMetadataV1(), new String[] {systemWWN, reportUID});
            }
        }
    }

    /**
     * Updates and appends the query filter with the percentile and percentile plot values
     *
     * @param queryParameters the queryParameters
     * @param existingParams  the existingParams
     * @return String - the percentile query string
     */
    private static String appendPercentileQueryFilters(QueryParameters queryParameters, String existingParams) {
        StringBuilder queryFilter = new StringBuilder();

        /* Append existing parameters */
        if( existingParams.isEmpty() ) {
            // With no existing parameters the string must begin the query itself. Otherwise the
            // existing string is appended unchanged, so it must already end with a separator
            // before "percentile=".
            queryFilter.append("?");
        } else {
            queryFilter.append(existingParams);
        }

        /* percentile */
        queryFilter.append("percentile=");
        // For example, empty existing parameters with percentile ALL and plot 95 give
        // "?percentile=ALL&percentilePlot=95".
        queryFilter.append(queryParameters.getPercentile());

        /* percentilePlot */
        if (!queryParameters.isCompareBySelected()) {
            queryFilter.append("&percentilePlot=");

            String percentilePlot = queryParameters.getPercentilePlot();
            if (percentilePlot != null) {
                queryFilter.append(percentilePlot);
            } else {
                // This falls back to the sr-percentilePlot preference, as
                // updatePercentileParameters does when the request carried no plot.
                queryFilter.append(
                        UserPreferences.getPreferenceValue("sr-percentilePlot"));
            }
        }
        return queryFilter.toString();
    }


    /**
     * Updates the report state from failed to degraded
     *
     * @param reportUID with index to the report
     */
    public static void updateReportState(String reportUID) {
         TPDBaseObject tpdBaseObject = TPDDataStore.getInstance().get(reportUID);
         // Only a FAILED report becomes DEGRADED; every other state is left as it is.
         if (tpdBaseObject.getOverallState().equals(TPDOverallState.FAILED)) {
             TPDDataStore.getInstance().get(reportUID).setOverallState(TPDOverallState.DEGRADED);
         }
    }
}
