/*
 * Builds scheduled adaptive-optimization reports. For PDF, each SchedulerDetails gets its own
 * multi-page list, filled by the DRHelper builder that matches its AO category. All of these are
 * nested in one outer list, which is also stored under "performance" in the table-of-contents map.
 * For CSV, one report is built by the category's builder. Both methods override the base class and
 * ignore its report-type and live-report dispatch.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.components;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.tpd.schedulers.SchedulerDetails;
import com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.DRHelper;
import com.hp.tpd.share.BaseException;

import java.util.List;
import java.util.Map;

import net.sf.dynamicreports.jasper.builder.JasperReportBuilder;
import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONException;

public class SchedulerAOComponent extends SchedulerBaseComponent {
    private static SchedulerAOComponent instance = null;

    /**
     * Creates the component on the first call and returns that same object on later calls.
     */
    public static SchedulerAOComponent getInstance() {
        if (instance == null) {
            instance = new SchedulerAOComponent();
        }
        return instance;
    }

    @Override
    public MultiPageListBuilder processPDFReport(List<SchedulerDetails> schedulerDetailsList,
            Map<String, MultiPageListBuilder> tocMap) throws JSONException, BaseException {

        MultiPageListBuilder multiPageListBuilder = DynamicReports.cmp.multiPageList();

        for (SchedulerDetails schedulerDetails : schedulerDetailsList) {
            MultiPageListBuilder multiPageList = DynamicReports.cmp.multiPageList();

            AOReportCategory aoReportCategory = schedulerDetails.getAoReportCategory();
            // Switching on a null category throws NullPointerException, so every entry must carry
            // an AO category. Any other category falls to default and leaves the list empty.
            switch (aoReportCategory) {
                case SPACE_MOVED:
                    multiPageList = DRHelper.getAOSpaceMovedPDFBuilder(schedulerDetails, multiPageList);
                    break;
                case REGION_IO_DENSITY:
                    multiPageList = DRHelper.getAOIoDensityPDFBuilder(schedulerDetails, multiPageList);
                    break;
                case CUMULATIVE_REGION_IO_DENSITY:
                    multiPageList = DRHelper.getAOCumulativeIoDensityPDFBuilder(schedulerDetails, multiPageList);
                    break;
                default:
                    break;

            }

            // One inner list is added per entry, even an empty one, so the outer list holds its
            // children in input order.
            multiPageListBuilder.add(multiPageList);

        }
        // There is no null check on tocMap here, unlike the base class, so callers must pass a
        // map. Any earlier "performance" entry is replaced.
        tocMap.put("performance", multiPageListBuilder);
        return multiPageListBuilder;
    }

    @Override
    public JasperReportBuilder processCSVReport(SchedulerDetails schedulerDetails) throws JSONException, BaseException {

        JasperReportBuilder report = DynamicReports.report();

        AOReportCategory aoReportCategory = schedulerDetails.getAoReportCategory();
        // A category that is not matched returns the blank report created above.
        switch (aoReportCategory) {
            case SPACE_MOVED:
                report = DRHelper.getAOSpaceMovedCSVBuilder(schedulerDetails,report);
                break;
            case REGION_IO_DENSITY:
                report = DRHelper.getAOIoDensityCSVBuilder(schedulerDetails,report);
                break;
            case CUMULATIVE_REGION_IO_DENSITY:
                report = DRHelper.getAOCumulativeIoDensityCSVBuilder(schedulerDetails,report);
                break;
            default:
                break;
        }

        return report;
    }

}
