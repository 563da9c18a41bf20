package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.objectset.intercomm.ObjectSetCommunicator;
import com.hp.tpd.objectset.web.v1.model.ObjectSetV1;
import com.hp.tpd.performancereports.logic.constants.FilterAttribute;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.FilterCheckboxViewDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMHostV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVlunV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVvolSCV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.VlunObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy.RCopyVolumeObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.vv.VVObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterCheckboxViewDataWrapperV1;
import com.hp.tpd.provisioning.intercomm.CpgCommunicator;
import com.hp.tpd.provisioning.intercomm.FileServicesCommunicator;
import com.hp.tpd.provisioning.web.v1.model.cpg.CpgV1;
import com.hp.tpd.provisioning.web.v1.model.fileservice.FileServiceNodeV1;
import com.hp.tpd.remotecopy.web.v1.model.RCGroupV1;
import com.hp.tpd.remotecopy.web.v1.model.RCTargetV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.hp.tpd.system.intercomm.SystemCommunicator;
import com.hp.tpd.system.web.v1.model.node.PortV1;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDDevSpeed;
import com.tpd.inform.data.base.TPDDevType;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.objset.TPDObjectSetType;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.provisioning.TPDTpType;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.provisioning.aggregate.TPDBaseVolumeCounts;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterCompression;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterProvType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterVvolState;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.core.UriInfo;

/**
 * Utility class for Filter by attribute.
 */
public class FilterByAttributeUtils {

	/**
	 * All members are static. The maps below are written only during class initialization and are
	 * only read afterwards.
	 */
	private static final Logger logger = Logger.getLogger(FilterByAttributeUtils.class);

	/**
	 * Filled in the static block further down. getSrPluginPortFriendlyName returns null for any
	 * port type that has no entry here.
	 */
	private static final Map<TPDSysReporterPortType, String> tpdSysReporterPortFriendlyNameMap = new HashMap<TPDSysReporterPortType, String>();

	/**
	 * Versions are parsed with TPDCalculateUtil.makeTpdVersion and compared with lessThan. An
	 * array reporting exactly this version still keeps the peer port type.
	 */
	private static final String MIN_POSSIBLE_PEER_PORT_TYPE_SUPPORT_VERSION = "3.2.2.174";
	/**
	 * Same comparison as the peer threshold. Arrays below this version do not get the fs port type
	 * in getAvailablePortType.
	 */
	private static final String MIN_POSSIBLE_FS_PORT_TYPE_SUPPORT_VERSION = "3.2.2.226";

    /**
     * Maps each sys reporter prov type to every TPDTpType that counts toward it. FULL covers BASE
     * and CPVV, and DEDUP covers DEDUP and DDS. A prov type with no entry makes getTpTypes return
     * null, so getAvailableProvTypes never offers it.
     */
    private static final Map<TPDSysReporterProvType, List<TPDTpType>> tpdSysReporterProvTypeProvisioningProvTypeMap;
    static {
        tpdSysReporterProvTypeProvisioningProvTypeMap = new HashMap<TPDSysReporterProvType, List<TPDTpType>>();
        tpdSysReporterProvTypeProvisioningProvTypeMap.put(TPDSysReporterProvType.FULL, Arrays.asList(TPDTpType.BASE, TPDTpType.CPVV));
        tpdSysReporterProvTypeProvisioningProvTypeMap.put(TPDSysReporterProvType.THIN, Arrays.asList(TPDTpType.TPVV));
        tpdSysReporterProvTypeProvisioningProvTypeMap.put(TPDSysReporterProvType.DEDUP, Arrays.asList(TPDTpType.DEDUP, TPDTpType.DDS));
        tpdSysReporterProvTypeProvisioningProvTypeMap.put(TPDSysReporterProvType.PEER, Arrays.asList(TPDTpType.PEER));
    }

