/*
 * Builds port performance, histogram and real-time reports for one or more storage arrays,
 * returning one per-system wrapper inside an overall response wrapper. The public entry points
 * validate the query parameters once, resolve which systems to process, and then fill each
 * per-system wrapper through a private populate method. For historical data, the fetch methods
 * configure an adapter, generate a system reporter op from it, derive a chart key, and then either
 * read the shared OverAllSysReporterCache or add an entry to it. Requests for performance data on
 * several systems run in parallel as PortPerformanceDataTask callables on a shared executor, and
 * each task carries the caller's client session data to its worker thread. Real-time data is
 * fetched through a per-array metric calculator and converted by wrapper builders specific to each
 * port type.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.PortHistogramSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.PortPerformanceSRAdapter;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.PerformanceCompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.PortLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.realtime.FcoePortRealTimeReportMetriceCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.ISessionPortRealTimeReportMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.IscsiPortRealTimeReportMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.PortRealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.realtime.RealTimeReportsMetricCalculator;
import com.hp.tpd.performancereports.logic.tpd.utils.CompareByUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.HistogramBucketToIndex;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.FcoePortWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.HistogramWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.ISessionPortWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.IscsiPortWrapperConstruction;
import com.hp.tpd.performancereports.logic.wrappers.PerformanceWrapperConstruction;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.BaseHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemHistogramDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemPerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.fcoe.FcoePortDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsi.IscsiPortDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.iscsisession.IscsiSessionPortDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.OverAllRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.model.realtime.SystemRealTimeDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.OverAllPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortHistogramDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.OverAllRealTimeDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappersl.realtime.SystemRealTimeDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.port.TPDPort;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDGetSRHistPortOp;
import com.tpd.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterGroupbyColumn;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterPortType;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterResolution;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.ws.rs.core.UriInfo;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements PortLogic on top of DeviceBaseLogicV1 and overrides that base class's protected hooks
 * populateRealTimePerfDataForArray and getMetricCalculator with port-specific versions; the class
 * keeps no instance state of its own, so each request's data lives only in locals and in the
 * wrappers it fills.
 */
public class DevicePortLogicV1 extends DeviceBaseLogicV1 implements PortLogic {

  private static final Logger logger = Logger.getLogger(DevicePortLogicV1.class);

