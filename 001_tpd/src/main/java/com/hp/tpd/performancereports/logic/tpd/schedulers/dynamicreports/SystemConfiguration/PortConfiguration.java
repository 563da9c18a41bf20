/*
 * Builds the ports section of a system configuration report through the same BaseConfiguration
 * hooks. addChart reads per-type port totals from sysConf and degraded and failed counts from two
 * maps. It then adds a Total row and one row per port type, each with normal, degraded and failed
 * values. getResourceURI yields the query URL for ports in a given state, and createRows maps each
 * entry of degradedFailedResources to a row for the three columns declared in initHeaders. The
 * counts, the data sources and the loaded resources are inherited fields shared across these
 * methods.
 */
package com.hp.tpd.performancereports.logic.tpd.schedulers.dynamicreports.SystemConfiguration;

import static net.sf.dynamicreports.report.builder.DynamicReports.col;
import static net.sf.dynamicreports.report.builder.DynamicReports.type;

import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.share.logger.Logger;

import java.net.URI;

import net.sf.dynamicreports.report.builder.component.MultiPageListBuilder;

import org.json.JSONObject;

public class PortConfiguration extends BaseConfiguration {

    private static final Logger logger = Logger.getLogger(PortConfiguration.class);

    public PortConfiguration(URI reqBaseURI, String sessionToken, String locale, String systemWWN,
            MultiPageListBuilder multiPageList, JSONObject sysConf) {
        super(reqBaseURI, sessionToken, locale, systemWWN, multiPageList, sysConf);
    }

    @Override
    public String getTitle() {
        return getLocalizedText("PORTS", "Ports");
    }

    @Override
    public String getYAxisLable() {
        return getLocalizedText("PORT_TYPE", "Port Type");
    }

    @Override
    public void addChart() throws Exception {
		logger.infof("Port Configuration: Adding chart for system... " + sysConf.optString("systemWWN"));
		// Absent maps become empty objects, so every lookup below defaults to 0.
		JSONObject degradedPortsMap = sysConf.optJSONObject("degradedPortsMap") != null ? sysConf.optJSONObject("degradedPortsMap") : new JSONObject();
		JSONObject failedPortsMap = sysConf.optJSONObject("failedPortsMap") != null ? sysConf.optJSONObject("failedPortsMap") : new JSONObject();
		totalResources = sysConf.optLong("numberOfPorts", 0);
		Long numberOfFSPorts = sysConf.optLong("numberOfFSPorts", 0);
		Long numberOfDiskPorts = sysConf.optLong("numberOfDiskPorts", 0);
		Long numberOfHostPorts = sysConf.optLong("numberOfHostPorts", 0);
		Long numberOfFreePorts = sysConf.optLong("numberOfFreePorts", 0);
		Long numberOfPeerPorts = sysConf.optLong("numberOfPeerPorts", 0);
		Long numberOfRemoteCopyPorts = sysConf.optLong("numberOfRemoteCopyPorts", 0);

		Long degradedFSPorts = degradedPortsMap.optLong("FS", 0);
		Long degradedDiskPorts = degradedPortsMap.optLong("Disk", 0);
		Long degradedHostPorts = degradedPortsMap.optLong("Host", 0);
		Long degradedFreePorts = degradedPortsMap.optLong("Free", 0);
		// The degraded and failed maps use the keys PeerPorts and RemoteCopy, not the numberOf
		// names used in sysConf.
		Long degradedPeerPorts = degradedPortsMap.optLong("PeerPorts", 0);
		Long degradedRemoteCopyPorts = degradedPortsMap.optLong("RemoteCopy", 0);

		Long failedFSPorts = failedPortsMap.optLong("FS", 0);
		Long failedDiskPorts = failedPortsMap.optLong("Disk", 0);
		Long failedHostPorts = failedPortsMap.optLong("Host", 0);
		Long failedFreePorts = failedPortsMap.optLong("Free", 0);
		Long failedPeerPorts = failedPortsMap.optLong("PeerPorts", 0);
		Long failedRemoteCopyPorts = failedPortsMap.optLong("RemoteCopy", 0);

		// Summed across all six types. For example, 12 ports with 1 degraded host port and 2
		// failed disk ports gives degraded 1, failed 2 and 9 working ports.
		totalDegradedResoruces = degradedDiskPorts + degradedFreePorts + degradedFSPorts + degradedHostPorts + degradedPeerPorts + degradedRemoteCopyPorts;
		totalFailedResoruces = failedDiskPorts + failedFreePorts + failedFSPorts + failedHostPorts + failedPeerPorts + failedRemoteCopyPorts;
		Long totalWorkingPorts = totalResources - totalDegradedResoruces - totalFailedResoruces;

		// Unlike the per-type rows, the Total row is added even when every count is zero.
		dataSource.add(getLocalizedText("TOTAL", "Total"), (Number) totalWorkingPorts, (Number) totalDegradedResoruces, (Number) totalFailedResoruces);

		// Rows are added in the order Free, Host, Disk, Remote Copy, Peer, File Services. Each is
		// added only when its total, degraded and failed counts are not all zero. Normal is total
		// minus degraded minus failed, so 4 host ports with 1 degraded show 3, 1, 0.
		if (numberOfFreePorts + degradedFreePorts + failedFreePorts > 0)
			dataSource.add(getLocalizedText("FREE", "Free"), (Number) (numberOfFreePorts - degradedFreePorts - failedFreePorts),
					(Number) degradedFreePorts, (Number) failedFreePorts);// Show for type only if there are resources

		if (numberOfHostPorts + degradedHostPorts + failedHostPorts > 0) {
			dataSource.add(getLocalizedText("HOST", "Host"), (Number) (numberOfHostPorts - degradedHostPorts - failedHostPorts),
					(Number) degradedHostPorts, (Number) failedHostPorts);// Show for type only if there are resources
		}
		if (numberOfDiskPorts + degradedDiskPorts + failedDiskPorts > 0) {
			dataSource.add(getLocalizedText("DISK", "Disk"), (Number) (numberOfDiskPorts - degradedDiskPorts - failedDiskPorts), (Number) degradedDiskPorts,
					(Number) failedDiskPorts);// Show for type only if there are resources
		}

		if (numberOfRemoteCopyPorts + degradedRemoteCopyPorts + failedRemoteCopyPorts > 0) {
			dataSource.add(getLocalizedText("REMOTECOPY", "Remote Copy"), (Number) (numberOfRemoteCopyPorts - degradedRemoteCopyPorts - failedRemoteCopyPorts),
					(Number) degradedRemoteCopyPorts, (Number) failedRemoteCopyPorts);// Show for type only if there are resources
		}
		if (numberOfPeerPorts + degradedPeerPorts + failedPeerPorts > 0) {
			dataSource.add(getLocalizedText("PEER", "Peer"), (Number) (numberOfPeerPorts - degradedPeerPorts - failedPeerPorts), (Number) degradedPeerPorts,
					(Number) failedPeerPorts);// Show for type only if there are resources
		}
		// The File Services row depends only on the configured FS count, so degraded or failed FS
		// counts with a zero total add no row.
		if (numberOfFSPorts > 0) {
			dataSource.add(getLocalizedText("FS", "File Services"), (Number) (numberOfFSPorts - degradedFSPorts - failedFSPorts), (Number) degradedFSPorts,
					(Number) failedFSPorts);// Show for type only if there are resources
		}
		logger.infof("Port Configuration: adding chart completed for system... " + sysConf.optString("systemWWN"));
    }