	/**
	 * This field must stay declared above the static block that fills it. Static initializers and
	 * field initializers run top to bottom, so moving the block above this line would call put on
	 * a null map.
	 */
	private static final Map<TPDSysReporterVvolState, String> tpdSysReporterVvolStateFriendlyNameMap = new HashMap<TPDSysReporterVvolState, String>();
	static {
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.disk, "Disk");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.host, "Host");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.free, "Free");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.iscsi, "iSCSI");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.rcfc, "RCFC");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.rcip, "RCIP");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.peer, "Peer");
		tpdSysReporterPortFriendlyNameMap.put(TPDSysReporterPortType.fs, "FSVC");

		tpdSysReporterVvolStateFriendlyNameMap.put(TPDSysReporterVvolState.Bound, "Bound");
		tpdSysReporterVvolStateFriendlyNameMap.put(TPDSysReporterVvolState.Unbound, "Unbound");
		tpdSysReporterVvolStateFriendlyNameMap.put(TPDSysReporterVvolState.Bound, "Bound");
		tpdSysReporterVvolStateFriendlyNameMap.put(TPDSysReporterVvolState.Unbound, "Unbound");
	}

	/**
	 * Validate given filter attribute
	 *
	 * @param attribute string represent the attribute
	 *
	 * @return filter attribute
	 *
	 * @throws BaseException
	 */
	public static FilterAttribute validateAttribute(String attribute) throws BaseException {
		// FilterAttribute.toEnum signals an unknown name with IllegalArgumentException. It is
		// rethrown as a 400 BaseException carrying message key
		// PerformanceReports.CreateTemplate.0002, with the raw attribute as its argument.
		try {
			return FilterAttribute.toEnum(attribute);
		} catch (IllegalArgumentException iae) {
			logger.error("Unsupported attribute - ", attribute, ". ErrorMessage - ", iae.getMessage());
			throw new BaseException("Bad value for attribute - " + attribute, 400).setExtendedErrorMessage(
					"PerformanceReports.CreateTemplate.0002", new String[] { attribute });
		}
	}

	/**
	 * Get friendly port name of an given TPDSysReporterPortType
	 *
	 * @param tpdSysReporterPortType
	 *
	 * @return friendly port name
	 */
	public static String getSrPluginPortFriendlyName(TPDSysReporterPortType tpdSysReporterPortType) {
		// Returns null for a port type that has no friendly name in the map, and for a null
		// argument.
		return tpdSysReporterPortFriendlyNameMap.get(tpdSysReporterPortType);
	}

	/**
	 * Returns null for a state that is not in tpdSysReporterVvolStateFriendlyNameMap, and for a
	 * null argument.
	 */
	public static String getSrPluginVvolStateFriendlyName(TPDSysReporterVvolState tpdSysReporterVvolState) {
		return tpdSysReporterVvolStateFriendlyNameMap.get(tpdSysReporterVvolState);
	}

	/**
	 * Get all supported device types of the given array
	 *
	 * @param tpdStorageArray
	 *
	 * @return List of TPDDevType
	 */
	public static List<TPDDevType> getAvailableDiskType(TPDStorageArray tpdStorageArray) {
		return tpdStorageArray.getAvailableDevTypes();
	}

	/**
	 * Get all supported device speed of the given array
	 *
	 * @param tpdStorageArray
	 *
	 * @return List of TPDDevSpeed
	 */
	public static List<TPDDevSpeed> getAvailableDiskSpeeds(TPDStorageArray tpdStorageArray) {
		return tpdStorageArray.getAvailableDevSpeeds();
	}

	/**
	 * Get all file service configured nodes on the given array
	 *
	 * @param tpdStorageArray
	 * @param baseUri the base URI
	 * @param sessionToken session token
	 * @return List of FS Nodes
	 *
	 * @throws BaseException
	 */
	private static List<Integer> getAvailableFsNodes(TPDStorageArray tpdStorageArray, URI baseUri, String sessionToken)
			throws BaseException {
		// One id is added per node returned, in the communicator's order, so duplicate node ids
		// are kept as they are.
		List<FileServiceNodeV1> fileServiceNodeList = new ArrayList<FileServiceNodeV1>();
		List<Integer> fsNodeList = new ArrayList<Integer>();
		fileServiceNodeList
				.addAll(FileServicesCommunicator.getNodesOnSystem(baseUri, sessionToken, tpdStorageArray.getArrayUID()));
		for (FileServiceNodeV1 fileServiceNode : fileServiceNodeList) {
			fsNodeList.add(fileServiceNode.getNodeId());
		}
		return fsNodeList;
	}

	/**
	 * Get all and selected file service nodes of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelection
	 * @param availableFsNodes
	 * @param selectedFsNodes
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedFsNodes(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelection, List<Integer> availableFsNodes,
			List<Integer> selectedFsNodes) throws BaseException {
		// The node list is fetched in both branches. Callers always get every node in
		// availableFsNodes, while selectedFsNodes is only filled in ATTRIBUTE mode. Both output
		// lists are appended to and never cleared. objectSelection must be an
		// ObjectSelectionDataWrapperV1 with a non-null selection type, otherwise the cast or the
		// equals call throws.
		List<Integer> nodeFsList = FilterByAttributeUtils.getAvailableFsNodes(tpdStorageArray, uriInfo.getBaseUri(),
				sessionToken);
		if (!((ObjectSelectionDataWrapperV1) objectSelection).getObjectSelectionType().equals(
				ObjectSelectionOptions.ATTRIBUTE.name())) {
			availableFsNodes.addAll(nodeFsList);
		} else {
			selectedFsNodes.addAll(TemplateUtils.getSelectedFsNodes(tpdStorageArray, uriInfo.getBaseUri(), sessionToken,
					objectSelection));
			availableFsNodes.addAll(nodeFsList);
		}
	}

	/**
	 * Get available port types of the given array.
	 *
	 * @param tpdStorageArray
	 *
	 * @return List of TPDSysReporterPortType
	 */
	public static List<TPDSysReporterPortType> getAvailablePortType(TPDStorageArray tpdStorageArray) {
		// The copy into an ArrayList is required. Arrays.asList is fixed-size, and the remove
		// calls below would throw UnsupportedOperationException on it. The result keeps enum
		// declaration order.
		List<TPDSysReporterPortType> tpdPortTypeList = new ArrayList<TPDSysReporterPortType>(
				Arrays.asList(TPDSysReporterPortType.values()));

		// Code is to remove peer port type on lower version as peer port type not was existing on lower version.
		if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion(MIN_POSSIBLE_PEER_PORT_TYPE_SUPPORT_VERSION))) {
			tpdPortTypeList.remove(TPDSysReporterPortType.peer);
		}

		// Checked separately from peer. An array between the two thresholds keeps peer but loses
		// fs.
		if (tpdStorageArray.getVersion().lessThan(TPDCalculateUtil.makeTpdVersion(MIN_POSSIBLE_FS_PORT_TYPE_SUPPORT_VERSION))) {
			tpdPortTypeList.remove(TPDSysReporterPortType.fs);
		}
		return tpdPortTypeList;
	}

	/**
	 * Get available vvol states
	 *
	 * @return List of TPDSysReporterVvolState
	 */
	public static List<TPDSysReporterVvolState> getAvailableVvolState() {
		// A fresh mutable copy of every enum value is returned on each call, in declaration order,
		// so callers may modify it.
		List<TPDSysReporterVvolState> tpdSysReporterVvolStateList = new ArrayList<TPDSysReporterVvolState>(
				Arrays.asList(TPDSysReporterVvolState.values()));

		return tpdSysReporterVvolStateList;
	}

	/**
	 * Get available compression
	 *
	 * @return List of TPDSysReporterCompression
	 */
	public static List<TPDSysReporterCompression> getAvailableCompressionOptions() {
		// A fresh mutable copy in declaration order, the same as getAvailableVvolState.
		List<TPDSysReporterCompression> tpdSysReporterCompressions = new ArrayList<TPDSysReporterCompression>(
				Arrays.asList(TPDSysReporterCompression.values()));

		return tpdSysReporterCompressions;
	}

	/**
	 * Get all raid type of the given array
	 *
	 * @param tpdStorageArray
	 *
	 * @return List of TPDRaid
	 */
	public static List<TPDRaid> getAvailableRaidType(TPDStorageArray tpdStorageArray) {

		List<TPDRaid> ssmcRaidList = new LinkedList<TPDRaid>();

		// Only RAID levels that are keys in the per-RAID CPG volume count map are offered. If the
		// lookup throws TPDException, every TPDRaid value is offered instead. The fallback uses a
		// HashSet, so the order of the returned list is not fixed in that case.
		Set<TPDRaid> tpdRaidSet = null;
		try {
			Map<TPDRaid, TPDBaseVolumeCounts> raidCpgVolumeCount = TPDApi.getInstance().getProvisioningManager()
					.getCpgVolumeCountsByRaid(tpdStorageArray);
			tpdRaidSet = raidCpgVolumeCount.keySet();
		} catch (TPDException e) {
			logger.warn("Unable to retrieve available RAIDs, showing all possible RAIDs to user.", e);
			tpdRaidSet = new HashSet<TPDRaid>(Arrays.asList(TPDRaid.values()));
		}

		for (TPDRaid tpdRaid : tpdRaidSet) {
			// UNKNOWN is dropped in both the normal path and the fallback path.
			if (!tpdRaid.name().equals(TPDRaid.UNKNOWN.name())) {
				ssmcRaidList.add(tpdRaid);
			}
		}

		return ssmcRaidList;
	}

	/**
	 * Get available User CPG
	 *
	 * @param uriInfo URI info
	 * @param sessionToken session token
	 * @param tpdStorageArray
	 *
	 * @return List of CpgV1
	 *
	 * @throws BaseException
	 */
	public static List<CpgV1> getAvailableUserCpg(UriInfo uriInfo, String sessionToken, TPDStorageArray tpdStorageArray)
			throws BaseException {
		// Every CPG on the system is fetched. Only CPGs whose user usage count is above zero are
		// kept. A CPG used both ways appears in this list and also in getAvailableSnapCpg.
		List<CpgV1> tpdCpgList = CpgCommunicator.getSystemCpgs(uriInfo.getRequestUri(), sessionToken,
				tpdStorageArray.getUID());
		List<CpgV1> tpdUserCpgList = new ArrayList<CpgV1>();

		for (CpgV1 tpdCpg : tpdCpgList) {
			if (tpdCpg.getUsageUser() > (0))
				tpdUserCpgList.add(tpdCpg);
		}
		return tpdUserCpgList;
	}

	/**
	 * Get all and selected user CPGs of the given array and populates in respective list.
	 *
	 * @param uriInfo
	 * @param sessionToken
	 * @param tpdStorageArray
	 * @param objectSelectonParam
	 * @param availableUserCpgs
	 * @param selectedUserCpgs
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedUserCpg(UriInfo uriInfo, String sessionToken,
			TPDStorageArray tpdStorageArray, ObjectSelectionDataV1 objectSelectonParam,
			List<CpgV1> availableUserCpgs, List<CpgV1> selectedUserCpgs) throws BaseException {
		List<CpgV1> userCpgList = getAvailableUserCpg(uriInfo, sessionToken, tpdStorageArray);
		List<String> selectedCpgs = null;
		VVObjectSelectionDataWrapperV1 objectSelection = (VVObjectSelectionDataWrapperV1) objectSelectonParam;
		// Outside ATTRIBUTE mode every user CPG goes to availableUserCpgs and selectedUserCpgs is
		// left untouched. The parameter must be a VVObjectSelectionDataWrapperV1, or the cast
		// throws ClassCastException.
		if (!objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
			availableUserCpgs.addAll(userCpgList);
		} else {
			if (objectSelection.getObjectsSelectedByRules() != null) {
				// objectsSelectedByRules is a comma-separated list of names that is matched
				// exactly and case-sensitively. Tokens are not trimmed, so for "a, b" the token "
				// b" matches nothing. A null string selects nothing.
				selectedCpgs = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}
			for (CpgV1 cpg : userCpgList) {
				// Only names that exist on the array end up in selectedUserCpgs, and unknown names
				// are dropped silently. Every CPG still goes to the available list, so selected is
				// always a subset of available.
				if (selectedCpgs != null && selectedCpgs.contains(cpg.getName())) {
					selectedUserCpgs.add(cpg);
				}
				availableUserCpgs.add(cpg);
			}
		}
	}

    /**
     * Resolves the CPG of every volume through TPDApi and returns each distinct one once. The set
     * collapses CPGs shared by many volumes, so the order of the result is not fixed. A null
     * volume list gives an empty result.
     */
    public static List<TPDCpg> getAvailableUserCpg(TPDStorageArray tpdStorageArray) throws BaseException {
        Set<TPDCpg> tpdCpgList = new HashSet<TPDCpg>();
        List<TPDCpg> retRpdCpgList = new LinkedList<TPDCpg>();

        try {
            IList<TPDVolume> volumes = TPDApi.getInstance().getProvisioningManager().getVolumes(tpdStorageArray);
            if (volumes != null) {
                for (TPDVolume volume : volumes) {
                    // Passes true here, where the snap variant passes false. Volumes for which no
                    // CPG comes back are skipped.
                    TPDCpg userCpg = TPDApi.getInstance().getProvisioningManager().getCpg(volume, true);
                    if (userCpg != null) {
                        tpdCpgList.add(userCpg);
                    }
                }
            }
        }catch (TPDException e){
            logger.error("Unable to retrieve available User CPG object. ErrorMessage - ", e.getMessage());
            throw new BaseException("Unable to retrieve available User CPG object ", 400)
                    .setExtendedErrorMessage("PerformanceReports.CreateTemplate.0013",
                            new String[] { "User Cpg" });
        }
        retRpdCpgList.addAll(tpdCpgList);
        return retRpdCpgList;
    }

	/**
	 * Get available Snap CPG
	 *
	 * @param uriInfo URI info
	 * @param sessionToken session token
	 * @param tpdStorageArray
	 *
	 * @return List of CpgV1
	 *
	 * @throws BaseException
	 */
	public static List<CpgV1> getAvailableSnapCpg(UriInfo uriInfo, String sessionToken, TPDStorageArray tpdStorageArray)
			throws BaseException {
		List<CpgV1> tpdCpgList = CpgCommunicator.getSystemCpgs(uriInfo.getRequestUri(), sessionToken,
				tpdStorageArray.getUID());
		List<CpgV1> tpdSnapCpgList = new ArrayList<CpgV1>();

		for (CpgV1 tpdCpg : tpdCpgList) {
			// Keeps only CPGs whose snap usage count is above zero. The user variant applies the
			// same rule to user usage.
			if (tpdCpg.getUsageSnap() > (0))
				tpdSnapCpgList.add(tpdCpg);
		}
		return tpdSnapCpgList;
	}

	/**
	 * Get all and selected Snap CPGs of the given array and populate in respective list.
	 *
	 * @param uriInfo
	 * @param sessionToken
	 * @param tpdStorageArray
	 * @param objectSelectonParam
	 * @param availableSnapCpgs
	 * @param selectedSnapCpgs
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedSnapCpg(UriInfo uriInfo, String sessionToken,
			TPDStorageArray tpdStorageArray, ObjectSelectionDataV1 objectSelectonParam,
			List<CpgV1> availableSnapCpgs, List<CpgV1> selectedSnapCpgs) throws BaseException {
		List<CpgV1> snapCpgList = getAvailableSnapCpg(uriInfo, sessionToken, tpdStorageArray);
		List<String> selctedCpgs = null;
		// Same selection rules as getAvailableAndSelectedUserCpg. The wrapper cast, comma split
		// and exact name match all apply here too.
		VVObjectSelectionDataWrapperV1 objectSelection = (VVObjectSelectionDataWrapperV1) objectSelectonParam;
		if (!objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
			availableSnapCpgs.addAll(snapCpgList);
		} else {
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selctedCpgs = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}
			for (CpgV1 cpg : snapCpgList) {
				if (selctedCpgs != null && selctedCpgs.contains(cpg.getName())) {
					selectedSnapCpgs.add(cpg);
				}
				availableSnapCpgs.add(cpg);
			}
		}
	}

    /**
     * The snap counterpart of getAvailableUserCpg(TPDStorageArray). It follows the same
     * deduplication and null handling, and raises a 400 with argument "Snap CPG".
     */
    public static List<TPDCpg> getAvailableSnapCpg(TPDStorageArray tpdStorageArray) throws BaseException {
        Set<TPDCpg> tpdCpgList = new HashSet<TPDCpg>();
        List<TPDCpg> retRpdCpgList = new LinkedList<TPDCpg>();
        try {
            IList<TPDVolume> volumes = TPDApi.getInstance().getProvisioningManager().getVolumes(tpdStorageArray);
            if (volumes != null) {
                for (TPDVolume volume : volumes) {
                    TPDCpg snapCpg = TPDApi.getInstance().getProvisioningManager().getCpg(volume, false);
                    if (snapCpg != null) {
                        tpdCpgList.add(snapCpg);
                    }
                }
            }
        } catch (TPDException e) {
            logger.error("Unable to retrieve available Snap CPG object. ErrorMessage - ", e.getMessage());
            throw new BaseException("Unable to retrieve available Snap CPG object ", 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0013", new String[] { "Snap CPG" });
        }
        retRpdCpgList.addAll(tpdCpgList);
        return retRpdCpgList;
    }

	/**
	 * Validate disk type.
	 *
	 * @param diskTypes String represent disk type.
	 *
	 * @return list of valid disk types.
	 *
	 * @throws BaseException
	 */
	public static List<TPDDevType> validateDiskType(String diskTypes) throws BaseException {
		List<TPDDevType> enumeratedDiskTypes = new ArrayList<TPDDevType>();

		// A null argument gives an empty list. Each comma-separated token must equal a TPDDevType
		// constant name exactly, so case differences or surrounding spaces are rejected. The first
		// bad token aborts the call with a 400 and key PerformanceReports.PD.0001, and no partial
		// list is returned.
		if (diskTypes != null) {
			List<String> diskTypeList = Arrays.asList(diskTypes.split(","));
			for (String diskType : diskTypeList) {
				try {
					enumeratedDiskTypes.add(TPDDevType.valueOf(diskType));
				} catch (IllegalArgumentException iae) {
					logger.error("Unsupported diskType - ", diskType, ". ErrorMessage - ", iae.getMessage());
					throw new BaseException("Bad value for disk Type Parameter - " + diskType, 400)
							.setExtendedErrorMessage("PerformanceReports.PD.0001", new String[] { diskType });
				}
			}
		}
		return enumeratedDiskTypes;
	}

	/**
	 * Get all and selected RC Targets/Links of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelectionParam
	 * @param availableRcTargets
	 * @param selectedRcTargets
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedRcTargets(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelectionParam, List<DeviceGet> availableRcTargets,
			List<DeviceGet> selectedRcTargets) throws BaseException {
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		List<RCTargetV1> allRcTargets = RemoteCopyUtils.getSystemRcTargets(tpdStorageArray, uriInfo.getBaseUri(),
				sessionToken);

		// RC targets are matched against the rule string by getName, using the same exact,
		// untrimmed comma-separated matching as the CPG filters.
		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableRcTargets.addAll(allRcTargets);
		} else {
			List<String> uiSelectedRcTargets = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				uiSelectedRcTargets = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}
			for (RCTargetV1 rcTarget : allRcTargets) {
				if (uiSelectedRcTargets != null && uiSelectedRcTargets.contains(rcTarget.getName())) {
					selectedRcTargets.add(rcTarget);
				}
				availableRcTargets.add(rcTarget);
			}
		}
	}

	/**
	 * Get all and selected Hosts of the given array and populates in respective list.
	 *
	 * @param uriInfo
	 * @param sessionToken
	 * @param tpdStorageArray
	 * @param objectSelectionParam
	 * @param availableHostsList
	 * @param selectedHostsList
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedHosts(UriInfo uriInfo, String sessionToken,
			TPDStorageArray tpdStorageArray, ObjectSelectionDataV1 objectSelectionParam,
			List<DeviceGet> availableHostsList, List<DeviceGet> selectedHostsList) throws BaseException {

		// Hosts are matched by getHostName. Outside ATTRIBUTE mode only the available list is
		// filled.
		List<PerformanceVlunV1> systemHosts = TemplateUtils.getSystemHosts(uriInfo, sessionToken, tpdStorageArray);
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableHostsList.addAll(systemHosts);
		} else {
			List<String> selectedHosts = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selectedHosts = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}

			for (PerformanceVlunV1 host : systemHosts) {
				if (selectedHosts != null && selectedHosts.contains(host.getHostName())) {
					selectedHostsList.add(host);
				}
				availableHostsList.add(host);
			}
		}
	}

	/**
	 * Get all and selected VMs of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param objectSelectionParam
	 * @param availableVMsList
	 * @param selectedVMsList
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedVMs(TPDStorageArray tpdStorageArray,
			ObjectSelectionDataV1 objectSelectionParam, List<DeviceGet> availableVMsList,
			List<DeviceGet> selectedVMsList) throws BaseException {

		// VMs are matched by getVmName, with the same rules as the other available/selected pairs.
		List<PerformanceVMV1> systemVMs = TemplateUtils.getSystemVMs(tpdStorageArray);
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableVMsList.addAll(systemVMs);
		} else {
			List<String> selectedVMs = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selectedVMs = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}

			for (PerformanceVMV1 vm : systemVMs) {
				if (selectedVMs != null && selectedVMs.contains(vm.getVmName())) {
					selectedVMsList.add(vm);
				}
				availableVMsList.add(vm);
			}
		}
	}

	/**
	 * Get all and selected VM Hosts of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param objectSelectionParam
	 * @param availableVMHostsList
	 * @param selectedVMHostsList
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedVMHosts(TPDStorageArray tpdStorageArray,
			ObjectSelectionDataV1 objectSelectionParam, List<DeviceGet> availableVMHostsList,
			List<DeviceGet> selectedVMHostsList) throws BaseException {

		// VM hosts are matched by getVmHost.
		List<PerformanceVMHostV1> systemVMHosts = TemplateUtils.getSystemVMHosts(tpdStorageArray);
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableVMHostsList.addAll(systemVMHosts);
		} else {
			List<String> selectedVMHosts = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selectedVMHosts = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}

			for (PerformanceVMHostV1 vmHost : systemVMHosts) {
				if (selectedVMHosts != null && selectedVMHosts.contains(vmHost.getVmHost())) {
					selectedVMHostsList.add(vmHost);
				}
				availableVMHostsList.add(vmHost);
			}
		}
	}

	/**
	 * Get all and selected VvolSC of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param objectSelectionParam
	 * @param availableVvolSCsList
	 * @param selectedVvolSCsList
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedVvolSC(TPDStorageArray tpdStorageArray,
			ObjectSelectionDataV1 objectSelectionParam, List<DeviceGet> availableVvolSCsList,
			List<DeviceGet> selectedVvolSCsList) throws BaseException {

		// Vvol storage containers are matched by getVvolSC.
		List<PerformanceVvolSCV1> systemVvolSCs = TemplateUtils.getSystemVvolSCs(tpdStorageArray);
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableVvolSCsList.addAll(systemVvolSCs);
		} else {
			List<String> selectedVvolSCs = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selectedVvolSCs = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}

			for (PerformanceVvolSCV1 vvolSC : systemVvolSCs) {
				if (selectedVvolSCs != null && selectedVvolSCs.contains(vvolSC.getVvolSC())) {
					selectedVvolSCsList.add(vvolSC);
				}
				availableVvolSCsList.add(vvolSC);
			}
		}
	}

	/**
	 * Get all and selected host ports of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelectionParam
	 * @param availablePorts
	 * @param selectedPorts
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedPorts(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelectionParam, List<DeviceGet> availablePorts,
			List<DeviceGet> selectedPorts) throws BaseException {
		List<PortV1> hostPorts = SystemCommunicator.getSystemHostPorts(uriInfo.getRequestUri(), sessionToken,
				tpdStorageArray.getArrayUID());
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availablePorts.addAll(hostPorts);
		} else {
			List<String> selectedHostPorts = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selectedHostPorts = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}

			for (PortV1 hostPort : hostPorts) {
				// Ports are matched by the string form of their lpid, so the rule string must
				// carry lpid values rather than port names.
				if (selectedHostPorts != null && selectedHostPorts.contains(hostPort.getLpid().toString())) {
					selectedPorts.add(hostPort);
				}
				availablePorts.add(hostPort);
			}
		}
	}

	/**
	 * Get all and selected volumes of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelection
	 * @param availableVolumes
	 * @param selectedVolumes
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedVolumes(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelection, List<DeviceGet> availableVolumes,
			List<DeviceGet> selectedVolumes) throws BaseException {

		// Volumes are matched by getName. The list comes from getAvailableVolumes, so volume sizes
		// follow the user's capacity unit preference.
		List<VVFilterDataV1> allVolumes = getAvailableVolumes(uriInfo, sessionToken, tpdStorageArray);
		ObjectSelectionDataWrapperV1 objectSelectionWrapper = (ObjectSelectionDataWrapperV1) objectSelection;

		if (!(objectSelectionWrapper.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableVolumes.addAll(allVolumes);
		} else {
			List<String> selectedVirtualVolumes = null;
			if (objectSelectionWrapper.getObjectsSelectedByRules() != null) {
				selectedVirtualVolumes = Arrays.asList(objectSelectionWrapper.getObjectsSelectedByRules().split(","));
			}
			for (VVFilterDataV1 volume : allVolumes) {
				if (selectedVirtualVolumes != null && selectedVirtualVolumes.contains(volume.getName())) {
					selectedVolumes.add(volume);
				}
				availableVolumes.add(volume);
			}
		}
	}

	/**
	 * Get all volumes based on the given array and preferred capacity display unit.
	 *
	 * @param uriInfo
	 * @param sessionToken
	 * @param tpdStorageArray
	 * @return List of volumes
	 * @throws BaseException
	 */
	public static List<VVFilterDataV1> getAvailableVolumes(UriInfo uriInfo, String sessionToken,
			TPDStorageArray tpdStorageArray) throws BaseException {
		// Reads the unit from the preference key "dataformat-capacitydisplay-volumes" and falls
		// back to GiB when no preference is set.
		CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-volumes",
				CapacityUnit.GiB);
		List<VVFilterDataV1> allVolumes = TemplateUtils.getSystemExportedVolumes(uriInfo, sessionToken,
				tpdStorageArray.getArrayUID(), capacityUnit);
		return allVolumes;
	}

	/**
	 * Get all and selected RC Groups of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelectionParam
	 * @param availableRCGroups
	 * @param selectedRCGroups
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedRCGroups(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelectionParam, List<DeviceGet> availableRCGroups,
			List<DeviceGet> selectedRCGroups) throws BaseException {
		ObjectSelectionDataWrapperV1 objectSelection = (ObjectSelectionDataWrapperV1) objectSelectionParam;
		// RC groups are matched by getName, with the same exact comma-separated matching as the
		// other filters.
		List<RCGroupV1> allRCGroups = RemoteCopyUtils.getSystemRCGroups(tpdStorageArray, uriInfo, sessionToken);

		if (!(objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableRCGroups.addAll(allRCGroups);
		} else {
			List<String> selectedRCGroupList = null;
			if (objectSelection.getObjectsSelectedByRules() != null) {
				selectedRCGroupList = Arrays.asList(objectSelection.getObjectsSelectedByRules().split(","));
			}
			for (RCGroupV1 rcGroup : allRCGroups) {
				if (selectedRCGroupList != null && selectedRCGroupList.contains(rcGroup.getName())) {
					selectedRCGroups.add(rcGroup);
				}
				availableRCGroups.add(rcGroup);
			}
		}
	}

	/**
	 * Get all supported RC modes on the given array
	 *
	 * @return List of TPDRemoteCopyMode
	 */
	public static List<TPDRemoteCopyMode> getAvailableRCModes() {
		// A new mutable list is built on each call, always holding SYNC, ASYNC and PERIODIC in
		// that order.
		List<TPDRemoteCopyMode> rcModeList = new ArrayList<TPDRemoteCopyMode>();
		rcModeList.add(TPDRemoteCopyMode.SYNC);
		rcModeList.add(TPDRemoteCopyMode.ASYNC);
		rcModeList.add(TPDRemoteCopyMode.PERIODIC);
		return rcModeList;
	}

	/**
	 * Get friendly RC target mode name.
	 *
	 * @param mode TPDRemoteCopyMode
	 * @return Friendly RC target mode name
	 */
	public static String getFriendlyRCTargetModeText(TPDRemoteCopyMode mode) {
		// Any mode other than the three listed here yields "Unknown". A null mode throws
		// NullPointerException when the switch reads it.
		String friendlyMode = "Unknown";

		switch (mode) {
		case PERIODIC:
			friendlyMode = "Periodic";
			break;
		case SYNC:
			friendlyMode = "Synchronous";
			break;
		case ASYNC:
			friendlyMode = "Asynchronous";
			break;
		}
		return friendlyMode;
	}

	/**
	 * Get all VV sets of the given array
	 *
	 * @param uriInfo URI info
	 * @param sessionToken session token
	 * @param tpdStorageArray
	 *
	 * @return List of VV Sets
	 *
	 * @throws BaseException
	 */
	public static List<ObjectSetV1> getAvailableVVSets(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken) throws BaseException {
		return ObjectSetCommunicator.getObjectSets(uriInfo.getRequestUri(), sessionToken, tpdStorageArray.getArrayUID(),
				WrapperUtil.getObjectSetType(TPDObjectSetType.VOLUME));
	}

	/**
	 * Get all and selected VV sets of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelectonParam
	 * @param availableVVSets
	 * @param selectedVVSets
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedVVSets(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelectonParam, List<ObjectSetV1> availableVVSets,
			List<ObjectSetV1> selectedVVSets) throws BaseException {

		List<ObjectSetV1> vvSetList = getAvailableVVSets(tpdStorageArray, uriInfo, sessionToken);
		// The outer check already established ATTRIBUTE mode, so the inner checks only decide
		// which wrapper type the rule string is read from. For any other wrapper type the string
		// stays null and is passed on as null.
		if (!(((ObjectSelectionDataWrapperV1) objectSelectonParam).getObjectSelectionType()
				.equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableVVSets.addAll(vvSetList);
		} else {
			String selectedVVSetStr = null;
			if (objectSelectonParam instanceof VlunObjectSelectionDataWrapperV1) {
				VlunObjectSelectionDataWrapperV1 objectSelection = (VlunObjectSelectionDataWrapperV1) objectSelectonParam;
				if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
					selectedVVSetStr = objectSelection.getObjectsSelectedByRules();
				}
			} else if (objectSelectonParam instanceof VVObjectSelectionDataWrapperV1) {
				VVObjectSelectionDataWrapperV1 objectSelection = (VVObjectSelectionDataWrapperV1) objectSelectonParam;
				if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
					selectedVVSetStr = objectSelection.getObjectsSelectedByRules();
				}
			} else if (objectSelectonParam instanceof RCopyVolumeObjectSelectionDataWrapperV1) {
				RCopyVolumeObjectSelectionDataWrapperV1 objectSelection = (RCopyVolumeObjectSelectionDataWrapperV1) objectSelectonParam;
				if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
					selectedVVSetStr = objectSelection.getObjectsSelectedByRules();
				}
			}

			// Selected sets come from the validation result rather than from matching against
			// vvSetList. The available list is still filled with every VV set on the array.
			ValidDeviceGetObjects validVVSets = ValidationUtils.validateVVSet(uriInfo.getBaseUri(), sessionToken,
					tpdStorageArray, selectedVVSetStr);

			selectedVVSets.addAll(validVVSets.<ObjectSetV1> getObjects(ObjectSetV1.class));
			availableVVSets.addAll(vvSetList);
		}
	}

	/**
	 * Get all host sets of the given array
	 *
	 * @param uriInfo URI info
	 * @param sessionToken session token
	 * @param tpdStorageArray
	 *
	 * @return List of host Sets
	 *
	 * @throws BaseException
	 */
	public static List<ObjectSetV1> getAvailableHostSets(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken) throws BaseException {
		return ObjectSetCommunicator.getObjectSets(uriInfo.getRequestUri(), sessionToken, tpdStorageArray.getArrayUID(),
				WrapperUtil.getObjectSetType(TPDObjectSetType.HOST));
	}

	/**
	 * Get all and selected host sets of the given array and populates in respective list.
	 *
	 * @param tpdStorageArray
	 * @param uriInfo
	 * @param sessionToken
	 * @param objectSelectonParam
	 * @param availableHostSets
	 * @param selectedHostSets
	 * @throws BaseException
	 */
	public static void getAvailableAndSelectedHostSets(TPDStorageArray tpdStorageArray, UriInfo uriInfo,
			String sessionToken, ObjectSelectionDataV1 objectSelectonParam, List<ObjectSetV1> availableHostSets,
			List<ObjectSetV1> selectedHostSets) throws BaseException {

		List<ObjectSetV1> hostSetList = getAvailableHostSets(tpdStorageArray, uriInfo, sessionToken);
		if (!(((ObjectSelectionDataWrapperV1) objectSelectonParam).getObjectSelectionType()
				.equals(ObjectSelectionOptions.ATTRIBUTE.name()))) {
			availableHostSets.addAll(hostSetList);
		} else {
			String selectedHostSetsStr = null;
			// Only the VLUN wrapper supplies a host-set rule string. Every other wrapper passes
			// null to validateHostSet.
			if (objectSelectonParam instanceof VlunObjectSelectionDataWrapperV1) {
				VlunObjectSelectionDataWrapperV1 objectSelection = (VlunObjectSelectionDataWrapperV1) objectSelectonParam;
				if (objectSelection.getObjectSelectionType().equals(ObjectSelectionOptions.ATTRIBUTE.name())) {
					selectedHostSetsStr = objectSelection.getObjectsSelectedByRules();
				}
			}

			ValidDeviceGetObjects validHostSets = ValidationUtils.validateHostSet(uriInfo.getBaseUri(), sessionToken,
					tpdStorageArray, selectedHostSetsStr);

			selectedHostSets.addAll(validHostSets.<ObjectSetV1> getObjects(ObjectSetV1.class));
			availableHostSets.addAll(hostSetList);
		}
	}

	/**
	 * Get all prov types of given array
	 *
	 * @param tpdStorageArray
	 *            the {@link TPDStorageArray} to check
	 * @return - The list of {@link TPDSysReporterProvType} available
	 */
	public static List<TPDSysReporterProvType> getAvailableProvTypes(TPDStorageArray tpdStorageArray) {

		List<TPDSysReporterProvType> provTypes = new ArrayList<TPDSysReporterProvType>();
		List<TPDTpType> tpTypes;
		// Prov types are checked in enum declaration order, and that order is kept in the result.
		// A prov type is offered when at least one of its mapped TPDTpTypes has a volume on the
		// array. Types with no mapping are skipped.
		for (TPDSysReporterProvType provType : TPDSysReporterProvType.values()) {
            // Not all array versions will support the same old/new prov types, so check what we can get back for
            // the prov types and only add if there are actually some supported on this version
			tpTypes = getTpTypes(provType);
			if (tpTypes != null) {
				for (TPDTpType tpType : tpTypes) {
					if (TPDApi.getInstance().getProvisioningManager().getVolumesByProvType(tpdStorageArray, tpType)
							.size() > 0) {
						provTypes.add(provType);
						// One matching TPDTpType is enough, so the remaining types are not
						// queried.
						break;
					}
				}
			}
		}

		return provTypes;
	}

    /**
     * Map TPdSysReporterProvType to as many {@link TPDTpType} as should be associated with the provType
     * there may be newer TPDTpTYpes that should migrate into their corresponding sys reporter prov type so pull into one location
     *
     * @param provType The sys reporter type to get related prov types for
     * @return List of {@link TPDTpType} that should correspond to {@code provType}
     */
    private static List<TPDTpType> getTpTypes(TPDSysReporterProvType provType){
        return tpdSysReporterProvTypeProvisioningProvTypeMap.get(provType);
    }

	/**
	 * Localize prov types of volume
	 *
	 *
	 * @param provTypes
	 * @return List of localize prov types
	 */
	public static List<DeviceGet> getLocalizedProvType(List<TPDSysReporterProvType> provTypes,
			TPDStorageArray tpdStorageArray) {
		// This overload also stamps each entry with the array display name and UID. The overload
		// below omits both. A null list gives an empty result.
		List<DeviceGet> localizedProvTypes = new ArrayList<DeviceGet>();
		if (provTypes != null) {
			FilterCheckboxViewDataV1 localizedProvType;
			for (TPDSysReporterProvType provType : provTypes) {
				localizedProvType = new FilterCheckboxViewDataWrapperV1(provType.name(),
						getFriendlyProvTypeName(provType), tpdStorageArray.getDisplayName(),
						tpdStorageArray.getArrayUID());
				localizedProvTypes.add(localizedProvType);
			}
		}
		return localizedProvTypes;
	}

	/**
	 * Localize prov type
	 *
	 *
	 * @param provTypes
	 * @return List of localize prov type
	 */
	public static List<DeviceGet> getLocalizedProvType(List<TPDSysReporterProvType> provTypes) {
		List<DeviceGet> localizedProvTypes = new ArrayList<DeviceGet>();
		if (provTypes != null) {

			FilterCheckboxViewDataV1 localizedProvType;
			for (TPDSysReporterProvType provType : provTypes) {
				localizedProvType = new FilterCheckboxViewDataWrapperV1(provType.name(),
						getFriendlyProvTypeName(provType));
				localizedProvTypes.add(localizedProvType);
			}
		}
		return localizedProvTypes;
	}

	private static String getFriendlyProvTypeName(TPDSysReporterProvType provType) {
		String friendlyProvTypeName = new String();
		switch (provType) {
		case THIN:
			friendlyProvTypeName = "Thin";
			break;
		case DEDUP:
			friendlyProvTypeName = "Dedup";
			break;
		case PEER:
			friendlyProvTypeName = "Peer";
			break;
		case FULL:
			friendlyProvTypeName = "Full";
			break;
		default:
			// Prov types without a friendly name are shown as an em dash.
			friendlyProvTypeName = "\u2014";
			break;
		}
		return friendlyProvTypeName;
	}

	/**
	 * Get PD filters
	 *
	 * @param arrayUID unique id of an array
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getPDFilterAttributes(String arrayUID) {
		// Filters the candidates by array firmware version and keeps their listed order.
		// Attributes whose minimum version is above the array's version are left out.
		return getSupportedAttributes(arrayUID,
				Arrays.asList(FilterAttribute.DISK_TYPE, FilterAttribute.DISK_RPM));
	}

	/**
	 * Get CPG filters
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getCPGFilterAttributes() {
		// Returned without a firmware check. Arrays.asList is fixed-size, so callers cannot add or
		// remove entries.
		return Arrays.asList(FilterAttribute.DISK_TYPE, FilterAttribute.RAID_TYPE);
	}

	/**
	 * Get SysSpace filters
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getSysSpaceFilterAttributes() {
		return Arrays.asList(FilterAttribute.DISK_TYPE);
	}

	/**
	 * Get VV filters
	 *
	 * @param arrayUID unique id of an array
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getVVFilterAttributes(String arrayUID) {
		return getSupportedAttributes(arrayUID,
				Arrays.asList(FilterAttribute.USER_CPG, FilterAttribute.SNAP_CPG,
						FilterAttribute.VV_SET, FilterAttribute.PROV_TYPE, FilterAttribute.VM_NAME, FilterAttribute.VM_HOST,
						FilterAttribute.VVOL_SC, FilterAttribute.VVOL_STATE, FilterAttribute.COMPRESSION));
	}

	/**
	 * Keeps each attribute in input order when the array's version is at least the attribute's
	 * minimum supported version. isSupportedByFirmware looks the array up again for every
	 * attribute.
	 */
	private static List<FilterAttribute> getSupportedAttributes(String arrayUID,
			List<FilterAttribute> availableAttributes) {
		List<FilterAttribute> supportedAttributes = new ArrayList<FilterAttribute>();
		for (FilterAttribute attribute : availableAttributes) {
			if (isSupportedByFirmware(attribute, arrayUID)) {
				supportedAttributes.add(attribute);
			}
		}
		return supportedAttributes;
	}

	/**
	 * The comparison is inclusive, so an array running exactly the minimum version supports the
	 * attribute.
	 */
	private static boolean isSupportedByFirmware(FilterAttribute attribute, String arrayUID) {
		TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(arrayUID);
		TPDVersion arrayVersion = tpdStorageArray.getVersion();
		return arrayVersion.greaterThanEquals(attribute.getMinsSupportedVersion());
	}

	/**
	 * Get File Service filters
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getFsFilterAttributes() {
		return Arrays.asList(FilterAttribute.FS_NODE);
	}

	/**
	 * Get node filters
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getNodeFilterAttributes() {
		return Arrays.asList(FilterAttribute.NODE);
	}

	/**
	 * Get remote copy link filters
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getRCLinkFilterAttributes() {
		return Arrays.asList(FilterAttribute.RC_TARGET);
	}

	/**
	 * Get port filters
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getPortFilterAttributes() {
		return Arrays.asList(FilterAttribute.PORT_TYPE);
	}

	/**
	 * Get VLUN filters
	 *
	 * @param arrayUID unique id of an array
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getVlunFilterAttributes(String arrayUID) {
		return getSupportedAttributes(arrayUID,
				Arrays.asList(FilterAttribute.HOST_NAME, FilterAttribute.VV_SET,
						FilterAttribute.HOST_SET, FilterAttribute.HOST_PORTS, FilterAttribute.VOLUMES));
	}

	/**
	 * Get VLUN filters to be utilized by VLUN performance report
	 * @param arrayUID unique id of the array
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getVlunReportFilterAttributes(String arrayUID) {
		return getSupportedAttributes(arrayUID,
				Arrays.asList(FilterAttribute.HOST_NAME, FilterAttribute.VV_SET,
						FilterAttribute.HOST_SET, FilterAttribute.HOST_PORTS, FilterAttribute.VOLUMES,
						FilterAttribute.VM_NAME, FilterAttribute.VM_HOST, FilterAttribute.VVOL_SC));
	}

	/**
	 * Get RCVolume filters to be utilized by RCVolume performance report
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getRCVolumeReportFilterAttributes() {
		// A fixed list with no firmware check. Callers cannot add or remove entries because it
		// comes from Arrays.asList.
		return Arrays.asList(FilterAttribute.RC_TARGET, FilterAttribute.RC_GROUP,
						FilterAttribute.RC_MODE, FilterAttribute.VV_SET);
	}

	/**
	 * Get RCVolume filters to be utilized by RCVolume Alert
	 *
	 * @return List of FilterAttribute
	 */
	public static List<FilterAttribute> getRCVolumeAlertFilterAttributes() {
		return Arrays.asList(FilterAttribute.VV_SET);
	}

}
