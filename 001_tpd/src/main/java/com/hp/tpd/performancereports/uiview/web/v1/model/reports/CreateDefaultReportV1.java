/*
 * Binds a JSON request that names report templates as a list of Strings under templateList, on top
 * of the system selection inherited from BaseSystemSet.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.reports;

import com.hp.tpd.share.web.model.base.BaseSystemSet;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public interface CreateDefaultReportV1 extends BaseSystemSet {

    @JsonProperty(value = "templateList")
    List<String> getTemplateList();

    @JsonProperty(value = "templateList")
    void setTemplateList(final List<String> templateList);

}
