/*
 * Builds and runs a System Reporter histogram query over VLUNs. Callers fill the filter lists and
 * the optional bucket bounds through the setters. generateSysReportOp copies those values into a
 * new TPDGetSRHistVlunOp, together with the array UID, the shared report options, the service-time
 * and I/O-size column ranges, and percent calculation. fetch then takes the op from the inherited
 * getSysReporterOp, runs it through the stats manager's getSRHistogram, logs how long the call
 * took and returns the result. Setters must run before generateSysReportOp, and fetch needs the op
 * that method builds.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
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
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.tpd.inform.data.sysreporter.op.TPDSRHistogramOp;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;

import java.util.List;

public class VLUNHistogramSRAdapter extends BaseSRAdapter {

	// SRAdapter Fields
	private List<TPDVolume> volumeList;
	/**
	 * Each filter list goes into the op by reference in generateSysReportOp. The setters keep the
	 * caller's own list, so changes made to that list before the op is built change the query.
	 */
	private List<TPDHost> hostList;
	private List<TPDVlun> vlunList;
	private List<String> vvSetList;
	private List<String> hostSetList;
	private List<TPDPort> portList;
	private List<TPDVirtualMachine> vmNames;
	private List<TPDHost> vmHostNames;
	private List<TPDStorageContainer> vvolSCList;
	// optional histogram parameters
	private String lowServiceBucket;
	/**
	 * The bounds are bucket names, not indexes. generateSysReportOp turns each pair into first and
	 * last column indexes through HistogramBucketToIndex.
	 */
	private String highServiceBucket;
	private String lowSizeBucket;
	private String highSizeBucket;
	/**
	 * Only PERCENTAGE and PERCENTAGE_AREA change the op. equals is called on the constant, so a
	 * null value here raises no exception.
	 */
	private AccessCount accessCount;
	private String orderByBucket;
	private List<ReportMetricInterface> metrics;

	public List<TPDVolume> getVolumeList() {
		return volumeList;
	}

	public void setVolumeList(List<TPDVolume> volumeList) {
		this.volumeList = volumeList;
	}

	public List<TPDHost> getHostList() {
		return hostList;
	}

	public void setHostList(List<TPDHost> hostList) {
		this.hostList = hostList;
	}

	public List<TPDPort> getPortList() {
		return portList;
	}

	public void setPortList(List<TPDPort> portList) {
		this.portList = portList;
	}

	public String getLowServiceBucket() {
		return lowServiceBucket;
	}

	public void setLowServiceBucket(String lowServiceBucket) {
		this.lowServiceBucket = lowServiceBucket;
	}

	public String getHighServiceBucket() {
		return highServiceBucket;
	}

	public void setHighServiceBucket(String highServiceBucket) {
		this.highServiceBucket = highServiceBucket;
	}

	public String getLowSizeBucket() {
		return lowSizeBucket;
	}

	public void setLowSizeBucket(String lowSizeBucket) {
		this.lowSizeBucket = lowSizeBucket;
	}

	public String getHighSizeBucket() {
		return highSizeBucket;
	}

	public void setHighSizeBucket(String highSizeBucket) {
		this.highSizeBucket = highSizeBucket;
	}

	public AccessCount getAccessCount() {
		return accessCount;
	}

	public void setAccessCount(AccessCount accessCount) {
		this.accessCount = accessCount;
	}

	public List<TPDVlun> getVlunList() {
		return vlunList;
	}

	public void setVlunList(List<TPDVlun> vlunList) {
		this.vlunList = vlunList;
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

	public String getOrderByBucket() {
		return orderByBucket;
	}

	public void setOrderByBucket(String orderByBucket) {
		this.orderByBucket = orderByBucket;
	}

	public List<ReportMetricInterface> getMetrics() {
		return metrics;
	}

	public void setMetrics(List<ReportMetricInterface> metrics) {
		this.metrics = metrics;
	}

	@Override
	public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
			List<Long> timeRangeInMsSecs) {

		// A new op is built on each call from the current field values, so setters called later do
		// not change an op already returned. timeRangeInMsSecs must hold at least two entries,
		// with the start at index 0 and the end at index 1, or the get calls below throw
		// IndexOutOfBoundsException. Group-by columns reach this op only as an argument to
		// setSysReporterOpParams, and no compare-by params are set on it.
		TPDGetSRHistVlunOp srHistVLUNOp = new TPDGetSRHistVlunOp();
		srHistVLUNOp.setArrayUID(tpdStorageArray.getArrayUID());
		srHistVLUNOp.setVvFilterList(this.volumeList);
		srHistVLUNOp.setLunFilterList(this.vlunList);
		srHistVLUNOp.setHostFilterList(this.hostList);
		srHistVLUNOp.setVvSetFilterList(this.vvSetList);
		srHistVLUNOp.setHostSetFilterList(this.hostSetList);
		srHistVLUNOp.setPortFilterList(this.portList);
		srHistVLUNOp.setVmFilterList(this.vmNames);
		srHistVLUNOp.setVmHostFilterList(this.vmHostNames);
		srHistVLUNOp.setVvolSCFilterList(this.vvolSCList);

		// Performance Report options
		PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray,
				srHistVLUNOp, getReportType(), getGroupbyColumns(),
				getResolution(), timeRangeInMsSecs.get(0),
				timeRangeInMsSecs.get(1), isCompareWithEnabled());

		// set the time columns options
		TPDSRHistogramOp.ShowColumnOptions timeColOpts = srHistVLUNOp.new ShowColumnOptions();
		// Both ranges are inner ShowColumnOptions of this op. The low bucket name gives the first
		// column and the high bucket name gives the last.
		timeColOpts.setFirstCol(HistogramBucketToIndex
				.getServiceTimeToIndex(getLowServiceBucket()));
		timeColOpts.setLastCol(HistogramBucketToIndex
				.getServiceTimeToIndex(getHighServiceBucket()));
		srHistVLUNOp.setTimeCols(timeColOpts);

		// set the Size Cols options
		TPDSRHistogramOp.ShowColumnOptions sizeColOpts = srHistVLUNOp.new ShowColumnOptions();
		// Size bounds use getIOSizeToIndex rather than the service-time mapping, so the two ranges
		// are set independently of each other.
		sizeColOpts
				.setFirstCol(HistogramBucketToIndex.getIOSizeToIndex(getLowSizeBucket()));
		sizeColOpts.setLastCol(HistogramBucketToIndex
				.getIOSizeToIndex(getHighSizeBucket()));
		 srHistVLUNOp.setSizeCols(sizeColOpts);

		// accessCount is optional, and a null value leaves the op's default. Percent calculation
		// is turned on only for PERCENTAGE and PERCENTAGE_AREA. Any other value leaves the op's
		// default.
		if (AccessCount.PERCENTAGE.equals(accessCount) || AccessCount.PERCENTAGE_AREA.equals(accessCount)) {
			srHistVLUNOp.setPercentCalc(true);
		}

		// This check runs after setSysReporterOpParams. When the caller gave no resolution, the
		// adapter adopts whatever resolution the op now holds, and later getResolution calls
		// return it. A resolution the caller set is kept.
		if(getResolution() == null) {
			setResolution(srHistVLUNOp.getResolution());
		}
		return srHistVLUNOp;
	}

	public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr,
			TPDStorageArray storageArray) throws TPDException {
		List<TPDBaseObject> vlunHistogram = null;
		// The cast expects getSysReporterOp to return the TPDGetSRHistVlunOp type that
		// generateSysReportOp builds. Any other op type throws ClassCastException.
		TPDGetSRHistVlunOp histVlunOp = (TPDGetSRHistVlunOp) getSysReporterOp();
		// Timing covers only the getSRHistogram call. If that call throws TPDException, the
		// exception propagates and no time is logged.
		long startOfCollection = System.currentTimeMillis();
		TPDSysReporterResult result = statsMgr.getSRHistogram(storageArray,
				histVlunOp);
		long endOfCollection = System.currentTimeMillis();
		PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection,
				endOfCollection, VLUNHistogramSRAdapter.class, histVlunOp,
				storageArray);
		// The stats manager's result is returned unchanged as a TPDBaseObject.
		return result;
	}


}
