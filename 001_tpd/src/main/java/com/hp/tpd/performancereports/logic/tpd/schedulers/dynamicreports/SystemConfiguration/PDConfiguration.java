/*
 * Builds the physical-drive section of a system configuration report by overriding the hooks of
 * BaseConfiguration. addChart turns the counts in sysConf into chart rows of normal, degraded and
 * failed drives: one Total row, plus one row for each drive type that has any drives.
 * getResourceURI gives the query URL for drives in a given state. createRows turns each entry of
 * degradedFailedResources into a table row whose three values fill the columns declared in
 * initHeaders. The methods share the inherited fields totalResources, dataSource, tableDataSource,
 * tableReport and sysConf.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import static net.sf.dynamicreports.report.builder.DynamicReports.col;
import static net.sf.dynamicreports.report.builder.DynamicReports.type;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONObject;

public class PDConfiguration extends BaseConfiguration {

    private static final Logger logger = Logger.getLogger(PDConfiguration.class);

    public PDConfiguration(URI reqBaseURI, String sessionToken, String locale, String systemWWN,
            MultiPageListBuilder multiPageList, JSONObject sysConf) {
        super(reqBaseURI, sessionToken, locale, systemWWN, multiPageList, sysConf);
    }

    @Override
    public String getTitle() {
        return getLocalizedText("PD", "Physical Drives");
    }

    @Override
    public String getYAxisLable() {
        // Reads the axis label straight from the chart metadata key for device type, with Device
        // Type as the fallback text, rather than going through getLocalizedText.
        return PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.ChartMetadata.Chart.RT.ATTIME.XAxis.DEVICE_TYPE", "Device Type");
    }

    @Override
    public String getResourceURI(String state) {
        // The state is placed inside the single quotes of the filter, which matches it against the
        // uppercased drive state. Results are limited to the listed fields and sorted by id
        // ascending.
        String queryParam =
                "?query=upper(state) contains '" + state
                        + "'&fields=id,deviceType,stateDescription,state,displayName,stateDescriptionString&sort=id:asc";
        String uriString = "";
        // If the link relation can't be resolved, the exception is only logged at debug level and
        // the empty string is returned, so callers get an empty URL instead of an exception.
        try {
            uriString = HypermediaUtil
                    .getLinkRelation("system", "physicaldiskviewservice", "systemdisksview",
                            queryParam, reqBaseURI, new String[] {systemWWN});
        } catch (Exception e) {
            logger.debugf("Unable to extract URL from hypermediautil for PD " + state
                    + " configuration ", e);
        }
        return uriString;
    }


    @Override
    public void initHeaders() {
        // The leading empty column of width 7 holds no data. The three named columns bind to the
        // keys col1, col2 and col3, which createRows fills in that order with id, device type and
        // state description.
        tableReport.columns(col.emptyColumn().setWidth(7),
                col.column(getLocalizedText("DEVICEID", "Device ID"), "col1", type.stringType())
                        .setWidth(30),
                col.column(getLocalizedText("DEVICETYPE", "Device Type"), "col2",
                        type.stringType()).setWidth(30),
                col.column(getLocalizedText("STATEDESCRIPTION", "State Description"), "col3",
                        type.stringType()).setWidth(50));

    }

    @Override
    public void createRows() throws Exception {
        // Nothing is added when no degraded or failed drives were loaded. Missing id or deviceType
        // fields become empty strings through optString.
        if (degradedFailedResources != null && degradedFailedResources.length() > 0) {
            for (int i = 0; i < degradedFailedResources.length(); i++) {
                JSONObject json = degradedFailedResources.optJSONObject(i);
                // The stateDescription array is passed to getDescription to form the third column.
                tableDataSource.add(json.optString("id"), json.optString("deviceType"),
                        getDescription(json.optJSONArray("stateDescription")));
            }
        }
    }



    @Override
    public void addChart() throws Exception {
		logger.infof("PD Configuration: Adding for system... " + sysConf.optString("systemWWN"));
		// Missing count maps fall back to empty objects, so every per-type lookup below yields 0
		// instead of failing.
		JSONObject degradedDisksCount = sysConf.optJSONObject("degradedDisksCount") != null ? sysConf.optJSONObject("degradedDisksCount") : new JSONObject();
		JSONObject failedDisksCount = sysConf.optJSONObject("failedDisksCount") != null ? sysConf.optJSONObject("failedDisksCount") : new JSONObject();
		totalResources = sysConf.optLong("numberOfDisks", 0);

		Long totalFCDisks = sysConf.optLong("numberOfFCDisks", 0);
		Long degradedFCDisks = degradedDisksCount.optLong("FC", 0);
		Long failedFCDisks = failedDisksCount.optLong("FC", 0);

		Long totalSSDDisks = sysConf.optLong("numberOfSSDDisks", 0);
		Long degradedSSDDisks = degradedDisksCount.optLong("SSD", 0);
		Long failedSSDDisks = failedDisksCount.optLong("SSD", 0);

        Long totalNLDisks = sysConf.optLong("numberOfNLDisks", 0);
        Long degradedNLDisks = degradedDisksCount.optLong("NL", 0);
        Long failedNLDisks = failedDisksCount.optLong("NL", 0);

		// Worked example: numberOfDisks 10 with FC degraded 1, SSD degraded 1 and NL failed 1
		// gives degraded 2, failed 1 and 7 good disks for the Total row.
		totalDegradedResoruces = degradedFCDisks + degradedNLDisks + degradedSSDDisks;
		totalFailedResoruces = failedFCDisks + failedNLDisks + failedSSDDisks;
		Long totalGoodDisks = totalResources - totalDegradedResoruces - totalFailedResoruces;
		if (totalGoodDisks + totalDegradedResoruces + totalFailedResoruces > 0)
			dataSource.add(getLocalizedText("TOTAL", "Total"), (Number) totalGoodDisks, (Number) totalDegradedResoruces, (Number) totalFailedResoruces);// Show total only if there are resources

		// Each type row derives its normal count the same way. For example, 6 FC disks with 1
		// degraded and 0 failed show 5, 1, 0. A row is skipped when all three inputs are zero.
		if (totalFCDisks + degradedFCDisks + failedFCDisks > 0)
			dataSource.add(getLocalizedText("FC", "FC"), (Number) (totalFCDisks - degradedFCDisks - failedFCDisks), (Number) degradedFCDisks, (Number) failedFCDisks);// Show for type only if there are resources
		if (totalSSDDisks + degradedSSDDisks + failedSSDDisks > 0)
			dataSource.add(getLocalizedText("SSD", "SSD"), (Number) (totalSSDDisks - degradedSSDDisks - failedSSDDisks), (Number) degradedSSDDisks,
					(Number) failedSSDDisks);// Show for type only if there are resources

        if (totalNLDisks + degradedNLDisks + failedNLDisks > 0)
            dataSource.add(getLocalizedText("NL", "NL"),
                    (totalNLDisks - degradedNLDisks - failedNLDisks), degradedNLDisks,
                    failedNLDisks); // Show for type only if there are resources

		logger.infof("PD Configuration: completed for system... " + sysConf.optString("systemWWN"));
    }

}
