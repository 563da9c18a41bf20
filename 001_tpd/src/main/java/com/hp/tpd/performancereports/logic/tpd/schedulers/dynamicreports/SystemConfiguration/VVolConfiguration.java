/*
 * Builds the virtual-volume section of a system configuration report through the BaseConfiguration
 * hooks. addChart takes the overall count and the failed and degraded counts from sysConf.
 * getAndSetTotalThickVVols then fills six fields with thick and thin counts by querying the volume
 * view service, and the chart gets a Total row plus Thick and Thin rows. getResourceURI gives the
 * query URL for volumes in a given state, and createRows turns each entry of
 * degradedFailedResources into a row for the three columns of initHeaders.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import static net.sf.dynamicreports.report.builder.DynamicReports.col;
import static net.sf.dynamicreports.report.builder.DynamicReports.type;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONObject;

public class VVolConfiguration extends BaseConfiguration {

    private static final Logger logger = Logger.getLogger(VVolConfiguration.class);

    /**
     * The six counts start at 0 and are overwritten together by getAndSetTotalThickVVols each time
     * addChart runs.
     */
    private Long totalThickVVols = 0L;
    private Long totalThinVVols = 0L;
    private Long totalThickFailedVVols = 0L;
    private Long totalThickDegradedVVols = 0L;
    private Long totalThinFailedVVols = 0L;
    private Long totalThinDegradedVVols = 0L;

    public VVolConfiguration(URI reqBaseURI, String sessionToken, String locale, String systemWWN,
            MultiPageListBuilder multiPageList, JSONObject sysConf) {
        super(reqBaseURI, sessionToken, locale, systemWWN, multiPageList, sysConf);
    }

    @Override
    public String getTitle() {
        return getLocalizedText("VIRTUAL_VOLUMES", "Virtual Volumes");
    }

    @Override
    public String getYAxisLable() {
        return getLocalizedText("PROVISIONING_TYPE", "Provisioning Type");
    }

    @Override
    public String getResourceURI(String state) {
        // Matches the given text against the uppercased volume state and sorts by name ascending.
        String queryParam =
                "?query=upper(state) contains '" + state
                        + "'&fields=id,state,name,statesDescriptors,"
                        + "provisioning,thinProvisioned&sort=name:asc";

        String uriString = "";
        // On failure the lookup is only logged at debug level and an empty string is returned.
        try {
            uriString = HypermediaUtil.getLinkRelation("provisioning", "volumeviewservice",
                    "volumes", queryParam, reqBaseURI, new String[] {systemWWN});
        } catch (Exception e) {
            logger.debugf("Unable to extract URL from hypermediautil for VVOL " + state
                    + " configuration ", e);
        }
        return uriString;
    }

    @Override
    public void initHeaders() {
        tableReport.columns(col.emptyColumn().setWidth(7),
                col.column(getLocalizedText("VVOL_NAME", "Virtual Volume Name"), "col1",
                        type.stringType()).setWidth(30),
                col.column(getLocalizedText("PROVISIONING_TYPE", "Provisioning Type"), "col2",
                        type.stringType()).setWidth(30),
                col.column(getLocalizedText("STATEDESCRIPTION", "State Description"), "col3",
                        type.stringType()).setWidth(50));

    }

    @Override
    public void createRows() throws Exception {
        if (degradedFailedResources != null && degradedFailedResources.length() > 0) {
			logger.debugf("VVOls Configuration: adding rows for system... " + sysConf.optString("systemWWN"));
			for (int i = 0; i < degradedFailedResources.length(); i++) {
				JSONObject json = degradedFailedResources.optJSONObject(i);
				// The state description column uses only the first element of statesDescriptors,
				// or an empty string when that element is absent. Provisioning fills the second
				// column.
				tableDataSource.add(json.optString("name"), json.optString("provisioning"),
						json.optJSONArray("statesDescriptors").optString(0, ""));
			}
			logger.debugf("VVOls Configuration: adding rows complete for system... " + sysConf.optString("systemWWN"));
        }
    }



    @Override
    public void addChart() throws Exception {
		logger.debugf("VVOls Configuration: adding chart for system... " + sysConf.optString("systemWWN"));
		totalResources = sysConf.optLong("numberOfVirtualVolumes", 0);

		// Failed and Degraded come from this status object. The normal count is derived below.
		JSONObject vvolStatus = sysConf.optJSONObject("virtualVolumesStatus");
		totalFailedResoruces = vvolStatus.optLong("Failed", 0);
		totalDegradedResoruces = vvolStatus.optLong("Degraded", 0);

		// Must run before the Thick and Thin rows are built, since it sets the six fields they
		// read.
		getAndSetTotalThickVVols();
		// Example: 20 volumes with 2 failed and 3 degraded gives 15 normal. dataSource takes
		// normal, degraded and failed in that order.
		Long normalVVols = totalResources - totalFailedResoruces - totalDegradedResoruces;
		if (normalVVols + totalDegradedResoruces + totalFailedResoruces > 0) {
			dataSource.add(getLocalizedText("TOTAL", "Total"), (Number) normalVVols, (Number) totalDegradedResoruces, (Number) totalFailedResoruces);
		}

		// Each provisioning row is skipped when its total, failed and degraded counts are all
		// zero.
		if (totalThickVVols + totalThickFailedVVols + totalThickDegradedVVols > 0) {
			dataSource.add(getLocalizedText("THICK", "Thick"), (Number) (totalThickVVols - totalThickFailedVVols - totalThickDegradedVVols)
					, (Number) totalThickDegradedVVols, (Number) totalThickFailedVVols);
		}
		if (totalThinVVols + totalThinFailedVVols + totalThinDegradedVVols > 0) {
			dataSource.add(getLocalizedText("THIN", "Thin"), (Number) (totalThinVVols - totalThinFailedVVols - totalThinDegradedVVols),
				 (Number) totalThinDegradedVVols, (Number) totalThinFailedVVols);
		}
		logger.debugf("VVOls Configuration: adding chart complete for system... " + sysConf.optString("systemWWN"));
    }

    // Fetches thick and thin volume counts (total, failed, degraded) for the system
    private void getAndSetTotalThickVVols() {

        // The shared base URL requests only the id field with a count of 1. Only the total member
        // of each response is read, and optLong gives 0 when total is absent.
        String URL =
                getBaseUri() + "/provisioning/REST/volumeviewservice/systems/" + systemWWN
                        + "/volumes?fields=id&count=1";

        // Six queries follow. Thick volumes are those whose uppercased thinProvisioned contains
        // FALSE, and thin ones TRUE. Each is counted overall, then with state containing
        // STATE_FAILED, then with state containing STATE_DEGRADED.
        totalThickVVols =
				fetchResources(URL + "&query=upper(thinProvisioned) contains 'FALSE'").optLong("total");
        totalThickFailedVVols =
				fetchResources(URL + "&query=upper(thinProvisioned) contains 'FALSE' AND upper(state) contains 'STATE_FAILED'")
                        .optLong("total");
        totalThickDegradedVVols =
				fetchResources(URL + "&query=upper(thinProvisioned) contains 'FALSE' AND upper(state) contains 'STATE_DEGRADED'")
                        .optLong("total");

        totalThinVVols =
				fetchResources(URL + "&query=upper(thinProvisioned) contains 'TRUE'").optLong("total");
        totalThinFailedVVols =
				fetchResources(URL + "&query=upper(thinProvisioned) contains 'TRUE' AND upper(state) contains 'STATE_FAILED'")
                        .optLong("total");
        totalThinDegradedVVols =
				fetchResources(URL + "&query=upper(thinProvisioned) contains 'TRUE' AND upper(state) contains 'STATE_DEGRADED'")
                        .optLong("total");
    }


}
