/*
 * Serves adaptive-optimization reports for one or more storage systems: region IO density, AO
 * moves, the AO configuration list and per-tier capacity distribution. Each public method checks
 * its request parameters, resolves the systems to process, and fills one per-system entry that
 * goes into an overall wrapper. For region IO density and moves, the private populate methods
 * build system-reporter ops through adapters and derive a chart key. They then look up or register
 * an entry in the shared OverAllSysReporterCache, so a system entry can come back COMPLETED,
 * RUNNING, PARTIAL or FAILED. Region IO density merges one fetch per AO configuration or per CPG
 * before the chart wrappers are built.
 */
package com.hp.tpd.performancereports.logic.tpd;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.AOMovesSRAdapter;
import com.hp.tpd.performancereports.logic.adapters.AORegionIODensitySRAdapter;
import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.constants.SsmcSRCacheCategory;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.interfaces.AOLogic;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.AOUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ErrorMessageUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ObjectFilterUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsUtil;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidObjects;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.wrappers.AOWrapperConstruction;
import com.hp.tpd.performancereports.web.v1.model.ao.AOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.OverAllAORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAOCapacityDistributionDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.SystemAORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.TierInfoDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.AOCapacityDistributionrDataWrappeV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.OverAllAOCapacityDistributionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.OverAllAOMovesDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.OverAllAORegionIODensityDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.SystemAOCapacityDistributionDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.SystemAOMovesDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.SystemAORegionIODensityDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.TierInfoDataWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.SystemWrapperV1;
import com.hp.tpd.share.web.wrappers.util.CapacityUnit;
import com.hp.tpd.share.web.wrappers.util.WrapperUtil;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.ao.TPDRegionIODensityInfo;
import com.tpd.inform.data.ao.op.TPDGetRegionIODensity;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterBaseOp;
import com.tpd.inform.datastore.immutable.IList;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import javax.ws.rs.core.UriInfo;

/**
 * This class implements {@link AOLogic} interface
 *
 */
public class DeviceAOLogicV1 implements AOLogic {
    /**
     * The logger.
     */
    private static final Logger logger =
            Logger.getLogger(DeviceAOLogicV1.class);

