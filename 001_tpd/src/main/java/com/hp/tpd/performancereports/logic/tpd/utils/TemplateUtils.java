/*
 * Static helpers for building performance report templates. Most methods turn request strings into
 * the report enums, rejecting unknown values with a BaseException that carries HTTP status 400 and
 * an extended message key naming the bad value. Other methods gather one system's inventory
 * (hosts, virtual machines, the hosts those machines are bound to, storage containers, exported
 * volumes) into UI wrapper objects stamped with the system's display name and WWN. The
 * compare-with helpers build on validatePerformanceReportDataTypeValue and
 * validateCompareWithOption. buildCreateWrapper copies an existing template's settings into create
 * parameters so a custom template can be made from it. The methods share no mutable state; the
 * only class-level fields are the logger and a placeholder string.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.CompareWithOption;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportCategory;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportDataType;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceReportsSubComponent;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.ObjectSelectionDataV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.reports.ReportTemplateCreateV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMHostV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVMV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVlunV1;
import com.hp.tpd.performancereports.uiview.web.v1.model.vlun.PerformanceVvolSCV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.PerformanceVMHostWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.PerformanceVMWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.PerformanceVlunWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.Vlun.PerformanceVvolSCWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVFilterDataWrapperV1;
import com.hp.tpd.provisioning.intercomm.HostCommunicator;
import com.hp.tpd.provisioning.intercomm.VolumeCommunicator;
import com.hp.tpd.provisioning.web.v1.model.host.HostV1;
import com.hp.tpd.provisioning.web.v1.model.volume.VolumeV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.converters.JsonActionParameters;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.host.TPDHost;
import com.tpd.inform.data.host.TPDHostPath;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.op.TPDRemoteCopyMode;
import com.tpd.inform.data.sysreporter.TPDRealTimeState;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterProvType;
import com.tpd.inform.data.sysreporter.templates.TPDHistogramQueryParameters;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.vvol.TPDStorageContainer;
import com.tpd.inform.data.vvol.TPDVirtualMachine;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds only static methods and constants, so callers use it without creating an instance.
 */
public class TemplateUtils {

    private static final Logger        logger        = Logger
            .getLogger(TemplateUtils.class);

    /**
     * Placeholder shown by getSystemHosts when a host has no OS descriptor or none of its paths
     * has a port.
     */
    private static final String        NOT_AVAILABLE = "-";

