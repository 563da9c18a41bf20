/*
 * Turns the IO types stored in the live performance template info into one localized display
 * string, and falls back to an em dash when there is no live info or localization fails. Because
 * the value always comes from the API template, setIOTypes ignores its input.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.constants.IOType;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDLivePerformanceReportTemplateInfo;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.List;

public class LivePerformanceReportTemplateDataWrapperV1 extends LiveReportTemplateDataWrapperV1 {


    private static Logger logger = Logger.getLogger(LivePerformanceReportTemplateDataWrapperV1.class);


    @Override
    public String getIOTypes() {
        // The dash is the default. It is returned when the template has no live info or when any
        // step below throws.
        String localizedIOType = "\u2014";
        // The casts run before the try block, so only validation and localization fall back to the
        // dash.
        TPDLivePerformanceReportTemplateInfo livePerformanceReportTemplateInfo = (TPDLivePerformanceReportTemplateInfo) ((TPDPerformanceReportTemplate) super.getApiObject()).getLiveReportTemplateInfo();
        try {
            if (livePerformanceReportTemplateInfo != null) {
                // Parses the raw IO type text from the template into IOType constants. Invalid
                // text throws and ends up in the catch below.
                List<IOType> ioTypeList = ValidationUtils.validateIOTypes(livePerformanceReportTemplateInfo.getIoTypes());
                // Turns each IOType into localized metadata, and the next line joins these into a
                // single display string.
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction.getLocalizedIOTypes(ioTypeList);
                localizedIOType = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
            }
        } catch (Exception e) {
            // The catch takes any Exception, runtime ones included, so this getter returns the
            // dash instead of failing.
            logger.error("Failed to localize IO Type. ErrorMessage -  ", e.getMessage());
        }

        return localizedIOType;

    }

    /**
     * Does nothing, because getIOTypes always builds its value from the template.
     */
    @Override
    public void setIOTypes(String ioTypes) {
    }
}