    /**
     * Returns one region IO density entry per processed system. populateRegionIOData sets each
     * entry's data and request status in place, and PerformanceReportsUtil.setOverAllStatStatus
     * then derives the overall status from all entries.
     */
    @Override
    public OverAllAORegionIODensityDataV1 getRegionIODensityData(
            URI baseUri, String sessionToken, String selectedSystems, String period,
            String beginTime, String endTime, String cpgName, String aoCfg, String vvIds,
            String chartDetail, String metricType, boolean isCumulative, String accessCount,
            boolean withVV, String topN, boolean isObjectSelectionByAO,
            boolean readWrite, boolean cacheResult) throws BaseException {

        // Every request parameter is checked before any system is contacted. A malformed period,
        // access count, chart detail, metric list or top-N value therefore fails the whole request
        // rather than a single system.
        TimeRange enumeratedPeriod = ValidationUtils.validatePeriod(period);
        AccessCount enumeratedAccessCount = ValidationUtils.validateAccessCount(accessCount);
        AOChartDetail enumeratedChartDetail = ValidationUtils.validateAOChartDetail(chartDetail);
        List<ReportMetricInterface> enumeratedMetrics =
                ValidationUtils.validateRegionIODensityMetrics(metricType);
        Integer topn = ValidationUtils.validateTopN(topN);

        OverAllAORegionIODensityDataV1 overallRegionIODensityWrapper =
                new OverAllAORegionIODensityDataWrapperV1();
        //undertake with multiple systems
        List<SystemAORegionIODensityDataV1> regionIODensities = new ArrayList<>();

        // Resolves the systems named by selectedSystems. The loop then fetches each one again as
        // an accessible TPDStorageArray.
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(baseUri, sessionToken,
                    systemWWN);

            // Begin and end times are converted inside the loop because each array supplies its
            // own time zone. The same input string can therefore become different values for two
            // systems.
            String convertedBeginTime = ValidationUtils.validateTime(beginTime,
                    tpdStorageArray.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(endTime,
                    tpdStorageArray.getTimeZone());
            SystemAORegionIODensityDataV1 systemRegionIODensityData =
                    new SystemAORegionIODensityDataWrapperV1();
            systemRegionIODensityData.setSystem(
                        new SystemWrapperV1(tpdStorageArray.getArrayUID(),
                                tpdStorageArray.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(
                    systemRegionIODensityData, tpdStorageArray);

            // Fills systemRegionIODensityData in place: its chart list, begin and end time, and
            // request status.
            populateRegionIOData(baseUri, sessionToken, tpdStorageArray,
                enumeratedPeriod, convertedBeginTime, convertedEndTime, cpgName,
                aoCfg, vvIds, enumeratedChartDetail, enumeratedMetrics, enumeratedAccessCount,
                isCumulative, withVV, topn, isObjectSelectionByAO, readWrite, cacheResult,
                    systemRegionIODensityData);

            regionIODensities.add(systemRegionIODensityData);
        }
        // Runs after the loop so the overall status is computed from the status of every system
        // entry.
        PerformanceReportsUtil.setOverAllStatStatus(overallRegionIODensityWrapper,
                (List) regionIODensities);

        overallRegionIODensityWrapper.setData(regionIODensities);

        return overallRegionIODensityWrapper;
    }

    /**
     * Same per-system flow as getRegionIODensityData, applied to AO moves. Only the period is
     * checked up front, times are converted in each array's own time zone, and populateAOMoves
     * fills each system entry before the overall status is computed from all entries.
     */
    @Override
    public OverAllAOMovesDataV1 getAOMoves(URI baseUri, String sessionToken,
            String selectedSystems, String period, String beginTime, String endTime,
            boolean cacheResult, String aoCfg, boolean aggregated) throws BaseException {

        TimeRange enumeratedPeriod = ValidationUtils.validatePeriod(period);

        OverAllAOMovesDataV1 overAllAOMovesWrapper = new OverAllAOMovesDataWrapperV1();
        List<SystemAOMovesDataV1> systemAOMovesWrapper = new ArrayList<>();

        Collection<String> systemsToProcess = SystemUtil.getSystemsToProcess(baseUri,
                sessionToken, selectedSystems);

        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray = SystemUtil.getAccessibleSystem(
                    baseUri, sessionToken, systemWWN);
            String convertedBeginTime = ValidationUtils.validateTime(
                    beginTime, tpdStorageArray.getTimeZone());
            String convertedEndTime = ValidationUtils.validateTime(
                    endTime, tpdStorageArray.getTimeZone());

            SystemAOMovesDataV1 systemAOMoves = new SystemAOMovesDataWrapperV1();
            systemAOMoves.setSystem(
                    new SystemWrapperV1(tpdStorageArray.getArrayUID(),
                            tpdStorageArray.getName()));

            PerformanceReportsUtil.setTimeZoneProperties(
                    systemAOMoves, tpdStorageArray);

            // aggregated only reaches the wrapper construction in populateAOMoves. It plays no
            // part in building the op or the cache key.
            populateAOMoves(baseUri, sessionToken, tpdStorageArray, enumeratedPeriod,
                    convertedBeginTime, convertedEndTime, cacheResult, aoCfg,
                    aggregated, systemAOMoves);
            systemAOMovesWrapper.add(systemAOMoves);
        }
        PerformanceReportsUtil.setOverAllStatStatus(overAllAOMovesWrapper, (List) systemAOMovesWrapper);
        overAllAOMovesWrapper.setData(systemAOMovesWrapper);
        return overAllAOMovesWrapper;
    }

    /**
     * Delegates straight to ObjectFilterUtils. No per-system time handling or status setting
     * happens here.
     */
    @Override
    public List<AOFilterDataV1> getAOConfigurations(
            UriInfo uriInfo, String sessionToken, String selectedSystems) throws BaseException {
        return  ObjectFilterUtils.getAoObjects(uriInfo, sessionToken, selectedSystems);
    }

    /**
     * Builds, per system, a list of AO configurations, each with the CPG name, ID and used
     * capacity of up to three tiers. Values come straight from the provisioning manager with no
     * system-reporter request or cache involved. Unlike the other report methods, no time zone or
     * overall request status is set.
     */
    @Override
    public OverAllAOCapacityDistributionDataV1 getConfigurationCapacityDistribution(
            URI baseUri, String sessionToken, String selectedSystems, String aoCfg,
            CapacityUnit capacityUnit) throws BaseException {
        Collection<String> systemsToProcess =
                SystemUtil.getSystemsToProcess(baseUri, sessionToken, selectedSystems);

        OverAllAOCapacityDistributionDataV1 capacityDistribution =
                new OverAllAOCapacityDistributionDataWrapperV1();
        List<SystemAOCapacityDistributionDataV1> systemAOCapDistributionList = new ArrayList<>();

        for (String systemWWN : systemsToProcess) {
            TPDStorageArray tpdStorageArray =
                    SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN);
                SystemAOCapacityDistributionDataV1 systemAOCapDistribution =
                        new SystemAOCapacityDistributionDataWrapperV1();

                // Configurations on this array that match aoCfg. An empty match, whatever its
                // cause, falls back in the next step to every AO configuration on the array.
                List<TPDAOConfiguration> tpdAOConfigurationList =
                        ValidationUtils.validateAOConfigurationIDs(tpdStorageArray,
                                aoCfg).getObjects(TPDAOConfiguration.class);

                if (tpdAOConfigurationList.size() == 0) {
                    IList<TPDAOConfiguration> allAOConfigs =
                            TPDApi.getInstance().getProvisioningManager().
                            getAdaptiveOptimizationConfigs(tpdStorageArray);

                    // transformCollection turns the API's immutable IList into a List of
                    // TPDAOConfiguration, so the loop below handles the filtered and the fallback
                    // lists the same way.
                    tpdAOConfigurationList =
                            PerformanceReportsUtil.
                            transformCollection(allAOConfigs,
                                    TPDAOConfiguration.class);
                }

                systemAOCapDistribution.setSystemWrapper(new SystemWrapperV1(
                        tpdStorageArray.getArrayUID(),
                        tpdStorageArray.getName()));

                List<AOCapacityDistributionDataV1> aoCapacityDistributionList =
                        new ArrayList<>();

                // Each configuration yields one entry even when none of its tier CPG names is set.
                // In that case only the configuration name and ID are filled.
                for (TPDAOConfiguration tpdAOConfig : tpdAOConfigurationList) {
                    AOCapacityDistributionDataV1 aoCapacityDistribution =
                            new AOCapacityDistributionrDataWrappeV1();
                    aoCapacityDistribution.setAOConfigurationName(tpdAOConfig.getName());
                    aoCapacityDistribution.setAOConfigurationID(tpdAOConfig.getID());

                    // A tier is reported only when its CPG name is non-null. A configuration with
                    // tiers 0 and 2 but no tier 1 gets tier0Info and tier2Info only.
                    if (tpdAOConfig.getTier0cpgName() != null) {
                        TierInfoDataV1 tier0Info = new TierInfoDataWrapperV1();
                        tier0Info.setCpgName(tpdAOConfig.getTier0cpgName());
                        tier0Info.setCpgID(tpdAOConfig.getTier0cpgID());
                        // The CPG is looked up by ID to read its used space. When the lookup
                        // returns null, the tier is still reported with its name and ID but
                        // without used capacity.
                        TPDCpg tier0TpdCpg = TPDApi.getInstance().getProvisioningManager().
                                getCpgByID(tpdStorageArray,
                                        tpdAOConfig.getTier0cpgID());
                        if (tier0TpdCpg != null) {
                             // Used space is scaled to the requested capacityUnit, and the
                             // resulting double is stored as its string form.
                             tier0Info.setUsedCapacity(
                                WrapperUtil.getValueScaledAsDouble(
                                        tier0TpdCpg.getUsedSpace(),
                                        capacityUnit).toString());
                        }
                        aoCapacityDistribution.setTier0Info(tier0Info);
                    }

                    // Tier 1 follows the same rules as tier 0: it is reported only with a CPG
                    // name, and used capacity only when the CPG lookup succeeds.
                    if (tpdAOConfig.getTier1cpgName() != null) {
                        TierInfoDataV1 tier1Info = new TierInfoDataWrapperV1();
                        tier1Info.setCpgName(tpdAOConfig.getTier1cpgName());
                        tier1Info.setCpgID(tpdAOConfig.getTier1cpgID());
                        TPDCpg tier1TpdCpg = TPDApi.getInstance().getProvisioningManager().
                                getCpgByID(tpdStorageArray,
                                        tpdAOConfig.getTier1cpgID());
                        if (tier1TpdCpg != null) {
                             tier1Info.setUsedCapacity(
                                WrapperUtil.getValueScaledAsDouble(
                                        tier1TpdCpg.getUsedSpace(),
                                        capacityUnit).toString());
                        }
                        aoCapacityDistribution.setTier1Info(tier1Info);
                    }

                    // Tier 2 follows the same rules. The three tier blocks differ only in which
                    // getters and setter they use.
                    if (tpdAOConfig.getTier2cpgName() != null) {
                        TierInfoDataV1 tier2Info = new TierInfoDataWrapperV1();
                        tier2Info.setCpgName(tpdAOConfig.getTier2cpgName());
                        tier2Info.setCpgID(tpdAOConfig.getTier2cpgID());
                        TPDCpg tier2TpdCpg = TPDApi.getInstance().getProvisioningManager().
                                getCpgByID(tpdStorageArray,
                                        tpdAOConfig.getTier2cpgID());
                        if (tier2TpdCpg != null) {
                             tier2Info.setUsedCapacity(
                                WrapperUtil.getValueScaledAsDouble(
                                        tier2TpdCpg.getUsedSpace(),
                                        capacityUnit).toString());
                        }
                        aoCapacityDistribution.setTier2Info(tier2Info);
                    }

                    aoCapacityDistributionList.add(aoCapacityDistribution);
                }

                systemAOCapDistribution.setConfigCapacityDistribution(aoCapacityDistributionList);
                systemAOCapDistributionList.add(systemAOCapDistribution);
        }
        capacityDistribution.setData(systemAOCapDistributionList);
        return capacityDistribution;
    }

