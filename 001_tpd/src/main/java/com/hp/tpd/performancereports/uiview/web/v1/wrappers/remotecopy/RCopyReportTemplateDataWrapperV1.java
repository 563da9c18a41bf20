/*
 * Exposes a stored remote-copy report template through the report template data interface. Each
 * getter casts the base wrapper's API object to a remote-copy template and reads the matching
 * field at call time, so that object must be set and be of that type before any getter runs. The
 * two stat-type getters also validate the stored value and turn it into one localized message.
 * When validation fails they log the problem and return null.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.logic.wrappers.RemoteCopyReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RCopyReportTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ReportTemplateDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.sysreporter.templates.TPDRemoteCopyReportTemplate;

import java.util.List;

public class RCopyReportTemplateDataWrapperV1 extends ReportTemplateDataWrapperV1 implements RCopyReportTemplateDataV1 {

    /**
     * Shared by all instances; in this class it records only stat-type validation failures.
     */
    private static Logger logger = Logger.getLogger(RCopyReportTemplateDataWrapperV1.class);

    @Override
    public String getVolumes() {
        // The value is read from the template each time rather than cached, so it always matches
        // the current API object.
        return ((TPDRemoteCopyReportTemplate) super.getApiObject()).getVolumes();
    }

    @Override
    public void setVolumes(String volumes) {

    }

    @Override
    public String getVolumeSets() {
        return ((TPDRemoteCopyReportTemplate) super.getApiObject()).getVolumeSets();
    }

    @Override
    public void setVolumeSets(String volumeSets) {

    }

    @Override
    public String getGroups() {
        return ((TPDRemoteCopyReportTemplate) super.getApiObject()).getGroups();
    }

    @Override
    public void setGroups(String groups) {

    }

    @Override
    public String getTargets() {
        return ((TPDRemoteCopyReportTemplate) super.getApiObject()).getTargets();
    }

    @Override
    public void setTargets(String targets) {

    }

    @Override
    public String getModes() {
        return ((TPDRemoteCopyReportTemplate) super.getApiObject()).getModes();
    }

    @Override
    public void setModes(String modes) {
    }

    @Override
    public String getStatTypes() {
        // Raw stat types pass through validation, are mapped to localized metadata entries, and
        // are then joined into one localized message string.
        String statTypes = ((TPDRemoteCopyReportTemplate) super.getApiObject()).getStatTypes();
        if (statTypes != null) {
            try {
                List<LocalizedMetadataV1> localizedStatTypes = RemoteCopyReportSummaryWrapperConstruction
                        .getLocalizedRCopyVolumeStatType(ValidationUtils.validateRemoteCopyStatType(statTypes));
                return PerformanceReportsUtil.getLocalizedStringMessage(localizedStatTypes);
            } catch (BaseException e) {
                logger.errorf("Missing stat type in template, template: %s", super.getApiObject().toString());
                return null;
            }
        }
        // A template with no stat types yields null without attempting validation.
        return null;
    }

    @Override
    public void setStatTypes(String statTypes) {
    }

    @Override
    public String getOrderByStatType() {
        // The order-by stat types go through the same validation and the same volume stat-type
        // localizer as getStatTypes.
        String orderByStatTypes = ((TPDRemoteCopyReportTemplate) super.getApiObject()).getStatTypeOrderBy();
        if (orderByStatTypes != null) {
            try {
                List<LocalizedMetadataV1> localizedOrderByStatTypes = RemoteCopyReportSummaryWrapperConstruction
                        .getLocalizedRCopyVolumeStatType(ValidationUtils.validateRemoteCopyStatType(orderByStatTypes));
                return PerformanceReportsUtil.getLocalizedStringMessage(localizedOrderByStatTypes);
            } catch (BaseException e) {
                // Validation failure is logged with the template's string form and turned into a
                // null result, matching getStatTypes.
                logger.errorf("Missing order by stat type in template, template: %s", super.getApiObject().toString());
                return null;
            }
        }
        // A template with no order-by stat types yields null.
        return null;

    }

    @Override
    public void setOrderByStatType(String statType) {

    }

}
