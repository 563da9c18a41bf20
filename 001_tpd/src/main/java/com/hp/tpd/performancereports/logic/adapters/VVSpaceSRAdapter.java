/*
 * Builds and runs a System Reporter space query over virtual volumes. Callers set filters for
 * snapshot and user CPGs, provisioning types, volumes, volume sets, VMs, VM hosts and storage
 * containers, plus a vvol-state list and a single compression value. generateSysReportOp copies
 * these into a new TPDGetSRVVSpaceOp along with the array UID, compare-by params, group-by columns
 * and the shared report options. fetch then casts the inherited op back to that type, runs it
 * through getSRSpace and logs the time the call took.
 */
package com.hp.tpd.performancereports.logic.adapters;

import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterCompression;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterProvType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterVvolState;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;

import java.util.List;

/**
 * Sys Reporter adapter class for VV Space operation.
 * Contains Fields for SR Adapter and TPD object creation and for SR operation from this adapter 
 */
public class VVSpaceSRAdapter extends SpaceSRAdapter {
	//SRAdapter Specific Fields
	private List<TPDCpg> snapCpgs;
    /**
     * The CPG and provisioning-type lists go into the op's snap-CPG, user-CPG and prov-type
     * filters by reference. The setters keep the caller's list, so later edits to that list before
     * the op is built show up in the query.
     */
    private List<TPDCpg> userCpgs;
    private List<TPDSysReporterProvType> provTypes;
    
    /**
     * These filter lists are copied into the op by reference, in the same way as the CPG filters.
     */
    private List<TPDVolume> vvs;
    private List<String> vvsets;
    private List<TPDVirtualMachine> vmNames;
    private List<TPDHost> vmHostNames;
    private List<TPDStorageContainer> vvolSCList;
    /**
     * vvolState is handed to setVvolState as a whole list. compressionState is a single value
     * passed to setCompression rather than a filter list.
     */
    private List<TPDSysReporterVvolState> vvolState;
    private TPDSysReporterCompression compressionState;
    
	/**
	 * Fetches the VV Space details.
	 * @param statsMgr stats manager used for the query
	 * @param storageArray to be queried
	 * @return the TPDSysReporterResult of the VV Space query
	 */
	public TPDBaseObject fetch(TPDStatsManagerIfc statsMgr,
			TPDStorageArray storageArray) throws TPDException {
		List<TPDBaseObject> vvSpaceDataList = null;
		// The cast needs getSysReporterOp to return the TPDGetSRVVSpaceOp that generateSysReportOp
		// builds. Any other op type throws ClassCastException.
		TPDGetSRVVSpaceOp vvSpaceOp = (TPDGetSRVVSpaceOp) this
				.getSysReporterOp();
		long startOfCollection = System.currentTimeMillis();
		// Timing covers only getSRSpace. If that call throws TPDException, the exception leaves
		// fetch and no time is logged.
		TPDSysReporterResult result = statsMgr.getSRSpace(storageArray, vvSpaceOp);
		long endOfCollection = System.currentTimeMillis();
		PerformanceReportsUtil.logTimeTakenBySRAdapter(startOfCollection, endOfCollection, VVSpaceSRAdapter.class, vvSpaceOp, storageArray);

		return result;
	}
	
	public List<TPDCpg> getUserCpgs() {
		return userCpgs;
	}

	public void setUserCpgs(List<TPDCpg> userCpgs) {
		this.userCpgs = userCpgs;
	}
	
	public List<TPDCpg> getSnapCpgs() {
		return snapCpgs;
	}

	public void setSnapCpgs(List<TPDCpg> snapCpgs) {
		this.snapCpgs = snapCpgs;
	}

	public List<TPDSysReporterProvType> getProvTypes() {
		return provTypes;
	}

	public void setProvTypes(List<TPDSysReporterProvType> provTypes) {
		this.provTypes = provTypes;
	}

	public List<TPDVolume> getVvs() {
		return vvs;
	}

	public void setVvs(List<TPDVolume> vvs) {
		this.vvs = vvs;
	}

	public List<String> getVvsets() {
		return vvsets;
	}

	public void setVvsets(List<String> vvsets) {
		this.vvsets = vvsets;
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
	
	public List<TPDSysReporterVvolState> getVvolState() {
		return vvolState;
	}

	public void setVvolState(List<TPDSysReporterVvolState> vvolState) {
		this.vvolState = vvolState;
	}
	
	public TPDSysReporterCompression getCompressionState() {
		return compressionState;
	}

	public void setCompressionState(TPDSysReporterCompression compressionState) {
		this.compressionState = compressionState;
	}
			
	/**
	 * Configures the TPD op to fetch VV Space details.
	 * @param tpdStorageArray array to be queried
	 * @param timeRangeInMsSecs start and end of the time range in milliseconds
	 * @return the configured TPDGetSRVVSpaceOp
	 */
	@Override
	public TPDBaseOp generateSysReportOp(TPDStorageArray tpdStorageArray,
			List<Long> timeRangeInMsSecs) {
		
		// A new op is built on each call from the current field values. timeRangeInMsSecs must
		// hold at least two entries, with the start at index 0 and the end at index 1, or the get
		// calls throw IndexOutOfBoundsException.
		TPDGetSRVVSpaceOp vvSpaceOp  = new TPDGetSRVVSpaceOp();
		vvSpaceOp.setArrayUID(tpdStorageArray.getArrayUID());
		vvSpaceOp.setSnapCpgFilterList(snapCpgs);
		vvSpaceOp.setUsrCpgFilterList(userCpgs);
		vvSpaceOp.setProvTypeFilterList(provTypes);
		vvSpaceOp.setVvFilterList(vvs);
        vvSpaceOp.setVvSetFilterList(vvsets);
		vvSpaceOp.setVmFilterList(this.vmNames);
		vvSpaceOp.setVmHostFilterList(this.vmHostNames);
		vvSpaceOp.setVvolSCFilterList(this.vvolSCList);
		vvSpaceOp.setVvolState(vvolState);
		vvSpaceOp.setCompression(this.compressionState);

		//set the compareBy params
		vvSpaceOp.setCompareByParams(getCompareByParams());

		//set the groupby columns
		vvSpaceOp.setGroupbyColumns(getGroupbyColumns());

		// Performance Report options
		PerformanceReportsUtil.setSysReporterOpParams(tpdStorageArray,
				vvSpaceOp, getReportType(), getGroupbyColumns(),
				getResolution(), timeRangeInMsSecs.get(0),
				timeRangeInMsSecs.get(1), isCompareWithEnabled());
		
		// This check runs after setSysReporterOpParams, so a missing resolution is taken from the
		// op as it stands after that call. A resolution the caller set stays unchanged.
		if(getResolution() == null) {
			setResolution(vvSpaceOp.getResolution());
		}
		
		return vvSpaceOp;
	}

}