    /**
     * get AO RegionIO Density Data.
     *
     * @param baseUri baseUri
     * @param sessionToken sessionToken
     * @param tpdStorameArray TPDStorageArray
     * @param period period
     * @param beginTime beginTime
     * @param endTime endTime
     * @param cpgName cpgName
     * @param aoCfg aoCfg
     * @param vvIds comma separated volume IDs
     * @param chartDetail chartDetail
     * @param metrics metrics
     * @param accessCount accessCount
     * @param isCumulative isCumulative
     * @param isObjectSelectionByAO isObjectSelectionByAO
     * @param cacheResult cacheResult
     * @return set of SysReporterResult
     * @throws BaseException BaseException
     */
    private Set<SysReporterResult> populateRegionIOData(
            URI baseUri, String sessionToken, TPDStorageArray tpdStorameArray,
            TimeRange period, String beginTime, String endTime, String cpgName,
            String aoCfg, String vvIds, AOChartDetail chartDetail,
            List<ReportMetricInterface> metrics, AccessCount accessCount,
            boolean isCumulative, boolean withVV, Integer topN, boolean isObjectSelectionByAO,
            boolean readWrite, boolean cacheResult, SystemAORegionIODensityDataV1 systemRegionIODensityData) throws BaseException {
        // regionIOData collects raw TPDRegionIODensityInfo results. The fetch helpers receive it,
        // but in this class it is filled only by isDataAvailable, which appends each COMPLETED
        // result.
        List<TPDBaseObject> regionIOData = new ArrayList<>();
        List<String> volumeIds = new ArrayList<>();
        List<AORegionIODensityDataV1> regionIODataWrappers = new ArrayList<>();
        Set<SysReporterResult> sysReporterResults = new HashSet<>();
        // Both filters are resolved against this array, and either may match nothing. Together
        // they decide below whether any fetch happens at all.
        ValidObjects validAOConfigurations =
                ValidationUtils.validateAOConfigurationIDs(tpdStorameArray, aoCfg);

        ValidObjects validCpgs =
                ValidationUtils.validateCpg(tpdStorameArray, cpgName);

        // vvIds is split on commas with each piece kept as written, so "1,2" gives "1" and "2". A
        // null vvIds leaves an empty volume list.
        if (vvIds != null) {
            volumeIds = Arrays.asList(vvIds.split(","));
        }

        // When neither an AO configuration nor a CPG matched, no fetch happens. The else branch
        // marks this system FAILED, with a warning and an empty chart list.
        if (checkIfAtOneObjectIsFound(validAOConfigurations, validCpgs)) {
            List<TPDAOConfiguration> tpdAOCfgs =
                    validAOConfigurations.getObjects(TPDAOConfiguration.class);
            List<TPDCpg> tpdCpgs = validCpgs.getObjects(TPDCpg.class);

            // AO configurations and CPGs are mutually exclusive selectors. Matching objects of
            // both kinds fails the request with HTTP status 400 and message key
            // PerformanceReports.AO.0003.
            if ((tpdCpgs.size() > 0) && (tpdAOCfgs.size() > 0)) {
                logger.error("AO Configuration ID(s) and CPG(s) both were specified in the request");
                throw new BaseException(
                        "AO Configuration ID(s) and CPG both were specified in the request",
                        400).setExtendedErrorMessage(
                        "PerformanceReports.AO.0003", new String[0]);
            }

            // isObjectSelectionByAO picks the fetch dimension: one system-reporter request per AO
            // configuration, or one per CPG. An empty selection in the chosen dimension is widened
            // to all AO configurations, or to the CPGs that AOUtils.getNonAOCpgs returns.
            if (isObjectSelectionByAO) {
                if (tpdAOCfgs.isEmpty()) {
                    tpdAOCfgs = AOUtils.getAOConfigurations(tpdStorameArray);
                }

                // The check runs after the widening. With no aoCfg on an array that has exactly
                // one AO configuration, MOST_ACTIVE_REGIONS meets the one-configuration rule; with
                // two configurations it fails with AO.0005.
                checkParametersForMostActiveRegions(tpdAOCfgs, tpdCpgs, metrics, withVV);
                sysReporterResults = fetchRegionIODataForAOCfg(baseUri, sessionToken, tpdStorameArray,
                        period, beginTime, endTime, withVV, cacheResult,
                        tpdAOCfgs, regionIOData, systemRegionIODensityData, volumeIds);
            } else {
                if (tpdCpgs.isEmpty()) {
                    tpdCpgs = AOUtils.getNonAOCpgs(tpdStorameArray);
                }

                // In CPG mode, tpdAOCfgs holds only what aoCfg matched. MOST_ACTIVE_REGIONS
                // therefore fails with AO.0005 unless exactly one configuration matched, and
                // otherwise with AO.0008 whenever the CPG list is non-empty.
                checkParametersForMostActiveRegions(tpdAOCfgs, tpdCpgs, metrics, withVV);
                sysReporterResults = fetchRegionIODataForCpg(baseUri, sessionToken, tpdStorameArray,
                        period, beginTime, endTime, withVV, cacheResult,
                        tpdCpgs, regionIOData, systemRegionIODensityData, volumeIds);
            }

            // Must run before regionIOData is read. It moves completed results into regionIOData
            // and sets this system's request status.
            boolean dataAvailable =
                    isDataAvailable(sysReporterResults, regionIOData,
                            systemRegionIODensityData);

            // dataAvailable is false only when every result failed or there were no results. A
            // RUNNING status still takes this branch and gets an empty chart list, because
            // regionIOData stays empty.
            if (dataAvailable) {
                if (regionIOData.size() > 0) {
                    // Begin and end times are taken from the first completed result only and
                    // multiplied by 1000, so a start time of 1700 is stored as 1700000.
                    TPDRegionIODensityInfo ioDensityInfo =
                            (TPDRegionIODensityInfo) regionIOData.get(0);
                    systemRegionIODensityData.setBeginTime(ioDensityInfo.getStartTime() * 1000L);
                    systemRegionIODensityData.setEndTime(ioDensityInfo.getEndTime() * 1000L);

                    List<TPDBaseObject> regionIODensityRecords = new ArrayList<>();
                    // Records from every completed AO configuration or CPG fetch are joined into
                    // one list. The wrappers are then built from that combined list.
                    for (TPDBaseObject object : regionIOData) {
                        TPDRegionIODensityInfo regionIODensityInfo =
                                (TPDRegionIODensityInfo) object;

                        regionIODensityRecords.addAll(regionIODensityInfo.getRecords());
                    }

                    // tpdAOCfgs is passed in both modes. In CPG mode it holds only the
                    // configurations that aoCfg matched, which may be none.
                    regionIODataWrappers =
                            AOWrapperConstruction.constructRegionIODensityWrapper(
                                regionIODensityRecords, tpdStorameArray,
                            chartDetail, metrics, tpdAOCfgs, isCumulative, accessCount, withVV,
                            topN, readWrite);
                }

                systemRegionIODensityData.setAORegionIODensityData(regionIODataWrappers);
            }
        } else {
           // FAILED here means nothing matched the AO configuration or CPG filters, not that a
           // system-reporter request failed.
           systemRegionIODensityData.setAORegionIODensityData(new ArrayList<>());
           ErrorMessageUtils.setWarningStatus(systemRegionIODensityData);
           systemRegionIODensityData.setSrStatStatus(SRStatsRequestState.FAILED);
        }

        return sysReporterResults;
    }

