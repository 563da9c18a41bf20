// Stand-in for the array client library: a report on region I/O density
package com.tpd.inform.data.sysreporter.templates;

/** The CPGs it covers and how the densities are charted. */
public class TPDRegionIODensityReportTemplate extends TPDAoReportTemplate {
    private static final long serialVersionUID = 1L;

    private String cpgNames;
    private String accessCount;
    private String chartDetail;
    private Boolean withVV;
    private Boolean cumulative;
    private Boolean objectSelectionByAO;
    private Boolean readWrite;

    public String getCpgNames() {
        return cpgNames;
    }

    public void setCpgNames(String cpgNames) {
        this.cpgNames = cpgNames;
    }

    public String getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(String accessCount) {
        this.accessCount = accessCount;
    }

    public String getChartDetail() {
        return chartDetail;
    }

    public void setChartDetail(String chartDetail) {
        this.chartDetail = chartDetail;
    }

    public Boolean getWithVV() {
        return withVV;
    }

    public void setWithVV(Boolean withVV) {
        this.withVV = withVV;
    }

    public Boolean isCumulative() {
        return cumulative;
    }

    public void setCumulative(Boolean cumulative) {
        this.cumulative = cumulative;
    }

    public Boolean isObjectSelectionByAO() {
        return objectSelectionByAO;
    }

    public void setObjectSelectionByAO(Boolean objectSelectionByAO) {
        this.objectSelectionByAO = objectSelectionByAO;
    }

    public Boolean getReadWrite() {
        return readWrite;
    }

    public void setReadWrite(Boolean readWrite) {
        this.readWrite = readWrite;
    }
}
