/*
 * Builds and runs a System Reporter performance-statistics query over VLUNs. Callers set the VLUN,
 * volume, host, set, port, VM and storage-container filters through the setters.
 * generateSysReportOp copies them into a new TPDGetSRStatVlunOp along with the array UID,
 * compare-by params, group-by columns and the shared report options. fetch later casts the
 * inherited op back to that type, runs it through getSRStats, logs the elapsed time and returns
 * the result.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;

import java.util.List;

public class VLUNPerformanceSRAdapter extends BaseSRAdapter {

	// SRAdapter Fields
	private List<TPDVlun> vlunList;
	/**
	 * Each filter list goes into the op by reference. Here the volume and host filters are named
	 * volumes and hostNames, and they feed setVvFilterList and setHostFilterList.
	 */
	private List<TPDVolume> volumes;
	private List<TPDHost> hostNames;
	private List<String> vvSetList;
	private List<String> hostSetList;
	private List<TPDPort> portList;
	private List<TPDVirtualMachine> vmNames;
	private List<TPDHost> vmHostNames;
	private List<TPDStorageContainer> vvolSCList;

	public List<TPDVolume> getVolumes() {
		return volumes;
	}

	public void setVolumes(List<TPDVolume> volumes) {
		this.volumes = volumes;
	}

	public List<TPDHost> getHostNames() {
		return hostNames;
	}

	public void setHostNames(List<TPDHost> hostNames) {
		this.hostNames = hostNames;
	}

	public List<TPDVlun> getVlunList() {
		return vlunList;
	}

	public void setVlunList(List<TPDVlun> vlunList) {
		this.vlunList = vlunList;
	}

	public List<TPDPort> getPortList() {
		return portList;
	}

	public void setPortList(List<TPDPort> portList) {
		this.portList = portList;
	}

	public List<String> getVvSetList() {
		return vvSetList;
	}

	public void setVvSetList(List<String> vvSetList) {
		this.vvSetList = vvSetList;
	}

	public List<String> getHostSetList() {
		return hostSetList;
	}

	public void setHostSetList(List<String> hostSetList) {
		this.hostSetList = hostSetList;
	}

	public List<TPDVirtualMachine> getVmNames() {
		return vmNames;
	}

	public void setVmNames(List<TPDVirtualMachine> vmNames) {
		this.vmNames = vmNames;
	}

	public List<TPDHost> getVmHostNames() {
		return vmHostNames;
	}

	public void setVmHostNames(List<TPDHost> vmHostNames) {
		this.vmHostNames = vmHostNames;
	}

	public List<TPDStorageContainer> getVvolSCList() {
		return vvolSCList;
	}

	public void setVvolSCList(List<TPDStorageContainer> vvolSCList) {
		this.vvolSCList = vvolSCList;
	}

	public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr,
			TPDStorageArray storageArray) throws TPDException {
		List<TPDBaseObject> vlunPerformance = null;
		TPDSysReporterResult result = null;
		// The cast needs getSysReporterOp to return the TPDGetSRStatVlunOp that
		// generateSysReportOp builds. Any other op type throws ClassCastException.
		TPDGetSRStatVlunOp statVlunOps = (TPDGetSRStatVlunOp) getSysReporterOp();
		long startOfCollection = System.currentTimeMillis();
		// A TPDException from getSRStats propagates out of fetch before any timing is logged.
		result = statsMgr.getSRStats(storageArray, statVlunOps);
		long endOfCollection = System.currentTimeMillis();
		PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection,
				endOfCollection, VLUNPerformanceSRAdapter.class, statVlunOps,
				storageArray);
		return result;
	}

	@Override
	public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
			List<Long> timeRangeInMsSecs) {
		// timeRangeInMsSecs must hold the start at index 0 and the end at index 1. Group-by
		// columns are set on the op directly and are also passed to setSysReporterOpParams,
		// together with the perf data type and options.
		TPDGetSRStatVlunOp statVlunOp = new TPDGetSRStatVlunOp();
		statVlunOp.setArrayUID(tpdStorageArray.getArrayUID());

		statVlunOp.setHostFilterList(this.hostNames);
		statVlunOp.setVvFilterList(this.volumes);
		statVlunOp.setLunFilterList(this.vlunList);
		statVlunOp.setVvSetFilterList(this.vvSetList);
		statVlunOp.setHostSetFilterList(this.hostSetList);
		statVlunOp.setPortFilterList(this.portList);
		statVlunOp.setVmFilterList(this.vmNames);
		statVlunOp.setVmHostFilterList(this.vmHostNames);
		statVlunOp.setVvolSCFilterList(this.vvolSCList);

		// set the compareBy params
		statVlunOp.setCompareByParams(getCompareByParams());

		// set the groupby columns
		statVlunOp.setGroupbyColumns(getGroupbyColumns());

		// Performance Report options
		PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray,
				statVlunOp, getReportType(), getGroupbyColumns(),
				getResolution(), timeRangeInMsSecs.get(0),
				timeRangeInMsSecs.get(1), isCompareWithEnabled(),
				getPerfDataType(), getPerfDataOptions());

		// This check runs after setSysReporterOpParams, so a missing resolution is filled from the
		// op's own value. A resolution the caller set is never overwritten.
		if (getResolution() == null) {
			setResolution(statVlunOp.getResolution());
		}

		return statVlunOp;
	}

}