    /**
     * Classifies the fetched results and copies each COMPLETED result's data into regionIOData.
     * With n results: if all failed, the status is FAILED and the method returns false; if
     * completed plus failed equals n, it is COMPLETED. Otherwise it is RUNNING when nothing
     * completed, else PARTIAL. For example, 1 completed and 2 running give PARTIAL, and 2
     * completed and 1 failed give COMPLETED. An empty set counts as all failed, since 0 equals 0.
     */
    private  boolean isDataAvailable(Set<SysReporterResult> sysReporterResults,
            List<TPDBaseObject> regionIOData, SystemAORegionIODensityDataV1 systemRegionIODensityData) {
        boolean isDataAvailable = true;
        int completed = 0;
        int failed = 0;
        for (Iterator<SysReporterResult> it =
                sysReporterResults.iterator(); it.hasNext();) {
            SysReporterResult sysReporterResult = it.next();
            switch (sysReporterResult.getSrStatsRequestState()) {
                case COMPLETED:
                    regionIOData.add(sysReporterResult.getTpdSysReporterResult());
                    completed++;
                    break;
                case FAILED:
                    failed++;
                    break;
                // Any other state, such as RUNNING, is counted in neither tally and contributes no
                // data.
                default :
            }
        }

        if (failed == sysReporterResults.size()) {
            systemRegionIODensityData.setSrStatStatus(SRStatsRequestState.FAILED);
            isDataAvailable = false;
        } else if (completed == sysReporterResults.size() ||
                   (completed + failed) == sysReporterResults.size()) {
           systemRegionIODensityData.setSrStatStatus(SRStatsRequestState.COMPLETED);
        } else {
            if (regionIOData.isEmpty()) {
                systemRegionIODensityData.setSrStatStatus(SRStatsRequestState.RUNNING);
            } else {
                systemRegionIODensityData.setSrStatStatus(SRStatsRequestState.PARTIAL);
            }
        }

        return isDataAvailable;
    }


