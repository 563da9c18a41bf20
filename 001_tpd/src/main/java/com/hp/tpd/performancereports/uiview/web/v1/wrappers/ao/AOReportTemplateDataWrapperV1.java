package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;

/**
 * Read view over a TPDAoReportTemplate. Fields AO reports do not use return null, and their
 * setters discard the value.
 */
public class AOReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements AOReportTemplateDataV1 {
    private static Logger logger = Logger.getLogger(AOReportTemplateDataWrapperV1.class);

    @Override
    public String getAoReportCategory() {
        // An em dash is returned whenever the category cannot be read or validated. Any exception
        // here, including a failed cast, is logged and not thrown.
        String aoReportCategory = "\u2014";
        try {
            AOReportCategory category = ValidationUtils.validateAoReportCategory(((TPDAoReportTemplate)super.getApiObject()).getAoReportCategory());
            aoReportCategory = category.name();
        } catch (Exception e) {
            logger.error("Failed to retrive AO report category. ErrorMessage - ", e.getMessage());
        }
        return aoReportCategory;
    }

    /**
     * The category is always read from the template, so the value passed here is not kept.
     */
    @Override
    public void setAoReportCategory(String reportCategory) {
    }

    @Override
    public String getTopN() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setTopN(String topN) {
        // not supported by AO reports?
    }

    @Override
    public String getBottomN() {
        // not supported by AO reports?
        return null;
    }

    @Override
    public void setBottomN(String bottomN) {
        // not supported by AO reports?
    }

    @Override
    public String getOrderBy() {
        // not supported by AO reports?
        return null;
    }

    @Override
    public void setOrderBy(String orderBy) {
        // not supported by AO reports?
    }

    @Override
    public String getReportType() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setReportType(String reportType) {
        // not supported by AO reports
    }

    @Override
    public String getResolution() {
        // not supported by AO reports
        return null;
    }

    @Override
    public void setResolution(String resolution) {
        // not supported by AO reports
    }

    @Override
    public void setGroupBys(String groupBys) {
        // not supported by AO reports
    }

    @Override
    public String getGroupBys() {
        // not supported by AO reports
        return null;
    }

    @Override
    public String getEndTime() {
        // Stays null when the template has no end time.
        String localizedEndTime = null;
        // The cast sits outside the try, so a template of another type throws from this method
        // instead of being logged.
        TPDAoReportTemplate reportTemplate = (TPDAoReportTemplate)super.getApiObject();
        try {
            if (reportTemplate.getEndTime() != null) {
                // The em dash remains as the result if localization throws.
                localizedEndTime = "\u2014";
                localizedEndTime = ReportSummaryWrapperConstruction.getLocalizedTime(getTpdStorageArray(), reportTemplate.getEndTime());
            }
        } catch (Exception e) {
            logger.error("Failed to localize End time. ErrorMessage - ", e.getMessage());
        }
        return localizedEndTime;
    }
}