    /**
     * Null is rejected first, with the same message key as an unknown name, so callers get one
     * kind of error for both cases. Otherwise Enum.valueOf needs an exact, case-sensitive match of
     * a constant name, so a lowercase spelling of a valid name is also rejected with 400.
     */
    public static PerformanceReportsComponent validateComponentName(
            final String componentName) throws BaseException {
        if (componentName == null) {
            logger.error("Missing component name");
            // When this branch runs the name is null, so the message text reads "Missing component
            // name - null".
            throw new BaseException("Missing component name - " + componentName,
                    400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0002",
                    new String[] { componentName });
        }

        try {
            return PerformanceReportsComponent.valueOf(componentName);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported component name - ", componentName,
                    ". ErrorMessage - ", iae.getMessage());
            throw new BaseException(
                    "Bad value for component name - " + componentName, 400)
                    .setExtendedErrorMessage(
                            "PerformanceReports.CreateTemplate.0002",
                            new String[] { componentName });
        }
    }

    /**
     * Validates in two stages: the string must name a PerformanceReportsSubComponent constant, and
     * that constant must belong to the given component. Both failures produce the same message and
     * key, with the sub component name and the component name as arguments. The component must be
     * non-null because its name goes into the error text.
     */
    public static PerformanceReportsSubComponent validateSubComponentName(
            final PerformanceReportsComponent component,
            final String subComponentName) throws BaseException {

        PerformanceReportsSubComponent subComponentEnum;
        try {
            subComponentEnum = PerformanceReportsSubComponent
                    .valueOf(subComponentName);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported subcomponent name - ", subComponentName,
                    " for component ", component.name(), ". ErrorMessage - ",
                    iae.getMessage());
            throw new BaseException("Unsupported subcomponent name - "
                    + subComponentName + " for component " + component.name(),
                    400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0004", new String[] {
                            subComponentName, component.name() });
        }

        // Ties the sub component to its parent: a real sub component constant listed under another
        // component is still rejected with 400.
        if (component.getSubComponents().contains(subComponentEnum)) {
            return subComponentEnum;
        } else {
            logger.error("Unsupported subcomponent name - ", subComponentName,
                    " for component ", component.name());
            throw new BaseException("Unsupported subcomponent name - "
                    + subComponentName + " for component " + component.name(),
                    400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0004", new String[] {
                            subComponentName, component.name() });
        }
    }

    /**
     * Accepts only the exact constant name through valueOf, unlike validateReportCategoryEnum,
     * which maps the string through toEnum.
     */
    public static PerformanceReportCategory validateReportCategory(
            final String reportCategory) throws BaseException {
        try {
            return PerformanceReportCategory.valueOf(reportCategory);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Report Category - ", reportCategory,
                    ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for report category name - "
                    + reportCategory, 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0003", new String[] { reportCategory });
        }
    }

    /**
     * Uses toEnum's own mapping instead of the constant name. Only an IllegalArgumentException
     * from toEnum is turned into a 400; whatever toEnum returns otherwise, null included, is
     * passed straight back to the caller.
     */
    public static PerformanceReportCategory validateReportCategoryEnum(
            final String reportCategory) throws BaseException {
        try {
            return PerformanceReportCategory.toEnum(reportCategory);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported Report Category - ", reportCategory,
                    ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for report category enum name - "
                    + reportCategory, 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0003", new String[] { reportCategory });
        }
    }

    /**
     * Exact, case-sensitive match of an ObjectSelectionOptions constant name; anything else
     * becomes a 400 with its own message key.
     */
    public static ObjectSelectionOptions validateObjectSelectionOption(
            final String option) throws BaseException {
        try {
            return ObjectSelectionOptions.valueOf(option);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported object selection option - ", option,
                    ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for object selection - "
                    + option, 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0007", new String[] { option });
        }
    }

    /**
     * Same pattern as the other validators, applied to AOReportCategory, with a separate message
     * key.
     */
    public static AOReportCategory validateAoReportCategory(
            final String aoReportCategory) throws BaseException {
        try {
            return AOReportCategory.valueOf(aoReportCategory);
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported AO Report Category - ", aoReportCategory,
                    ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for AO report category name - "
                    + aoReportCategory, 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0011", new String[] { aoReportCategory });
        }
    }

    /**
     * The parameter must really be an ObjectSelectionDataWrapperV1, and its selection type must be
     * non-null for the equals call. The rule text is read only when the selection type is
     * ATTRIBUTE. In every other case null is handed to ValidationUtils.validateProvTypes, and that
     * method alone decides what a missing selection yields.
     */
    public static List<TPDSysReporterProvType> getSelectedProvTypes(
            final ObjectSelectionDataV1 objectSelectionParam)
            throws BaseException {

        String selectedProvType = null;

        ObjectSelectionDataWrapperV1 objectSelection =
                (ObjectSelectionDataWrapperV1) objectSelectionParam;

        if (objectSelection.getObjectSelectionType().equals(
                ObjectSelectionOptions.ATTRIBUTE.name())) {
            selectedProvType = objectSelection.getObjectsSelectedByRules();
        }

        return ValidationUtils.validateProvTypes(selectedProvType);
    }

    /**
     * Mirrors getSelectedProvTypes: the rule text is read only for ATTRIBUTE selection and is
     * otherwise null. The parsing is done by ValidationUtils.validateRemoteCopyMode instead.
     */
    public static List<TPDRemoteCopyMode> getSelectedRCModes(
            final ObjectSelectionDataV1 objectSelectionParam)
            throws BaseException {

        String selectedRCMode = null;

        ObjectSelectionDataWrapperV1 objectSelection =
                (ObjectSelectionDataWrapperV1) objectSelectionParam;

        if (objectSelection.getObjectSelectionType().equals(
                ObjectSelectionOptions.ATTRIBUTE.name())) {
            selectedRCMode = objectSelection.getObjectsSelectedByRules();
        }

        return ValidationUtils.validateRemoteCopyMode(selectedRCMode);
    }

    /**
     * The parameter must be the file-service wrapper. For ATTRIBUTE selection the node list is
     * joined into one comma-separated string, for example nodes 0 and 1 become "0,1". For any
     * other selection type null is passed. ValidationUtils checks the string against the array
     * identified by its UID, and getIntegers turns the validated result into the returned list.
     */
    public static List<Integer> getSelectedFsNodes(
            final TPDStorageArray tpdStorageArray,
            final URI baseUri,
            final String sessionToken,
            final ObjectSelectionDataV1 objectSelectionParam)
            throws BaseException {

        String selectedFsNodes = null;

        FsObjectSelectionDataWrapperV1 objectSelection =
                (FsObjectSelectionDataWrapperV1) objectSelectionParam;

        if (objectSelection.getObjectSelectionType().equals(
                ObjectSelectionOptions.ATTRIBUTE.name())) {
            selectedFsNodes =
                    StringUtils.join(objectSelection.getFsNodes(), ",");
        }

        return ValidationUtils.validateFsNodes(baseUri, sessionToken,
                tpdStorageArray.getArrayUID(), selectedFsNodes).getIntegers();
    }

    /**
     * toEnum signals an unknown value by returning null, not by throwing. That null is turned here
     * into a 400 with its own message key.
     */
    public static PerformanceReportDataType validatePerformanceReportDataTypeValue(
            final String reportDataType) throws BaseException {
        PerformanceReportDataType performanceReportDataType =
                PerformanceReportDataType.toEnum(reportDataType);

        if (performanceReportDataType == null) {
            logger.error("Unsupported Report Data Type - ", reportDataType);
            throw new BaseException(
                    "Bad value for report data type name - " + reportDataType,
                    400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0014", new String[] { reportDataType });
        } else {
            return performanceReportDataType;
        }
    }

    /**
     * When isCompareBySelected is null, nothing is checked and compareBy is returned as given.
     * Otherwise compareBy must split on commas into exactly three parts. Only the first part
     * (direction) and the second part (number, checked against the array) are validated here. The
     * string is returned unchanged, never normalized.
     */
    public static String validateCompareByDataValue(
            final Boolean isCompareBySelected,
            final String compareBy,
            final TPDStorageArray tpdStorageArray) throws BaseException {

        if (isCompareBySelected != null) {
            if (compareBy != null) {
                // String.split drops trailing empty parts, so "a,b," yields two parts and is
                // rejected, while "a,b,c" yields three and passes the count check.
                List<String> compareByList = Arrays.asList(compareBy.split(","));
                if (compareByList.size() != 3) {
                    logger.error("Unsupported Compare By format - ", compareBy);
                    throw new BaseException("Bad value for compareBy - " + compareBy, 400).setExtendedErrorMessage("PerformanceReports.CreateTemplate.0021", new String[] { compareBy });
                }
                ValidationUtils.validateCompareByDirection(compareByList
                        .get(0));
                ValidationUtils.validateCompareByNumber(compareByList.get(1),
                        tpdStorageArray);
            } else if (isCompareBySelected) {
                logger.error("Compare By value is missing ", compareBy);
                throw new BaseException("Bad value for compareBy - " + compareBy, 400).setExtendedErrorMessage("PerformanceReports.CreateTemplate.0021", new String[] { compareBy });
            }
        }
        return compareBy;
    }

    /**
     * Same contract as validateCompareByDataValue, except the remote-copy volume format has four
     * comma-separated parts. Only the first two are validated here; the third and fourth pass
     * through unchecked.
     */
    public static String validateRCopyVolumeCompareByDataValue(
            final Boolean isCompareBySelected,
            final String compareBy,
            final TPDStorageArray tpdStorageArray) throws BaseException {
        if (isCompareBySelected != null) {
            if (compareBy != null) {
                List<String> compareByList = Arrays.asList(compareBy.split(","));
                if (compareByList.size() != 4) {
                    logger.error("Unsupported Compare By format - ", compareBy);
                    throw new BaseException("Bad value for compareBy - " + compareBy, 400).setExtendedErrorMessage("PerformanceReports.CreateTemplate.0021", new String[] { compareBy });
                }
                ValidationUtils.validateCompareByDirection(compareByList
                        .get(0));
                ValidationUtils.validateCompareByNumber(compareByList.get(1),
                        tpdStorageArray);
            } else if (isCompareBySelected) {
                logger.error("Compare By value is missing ", compareBy);
                throw new BaseException("Bad value for compareBy - " + compareBy, 400).setExtendedErrorMessage("PerformanceReports.CreateTemplate.0021", new String[] { compareBy });
            }
        }
        return compareBy;
    }

    /**
     * toEnum returns null for an unrecognized state, and that becomes a 400 with the live-report
     * message key. A recognized state is returned as the enum.
     */
    public static TPDRealTimeState validateLiveReportStateValue(
            final String liveReportState) throws BaseException {
        TPDRealTimeState liveReportStateEnum =
                TPDRealTimeState.toEnum(liveReportState);

        if (liveReportStateEnum == null) {
            logger.error("Unsupported Live Report State - ", liveReportState);
            throw new BaseException("Bad value for live report state - "
                    + liveReportState, 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0018", new String[] { liveReportState });
        }

        return liveReportStateEnum;
    }

    /**
     * Fetches all hosts of the array through HostCommunicator and builds one wrapper per host.
     * Each wrapper carries the name, the OS, the system identity, the host object itself and a
     * comma-joined list of path ports. Any exception is logged and swallowed, so the result holds
     * only the hosts processed before the failure. It is empty if the host fetch itself fails.
     */
    public static List<PerformanceVlunV1> getSystemHosts(
            final UriInfo uriInfo,
            final String sessionToken,
            final TPDStorageArray tpdStorageArray) {
        List<PerformanceVlunV1> hostPerfList = new ArrayList<>();
        try {
            List<HostV1> allHosts =
                    HostCommunicator.getSystemAll(uriInfo.getBaseUri(),
                            sessionToken, tpdStorageArray.getArrayUID(), null);

            for (HostV1 hostObject : allHosts) {
                // Each HostV1 is expected to carry a TPDHost as its API object; the cast depends
                // on that.
                TPDHost host = (TPDHost) hostObject.getApiObject();
                PerformanceVlunV1 perfHost = new PerformanceVlunWrapperV1();
                StringBuilder paths = new StringBuilder();
                perfHost.setHostName(host.getName());
                String hostOS = host.getDescriptors().getOS();
                // A missing OS descriptor is shown as NOT_AVAILABLE instead of being left null.
                hostOS = hostOS != null ? hostOS : NOT_AVAILABLE;
                perfHost.setHostOS(hostOS);
                perfHost.setSystemName(tpdStorageArray.getDisplayName());
                perfHost.setSystemWWN(tpdStorageArray.getArrayUID());
                perfHost.setApiObject(host);

                IList<TPDHostPath> hostPathList =
                        TPDApi.getInstance().getHostManager()
                                .getHostPaths(host);
                // The separator starts empty so the first port has no leading comma. Paths without
                // a port are skipped, so ports p1, none, p2 give "p1,p2".
                String seperator = "";
                for (TPDHostPath hostPath : hostPathList) {
                    if (hostPath.getPort() != null) {
                        paths.append(seperator);
                        paths.append(hostPath.getPort().toString());
                        seperator = ",";
                    }
                }

                // A host with no port on any path, or with no paths at all, gets NOT_AVAILABLE as
                // its path text.
                String port =
                        paths.length() != 0 ? paths.toString() : NOT_AVAILABLE;
                perfHost.setHostPath(port);

                hostPerfList.add(perfHost);
            }
        } catch (Exception e) {
            logger.error("Error extracting hosts information HostCommunicator ",
                    e);
        }
        return hostPerfList;
    }

    /**
     * Builds one wrapper per virtual machine on the array. Each holds the name, UUID, last bound
     * host, state, VVol count and system identity, plus the name of the first storage container
     * whose UID the machine lists. The storage container list is queried again for each machine,
     * inside the loop.
     */
    public static List<PerformanceVMV1> getSystemVMs(
            final TPDStorageArray tpdStorageArray) {
        IList<TPDVirtualMachine> allVMs =
                TPDApi.getInstance().getProvisioningManager()
                        .getVirtualMachines(tpdStorageArray);

        List<PerformanceVMV1> vmPerfList = new ArrayList<>();

        for (TPDBaseObject vmObject : allVMs) {
            TPDVirtualMachine vm = (TPDVirtualMachine) vmObject;
            PerformanceVMV1 perfVM = new PerformanceVMWrapperV1();

            perfVM.setVmName(vm.getName());
            perfVM.setVmID(vm.getUUID());
            perfVM.setApiObject(vmObject);

            // A machine never bound to a host gets a fixed placeholder character. This is not the
            // NOT_AVAILABLE value used for hosts.
            if (vm.getLastBindHost() == null) {
                perfVM.setVmHost("\u2014");
            } else {
                perfVM.setVmHost(vm.getLastBindHost());
            }

            // String concatenation converts the state and the VVol count below into their string
            // forms for the UI model.
            perfVM.setVmState("" + vm.getVmState());

            perfVM.setSystemName(tpdStorageArray.getDisplayName());
            perfVM.setSystemWWN(tpdStorageArray.getArrayUID());

            perfVM.setVvolCount("" + vm.getVvolCount());

            IList<TPDStorageContainer> allVvolSCs =
                    TPDApi.getInstance().getProvisioningManager()
                            .getStorageContainers(tpdStorageArray);

            String seperator = "";
            // The first container in the array's list whose UID the machine lists wins. If none
            // matches, the VVol SC field is left unset.
            for (TPDStorageContainer vvolSC : allVvolSCs) {
                if (vm.getStorageContainerUIDs().contains(vvolSC.getUID())) {
                    perfVM.setVvolSC(vvolSC.getName());
                    break;
                }
            }

            vmPerfList.add(perfVM);
        }

        return vmPerfList;
    }

    /**
     * Collects the distinct hosts that virtual machines were last bound to, each resolved to a
     * TPDHost by name in TPDDataStore under the array's parent UID. Machines with no bound host
     * are skipped. For example, machines bound to h1, h1, h2 and none yield two entries, h1 and
     * h2, provided both names resolve in the data store.
     */
    public static List<PerformanceVMHostV1> getSystemVMHosts(
            final TPDStorageArray tpdStorageArray) {
        IList<TPDVirtualMachine> allVMs =
                TPDApi.getInstance().getProvisioningManager()
                        .getVirtualMachines(tpdStorageArray);

        List<PerformanceVMHostV1> vmHostPerfList = new ArrayList<>();

        for (TPDBaseObject vmObject : allVMs) {
            TPDVirtualMachine vm = (TPDVirtualMachine) vmObject;
            String vmHost = vm.getLastBindHost();

            // Check whether the host is already in the list
            boolean isVmHostFound = false;
            // Linear scan over the hosts added so far, with an exact, case-sensitive compareTo, so
            // "H1" and "h1" count as different hosts.
            for (PerformanceVMHostV1 vmHostObject : vmHostPerfList) {
                if ((vmHost != null)
                        && (vmHost.compareTo(vmHostObject.getVmHost()) == 0)) {
                    isVmHostFound = true;
                    break;
                }
            }

            // If no host found then add the host
            if ((vmHost != null) && (isVmHostFound == false)) {
                PerformanceVMHostV1 perfVMHost = new PerformanceVMHostWrapperV1();
                TPDHost tpdVMHost =
                        (TPDHost) TPDDataStore.getInstance().getByName(TPDHost.class,
                                tpdStorageArray.getParentUID(), vmHost);
                // A name that does not resolve is not added. Because duplicates are checked only
                // against added entries, the same name is looked up again for each later machine
                // bound to it.
                if (tpdVMHost != null) {
                    perfVMHost.setApiObject(tpdVMHost);
                    perfVMHost.setVmHost(vmHost);
                    perfVMHost.setSystemName(tpdStorageArray.getDisplayName());
                    perfVMHost.setSystemWWN(tpdStorageArray.getArrayUID());
                    vmHostPerfList.add(perfVMHost);
                }
            }
        }

        return vmHostPerfList;
    }

    /**
     * Builds one wrapper per storage container on the array, carrying its name, its VVol count as
     * a string, the container object and the system identity. Nothing is filtered.
     */
    public static List<PerformanceVvolSCV1> getSystemVvolSCs(
            final TPDStorageArray tpdStorageArray) {
        IList<TPDStorageContainer> allVvolSCs =
                TPDApi.getInstance().getProvisioningManager()
                        .getStorageContainers(tpdStorageArray);

        List<PerformanceVvolSCV1> vvolSCPerfList = new ArrayList<>();

        for (TPDBaseObject vvolSCObject : allVvolSCs) {
            TPDStorageContainer vvolSC = (TPDStorageContainer) vvolSCObject;
            PerformanceVvolSCV1 perfVvolSC = new PerformanceVvolSCWrapperV1();

            perfVvolSC.setVvolSC(vvolSC.getName());
            perfVvolSC.setApiObject(vvolSCObject);
            perfVvolSC.setSystemName(tpdStorageArray.getDisplayName());
            perfVvolSC.setSystemWWN(tpdStorageArray.getArrayUID());

            perfVvolSC.setVvolCount("" + vvolSC.getVvolCount());

            vvolSCPerfList.add(perfVvolSC);
        }

        return vvolSCPerfList;
    }

    /**
     * Resolves selectedSystems into system WWNs through SystemUtil. For each system it loads the
     * accessible array and its volumes, then returns a filter entry for each exported volume,
     * stamped with the capacity unit and the system identity. Nothing here catches exceptions, so
     * lookup failures reach the caller, unlike in getSystemHosts.
     */
    public static List<VVFilterDataV1> getSystemExportedVolumes(
            final UriInfo uriInfo,
            final String sessionToken,
            final String selectedSystems,
            final CapacityUnit capacityUnit) throws BaseException {
        List<VVFilterDataV1> systemVVFilterMetadataList = new ArrayList<>();

        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(),
                        sessionToken,
                        selectedSystems);

        List<VVFilterDataV1> vvFilters = new ArrayList<>();

        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(),
                            sessionToken, systemWWN);

            // Volumes are fetched with the request URI, while the system lookups above use the
            // base URI.
            List<VolumeV1> volumes =
                    VolumeCommunicator.getVolumes(uriInfo.getRequestUri(),
                            sessionToken,
                            systemWWN, null);
            for (VolumeV1 volume : volumes) {
                // Only exported volumes are kept; each VolumeV1 must carry a TPDVolume as its API
                // object for this cast.
                if (((TPDVolume) volume.getApiObject()).isExported()) {
                    VVFilterDataV1 vvFilter = new VVFilterDataWrapperV1();
                    vvFilter.setApiObject((TPDVolume) volume.getApiObject());
                    vvFilter.setCapacityUnit(capacityUnit);
                    vvFilter.setSystemName(tpdStorageArray.getDisplayName());
                    vvFilter.setSystemWWN(tpdStorageArray.getArrayUID());
                    vvFilters.add(vvFilter);
                }
            }
        }

        return vvFilters;
    }

    /**
     * Null means no option was chosen and yields null without error. Any other value must exactly
     * match a CompareWithOption constant name, or a 400 is thrown with the compare-with message
     * key.
     */
    public static CompareWithOption validateCompareWithOption(
            final String compareWithOption) throws BaseException {
        CompareWithOption compareWithOptionEnum = null;
        if (compareWithOption != null) {
            try {
                compareWithOptionEnum = CompareWithOption
                        .valueOf(compareWithOption);
            } catch (IllegalArgumentException iae) {
                logger.error("Unsupported compare with option - ",
                        compareWithOption, ". ErrorMessage - ",
                        iae.getMessage());
                throw new BaseException(
                        "Bad value for compare with option - "
                                + compareWithOption, 400)
                        .setExtendedErrorMessage(
                                "PerformanceReports.CreateTemplate.0022",
                                new String[] { compareWithOption });
            }
        }
        return compareWithOptionEnum;
    }

    /**
     * True only when the option resolves to SYSTEMS. Null or any other valid option gives false,
     * and an invalid string throws through validateCompareWithOption.
     */
    public static boolean getCompareWithSystemEnabled(
            final String compareWithOption) throws BaseException {
        boolean isCompareWithSystemEnabled = false;
        CompareWithOption compareWithOptionEnum =
                validateCompareWithOption(compareWithOption);

        if (compareWithOptionEnum != null && compareWithOptionEnum == CompareWithOption.SYSTEMS) {
            isCompareWithSystemEnabled = true;
        }
        return isCompareWithSystemEnabled;
    }

    /**
     * Returns a list only for historical templates in the performance or capacity category; in
     * every other case it returns null, not an empty list. With no selected option, the choices
     * offered are NONE and SYSTEMS. With a selected option, the list holds just that validated
     * option. An unrecognized data type on the template throws 400 before the category is
     * examined.
     */
    public static List<CompareWithOption> getCompareWithOptions(
            final TPDPerformanceReportTemplate reportTemplate,
            final String selectedCompareWithOption) throws BaseException {
        List<CompareWithOption> compareWithOptions = null;
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(reportTemplate
                        .getReportCategory());
        PerformanceReportDataType type =
                validatePerformanceReportDataTypeValue(reportTemplate
                        .getDataType());

        // The category switch runs only for historical data; other data types never reach it and
        // leave the result null.
        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {

            case PERFORMANCE_REPORT_CATEGORY:
                // No break, execute the CAPACITY block
            case CAPACITY_REPORT_CATEGORY:
                compareWithOptions = new ArrayList<>();

                if (selectedCompareWithOption == null) {
                    compareWithOptions.add(CompareWithOption.NONE);
                    compareWithOptions.add(CompareWithOption.SYSTEMS);
                } else {
                    compareWithOptions.add(validateCompareWithOption(selectedCompareWithOption));
                }
                break;
            default:
                break;
            }
        }
        return compareWithOptions;
    }

    /**
     * Uses the same condition as getCompareWithOptions: true exactly when that method would return
     * a non-null list, that is for historical performance or capacity templates. An invalid data
     * type throws instead of returning false.
     */
    public static boolean isCompareWithSupported(
            final TPDPerformanceReportTemplate reportTemplate)
            throws BaseException {
        boolean isCompareWithSupported = false;
        PerformanceReportCategory reportCategory =
                PerformanceReportCategory.toEnum(reportTemplate
                        .getReportCategory());
        PerformanceReportDataType type =
                validatePerformanceReportDataTypeValue(reportTemplate
                        .getDataType());

        if (type == PerformanceReportDataType.HISTORICAL) {
            switch (reportCategory) {

            case PERFORMANCE_REPORT_CATEGORY:
                isCompareWithSupported = true;
                break;

            case CAPACITY_REPORT_CATEGORY:
                isCompareWithSupported = true;
                break;
            default:
                break;
            }
        }
        return isCompareWithSupported;
    }

    /**
     * Copies an existing template's settings into create parameters under fixed key names. The
     * template kind is set to CUSTOM_TEMPLATE whatever the source's kind, and the source's UID is
     * recorded under templateUID. Values are stored as the template returns them, nulls included.
     * The histogram keys are added only when the source has histogram query parameters; otherwise
     * they are absent, not null.
     */
    public static void buildCreateWrapper(
            final TPDPerformanceReportTemplate standardTemplate,
            final JsonActionParameters<ReportTemplateCreateV1> createParameters) {

        createParameters
                .setParameters("reportName", standardTemplate.getName());
        createParameters.setParameters("description",
                standardTemplate.getDescription());
        createParameters.setParameters("type", standardTemplate.getDataType());
        createParameters.setParameters("template",
                ReportTemplateType.CUSTOM_TEMPLATE.toString());

        createParameters.setParameters("component",
                standardTemplate.getComponentName());
        createParameters.setParameters("subComponentName",
                standardTemplate.getSubComponentName());
        // The stored category string is mapped through toEnum and written back as the constant's
        // name, so the parameter holds the constant name, not the raw stored text.
        createParameters.setParameters("templateCategory",
                PerformanceReportCategory
                        .toEnum(standardTemplate.getReportCategory()).name());

        createParameters.setParameters("templateUID",
                standardTemplate.getUID());
        createParameters.setParameters("arrayVersion",
                standardTemplate.getArrayVersion());
        createParameters.setParameters("compareWithOption",
                standardTemplate.getCompareWithOption());

        createParameters.setParameters("reportType",
                standardTemplate.getReportType());
        createParameters.setParameters("resolution",
                standardTemplate.getResolution());
        createParameters.setParameters("period", standardTemplate.getPeriod());
        createParameters.setParameters("isPeriodSelected",
                standardTemplate.isPeriodSelected());
        // The key selectedObjectSelectionOption is filled from the template's number of selected
        // objects, not from a selection-type value.
        createParameters.setParameters("selectedObjectSelectionOption",
                standardTemplate.getNumberOfObjectsSelected());
        createParameters.setParameters("metricType",
                standardTemplate.getMetricTypes());
        createParameters.setParameters("selectedOrderOfObjectsOption",
                standardTemplate.getSelectedOrderOfObjectsOption());
        createParameters.setParameters("groupBys",
                standardTemplate.getGroupBys());
        createParameters.setParameters("orderBy",
                standardTemplate.getOrderBy());
        createParameters.setParameters("isCompareBySelected",
                standardTemplate.getIsCompareBySelected());

        createParameters.setParameters("compareBy",
                standardTemplate.getCompareBy());

        TPDHistogramQueryParameters histogramParameters =
                standardTemplate.getHistogramQueryParameters();

        if (histogramParameters != null) {
            createParameters.setParameters("accessCount",
                    histogramParameters.getAccessCount());
            createParameters.setParameters("ioTypes",
                    histogramParameters.getIoTypes());
            createParameters.setParameters("lowServiceBucket",
                    histogramParameters.getLowServiceBucket());
            createParameters.setParameters("highServiceBucket",
                    histogramParameters.getHighServiceBucket());

            createParameters.setParameters("lowIOSizeBucket",
                    histogramParameters.getLowIOSizeBucket());
            createParameters.setParameters("highIOSizeBucket",
                    histogramParameters.getHighIOSizeBucket());
        }

    }

    /**
     * Chooses which reports to search by user. When arrayUserName equals CreationType.SYSTEM's
     * string form, the system-generated reports are searched; any other value, null included,
     * searches that user's custom reports. Names match ignoring case, so "Daily IO" matches a
     * stored "daily io". A null reportName always gives false.
     */
    public static boolean checkIfReportNameExists(
            final TPDStorageArray tpdStorageArray,
            final String arrayUserName,
            final String reportName) {
        boolean nameExists = false;

        // This initial empty list is replaced in both branches below; the factory result is what
        // gets searched.
        List<TPDPerformanceReportTemplate> listOfReports = new ArrayList<TPDPerformanceReportTemplate>();

        if (arrayUserName != null
                && arrayUserName.equals(CreationType.SYSTEM.toString())) {
            // If query is for system generated reports
            listOfReports =
                    ReportTemplateFactory
                            .getSystemGeneratedReports(tpdStorageArray);
        } else {
            // Otherwise the custom reports of the given user
            listOfReports =
                    ReportTemplateFactory
                            .getListOfCustomReports(tpdStorageArray,
                                    arrayUserName);
        }

        if (reportName != null) {
            for (TPDPerformanceReportTemplate reportTemplate : listOfReports) {
                String templateReportName = reportTemplate.getName();
                // Templates without a name are skipped, not treated as a match.
                if (templateReportName != null
                        && templateReportName.equalsIgnoreCase(reportName)) {
                    nameExists = true;
                    break;
                }
            }
        }
        return nameExists;
    }

    /**
     * The input is upper-cased before valueOf, so matching is case-insensitive: "system" resolves
     * to SYSTEM. Unknown values become a 400 with the access-type message key.
     */
    public static CreationType validateCreationType(
            final String creationType) throws BaseException {
        try {
            return CreationType.valueOf(creationType.toUpperCase());
        } catch (IllegalArgumentException iae) {
            logger.error("Unsupported access type - ", creationType,
                    ". ErrorMessage - ", iae.getMessage());
            throw new BaseException("Bad value for access type - "
                    + creationType, 400).setExtendedErrorMessage(
                    "PerformanceReports.CreateTemplate.0028", new String[] { creationType });
        }
    }

}
