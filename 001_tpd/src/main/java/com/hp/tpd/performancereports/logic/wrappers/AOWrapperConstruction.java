/*
 * Turns raw AO report records into response wrapper objects for two reports: region IO density and
 * tier moves. For region IO density, the records may first be regrouped and trimmed to the top N
 * per CPG. Each record then becomes one wrapper holding rounded min, max and average rates, space
 * in MB, optional read and write splits, an optional volume name, and bucket maps filled once per
 * requested metric. For moves, records are first folded into one AOTierMoves accumulator per AO
 * configuration ID, and each accumulator whose configuration can be resolved becomes a wrapper
 * with byte counts turned into MB. The class keeps only constants and a logger, so its static
 * entry points share no state and can be called in any order.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.AOChartDetail;
import com.hp.tpd.performancereports.logic.constants.AORegionIODensityMetrics;
import com.hp.tpd.performancereports.logic.constants.AccessCount;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.CustomDecimalFormat;
import com.hp.tpd.performancereports.logic.tpd.utils.RegionIODensityComparator;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.web.v1.model.ao.AOMovesDataV1;
import com.hp.tpd.performancereports.web.v1.model.ao.AORegionIODensityDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.AOMovesDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.AORegionIODensityDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.AOSpaceMovedDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.ao.AOTierMoves;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.ao.TPDRegionIODensityInfoRecord;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.provisioning.TPDVolume;
import com.tpd.inform.data.sysreporter.TPDSysReporterAoMoves;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

/**
 * Holder of static builders only; every intermediate list, map and formatter is created inside a
 * call and handed back to the caller or dropped.
 */
public class AOWrapperConstruction {

    private static final Logger logger = Logger.getLogger(AOWrapperConstruction.class);
    /**
     * Divisor from bytes to MB, 1,048,576; for example 5,242,880 bytes becomes 5 MB, and in the
     * moves report 524,288 bytes becomes 0.5 MB because the division there is done on doubles.
     */
    private static final int BYTES_TO_MB = 1024 * 1024;
    private static final int TO_MILLI_SECONDS = 1000;

    /**
     * Wraps the region io density records and returns the list of wrappers.
     * 
     * @param objects region io density records
     * @param tpdStorageArray
     * @param chartDetail
     * @param metrics
     * @param tpdAOCfgs
     * @param isCumulative
     * @param accessCount
     * @param withVV
     * @param topN
     * @param readWrite
     * @return list of region io density wrappers
     */
    public static List<AORegionIODensityDataV1> constructRegionIODensityWrapper(List<TPDBaseObject> objects,
            TPDStorageArray tpdStorageArray, AOChartDetail chartDetail, List<ReportMetricInterface> metrics,
            List<TPDAOConfiguration> tpdAOCfgs, boolean isCumulative, AccessCount accessCount, boolean withVV, Integer topN,
            boolean readWrite) throws BaseException {

        // Filled in the same order as the list returned by the sorting step, one wrapper per kept
        // record.
        List<AORegionIODensityDataV1> regionIODensityWrappers = new ArrayList<>();

        // One formatter serves the summary fields of every record; the '#.##' pattern keeps at
        // most two decimals, so a rate of 12.347 is formatted as 12.35 and parsed back into the
        // Double 12.35.
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");

        // Sorting comes before wrapping so that the output follows the ranked per-CPG order; when
        // MOST_ACTIVE_REGIONS is requested with a single AO configuration, the reassignment also
        // means only the topN records per tier CPG are wrapped.
        objects = sortByMostActiveRegions(objects, metrics, topN, tpdAOCfgs);

        for (TPDBaseObject object : objects) {
            // Every element is cast, so the list must hold only region IO density records; any
            // other type ends the whole call with a ClassCastException.
            TPDRegionIODensityInfoRecord regionIORecord = (TPDRegionIODensityInfoRecord) object;
            AORegionIODensityDataV1 regionIODensityWrapper = new AORegionIODensityDataWrapperV1();

            regionIODensityWrapper.setMinIORate(Double.valueOf(decimalFormatter.format(regionIORecord.getMinIORate())));
            regionIODensityWrapper.setMaxIORate(Double.valueOf(decimalFormatter.format(regionIORecord.getMaxIORate())));
            regionIODensityWrapper.setAvgIORate(Double.valueOf(decimalFormatter.format(regionIORecord.getAvgIORate())));
            // Bytes are divided by BYTES_TO_MB before formatting, so 3,145,728 bytes gives a space
            // of 3 MB.
            regionIODensityWrapper.setSpaceMB(Long.valueOf(decimalFormatter.format(regionIORecord.getSpaceBytes() / BYTES_TO_MB)));
            // Taken from the record here; when withVV is set it is replaced below by group-by
            // position 0 of the same record.
            regionIODensityWrapper.setCpgName(regionIORecord.getCpgName());
            // The read and write splits are filled only when readWrite is true; otherwise these
            // setters are never called and the bucket helpers also skip the read and write maps.
            if (readWrite) {
                regionIODensityWrapper.setReadMinIORate(Double.valueOf(decimalFormatter.format(regionIORecord
                        .getReadMinIORate())));
                regionIODensityWrapper.setReadMaxIORate(Double.valueOf(decimalFormatter.format(regionIORecord
                        .getReadMaxIORate())));
                regionIODensityWrapper.setReadAvgIORate(Double.valueOf(decimalFormatter.format(regionIORecord
                        .getReadAvgIORate())));

                regionIODensityWrapper.setWriteMinIORate(Double.valueOf(decimalFormatter.format(regionIORecord
                        .getWriteMinIORate())));
                regionIODensityWrapper.setWriteMaxIORate(Double.valueOf(decimalFormatter.format(regionIORecord
                        .getWriteMaxIORate())));
                regionIODensityWrapper.setWriteAvgIORate(Double.valueOf(decimalFormatter.format(regionIORecord
                        .getWriteAvgIORate())));
            }

            // The group by values hold the CPG name at position 0 and the
            // volume ID at position 1.
            if (withVV) {
                try {
                    // The volume ID arrives as a String at group-by position 1 and is parsed here;
                    // a non-numeric value raises NumberFormatException, which is logged and
                    // rethrown as BaseException, so one bad record aborts the whole list instead
                    // of being skipped.
                    long volumeId = Long.parseLong((String) regionIORecord.getGroupByColumnValues().get(1));
                    // A volume ID unknown to the array does not fail; extractVolumeName gives back
                    // "-" for it.
                    regionIODensityWrapper.setVVName(extractVolumeName(tpdStorageArray, volumeId));
                    regionIODensityWrapper.setCpgName((String) regionIORecord.getGroupByColumnValues().get(0));
                } catch (NumberFormatException nfe) {
                    logger.error("Got an invalid volume ID - ", regionIORecord.getGroupByColumnValues(),
                            ". ErrorMessage - ", nfe.getMessage());
                    // We just propagate this down.
                    throw new BaseException(nfe);
                }
            }

            // Bucket maps are filled last, once per entry in the metrics list; several metrics may
            // write into the same map of this wrapper.
            addRegionIODensitySamples(regionIODensityWrapper, regionIORecord, chartDetail, metrics, isCumulative,
                    accessCount, readWrite);

            regionIODensityWrappers.add(regionIODensityWrapper);
        }
        return regionIODensityWrappers;
    }

