package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.RegionIODensityReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.util.Arrays;
import java.util.List;

/**
 * Wrapper for REGION IO DENSITY Report Template business object for Data
 * representation.
 * 
 */
public class RegionIODensityReportTemplateDataWrapperV1 extends AOReportTemplateDataWrapperV1
		implements RegionIODensityReportTemplateDataV1 {

    /**
     * This is a read-only view over a TPDRegionIODensityReportTemplate. The setters do nothing, so
     * values always come from the api object.
     */
    private static Logger logger = Logger.getLogger(RegionIODensityReportTemplateDataWrapperV1.class);

	/**
	 * Get the chart detail of this template.
	 *
	 * @return Chart detail
	 */
    @Override
    public String getChartDetail() {
        // The em dash is returned when the stored chart detail cannot be validated or localized.
        String localizedChartDetail = "\u2014";
        // Any exception here is logged and swallowed, including a failed cast or a null api
        // object, so the summary still renders with the dash.
        try {
            AOChartDetail selectedChartDetail = ValidationUtils.validateAOChartDetail(
					((TPDRegionIODensityReportTemplate) super.getApiObject()).getChartDetail());
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedChartDetails(Arrays.asList(selectedChartDetail));
            localizedChartDetail = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (Exception e) {
            logger.error("Failed to localize Chart detail. ErrorMessage - ", e.getMessage());
        }

        return localizedChartDetail;
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
	public void setChartDetail(String chartDetail) {
    }

	/**
	 * Get the access count of this template.
	 *
	 * @return Access count of this template
	 */
    @Override
    public String getAccessCount() {
        String localizedAccessCount = "\u2014";
        try {
            AccessCount accessCount = ValidationUtils
					.validateAccessCount(((TPDRegionIODensityReportTemplate) super.getApiObject()).getAccessCount());
            List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                    .getLocalizedAccessCounts(Arrays.asList(accessCount));
            localizedAccessCount = PerformanceReportsUtil.getLocalizedStringMessage(localizedMetadata);
        } catch (Exception e) {
            logger.error("Failed to localize Access count. ErrorMessage - ", e.getMessage());
        }

        return localizedAccessCount;
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setAccessCount(String accessCount) {
    }

	/**
	 * Get cumulative statistics value.
	 *
	 * @return true or false if cumulative statistics is enabled or not
	 */
    @Override
    public String getCumulative() {
        final String key = "PerformanceReports.ReportSummary.Cumulative.";
		TPDRegionIODensityReportTemplate reportTemplate = (TPDRegionIODensityReportTemplate) super.getApiObject();
        // valueOf throws on an unknown or null category name, and that exception goes to the
        // caller.
        AOReportCategory aoReportCategory = AOReportCategory.valueOf(reportTemplate.getAoReportCategory());
        if (aoReportCategory != null) {
			// Only the two region IO density categories return a localized cumulative value. Every
			// other category returns null.
			switch (aoReportCategory) {
            case REGION_IO_DENSITY:
            case CUMULATIVE_REGION_IO_DENSITY:
				Boolean isCumulative = reportTemplate.isCumulative();
                return localizeBooleanValue(key, isCumulative);
            default:
                break;
            }
        }
        return null;
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setCumulative(String isCumulative) {
    }

	/**
	 * Get withVV value.
	 *
	 * @return true or false to include VV or not
	 */
    @Override
    public String getWithVV() {
        final String key = "PerformanceReports.ReportSummary.WithVV.";
        Boolean withVV = ((TPDRegionIODensityReportTemplate) super.getApiObject()).getWithVV();
        return localizeBooleanValue(key, withVV);
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public void setWithVV(String withVV) {
    }

    /**
	 * Get the object selection by AO value.
	 *
	 * @return true if object selection by AO is enabled
	 */
    @Override
	public Boolean getObjectSelectionByAO() {
		// This is returned as stored, not localized like the String getters, and may be null.
		Boolean objectSelectionByAO = ((TPDRegionIODensityReportTemplate) super.getApiObject()).isObjectSelectionByAO();
		return objectSelectionByAO;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setObjectSelectionByAO(Boolean isObjectSelectionByAO) {
	}

    /**
	 * Get the selected cpg names.
	 *
	 * @return the selected cpg names
	 */
    @Override
	public String getSelectedCpgNames() {
		String selectedCpgNames = ((TPDRegionIODensityReportTemplate) super.getApiObject()).getCpgNames();
		return selectedCpgNames;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSelectedCpgNames(String cpgNamesArray) {
	}

	/**
	 * Get read write value.
	 *
	 * @return the readWrite
	 *            true if read write is selected.
	 */
    @Override
    public String getReadWrite() {
        final String key = "PerformanceReports.ReportSummary.ReadWrite.";
        Boolean readWrite = ((TPDRegionIODensityReportTemplate) super.getApiObject()).getReadWrite();
        return localizeBooleanValue(key, readWrite);
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
	public void setReadWrite(String readWrite) {

    }

	/**
	 * Localize a boolean value.
	 *
	 * @param key
	 *            the key used for lookup
	 * @param reportBooleanValue
	 *            the boolean value from the report
	 * @return the localized value as String
	 */
    private String localizeBooleanValue(String key, Boolean reportBooleanValue) {
        // A null flag counts as false. For example, key
        // "PerformanceReports.ReportSummary.Cumulative." with null looks up
        // "PerformanceReports.ReportSummary.Cumulative.false".
        boolean actualBooleanValue = false;
        if (reportBooleanValue == null) {
            actualBooleanValue = false;
        } else {
            actualBooleanValue = reportBooleanValue;
        }
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(key).append(actualBooleanValue);
        // If the composed key has no localized text, the em dash is returned.
        return PerformanceReportsUtil.getLocalizedString(keyBuilder.toString(),
                "\u2014");
    }

    /** {@inheritDoc} */
    @Override
    public String getSelectedVVObjectSelectionOption() {
        // The dash stays when the template has no VV selection option stored.
        String localizedObjectSelection = "\u2014";
        try {
            ObjectSelectionOptions objectSelectionOptions = null;
            String vvObjectSelectionType = ((TPDRegionIODensityReportTemplate) super.getApiObject())
                    .getNumberOfVvObjectsSelected();
            // A null selection type means nothing was chosen, so the lookup is skipped.
            if (vvObjectSelectionType != null) {
                objectSelectionOptions = TemplateUtils.validateObjectSelectionOption(vvObjectSelectionType);

                // One option goes in, so the list holds one entry. The key of that entry is
                // returned, not a translated text.
                List<LocalizedMetadataV1> localizedMetadata = ReportSummaryWrapperConstruction
                        .getLocalizedObjectSelectionOption(Arrays.asList(objectSelectionOptions));

                // There should be one key only, so get it.
                localizedObjectSelection = localizedMetadata.get(0).getKey();
            }
        } catch (BaseException e) {
            // Only BaseException is caught here, unlike the chart detail and access count getters,
            // which catch Exception.
            logger.error("Failed to localize VV object selection detail. ErrorMessage - ", e.getMessage());
        }

        return localizedObjectSelection;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedVVObjectSelectionOption(String selectedVVObjectSelectionOption) {
        // NOP
    }


}