    @Override
    public String getResourceURI(String state) {
        // Filters on the uppercased port state containing the given text and limits the returned
        // fields. No sort is requested.
        String queryParam =
                "?query=upper(state) contains '" + state + "'&fields="
                        + "localizedState,portType,name,state,stateDescriptions,stateDescriptionString";

        // A direct REST path under the base URI is built first. It is kept as the result whenever
        // the link relation lookup below throws.
        String uriString =
                getBaseUri() + "/system/REST/portsviewservice/systems/" + systemWWN + "/ports"
                        + queryParam;

        try {
            uriString = HypermediaUtil.getLinkRelation("system", "portsviewservice", "systemportsview", queryParam,
                    reqBaseURI, new String[] {systemWWN});
        } catch (Exception e) {
            logger.debugf("Unable to extract URL from hypermediautil for ports " + state
                    + " configuration ", e);
        }
        return uriString;
    }

    @Override
    public void initHeaders() {
        // Column keys col1 to col3 receive port name, port type and state description from
        // createRows. The empty first column of width 7 holds no data.
        tableReport.columns(col.emptyColumn().setWidth(7),
                col.column(getLocalizedText("PORTID", "Port ID (N:S:P)"), "col1", type.stringType())
                        .setWidth(30),
                col.column(getLocalizedText("PORTTYPE", "Port Type"), "col2", type.stringType())
                        .setWidth(30),
                col.column(getLocalizedText("STATEDESCRIPTION", "State Description"), "col3",
                        type.stringType()).setWidth(50));

    }

    @Override
    public void createRows() throws Exception {
        if (degradedFailedResources != null && degradedFailedResources.length() > 0) {
			logger.infof("Port Configuration: Adding rows for system... " + sysConf.optString("systemWWN"));
			for (int i = 0; i < degradedFailedResources.length(); i++) {
				JSONObject json = degradedFailedResources.optJSONObject(i);
				// The port name fills the Port ID column. The description comes from the
				// stateDescriptions array, a different field name from the one the drive section
				// reads.
				tableDataSource.add(json.optString("name"), json.optString("portType"), getDescription(json.optJSONArray("stateDescriptions")));
			}
			logger.infof("Port Configuration: Adding rows complete for system... " + sysConf.optString("systemWWN"));
        }
    }


}