    /**
     * Looks up the volume name for the given volume ID; returns "-" if the volume is not found.
     * 
     * @param tpdStorageArray
     * @param volumeId
     * @return volume name
     */
    private static String extractVolumeName(TPDStorageArray tpdStorageArray, long volumeId) {
        // Default returned when the array has no volume with this ID, so the caller never receives
        // a null name from a lookup miss.
        String volumeName = "-";
        // One lookup through the API singleton per call, so each record wrapped with withVV costs
        // one query; nothing is cached here.
        final TPDVolume volume = TPDApi.getInstance().getProvisioningManager().getVolumeByID(tpdStorageArray, volumeId);
        if (volume == null) {
            logger.warn("Looks like on node sr returned a stale volume by ID " + volumeId);
        } else {
            volumeName = volume.getName();
        }
        return volumeName;
    }

    /**
     * This method returns list of wrappers constructed from AO moves data, one per AO configuration.
     * 
     * @param tpdStorageArray
     * @param tpdAOCfgs
     * @param aoMovesData
     * @param aggregated
     * @return aoMovesWrappers
     */
    public static List<AOMovesDataV1> constructAOMovesWrapper(TPDStorageArray tpdStorageArray, List<TPDAOConfiguration> tpdAOCfgs,
            List<TPDBaseObject> aoMovesData, boolean aggregated) throws BaseException {
        List<AOMovesDataV1> aoMovesWrappers = new ArrayList<>();
        // Records are first folded into one accumulator per AO configuration ID; because this is a
        // HashMap, the wrappers come out in no defined order.
        Map<Long, AOTierMoves> tierMoves = processMoves(aoMovesData);
        // Shared by every AOSpaceMovedDataWrapperV1 built below, which receive it together with
        // the MB values.
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter("#.##");
        for (Entry<Long, AOTierMoves> entry : tierMoves.entrySet()) {
            AOMovesDataV1 aoMovesWrapper = new AOMovesDataWrapperV1();
            // Resolved from the caller's list when it is non-empty, else looked up on the array; a
            // null result means the ID is unknown or stale, and that accumulator is left out of
            // the output without an error.
            TPDAOConfiguration tpdAOCfg = getAOConfiguration(tpdAOCfgs, entry.getKey(), tpdStorageArray);
            if (tpdAOCfg != null) {
                aoMovesWrapper.setAOConfigurationName(tpdAOCfg.getName());
                // The configuration ID is narrowed to int through Long.intValue before being
                // stored on the wrapper.
                aoMovesWrapper.setAOConfigurationID(Long.valueOf(tpdAOCfg.getID()).intValue());

                AOTierMoves tierMove = entry.getValue();

                // The aggregated form keeps only the per-direction totals summed over the adm, snp
                // and usr spaces; the separated form keeps each space next to its total.
                if (aggregated) {
                    // Build wrapper with data aggregated
                    aoMovesWrapper.setMovesT2T0(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getMovesT2T0()
                            .doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT1T0(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getMovesT1T0()
                            .doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT2T1(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getMovesT2T1()
                            .doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT0T2(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getMovesT0T2()
                            .doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT0T1(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getMovesT0T1()
                            .doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT1T2(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getMovesT1T2()
                            .doubleValue() / BYTES_TO_MB), decimalFormatter));

                    // Run after all six directions are set, since the total is derived from them;
                    // only this branch calls it.
                    aoMovesWrapper.calculateTotalMoves();
                    aoMovesWrappers.add(aoMovesWrapper);
                } else {
                    // Build wrapper with data separated
                    aoMovesWrapper.setMovesT2T0(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getSnpT2T0()
                            .doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove.getAdmT2T0().doubleValue() / BYTES_TO_MB),
                            Double.valueOf(tierMove.getUsrT2T0().doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove
                                    .getMovesT2T0().doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT1T0(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getSnpT1T0()
                            .doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove.getAdmT1T0().doubleValue() / BYTES_TO_MB),
                            Double.valueOf(tierMove.getUsrT1T0().doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove
                                    .getMovesT1T0().doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT2T1(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getSnpT2T1()
                            .doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove.getAdmT2T1().doubleValue() / BYTES_TO_MB),
                            Double.valueOf(tierMove.getUsrT2T1().doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove
                                    .getMovesT2T1().doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT0T2(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getSnpT0T2()
                            .doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove.getAdmT0T2().doubleValue() / BYTES_TO_MB),
                            Double.valueOf(tierMove.getUsrT0T2().doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove
                                    .getMovesT0T2().doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT0T1(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getSnpT0T1()
                            .doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove.getAdmT0T1().doubleValue() / BYTES_TO_MB),
                            Double.valueOf(tierMove.getUsrT0T1().doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove
                                    .getMovesT0T1().doubleValue() / BYTES_TO_MB), decimalFormatter));
                    aoMovesWrapper.setMovesT1T2(new AOSpaceMovedDataWrapperV1(Double.valueOf(tierMove.getSnpT1T2()
                            .doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove.getAdmT1T2().doubleValue() / BYTES_TO_MB),
                            Double.valueOf(tierMove.getUsrT1T2().doubleValue() / BYTES_TO_MB), Double.valueOf(tierMove
                                    .getMovesT1T2().doubleValue() / BYTES_TO_MB), decimalFormatter));

                    // Unlike the aggregated branch, calculateTotalMoves is not called before the
                    // wrapper is added.
                    aoMovesWrappers.add(aoMovesWrapper);
                }
            }
        }
        return aoMovesWrappers;
    }

    /**
     * Finds the configuration for one AO configuration ID. A non-empty list is scanned to the end,
     * so if several entries share the ID the last match wins, and no match yields null without
     * asking the array. Only a null or empty list leads to ValidationUtils, whose BaseException is
     * logged as a stale configuration and turned into a null result.
     */
    private static TPDAOConfiguration getAOConfiguration(List<TPDAOConfiguration> tpdAOCfgs, Long aoCfgId,
            TPDStorageArray tpdStorageArray) throws BaseException {
        TPDAOConfiguration aoConfig = null;
        if (tpdAOCfgs != null && tpdAOCfgs.size() > 0) {
            for (TPDAOConfiguration object : tpdAOCfgs) {
                if (object.getID() == aoCfgId) {
                    aoConfig = object;
                }
            }
        } else {
            try {
                aoConfig = ValidationUtils.validateAOConfigurationID(tpdStorageArray, aoCfgId.toString());
            } catch (BaseException baseEx) {
                // sr returned a stale ao configuration, do nothing log it.
                logger.warn("Looks like on node sr returned a stale configuration. " + baseEx.getMessage());
            }
        }
        return aoConfig;
    }

    private static List<TPDBaseObject> sortByMostActiveRegions(List<TPDBaseObject> objects,
            List<ReportMetricInterface> metrics, Integer topN, List<TPDAOConfiguration> tpdAOCfgs) {
        // Does nothing unless MOST_ACTIVE_REGIONS is among the metrics; if it appears more than
        // once, the grouping below runs again on the already trimmed list.
        for (int i = 0; i < metrics.size(); i++) {
            // Each metric is cast, so the list must hold only AORegionIODensityMetrics values.
            AORegionIODensityMetrics metric = (AORegionIODensityMetrics) metrics.get(i);
            if (metric == AORegionIODensityMetrics.MOST_ACTIVE_REGIONS) {

                // Groups records by CPG name; each group is a new list, so sorting a group never
                // reorders the caller's list.
                Map<String, List<TPDBaseObject>> activeVolumesPerCpg = new HashMap<>();

                for (TPDBaseObject object : objects) {
                    TPDRegionIODensityInfoRecord record = (TPDRegionIODensityInfoRecord) object;
                    // Group-by position 0 holds the CPG name, so records with the same CPG land in
                    // the same group.
                    String cpgName = (String) record.getGroupByColumnValues().get(0);
                    if (activeVolumesPerCpg.get(cpgName) != null) {
                        activeVolumesPerCpg.get(cpgName).add(record);
                    } else {
                        List<TPDBaseObject> ioDensityVolumes = new ArrayList<>();
                        ioDensityVolumes.add(record);
                        activeVolumesPerCpg.put(cpgName, ioDensityVolumes);
                    }
                }

                for (Entry<String, List<TPDBaseObject>> entry : activeVolumesPerCpg.entrySet()) {
                    List<TPDBaseObject> records = entry.getValue();
                    // Reversing RegionIODensityComparator puts the records that comparator ranks
                    // highest at the front of each group.
                    Comparator<TPDBaseObject> reverseCompare = Collections.reverseOrder(new RegionIODensityComparator());
                    Collections.sort(records, reverseCompare);
                    // topN is unboxed here, so it must be non-null whenever MOST_ACTIVE_REGIONS is
                    // requested; for example a group of 7 records with topN 5 keeps its first 5,
                    // and topN 0 leaves the group empty.
                    if (records.size() > topN) {
                        records = records.subList(0, topN);
                    }
                    // Required because reassigning the local variable alone would leave the map
                    // pointing at the untrimmed list.
                    entry.setValue(records);
                }

                // The grouped and trimmed result is used only with exactly one AO configuration;
                // with none or several, the input list is returned in its original order and
                // untrimmed.
                if (tpdAOCfgs != null && tpdAOCfgs.size() == 1) {
                    TPDAOConfiguration aoConfig = tpdAOCfgs.get(0);
                    List<TPDBaseObject> sortedVolumesPerCpg = new ArrayList<>();

                    // Groups are concatenated in tier order 0, 1, 2, so the output lists tier 0
                    // records first; groups whose CPG matches none of the three tier CPG names are
                    // dropped.
                    if (activeVolumesPerCpg.get(aoConfig.getTier0cpgName()) != null) {
                        sortedVolumesPerCpg.addAll(activeVolumesPerCpg.get(aoConfig.getTier0cpgName()));
                    }
                    if (activeVolumesPerCpg.get(aoConfig.getTier1cpgName()) != null) {
                        sortedVolumesPerCpg.addAll(activeVolumesPerCpg.get(aoConfig.getTier1cpgName()));
                    }
                    if (activeVolumesPerCpg.get(aoConfig.getTier2cpgName()) != null) {
                        sortedVolumesPerCpg.addAll(activeVolumesPerCpg.get(aoConfig.getTier2cpgName()));
                    }
                    objects = sortedVolumesPerCpg;
                }
            }
        }
        return objects;
    }

    /**
     * Dispatches each requested metric to the helpers that fill this wrapper's bucket maps.
     * DEFAULT fills both the space and the access rate maps; any metric without a case here,
     * MOST_ACTIVE_REGIONS included, adds nothing because its effect is limited to the sorting
     * step.
     */
    private static void addRegionIODensitySamples(AORegionIODensityDataV1 regionIODensityWrapper,
            TPDRegionIODensityInfoRecord regionIORecord, AOChartDetail chartDetail, List<ReportMetricInterface> metrics,
            boolean isCumulative, AccessCount accessCount, boolean readWrite) throws BaseException {
        for (int i = 0; i < metrics.size(); i++) {
            AORegionIODensityMetrics metric = (AORegionIODensityMetrics) metrics.get(i);
            switch (metric) {
                case SPACE:
                    addSpaceSamples(regionIODensityWrapper, regionIORecord, chartDetail, isCumulative, accessCount, readWrite);
                    break;
                case ACCESS_RATE:
                    addAccessRateSamples(regionIODensityWrapper, regionIORecord, chartDetail, isCumulative, accessCount,
                            readWrite);
                    break;
                case CUMULATIVE_SPACE_VS_CUMULATIVE_ACCESS_RATE:
                    addCumulativeSpaceVsAccessRateSamples(regionIODensityWrapper, regionIORecord, chartDetail, isCumulative,
                            accessCount, readWrite);
                    break;
                case DEFAULT:
                    addSpaceSamples(regionIODensityWrapper, regionIORecord, chartDetail, isCumulative, accessCount, readWrite);
                    addAccessRateSamples(regionIODensityWrapper, regionIORecord, chartDetail, isCumulative, accessCount,
                            readWrite);
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Fills the space buckets of one wrapper, keyed by column header. The chart detail picks the
     * column multiplier, and isCumulative with accessCount picks one of four value series:
     * cumulative percentage, cumulative absolute, plain percentage or plain absolute.
     */
    private static void addSpaceSamples(AORegionIODensityDataV1 regionIODensityWrapper,
            TPDRegionIODensityInfoRecord regionIORecord, AOChartDetail chartDetail, boolean isCumulative,
            AccessCount accessCount, boolean readWrite) {
        // Maps are created only on first use, so a later call for the same wrapper (SPACE together
        // with DEFAULT) writes into the same maps, and equal header keys are overwritten; TreeMap
        // keeps buckets in ascending header order.
        if (regionIODensityWrapper.getSpaceMBBuckets() == null) {
            Map<Double, Double> spaceMBBuckets = new TreeMap<>();

            regionIODensityWrapper.setSpaceMBBuckets(spaceMBBuckets);

            if (readWrite) {
                regionIODensityWrapper.setReadSpaceMBBuckets(new TreeMap<Double, Double>());
                regionIODensityWrapper.setWriteSpaceMBBuckets(new TreeMap<Double, Double>());
            }
        }
        // The same multiplier goes to the header getter and to every value getter, which keeps the
        // lists index-aligned.
        int multiplier = chartDetail.getChartDetailValue();
        List<Double> spaceMBBuckets = null;
        List<Double> readSpaceMBBuckets = null;
        List<Double> writeSpaceMBBuckets = null;
        List<Double> columnHeaders = regionIORecord.getColumnHeadersForColumnMultiplier(multiplier);
        // The pattern set below depends on the mode: '#' rounds percentages to whole numbers, so
        // 33.6 becomes 34, while '#.##' keeps two decimals for absolute values.
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter();

        if (isCumulative) {
            if (accessCount == AccessCount.PERCENTAGE) {
                spaceMBBuckets = regionIORecord.getSpaceMBBucketsCumulativePercentage(multiplier);
                if (readWrite) {
                    readSpaceMBBuckets = regionIORecord.getReadSpaceMBBucketsCumulativePercentage(multiplier);
                    writeSpaceMBBuckets = regionIORecord.getWriteSpaceMBBucketsCumulativePercentage(multiplier);
                }
                decimalFormatter.applyPattern("#");
            } else {
                spaceMBBuckets = regionIORecord.getSpaceMBBucketsCumulativeWithoutPercentage(multiplier);
                if (readWrite) {
                    readSpaceMBBuckets = regionIORecord.getReadSpaceMBBucketsCumulativeWithoutPercentage(multiplier);
                    writeSpaceMBBuckets = regionIORecord.getWriteSpaceMBBucketsCumulativeWithoutPercentage(multiplier);
                }
                decimalFormatter.applyPattern("#.##");
            }

        } else {

            if (accessCount == AccessCount.PERCENTAGE) {
                spaceMBBuckets = regionIORecord.getSpaceMBBucketsPercentage(multiplier);
                if (readWrite) {
                    readSpaceMBBuckets = regionIORecord.getReadSpaceMBBucketsPercentage(multiplier);
                    writeSpaceMBBuckets = regionIORecord.getWriteSpaceMBBucketsPercentage(multiplier);
                }
                decimalFormatter.applyPattern("#");
            } else {
                spaceMBBuckets = regionIORecord.getSpaceMBBucketsForColumnMultiplier(multiplier);
                if (readWrite) {
                    readSpaceMBBuckets = regionIORecord.getReadSpaceMBBucketsForColumnMultiplier(multiplier);
                    writeSpaceMBBuckets = regionIORecord.getWriteSpaceMBBucketsForColumnMultiplier(multiplier);
                }
                decimalFormatter.applyPattern("#.##");
            }
        }

        // NOTE : All the array lists by common convention will have the data in
        // the same order for the columns and data, the position of data is
        // same.
        int numberOfBuckets = columnHeaders.size();
        for (int i = 0; i < numberOfBuckets; i++) {
            // Header i is paired with value i; for example header 2.0 with value 12.347 in
            // absolute mode stores 2.0 mapped to 12.35.
            regionIODensityWrapper.getSpaceMBBuckets().put(columnHeaders.get(i),
                    Double.valueOf(decimalFormatter.format(spaceMBBuckets.get(i))));
            if (readWrite) {
                regionIODensityWrapper.getReadSpaceMBBuckets().put(columnHeaders.get(i),
                        Double.valueOf(decimalFormatter.format(readSpaceMBBuckets.get(i))));
                regionIODensityWrapper.getWriteSpaceMBBuckets().put(columnHeaders.get(i),
                        Double.valueOf(decimalFormatter.format(writeSpaceMBBuckets.get(i))));
            }
        }
    }

    /**
     * Same flow as addSpaceSamples but for IO rate series: the maps are created on first use, one
     * of four series is picked from isCumulative and accessCount, and values are rounded and
     * stored by column header.
     */
    private static void addAccessRateSamples(AORegionIODensityDataV1 regionIODensityWrapper,
            TPDRegionIODensityInfoRecord regionIORecord, AOChartDetail chartDetail, boolean isCumulative,
            AccessCount accessCount, boolean readWrite) {
        if (regionIODensityWrapper.getIORateBuckets() == null) {
            Map<Double, Double> ioRateBuckets = new TreeMap<>();

            regionIODensityWrapper.setIORateBuckets(ioRateBuckets);
            if (readWrite) {
                regionIODensityWrapper.setReadIORateBuckets(new TreeMap<Double, Double>());
                regionIODensityWrapper.setWriteIORateBuckets(new TreeMap<Double, Double>());
            }
        }
        List<Double> ioRateBuckets = null;
        List<Double> readIORateBuckets = null;
        List<Double> writeIORateBuckets = null;
        int multiplier = chartDetail.getChartDetailValue();
        // Headers come from the same multiplier as the rate lists below, so position i of each
        // list refers to the same bucket.
        List<Double> columnHeaders = regionIORecord.getColumnHeadersForColumnMultiplier(multiplier);
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter();
        if (isCumulative) {
            if (accessCount == AccessCount.PERCENTAGE) {
                ioRateBuckets = regionIORecord.getIORateBucketsCumulativePercentage(multiplier);
                if (readWrite) {
                    readIORateBuckets = regionIORecord.getReadIORateBucketsCumulativePercentage(multiplier);
                    writeIORateBuckets = regionIORecord.getWriteIORateBucketsCumulativePercentage(multiplier);
                }
                decimalFormatter.applyPattern("#");
            } else {
                ioRateBuckets = regionIORecord.getIORateBucketsCumulativeWithoutPercentage(multiplier);
                if (readWrite) {
                    readIORateBuckets = regionIORecord.getReadIORateBucketsCumulativeWithoutPercentage(multiplier);
                    writeIORateBuckets = regionIORecord.getWriteIORateBucketsCumulativeWithoutPercentage(multiplier);
                }
                decimalFormatter.applyPattern("#.##");
            }

        } else {
            if (accessCount == AccessCount.PERCENTAGE) {
                ioRateBuckets = regionIORecord.getIORateBucketsPercentage(multiplier);
                if (readWrite) {
                    readIORateBuckets = regionIORecord.getReadIORateBucketsPercentage(multiplier);
                    writeIORateBuckets = regionIORecord.getWriteIORateBucketsPercentage(multiplier);
                }
                decimalFormatter.applyPattern("#");
            } else {
                ioRateBuckets = regionIORecord.getIORateBucketsForColumnMultiplier(multiplier);
                if (readWrite) {
                    readIORateBuckets = regionIORecord.getReadIORateBucketsForColumnMultiplier(multiplier);
                    writeIORateBuckets = regionIORecord.getWriteIORateBucketsForColumnMultiplier(multiplier);
                }
                decimalFormatter.applyPattern("#.##");
            }
        }

        // NOTE : All the array lists by common convention will have the data in
        // the same order for the columns and data, the position of data is
        // same.
        int numberOfBuckets = columnHeaders.size();
        // Assumes each rate list has at least as many entries as there are headers; the read and
        // write lists are used only when readWrite is true.
        for (int i = 0; i < numberOfBuckets; i++) {
            regionIODensityWrapper.getIORateBuckets().put(columnHeaders.get(i),
                    Double.valueOf(decimalFormatter.format(ioRateBuckets.get(i))));
            if (readWrite) {
                regionIODensityWrapper.getReadIORateBuckets().put(columnHeaders.get(i),
                        Double.valueOf(decimalFormatter.format(readIORateBuckets.get(i))));
                regionIODensityWrapper.getWriteIORateBuckets().put(columnHeaders.get(i),
                        Double.valueOf(decimalFormatter.format(writeIORateBuckets.get(i))));
            }
        }
    }

    /**
     * Builds a curve of cumulative space against cumulative IO rate, keyed by the space value
     * rather than by column header. Cumulative series are always used, whatever isCumulative says;
     * accessCount only selects percentage or absolute values.
     */
    private static void addCumulativeSpaceVsAccessRateSamples(AORegionIODensityDataV1 regionIODensityWrapper,
            TPDRegionIODensityInfoRecord regionIORecord, AOChartDetail chartDetail, boolean isCumulative,
            AccessCount accessCount, boolean readWrite) {
        if (regionIODensityWrapper.getCumulativeSpaceVsIORateBuckets() == null) {
            Map<Double, Double> cumulativeSpaceVsIORateBuckets = new TreeMap<>();

            regionIODensityWrapper.setCumulativeSpaceVsIORateBuckets(cumulativeSpaceVsIORateBuckets);
            if (readWrite) {
                regionIODensityWrapper.setReadCumulativeSpaceVsIORateBuckets(new TreeMap<Double, Double>());
                regionIODensityWrapper.setWriteCumulativeSpaceVsIORateBuckets(new TreeMap<Double, Double>());
            }
        }

        // One multiplier is used for both axes so their lists line up position by position.
        int multipler = chartDetail.getChartDetailValue();
        List<Double> xAxisValues = null;
        List<Double> yAxisValues = null;
        List<Double> readXAxisValues = null;
        List<Double> readYAxisValues = null;
        List<Double> writeXAxisValues = null;
        List<Double> writeYAxisValues = null;
        DecimalFormat decimalFormatter = CustomDecimalFormat.getDecimalFormatter();
        if (accessCount == AccessCount.PERCENTAGE) {
            xAxisValues = regionIORecord.getSpaceMBBucketsCumulativePercentage(multipler);
            yAxisValues = regionIORecord.getIORateBucketsCumulativePercentage(multipler);
            if (readWrite) {
                readXAxisValues = regionIORecord.getReadSpaceMBBucketsCumulativePercentage(multipler);
                readYAxisValues = regionIORecord.getReadIORateBucketsCumulativePercentage(multipler);

                writeXAxisValues = regionIORecord.getWriteSpaceMBBucketsCumulativePercentage(multipler);
                writeYAxisValues = regionIORecord.getWriteIORateBucketsCumulativePercentage(multipler);
            }
            // Percentages are rounded to whole numbers, which also rounds the map keys.
            decimalFormatter.applyPattern("#");
        } else {
            xAxisValues = regionIORecord.getSpaceMBBucketsCumulativeWithoutPercentage(multipler);
            yAxisValues = regionIORecord.getIORateBucketsCumulativeWithoutPercentage(multipler);
            if (readWrite) {
                readXAxisValues = regionIORecord.getReadSpaceMBBucketsCumulativeWithoutPercentage(multipler);
                readYAxisValues = regionIORecord.getReadIORateBucketsCumulativeWithoutPercentage(multipler);

                writeXAxisValues = regionIORecord.getWriteSpaceMBBucketsCumulativeWithoutPercentage(multipler);
                writeYAxisValues = regionIORecord.getWriteIORateBucketsCumulativeWithoutPercentage(multipler);
            }
            decimalFormatter.applyPattern("#.##");
        }

        // Mismatched axes are logged and that curve is left unfilled; the read and write curves
        // are still checked and filled on their own.
        if (xAxisValues.size() == yAxisValues.size()) {
            int numberOfValues = xAxisValues.size();
            for (int i = 0; i < numberOfValues; i++) {
                // Keys are the rounded x values, so two points that round alike collapse: in
                // percentage mode 10.2 and 10.4 both become key 10, and the later y value replaces
                // the earlier one.
                regionIODensityWrapper.getCumulativeSpaceVsIORateBuckets().put(
                        Double.valueOf(decimalFormatter.format(xAxisValues.get(i))),
                        Double.valueOf(decimalFormatter.format(yAxisValues.get(i))));
            }
        } else {
            logger.error("Number of values for IORate and space buckets are different.");
        }
        if (readWrite) {
            // Each of the read and write curves gets the same length check as the combined curve,
            // with its own error message.
            if (readXAxisValues.size() == readYAxisValues.size()) {
                int numberOfValues = readXAxisValues.size();
                for (int i = 0; i < numberOfValues; i++) {
                    regionIODensityWrapper.getReadCumulativeSpaceVsIORateBuckets().put(
                            Double.valueOf(decimalFormatter.format(readXAxisValues.get(i))),
                            Double.valueOf(decimalFormatter.format(readYAxisValues.get(i))));
                }
            } else {
                logger.error("Number of values for read IO Rate and space buckets are different.");
            }
            if (writeXAxisValues.size() == writeYAxisValues.size()) {
                int numberOfValues = writeXAxisValues.size();
                for (int i = 0; i < numberOfValues; i++) {
                    regionIODensityWrapper.getWriteCumulativeSpaceVsIORateBuckets().put(
                            Double.valueOf(decimalFormatter.format(writeXAxisValues.get(i))),
                            Double.valueOf(decimalFormatter.format(writeYAxisValues.get(i))));
                }
            } else {
                logger.error("Number of values for write IO Rate and space buckets are different.");
            }
        }
    }

    /**
     * Folds moves records into one AOTierMoves per AO configuration ID. Each record is routed by
     * its space type to a helper that adds its bytes to the direction total and stores them in
     * that space's slot for the direction.
     */
    private static Map<Long, AOTierMoves> processMoves(List<TPDBaseObject> objects) {
        Map<Long, AOTierMoves> tierMoves = new HashMap<>();

        for (TPDBaseObject object : objects) {
            // Every element is cast, so the list must hold only AO moves records.
            TPDSysReporterAoMoves aoMove = (TPDSysReporterAoMoves) object;
            AOTierMoves tierMove = tierMoves.get(aoMove.getAoCfgId());
            if (tierMove == null) {
                tierMove = new AOTierMoves();
                // The accumulator is registered before the space check, so a configuration whose
                // records all have an unrecognised space still gets an entry with nothing added by
                // this loop.
                tierMoves.put(aoMove.getAoCfgId(), tierMove);
            }

            // A switch on a String needs a non-null value; any space other than adm, snp or usr is
            // ignored.
            switch (aoMove.getVvSpace()) {
                case "adm":
                    addAdmMoves(tierMove, aoMove);
                    break;
                case "snp":
                    addSnpMoves(tierMove, aoMove);
                    break;
                case "usr":
                    addUsrMoves(tierMove, aoMove);
                    break;
                default:
                    break;
            }
        }

        return tierMoves;
    }

    /**
     * Handles the six tier directions among tiers 0, 1 and 2; a record with equal tiers or any
     * other pair adds nothing. The add call accumulates into the direction total shared by all
     * three spaces, while the set call stores this record's bytes in the adm slot.
     */
    private static void addAdmMoves(AOTierMoves tierMove, TPDSysReporterAoMoves aoMove) {
        if (aoMove.getSrcTier() == 2 && aoMove.getDstTier() == 0) {
            tierMove.addMovesT2T0(aoMove.getMovedBytes());
            tierMove.setAdmT2T0(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 1 && aoMove.getDstTier() == 0) {
            tierMove.addMovesT1T0(aoMove.getMovedBytes());
            tierMove.setAdmT1T0(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 2 && aoMove.getDstTier() == 1) {
            tierMove.addMovesT2T1(aoMove.getMovedBytes());
            tierMove.setAdmT2T1(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 0 && aoMove.getDstTier() == 2) {
            tierMove.addMovesT0T2(aoMove.getMovedBytes());
            tierMove.setAdmT0T2(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 0 && aoMove.getDstTier() == 1) {
            tierMove.addMovesT0T1(aoMove.getMovedBytes());
            tierMove.setAdmT0T1(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 1 && aoMove.getDstTier() == 2) {
            tierMove.addMovesT1T2(aoMove.getMovedBytes());
            tierMove.setAdmT1T2(aoMove.getMovedBytes());
        }
    }

    /**
     * Same six directions as addAdmMoves, with the record's bytes added to the shared direction
     * total and stored in the snp slot.
     */
    private static void addSnpMoves(AOTierMoves tierMove, TPDSysReporterAoMoves aoMove) {
        if (aoMove.getSrcTier() == 2 && aoMove.getDstTier() == 0) {
            tierMove.addMovesT2T0(aoMove.getMovedBytes());
            tierMove.setSnpT2T0(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 1 && aoMove.getDstTier() == 0) {
            tierMove.addMovesT1T0(aoMove.getMovedBytes());
            tierMove.setSnpT1T0(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 2 && aoMove.getDstTier() == 1) {
            tierMove.addMovesT2T1(aoMove.getMovedBytes());
            tierMove.setSnpT2T1(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 0 && aoMove.getDstTier() == 2) {
            tierMove.addMovesT0T2(aoMove.getMovedBytes());
            tierMove.setSnpT0T2(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 0 && aoMove.getDstTier() == 1) {
            tierMove.addMovesT0T1(aoMove.getMovedBytes());
            tierMove.setSnpT0T1(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 1 && aoMove.getDstTier() == 2) {
            tierMove.addMovesT1T2(aoMove.getMovedBytes());
            tierMove.setSnpT1T2(aoMove.getMovedBytes());
        }
    }

    /**
     * Same six directions as addAdmMoves, with the record's bytes added to the shared direction
     * total and stored in the usr slot.
     */
    private static void addUsrMoves(AOTierMoves tierMove, TPDSysReporterAoMoves aoMove) {
        if (aoMove.getSrcTier() == 2 && aoMove.getDstTier() == 0) {
            tierMove.addMovesT2T0(aoMove.getMovedBytes());
            tierMove.setUsrT2T0(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 1 && aoMove.getDstTier() == 0) {
            tierMove.addMovesT1T0(aoMove.getMovedBytes());
            tierMove.setUsrT1T0(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 2 && aoMove.getDstTier() == 1) {
            tierMove.addMovesT2T1(aoMove.getMovedBytes());
            tierMove.setUsrT2T1(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 0 && aoMove.getDstTier() == 2) {
            tierMove.addMovesT0T2(aoMove.getMovedBytes());
            tierMove.setUsrT0T2(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 0 && aoMove.getDstTier() == 1) {
            tierMove.addMovesT0T1(aoMove.getMovedBytes());
            tierMove.setUsrT0T1(aoMove.getMovedBytes());
        } else if (aoMove.getSrcTier() == 1 && aoMove.getDstTier() == 2) {
            tierMove.addMovesT1T2(aoMove.getMovedBytes());
            tierMove.setUsrT1T2(aoMove.getMovedBytes());
        }
    }

}