    /**
     * Polulate AO Moves.
     *
     * @param baseUri baseUri
     * @param sessionToken sessionToken
     * @param tpdStorameArray TPDStorageArray
     * @param period period
     * @param beginTime beginTime
     * @param endTime endTime
     * @param cacheResult cacheResult
     * @param aoCfg configId
     * @param aggregated aggregated
     * @param systemAOMoves SystemAOMovesDataV1 to populate
     * @throws BaseException BaseException
     */
    private void populateAOMoves(URI baseUri,
            String sessionToken, TPDStorageArray tpdStorameArray, TimeRange period,
            String beginTime, String endTime, boolean cacheResult,
            String aoCfg, boolean aggregated, SystemAOMovesDataV1 systemAOMoves) throws BaseException {

        // Moves are fetched only when aoCfg matched at least one AO configuration on the array.
        // The op itself is built without those configurations; they are used only when the moves
        // wrappers are constructed.
        List<TPDBaseObject> aoMovesData = new ArrayList<>();
        List<AOMovesDataV1> aoMovesWrapper = new ArrayList<>();

        ValidObjects validAOConfigurations =
                ValidationUtils.validateAOConfigurationIDs(tpdStorameArray, aoCfg);

        if (validAOConfigurations.foundAnyValidObjects()) {
            List<TPDAOConfiguration> tpdAOCfgs =
                    validAOConfigurations.getObjects(TPDAOConfiguration.class);
            SysReporterResult sysReporterResult = fetchAOMovesData(baseUri, sessionToken,
                    tpdStorameArray, period, beginTime, endTime, cacheResult,
                    systemAOMoves);
            // A null result leaves the system's moves list unset, while the status below is still
            // copied.
            TPDBaseObject result = sysReporterResult.getTpdSysReporterResult();
            if (result != null) {
                aoMovesData = ((TPDSysReporterResult) result).getRecords();
                // Null or empty records leave an empty moves list without calling the wrapper
                // construction.
                if ((aoMovesData != null) && (aoMovesData.size() > 0)) {
                    aoMovesWrapper =
                            AOWrapperConstruction.constructAOMovesWrapper(tpdStorameArray,
                                    tpdAOCfgs, aoMovesData, aggregated);
                }

                systemAOMoves.setAoMoves(aoMovesWrapper);
            }
            // The status comes straight from the single fetch, so moves have no PARTIAL case.
            systemAOMoves.setSrStatStatus(sysReporterResult.getSrStatsRequestState());
        } else {
            // Gives the same FAILED-with-warning outcome as region IO density when no AO
            // configuration matched.
            systemAOMoves.setAoMoves(new ArrayList<>());
            ErrorMessageUtils.setWarningStatus(systemAOMoves);
            systemAOMoves.setSrStatStatus(SRStatsRequestState.FAILED);
        }


    }

