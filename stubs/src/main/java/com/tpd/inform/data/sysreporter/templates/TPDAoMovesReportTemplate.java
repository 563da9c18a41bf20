// Stand-in for the array client library: a report on adaptive optimization region moves
package com.tpd.inform.data.sysreporter.templates;

/** Whether the moves are shown aggregated. */
public class TPDAoMovesReportTemplate extends TPDAoReportTemplate {
    private static final long serialVersionUID = 1L;

    private Boolean aggregated;

    public Boolean isAggregated() {
        return aggregated;
    }

    public void setAggregated(Boolean aggregated) {
        this.aggregated = aggregated;
    }
}
