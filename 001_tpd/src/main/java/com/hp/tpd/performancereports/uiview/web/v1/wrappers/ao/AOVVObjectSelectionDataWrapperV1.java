/*
 * Builds the lists of virtual volumes offered and pre-selected when an AO report template is set
 * up, plus the column headers that describe them. processVvObjectSelection acts only for the two
 * region IO density categories. For those it collects either AO configuration filters or CPG
 * filters and keeps the ones whose UID equals the given selected UID. One of two private helpers
 * then fetches the volumes under the kept filters. When the inherited selection type is SELECTED,
 * the split helper also copies each volume whose ID appears in vvCfgIds into the selected list.
 * The lists are built locally and stored on the wrapper only at the end, together with the
 * headers.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.hp.tpd.performancereports.logic.constants.AOReportCategory;
import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.TemplateUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.VirtualVolumeSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.vv.VVFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.templates.TPDAoReportTemplate;
import com.tpd.inform.data.sysreporter.templates.TPDRegionIODensityReportTemplate;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.UriInfo;

/**
 * This wrapper wraps the base attributes of Virtual Volume Object Selection
 * Data.
 */
public class AOVVObjectSelectionDataWrapperV1 extends VirtualVolumeSelectionDataWrapperV1 {

    /**
     * IDs of volumes to pre-select, compared as strings against each fetched volume's ID. It must
     * be set before processVvObjectSelection runs to have any effect. While it is null, no volume
     * is pre-selected.
     */
    List<String> vvCfgIds;

    /**
     * Used to get the vv object filter to be pre selected
     *
     * @return vvCfgIds
     */
    public List<String> getVvCfgIds() {
        return vvCfgIds;
    }

    /**
     * Used to store the Vv Object Filter which is to be pre selected
     *
     * @param vvCfgIds list of the VV Object Filters which is to be pre selected
     */
    public void setVvCfgIds(List<String> vvCfgIds) {
        this.vvCfgIds = vvCfgIds;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void processVvObjectSelection(final UriInfo uriInfo, final String sessionToken,
            final String systemUID, final TPDBaseObject tpdBaseObject,
            String selectedObjectUID) throws BaseException {

        List<DeviceGet> availableVvObjects = new ArrayList<>();
        List<DeviceGet> selectedVvObjects = new ArrayList<>();

        List<AOFilterDataV1> aoCfgObjects = new ArrayList<>();
        List<CPGFilterDataV1> cpgObjects = new ArrayList<>();

        // The cast throws ClassCastException unless the template is an AO report template, so
        // callers must pass one.
        TPDAoReportTemplate aoReportTemplate = (TPDAoReportTemplate) tpdBaseObject;
        AOReportCategory aoReportCategory = TemplateUtils
                .validateAoReportCategory(aoReportTemplate.getAoReportCategory());
        // Only the two region IO density categories fill the lists. Any other category reaches
        // default, leaving both lists empty while the headers are still set.
        switch (aoReportCategory) {
            case REGION_IO_DENSITY:
            case CUMULATIVE_REGION_IO_DENSITY:
                // For these categories the template must also be a region IO density template, or
                // this cast throws.
                TPDRegionIODensityReportTemplate riodTemplate =
                        (TPDRegionIODensityReportTemplate) aoReportTemplate;

                //Create available and selected VV CFG objects
                //Fetch only those virtual volumes under any of the AOCfgs
                if (riodTemplate.isObjectSelectionByAO()) {
                    List<AOFilterDataV1> selectedAoCfgObjects = new ArrayList<>();
                    aoCfgObjects =
                            ObjectFilterUtils.getAoObjects(uriInfo, sessionToken, systemUID);

                    // A null selected UID leaves the filter list empty, and that empty list is
                    // still passed on to the helper. Every object with a matching UID is kept, so
                    // duplicate UIDs give duplicate filters.
                    if (selectedObjectUID != null) {
                        for (AOFilterDataV1 object : aoCfgObjects) {
                            if (object.getUID().equals(selectedObjectUID)) {
                                selectedAoCfgObjects.add(object);
                            }
                        }
                    }
                    getAvailableAndSelectedVvAoCfgObjects(uriInfo, sessionToken, systemUID,
                            availableVvObjects, selectedVvObjects, selectedAoCfgObjects);
                } else //Create available and selected CPG objects
                {
                    // The capacity unit comes from the user preference under this key and falls
                    // back to GiB when no preference applies; both helpers read the same key.
                    CapacityUnit capacityUnit = UserPreferences
                            .getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs",
                                    CapacityUnit.GiB);
                    cpgObjects = ObjectFilterUtils
                            .getCpgObjects(uriInfo, sessionToken, systemUID, capacityUnit);

                    //Now fetch only those virtual volumes under pre-selected CPGs
                    List<CPGFilterDataV1> selectedCpgObjects = new ArrayList<>();

                    if (selectedObjectUID != null) {
                        for (CPGFilterDataV1 object : cpgObjects) {
                            if (object.getUID().equals(selectedObjectUID)) {
                                selectedCpgObjects.add(object);
                            }
                        }
                    }
                    getAvailableAndSelectedVvCpgObjects(uriInfo, sessionToken, systemUID,
                            availableVvObjects, selectedVvObjects, selectedCpgObjects);
                }
                break;

            default:
                break;
        }
        // The freshly built lists replace whatever lists the wrapper held before, so calling this
        // method again does not accumulate entries.
        setSelectedVvObjects(selectedVvObjects);
        setAvailableVvObjects(availableVvObjects);
        setVVObjectHeaders(getAvailableVVObjectHeaders());
    }

