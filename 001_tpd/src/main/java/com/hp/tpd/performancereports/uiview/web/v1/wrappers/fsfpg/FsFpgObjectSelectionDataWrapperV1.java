/*
 * Holds the object-selection state for file-storage FPG reports: the FPG names the caller wants
 * (fpgs), plus the available objects, selected objects and column headers that
 * processObjectSelection fills in. processObjectSelection fetches every FPG for one system, always
 * offers all of them as available, and under the SELECTED option also picks those whose name is in
 * fpgs. getSelectedObjects does that matching, and getAvailableObjectHeaders builds the header
 * list. Set fpgs and the selection type before calling processObjectSelection, because both are
 * read there.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.fsfpg;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.fs.FsObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.fsfpg.FileStoragePoolPerformanceV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.tpd.inform.data.base.TPDBaseObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang.builder.EqualsBuilder;

public class FsFpgObjectSelectionDataWrapperV1 extends FsObjectSelectionDataWrapperV1 {
    /**
     * FPG names to select, matched exactly against each object's getFspName(); null selects
     * nothing.
     */
    List<String> fpgs;

    public List<String> getFpgs() {
        return fpgs;
    }

    public void setFpgs(List<String> fpgs) {
        this.fpgs = fpgs;
    }

    @Override
    public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID, TPDBaseObject objectUID) throws BaseException {
        // Fresh lists on every call, so results from an earlier call are replaced, not appended
        // to.
        List<DeviceGet> availableObjects = new ArrayList<>();
        List<DeviceGet> selectedObjects = new ArrayList<>();

        // Must be non-null, since equals is called on it below.
        String objectSelectionType = getObjectSelectionType();

        // Fetched once and reused for both lists, so available and selected hold the same object
        // instances.
        List<FileStoragePoolPerformanceV1> objects = ObjectFilterUtils.getFsFpgObjects(uriInfo.getBaseUri(), sessionToken, systemUID);

        // Under any option other than SELECTED, selectedObjects stays empty.
        if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
            getSelectedObjects(objects, selectedObjects);
        }

        /*
         * Both options- SELECTED and ALL will have available FPGs
         */
        availableObjects.addAll(objects);
        setAvailableObjects(availableObjects);
        setSelectedObjects(selectedObjects);
        // Headers are rebuilt on each call from the localized lookups below.
        setObjectHeaders(getAvailableObjectHeaders());
    }

    @Override
    public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
        // Five columns in fixed order, each pairing an object field key with a localized label
        // looked up by resource key.
        List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
        // Building localized Metadata
        objectHeaders.add(new LocalizedMetadataWrapperV1("name", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_FPG_NAME", "FPG Name")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("mountpath", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_FPG_MOUNTPATH", "Mountpath")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("primaryNode", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_FPG_PRIMARY_NODE", "Primary Node")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("currentNode", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_FPG_CURRENT_NODE", "Current Node")));
        objectHeaders.add(new LocalizedMetadataWrapperV1("alternateNode", PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_FPG_ALTERNATE_NODE", "Alternate Node")));
        return objectHeaders;
    }

    /**
     * Fills selectedObjects in place, keeping the order of objects. For example, with fpgs
     * ["fpgA"] and objects fpgA, fpgB, fpgA, both fpgA entries are added. A repeated name in fpgs
     * does not add an object twice, because the loop runs over objects, not names.
     */
    private void getSelectedObjects(List<FileStoragePoolPerformanceV1> objects, List<DeviceGet> selectedObjects) {
        // If comparison with system is enabled, nothing is selected here
        if (!isCompareWithSystemEnabled()) {
            for (FileStoragePoolPerformanceV1 object : objects) {
                if (fpgs != null && fpgs.contains(object.getFspName())) {
                    selectedObjects.add(object);
                }
            }
        }
    }

    @Override
    public int compareTo(ObjectSelectionDataWrapperV1 o) {
        // Orders by hash code, so the order follows fpgs and inherited state and shifts whenever
        // they change.
        return Integer.compare(this.hashCode(), o.hashCode());
    }

    @Override
    public int hashCode() {
        // Includes the inherited hash so it stays consistent with equals, which also appends
        // super.equals.
        return Objects.hash(super.hashCode(), fpgs);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        // An exact class match is required, so a subclass instance is never equal to this.
        if (o == null || o.getClass() != this.getClass())
            return false;
        FsFpgObjectSelectionDataWrapperV1 that = (FsFpgObjectSelectionDataWrapperV1) o;
        return new EqualsBuilder().appendSuper(super.equals(that)).append(fpgs, that.fpgs).isEquals();
    }
}
