/*
 * Fills the available and selected CPG lists for a single-system report from the inherited
 * comma-separated filters. It acts only when compare-with is disabled; otherwise both lists stay
 * as passed in, which from processObjectSelection means empty.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.tpd.inform.data.provisioning.TPDRaid;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Report object selection data wrapper
 */
public class CPGReportObjectSelectionDataWrapperV1 extends CPGObjectSelectionDataWrapperV1 {

  /**
   * {@inheritDoc}
   */
  @Override
  public void getAvailableAndSelectedObjects(List<CPGFilterDataV1> objects,
      List<DeviceGet> availableObjects,
      List<DeviceGet> selectedObjects) {
    if (!isCompareWithSystemEnabled()) {
      // objects are user selected, so fill the selected objects based on the cpg, disk type
      // and raid type filters
      List<String> selectedCpgs = null;
      List<String> selectedDiskTypes = null;
      List<String> selectedRaidTypes = null;

      if (cpgs != null) {
        selectedCpgs = Arrays.asList(cpgs.split(","));
      }
      if (diskTypes != null) {
        selectedDiskTypes = Arrays.asList(diskTypes.split(","));
      }
      if (raidTypes != null) {
        selectedRaidTypes = Arrays.asList(raidTypes.split(","));
      }

      // Reverse map from friendly RAID text to enum name, so a CPG's displayed RAID text can be
      // matched against the enum names in raidTypes.
      Map<String,String> raidTypeText = new HashMap<>();
      for (TPDRaid raid : TPDRaid.values()) {
        raidTypeText.put(WrapperUtil.getFriendlyRaidText(raid), raid.name());
      }
      availableObjects.addAll(objects);
      for (CPGFilterDataV1 object : objects) {
        // A null filter of any kind selects nothing, while every CPG still stays available; e.g.
        // cpgs "a,b" with both other filters null selects no CPG.
        if (selectedCpgs != null && selectedCpgs.contains(object.getName())
            && selectedDiskTypes != null && selectedDiskTypes.contains(object.getDeviceTypeText())
            && selectedRaidTypes != null
            && selectedRaidTypes.contains(raidTypeText.get(object.getRaidTypeText()))) {
          selectedObjects.add(object);
        }
      }
    }
  }

}
