/*
 * Holds one user's remote-copy volume selection for a single system and turns it into the
 * available list, selected list and column headers that a selection view reads.
 * processObjectSelection fetches the system's remote-copy volumes, passes them through
 * getSelectedObjects when the selection type is SELECTED, and stores both lists together with the
 * headers on this wrapper. The volumes string is the only filter this class applies. vvSets takes
 * part only in equality and hashing.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.remotecopy;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.remotecopy.RCopyVolumeFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public class RCopyVolumeObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {


    /**
     * Comma-separated volume names, matched exactly against each object's name with no trimming;
     * null selects nothing.
     */
    protected String volumes;
    protected String vvSets;


    public String getVolumes() {
        return volumes;
    }

    public void setVolumes(String volumes) {
        this.volumes = volumes;
    }

    public String getVvSets() {
        return vvSets;
    }

    public void setVvSets(String vvSets) {
        this.vvSets = vvSets;
    }

    /**
     * The objectUID argument is not read here. The selection type must be non-null, because equals
     * is called on it directly. The selected list stays empty for any type other than SELECTED.
     */
    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID) throws BaseException {
        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();
        List<RCopyVolumeFilterDataV1> objects = ObjectFilterUtils.getRcopyVolumeObjects(uriInfo, sessionToken, systemUID);
        String objectSelectionType = this.getObjectSelectionType();
        if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
            getSelectedObjects(objects, selectedObjects);
        }
        // Every fetched object is offered as available, so the selected list is always a subset of
        // the available list.
        availableObjects.addAll(objects);
        this.setAvailableObjects(availableObjects);
        this.setSelectedObjects(selectedObjects);
        this.setObjectHeaders(this.getAvailableObjectHeaders());

    }

    /**
     * Comparing with other systems is refused here; the report subclass overrides this to support
     * it.
     */
    @Override
    public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID, String compareWithSystemWWN) throws BaseException {
        throw new BaseException("Compare with is not supported");
    }

    /**
     * Builds five column headers in a fixed order, each pairing a field key with a localized label
     * that falls back to the given English text.
     */
    public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
        objectHeaders.add(new LocalizedMetadataWrapperV1("remoteCopyGroup", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_GROUPNAME", "Group Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("target", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_TARGET", "Target")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("name",PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME", "Name" )));
        objectHeaders.add(new LocalizedMetadataWrapperV1("mode",PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_MODE", "Mode" )));
        objectHeaders.add(new LocalizedMetadataWrapperV1("syncStatus", PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_RCVV_SYNC_STATE", "Sync Status")));
        return objectHeaders;
    }

    /**
     * Orders only by hash codes, so a result of 0 does not mean the two objects are equal.
     */
    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal objects get equal hashes.
        return Objects.hash(super.hashCode(), this.volumes, this.vvSets);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class test keeps a subclass instance from ever equalling an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RCopyVolumeObjectSelectionDataWrapperV1 that = (RCopyVolumeObjectSelectionDataWrapperV1) o;
        return new EqualsBuilder()
                .appendSuper(super.equals(that))
                .append(this.volumes, that.volumes)
                .append(this.vvSets, that.vvSets)
                .isEquals();
    }

    /**
     * Adds to selectedObjects each object whose name appears in the comma-split volumes, and adds
     * nothing when compare-with is enabled or volumes is null. For example, volumes "vv1,vv2"
     * selects an object named "vv2" but not "vv3", and " vv2" would not match.
     */
    public void getSelectedObjects(List<RCopyVolumeFilterDataV1> objects, List<DeviceGet> selectedObjects) {
          if(!isCompareWithSystemEnabled()) {
            for (RCopyVolumeFilterDataV1 object : objects) {
                // volumes is a comma-separated list of volume names
                if ((volumes != null) && (Arrays.asList(volumes.split(",")).contains(object.getName()))) {
                    selectedObjects.add(object);
                }
            }
        }
    }
}
