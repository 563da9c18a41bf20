/*
 * Template data for remote-copy link reports; it differs from the standard template only in which
 * object-selection options it offers.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.uiview.logic.wrappers.ReportSummaryWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.remotecopy.RemoteCopyLinkStandardTemplateDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.StandardTemplateDataWrapperV1;

import java.util.Arrays;
import java.util.List;

public class RemoteCopyLinkStandardTemplateDataWrapperV1 extends StandardTemplateDataWrapperV1 implements RemoteCopyLinkStandardTemplateDataV1 {

    /**
     * Offers just ALL and ATTRIBUTE, so picking individual objects (SELECTED) is not available for
     * link reports.
     */
    @Override
    public List<LocalizedMetadataV1> getAvailableObjectSelectionOption() {
        return (ReportSummaryWrapperConstruction
                .getLocalizedObjectSelectionOption(Arrays.asList(ObjectSelectionOptions.ALL, ObjectSelectionOptions.ATTRIBUTE)));
    }
}
