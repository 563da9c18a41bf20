/*
 * Charts controller nodes by state and lists each failed or degraded node with its state
 * description. addChart reads controllerNodesStatus and numberOfControllerNodes from the system
 * configuration JSON into a single-series chart. createRows fills table rows straight from the
 * node view query, whose fields already include the description array, so it makes no per-node
 * request.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;
import java.util.LinkedList;

import net.sf.dynamicreports.report.builder.DynamicReports;
import net.sf.dynamicreports.report.builder.column.TextColumnBuilder;
import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;
import net.sf.dynamicreports.report.datasource.DRDataSource;

import org.json.JSONObject;

public class NodeConfiguration extends BaseConfiguration {

    private static final Logger logger = Logger.getLogger(NodeConfiguration.class);

    public NodeConfiguration(final URI baseURI, final String sessionToken, final String locale,
                    final String systemWWN, final MultiPageListBuilder multiPageList, final JSONObject sysConf) {
        super(baseURI, sessionToken, locale, systemWWN, multiPageList, sysConf);
    }

    @Override
    protected DRDataSource getDataSource() {
        // A single value field, nodes, which the one series from getSeriesList reads.
        return new DRDataSource("id", "nodes");
    }

    @Override
    protected LinkedList getSeriesList() {
        LinkedList list = new LinkedList();
        // Uses the full resource key directly, which is the same key getLocalizedText would build
        // from NODES.
        TextColumnBuilder<Long> nodes = DynamicReports.col.column(
                        PerformanceReportsUtil.getLocalizedString(
                                        "PerformanceReports.ReportSummary.SystemReportPDFContents.configuration.NODES",
                                        "Nodes"),
                        "nodes", DynamicReports.type.longType());
        list.add(nodes);

        return list;
    }

    @Override
    public String getTitle() {
        return PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.configuration.CONTROLLER_NODES",
                        "Controller Nodes");
    }

    @Override
    public String getYAxisLable() {
        return PerformanceReportsUtil.getLocalizedString(
                        "PerformanceReports.ReportSummary.SystemReportPDFContents.configuration.STATE", "State");
    }

    @Override
    public String getResourceURI(final String state) {
        // Asks for id, stateDescription, state and nodeID sorted by id. If the link cannot be
        // resolved, this is logged at debug level and an empty string is returned.
        final String queryParam = "?query=upper(state) contains '" + state
                        + "'&fields=id,stateDescription,state,nodeID&sort=id:asc";
        String uriString = "";
        try {
            uriString = HypermediaUtil.getLinkRelation("system", "controllernodeviewservice",
                            "systemnodesview", queryParam, this.reqBaseURI,
                            this.systemWWN);
        } catch (Exception e) {
            logger.debugf("Unable to extract URL from hypermediautil for Node " + state + " configuration ", e);

        }
        return uriString;
    }

    @Override
    public void initHeaders() {
        // A 7-unit empty indent column comes first, then node ID, state and description in col1 to
        // col3, with widths of 30, 30 and 50.
        this.tableReport.columns(
                        DynamicReports.col.emptyColumn().setWidth(7),
                        DynamicReports.col.column(
                                        getLocalizedText("NODEID",
                                                        "Node ID"), "col1", DynamicReports.type
                                                        .stringType())
                                        .setWidth(30),
                        DynamicReports.col
                                        .column(getLocalizedText("STATE",
                                                        "State"), "col2", DynamicReports.type.stringType())
                                        .setWidth(30),
                        DynamicReports.col.column(getLocalizedText(
                                        "STATEDESCRIPTION",
                                        "State Description"), "col3", DynamicReports.type
                                        .stringType())
                                        .setWidth(50));

    }

    @Override
    public void createRows() throws Exception {
        // Rows follow the order of the query result, with failed nodes before degraded ones. The
        // state column shows the state field as returned, where the cage section uses
        // localizedState.
        if (this.degradedFailedResources != null && this.degradedFailedResources.length() > 0) {
            logger.debugf(
                            "Controller Node Configuration: adding rows for system... "
                                            + this.sysConf.optString("systemWWN"),
                            new Object[0]);
            for (int i = 0; i < this.degradedFailedResources.length(); i++) {
                JSONObject json = this.degradedFailedResources.optJSONObject(i);
                // stateDescription entries are joined one per line, and a missing array gives an
                // empty cell.
                this.tableDataSource
                                .add(json.optString("nodeID"),
                                     json.optString("state"),
                                     getDescription(json.optJSONArray("stateDescription"))
                                     );

            }
            logger.debugf(
                            "Controller Node Configuration: adding rows complete for system... "
                                            + this.sysConf.optString("systemWWN"),
                            new Object[0]);
        }
    }

    @Override
    public void addChart() throws Exception {
        logger.debugf(
                        "Controller Node Configuration: Adding for system... " + this.sysConf.optString("systemWWN"),
                        new Object[0]);
        // The counts must be set here because the base class reads them afterwards for the tick
        // units and for the table decision and its title.
        JSONObject nodeStatus = this.sysConf.optJSONObject("controllerNodesStatus");
        this.totalResources = this.sysConf.optLong("numberOfControllerNodes", 0);
        this.totalFailedResoruces = nodeStatus.optLong("Failed", 0);
        this.totalDegradedResoruces = nodeStatus.optLong("Degraded", 0);
        // Normal is derived: 4 nodes with 1 failed and none degraded give 3 normal, so the chart
        // rows are Total 4, Normal 3 and Failed 1, and the zero Degraded row is skipped.
        Long normalNodes =
                        this.totalResources - this.totalFailedResoruces - this.totalDegradedResoruces;

        if (this.totalResources > 0) {
            this.dataSource.add(getLocalizedText("TOTAL", "Total"),
                            this.totalResources);
        }
        if (normalNodes > 0) {
            this.dataSource.add(getLocalizedText("NORMAL", "Normal"),
                            normalNodes);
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
                        "Controller Node Configuration: complete for system... " + this.sysConf.optString("systemWWN"),
                        new Object[0]);
    }
}
