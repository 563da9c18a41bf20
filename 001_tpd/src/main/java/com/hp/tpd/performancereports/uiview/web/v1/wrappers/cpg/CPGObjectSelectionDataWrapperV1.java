/*
 * Builds the lists of available and selected CPGs for a CPG report's object selection, using
 * comma-separated filters for CPG names, disk types and RAID types held in the three string
 * fields. processObjectSelection fetches one system's CPGs and either hands them to the subclass's
 * getAvailableAndSelectedObjects or makes them all available. processCompareWithObjectSelection
 * builds a comma-separated system list and fetches CPGs per system through
 * getAvailableAndSelectedObjectsForCompareWith. Both paths fill fresh lists, then pass them to the
 * inherited setters along with the column headers from getAvailableObjectHeaders. The filter
 * fields must be set before either process method runs, since selection reads them.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.logic.constants.ObjectSelectionOptions;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.LocalizedMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.LocalizedMetadataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.ObjectSelectionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDRaid;
import com.tpd.inform.data.sysreporter.templates.TPDCpgReportTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * Object Selection Data wrapper object
 */
public abstract class CPGObjectSelectionDataWrapperV1 extends ObjectSelectionDataWrapperV1 {

  /**
   * Comma-separated CPG names; after splitting on commas, a CPG's name must equal one entry
   * exactly to be selected.
   */
  String cpgs;
  /**
   * Comma-separated disk types, matched exactly against each CPG's device type text.
   */
  String diskTypes;
  /**
   * Comma-separated RAID enum names; each CPG's friendly RAID text is mapped back to an enum name
   * before it is matched against these.
   */
  String raidTypes;

  /**
   * Getter for cpgs
   * 
   * @return cpgs
   */
  public String getCpgs() {
    return cpgs;
  }

  /**
   * Setter for cpgs
   * 
   * @param cpgs
   */
  public void setCpgs(String cpgs) {
    this.cpgs = cpgs;
  }

  /**
   * Getter for Disk Types
   * 
   * @return diskTypes
   */
  public String getDiskTypes() {
    return diskTypes;
  }

  /**
   * Setter for diskTypes
   * 
   * @param diskTypes
   */
  public void setDiskTypes(String diskTypes) {
    this.diskTypes = diskTypes;
  }

  /**
   * Getter for raidTypes
   * 
   * @return raidTypes
   */
  public String getRaidTypes() {
    return raidTypes;
  }

  /**
   * Setter for raidTypes
   * 
   * @param raidTypes
   */
  public void setRaidTypes(String raidTypes) {
    this.raidTypes = raidTypes;
  }

  @Override
  public void processObjectSelection(UriInfo uriInfo, String sessionToken, String systemUID,
      TPDBaseObject objectUID) throws BaseException {
    List<DeviceGet> availableObjects = new ArrayList<>();
    List<DeviceGet> selectedObjects = new ArrayList<>();

    // The capacity unit is read from user preferences under this key, falls back to GiB when no
    // preference applies, and only affects how the fetched CPGs report capacity.
    CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo,
        "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);

    // Get all CPG objects of the system
    List<CPGFilterDataV1> objects =
        ObjectFilterUtils.getCpgObjects(uriInfo, sessionToken, systemUID, capacityUnit);

    String objectSelectionType = getObjectSelectionType();
    // equals is called on the selection type directly, so it must be non-null here; only the exact
    // SELECTED name defers to the subclass hook.
    if (objectSelectionType.equals(ObjectSelectionOptions.SELECTED.name())) {
      getAvailableAndSelectedObjects(objects, availableObjects, selectedObjects);
    } else {
      // Without a selection, all CPG objects are available and none are selected
      availableObjects.addAll(objects);
    }
    // set all objects to template
    setSelectedObjects(selectedObjects);
    setAvailableObjects(availableObjects);
    // set available objects headers
    setObjectHeaders(getAvailableObjectHeaders());
  }

  @Override
  public void processCompareWithObjectSelection(UriInfo uriInfo, String sessionToken,
      String systemUID, TPDBaseObject objectUID, String compareWithSystemWWN)
      throws BaseException {
    List<DeviceGet> availableObjects = new ArrayList<>();
    List<DeviceGet> selectedObjects = new ArrayList<>();

    // The cast runs on every call, even when compareWithSystemWWN is given, so objectUID must be a
    // TPDCpgReportTemplate or a ClassCastException is thrown.
    TPDCpgReportTemplate report = (TPDCpgReportTemplate) objectUID;

    StringBuilder selectedSystemBuilder = new StringBuilder();
    // With no explicit system, the list is this system followed by the report's compare-with
    // systems, so systemUID S1 and compare list S2,S3 give S1,S2,S3. An explicit WWN replaces the
    // whole list, and this system is then not included.
    if (compareWithSystemWWN == null) {
      selectedSystemBuilder.append(systemUID);
      if (report.getSystemsToCompareWith() != null) {
        selectedSystemBuilder.append(",").append(report.getSystemsToCompareWith());
      }
    } else {
      selectedSystemBuilder.append(compareWithSystemWWN);
    }

    getAvailableAndSelectedObjectsForCompareWith(uriInfo, sessionToken,
        selectedSystemBuilder.toString(), availableObjects, selectedObjects);

    // set all objects to template
    setSelectedObjects(selectedObjects);
    setAvailableObjects(availableObjects);
    // set available objects headers
    setObjectHeaders(getAvailableObjectHeaders());
  }

