// Stand-in for the array client library: what the PDF of a system report holds
package com.tpd.inform.data.sysreporter.templates;

import java.io.Serializable;

/**
 * The performance data types it charts and the extra contents it includes, each comma-separated.
 */
public class TPDSystemReportPDFConfiguration implements Serializable {
    private static final long serialVersionUID = 1L;

    private String perDataType;
    private String includes;

    public String getPerDataType() {
        return perDataType;
    }

    public void setPerDataType(String perDataType) {
        this.perDataType = perDataType;
    }

    public String getIncludes() {
        return includes;
    }

    public void setIncludes(String includes) {
        this.includes = includes;
    }
}
