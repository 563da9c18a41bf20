package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.AOReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.util.Arrays;
import java.util.List;

/**
 * Wrapper for AO REGION IO DENSITY Standard Report Template Data.
 * 
 */
public class RegionIODensityStandardTemplateDataWrapperV1 extends AOStandardTemplateDataWrapperV1
		implements RegionIODensityStandardTemplateDataV1 {

    /**
     * This exposes both the full option lists and the template's current selection for access
     * count and chart detail. All setters do nothing.
     */
    private static Logger logger = Logger.getLogger(RegionIODensityStandardTemplateDataWrapperV1.class);

    /**
     * Get the available access counts.
     * 
     * @return the available access counts for the report
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableAccessCounts() {

        // Only the IO density access count set from PerformanceReportsUtil is offered here.
        return ReportSummaryWrapperConstruction.getLocalizedAccessCounts(PerformanceReportsUtil.getIODensityAccessCount());
    }

    /**
     * Listed availableAccessCounts method. See
     * {@link #getAvailableAccessCounts() getAvailableAccessCounts}.
     * 
     * {@inheritDoc}
     */
    @Override
    public void setAvailableAccessCounts(List<LocalizedMetadataV1> availableAccessCounts) {
    }

    /**
     * Get the selected access count.
     * 
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedAccessCount() {
        // This stays null, not an empty list, when the stored access count fails validation, so
        // callers must handle null.
        List<LocalizedMetadataV1> localizedSelectedAccessCount = null;
        try {
            AccessCount accessCount = ValidationUtils
					.validateAccessCount(((TPDRegionIODensityReportTemplate) super.getApiObject()).getAccessCount());
            localizedSelectedAccessCount = ReportSummaryWrapperConstruction
                    .getLocalizedAccessCounts(Arrays.asList(accessCount));
        } catch (BaseException e) {
			// The whole template is logged through toString so the bad record can be found.
			logger.errorf("Missing selected access count in AO RGIOD template, template: %s",
					super.getApiObject().toString());
        }
        return localizedSelectedAccessCount;
    }

    /**
     * Listed selectedAccessCount method.See {@link #getSelectedAccessCount()
     * getSelectedAccessCount} .
     * 
     * {@inheritDoc}
     */
    @Override
    public void setSelectedAccessCount(List<LocalizedMetadataV1> selectedAccessCount) {
    }

    /**
	 * Gets the available chart details.
	 *
	 * @return the available chart details
	 */
    @Override
    public List<LocalizedMetadataV1> getAvailableChartDetails() {
        // The chart detail options come from the AO construction helper and are then localized.
        return ReportSummaryWrapperConstruction
                .getLocalizedChartDetails(AOReportSummaryWrapperConstruction.getChartDetails());
    }

    /**
     * Listed availableChartDetail method. See
     * {@link #getAvailableChartDetails() getAvailableChartDetails} .
     * 
     * {@inheritDoc}
     */
    @Override
    public void setAvailableChartDetails(List<LocalizedMetadataV1> availableChartDetail) {
    }

    /**
     * Gets the selected chart detail.
     * 
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedChartDetail() {

        // This follows the same null-on-failure rule as the selected access count.
        List<LocalizedMetadataV1> localizedSelectedChartDetail = null;
        try {
            AOChartDetail selectedChartDetail = ValidationUtils
                    .validateAOChartDetail(((TPDRegionIODensityReportTemplate) super.getApiObject()).getChartDetail());
            localizedSelectedChartDetail = ReportSummaryWrapperConstruction
                    .getLocalizedChartDetails(Arrays.asList(selectedChartDetail));
        } catch (BaseException e) {
            logger.errorf("Missing selected chart detail in AO RIOD template, template: %s",
                    super.getApiObject().toString());
        }
        return localizedSelectedChartDetail;
    }

    /**
     * Listed selectedChartDetail method.
     * 
     * {@inheritDoc}
     */
    @Override
    public void setSelectedChartDetail(List<LocalizedMetadataV1> selectedChartDetail) {
    }

    /**
	 * Gets a flag indicating cumulative statistics availability.
	 *
	 * @return true, if cumulative statistics enabled
	 */
    @Override
	public Boolean getCumulative() {
		// The flag is passed through unlocalized and may be null.
		Boolean isCumulative = ((TPDRegionIODensityReportTemplate) super.getApiObject()).isCumulative();
        return isCumulative;
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setCumulative(Boolean cumulative) {
    }

	/**
	 * Gets a flag indicating VV availability.
	 *
	 * @return true, if volumes are available
	 */
    @Override
    public Boolean getWithVV() {
		Boolean withVV = ((TPDRegionIODensityReportTemplate) super.getApiObject()).getWithVV();
		return withVV;
	}

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setWithVV(Boolean withVV) {
    }

    /**
	 * Gets a flag indicating object selection by AO availability.
	 *
	 * @return true, if object selection by AO is enabled
	 */
    @Override
	public Boolean getObjectSelectionByAO() {
		Boolean isObjectSelectionByAO = ((TPDRegionIODensityReportTemplate) super.getApiObject())
				.isObjectSelectionByAO();
		return isObjectSelectionByAO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setObjectSelectionByAO(Boolean objectSelectionByAO) {
	}

    /**
	 * Gets a flag indicating read and write enabled.
	 *
	 * @return true, if read and write is enabled
	 */
    @Override
    public Boolean getReadWrite() {
		Boolean readWrite = ((TPDRegionIODensityReportTemplate) super.getApiObject()).getReadWrite();
		return readWrite;
	}

	/**
	 * Listed readWrite method.
	 *
	 */
    @Override
	public void setReadWrite(Boolean readWrite) {

    }
}