  /**
   * Returns a new list on each call with three columns in this order: id, name and raidTypeText,
   * each with a localized label and an English fallback.
   */
  public List<LocalizedMetadataV1> getAvailableObjectHeaders() {
    List<LocalizedMetadataV1> objectHeaders = new ArrayList<>();
    objectHeaders.add(new LocalizedMetadataWrapperV1("id",
        PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.CPG_ID",
            "CPG ID")));
    objectHeaders.add(new LocalizedMetadataWrapperV1("name",
        PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_NAME",
            "Name")));
    objectHeaders.add(new LocalizedMetadataWrapperV1("raidTypeText",
        PerformanceReportsUtil.getLocalizedString("PerformanceReports.ObjectHeader.OBJECT_HEADER_CPG_RAID",
            "RAID")));
    return objectHeaders;
  }

  /**
   * For each system in the comma-separated list, fetches its CPGs, appends all of them to
   * availableObjects, and appends to selectedObjects those that pass that system's filters. The
   * caller's lists are appended to and never cleared, so results from all systems accumulate in
   * system order.
   */
  public void getAvailableAndSelectedObjectsForCompareWith(UriInfo uriInfo, String sessionToken,
      String selectedSystems, List<DeviceGet> availableObjects, List<DeviceGet> selectedObjects)
      throws BaseException {
    // Each filter string is turned into a map keyed by system identifier and looked up per WWN
    // below; a system with no entry gets a null filter and so selects nothing.
    Map<String, String> systemWiseFilterCpgs = ValidationUtils.processFiltersBySystems(selectedSystems, cpgs);
    Map<String, String> systemWiseFilterDiskTypes = ValidationUtils.processFiltersBySystems(selectedSystems, diskTypes);
    Map<String, String> systemWiseFilterRaidTypes = ValidationUtils.processFiltersBySystems(selectedSystems, raidTypes);
    
    for (String systemWWN : Arrays.asList(selectedSystems.split(","))) {
     List<String> selectedCpgs = null;
     List<String> selectedDiskTypes = null;
     List<String> selectedRaidTypes = null;
     
     if (systemWiseFilterCpgs.get(systemWWN) != null) {
       selectedCpgs = Arrays.asList(systemWiseFilterCpgs.get(systemWWN).split(","));
     }
     if (systemWiseFilterDiskTypes.get(systemWWN) != null) {
       selectedDiskTypes = Arrays.asList(systemWiseFilterDiskTypes.get(systemWWN).split(","));
     }
     if (systemWiseFilterRaidTypes.get(systemWWN) != null) {
       selectedRaidTypes = Arrays.asList(systemWiseFilterRaidTypes.get(systemWWN).split(","));
     }

     CapacityUnit capacityUnit = UserPreferences.getUserCapacityUnit(uriInfo,
           "dataformat-capacitydisplay-cpgs", CapacityUnit.GiB);

  // Get all CPG objects of the system
  List<CPGFilterDataV1> objects =
           ObjectFilterUtils.getCpgObjects(uriInfo, sessionToken, systemWWN, capacityUnit);
  
  // Maps the friendly RAID text back to the RAID enum name
  Map<String, String> raidTypeText = new HashMap<>();
  for (TPDRaid raid : TPDRaid.values()) {
     // Keys are friendly texts, so if two RAID values shared a friendly text, the later one in
     // enum order would overwrite the earlier.
     raidTypeText.put(WrapperUtil.getFriendlyRaidText(raid), raid.name());
  }
  
  availableObjects.addAll(objects);
  // Selection also needs compare-with enabled and the type SELECTED; otherwise every fetched CPG
  // is only available.
  if (isCompareWithSystemEnabled()
        && getObjectSelectionType().equals(ObjectSelectionOptions.SELECTED.name())) {
     for (CPGFilterDataV1 object : objects) {
        // All three per-system filters must be present and contain this CPG's name, device type
        // text and RAID enum name. Matching is exact, so a filter of "a, b" splits into "a" and "
        // b" and does not match a CPG named b.
        if (selectedCpgs != null && selectedCpgs.contains(object.getName())
              && selectedDiskTypes != null
              && selectedDiskTypes.contains(object.getDeviceTypeText())
              && selectedRaidTypes != null
              && selectedRaidTypes.contains(raidTypeText.get(object.getRaidTypeText()))) {
              selectedObjects.add(object);
            }
          }
        }
    }
  }

  /**
   * Subclass hook, called only from processObjectSelection when the type is SELECTED; both lists
   * arrive empty and must be filled here.
   */
  public abstract void getAvailableAndSelectedObjects(List<CPGFilterDataV1> objects,
      List<DeviceGet> availableObjects,
      List<DeviceGet> selectedObjects);

  @Override
  public int hashCode() {
    // Covers the inherited state plus the three filter strings, the same fields equals compares,
    // so equal wrappers hash alike.
    return Objects.hash(super.hashCode(), diskTypes, raidTypes, cpgs);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    CPGObjectSelectionDataWrapperV1 that = (CPGObjectSelectionDataWrapperV1) o;
    return new EqualsBuilder().appendSuper(super.equals(that)).append(cpgs, that.cpgs)
        .append(diskTypes, that.diskTypes).append(raidTypes, that.raidTypes).isEquals();
  }

  @Override
  public int compareTo(ObjectSelectionDataWrapperV1 o) {
    // Orders by hash value only, so the order carries no field meaning, and unequal wrappers whose
    // hashes collide compare as 0.
    return Integer.compare(hashCode(), o.hashCode());
  }

}