  /**
   * Returns histogram data for the selected systems, processed one after another on the calling
   * thread, unlike getPerformanceData, which fans out to an executor. Every query parameter is
   * validated before any array is contacted, so an invalid value stops the request before any
   * per-system work is done.
   */
  @Override
  public OverAllHistogramDataV1 getHistogramData(final URI baseUri, final String sessionToken,
      final String selectedSystems, final HistogramQueryParameters queryParameters,
      final String portTypes, final String ports, final String resourceName)
      throws BaseException {
    OverAllHistogramDataWrapperV1 wrapper = new OverAllHistogramDataWrapperV1();
    List<SystemHistogramDataV1> portHistogramData = new ArrayList<>();

    TimeRange enumeratedPeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
    ReportType enumeratedReportType = ValidationUtils.validateReportType(queryParameters.getReportType());
    List<TPDSysReporterGroupbyColumn> enumeratedGroupBys =
        ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), enumeratedReportType);
    List<ReportMetricInterface> enumeratedMetricTypes =
        ValidationUtils.validateHistogramMetrics(queryParameters.getMetrics());
    AccessCount enumeratedAccessCount = ValidationUtils.validateAccessCount(queryParameters.getAccessCount());
    TPDSysReporterResolution enumeratedResolution =
        ValidationUtils.validateResolution(queryParameters.getResolution());
    // These checks only validate; their results are discarded, and the raw bucket and order-by
    // strings are read again from queryParameters later, both by the adapter and by the conversion
    // from bucket to index.
    ValidationUtils.validateHistogramOrderBy(queryParameters.getOrderBy());
    ValidationUtils.validateServiceBucket(queryParameters.getLowServiceBucket());
    ValidationUtils.validateServiceBucket(queryParameters.getHighServiceBucket());
    ValidationUtils.validateSizeBucket(queryParameters.getLowSizeBucket());
    ValidationUtils.validateSizeBucket(queryParameters.getHighSizeBucket());
    ValidationUtils.validateAccessCount(queryParameters.getAccessCount());

    // The validated top and bottom limits are passed unchanged to every system, both for the op
    // and for sorting cached results.
    Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
    Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());

    // Port types are validated once and shared by all systems here, whereas the performance path
    // first splits the port type filter per system.
    List<TPDSysReporterPortType> enumeratedPortTypes = ValidationUtils.validatePortTypes(portTypes);

    Collection<String> selectedSystemWWNs =
        SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

    // A system that cannot be accessed is left to getAccessibleSystem to handle; every array it
    // returns gets its own wrapper in the response.
    for (String systemWWN : selectedSystemWWNs) {
      TPDStorageArray tpdStorageArray =
          SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
      // Begin and end times are converted against each array's own time zone, so one query string
      // can map to different absolute instants on arrays set to different zones.
      String convertedBeginTime =
          ValidationUtils.validateTime(queryParameters.getBeginTime(),
              tpdStorageArray.getTimeZone());
      String convertedEndTime =
          ValidationUtils
              .validateTime(queryParameters.getEndTime(), tpdStorageArray.getTimeZone());

      SystemHistogramDataWrapperV1 portHistogramDataForSystem = new SystemHistogramDataWrapperV1();
      portHistogramDataForSystem.setSystem(new SystemWrapperV1(tpdStorageArray.getArrayUID(),
          tpdStorageArray.getName()));
      PerformanceReportsUtil.setTimeZoneProperties(portHistogramDataForSystem, tpdStorageArray);
      // Fills the wrapper in place with histogram records, begin and end times, and the request
      // state; nothing is returned, so the wrapper must be fully built before it is added below.
      this.populateHistogramDataForArray(baseUri, sessionToken, tpdStorageArray,
          enumeratedMetricTypes, enumeratedReportType, enumeratedPeriod, enumeratedGroupBys,
          enumeratedAccessCount, enumeratedResolution, convertedBeginTime, convertedEndTime,
          enumeratedPortTypes, ports, portHistogramDataForSystem, topn, bottomn,
          queryParameters, resourceName);

      // The wrapper is added even when no valid ports were found, in which case it carries an
      // empty list, a warning and a FAILED state.
      portHistogramData.add(portHistogramDataForSystem);
    }
    // The overall status is derived from the per-system states already set; the raw List cast only
    // lets the SystemHistogramDataV1 list be passed where a differently typed list is expected.
    PerformanceReportsUtil.setOverAllStatStatus(wrapper, (List) portHistogramData);
    wrapper.setData(portHistogramData);
    return wrapper;
  }

  /**
   * Returns port performance data. With exactly one system the work runs inline on the calling
   * thread; with several, one task per system runs on the shared executor; with none, only a
   * warning is logged and the response has no system entries.
   */
  @Override
  public OverAllPerformanceDataV1 getPerformanceData(final URI baseUri, final String sessionToken,
      final String selectedSystems, final String portTypes, final String ports,
      final QueryParameters queryParameters, final boolean allConnectedSystems, final String resourceName)
      throws BaseException {
    OverAllPerformanceDataWrapperV1 overAllPerformanceDataWrapper =
        new OverAllPerformanceDataWrapperV1();
    List<SystemPerformanceDataV1> portPerformanceData = new ArrayList<>();

    TimeRange enumeratedPeriod = ValidationUtils.validatePeriod(queryParameters.getTimePeriod());
    ReportType enumeratedReportType =
            ValidationUtils.validateReportType(queryParameters.getReportType());
    List<ReportMetricInterface> enumeratedMetricTypes =
        ValidationUtils.validatePerformanceMetrics(queryParameters.getMetrics());

    // The data type and its options are validated here and passed to every system; later they
    // decide whether begin and end times are set and how the adapter is configured.
    String perfDataType = ValidationUtils.validateDataType(queryParameters.getPerfDataType());
    List<String> perfDataOptions =
        ValidationUtils.validateDataTypeOptions(queryParameters.getPerfDataOptions());
    
    TPDSysReporterResolution enumeratedResolution =
        ValidationUtils.validateResolution(queryParameters.getResolution());
    
    Integer topn = ValidationUtils.validateTopN(queryParameters.getTopN());
    Integer bottomn = ValidationUtils.validateBottomN(queryParameters.getBottomN());

    ValidationUtils.validatePerformanceOrderBy(queryParameters.getOrderBy());

    // allConnectedSystems is forwarded so the helper can widen the selection beyond the systems
    // named in selectedSystems.
    Collection<String> systemsToProcess = PerformanceReportsUtil
        .getAccessibleSystems(baseUri, sessionToken, selectedSystems, allConnectedSystems);

    // Copying into a List fixes an order and allows get(0) in the single-system branch; the same
    // joined order is used to split the filters.
    List<String> systemsToFetchData = new ArrayList<>();
    systemsToFetchData.addAll(systemsToProcess);

    // split port filter by system
    String availableSystemsInSession = StringUtils.join(systemsToFetchData, ",");
    // Both filters are split into maps keyed by system WWN; a system with no entry of its own gets
    // null from get, and that null is what validatePortTypes and validatePort receive for it.
    Map<String, String> systemPortFilter =
        ValidationUtils.processFiltersBySystems(availableSystemsInSession, ports);
    Map<String, String> systemPortTypeFilter =
        ValidationUtils.processFiltersBySystems(availableSystemsInSession, portTypes);

    if (systemsToFetchData.size() == 1) {
      String systemWWN = systemsToFetchData.get(0);
      // A null array means the system is skipped with only a debug log, so it is missing from the
      // response rather than reported as failed.
      TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
      if (array != null) {
        // A fresh CompareByData is needed for each array because validateCompareBy fills it using
        // that array, and group-by validation then depends on whether compare-by ended up enabled,
        // so this order must be kept.
        CompareByData compareByData = new PerformanceCompareByData();
        ValidationUtils.validateCompareBy(compareByData, enumeratedReportType, queryParameters.getCompareBy(), 
            array);
        List<TPDSysReporterGroupbyColumn> enumeratedGroupBys =
            ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), enumeratedReportType,
                compareByData.isCompareByEnabled());
        String convertedBeginTime =
            ValidationUtils.validateTime(queryParameters.getBeginTime(), array.getTimeZone());
        String convertedEndTime =
            ValidationUtils.validateTime(queryParameters.getEndTime(), array.getTimeZone());

        SystemPerformanceDataWrapperV1 portPerformanceDataForSystem = new SystemPerformanceDataWrapperV1();
        portPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
        PerformanceReportsUtil.setTimeZoneProperties(portPerformanceDataForSystem, array);
        
        // The single-system path passes false as isCompareWithEnabled, while each task in the
        // multi-system path passes true; both flags are forwarded to the adapter and to wrapper
        // construction.
        this.populatePerformanceDataForArray(baseUri, sessionToken, array, enumeratedMetricTypes,
            enumeratedReportType, enumeratedPeriod, enumeratedGroupBys, enumeratedResolution,
            convertedBeginTime, convertedEndTime, systemPortTypeFilter.get(systemWWN),
            systemPortFilter.get(systemWWN), queryParameters, topn, bottomn, false, compareByData,
            perfDataType, perfDataOptions, portPerformanceDataForSystem);
          
        portPerformanceData.add(portPerformanceDataForSystem);
      } else {
        logger.debug("Unable to fetch data for system " + systemWWN + "portTypes " + portTypes
            + "ports " + ports + "allConnectedSystems " + allConnectedSystems + "resourceName "
            + resourceName);
      }
    } else if (systemsToFetchData.size() > 1) {
      // The executor comes from a process-wide singleton, so these tasks share threads with any
      // other work submitted to it.
      ExecutorService executor = CustomExecutorService.getInstance().getExecutor();

      List<Callable<SystemPerformanceDataV1>> tasks = new ArrayList<>();
      // Compare-by and group-by validation for each system still runs on the request thread; only
      // time conversion, wrapper building and fetching move into the task.
      for (String systemWWN : systemsToFetchData) {
        TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
        if (array != null) {
          CompareByData compareByData = new PerformanceCompareByData();
          ValidationUtils.validateCompareBy(compareByData, enumeratedReportType, queryParameters.getCompareBy(), 
              array);
          List<TPDSysReporterGroupbyColumn> enumeratedGroupBys =
              ValidationUtils.validateGroupBy(queryParameters.getGroupBy(), enumeratedReportType,
                  compareByData.isCompareByEnabled());
          // The session data is read on the request thread and handed to the task, which installs
          // it on its worker thread before any lookup, so code running there sees the caller's
          // session. Raw begin and end strings are passed because the task converts them against
          // the array's own time zone.
          tasks.add(new PortPerformanceDataTask(baseUri, sessionToken, systemWWN,
              queryParameters.getBeginTime(), queryParameters.getEndTime(), enumeratedMetricTypes,
              enumeratedReportType, enumeratedPeriod, enumeratedResolution,
              enumeratedGroupBys, queryParameters, topn, bottomn, systemPortTypeFilter.get(systemWWN),
              systemPortFilter.get(systemWWN), true, compareByData,
              perfDataType, perfDataOptions, resourceName, 
              ClientSessionDataStore.INSTANCE.getSessionData()));
        } else {
          logger.debug("Unable to fetch data for system " + systemWWN + "portTypes " + portTypes
              + "ports " + ports + "allConnectedSystems " + allConnectedSystems
              + "resourceName " + resourceName);
        }
      }

      try {
        // invokeAll blocks until every task has finished, failed or been cancelled (cancelling any still running after 180 seconds), and its
        // futures come back in the same order as the tasks. Each get below therefore only collects
        // an outcome already reached. A system whose task fails is logged and left out of the
        // response, while the other systems are still returned.
        List<Future<SystemPerformanceDataV1>> taskResults = executor.invokeAll(tasks, 180L, TimeUnit.SECONDS);
        // Results are collected in task order, which is the order of the systems whose arrays were
        // found, so response order follows systemsToFetchData without the skipped systems.
        for (Future<SystemPerformanceDataV1> taskResult : taskResults) {
          try {
            SystemPerformanceDataV1 portPerformanceDataForSystem =
                taskResult.get(180L, TimeUnit.SECONDS);
            portPerformanceData.add(portPerformanceDataForSystem);
          } catch (CancellationException cancelledEx) {
            String errorMessage = "Port performance task cancelled. " + cancelledEx.getMessage();
            logger.error(errorMessage);
          } catch (ExecutionException executionEx) {
            String errorMessage =
                "Port performance task execution failed. " + executionEx.getMessage();
            logger.error(errorMessage);
          } catch (TimeoutException e) {
            String errorMessage = "Port performance task timed out. " + e.getMessage();
            logger.error(errorMessage);
          }
        }
      } catch (InterruptedException ie) {
        // Interruption while waiting in invokeAll aborts the whole request with a BaseException,
        // and no partial results are returned.
        logger.error("Executor interrupted: " + ie.getMessage());
        throw new BaseException(ie.getMessage());
      }
    } else {
      // With no systems to process, the response is still built below, with an empty data list.
      logger.warn("No valid systems found to fetch system reporter port performance data. "
          + "systems specified are: " + selectedSystems);
    }
    // The overall status is computed from whatever per-system wrappers were collected, so failed
    // or cancelled tasks do not count toward it.
    PerformanceReportsUtil.setOverAllStatStatus(overAllPerformanceDataWrapper, (List) portPerformanceData);
    overAllPerformanceDataWrapper.setData(portPerformanceData);
    return overAllPerformanceDataWrapper;
  }
  
  /**
   * Returns live iSCSI port data for each selected system in turn. Unlike the historical reports,
   * no overall status is set on the response, and a system with no sampled data gets a wrapper
   * that carries only its identity and time zone.
   */
  @Override
  public OverAllRealTimeDataV1 getIscsiRealTimeData(URI baseUri, String sessionToken, String selectedSystems,
      String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects,
      boolean isLatestDataRequested) throws BaseException {
    OverAllRealTimeDataV1 overAllIscsiWrapper = new OverAllRealTimeDataWrapperV1();
    List<SystemRealTimeDataV1> systemIscsiPortWrappers = new ArrayList<>();

    Collection<String> selectedSystemWWNs =
            SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

    for (String systemWWN : selectedSystemWWNs) {
      TPDStorageArray tpdStorageArray =
              SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
      SystemRealTimeDataV1 systemIscsiPortWrapper = new SystemRealTimeDataWrapperV1();
      systemIscsiPortWrapper
              .setSystem(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
      PerformanceReportsUtil.setTimeZoneProperties(systemIscsiPortWrapper, tpdStorageArray);
      populateIscsiRealTimeData(tpdStorageArray, samplerUID, componentSubComponent,
              realTimeObjects, isLatestDataRequested, systemIscsiPortWrapper);

      systemIscsiPortWrappers.add(systemIscsiPortWrapper);
    }

    overAllIscsiWrapper.setData(systemIscsiPortWrappers);
    return overAllIscsiWrapper;
  }
  
  /**
   * Same per-system flow as getIscsiRealTimeData, but for iSCSI session data, using the session
   * metric calculator and the session wrapper builder.
   */
  @Override
  public OverAllRealTimeDataV1 getIscsiSessionRealTimeData(URI baseUri, String sessionToken, String selectedSystems,
      String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects,
      boolean isLatestDataRequested) throws BaseException {
    OverAllRealTimeDataV1 overAllISessionWrapper = new OverAllRealTimeDataWrapperV1();
    List<SystemRealTimeDataV1> systemISessionPortWrappers = new ArrayList<>();

    Collection<String> selectedSystemWWNs =
            SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

    for (String systemWWN : selectedSystemWWNs) {
      TPDStorageArray tpdStorageArray =
              SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
      SystemRealTimeDataV1 systemISessionWrapper = new SystemRealTimeDataWrapperV1();
      systemISessionWrapper
              .setSystem(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
      PerformanceReportsUtil.setTimeZoneProperties(systemISessionWrapper, tpdStorageArray);
      populateIscsiSessionRealTimeData(tpdStorageArray, samplerUID, componentSubComponent,
              realTimeObjects, isLatestDataRequested, systemISessionWrapper);

      systemISessionPortWrappers.add(systemISessionWrapper);
    }

    overAllISessionWrapper.setData(systemISessionPortWrappers);
    return overAllISessionWrapper;
  }
  
  /**
   * Same per-system flow as getIscsiRealTimeData, but for FCoE port data, using the FCoE metric
   * calculator and the FCoE wrapper builder.
   */
  @Override
  public OverAllRealTimeDataV1 getFcoePortRealTimeData(URI baseUri, String sessionToken, String selectedSystems,
      String samplerUID, String componentSubComponent, List<RealTimeObjects> realTimeObjects,
      boolean isLatestDataRequested) throws BaseException {
    OverAllRealTimeDataV1 overAllFcoeWrapper = new OverAllRealTimeDataWrapperV1();
    List<SystemRealTimeDataV1> systemFcoePortWrappers = new ArrayList<>();

    Collection<String> selectedSystemWWNs =
            SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

    for (String systemWWN : selectedSystemWWNs) {
      TPDStorageArray tpdStorageArray =
              SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
      SystemRealTimeDataV1 systemFcoeWrapper = new SystemRealTimeDataWrapperV1();
      systemFcoeWrapper.setSystem(new SystemWrapperV1(tpdStorageArray.getArrayUID(), tpdStorageArray.getName()));
      PerformanceReportsUtil.setTimeZoneProperties(systemFcoeWrapper, tpdStorageArray);
      populateFcoeRealTimeData(tpdStorageArray, samplerUID, componentSubComponent, realTimeObjects,
              isLatestDataRequested, systemFcoeWrapper);
      
      systemFcoePortWrappers.add(systemFcoeWrapper);
    }

    overAllFcoeWrapper.setData(systemFcoePortWrappers);
    return overAllFcoeWrapper;
  }
  
  /**
   * Fills one system's histogram wrapper. With no valid ports it sets an empty list, a warning and
   * FAILED. Otherwise it fetches, and histogram data and begin and end times are set only when a
   * result object exists. The request state from the fetch is copied in either way, so a cache
   * miss or an entry with no value yet leaves the data unset.
   */
  private void populateHistogramDataForArray(final URI baseUri, final String sessionToken,
      final TPDStorageArray tpdStorageArray, final List<ReportMetricInterface> metrics,
      final ReportType reportType, final TimeRange period,
      final List<TPDSysReporterGroupbyColumn> groupBys, final AccessCount accessCount,
      final TPDSysReporterResolution resolution, final String beginTime, final String endTime,
      final List<TPDSysReporterPortType> tpdPortTypes, final String ports,
      final SystemHistogramDataV1 portHistogramDataForSystem, final Integer topn,
      final Integer bottomn, final HistogramQueryParameters queryParameters, final String resourceName)
      throws BaseException {
    
    List<TPDBaseObject> listOfPortHistogramData = new ArrayList<>();
    List<BaseHistogramDataV1> listOfHistogramWrapper = new ArrayList<>();
    // Port names are resolved against this array; a list of names that matches none of this
    // array's ports takes the warning branch.
    ValidObjects validPorts = ValidationUtils.validatePort(ports, tpdStorageArray);
    
    if (validPorts.foundAnyValidObjects()) {
      List<TPDPort> tpdPorts = validPorts.getObjects(TPDPort.class);
      SysReporterResult sysReporterResult = fetchHistogramData(baseUri, sessionToken,
          tpdStorageArray, reportType, period, groupBys, accessCount, resolution, beginTime, endTime,
          tpdPortTypes, tpdPorts, portHistogramDataForSystem, topn, bottomn, metrics, 
          queryParameters, resourceName);
      // The result is null whenever the fetch did not read a value from the cache, for example
      // when the entry had no value yet or an IOException was caught.
      TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
      
      if (result != null) {
        listOfPortHistogramData = ((TPDSysReporterResult) result).getRecords();
        if ((listOfPortHistogramData != null) && (listOfPortHistogramData.size() > 0)) {
          // The bucket strings the user chose are mapped to histogram column indices so the
          // wrapper builders keep only the columns between the low and high buckets.
          int lowServiceBucketIndex =
              HistogramBucketToIndex.getServiceTimeToIndex(queryParameters.getLowServiceBucket());
          int highServiceBucketIndex =
              HistogramBucketToIndex.getServiceTimeToIndex(queryParameters.getHighServiceBucket());
          int lowSizeBucketIndex =
              HistogramBucketToIndex.getIOSizeToIndex(queryParameters.getLowSizeBucket());
          int highSizeBucketIndex =
              HistogramBucketToIndex.getIOSizeToIndex(queryParameters.getHighSizeBucket());
          // Only ATTIME and VSTIME build wrappers; any other report type leaves the list empty.
          // The at-time builder is given the wrapper class, while the vs-time builder is given an
          // instance to fill.
          if (reportType == ReportType.ATTIME) {
            listOfHistogramWrapper =
                HistogramWrapperConstruction.constructAtTimeWrapper(listOfPortHistogramData,
                    metrics, accessCount, lowServiceBucketIndex, highServiceBucketIndex,
                    lowSizeBucketIndex, highSizeBucketIndex, PortHistogramDataWrapperV1.class);
          } else if (reportType == ReportType.VSTIME) {
            listOfHistogramWrapper =
                HistogramWrapperConstruction
                    .constructVsTimeWrapper(listOfPortHistogramData, metrics, accessCount,
                        lowServiceBucketIndex, highServiceBucketIndex, lowSizeBucketIndex,
                        highSizeBucketIndex, new PortHistogramDataWrapperV1());
          }
        }
        
        // An empty list is set when there are no records, so the client gets an empty histogram
        // rather than a missing field.
        portHistogramDataForSystem.setHistogramData(listOfHistogramWrapper);
        
        PerformanceReportsUtil.setBeginTimeEndTime(reportType, portHistogramDataForSystem, result);
       }
      portHistogramDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
    } else {
      portHistogramDataForSystem.setHistogramData(new ArrayList<BaseHistogramDataV1>());
      ErrorMessageUtils.setWarningStatus(portHistogramDataForSystem);
      portHistogramDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
    }

  }
  
  /**
   * Fills one system's performance wrapper, with three outcomes. No valid ports gives an empty
   * list, a warning and FAILED. Valid ports where the compare-by version check fails gives
   * COMPLETED with no performance data set. Otherwise data is fetched, and performance data is set
   * only when a result object exists. This method is shared by the inline path and by
   * PortPerformanceDataTask.
   */
  private void populatePerformanceDataForArray(final URI baseUri, final String sessionToken,
      final TPDStorageArray tpdStorageArray, final List<ReportMetricInterface> metrics,
      final ReportType reportType, final TimeRange period,
      final List<TPDSysReporterGroupbyColumn> groupBys,
      final TPDSysReporterResolution resolution, final String beginTime, final String endTime,
      final String portTypes, final String ports, final QueryParameters queryParameters, 
      final Integer topn, final Integer bottomn, final boolean isCompareWithEnabled,
      final CompareByData compareByData, final String perfDataType, 
      final List<String> perfDataTypeOptions,
      final SystemPerformanceDataV1 portPerformanceDataForSystem)
      throws BaseException {
    List<TPDBaseObject> portPerformanceData = new ArrayList<>();
    List<BasePerformanceDataV1> performanceWrapper = new ArrayList<>();
    // Port types arrive as this system's share of the split filter string, so each system is
    // validated against its own types.
    List<TPDSysReporterPortType> ePortTypes = ValidationUtils.validatePortTypes(portTypes);
    ValidObjects validPorts = ValidationUtils.validatePort(ports, tpdStorageArray);
    boolean isCompareBy = compareByData.isCompareByEnabled();
    // The version check runs before the port check and is given the wrapper, so it can mark the
    // wrapper even when the ports later turn out to be invalid.
    boolean proceedToFetchData = CompareByUtils.isPerformanceOrSpaceCompareByValidVersion(
        tpdStorageArray, isCompareBy, portPerformanceDataForSystem, "srstatport");
    if (validPorts.foundAnyValidObjects()) {
      List<TPDPort> tpdPorts = validPorts.getObjects(TPDPort.class);
    
      if (proceedToFetchData) {
        SysReporterResult sysReporterResult =
                this.fetchPerformanceData(baseUri, sessionToken, tpdStorageArray, reportType, period,
                    groupBys, resolution, beginTime, endTime, ePortTypes, tpdPorts, 
                    queryParameters, topn, bottomn, isCompareWithEnabled, compareByData,
                    perfDataType, perfDataTypeOptions, portPerformanceDataForSystem);
    
        TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
    
        if (result != null) {
          portPerformanceData = ((TPDSysReporterResult) result).getRecords();
          // With null or empty records, performanceWrapper stays the empty list it was created as,
          // and that empty list is still set below.
          if ((portPerformanceData != null) && (portPerformanceData.size() > 0)) {
            performanceWrapper = PerformanceWrapperConstruction.constructWrapper(
                portPerformanceDataForSystem, 
                portPerformanceData, metrics, PortPerformanceDataWrapperV1.class, isCompareBy,
                reportType, perfDataType, perfDataTypeOptions, isCompareWithEnabled);
          }
          portPerformanceDataForSystem.setPerformanceData(performanceWrapper);
          // Begin and end times are copied from the result only for the detailed data type; other
          // data types leave them unset.
          if (ValidationUtils.isDetailedData(perfDataType)) {
            PerformanceReportsUtil.setBeginTimeEndTime(reportType, portPerformanceDataForSystem, result,
                isCompareBy);
          }
        }
        portPerformanceDataForSystem.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
      } else {
        portPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.COMPLETED);
      }
    } else {
      portPerformanceDataForSystem.setPerformanceData(new ArrayList<BasePerformanceDataV1>());
      ErrorMessageUtils.setWarningStatus(portPerformanceDataForSystem);
      portPerformanceDataForSystem.setSrStatStatus(SRStatsRequestState.FAILED);
    }
    
    // Time zone properties are applied after every outcome, so even the failure and skip branches
    // return a wrapper with time zone information.
    PerformanceReportsUtil.setTimeZoneProperties(portPerformanceDataForSystem, tpdStorageArray);
  }
  
  /**
   * Builds the histogram op, derives a chart key and checks the shared cache. A cached value is
   * sorted and returned with COMPLETED; an entry that exists without a value gives RUNNING; no
   * entry adds one through addCacheEntry. An IOException marks both the result and the system
   * wrapper as failed instead of propagating.
   */
  private SysReporterResult fetchHistogramData(final URI baseUri, final String sessionToken,
      final TPDStorageArray tpdStorageArray, final ReportType reportType, final TimeRange period,
      final List<TPDSysReporterGroupbyColumn> groupBys, final AccessCount accessCount,
      final TPDSysReporterResolution resolution, final String beginTime, final String endTime,
      final List<TPDSysReporterPortType> tpdPortTypes, final List<TPDPort> tpdPorts,
      final SystemHistogramDataV1 portHistogramDataForSystem, final Integer topn,
      final Integer bottomn, final List<ReportMetricInterface> metrics, 
      final HistogramQueryParameters queryParameters, final String resourceName)
      throws BaseException {
    
    SysReporterResult sysReporterResult = new SysReporterResult();
    PortHistogramSRAdapter portHistogramGrabber = new PortHistogramSRAdapter();
    
    portHistogramGrabber.setReportType(reportType);
    portHistogramGrabber.setPortGroupBys(groupBys);
    portHistogramGrabber.setLowServiceBucket(queryParameters.getLowServiceBucket());
    portHistogramGrabber.setHighServiceBucket(queryParameters.getHighServiceBucket());
    portHistogramGrabber.setLowSizeBucket(queryParameters.getLowSizeBucket());
    portHistogramGrabber.setHighSizeBucket(queryParameters.getHighSizeBucket());
    portHistogramGrabber.setAccessCount(accessCount);
    portHistogramGrabber.setResolution(resolution);
    portHistogramGrabber.setSelectedPortTypes(tpdPortTypes);
    portHistogramGrabber.setSelectedPorts(tpdPorts);
    portHistogramGrabber.setTopN(topn);
    portHistogramGrabber.setBottomN(bottomn);
    portHistogramGrabber.setOrderByBucket(queryParameters.getOrderBy());
    portHistogramGrabber.setMetrics(metrics);
    // Histogram requests never use compare-with, whatever the caller passed for performance data.
    portHistogramGrabber.setCompareWithEnabled(false);

    // The period, or the explicit begin and end times, is turned into a millisecond range that
    // drives both the op and the chart key, so any change to it changes which cache entry is used.
    List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);
    SsmcSrChartKey chartKey = null;
    
    try {
      // The op is stored on the adapter before generateChartKey receives that adapter, and the
      // sorting below reads it back from the adapter, so these steps must stay in this order.
      TPDGetSRHistPortOp srHistPortOp =
          (TPDGetSRHistPortOp) portHistogramGrabber.generateSysReportOp(tpdStorageArray, 
              timeRangeInMsSecs);
      portHistogramGrabber.setSysReporterOp(srHistPortOp);

      chartKey =
          PerformanceReportsUtil.generateChartKey(tpdStorageArray, period, portHistogramGrabber,
              timeRangeInMsSecs, queryParameters);

      // The cache is a process-wide singleton, so any request that produces the same chart key
      // shares its entry with this one.
      UpdatingValue<TPDBaseObject> updatingValue =
          OverAllSysReporterCache.getInstance().getCachedData(chartKey);
      if (updatingValue != null) {
        // An empty Optional means an entry exists but no value has arrived yet, which is reported
        // as RUNNING so the client can ask again.
        Optional<TPDBaseObject> result = updatingValue.getLatestValue();
        
        if (result.isPresent()) {
          logger.debugf("Fetching the requested chart data from cache, chart key: %s",
              new Object[] {chartKey.toString()});
          TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) portHistogramGrabber.getSysReporterOp();
          // Sorting and top and bottom selection are applied on each read using this request's op,
          // metrics, limits and order-by.
          TPDSysReporterResult sortedResult =
              PerformanceReportsUtil.sortHistResults(
                  tpdSysReporterOp, (TPDSysReporterResult) result.get(), metrics, topn, bottomn, queryParameters);
          sysReporterResult.setTpdSysReporterResult(sortedResult);
          sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
        } else {
          sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
        }
      } else {
        // With no entry for this key, addCacheEntry receives the result holder and the report UID;
        // any result or state it sets is what this method returns.
        PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
            portHistogramGrabber, sysReporterResult, queryParameters.getReportUID());
      }
    } catch (IOException ex) {
      // The failure is recorded on both objects, so the populate method copies the failed state
      // into the system wrapper without throwing.
      PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, portHistogramDataForSystem,
          tpdStorageArray, ex, "port histogram data");
    }
    return sysReporterResult;
  }
  
  /**
   * Same cache flow as fetchHistogramData, but for the performance op; it also carries compare-by
   * parameters, the compare-with flag, the data type and its options, and sorts cached values with
   * sortPerfResults.
   */
  private SysReporterResult fetchPerformanceData(final URI baseUri, final String sessionToken,
      final TPDStorageArray tpdStorageArray, final ReportType reportType, final TimeRange period,
      final List<TPDSysReporterGroupbyColumn> groupBys,
      final TPDSysReporterResolution resolution, final String beginTime, final String endTime,
      final List<TPDSysReporterPortType> tpdPortTypes, final List<TPDPort> tpdPorts, 
      final QueryParameters queryParameters, 
      final Integer topn, final Integer bottomn, final boolean isCompareWithEnabled,
      final CompareByData compareByData, final String perfDataType, 
      final List<String> perfDataOptions, 
      final SystemPerformanceDataV1 portPerformanceDataForSystem)
      throws BaseException {
    SysReporterResult sysReporterResult = new SysReporterResult();
    PortPerformanceSRAdapter portPerformanceAdapter = new PortPerformanceSRAdapter();
    String orderBy = queryParameters.getOrderBy();
    portPerformanceAdapter.setReportType(reportType);
    portPerformanceAdapter.setGroupbyColumns(groupBys);
    portPerformanceAdapter.setResolution(resolution);
    portPerformanceAdapter.setSelectedPortTypes(tpdPortTypes);
    portPerformanceAdapter.setSelectedPorts(tpdPorts);
    portPerformanceAdapter.setOrderBy(orderBy);
    portPerformanceAdapter.setTopN(topn);
    portPerformanceAdapter.setBottomN(bottomn);
    // Compare-by parameters are taken together with the array, since what they resolve to depends
    // on that array.
    portPerformanceAdapter.setCompareByParams(compareByData, tpdStorageArray);
    portPerformanceAdapter.setCompareWithEnabled(isCompareWithEnabled);
    portPerformanceAdapter.setPerfDataType(perfDataType);
    // The data options applied to the adapter depend on the array's version as well as on the
    // requested type and options.
    PerformanceReportsUtil.setPerfDataOptions(portPerformanceAdapter, tpdStorageArray.getVersion(),
        perfDataOptions, perfDataType);
    
    List<Long> timeRangeInMsSecs = ValidationUtils.obtainBeginEndTime(period, beginTime, endTime, reportType);
    SsmcSrChartKey chartKey = null;
    
    try {
      TPDGetSRStatPortOp srStatPortOp =
          (TPDGetSRStatPortOp) portPerformanceAdapter.generateSysReportOp(tpdStorageArray,
              timeRangeInMsSecs);
      portPerformanceAdapter.setSysReporterOp(srStatPortOp);
      
      chartKey =
          PerformanceReportsUtil.generateChartKey(tpdStorageArray, period,
              portPerformanceAdapter, timeRangeInMsSecs, queryParameters);

      UpdatingValue<TPDBaseObject> updatingValue =
          OverAllSysReporterCache.getInstance().getCachedData(chartKey);
      if (updatingValue != null) {
        Optional<TPDBaseObject> result = updatingValue.getLatestValue();
        
        if (result.isPresent()) {
          logger.debugf("Fetching the requested chart data from cache, chart key: %s",
              new Object[] {chartKey.toString()});
          TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) portPerformanceAdapter.getSysReporterOp();
          
          // Sorting takes the compare-by data, the order-by string and whether the adapter is in
          // detail mode, so changing any of these changes which records are returned from the same
          // cached value.
          TPDSysReporterResult sortedResult =
              PerformanceReportsUtil.sortPerfResults(
                  tpdSysReporterOp, (TPDSysReporterResult) result.get(),
                  topn, bottomn, compareByData, orderBy, portPerformanceAdapter.isDetailData());
          sysReporterResult.setTpdSysReporterResult(sortedResult);
          sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
        } else {
          sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
        }
      } else {
        PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorageArray,
            portPerformanceAdapter, sysReporterResult, queryParameters.getReportUID());
      }
    } catch (IOException ex) {
      PerformanceReportsUtil.setRequestStatusFailed(sysReporterResult, portPerformanceDataForSystem,
          tpdStorageArray, ex, "port performance data");
    }
    
    return sysReporterResult;

  }
  
  @Override
  public List<PortFilterDataV1> getFilter(final UriInfo uriInfo, final String sessionToken,
      final String selectedSystems) throws BaseException {
    // Port filter objects are built entirely by ObjectFilterUtils from the request URI, the
    // session and the selected systems.
    return ObjectFilterUtils.getPortObjects(uriInfo, sessionToken, selectedSystems);
  }
  
  /**
   * Gets the iSCSI calculator for this array's UID and asks PerformanceReportsLiveUtils for
   * sampled data, keyed by a Long and then by object. Null or empty data leaves the system wrapper
   * without real-time data.
   */
  private void populateIscsiRealTimeData(TPDStorageArray tpdStorageArray, String samplerUID,
      String componentSubComponent, List<RealTimeObjects> realTimeobjects,
          boolean isLatestDataRequested, SystemRealTimeDataV1 systemIscsiPortWrapper) throws BaseException {
          IscsiPortRealTimeReportMetricCalculator iscsiMetricCalculator =
        IscsiPortRealTimeReportMetricCalculator.getInstance(tpdStorageArray.getArrayUID());
    Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
        PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID, componentSubComponent,
            realTimeobjects, isLatestDataRequested, iscsiMetricCalculator);
    if (realTimeData != null && !realTimeData.isEmpty()) {
      List<IscsiPortDataV1> iscsiPortDataWrapper =
          IscsiPortWrapperConstruction.constructRealTimeWrapper(realTimeData, componentSubComponent);
      systemIscsiPortWrapper.setSystemRealTimeData(iscsiPortDataWrapper);
    }
  }
  
  /**
   * Same as populateIscsiRealTimeData, but uses the iSCSI session calculator and builds session
   * port wrappers from the samples.
   */
  private void populateIscsiSessionRealTimeData(TPDStorageArray tpdStorageArray, String samplerUID,
      String componentSubComponent, List<RealTimeObjects> realTimeobjects,
          boolean isLatestDataRequested, SystemRealTimeDataV1 systemIscsiPortWrapper) throws BaseException {
    ISessionPortRealTimeReportMetricCalculator isessionMetricCalculator =
            ISessionPortRealTimeReportMetricCalculator.getInstance(tpdStorageArray.getArrayUID());
    Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
        PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID, componentSubComponent,
            realTimeobjects, isLatestDataRequested, isessionMetricCalculator);
    if (realTimeData != null && !realTimeData.isEmpty()) {
      List<IscsiSessionPortDataV1> iSessionPortDataWrapper =
              ISessionPortWrapperConstruction.constructRealTimeWrapper(realTimeData, componentSubComponent);
      systemIscsiPortWrapper.setSystemRealTimeData(iSessionPortDataWrapper);
    }
  }
  
  /**
   * Same as populateIscsiRealTimeData, but uses the FCoE calculator and builds FCoE port wrappers
   * from the samples.
   */
  private void populateFcoeRealTimeData(TPDStorageArray tpdStorageArray, String samplerUID,
      String componentSubComponent, List<RealTimeObjects> realTimeobjects,
          boolean isLatestDataRequested, SystemRealTimeDataV1 systemIscsiPortWrapper) throws BaseException {
          FcoePortRealTimeReportMetriceCalculator fcoeMetricCalculator =
                  FcoePortRealTimeReportMetriceCalculator.getInstance(tpdStorageArray.getArrayUID());
    Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
        PerformanceReportsLiveUtils.fetchRealTimeData(samplerUID, componentSubComponent,
            realTimeobjects, isLatestDataRequested, fcoeMetricCalculator);
    if (realTimeData != null && !realTimeData.isEmpty()) {
      List<FcoePortDataV1> fcoePortDataWrapper =
          FcoePortWrapperConstruction.constructRealTimeWrapper(realTimeData, componentSubComponent);
      systemIscsiPortWrapper.setSystemRealTimeData(fcoePortDataWrapper);
    }
  }
    
  /**
   * Base-class hook for generic port real-time data. The records come from the inherited
   * getRealTimeRecords, and the wrapper is set only when they are non-null and non-empty.
   */
  @Override
  protected void populateRealTimePerfDataForArray(String systemWWN, String samplerUID,
      String componentSubComponent, List<RealTimeObjects> realTimeObjects,
      boolean isLatestDataRequested, SystemRealTimeDataV1 performanceDataForSystem) throws BaseException {
    Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData =
        getRealTimeRecords(systemWWN, samplerUID, componentSubComponent, realTimeObjects, 
            isLatestDataRequested);
    if (realTimeData != null && !realTimeData.isEmpty()) {
      List<PortRealTimePerformanceDataV1> performanceDataList =
          PerformanceWrapperConstruction.constructPortRealTimePerformanceWrapper(realTimeData,
              componentSubComponent);
      performanceDataForSystem.setSystemRealTimeData(performanceDataList);
    }
  }
  
  /**
   * One system's share of a multi-system performance request. It is an inner class so that call
   * can use the enclosing instance's populatePerformanceDataForArray. Begin and end times are kept
   * unconverted until the array's time zone is known on the worker thread.
   */
  public class PortPerformanceDataTask extends BaseTaskProperties
      implements
        Callable<SystemPerformanceDataV1> {

    private String portTypes;
    private String ports;
    private QueryParameters queryParameters;

    public PortPerformanceDataTask(final URI baseUri, final String sessionToken,
        final String systemWWN, final String beginTime, final String endTime,
        final List<ReportMetricInterface> metricTypes, final ReportType reportType,
        final TimeRange period, final TPDSysReporterResolution resolution,
        final List<TPDSysReporterGroupbyColumn> groupbyColumns, final QueryParameters queryParameters,
        final Integer topn, final Integer bottomn, final String portTypes, final String ports,
        final boolean isCompareWithEnabled, final CompareByData compareByData,
        final String perfDataType, final List<String> perfDataTypeOptions,
        final String resourceName, final ClientSessionData sessionData) {

      // The base properties take the order-by string from queryParameters, while the full
      // queryParameters is also kept, because populatePerformanceDataForArray needs it for the
      // fetch.
      super(baseUri, sessionToken, systemWWN, beginTime, endTime, metricTypes, reportType, period,
          resolution, groupbyColumns, queryParameters.getOrderBy(), topn, bottomn,
          isCompareWithEnabled, compareByData, perfDataType, perfDataTypeOptions, 
          sessionData);
      this.portTypes = portTypes;
      this.ports = ports;
      this.queryParameters = queryParameters;
    }

    @Override
    public SystemPerformanceDataV1 call() throws Exception {
      // The worker thread's name is saved and restored in finally, so a pooled thread does not
      // keep a name tied to one system after the task ends, even when the task throws.
      String threadOriginalName = 
          Thread.currentThread().getName();
      try {
        Thread.currentThread().setName("Fetching srstatport on " + systemWWN);
        // Installing the caller's session data before any lookup matters because the array lookup
        // and the fetch run on this worker thread, not on the request thread.
        ClientSessionDataStore.INSTANCE.setSessionData(sessionData);
        
        TPDStorageArray array = SystemUtil.getStorageArray(systemWWN);
        // The conversion happens here rather than on the request thread because it needs the time
        // zone of the array loaded on this thread.
        String convertedBeginTime = ValidationUtils.validateTime(beginTime, array.getTimeZone());
        String convertedEndTime = ValidationUtils.validateTime(endTime, array.getTimeZone());
        
        SystemPerformanceDataWrapperV1 portPerformanceDataForSystem =
            new SystemPerformanceDataWrapperV1();
        portPerformanceDataForSystem.setSystem(new SystemWrapperV1(systemWWN, array.getName()));
        PerformanceReportsUtil.setTimeZoneProperties(portPerformanceDataForSystem, array);
        populatePerformanceDataForArray(baseUri, sessionToken, array, metricTypes, reportType,
            period, groupbyColumns, resolution, convertedBeginTime, convertedEndTime, portTypes,
            ports, queryParameters, topn, bottomn, isCompareWithEnabled, compareByData,
            perfDataType, perfDataTypeOptions, portPerformanceDataForSystem);
        // Any exception thrown above surfaces as an ExecutionException from the future, which the
        // caller logs, leaving this system out of the response.
        return portPerformanceDataForSystem;
      } finally {
        Thread.currentThread().setName(threadOriginalName);
      }
    }
  }

  @Override
  protected RealTimeReportsMetricCalculator getMetricCalculator(String systemWWN)
      throws BaseException {
    // Supplies the base class with the port calculator for this system; the iSCSI, session and
    // FCoE paths instead get their own calculators by array UID.
    return PortRealTimeReportsMetricCalculator.getInstance(systemWWN);
  }
}
