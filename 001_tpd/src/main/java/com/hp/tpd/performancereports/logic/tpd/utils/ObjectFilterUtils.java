/*
 * Builds the selection lists that performance reports offer as filters, one list per kind of
 * storage object: ports, physical disks, CPGs, VLUNs, volumes, nodes, node links, QoS rules,
 * remote-copy volumes and links, file-service nodes, file storage pools and AO configurations.
 * Almost every public method follows the same path. It asks SystemUtil.getSystemsToProcess which
 * system WWNs the selection string covers, and calls SystemUtil.getAccessibleSystem for each one
 * to get its TPDStorageArray. It then reads the objects through a provisioning or system
 * communicator, the TPDApi managers or the TPDDataStore cache, and wraps each object in a V1
 * filter wrapper. Some methods catch errors per system and log them, so the other systems still
 * appear in the list. Others rethrow TPDException as BaseException, which ends the whole call.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.FileServiceNodePerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FileStoragePoolPerformanceV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.NodeLinkFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.vlun.VLUNFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.AOFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FileServiceNodePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.cpg.CPGFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.fsfpg.FileStoragePoolPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.node.NodeLinkFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.qos.QoSFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.remotecopy.RCopyVolumeFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vlun.VLUNFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVFilterDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vv.VVObjectFilterDataWrapperV1;
import com.hp.tpd.provisioning.intercomm.AoConfigCommunicator;
import com.hp.tpd.provisioning.intercomm.CpgCommunicator;
import com.hp.tpd.provisioning.intercomm.FileServicesCommunicator;
import com.hp.tpd.provisioning.intercomm.FileStoragePoolCommunicator;
import com.hp.tpd.provisioning.intercomm.VlunCommunicator;
import com.hp.tpd.provisioning.intercomm.VolumeCommunicator;
import com.hp.tpd.provisioning.web.v1.model.ao.AOConfigV1;
import com.hp.tpd.provisioning.web.v1.model.cpg.CpgV1;
import com.hp.tpd.provisioning.web.v1.model.fileservice.FileServiceNodeV1;
import com.hp.tpd.provisioning.web.v1.model.filestoragepool.FileStoragePoolV1;
import com.hp.tpd.provisioning.web.v1.model.vlun.VlunV1;
import com.hp.tpd.provisioning.web.v1.model.volume.VolumeV1;
import com.hp.tpd.remotecopy.web.v1.model.RCLinkV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.system.intercomm.SystemCommunicator;
import com.hp.tpd.system.web.v1.model.disk.PhysicalDiskV1;
import com.hp.tpd.system.web.v1.model.node.NodeV1;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.array.TPDSystemDisk;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDComponentState;
import com.tpd.inform.data.base.TPDDiskPosition;
import com.tpd.inform.data.base.TPDLpid;
import com.tpd.inform.data.base.TPDOverallState;
import com.tpd.inform.data.base.TPDXlatType;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.node.TPDControllerNode;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.port.TPDPortType;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.provisioning.TPDQos;
import com.tpd.inform.data.provisioning.TPDVlun;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.rc.TPDRemoteCopy;
import com.tpd.inform.data.rc.TPDRemoteCopyGroup;
import com.tpd.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.tpd.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.tpd.inform.data.rc.TPDRemoteCopyLink;
import com.tpd.inform.data.stats.TPDNodeXcbQueue;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;
import com.tpd.inform.util.TPDStringUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * Static helpers only, with no instance state; the logger below is the only shared field and just
 * receives error and warning messages.
 */
public class ObjectFilterUtils
{
    /**
     * Receives the per-system extraction failures that the catch blocks swallow, so a short filter
     * list can be traced back to the system that failed.
     */
    private static Logger logger = Logger.getLogger(ObjectFilterUtils.class);

    /**
     * Returns every port of every selected system, whatever its type or state, each wrapped with
     * only its API object set. It takes the base URI from uriInfo, unlike the URI-based port
     * variants below. An error from getSystemsToProcess or getAccessibleSystem is not caught here
     * and propagates to the caller.
     */
    public static List<PortFilterDataV1> getPortObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {
        // The selection string is resolved into concrete system WWNs, and the result list below is
        // filled in that system order.
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<PortFilterDataV1> portFilters = new ArrayList<PortFilterDataV1>();
        for (String systemWWN : systemsToProcess)
        {
            // Gets the array model for this WWN; getAllPorts on it yields the ports without a type
            // filter.
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            List<TPDPort> ports = tpdStorageArray.getAllPorts();
            for (TPDPort object : ports)
            {
                PortFilterDataV1 portFilter = new PortFilterDataWrapperV1();
                portFilter.setApiObject(object);
                portFilters.add(portFilter);
            }
        }
        return portFilters;
    }

