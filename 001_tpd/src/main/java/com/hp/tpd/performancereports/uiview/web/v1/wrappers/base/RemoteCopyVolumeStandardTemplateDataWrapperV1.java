/*
 * Exposes a remote copy volume report template to the web layer by reading stat types and
 * compare-by targets from the wrapped TPDRemoteCopyReportTemplate on each getter call. Because
 * nothing is stored here, every value reflects the template as it is at call time. Available lists
 * come from PerformanceReportsUtil without template input, and selected lists come from the
 * template's own fields. The setters for these values do nothing, so client input for them is
 * dropped; only object selection options pass through to the parent. Lookups that throw
 * BaseException are logged with the template and yield null, so callers must handle null lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RemoteCopyReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.RemoteCopyVolumeStandardTemplateDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.util.List;

/**
 * Represents the Remote Copy Volume Performance Base Report Template.
 *
 */
public class RemoteCopyVolumeStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1
 implements RemoteCopyVolumeStandardTemplateDataV1 {
    /**
     * Logger.
     */
    private static final Logger logger = Logger.getLogger(RemoteCopyVolumeStandardTemplateDataWrapperV1.class);

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableMetricMetricStatTypes() {
        // A BaseException here is logged and turned into a null return instead of reaching the
        // caller.
        try {
            // Null is passed in place of the template's stat types, unlike
            // getSelectedMetricStatTypes, which passes the template's values.
            return PerformanceReportsUtil.getMetricStatType(null);
        } catch (final BaseException ex) {
            RemoteCopyVolumeStandardTemplateDataWrapperV1.logger.errorf("Missing available metric stat types in template, template: %s", super.getApiObject().toString());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableMetricMetricStatTypes(final List<LocalizedMetadataV1> availableMetricStatTypes) {
        // Do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedMetricStatTypes() {
        try {
            // The wrapped API object must be a TPDRemoteCopyReportTemplate or this cast throws
            // ClassCastException, which the catch below does not handle.
            return PerformanceReportsUtil.getMetricStatType(((TPDRemoteCopyReportTemplate) super.getApiObject())
             .getStatTypes());
        } catch (final BaseException ex) {
            RemoteCopyVolumeStandardTemplateDataWrapperV1.logger.errorf("Missing selected metric stat types in template, template: %s", super.getApiObject().toString());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedMetricStatTypes(final List<LocalizedMetadataV1> selectedMetricStatTypes) {
        // Do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableOrderByStatType() {
        try {
            // Built by the same call as the available metric stat types, so both available lists
            // come from one source.
            return PerformanceReportsUtil.getMetricStatType(null);
        } catch (final BaseException ex) {
            RemoteCopyVolumeStandardTemplateDataWrapperV1.logger.errorf("Missing available order by stat types in template, template: %s", super.getApiObject().toString());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableOrderByStatType(final List<LocalizedMetadataV1> availableOrderByStatType) {
        // Do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedOrderByStatType() {
        try {
            // Maps the template's order-by stat type through the same conversion used for the
            // selected stat types.
            return PerformanceReportsUtil.getMetricStatType(((TPDRemoteCopyReportTemplate) super.getApiObject())
             .getStatTypeOrderBy());
        } catch (final BaseException ex) {
            RemoteCopyVolumeStandardTemplateDataWrapperV1.logger.errorf("Missing selected order by stat type in template, template: %s", super.getApiObject().toString());
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSelectedOrderByStatType(final List<LocalizedMetadataV1> selectedOrderByStatType) {
        // Do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() {
        return super.getAvailableObjectSelectionOption();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableObjectSelectionOption(final List<LocalizedMetadataV1> availableObjectSelectionOption) {
        // Unlike the other setters here, this one stores its input, by handing it to the parent
        // class.
        super.setAvailableObjectSelectionOption(availableObjectSelectionOption);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableCompareByTarget() {
        // Targets come from the utility's list of supported remote copy volume targets, localized,
        // and do not depend on the template.
        return RemoteCopyReportSummaryWrapperConstruction.getLocalizedRCopyVolumeStatType(PerformanceReportsUtil
         .getRCopyVolumeSupportedTarget());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAvailableCompareByTarget(final List<LocalizedMetadataV1> availableCompareByTarget) {
        // Do nothing
    }

    /**
     * Resolves the template's compare-by value into localized targets, using the component
     * interface and storage array inherited from the parent. On BaseException it logs the template
     * and the exception and returns null.
     */
    @Override
    public List<LocalizedMetadataV1> getSelectedCompareByTarget() {
        List<LocalizedMetadataV1> selectedTargets = null;

        try {
            selectedTargets = PerformanceReportsUtil.getCompareByTarget(getComponentInterface(),
             (TPDRemoteCopyReportTemplate) super.getApiObject(), this.getTpdStorageArray(),
             ((TPDRemoteCopyReportTemplate) super.getApiObject()).getCompareBy());
        } catch (final BaseException ex) {
            RemoteCopyVolumeStandardTemplateDataWrapperV1.logger
             .errorf("Failed to get selected compare-by targets from template %s, exception: %s", super
              .getApiObject(), ex);
        }

        // Still null here if the lookup threw.
        return selectedTargets;
    }

    /**
     * Input is ignored; selected targets are always read back from the template by the getter
     * above.
     */
    @Override
    public void setSelectedCompareByTarget(final List<LocalizedMetadataV1> selectedCompareByTarget) {
        // Do nothing
    }
}
