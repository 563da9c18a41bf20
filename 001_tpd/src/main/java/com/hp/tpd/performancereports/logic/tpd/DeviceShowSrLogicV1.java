/*
 * Builds System Reporter ("show SR") report data for one or more storage arrays, and serves the
 * dialog data and the request for growing the System Reporter volume. For each system, the array
 * is resolved through SystemUtil and the cached TPDSysReporterInfo is read from TPDDataStore. File
 * type end estimates more than ten years ahead are then capped, and the result is wrapped for the
 * web view. A TPDException while reading one array is logged and recorded on that system's wrapper
 * instead of stopping the rest. The grow dialog stores the user's capacity unit in an instance
 * field before building its wrapper.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.performancereports.logic.interfaces.ShowSrLogic;
import com.hp.tpd.performancereports.logic.tpd.executors.growsrvolume.GrowSRSystemExcec;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.wrappers.ShowSrWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.growsr.GrowSRDataViewWrapperV1;
import com.hp.tpd.performancereports.web.v1.model.growsr.GrowSRSystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.OverAllShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.ShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.model.showsr.SystemShowSrDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.growsr.GrowSrDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.showsr.OverAllShowSrDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.showsr.SystemShowSrDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDOverallState;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.sysreporter.TPDSRGrowCapacity;
import com.tpd.inform.data.sysreporter.TPDSysReporterFileTypeInfo;
import com.tpd.inform.data.sysreporter.TPDSysReporterInfo;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;
import com.tpd.inform.datastore.immutable.IList;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DeviceShowSrLogicV1 implements ShowSrLogic {

  private static final Logger logger = Logger.getLogger(DeviceShowSrLogicV1.class);

  /**
   * Version threshold read by updateFileTypeEndEstimate; arrays at or above it get far end
   * estimates capped.
   */
  private static String MIN_POSSIBLE_FILE_TYPE_END_ESTIMATE_ROUNDOFF_VERSION =
      "3.3.1";

  /**
   * Written on every call to getDialogDataForGrowSRSystem and passed to GrowSrDataWrapperV1. It is
   * instance state rather than a local, so its value is whatever the latest dialog call set.
   */
  private CapacityUnit preferedCapacityUnit;

  @Override
  public OverAllShowSrDataV1 getShowSrData(URI baseUri,
                                                                     String sessionToken,
                                                                     String selectedSystems)
      throws BaseException {
    OverAllShowSrDataWrapperV1 overAllShowSrDataWrapper =
        new OverAllShowSrDataWrapperV1();

    // Resolves the selectedSystems string into the WWNs to report on.
    Collection<String> systemsToProcess =
        SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

    List<SystemShowSrDataV1> showSrDataList = new ArrayList();
    for (String systemWWN : systemsToProcess) {

      TPDStorageArray array =
          SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

      SystemShowSrDataWrapperV1 showSrDataForSystem =
          new SystemShowSrDataWrapperV1();

      showSrDataForSystem
          .setSystem(new SystemWrapperV1(systemWWN, array.getName()));

      // When the data cannot be read, this leaves the show SR data unset and a failed status on
      // the wrapper. The entry is still added below, so the overall status can account for it.
      populateShowSrDataForArray(array, showSrDataForSystem);

      showSrDataList.add(showSrDataForSystem);

    }

    // The overall status is derived from the per-system entries, so it must run after the loop
    // fills the list.
    PerformanceReportsUtil.setOverAllStatStatus(overAllShowSrDataWrapper,
        showSrDataList);
    overAllShowSrDataWrapper.setData(showSrDataList);
    return overAllShowSrDataWrapper;
  }

  /**
   * Returns null instead of throwing when the array's data cannot be read; both callers check for
   * null. Only TPDException is caught here; a BaseException still propagates.
   */
  private TPDBaseObject fetchShowSrData(TPDStorageArray storageArray,
      SystemShowSrDataV1 showSrDataForSystem) throws BaseException {
    TPDBaseObject result = null;
    try {
      result = getShowSrData(storageArray);
    }
    catch (TPDException e) {
      logger.error("Failed to collect Show SR data from ",
          storageArray.getDisplayName(), ". ErrorMessage - ", e.getMessage());
      ErrorMessageUtils.setFailedStatus(showSrDataForSystem, e,
          storageArray);
    }
    return result;

  }

  /**
   * Throws for arrays where the view is unsupported, and when the cache is null, empty or its
   * first entry's on-node state is not NORMAL. Only the first cached entry is used.
   */
  private static TPDBaseObject getShowSrData(
      TPDStorageArray storageArray) throws TPDException {
    TPDBaseObject result = null;

    if (PerformanceReportsUtil.isShowSRViewSupportedArray(storageArray)) {
      IList<TPDSysReporterInfo> cachedShowSrData = TPDDataStore
          .getInstance().get(TPDSysReporterInfo.class,
              storageArray.getArrayUID());

      if (cachedShowSrData == null || cachedShowSrData.isEmpty()
          || cachedShowSrData.getFirst().getOnNodeState() != TPDOverallState.NORMAL) {
        throw new TPDException(
            "System Reporter data directory not available");
      }

      result = cachedShowSrData.getFirst();
      // The end estimates are capped on the returned object before it goes back to the caller.
      updateFileTypeEndEstimate(result, storageArray);

    }
    else {
      throw new TPDException(
          "This view is supported for HPE 3PAR OS version 3.2.1 and above");
    }
    return result;
  }

  private void populateShowSrDataForArray(
      TPDStorageArray storageArray,
      SystemShowSrDataV1 showSrDataForSystem)
      throws BaseException {

    TPDSysReporterInfo showSrInfoData =
        (TPDSysReporterInfo) fetchShowSrData(storageArray, showSrDataForSystem);

    if (showSrInfoData != null) {
      ShowSrDataV1 ShowSrWrapper =
          ShowSrWrapperConstruction.constructShowSrDataWrapper(storageArray, showSrInfoData);
      showSrDataForSystem.setShowsSrData(ShowSrWrapper);
      // Show SR sizes are labelled in MiB here, independent of the user preference used by the
      // grow dialog.
      showSrDataForSystem.setCapacityUnit(CapacityUnit.MiB);
    }

    // Time zone properties are set even when the fetch failed and no show SR data was attached.
    PerformanceReportsUtil.setTimeZoneProperties(showSrDataForSystem,
        storageArray);
  }

  // GrowSR Data for a System
  @Override
  public GrowSRSystemDataV1 getDialogDataForGrowSRSystem(URI baseUri,
      String sessionToken, String systemWWN) throws BaseException {
    // Reads the volume capacity display preference and falls back to GiB when none is set.
    preferedCapacityUnit = UserPreferences.getUserCapacityUnit(
        "dataformat-capacitydisplay-volumes",
        CapacityUnit.GiB);

    TPDStorageArray array =
        SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

    SystemShowSrDataWrapperV1 showSrDataForSystem =
        new SystemShowSrDataWrapperV1();

    showSrDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));

    TPDSysReporterInfo showSrInfoData =
        (TPDSysReporterInfo) fetchShowSrData(array, showSrDataForSystem);

    // Unlike the report path, missing data is an error here: it is reported as status 403 with the
    // grow dialog's extended error message key.
    if (showSrInfoData == null) {
      throw new BaseException("Currently system reporter is not available.",403).setExtendedErrorMessage("PerformanceReports.GrowSRErrorDialog");
    }

    ShowSrDataV1 ShowSrWrapper = ShowSrWrapperConstruction.constructShowSrDataWrapper(array, showSrInfoData);
    showSrDataForSystem.setShowsSrData(ShowSrWrapper);
    showSrDataForSystem.setCapacityUnit(CapacityUnit.MiB);

    GrowSRSystemDataV1 growSRDataV1 = new GrowSrDataWrapperV1(preferedCapacityUnit, showSrDataForSystem);

    return growSRDataV1;
  }

  @Override
  public ApplicationTaskResponse growSRSystem(URI baseUri,
      String sessionToken, String systemWWN,GrowSRDataViewWrapperV1 parameter) throws BaseException {

    // The return value is not used; the call is made only for the checks it performs on the
    // system.
    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);

    TPDSRGrowCapacity growSys = new TPDSRGrowCapacity();
    growSys.setUnits(parameter.getUnits());
    // Worked example of the conversion below: a non-percentage grow volume of 4 is sent as 4096.
    growSys.setPercentage(parameter.isPercentage());
    // If percent is none, then we need to convert grow volume to MiB units
    if (parameter.isPercentage() == false) {
      // Convert to required MiB units
      growSys.setGrowVolume(parameter.getGrowVolume() * 1024L);
    } else {
      // A percentage is passed on unchanged.
      growSys.setGrowVolume(parameter.getGrowVolume());
    }

    GrowSRSystemExcec exec =
        new GrowSRSystemExcec(baseUri, sessionToken, systemWWN, growSys);

    // The executor performs the grow operation, and its task response is returned to the caller as
    // is.
    return exec.execute();
  }

  /* Any file type end estimate more than 10 years ahead is capped to now plus 10 years, in epoch
  * milliseconds, for arrays at version 3.3.1 and above
  */
  private static void updateFileTypeEndEstimate(TPDBaseObject result,
      TPDStorageArray array) {
    List<TPDSysReporterFileTypeInfo> tpdSysReporterFileTypeInfos =
        ((TPDSysReporterInfo) result).getFileTypeInfo();

    // Ten years of 365.25 days, in hours: 365.25 × 24 × 10 = 87648.
    double tenYearHours = 87648.0;
    boolean isFileTypeEndEstimateRoundOffRequired = array.getVersion()
        .greaterThanEquals(TPDCalculateUtil.makeTpdVersion(
            MIN_POSSIBLE_FILE_TYPE_END_ESTIMATE_ROUNDOFF_VERSION));

    if (tpdSysReporterFileTypeInfos != null
        && isFileTypeEndEstimateRoundOffRequired) {
      for (TPDSysReporterFileTypeInfo tpdSysReporterFileTypeInfo : tpdSysReporterFileTypeInfos) {
        String fileTypeEstimate =
            tpdSysReporterFileTypeInfo.getFileTypeEndEstimate();
        if (fileTypeEstimate != null) {
          // The estimate is parsed as epoch milliseconds, and the time left is converted to hours.
          // An estimate 12 years ahead gives about 105192 hours, which exceeds the limit. A
          // non-numeric string makes parseDouble throw NumberFormatException, which is not caught
          // here.
          double fileTypeEstHours = (Double.parseDouble(fileTypeEstimate)
              - System.currentTimeMillis()) / (60 * 60 * 1000);
          // Estimates in the past give negative hours and are left unchanged.
          if (fileTypeEstHours > tenYearHours) {
            // 87648 hours equals 315,532,800,000 ms added to the current time. Because
            // currentTimeMillis is read again here, the base time may differ slightly from the one
            // used in the comparison.
            tpdSysReporterFileTypeInfo.setFileTypeEndEstimate(String.valueOf(
                System.currentTimeMillis() + (long) (tenYearHours * 60 * 60 * 1000)));
          }
        }
      }
    }
  }

}
