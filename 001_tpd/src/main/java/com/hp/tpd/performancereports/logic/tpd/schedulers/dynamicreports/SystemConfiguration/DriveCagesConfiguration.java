/*
 * Charts drive enclosures by state and lists each failed or degraded enclosure together with a
 * state description. addChart reads driveCagesStatus and numberOfDriveCages from the system
 * configuration JSON and fills a single-series chart. createRows walks the members returned by the
 * cage view query and makes one more overview request per cage to build the description column.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;
import java.util.LinkedList;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.column.TextColumnBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.datasource.DRDataSource;

import org.json.JSONObject;

public class DriveCagesConfiguration extends BaseConfiguration {

    private static final Logger logger = Logger.getLogger(DriveCagesConfiguration.class);

    public DriveCagesConfiguration(final URI baseURI, final String sessionToken, final String locale,
                    final String systemWWN, final MultiPageListBuilder multiPageList, final JSONObject sysConf) {
        super(baseURI, sessionToken, locale, systemWWN, multiPageList, sysConf);
    }

    @Override
    protected DRDataSource getDataSource() {
        // A single value field, driveCages, which the one series from getSeriesList reads.
        return new DRDataSource("id", "driveCages");
    }

    @Override
    protected LinkedList getSeriesList() {
        LinkedList list = new LinkedList();
        TextColumnBuilder<Long> driveCages = DynamicReports.col.column(
                        getLocalizedText("DRIVE_ENCLOSURES", "Drive Enclosure"),
                        "driveCages",
                        DynamicReports.type.longType());
        list.add(driveCages);

        return list;
    }

    @Override
    public String getTitle() {
        return getLocalizedText("DRIVE_ENCLOSURES", "Drive Enclosures");
    }

    @Override
    public String getYAxisLable() {
        return getLocalizedText("STATE", "State");
    }

    /**
     * The state text goes into the query as given and is matched against the upper-cased cage
     * state. If the link cannot be resolved, the failure is logged at debug level and an empty
     * string is returned.
     */
    @Override
    public String getResourceURI(final String state) {
        final String queryParam = "?query=upper(state) contains '" + state
                        + "'&fields=uid,cageID,stateDescription,state,stateReason,localizedState,cageName&sort=cageName:asc";
        String uriString = "";
        try {
            uriString = HypermediaUtil.getLinkRelation("system", "cageviewservice", "systemcagesview", queryParam,
                            this.reqBaseURI, this.systemWWN);
        } catch (Exception e) {
            logger.debugf("Unable to extract URL from hypermediautil for cages " + state + " configuration ", e);

        }
        return uriString;
    }

    @Override
    public void initHeaders() {
        // A 7-unit empty column indents the table, then name, state and description map to col1,
        // col2 and col3 in the order createRows adds values.
        this.tableReport.columns(
                        DynamicReports.col.emptyColumn().setWidth(7),
                        DynamicReports.col.column(
                                        getLocalizedText("DRIVE_ENCLOSURE_NAME",
                                                        "Drive Enclosures Name"), "col1", DynamicReports.type
                                                        .stringType())
                                        .setWidth(30),
                        DynamicReports.col
                                        .column(getLocalizedText("STATE",
                                                        "State"), "col2", DynamicReports.type.stringType())
                                        .setWidth(30),
                        DynamicReports.col.column(getLocalizedText(
                                        "STATEDESCRIPTION",
                                        "State Description"), "col3", DynamicReports.type
                                        .stringType()).setWidth(50));

    }

    @Override
    public void createRows() throws Exception {
        // Nothing is added when the fetch returned null or no members. Each row otherwise costs
        // one extra REST request through getDegradedFailedReason.
        if (this.degradedFailedResources != null && this.degradedFailedResources.length() > 0) {
            logger.debugf(
                            "Drive Cages Configuration: adding rows for system... "
                                            + this.sysConf.optString("systemWWN"),
                            new Object[0]);
            for (int i = 0; i < this.degradedFailedResources.length(); i++) {
                JSONObject json = this.degradedFailedResources.optJSONObject(i);
                // The uid selects the per-cage overview that supplies the description column.
                String uid = json.optString("uid");
                this.tableDataSource.add(
                                json.optString("cageName"),
                                json.optString("localizedState"),
                                getDegradedFailedReason(uid)
                                );

            }
            logger.debugf(
                            "Drive Cages Configuration: adding rows complete for system... "
                                            + this.sysConf.optString("systemWWN"),
                            new Object[0]);
        }
    }

    @Override
    public void addChart() throws Exception {
        logger.debugf(
                        "Drive Cages Configuration: adding chart for system... " + this.sysConf.optString("systemWWN"),
                        new Object[0]);
        JSONObject driveCagesStatus = this.sysConf.optJSONObject("driveCagesStatus");
        this.totalFailedResoruces = driveCagesStatus.optLong("Failed", 0);
        this.totalDegradedResoruces = driveCagesStatus.optLong("Degraded", 0);
        this.totalResources = this.sysConf.optLong("numberOfDriveCages", 0);
        // Normal is derived rather than read: 8 cages with 2 degraded and 1 failed give 5 normal,
        // and the chart rows become Total 8, Normal 5, Degraded 2, Failed 1.
        Long normalCages = this.totalResources - this.totalDegradedResoruces - this.totalFailedResoruces;
        // Zero counts are skipped so that no empty rows are charted, and a non-positive derived
        // normal count is skipped as well.
        if (this.totalResources > 0) {
            this.dataSource
                            .add(getLocalizedText("TOTAL", "Total"),
                                            this.totalResources);
        }
        if (normalCages > 0) {
            this.dataSource
                            .add(getLocalizedText("NORMAL", "Normal"),
                                            normalCages);
        }
        if (this.totalDegradedResoruces > 0) {
            this.dataSource
                            .add(getLocalizedText("DEGRADED", "Degraded"),
                                            this.totalDegradedResoruces);
        }
        if (this.totalFailedResoruces > 0) {
            this.dataSource
                            .add(getLocalizedText("FAILED",
                                            "Failed"),
                                            this.totalFailedResoruces);
        }
        logger.debugf(
                        "Drive Cages Configuration: adding chart complete for system... "
                                        + this.sysConf.optString("systemWWN"),
                        new Object[0]);
    }

    @SuppressWarnings("nls")
    private String getDegradedFailedReason(final String uid) {
        // Combines scheme and host with the cage view path for this system and cage, asking only
        // for stateDescription. The array under object is then joined by getDescription.
        String overViewURL = getBaseUri() + "/system/REST/cageviewservice/systems/" + this.systemWWN + "/cages/" + uid
                        + "/overview?fields=stateDescription";
        JSONObject obj = fetchResources(overViewURL);
        return getDescription(obj.optJSONObject("object").optJSONArray("stateDescription"));
    }

}
