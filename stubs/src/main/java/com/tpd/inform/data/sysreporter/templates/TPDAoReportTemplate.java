// Stand-in for the array client library: a report on adaptive optimization
package com.tpd.inform.data.sysreporter.templates;

/** The AO configurations and volumes it covers and which AO report it is. */
public class TPDAoReportTemplate extends TPDPerformanceReportTemplate {
    private static final long serialVersionUID = 1L;

    private String aoReportCategory;
    private String aoConfigIDs;
    private String vvIDs;
    private String numberOfVvObjectsSelected;

    public String getAoReportCategory() {
        return aoReportCategory;
    }

    public void setAoReportCategory(String aoReportCategory) {
        this.aoReportCategory = aoReportCategory;
    }

    public String getAoConfigIDs() {
        return aoConfigIDs;
    }

    public void setAoConfigIDs(String aoConfigIDs) {
        this.aoConfigIDs = aoConfigIDs;
    }

    public String getVvIDs() {
        return vvIDs;
    }

    public void setVvIDs(String vvIDs) {
        this.vvIDs = vvIDs;
    }

    public String getNumberOfVvObjectsSelected() {
        return numberOfVvObjectsSelected;
    }

    public void setNumberOfVvObjectsSelected(String numberOfVvObjectsSelected) {
        this.numberOfVvObjectsSelected = numberOfVvObjectsSelected;
    }
}
