package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.performancereports.logic.components.interfaces.ComponentInterface;
import com.hp.tpd.performancereports.logic.constants.CPGMetrics;
import com.hp.tpd.performancereports.logic.constants.CPGSpaceOrderBy;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.VVMetrics;
import com.hp.tpd.performancereports.logic.constants.VVSpaceOrderBy;
import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.alerts.TPDThresholdAlertEmail;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDVirtualVolumeReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilities for upgrading Performance Reports to new version when arrays are already registered with previous version
 *
 */
public class UpgradeUtils {

    private static final Logger logger = Logger.getLogger(UpgradeUtils.class);

    /**
     * If the array is Inform OS 3.3.1 or above, load up the VV and CPG capacity reports for Space and check if they need
     * to be upgraded
     *
     * @param arrayUID - String
     */
    public static void checkAndUpdateMetricsBasedOnArrayVersion(String arrayUID) {

        // find version of space metrics
        TPDVersion minSupportedVersion = TPDCalculateUtil.makeTpdVersion("3.3.1.215");

        // The array must already be registered in the data store, because its version is read
        // directly below.
        TPDStorageArray tpdStorageArray = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);

        // modify metrics only if version is more than basic support
        List<TPDPerformanceReportTemplate> capacityReports;
        // Arrays below the minimum version are left as they are. Only arrays at or above it have
        // their VV and CPG capacity reports checked.
        if (tpdStorageArray.getVersion().greaterThanEquals(minSupportedVersion)) {
            capacityReports = new ArrayList<TPDPerformanceReportTemplate>();

            // load up VV capacity report
            TPDDataStore.getInstance().get(TPDVirtualVolumeReportTemplate.class, arrayUID).addTo(capacityReports);

            // load up CPG capacity report
            TPDDataStore.getInstance().get(TPDCpgReportTemplate.class, arrayUID).addTo(capacityReports);

            // cycle through capacity to either minimize them to old metrics or not
            for (TPDPerformanceReportTemplate reportTemplate : capacityReports) {
                // Each template is checked and saved on its own. A BaseException for one template
                // is logged inside, and the loop goes on to the next template.
                updateMetricsBasedOnArrayVersion(reportTemplate, tpdStorageArray);
            }
        }
    }

    /**
     * Replaces the selected compare-by metric and order-by with the component's default when the
     * array does not support them. The template is stored whatever its component name, even when
     * nothing was changed.
     */
    private static void updateMetricsBasedOnArrayVersion(TPDPerformanceReportTemplate reportTemplate,
            TPDStorageArray tpdStorageArray) {

        ReportMetricInterface selectedCompareByMetric = null;
        OrderByInterface selectedOrderByMetric = null;
        try {
            // compare and order by support
            ComponentInterface componentInterface = PerformanceReportsUtil.getComponentInterface(reportTemplate);
            List<ReportMetricInterface> supportedCompareByMetrics =
                    componentInterface.getCompareBySupportMetrics(reportTemplate, tpdStorageArray);
            List<OrderByInterface> supportedOrderByMetrics = componentInterface.getAvailableOrderBy(reportTemplate,
                    tpdStorageArray);

            // fetch the selected order by and compare by's
            String orderByMetric = reportTemplate.getOrderBy();
            // Compare-by is a comma-separated string, and only the part after the last comma is
            // the metric checked here.
            String compareByMetric = getSelectedCompareByMetric(reportTemplate);

            // update default compare by and order by metric is it is not supported in the upgraded version
            if (reportTemplate.getComponentName().equals(PerformanceReportsComponent.VV.name())) {

                // validate selected vv metrics
                selectedCompareByMetric = ValidationUtils.validateVVMetrics(compareByMetric).get(0);
                updateDefaultCompareByMetric(reportTemplate, supportedCompareByMetrics, selectedCompareByMetric,
                        VVMetrics.VIRTUAL_SIZE.name());

                // validate selected vv order by metric
                selectedOrderByMetric = ValidationUtils.validateVVSpaceOrderBy(orderByMetric);
                updateDefaultOrderByMetric(reportTemplate, supportedOrderByMetrics, selectedOrderByMetric,
                        VVSpaceOrderBy.GROUPING.name());

            } else if (reportTemplate.getComponentName().equals(PerformanceReportsComponent.CPG.name())) {

                // validate selected cpg metrics
                selectedCompareByMetric = ValidationUtils.validateCPGMetrics(compareByMetric).get(0);
                updateDefaultCompareByMetric(reportTemplate, supportedCompareByMetrics, selectedCompareByMetric,
                        CPGMetrics.TOTAL_USED.name());

                // validate selected cpg order by metric
                selectedOrderByMetric = ValidationUtils.validateCpgSpaceOrderBy(orderByMetric);
                updateDefaultOrderByMetric(reportTemplate, supportedOrderByMetrics, selectedOrderByMetric,
                        CPGSpaceOrderBy.GROUPING.name());
            }

            // Saved on every pass, even when neither setter ran, so templates of other components
            // are rewritten unchanged.
            TPDDataStore.getInstance().put(reportTemplate);
        } catch (BaseException e) {
            // Only BaseException is caught, and it is only logged, without the exception, so the
            // caller cannot tell which template failed. That template is not saved.
            logger.error("Error updating CPG and VV space compare by, order by metrics based on 3PAR inform OS version");
        }
    }

    /**
     * Keeps everything up to the last comma and swaps only the trailing metric. For example,
     * "a,b,OLD" becomes "a,b,VIRTUAL_SIZE". Compare-by must contain a comma, because with none
     * substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    private static void updateDefaultCompareByMetric(TPDPerformanceReportTemplate reportTemplate,
            List<ReportMetricInterface> supportedCompareByMetrics, ReportMetricInterface selectedCompareByMetric,
            String defaultCompareByMetric) {

        // Membership uses the equals of the metric objects, so the validated metric must equal an
        // entry of the supported list.
        if (!supportedCompareByMetrics.contains(selectedCompareByMetric)) {
            String compareBy = reportTemplate.getCompareBy();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(compareBy.substring(0, compareBy.lastIndexOf(",")));
            stringBuilder.append(",").append(defaultCompareByMetric);
            reportTemplate.setCompareBy(stringBuilder.toString());
        }
    }

    private static void updateDefaultOrderByMetric(TPDPerformanceReportTemplate reportTemplate,
            List<OrderByInterface> supportedOrderByMetrics, OrderByInterface selectedOrderByMetric,
            String defaultOrderByMetric) {

        // Order-by is a single value, so it is replaced whole rather than by position.
        if (!supportedOrderByMetrics.contains(selectedOrderByMetric)) {
            reportTemplate.setOrderBy(defaultOrderByMetric);
        }
    }

    /**
     * Returns the text after the last comma. For example, "x,y,TOTAL_USED" gives "TOTAL_USED".
     * With no comma, lastIndexOf gives -1, so the whole string is returned.
     */
    private static String getSelectedCompareByMetric(TPDPerformanceReportTemplate reportTemplate) {

        String selectedCompareBy = reportTemplate.getCompareBy();
        return selectedCompareBy.substring(selectedCompareBy.lastIndexOf(",") + 1);
    }

    /**
     * Alert email objects of alerts which have been deleted in previous version needs to be cleaned up since we don't
     * do cascade deletion. We need to identify such objects and delete it to prevent stale objects data store
     *
     * @param arrayUID - String
     */
    public static void cleanUpDepricatedAlertEmailObjects(String arrayUID) {

        // Selects the alert emails whose getArrayUID accessor matches this array.
        IList<TPDThresholdAlertEmail> tpdThresholdAlertEmails = TPDDataStore.getInstance().get(
                TPDThresholdAlertEmail.class, "getArrayUID", arrayUID);

        for (TPDThresholdAlertEmail tpdThresholdAlertEmail : tpdThresholdAlertEmails) {
            // Only emails whose parent UID contains '#' are kept. Every other email for this array
            // is removed from the store.
            if (tpdThresholdAlertEmail.getParentUID().contains("#") == false) {
                TPDDataStore.getInstance().remove(tpdThresholdAlertEmail);
            }
        }
    }

    /**
     * Region I/O density report interface has been modified to support VV selection type. This release change is added
     * to handle the upgrade of such type of scenario.
     */
    public static void updateVVSelectionTypeRegionIODensity() {

        List<TPDRegionIODensityReportTemplate> densityReports = new ArrayList<TPDRegionIODensityReportTemplate>();
        try {

            // Loads the density templates of every array, not of a single one.
            TPDDataStore.getInstance().get(TPDRegionIODensityReportTemplate.class).addTo(densityReports);

            for (TPDRegionIODensityReportTemplate reportTemplate : densityReports) {
                // Only templates with VV enabled and no selection type yet get ALL. Values already
                // set are never touched, so running this again changes nothing.
                if (reportTemplate.getWithVV() && reportTemplate.getNumberOfVvObjectsSelected() == null) {
                    reportTemplate.setNumberOfVvObjectsSelected(ObjectSelectionOptions.ALL.name());
                    TPDDataStore.getInstance().put(reportTemplate);
                }
            }

        } catch (Exception e) {
            // Any exception ends the loop. Templates stored before it stay updated, and the rest
            // are skipped.
            logger.error("Error while updating virtual volume object selection type in Region I/O density report.");
        }
    }
}