    /**
     * Returns four headers in a fixed order: id, name, userCpg and provisioning. Each label is
     * looked up by its localization key, with the English text given as the fallback.
     */
    public List<LocalizedMetadataV1> getAvailableVVObjectHeaders() {
        List<LocalizedMetadataV1> vvObjectHeaders = new ArrayList<>();
        String vvObjectHeader;

        vvObjectHeader = PerformanceReportsUtil
                .getLocalizedString("PerformanceReports.VVObjectHeader.ID", "ID");
        vvObjectHeaders.add(new LocalizedMetadataWrapperV1("id", vvObjectHeader));

        vvObjectHeader = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.VVObjectHeader.VV_OBJECT_HEADER_NAME", "Name");
        vvObjectHeaders.add(new LocalizedMetadataWrapperV1("name", vvObjectHeader));

        vvObjectHeader = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.VVObjectHeader.VV_OBJECT_HEADER_CPG", "CPG");
        vvObjectHeaders.add(new LocalizedMetadataWrapperV1("userCpg", vvObjectHeader));


        vvObjectHeader = PerformanceReportsUtil.getLocalizedString(
                "PerformanceReports.VVObjectHeader.VV_OBJECT_HEADER_PROVISIONING",
                "Provisioning");
        vvObjectHeaders.add(new LocalizedMetadataWrapperV1("provisioning", vvObjectHeader));

        return vvObjectHeaders;
    }

    /**
     * Fetches the volumes under the given AO configuration filters and adds them to the caller's
     * lists. The lists are filled in place rather than returned.
     */
    private void getAvailableAndSelectedVvAoCfgObjects(UriInfo uriInfo, final String sessionToken,
            final String systemUID, List<DeviceGet> availableVvObjects,
            List<DeviceGet> selectedVvObjects, List<AOFilterDataV1> selectedAoCfgObjects)
            throws BaseException {

        //Fetch the Virtual Volumes under any of the pre-selected AOCfgs
        CapacityUnit capacityUnit = UserPreferences
                .getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
        List<VVFilterDataV1> vvObjects = ObjectFilterUtils
                .getVVAoCfgFilterObjects(uriInfo.getBaseUri(), sessionToken, systemUID,
                        capacityUnit, selectedAoCfgObjects);

        //Split the Virtual Volume Objects into Available and Selected Objects
        if (getVvObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
            // Selection applies only when the inherited selection type equals the SELECTED
            // constant's name. That type must be non-null here, since equals is called on it.
            splitAvailableAndSelectedVvObjects(vvObjects, selectedVvObjects);
        }
        // Every fetched volume goes into the available list, including those just added to the
        // selected list, so pre-selected volumes appear in both lists.
        availableVvObjects.addAll(vvObjects);
    }

    /**
     * Same steps as the AO helper, but the volumes are fetched under the chosen CPG filters.
     */
    private void getAvailableAndSelectedVvCpgObjects(UriInfo uriInfo, final String sessionToken,
            final String systemUID, List<DeviceGet> availableVvObjects,
            List<DeviceGet> selectedVvObjects, List<CPGFilterDataV1> selectedCpgObjects)
            throws BaseException {

        CapacityUnit capacityUnit = UserPreferences
                .getUserCapacityUnit(uriInfo, "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);
        List<VVFilterDataV1> vvObjects = ObjectFilterUtils
                .getVVCpgFilterObjects(uriInfo.getBaseUri(), sessionToken, systemUID,
                        capacityUnit, selectedCpgObjects);
        if (getVvObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
            splitAvailableAndSelectedVvObjects(vvObjects, selectedVvObjects);
        }

        // As with AO filters, selected volumes are kept in the available list as well.
        availableVvObjects.addAll(vvObjects);
    }

    private void splitAvailableAndSelectedVvObjects(List<VVFilterDataV1> objects,
            List<DeviceGet> selectedObjects) {
        for (VVFilterDataV1 vvData : objects) {
            // Matching uses the string form of each ID, so an ID of 12 matches the entry "12". A
            // volume listed twice in objects is added twice.
            if (vvCfgIds != null && vvCfgIds.contains(vvData.getId().toString())) {
                selectedObjects.add(vvData);
            }
        }
    }
}