    /**
     * Same as getPortObjects but limited to ports of type TPDPortType.ISCSI, and it takes a plain
     * base URI instead of a UriInfo. No state check is made, so iSCSI ports in any state are
     * listed.
     */
    public static List<PortFilterDataV1> getIscsiPortObjects(URI baseUri, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        List<PortFilterDataV1> portFilters = new ArrayList<PortFilterDataV1>();
        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // getPorts with a type argument narrows the array's ports to iSCSI, so other port
            // types never reach the loop.
            List<TPDPort> ports = tpdStorageArray.getPorts(TPDPortType.ISCSI);
            for (TPDPort object : ports)
            {
                PortFilterDataV1 portFilter = new PortFilterDataWrapperV1();
                portFilter.setApiObject(object);
                portFilters.add(portFilter);
            }
        }
        return portFilters;
    }

    /**
     * Lists iSCSI ports for session reports, but unlike getIscsiPortObjects it keeps only the
     * ports whose actual state is Ready.
     */
    public static List<PortFilterDataV1> getIscsiSessionPortObjects(URI baseUri, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        List<PortFilterDataV1> portFilters = new ArrayList<PortFilterDataV1>();
        for (String systemWWN : systemToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            List<TPDPort> ports = tpdStorageArray.getPorts(TPDPortType.ISCSI);

            for (TPDPort object : ports)
            {
                TPDComponentState state = object.getState();
                PortFilterDataV1 portFilter = new PortFilterDataWrapperV1();
                // A port is kept only when it has a state object and that state's actual
                // description equals exactly "Ready". A port with no state, or in any other state,
                // is dropped, and the wrapper created above for it is simply discarded.
                if (state != null && state.getActual().getDescription().equals("Ready"))
                {
                    portFilter.setApiObject(object);
                    portFilters.add(portFilter);
                }
            }
        }
        return portFilters;
    }

    /**
     * Lists ports of type TPDPortType.FCOE across the selected systems with no state filter, so
     * every FCoE port gets a wrapper.
     */
    public static List<PortFilterDataV1> getFcoePortObjects(URI baseUri, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        List<PortFilterDataV1> portFilters = new ArrayList<PortFilterDataV1>();
        for (String systemWWN : systemToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            List<TPDPort> ports = tpdStorageArray.getPorts(TPDPortType.FCOE);

            for (TPDPort object : ports)
            {
                TPDComponentState state = object.getState();
                PortFilterDataV1 portFilter = new PortFilterDataWrapperV1();
                portFilter.setApiObject(object);
                portFilters.add(portFilter);
            }
        }
        return portFilters;
    }

    /**
     * Lists physical disks for each selected system through SystemCommunicator, using the request
     * URI and the array's UID. Besides the API object it sets a position string, a device type and
     * a speed on each wrapper.
     */
    public static List<PDFilterDataV1> getPDObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<PDFilterDataV1> pdFilters = new ArrayList<PDFilterDataV1>();
        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            // The disk list comes from the system communicator rather than from the
            // TPDStorageArray, so each PhysicalDiskV1 is unwrapped back to its TPDSystemDisk
            // below.
            List<PhysicalDiskV1> disks = SystemCommunicator
                    .getPhysicalDisks(uriInfo.getRequestUri(), sessionToken, tpdStorageArray.getUID());
            for (PhysicalDiskV1 object : disks)
            {
                PDFilterDataV1 pdFilter = new PDFilterDataWrapperV1();
                // The cast assumes that the communicator's API object is a TPDSystemDisk; any
                // other type raises ClassCastException, which propagates because this method has
                // no catch.
                TPDSystemDisk disk = (TPDSystemDisk) object.getApiObject();
                pdFilter.setApiObject(disk);
                // The position text comes from getPosition, which falls back to the disk's last
                // known position and marks it, so the filter always has some position string.
                pdFilter.setPosition(getPosition(disk));
                // Device type and speed are stored through their toString forms; getDevType and
                // getSpeed must both be non-null or this line or the next throws.
                pdFilter.setDeviceType(disk.getDevType().toString());
                pdFilter.setDeviceSpeed(disk.getSpeed().toString());
                pdFilters.add(pdFilter);
            }
        }
        return pdFilters;
    }

    /**
     * Turns a disk's position into display text. It uses the position that
     * getDiskPositionWithError picks, appends "?" when that position object reports isLast(), and
     * returns "-" when there is no usable position at all. Example: a disk whose position prints
     * as text P yields "P", or "P?" if the chosen object says isLast().
     */
    private static String getPosition(TPDSystemDisk disk)
    {
        TPDDiskPosition postionObject = getDiskPositionWithError(disk);
        if (postionObject != null)
        {
            if (postionObject.isLast())
            {
                // The question mark flags a position taken from an object that reports isLast(),
                // so the caller can show it differently from a plain current position.
                return postionObject.toString() + "?";
            }
            else
            {
                return postionObject.toString();
            }
        }
        else
        {
            // A dash stands in for the position when neither the current nor the last position is
            // usable.
            return "-";
        }
    }

    /**
     * Chooses between a disk's current and last position. A null disk leaves both null, and the
     * result is then null.
     */
    private static TPDDiskPosition getDiskPositionWithError(TPDSystemDisk disk)
    {
        TPDDiskPosition position = null;
        TPDDiskPosition lastPosition = null;
        if (disk != null)
        {
            position = disk.getPosition();
            lastPosition = disk.getLastPosition();
        }

        // Always try to get the position first if it is reported as Good
        if (position != null && !position.toString().startsWith("-"))
        {
            return position;
        }

        // return obsolete position if it is available; otherwise, return null
        if (lastPosition != null)
        {
            return lastPosition;
        }
        else
        {
            return null;
        }
    }

    /**
     * Lists the CPGs of each selected system via CpgCommunicator, tagging each wrapper with the
     * requested capacity unit and with the owning system's display name and array UID. A failure
     * while fetching or wrapping one system's CPGs is logged and that system is skipped, while
     * getSystemsToProcess and getAccessibleSystem still throw out of the method.
     */
    public static List<CPGFilterDataV1> getCpgObjects(UriInfo uriInfo, String sessionToken, String systemUID, CapacityUnit capacityUnit)
            throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, systemUID);
        List<CPGFilterDataV1> cpgFilters = new ArrayList<CPGFilterDataV1>();
        for (String systemWWN : systemsToProcess)
        {
            // Resolved outside the try, so a system that cannot be accessed aborts the whole call
            // instead of being logged and skipped.
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            try
            {
                List<CpgV1> cpgs = CpgCommunicator.getSystemCpgs(uriInfo.getRequestUri(), sessionToken, systemWWN);
                for (CpgV1 cpg : cpgs)
                {
                    CPGFilterDataV1 cpgFilter = new CPGFilterDataWrapperV1();
                    cpgFilter.setApiObject(cpg.getApiObject());
                    cpgFilter.setCapacityUnit(capacityUnit);
                    // The system name and WWN are copied from the array so that CPGs from several
                    // systems can be told apart in one combined list.
                    cpgFilter.setSystemName(tpdStorageArray.getDisplayName());
                    cpgFilter.setSystemWWN(tpdStorageArray.getArrayUID());
                    cpgFilters.add(cpgFilter);
                }
            }
            catch (Exception e)
            {
                // TODO i18nalize
                logger.error("Error extracting CPGs for system ", systemWWN, e);
            }
        }

        return cpgFilters;
    }

    // This method returns the active VLUNs in a system
    public static List<VLUNFilterDataV1> getVlunObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<VLUNFilterDataV1> vlunFilters = new ArrayList<VLUNFilterDataV1>();
        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            try
            {
                // getSystemAllVluns returns all VLUNs of the system; only the active check below
                // narrows them.
                List<VlunV1> vlunList = VlunCommunicator.getSystemAllVluns(uriInfo.getRequestUri(), sessionToken, systemWWN);
                for (VlunV1 vlun : vlunList)
                {
                    if (vlun.getIsActive())
                    {
                        VLUNFilterDataV1 vlunFilter = new VLUNFilterDataWrapperV1();
                        vlunFilter.setApiObject(vlun.getApiObject());
                        vlunFilter.setVolumeName(vlun.getVolumeName());
                        vlunFilter.setHostName(vlun.getHostName());
                        vlunFilter.setPort(vlun.getLpid().toString());
                        // The volume WWN is read from the underlying TPDVlun and formatted into a
                        // string by TPDStringUtil.getWWNString; the cast assumes that the API
                        // object is a TPDVlun.
                        vlunFilter.setVolumeWWN(TPDStringUtil.getWWNString(((TPDVlun) vlun.getApiObject()).getVolumeWwn()));
                        // The host WWN setter takes the whole TPDVlun instead of a string, so the
                        // wrapper derives the value itself.
                        vlunFilter.setHostWWN((TPDVlun) vlun.getApiObject());
                        vlunFilters.add(vlunFilter);
                    }
                }

            }
            catch (Exception e)
            {
                // TODO i18nalize
                logger.error("Error extracting VLUNs for system ", systemWWN, e);
            }
        }
        return vlunFilters;
    }

    /**
     * Lists every volume of the selected systems through VolumeCommunicator, with the given
     * capacity unit and the owning system's name and UID on each wrapper. Errors in fetching or
     * wrapping one system's volumes are logged and that system is skipped.
     */
    public static List<VVFilterDataV1> getVVObjects(UriInfo uriInfo, String sessionToken, String selectedSystems, CapacityUnit capacityUnit)
            throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<VVFilterDataV1> vvFilters = new ArrayList<VVFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            try
            {
                // The last argument is passed as null, so no extra criterion narrows the volume
                // query here.
                List<VolumeV1> vvs = VolumeCommunicator.getVolumes(uriInfo.getRequestUri(), sessionToken, systemWWN, null);
                for (VolumeV1 vv : vvs)
                {
                    VVFilterDataV1 vvFilter = new VVFilterDataWrapperV1();
                    vvFilter.setApiObject(vv.getApiObject());
                    vvFilter.setCapacityUnit(capacityUnit);
                    vvFilter.setSystemName(tpdStorageArray.getDisplayName());
                    vvFilter.setSystemWWN(tpdStorageArray.getArrayUID());
                    vvFilters.add(vvFilter);
                }
            }
            catch (Exception e)
            {
                // TODO i18nalize
                logger.error("Error extracting VVObjects from intercomm for system ", systemWWN, e);
            }
        }

        return vvFilters;
    }

    /**
     * Lists the volumes that belong to one AO configuration. Only the first entry of
     * selectedAoCfgObjects is used, so the list must hold at least one element. Systems whose
     * cached AO configurations do not include that object are skipped. Volumes come from the
     * provisioning manager's getVolumesForAO and are wrapped as VVObjectFilterDataWrapperV1 with
     * unit, system name and UID.
     */
    public static List<VVFilterDataV1> getVVAoCfgFilterObjects(URI baseUri, String sessionToken, String selectedSystems,
            CapacityUnit capacityUnit, List<AOFilterDataV1> selectedAoCfgObjects) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        List<VVFilterDataV1> vvFilters = new ArrayList<VVFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // The data store lookup by array UID decides which system owns the selected AO
            // configuration; isStored matches by identity or equals, so only the owning system
            // goes on to the fetch.
            if (!isStored(TPDDataStore.getInstance().get(TPDAOConfiguration.class, tpdStorageArray.getArrayUID()),
                    selectedAoCfgObjects.get(0).getApiObject()))
            {
                continue;
            }
            List<TPDBaseObject> vvs = null;

            try
            {
                // The first selected AO object is cast to TPDAOConfiguration; the provisioning
                // manager returns the volumes as generic TPDBaseObject items.
                vvs = TPDApi.getInstance().getProvisioningManager().getVolumesForAO((TPDAOConfiguration) selectedAoCfgObjects.get(0).getApiObject());
            }
            catch (TPDException tpdex)
            {
                // TODO i18N
                logger.warn("Cannot fetch Volumes for AO CFG", tpdex);
                // Unlike the per-system catches elsewhere, a TPDException here is rethrown as
                // BaseException, so one failed fetch ends the whole method with no partial list.
                throw new BaseException(tpdex);

                // TODO Do we need to set a flag here to indicate that this
                // fetch failed and the resource
                // is disabled for AO CFG
            }

            for (TPDBaseObject vv : vvs)
            {
                // The VVObject wrapper is used here, whereas getVVObjects uses
                // VVFilterDataWrapperV1, because these items are raw TPD objects and not VolumeV1
                // models.
                VVFilterDataV1 vvFilter = new VVObjectFilterDataWrapperV1();
                vvFilter.setApiObject(vv);
                vvFilter.setCapacityUnit(capacityUnit);
                vvFilter.setSystemName(tpdStorageArray.getDisplayName());
                vvFilter.setSystemWWN(tpdStorageArray.getArrayUID());
                vvFilters.add(vvFilter);
            }
        }

        return vvFilters;
    }

    /**
     * The CPG counterpart of getVVAoCfgFilterObjects: it uses only the first CPG in cpgObjects, so
     * that list must not be empty. It skips systems whose cached CPGs do not contain that object
     * and wraps each volume that the provisioning manager lists for that CPG.
     */
    public static List<VVFilterDataV1> getVVCpgFilterObjects(URI baseUri, String sessionToken, String selectedSystems,
            CapacityUnit capacityUnit, List<CPGFilterDataV1> cpgObjects) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);
        List<VVFilterDataV1> vvFilters = new ArrayList<VVFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            // Checks ownership against the data store's cached TPDCpg list for this array, so a
            // CPG selected on one system does not pull volumes from another.
            if (!isStored(TPDDataStore.getInstance().get(TPDCpg.class, tpdStorageArray.getArrayUID()), cpgObjects.get(0).getApiObject()))
            {
                continue;
            }
            IList<TPDVolume> vvs = null;

            try
            {
                TPDCpg apiObject = (TPDCpg) cpgObjects.get(0).getApiObject();
                vvs = TPDApi.getInstance().getProvisioningManager().getVolumes(apiObject);

            }
            catch (TPDException tpdex)
            {
                // TODO i18N
                logger.warn("Cannot fetch Volumes for AO CPG", tpdex);
                // A volume fetch failure is rethrown as BaseException and aborts the call for all
                // systems.
                throw new BaseException(tpdex);

                // TODO Do we need to set a flag here to indicate that this
                // fetch failed and the resource
                // is disabled for AO CPG
            }

            for (TPDVolume vv : vvs)
            {
                VVFilterDataV1 vvFilter = new VVObjectFilterDataWrapperV1();
                vvFilter.setApiObject(vv);
                vvFilter.setCapacityUnit(capacityUnit);
                vvFilter.setSystemName(tpdStorageArray.getDisplayName());
                vvFilter.setSystemWWN(tpdStorageArray.getArrayUID());
                vvFilters.add(vvFilter);
            }
        }

        return vvFilters;
    }

    /**
     * Tells whether object is present in the cached list, matching by reference first and then by
     * object.equals(item). A null list, or an empty one, gives false; a null object matches only a
     * null element, through the reference check.
     */
    private static boolean isStored(IList<?> stored, Object object)
    {
        if (stored != null)
        {
            for (Object item : stored)
            {
                if (item == object || (object != null && object.equals(item)))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lists the controller nodes of each selected system via SystemCommunicator and sets the CPU
     * state text on each wrapper from the node's overall state. This method has no catch, so any
     * failure propagates.
     */
    public static List<NodeFilterDataV1> getNodeObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<NodeFilterDataV1> nodeFilters = new ArrayList<NodeFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            // The returned array is discarded here; nodes are fetched below by WWN alone.
            SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);

            List<NodeV1> nodes = SystemCommunicator.getNodes(uriInfo.getRequestUri(), sessionToken, systemWWN);
            TPDStatsManagerIfc statMgr = PerformanceReportsUtil.getTPDStatsManagerIfc();

            for (NodeV1 node : nodes)
            {
                NodeFilterDataV1 nodeFilter = new NodeFilterDataWrapperV1();
                nodeFilter.setApiObject((TPDControllerNode)node.getApiObject());

                // The node's overall state value is mapped back through TPDOverallState.getState
                // and stored under its enum constant name, not a display description.
                nodeFilter.setCpuState(TPDOverallState.getState((((TPDControllerNode)node.getApiObject()).getOverallState().getStateValue())).name());

                nodeFilters.add(nodeFilter);
            }
        }

        return nodeFilters;
    }

    /**
     * Produces one filter per node-to-node link. For each node it reads the XCB queues from the
     * stats manager and wraps each non-null queue with the source node and ASIC IDs, the link's
     * long and short names and the destination node and ASIC IDs. The node's API object is
     * attached to each link filter.
     */
    public static List<NodeLinkFilterDataV1> getNodeLinkObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<NodeLinkFilterDataV1> nodeLinkFilters = new ArrayList<NodeLinkFilterDataV1>();

        for (String systemWWN : systemToProcess)
        {
            SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            List<NodeV1> nodes = SystemCommunicator.getNodes(uriInfo.getRequestUri(), sessionToken, systemWWN);
            TPDStatsManagerIfc statMgr = PerformanceReportsUtil.getTPDStatsManagerIfc();

            for (NodeV1 node : nodes)
            {

                List<TPDNodeXcbQueue> xcbQueues = null;

                try
                {
                    // The queues come from the statistics manager and not from the provisioning
                    // data, so each node costs one stats call here.
                    xcbQueues = statMgr.getXcbQueues((TPDControllerNode)node.getApiObject());
                }
                catch (TPDException tpdex)
                {
                    // TODO i18N
                    logger.error("Cannot fetch the XcbQueues", tpdex);
                    // A queue fetch failure for any node ends the whole call with BaseException,
                    // and no partial link list is returned.
                    throw new BaseException(tpdex);
                }

                for (TPDNodeXcbQueue queue : xcbQueues)
                {
                    // Null entries in the queue list are skipped, so the number of link filters
                    // per node can be smaller than the list size.
                    if (queue != null)
                    {
                        NodeLinkFilterDataV1 nodeLinkFilter = new NodeLinkFilterDataWrapperV1();
                        TPDXlatType xlat = queue.getQueue();
                        nodeLinkFilter.setApiObject((TPDControllerNode)node.getApiObject());
                        nodeLinkFilter.setNodeId(String.valueOf(queue.getNodeID()));
                        nodeLinkFilter.setAsicId(String.valueOf(queue.getAsicID()));
                        // The link names are the translation type's descriptions, the long form
                        // and then the short form.
                        nodeLinkFilter.setLinkName(xlat.getDescription());
                        nodeLinkFilter.setLinkShortName(xlat.getShortDescription());
                        nodeLinkFilter.setToNode(String.valueOf(queue.getLinkToNodeID()));
                        nodeLinkFilter.setToAsic(String.valueOf(queue.getLinkToAsicID()));
                        nodeLinkFilters.add(nodeLinkFilter);
                    }
                }
            }
        }

        return nodeLinkFilters;
    }

    /**
     * Lists the QoS rules cached in the data store for each selected system, keeping only those
     * whose target type short description passes QosUtils.isSupportedQosRuleType. The cached list
     * is iterated without a null check.
     */
    public static List<QoSFilterDataV1> getQoSObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);
        List<QoSFilterDataV1> qosFilters = new ArrayList<QoSFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            IList<TPDQos> qosRules = TPDDataStore.getInstance().get(TPDQos.class, tpdStorageArray.getArrayUID());

            for (TPDQos qosRule : qosRules)
            {
                // The decision uses the short description of the rule's target type, so a rule
                // type is included only when its short name is one that QosUtils recognizes.
                if (QosUtils.isSupportedQosRuleType(qosRule.getTargetType().getShortDescription()))
                {
                    QoSFilterDataV1 qosFilter = new QoSFilterDataWrapperV1();
                    qosFilter.setApiObject(qosRule);
                    qosFilters.add(qosFilter);
                }
            }
        }

        return qosFilters;
    }

    /**
     * Walks the cached remote-copy data of each system from remote copy to groups, targets and
     * volumes, and emits one filter per volume and target pair with the target name, mode and sync
     * state. A null at the copy list, group, target or volume level just skips that branch.
     */
    public static List<RCopyVolumeFilterDataV1> getRcopyVolumeObjects(UriInfo uriInfo, String sessionToken, String systemUID) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, systemUID);
        List<RCopyVolumeFilterDataV1> rcVVFilters = new ArrayList<RCopyVolumeFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(uriInfo.getBaseUri(), sessionToken, systemWWN);
            IList<TPDRemoteCopy> rcs = TPDDataStore.getInstance().get(TPDRemoteCopy.class, tpdStorageArray.getArrayUID());

            if (rcs != null)
            {
                // A system can have several remote-copy entries in the store; all of them are
                // walked, so volumes from each appear in the result.
                for (TPDRemoteCopy rc : rcs)
                {
                    List<TPDRemoteCopyGroup> rcGroups = rc.getGroups();
                    List<TPDRemoteCopyLink> rcLinks = rc.getLinks();

                    if (rcGroups != null)
                    {
                        for (TPDRemoteCopyGroup rcGroup : rcGroups)
                        {
                            List<TPDRemoteCopyGroupTarget> targets = rcGroup.getTargets();
                            if (targets != null)
                            {
                                for (TPDRemoteCopyGroupTarget target : targets)
                                {
                                    List<TPDRemoteCopyGroupVolume> rcVolumesTpdObjs = target.getVolumes();
                                    if (rcVolumesTpdObjs != null)
                                    {
                                        for (TPDRemoteCopyGroupVolume rcVV : rcVolumesTpdObjs)
                                        {
                                            RCopyVolumeFilterDataV1 rcVVFilter = new RCopyVolumeFilterDataWrapperV1();
                                            rcVVFilter.setApiObject(rcVV);
                                            rcVVFilter.setTarget(target.getName());
                                            // Mode and sync status are copied from the target, not
                                            // the volume, so every volume under the same target
                                            // shows the same values.
                                            rcVVFilter.setMode(target.getMode().getShortDescription());
                                            rcVVFilter.setSyncStatus(target.getState().getShortDescription());
                                            rcVVFilters.add(rcVVFilter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        return rcVVFilters;
    }

    /**
     * Like getRcopyVolumeObjects, but it adds one filter per link that serves the volume's target,
     * with that link's LPID text set. A volume under a target with two links gives two filters,
     * and a volume whose target name matches no link gives none.
     */
    public static List<RCopyVolumeFilterDataV1> getRcopyVolumeRealTimeObjects(URI baseUri, String sessionToken, String systemUID) throws BaseException
    {
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, systemUID);
        List<RCopyVolumeFilterDataV1> rcVVFilters = new ArrayList<RCopyVolumeFilterDataV1>();

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
            IList<TPDRemoteCopy> rcs = TPDDataStore.getInstance().get(TPDRemoteCopy.class, tpdStorageArray.getArrayUID());

            if (rcs != null)
            {
                for (TPDRemoteCopy rc : rcs)
                {
                    List<TPDRemoteCopyGroup> rcGroups = rc.getGroups();
                    List<TPDRemoteCopyLink> rcLinks = rc.getLinks();

                    if (rcGroups != null)
                    {
                        for (TPDRemoteCopyGroup rcGroup : rcGroups)
                        {
                            List<TPDRemoteCopyGroupTarget> targets = rcGroup.getTargets();
                            if (targets != null)
                            {
                                for (TPDRemoteCopyGroupTarget target : targets)
                                {
                                    List<TPDRemoteCopyGroupVolume> rcVolumesTpdObjs = target.getVolumes();
                                    if (rcVolumesTpdObjs != null)
                                    {
                                        for (TPDRemoteCopyGroupVolume rcVV : rcVolumesTpdObjs)
                                        {
                                            // Links are matched by the volume's own target name
                                            // against the links of the same remote-copy entry, so
                                            // links from other entries are not considered.
                                            List<TPDLpid> links = getLinks(rcVV.getTargetName(), rcLinks);

                                            for (TPDLpid link : links)
                                            {
                                                RCopyVolumeFilterDataV1 rcVVFilter = new RCopyVolumeFilterDataWrapperV1();
                                                rcVVFilter.setApiObject(rcVV);
                                                rcVVFilter.setLink(link.toString());
                                                rcVVFilter.setTarget(target.getName());
                                                rcVVFilter.setMode(target.getMode().getShortDescription());
                                                rcVVFilter.setSyncStatus(target.getState().getShortDescription());
                                                rcVVFilters.add(rcVVFilter);

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

        }
        return rcVVFilters;
    }

    /**
     * Collects the LPIDs of the links whose target equals targetName, in list order. The result is
     * empty when nothing matches, and the equality is case-sensitive String equals called on the
     * link's target.
     */
    private static List<TPDLpid> getLinks(String targetName, List<TPDRemoteCopyLink> rcLinks)
    {
        List<TPDLpid> tpdLpids = new ArrayList<TPDLpid>();

        for (TPDRemoteCopyLink rcLink : rcLinks)
        {
            if (rcLink.getTarget().equals(targetName))
            {
                tpdLpids.add(rcLink.getLpid());
            }
        }
        return tpdLpids;
    }

    /**
     * Collects remote-copy link models across the selected systems by asking RemoteCopyUtils for
     * each array's links and concatenating them in system order.
     */
    public static List<RCLinkV1> getRcopyLinkObjects(UriInfo uriInfo, String sessionToken, String systemUID) throws BaseException
    {

        String clusterUID = null, rcUID = null;
        List<RCLinkV1> allSystemsRcLinks = new ArrayList<RCLinkV1>();
        URI baseUri = uriInfo.getBaseUri();

        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, systemUID);

        for (String systemWWN : systemsToProcess)
        {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

            // Per-system link building is fully delegated; errors from it propagate, because this
            // method has no catch.
            List<RCLinkV1> systemRcLinks = RemoteCopyUtils.getSystemRcLinks(tpdStorageArray, uriInfo.getBaseUri(), sessionToken);
            allSystemsRcLinks.addAll(systemRcLinks);
        }
        return allSystemsRcLinks;
    }

    /**
     * Wraps the file-service nodes that FileServicesCommunicator reports for each selected system.
     * It copies the name, ID as text, NIC, status, status text and ports-for-delete onto each
     * wrapper. It does not call getAccessibleSystem, and a failure for one system is logged and
     * that system is skipped.
     */
    public static List<FileServiceNodePerformanceV1> getFsNodeObjects(URI baseUri, String sessionToken, String systemUID) throws BaseException
    {
        List<FileServiceNodePerformanceV1> fsNodeList = new ArrayList<FileServiceNodePerformanceV1>();
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, systemUID);

        for (String systemWWN : systemsToProcess)
        {
            try
            {
                List<FileServiceNodeV1> fileServiceNodeList = FileServicesCommunicator.getNodesOnSystem(baseUri, sessionToken, systemWWN);

                for (FileServiceNodeV1 fsNode : fileServiceNodeList)
                {
                    FileServiceNodePerformanceV1 fsNodePerf = new FileServiceNodePerformanceDataWrapperV1();
                    fsNodePerf.setApiObject(fsNode.getApiObject());
                    fsNodePerf.setNodeName(fsNode.getNodeName());
                    // A missing node ID stays null instead of becoming the text "null".
                    fsNodePerf.setNodeId(fsNode.getNodeId() == null ? null : fsNode.getNodeId().toString());
                    fsNodePerf.setNic(fsNode.getNic());
                    fsNodePerf.setFileServicesStatus(fsNode.getFileServicesStatus());
                    fsNodePerf.setFileServicesStatusText(fsNode.getFileServicesStatusText());
                    fsNodePerf.setPortsForDelete(fsNode.getPortsForDelete());
                    fsNodeList.add(fsNodePerf);
                }
            }
            catch (Exception e)
            {
                // TODO i18nalize
                logger.error("Error extracting FsNodes information for system " + systemWWN, e);
            }
        }
        return fsNodeList;
    }

    /**
     * Wraps each file storage pool of each selected system, converting the numeric capacity,
     * file-count and node fields to strings and keeping nulls as null. The try sits inside the
     * pool loop, so a bad pool is logged and skipped while the other pools of the same system are
     * still listed. An error from getAllBySystem itself is outside the try and propagates.
     */
    public static List<FileStoragePoolPerformanceV1> getFsFpgObjects(URI baseUri, String sessionToken, String systemUID) throws BaseException
    {
        List<FileStoragePoolPerformanceV1> fsFpgPerfList = new ArrayList<FileStoragePoolPerformanceV1>();
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri, sessionToken, systemUID);

        for (String systemWWN : systemsToProcess)
        {
            List<FileStoragePoolV1> fsFpgList = FileStoragePoolCommunicator.getAllBySystem(baseUri, sessionToken, systemWWN);
            for (FileStoragePoolV1 fsFpg : fsFpgList)
            {
                try
                {
                    FileStoragePoolPerformanceDataWrapperV1 fsPoolPerf = new FileStoragePoolPerformanceDataWrapperV1();
                    fsPoolPerf.setApiObject(fsFpg.getApiObject());
                    fsPoolPerf.setUuid(fsFpg.getUuid());
                    // getFspNum is converted without a null check, so a null there throws into the
                    // catch below and drops only this pool.
                    fsPoolPerf.setFspNum(fsFpg.getFspNum().toString());
                    fsPoolPerf.setHealthState(fsFpg.getHealthState());
                    fsPoolPerf.setMountpath(fsFpg.getMountpath());
                    fsPoolPerf.setMountState(fsFpg.getMountState());
                    // Each optional numeric field uses the same pattern: null passes through and
                    // any value becomes its toString text. For example, a capacity of 1024 is
                    // stored as "1024".
                    fsPoolPerf.setGeneration(fsFpg.getGeneration() != null ? fsFpg.getGeneration().toString() : null);
                    fsPoolPerf.setCreationTime(fsFpg.getCreationTime());
                    fsPoolPerf.setCapacity(fsFpg.getCapacity() == null ? null : fsFpg.getCapacity().toString());
                    fsPoolPerf.setFreeCapacity(fsFpg.getFreeCapacity() == null ? null : fsFpg.getFreeCapacity().toString());
                    fsPoolPerf.setAvailCapacity(fsFpg.getAvailCapacity() == null ? null : fsFpg.getAvailCapacity().toString());
                    fsPoolPerf.setUsedCapacity(fsFpg.getUsedCapacity() == null ? null : fsFpg.getUsedCapacity().toString());
                    fsPoolPerf.setUsedCapacityPct(fsFpg.getUsedCapacityPct() == null ? null : fsFpg.getUsedCapacityPct().toString());
                    fsPoolPerf.setCapacityBytes(fsFpg.getCapacityBytes() == null ? null : fsFpg.getCapacityBytes().toString());
                    fsPoolPerf.setFreeCapacityBytes(fsFpg.getFreeCapacityBytes() == null ? null : fsFpg.getFreeCapacityBytes().toString());
                    fsPoolPerf.setAvailCapacityBytes(fsFpg.getAvailCapacityBytes() == null ? null : fsFpg.getAvailCapacityBytes().toString());
                    fsPoolPerf.setUsedCapacityBytes(fsFpg.getUsedCapacityBytes() == null ? null : fsFpg.getUsedCapacityBytes().toString());
                    fsPoolPerf.setMaxFiles(fsFpg.getMaxFiles() == null ? null : fsFpg.getMaxFiles().toString());
                    fsPoolPerf.setFreeFiles(fsFpg.getFreeFiles() == null ? null : fsFpg.getFreeFiles().toString());
                    fsPoolPerf.setFilesUsed(fsFpg.getFilesUsed() == null ? null : fsFpg.getFilesUsed().toString());
                    fsPoolPerf.setFilesUsedPct(fsFpg.getFilesUsedPct() == null ? null : fsFpg.getFilesUsedPct().toString());
                    fsPoolPerf.setVvs(fsFpg.getVvs());
                    fsPoolPerf.setDefaultCpg(fsFpg.getDefaultCpg());
                    fsPoolPerf.setHosts(fsFpg.getHosts());
                    fsPoolPerf.setPrimaryNode(fsFpg.getPrimaryNode() == null ? null : fsFpg.getPrimaryNode().toString());
                    fsPoolPerf.setCurrentNode(fsFpg.getCurrentNode() == null ? null : fsFpg.getCurrentNode().toString());
                    fsPoolPerf.setAlternateNode(fsFpg.getAlternateNode() == null ? null : fsFpg.getAlternateNode().toString());
                    fsPoolPerf.setComment(fsFpg.getComment());
                    fsPoolPerf.setFspName(fsFpg.getFspName());
                    fsFpgPerfList.add(fsPoolPerf);
                }
                catch (Exception e)
                {
                    // The message names the system but not the pool, so several failures in one
                    // system produce identical log lines.
                    logger.error("Error extracting FsFpg information for system " + systemWWN, e);
                }
            }
        }

        return fsFpgPerfList;
    }

    /**
     * Lists the AO configurations of each selected system through AoConfigCommunicator, wrapping
     * only their API objects. Errors for one system are logged and that system contributes
     * nothing.
     */
    public static List<AOFilterDataV1> getAoObjects(UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException
    {

        List<AOFilterDataV1> aoConfigWrappers = new ArrayList<AOFilterDataV1>();
        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(uriInfo.getBaseUri(), sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess)
        {
            try
            {
                List<AOConfigV1> tpdAoConfigs = AoConfigCommunicator.getSystemAoConfigs(uriInfo.getRequestUri(), sessionToken, systemWWN);
                for (AOConfigV1 object : tpdAoConfigs)
                {
                    AOFilterDataV1 aoConfigWrapper = new AOFilterDataWrapperV1();
                    aoConfigWrapper.setApiObject(object.getApiObject());
                    aoConfigWrappers.add(aoConfigWrapper);
                }
            }
            catch (Exception e)
            {
                // TODO i18nalize
                logger.error("Error extracting AO inforamtion for system ", systemWWN, e);
            }
        }
        return aoConfigWrappers;
    }

    /**
     * Splits a comma-separated selection string into a fixed-size list. It returns null when the
     * input is null or contains any doubled comma. Example: "a,b" gives [a, b], "a,b," gives [a,
     * b] because split drops trailing empty strings, ",a" gives an empty first entry, and "a,,b"
     * gives null.
     */
    public static List<String> getSelectedObjects(String objects)
    {
        List<String> selectedObjects = null;

        // Any ",," makes the whole selection invalid, and the result is null instead of a list
        // that holds empty names.
        if (objects != null && (!objects.contains(",,") && (!objects.contains(",,,"))))
        {
            // Arrays.asList returns a list backed by the split array, so callers cannot add or
            // remove elements.
            selectedObjects = Arrays.asList(objects.split(","));
        }

        return selectedObjects;
    }

}
