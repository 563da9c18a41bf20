/*
 * Adds one category string to the report details it extends.
 */
package com.hp.tpd.performancereports.uiview.web.v1.model.base;

import org.codehaus.jackson.annotate.JsonProperty;

public interface AOReportDetailsV1 extends ReportDetailsV1 {

    /**
     * The getter and setter are capitalized differently, so this shared annotation is what binds
     * both to the one aoReportCategory key.
     */
    @JsonProperty("aoReportCategory")
    String  getAOCategory();

    @JsonProperty("aoReportCategory")
    public void  setAoCategory(String aoCategory);
}