    /**
     * Fetch RegionIO data.
     *
     * @param baseUri baseUri
     * @param sessionToken sessionToken
     * @param tpdStorameArray TPDStorageArray
     * @param period period
     * @param beginTime beginTime
     * @param endTime endTime
     * @param withVV withVV
     * @param cacheResult cacheResult
     * @param tpdAOCfg AO Configuration
     * @param tpdCpg CPG
     * @return SysReporterResult SysReporterResult
     * @throws BaseException BaseException
     */
    private SysReporterResult fetchRegionIOData(URI baseUri, String sessionToken,
            TPDStorageArray tpdStorameArray, TimeRange period, String beginTime,
            String endTime, boolean withVV, boolean cacheResult,
            TPDAOConfiguration tpdAOCfg, TPDCpg tpdCpg,
            SystemAORegionIODensityDataV1 systemRegionIODensityData,
            List<String> volumeIds) throws BaseException {
        // Returns the state of one system-reporter request for either a single AO configuration or
        // a single CPG; the other argument is null. The adapter is configured, an op is generated
        // for the resolved time range, and a chart key is derived from it. An existing cache entry
        // yields COMPLETED with its latest value, or RUNNING when it has none yet. A missing entry
        // is registered through addCacheEntry together with this result object.
        SysReporterResult sysReporterResult = new SysReporterResult();
        AORegionIODensitySRAdapter regionIODensityAdapter = new AORegionIODensitySRAdapter();
        regionIODensityAdapter.setTPDAOConfiguration(tpdAOCfg);
        regionIODensityAdapter.setTpdCpg(tpdCpg);
        regionIODensityAdapter.setWithVV(withVV);
        regionIODensityAdapter.setCompareWithEnabled(false);
        regionIODensityAdapter.setFilterByVVList(volumeIds);
        regionIODensityAdapter.validateConfigs();

        // Turns the period, or the converted begin and end strings, into the time range list. That
        // list is used both for the op and for the chart key.
        List<Long> timeRangeInMsSecs =
                ValidationUtils.obtainBeginEndTime(period, beginTime, endTime);

        SsmcSrChartKey chartKey = null;
        TPDGetRegionIODensity srRGIODOp = null;
        try {
            srRGIODOp =
                (TPDGetRegionIODensity) regionIODensityAdapter.generateSysReportOp(tpdStorameArray,
                        timeRangeInMsSecs);
            // The op must be set on the adapter before generateChartKey runs, because that method
            // reads the op back when no period was given.
            regionIODensityAdapter.setSysReporterOp(srRGIODOp);

            chartKey = generateChartKey(tpdStorameArray,
                    period, cacheResult, regionIODensityAdapter, timeRangeInMsSecs);

            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    sysReporterResult.setTpdSysReporterResult(result.get());
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorameArray, regionIODensityAdapter,
                        sysReporterResult, null);
            }
        } catch (TPDException | IOException ex) {
            // TPDException and IOException both mark only this one request failed; the system
            // entry is also passed to the utility. Fetches for the remaining configurations or
            // CPGs in the caller's loop still run.
            PerformanceReportsUtil.setRequestStatusFailed(
                    sysReporterResult, systemRegionIODensityData, tpdStorameArray, ex,
                    "AO region IO density data");
        }

        return sysReporterResult;
    }

    /**
     * Fetch RegionIO data for list of CPGs.
     *
     * @param baseUri baseUri
     * @param sessionToken sessionToken
     * @param tpdStorameArray TPDStorageArray
     * @param period period
     * @param beginTime beginTime
     * @param endTime endTime
     * @param withVV withVV
     * @param cacheResult cacheResult
     * @param tpdCpgs tpdCpgs
     * @param regionIOData regionIOData
     * @throws BaseException BaseException
     */
    private Set<SysReporterResult> fetchRegionIODataForCpg(URI baseUri,
            String sessionToken, TPDStorageArray tpdStorameArray, TimeRange period,
            String beginTime, String endTime, boolean withVV,
            boolean cacheResult, List<TPDCpg> tpdCpgs,
            List<TPDBaseObject> regionIOData,
            SystemAORegionIODensityDataV1 systemRegionIODensityData,
            List<String> volumeIds) throws BaseException {
        // Issues one fetch per CPG with the AO configuration argument null. An empty CPG list
        // returns an empty set, which isDataAvailable then treats as all failed.
        int numberOfCpgs = tpdCpgs.size();
        Set<SysReporterResult> resultSet = new HashSet<>();
        for (int i = 0; i < numberOfCpgs; i++) {
            SysReporterResult sysReporterResult =
                    fetchRegionIOData(baseUri, sessionToken, tpdStorameArray, period, beginTime,
                            endTime, withVV, cacheResult,
                            null, tpdCpgs.get(i), systemRegionIODensityData, volumeIds);
            resultSet.add(sysReporterResult);
        }

        return resultSet;
    }

    /**
     * Fetch RegionIO data for list of AO Configurations.
     *
     * @param baseUri baseUri
     * @param sessionToken sessionToken
     * @param tpdStorameArray TPDStorageArray
     * @param period period
     * @param beginTime beginTime
     * @param endTime endTime
     * @param withVV withVV
     * @param cacheResult cacheResult
     * @param tpdAoCfgs tpdAoCfgs
     * @param regionIOData regionIOData
     * @throws BaseException BaseException
     */
    private Set<SysReporterResult> fetchRegionIODataForAOCfg(URI baseUri, String sessionToken,
            TPDStorageArray tpdStorameArray, TimeRange period,
            String beginTime, String endTime, boolean withVV, boolean cacheResult,
            List<TPDAOConfiguration> tpdAoCfgs, List<TPDBaseObject> regionIOData,
            SystemAORegionIODensityDataV1 systemRegionIODensityData,
            List<String> volumeIds) throws BaseException {
        // Issues one fetch per AO configuration with the CPG argument null. As in the CPG variant,
        // an empty list returns an empty set and ends as FAILED in isDataAvailable.
        int numberOfAOCfgs = tpdAoCfgs.size();
        Set<SysReporterResult> resultSet = new HashSet<>();
        for (int i = 0; i < numberOfAOCfgs; i++) {
            SysReporterResult sysReporterResult =
                    fetchRegionIOData(baseUri, sessionToken, tpdStorameArray, period, beginTime,
                            endTime, withVV, cacheResult,
                            tpdAoCfgs.get(i), null, systemRegionIODensityData, volumeIds);
            resultSet.add(sysReporterResult);
        }

        return resultSet;
    }

    /**
     * Fetch AO Moves data.
     *
     * @param baseUri baseUri
     * @param sessionToken sessionToken
     * @param tpdStorameArray TPDStorageArray
     * @param period
     * @param beginTime
     * @param endTime
     * @param cacheResult
     * @return result SysReporterResult
     * @throws BaseException
     */
    private SysReporterResult fetchAOMovesData(URI baseUri,
            String sessionToken, TPDStorageArray tpdStorameArray, TimeRange period,
            String beginTime, String endTime, boolean cacheResult, SystemAOMovesDataV1 systemAOMoves)
                    throws BaseException {

        // Moves version of fetchRegionIOData without per-object setup: one op for the array and
        // time range, and the same cache rules of COMPLETED, RUNNING or a newly registered entry.
        // Only IOException is turned into a failed request here; any other exception propagates to
        // the caller.
        SysReporterResult sysReporterResult = new SysReporterResult();
        TPDBaseObject aoMovesResult = null;
        AOMovesSRAdapter aoMovesAdapter = new AOMovesSRAdapter();
        List<Long> timeRangeInMsSecs =
                ValidationUtils.obtainBeginEndTime(period, beginTime, endTime);

        SsmcSrChartKey chartKey = null;
        try {
            TPDBaseOp srAoMovesOp = aoMovesAdapter.generateSysReportOp(tpdStorameArray,
                    timeRangeInMsSecs);

            aoMovesAdapter.setSysReporterOp(srAoMovesOp);

            chartKey = generateChartKey(tpdStorameArray, period, cacheResult,
                    aoMovesAdapter, timeRangeInMsSecs);

            UpdatingValue<TPDBaseObject> updatingValue =
                    OverAllSysReporterCache.getInstance().getCachedData(chartKey);
            if (updatingValue != null) {
                Optional<TPDBaseObject> result = updatingValue.getLatestValue();
                if (result.isPresent()) {
                    logger.debugf("Fetching the requested chart data from cache, chart key: %s",
                            chartKey.toString());
                    sysReporterResult.setTpdSysReporterResult(result.get());
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.COMPLETED);
                } else {
                    sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
                }
            } else {
                PerformanceReportsUtil.addCacheEntry(chartKey, tpdStorameArray, aoMovesAdapter,
                        sysReporterResult, null);
            }
        } catch (IOException ioe) {
            PerformanceReportsUtil.setRequestStatusFailed(
                    sysReporterResult, systemAOMoves, tpdStorameArray, ioe, "ao moves data");
        }

        return sysReporterResult;

    }

    /**
     *
     * SysReporterChartKey for moves.
     *
     * @param tpdStorameArray TPDStorageArray
     * @param timeRange timeRange user selected time range
     * @param cacheResult caheResult
     * @param aoMovesAdapter AOMovesAdapter
     * @param timeRangeInMsSecs begin and end time
     * @return sysReporterChartKey
     */
    private SsmcSrChartKey generateChartKey(TPDStorageArray tpdStorameArray,
            TimeRange timeRange, boolean cacheResult, AOMovesSRAdapter aoMovesAdapter, List<Long> timeRangeInMsSecs) {

        // With a period, the key combines the period with an op whose begin and end seconds are
        // cleared, so it is tied to the period rather than to the concrete seconds resolved for
        // this call. Without a period, the key wraps the adapter's own op with its times, so
        // setSysReporterOp must already have been called.
        SsmcSrChartKey sysReporterChartKey = null;

        if (timeRange != null) {
            TPDSysReporterBaseOp tpdSysReporterBaseOp =
                    (TPDSysReporterBaseOp) aoMovesAdapter.generateSysReportOp(tpdStorameArray,
                            timeRangeInMsSecs);
            // Clearing both seconds leaves the period as the only carrier of the time window
            // inside the key.
            tpdSysReporterBaseOp.setBeginTimeSeconds(null);
            tpdSysReporterBaseOp.setEndTimeSeconds(null);
            sysReporterChartKey =
                    new SsmcSrChartKey(tpdSysReporterBaseOp, timeRange,
                    SsmcSRCacheCategory.REGULAR);
        } else {

            sysReporterChartKey =
                    new SsmcSrChartKey(aoMovesAdapter.getSysReporterOp(),
                            SsmcSRCacheCategory.REGULAR);

        }
        return sysReporterChartKey;
    }

    /**
     *
     * SysReporterChartKey for region IO density.
     *
     * @param tpdStorameArray TPDStorageArray
     * @param timeRange timeRange user selected time range
     * @param cacheResult caheResult
     * @param rgiodAdapter AORegionIODensitySRAdapter
     * @param timeRangeInMsSecs begin and end time
     * @return sysReporterChartKey
     * @throws TPDException TPDException
     */
    private SsmcSrChartKey generateChartKey(TPDStorageArray tpdStorameArray,
            TimeRange timeRange, boolean cacheResult,
            AORegionIODensitySRAdapter rgiodAdapter, List<Long> timeRangeInMsSecs) throws TPDException {
        // Applies the same key rule as the moves overload, but for region IO density ops. The
        // declared TPDException reaches fetchRegionIOData, which catches it along with
        // IOException.
        SsmcSrChartKey sysReporterChartKey = null;

        if (timeRange != null) {
            TPDGetRegionIODensity tpdGetRegionIODensity =
                    (TPDGetRegionIODensity) rgiodAdapter.generateSysReportOp(tpdStorameArray,
                            timeRangeInMsSecs);
            tpdGetRegionIODensity.setBeginTimeSeconds(null);
            tpdGetRegionIODensity.setEndTimeSeconds(null);
            sysReporterChartKey =
                    new SsmcSrChartKey(tpdGetRegionIODensity, timeRange,
                        SsmcSRCacheCategory.REGULAR);
        } else {

            sysReporterChartKey =
                    new SsmcSrChartKey(rgiodAdapter.getSysReporterOp(),
                            SsmcSRCacheCategory.REGULAR);

        }
        return sysReporterChartKey;
    }

    /**
     * check Parameters For MostActiveRegions.
     *
     * @param tpdAoConfigs list of AO configs
     * @param tpdCpgs list of CPGs
     * @param metrics metris
     * @throws BaseException BaseException
     */
    private void checkParametersForMostActiveRegions(List<TPDAOConfiguration> tpdAoConfigs,
            List<TPDCpg> tpdCpgs, List<ReportMetricInterface> metrics, boolean withVV) throws BaseException {
        // Enforces the constraints of MOST_ACTIVE_REGIONS and does nothing when that metric is
        // absent; every metric is cast to AORegionIODensityMetrics. The checks run in a fixed
        // order, so the first broken rule decides the error, each with HTTP 400: exactly one AO
        // configuration (AO.0005), no CPGs (AO.0008), no other metric (AO.0007), then withVV true
        // (AO.0006). For example, two configurations with withVV false report AO.0005.
        for (int i = 0; i < metrics.size(); i++) {
            AORegionIODensityMetrics metric = (AORegionIODensityMetrics) metrics.get(i);
            if (metric == AORegionIODensityMetrics.MOST_ACTIVE_REGIONS) {
                if (tpdAoConfigs.size() != 1) {
                    logger.error("Only one AO configuration has to be passed for "
                            + "MOST_ACTIVE_REGION metric");
                    throw new BaseException("Only one AO configuration has to be passed for "
                            + "MOST_ACTIVE_REGION metric", 400)
                            .setExtendedErrorMessage("PerformanceReports.AO.0005", new String[0]);
                }

                if (tpdCpgs.size() != 0) {
                    logger.error("MOST_ACTIVE_REGIONS does not report for CPG(s)");
                    throw new BaseException("MOST_ACTIVE_REGIONS does not report for CPG(s)",
                            400).setExtendedErrorMessage("PerformanceReports.AO.0008", new String[0]);
                }

                if (metrics.size() > 1) {
                    logger.error("no other metric should be combined with MOST_ACTIVE_REGION");
                    throw new BaseException("no other metric should be combined "
                            + "with MOST_ACTIVE_REGION", 400)
                            .setExtendedErrorMessage("PerformanceReports.AO.0007", new String[0]);
                }

                if (!withVV) {
                    logger.error("withVV option should be passed as true for MOST_ACTIVE_REGION");
                    throw new BaseException("withVV option should be passed as true for "
                            + "MOST_ACTIVE_REGION", 400)
                            .setExtendedErrorMessage("PerformanceReports.AO.0006", new String[0]);
                }
            }
        }
    }

    /**
     * check if at the least one AO Cfg or CPG is found for given input String.
     *
     * @param validAOConfigurations validAOConfigurations ValidObjects
     * @param validCpgs validCpgs ValidObjects
     * @return boolean at one object found or not
     */
    private boolean checkIfAtOneObjectIsFound(ValidObjects validAOConfigurations,
            ValidObjects validCpgs) {
        // True when either filter matched anything. A false result sends populateRegionIOData to
        // its FAILED branch without any fetch.
        boolean foundAtleastOne = false;
        if (!validAOConfigurations.foundAnyValidObjects() &&
                !validCpgs.foundAnyValidObjects()) {
            foundAtleastOne = false;
        } else {
            foundAtleastOne = true;
        }

        return foundAtleastOne;
    }

}
