/*
 * Read-only view of a moves standard template: the aggregate value comes from the wrapped API
 * object, and the setter discards its argument.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOMovesStandardTemplateDataV1;
import com.tpd.inform.data.sysreporter.templates.TPDAoMovesReportTemplate;

public class AOMovesStandardTemplateDataWrapperV1 extends AOStandardTemplateDataWrapperV1 implements AOMovesStandardTemplateDataV1 {

    @Override
    public boolean getAggregate() {
        // getApiObject must hold a TPDAoMovesReportTemplate, or this cast throws
        // ClassCastException.
        return ((TPDAoMovesReportTemplate) super.getApiObject()).isAggregated();
    }

    @Override
    public void setAggregate(boolean aggregate) {
    }
}
