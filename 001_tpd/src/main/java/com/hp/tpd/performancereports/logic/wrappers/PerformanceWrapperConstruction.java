/*
 * Turns rows of storage performance statistics into report wrapper objects that hold one list of
 * samples per metric. Historical rows enter through constructWrapper or constructAtTimeWrapper.
 * These make or reuse a wrapper for each row and pass it to addPerformanceSamples or
 * addQoSSamples, which loop over the requested metrics and let each metric's addSample fill the
 * wrapper. Real-time data arrives as a map from timestamp to per-object rows, and the three
 * real-time builders merge each object's rows across timestamps into one wrapper per generated id.
 * The add...Sample helpers at the end each append one sample to a named list on a wrapper,
 * creating that list on first use; wrappers are mutated in place and the only static state is the
 * logger.
 */
package com.hp.tpd.performancereports.logic.wrappers;

import com.hp.tpd.performancereports.logic.constants.PerformanceComponentSubComponent;
import com.hp.tpd.performancereports.logic.constants.PerformanceMetrics;
import com.hp.tpd.performancereports.logic.constants.PortStatsRecordType;
import com.hp.tpd.performancereports.logic.constants.QoSMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.logic.tpd.utils.PerformanceReportsLiveUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.ValidationUtils;
import com.hp.tpd.performancereports.logic.tpd.utils.WrapperUtils;
import com.hp.tpd.performancereports.web.v1.model.base.BasePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.model.base.DataSampleV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemDataV1;
import com.hp.tpd.performancereports.web.v1.model.port.PortRealTimePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.BasePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.DataSampleWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.pd.PDPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortRealTimeObject;
import com.hp.tpd.performancereports.web.v1.wrappers.port.PortRealTimePerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.qos.QoSPerformanceDataWrapperV1;
import com.hp.tpd.performancereports.web.v1.wrappers.vlun.VLUNPerformanceDataWrapperV1;
import com.hp.tpd.realtime.RealTimeObjects;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.sysreporter.TPDSysReporterData;
import com.tpd.inform.data.sysreporter.TPDSysReporterStatQos;
import com.tpd.inform.data.sysreporter.TPDSysReporterStats;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;

/**
 * The Class PerformanceWrapperConstruction is used to construct performance data wrapper object
 *
 */
public class PerformanceWrapperConstruction {

    /**
     * Shared by all calls; written to only when a wrapper class cannot be instantiated, just
     * before the failure is rethrown as BaseException.
     */
    private final static Logger logger = Logger.getLogger(PerformanceWrapperConstruction.class);

    /**
     * Builds the wrappers for a historical report and, as a side effect, records on
     * performanceDataForSystem how many were produced. Each row must be a TPDSysReporterStats or
     * the cast fails. Rows are grouped by the id from WrapperUtils.idBuilder only when reportType
     * is VSTIME; for every other type each row yields its own wrapper, in row order. Failure to
     * instantiate wrapperClass surfaces as BaseException and stops the whole build. An empty
     * performanceData list returns an empty list and sets the count to "0".
     */
    public static List<BasePerformanceDataV1> constructWrapper( SystemDataV1 performanceDataForSystem, List<TPDBaseObject> performanceData,
                                                                List<ReportMetricInterface> metrics, Class wrapperClass, boolean isCopareBy,
                                                                ReportType reportType, String perfDataType,
                                                                List<String> perfDataTypeOptions, boolean isCompareWithSystemEnabled,
                                                                String... ids ) throws BaseException {

        // Holds the returned wrappers; for VSTIME it is filled only after the loop, from the id
        // map.
        List<BasePerformanceDataV1> performanceWrapper = new ArrayList<>();
        BasePerformanceDataWrapperV1 wrapper = null;
        // Keyed by wrapper id; only VSTIME rows are ever put here, so for other report types every
        // lookup below misses.
        HashMap<String, BasePerformanceDataWrapperV1> idWrapperMap = new HashMap<>();
        // Picks how each sample is keyed: detailed data uses a timestamp, anything else uses a
        // category label taken from the row's group-by values.
        boolean isDetailData = ValidationUtils.isDetailedData( perfDataType );
        for( TPDBaseObject object : performanceData ) {
            TPDSysReporterStats stats = ( TPDSysReporterStats ) object;
            // Only one of timestamp and sample is filled per row; the other keeps its initial
            // value and is not passed on.
            Long timestamp = null;
            String id = "";
            String sample = "";
            if( ! isDetailData ) {
                List<String> xItems = stats.getGroupByColumnValues();
                // The label comes from the first group-by column, so non-detailed rows need at
                // least one group-by value or get(0) throws.
                sample = ValidationUtils.validateDataTypeOption( xItems.get( 0 ) );
            } else {
                // The timestamp depends on the compare-by flag, the report type and the data type
                // as well as on the row itself.
                timestamp = WrapperUtils.getTimeStamp( stats, isCopareBy, reportType, perfDataType );
            }

            // The id combines the report type, both compare flags, the row, the system and any
            // extra ids; rows meant to merge under VSTIME must produce equal strings here.
            id = WrapperUtils.idBuilder( reportType, isCopareBy, isCompareWithSystemEnabled, stats, performanceDataForSystem.getSystem(),
                                         ids );
            // Worked example for VSTIME rows with ids a, a, b: the first a creates a wrapper, the
            // second a finds it in the map and adds its samples to it, and b creates another,
            // giving two wrappers. For any other report type the map stays empty, so the same
            // three rows give three wrappers, two of them with id a.
            if( idWrapperMap.get( id ) == null ) {
                // A fresh wrapper of the caller's class; the cast inside the factory requires
                // wrapperClass to be a BasePerformanceDataWrapperV1 subtype.
                wrapper = cretaeNewInstancePerformanceWrapper( wrapperClass );
                wrapper.setId( id );
            } else {
                wrapper = idWrapperMap.get( id );
            }
            // The overload follows the sample's type: a String label always goes down the
            // performance path, while a Long timestamp is dispatched on whether the wrapper is a
            // QoS wrapper.
            if( ! isDetailData ) {
                addSamplesToWrapper( metrics, wrapper, stats, sample );
            } else {
                addSamplesToWrapper( metrics, wrapper, stats, timestamp );
            }
            // Putting a reused wrapper again under its own id leaves the map unchanged in effect,
            // so later rows with that id keep finding the same wrapper.
            if( reportType == ReportType.VSTIME ) {
                idWrapperMap.put( wrapper.getId(), wrapper );
            } else {
                performanceWrapper.add( wrapper );
            }
        }
        // VSTIME output order follows HashMap iteration over ids, not the order the rows arrived
        // in.
        if( reportType == ReportType.VSTIME ) {
            //add all wrappers to performance wrapper
            performanceWrapper.addAll( idWrapperMap.values() );
        }
        // This counts the wrappers returned. For example, VSTIME rows with ids a, a and b give 2,
        // stored on the system data as the string "2".
        Integer numberOfObjects = performanceWrapper.size();
        performanceDataForSystem.setNumberOfObjects( numberOfObjects.toString() );
        return performanceWrapper;
    }

    /**
     * Adds a performance data object to a metric object and to a BasePerformanceDataWrapperV1 object according to the report object
     * type requested.
     *
     * @param metrics
     * @param wrapper
     * @param stats
     * @param timestamp
     * @throws BaseException
     */
    public static void addSamplesToWrapper( List<ReportMetricInterface> metrics,
                                            BasePerformanceDataWrapperV1 wrapper,
                                            TPDBaseObject stats, Long timestamp ) throws BaseException {

        // QoS wrappers are fed by addQoSSamples, which needs TPDSysReporterStatQos rows and
        // QoSMetrics entries; every other wrapper type needs TPDSysReporterStats rows and
        // PerformanceMetrics entries.
        if( wrapper instanceof QoSPerformanceDataWrapperV1 ) {
            addQoSSamples( metrics, wrapper, stats, timestamp );
        } else {
            addPerformanceSamples( metrics, wrapper, stats, timestamp );
        }
    }

    /**
     * Adds a performance data object to a metric object and to a BasePerformanceDataWrapperV1 object according to the report object
     * type requested.
     *
     *
     * @param metrics
     * @param wrapper
     * @param stats
     * @param sample
     * @throws BaseException
     */
    public static void addSamplesToWrapper( List<ReportMetricInterface> metrics,
                                            BasePerformanceDataWrapperV1 wrapper,
                                            TPDBaseObject stats, String sample ) throws BaseException {
        // Labelled samples have no QoS branch, so the metrics list must contain only
        // PerformanceMetrics values and the row must be a TPDSysReporterStats.
        addPerformanceSamples( metrics, wrapper, stats, sample );
    }

    /**
     * dynamic method to create instance according to requested wrapper class
     *
     * @param wrapperClass
     * @return new instance of the wrapper class
     * @throws BaseException
     */
    public static BasePerformanceDataWrapperV1
    cretaeNewInstancePerformanceWrapper( Class wrapperClass ) throws BaseException {

        // Uses reflection so one construction routine serves port, PD, VLUN, QoS and any other
        // wrapper class the caller passes in.
        BasePerformanceDataWrapperV1 wrapper = null;
        try {
            // Needs an accessible no-argument constructor; a class of some other type fails the
            // cast with ClassCastException, which is not caught here.
            wrapper = ( BasePerformanceDataWrapperV1 ) wrapperClass.newInstance();
            return wrapper;
        } catch( InstantiationException e ) {
            // Both reflective failures are logged and rethrown as BaseException with status 500,
            // so callers deal with one exception type; the two catch blocks behave identically.
            logger.error( "Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage() );
            throw new BaseException( e.getMessage(), 500 );
        } catch( IllegalAccessException e ) {
            logger.error( "Unable to construct AtTime wrapper. ErrorMessage - ", e.getMessage() );
            throw new BaseException( e.getMessage(), 500 );
        }
    }

    /**
     * constructs a performance data wrapper
     *
     * @param realTimeData
     * @param componentAndSubComponent
     * @return list of BasePerformanceDataV1
     * @throws BaseException
     */
    public static List<BasePerformanceDataV1> constructRealTimePerformanceWrapper( Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData, String componentAndSubComponent ) throws BaseException {
        // Builds one generic wrapper per object id from real-time data keyed first by sample
        // timestamp and then by object. An object seen at several timestamps collects all its
        // samples in one wrapper, and each sample is added with its outer-map key as timestamp.
        // Entries whose id comes back empty are skipped, and an empty input map returns an empty
        // list.
        List<BasePerformanceDataV1> performanceDataList = new ArrayList<BasePerformanceDataV1>();
        // Keeps one wrapper per id across all timestamps, which is what merges an object's samples
        // over time.
        Map<String, BasePerformanceDataV1> id2WrapperMap = new HashMap<String, BasePerformanceDataV1>();
        // Parsed once per call and reused to build every entry's id.
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent( componentAndSubComponent );
        for( Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet() ) {
            Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();
            for( Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet() ) {
                RealTimeObjects realTimeObjects = objectEntry.getKey();
                // The id depends on both the object and the requested component and sub-component.
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId( objectEntry.getKey(), componentSubComponent );
                // An empty id leaves the entry out entirely; no wrapper and no samples are made
                // for it.
                if( id.length() > 0 ) {
                    // Before samples are added, the entry's own metric names are joined with
                    // commas and validated into metric values, so different objects may carry
                    // different metric sets.
                    BasePerformanceDataV1 performanceDataWrapper = null;
                    // Worked example: timestamps t1 and t2 each hold one entry for object X; t1
                    // creates X's wrapper and adds one sample per metric, t2 finds that wrapper
                    // here and adds a second, so each of X's metric lists ends with two samples.
                    if( id2WrapperMap.get( id ) != null ) {
                        //get the wrapper for the id
                        performanceDataWrapper = id2WrapperMap.get( id );
                    } else {
                        performanceDataWrapper = new BasePerformanceDataWrapperV1();
                        // Stored under the same id so entries at later timestamps find this
                        // wrapper instead of creating another.
                        performanceDataWrapper.setId( id );
                        //add the new wrapper to map
                        id2WrapperMap.put( id, performanceDataWrapper );
                    }
                    //validate metric is correct
                    List<ReportMetricInterface> metricEnum = ValidationUtils.validatePerformanceMetrics( StringUtils.join( objectEntry.getKey().getMetric(),
                                                                                                                           "," ) );
                    //add the samples
                    addPerformanceSamples( metricEnum, ( BasePerformanceDataWrapperV1 ) performanceDataWrapper,
                                           objectEntry.getValue(), entry.getKey() );
                }
            }

        }
        // Output order follows HashMap iteration over ids rather than time or input order.
        if( id2WrapperMap != null && ! id2WrapperMap.isEmpty() ) {
            for( Entry<String, BasePerformanceDataV1> entry : id2WrapperMap.entrySet() ) {
                performanceDataList.add( entry.getValue() );
            }
        }
        return performanceDataList;
    }

    /**
     * constructs a performance data wrapper for port
     *
     * @param realTimeData
     * @param componentAndSubComponent
     * @return list of PortRealTimePerformanceDataV1
     * @throws BaseException
     */
    public static List<PortRealTimePerformanceDataV1> constructPortRealTimePerformanceWrapper( Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData, String componentAndSubComponent ) throws BaseException {
        // Groups port entries by id like the generic builder, but each port wrapper holds two
        // inner wrappers, one for data-record samples and one for control-record samples. Every
        // key must be a PortRealTimeObject, since its record type decides which inner wrapper
        // receives the entry. No length check is applied to the id here, so every entry is grouped
        // under whatever id is built.
        List<PortRealTimePerformanceDataV1> performanceDataList = new ArrayList<PortRealTimePerformanceDataV1>();
        Map<String, PortRealTimePerformanceDataV1> id2WrapperMap = new HashMap<String, PortRealTimePerformanceDataV1>();
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent( componentAndSubComponent );
        for( Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet() ) {
            Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();
            for( Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet() ) {
                RealTimeObjects realTimeObjects = objectEntry.getKey();
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId( objectEntry.getKey(), componentSubComponent );
                PortRealTimePerformanceDataV1 performanceDataWrapper = null;
                if( id2WrapperMap.get( id ) != null ) {
                    //get the wrapper for the id
                    performanceDataWrapper = id2WrapperMap.get( id );
                } else {
                    // Both inner wrappers are created together with the port wrapper, so whichever
                    // record type arrives first already has a target.
                    performanceDataWrapper = new PortRealTimePerformanceDataWrapperV1();
                    performanceDataWrapper.setPortDataStat( new BasePerformanceDataWrapperV1() );
                    performanceDataWrapper.setPortControlStat( new BasePerformanceDataWrapperV1() );

                    performanceDataWrapper.setId( id );
                    //add the new wrapper to map
                    id2WrapperMap.put( id, performanceDataWrapper );
                }
                //validate metric is correct
                List<ReportMetricInterface> metricEnum = ValidationUtils.validatePerformanceMetrics( StringUtils.join( objectEntry.getKey().getMetric(),
                                                                                                                       "," ) );
                //add the samples
                if( ( ( PortRealTimeObject ) realTimeObjects ).getPortStatsRecordType().equals( PortStatsRecordType.DATA.name() ) ) {
                    // Only a record type equal to the DATA constant's name goes to the data
                    // wrapper; any other value goes to the control wrapper, and a null record type
                    // throws NullPointerException at the comparison. Example: one port with a DATA
                    // entry and a non-DATA entry at t1 ends with one sample per metric in each
                    // inner wrapper.
                    addPerformanceSamples( metricEnum,
                                           ( BasePerformanceDataWrapperV1 ) performanceDataWrapper.getPortDataStat(),
                                           objectEntry.getValue(), entry.getKey() );
                } else {
                    // Control-side samples share the outer timestamp key with data-side ones, so
                    // both inner wrappers line up on the same times.
                    addPerformanceSamples( metricEnum,
                                           ( BasePerformanceDataWrapperV1 ) performanceDataWrapper.getPortControlStat(),
                                           objectEntry.getValue(), entry.getKey() );
                }
            }

        }
        // Result order follows HashMap iteration over port ids.
        if( id2WrapperMap != null && ! id2WrapperMap.isEmpty() ) {
            for( Entry<String, PortRealTimePerformanceDataV1> entry : id2WrapperMap.entrySet() ) {
                performanceDataList.add( entry.getValue() );
            }
        }
        return performanceDataList;
    }

    /**
     * constructs a QoS performance data wrapper
     *
     * @param realTimeData
     * @param componentAndSubComponent
     * @return list of BasePerformanceDataV1
     * @throws BaseException
     */
    public static List<BasePerformanceDataV1> constructRealTimeQosPerformanceWrapper( Map<Long, Map<RealTimeObjects, TPDSysReporterData>> realTimeData, String componentAndSubComponent ) throws BaseException {
        // QoS form of the real-time builder: wrappers are QoSPerformanceDataWrapperV1, metric
        // names are validated as QoS metrics, and each entry's value must be a
        // TPDSysReporterStatQos to pass addQoSSamples. Like the port builder, it makes no length
        // check on the id.
        List<BasePerformanceDataV1> performanceDataList = new ArrayList<BasePerformanceDataV1>();
        Map<String, BasePerformanceDataV1> id2WrapperMap = new HashMap<String, BasePerformanceDataV1>();
        PerformanceComponentSubComponent componentSubComponent = new PerformanceComponentSubComponent( componentAndSubComponent );
        for( Entry<Long, Map<RealTimeObjects, TPDSysReporterData>> entry : realTimeData.entrySet() ) {
            Map<RealTimeObjects, TPDSysReporterData> objectRealTimeData = entry.getValue();
            for( Entry<RealTimeObjects, TPDSysReporterData> objectEntry : objectRealTimeData.entrySet() ) {
                RealTimeObjects realTimeObjects = objectEntry.getKey();
                String id = PerformanceReportsLiveUtils.buildGenericPerformanceDataId( objectEntry.getKey(), componentSubComponent );
                BasePerformanceDataV1 performanceDataWrapper = null;
                if( id2WrapperMap.get( id ) != null ) {
                    //get the wrapper for the id
                    performanceDataWrapper = id2WrapperMap.get( id );
                } else {
                    // Created as the QoS type so the QoS add...Sample helpers can cast it when
                    // metrics write their samples.
                    performanceDataWrapper = new QoSPerformanceDataWrapperV1();
                    performanceDataWrapper.setId( id );
                    //add the new wrapper to map
                    id2WrapperMap.put( id, performanceDataWrapper );
                }
                //validate metric is correct
                List<ReportMetricInterface> metricEnum = ValidationUtils.validateQoSMetrics( StringUtils.join( objectEntry.getKey().getMetric(),
                                                                                                               "," ) );
                //add the samples
                addQoSSamples( metricEnum, ( BasePerformanceDataWrapperV1 ) performanceDataWrapper, objectEntry.getValue(),
                               entry.getKey() );
            }

        }
        // Order follows HashMap iteration over ids.
        if( id2WrapperMap != null && ! id2WrapperMap.isEmpty() ) {
            for( Entry<String, BasePerformanceDataV1> entry : id2WrapperMap.entrySet() ) {
                performanceDataList.add( entry.getValue() );
            }
        }
        return performanceDataList;
    }

    /**
     * builds String id according to groupBy clause values
     *
     * @param groupBys
     * @return id String
     */
    public static String atTimeIdBuilder( List<String> groupBys ) {
        // Joins group-by values with colons; the separator starts empty so no leading colon
        // appears. Example: values 0, 1, 2 give "0:1:2", a single value gives itself, an empty
        // list gives an empty id, and a null list throws NullPointerException.
        String seperator = "";
        StringBuilder idBuilder = new StringBuilder();

        for( String s : groupBys ) {
            idBuilder.append( seperator ).append( s );
            // Set after the first append, so every later value is preceded by exactly one colon.
            seperator = ":";
        }
        return idBuilder.toString();
    }

    /**
     * constructs AtTime wrapper
     *
     * @param performanceData
     * @param metrics
     * @param wrapperClass
     * @return list of BasePerformanceDataV1
     * @throws BaseException
     */
    public static List<BasePerformanceDataV1> constructAtTimeWrapper( List<TPDBaseObject> performanceData,
                                                                      List<ReportMetricInterface> metrics, Class wrapperClass ) throws BaseException {
        // Makes exactly one wrapper per row with no merging, so rows with equal group-by values
        // produce wrappers with equal ids. Every row must be a TPDSysReporterStats, and the list
        // keeps row order.
        List<BasePerformanceDataV1> listOfPerformanceWrapper = new ArrayList<BasePerformanceDataV1>();
        // Never assigned, so every at-time sample is added with a null timestamp.
        Long timestamp = null;

        for( TPDBaseObject pdPerformanceData : performanceData ) {
            TPDSysReporterStats perfStats = ( TPDSysReporterStats ) pdPerformanceData;
            // A fresh wrapper per row; an instantiation failure aborts the whole list.
            BasePerformanceDataWrapperV1 performanceDataWrapper = cretaeNewInstancePerformanceWrapper( wrapperClass );
            // Port, PD, VLUN and QoS wrappers take their id from the row's group-by values; any
            // other wrapper class gets no id set here, only samples.
            if( performanceDataWrapper instanceof PortPerformanceDataWrapperV1 ) {
                performanceDataWrapper.setId( atTimeIdBuilder( perfStats.getGroupByColumnValues() ) );
                addPerformanceSamples( metrics, performanceDataWrapper, perfStats, timestamp );
            } else if( performanceDataWrapper instanceof PDPerformanceDataWrapperV1 ) {
                performanceDataWrapper.setId( atTimeIdBuilder( perfStats.getGroupByColumnValues() ) );
                addPerformanceSamples( metrics, performanceDataWrapper, perfStats, timestamp );
            } else if( performanceDataWrapper instanceof VLUNPerformanceDataWrapperV1 ) {
                performanceDataWrapper.setId( atTimeIdBuilder( perfStats.getGroupByColumnValues() ) );
                addPerformanceSamples( metrics, performanceDataWrapper, perfStats, timestamp );
            } else if( performanceDataWrapper instanceof QoSPerformanceDataWrapperV1 ) {
                // Every row was already cast to TPDSysReporterStats above, so a QoS row must also
                // be a TPDSysReporterStatQos to pass the cast in addQoSSamples.
                performanceDataWrapper.setId( atTimeIdBuilder( perfStats.getGroupByColumnValues() ) );
                addQoSSamples( metrics, performanceDataWrapper, pdPerformanceData, timestamp );
            } else {
                // Wrappers reaching this branch go through the performance path, so their metrics
                // must be PerformanceMetrics values.
                addPerformanceSamples( metrics, performanceDataWrapper, perfStats, timestamp );
            }
            listOfPerformanceWrapper.add( performanceDataWrapper );
        }
        return listOfPerformanceWrapper;
    }

    /**
     * add QoS list of samples
     *
     * @param metrics
     * @param performanceDataWrapper
     * @param baseObject
     * @param timestamp
     * @throws BaseException
     */
    public static void
    addQoSSamples( List<ReportMetricInterface> metrics, BasePerformanceDataWrapperV1 performanceDataWrapper, TPDBaseObject baseObject, Long timestamp ) throws BaseException {
        // A row that is not a TPDSysReporterStatQos fails here before any metric runs.
        TPDSysReporterStatQos stats = ( TPDSysReporterStatQos ) baseObject;
        // Each metric writes its own value into the wrapper, so samples land in metric order; an
        // empty list adds nothing, and a non-QoS metric throws ClassCastException when reached,
        // after earlier metrics have already written.
        for( int i = 0; i < metrics.size(); i++ ) {
            QoSMetrics metric = ( QoSMetrics ) metrics.get( i );
            metric.addSample( performanceDataWrapper, stats, timestamp );
        }
    }

    /**
     * add list of samples to object according to metric
     *
     * @param metrics
     * @param performanceDataWrapper
     * @param baseObject
     * @param timestamp
     * @throws BaseException
     */
    public static void addPerformanceSamples( List<ReportMetricInterface> metrics,
                                              BasePerformanceDataWrapperV1 performanceDataWrapper,
                                              TPDBaseObject baseObject, Long timestamp ) throws BaseException {
        // The timestamp is passed through unchanged and may be null, as on the at-time path; a row
        // that is not a TPDSysReporterStats fails before any metric runs.
        TPDSysReporterStats stats = ( TPDSysReporterStats ) baseObject;
        for( int i = 0; i < metrics.size(); i++ ) {
            // A metric that is not a PerformanceMetrics value throws here, leaving samples from
            // earlier metrics already on the wrapper.
            PerformanceMetrics metric = ( PerformanceMetrics ) metrics.get( i );
            metric.addSample( performanceDataWrapper, stats, timestamp );
        }
    }

    /**
     * add list of samples to object according to metric
     *
     * @param metrics
     * @param performanceDataWrapper
     * @param baseObject
     * @param sample
     * @throws BaseException
     */
    public static void addPerformanceSamples( List<ReportMetricInterface> metrics,
                                              BasePerformanceDataWrapperV1 performanceDataWrapper,
                                              TPDBaseObject baseObject, String sample ) throws BaseException {
        // Label variant: each metric receives the category label in place of a timestamp, in the
        // same metric order.
        TPDSysReporterStats stats = ( TPDSysReporterStats ) baseObject;
        for( int i = 0; i < metrics.size(); i++ ) {
            PerformanceMetrics metric = ( PerformanceMetrics ) metrics.get( i );
            metric.addSample( performanceDataWrapper, stats, sample );
        }
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addReadIopsSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Creates the read IOPS list only when absent, then appends, so repeated calls add samples
        // in call order; a null wrapper throws NullPointerException. Every helper below follows
        // the same create-then-append pattern.
        if( performanceDataWrapper.getIopsReadSamples() == null ) {
            List<DataSampleV1> readIops = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setIopsReadSamples( readIops );
        }
        performanceDataWrapper.getIopsReadSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWriteIopsSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Same lazy creation for the write IOPS list; an existing list is kept with its earlier
        // samples.
        if( performanceDataWrapper.getIopsWriteSamples() == null ) {
            List<DataSampleV1> writeIops = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setIopsWriteSamples( writeIops );
        }
        performanceDataWrapper.getIopsWriteSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalIopsSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // The total IOPS list is made once and then only grows.
        if( performanceDataWrapper.getIopsTotalSamples() == null ) {
            List<DataSampleV1> totalIops = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setIopsTotalSamples( totalIops );
        }
        performanceDataWrapper.getIopsTotalSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSamplerWrapper
     */
    public static void addReadBandwidthSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSamplerWrapper ) {
        // Read bandwidth list, created on first sample and appended to afterwards.
        if( performanceDataWrapper.getBandwidthReadSamples() == null ) {
            List<DataSampleV1> readBandwidth = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setBandwidthReadSamples( readBandwidth );
        }
        performanceDataWrapper.getBandwidthReadSamples().add( dataSamplerWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWriteBandwidthSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Write bandwidth list; samples already present are never replaced, only extended.
        if( performanceDataWrapper.getBandwidthWriteSamples() == null ) {
            List<DataSampleV1> writeBandwidth = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setBandwidthWriteSamples( writeBandwidth );
        }
        performanceDataWrapper.getBandwidthWriteSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalBandwidthSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Total bandwidth list, created on the first call for this wrapper.
        if( performanceDataWrapper.getBandwidthTotalSamples() == null ) {
            List<DataSampleV1> totalBandwidth = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setBandwidthTotalSamples( totalBandwidth );
        }
        performanceDataWrapper.getBandwidthTotalSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addReadServiceTimeSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Read service time list; creation happens once per wrapper, not per sample.
        if( performanceDataWrapper.getServiceTimeReadSamples() == null ) {
            List<DataSampleV1> readServiceTime = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setServiceTimeReadSamples( readServiceTime );
        }
        performanceDataWrapper.getServiceTimeReadSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWriteServiceTimeSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Write service time list, lazily created and then appended in call order.
        if( performanceDataWrapper.getServiceTimeWriteSamples() == null ) {
            List<DataSampleV1> writeServiceTime = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setServiceTimeWriteSamples( writeServiceTime );
        }
        performanceDataWrapper.getServiceTimeWriteSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalServiceTimeSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Total service time list follows the same create-then-append rule.
        if( performanceDataWrapper.getServiceTimeTotalSamples() == null ) {
            List<DataSampleV1> totalServiceTime = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setServiceTimeTotalSamples( totalServiceTime );
        }
        performanceDataWrapper.getServiceTimeTotalSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addReadIoSizeKBSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Read I/O size list, created only if the wrapper has none yet.
        if( performanceDataWrapper.getIoSizeReadKB() == null ) {
            List<DataSampleV1> readIoSizeKB = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setIoSizeReadKB( readIoSizeKB );
        }
        performanceDataWrapper.getIoSizeReadKB().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWriteIoSizeKBSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Write I/O size list; an existing list keeps its earlier samples.
        if( performanceDataWrapper.getIoSizeWriteKB() == null ) {
            List<DataSampleV1> writeIoSizeKB = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setIoSizeWriteKB( writeIoSizeKB );
        }
        performanceDataWrapper.getIoSizeWriteKB().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalIoSizeKBSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Total I/O size list, made on first use and then extended.
        if( performanceDataWrapper.getIoSizeTotalKB() == null ) {
            List<DataSampleV1> totalIoSizeKB = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setIoSizeTotalKB( totalIoSizeKB );
        }
        performanceDataWrapper.getIoSizeTotalKB().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalQlenSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Total queue length list, created once per wrapper.
        if( performanceDataWrapper.getQlenTotal() == null ) {
            List<DataSampleV1> totalQLen = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setQlenTotal( totalQLen );
        }
        performanceDataWrapper.getQlenTotal().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addAvgBusyPercentSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Average busy percent list, lazily created before the append.
        if( performanceDataWrapper.getAvgBusyPercent() == null ) {
            List<DataSampleV1> avgBusyPercentage = new ArrayList<DataSampleV1>();
            performanceDataWrapper.setAvgBusyPercent( avgBusyPercentage );
        }
        performanceDataWrapper.getAvgBusyPercent().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWaitTimeReadSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // QoS-only helper: the wrapper must be a QoSPerformanceDataWrapperV1, otherwise this cast
        // throws ClassCastException before anything is added. Past the cast it uses the same
        // create-then-append pattern, and every QoS helper below shares this precondition.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getWaitTimeReadSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setWaitTimeReadSamples( samples );
        }
        qosPerformanceDataWrapper.getWaitTimeReadSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWaitTimeWriteSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Write wait time needs a QoS wrapper too; the list is created on first sample.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getWaitTimeWriteSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setWaitTimeWriteSamples( samples );
        }
        qosPerformanceDataWrapper.getWaitTimeWriteSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addWaitTimeTotalSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Total wait time samples, QoS wrapper required, list made lazily.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getWaitTimeTotalSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setWaitTimeTotalSamples( samples );
        }
        qosPerformanceDataWrapper.getWaitTimeTotalSamples().add( dataSampleWrapper );

    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalWaitQLenSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Total wait queue length list on the QoS wrapper, created once then appended to.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getTotalWaitQLenSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setTotalWaitQLenSamples( samples );
        }
        qosPerformanceDataWrapper.getTotalWaitQLenSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addTotalIoRejectedSample( BasePerformanceDataWrapperV1 performanceDataWrapper,
                                                 DataSampleWrapperV1 dataSampleWrapper ) {
        // Rejected I/O samples, kept on the QoS wrapper in call order.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getTotalIoRejectedSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setTotalIoRejectedSamples( samples );
        }
        qosPerformanceDataWrapper.getTotalIoRejectedSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addIoLimitSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // I/O limit samples; a non-QoS wrapper fails the cast.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getIoLimitSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setIoLimitSamples( samples );
        }
        qosPerformanceDataWrapper.getIoLimitSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addBwLimitSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Bandwidth limit samples, created lazily on the QoS wrapper.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getBwLimitSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setBwLimitSamples( samples );
        }
        qosPerformanceDataWrapper.getBwLimitSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addRecordsPerRowSample( BasePerformanceDataWrapperV1 performanceDataWrapper, DataSampleWrapperV1 dataSampleWrapper ) {
        // Records-per-row samples, appended after the list exists.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getRecordsPerRowSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setRecordsPerRowSamples( samples );
        }
        qosPerformanceDataWrapper.getRecordsPerRowSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addGuaranteedIoLimitSample( BasePerformanceDataWrapperV1 performanceDataWrapper,
                                                   DataSampleWrapperV1 dataSampleWrapper ) {
        // Guaranteed I/O limit samples, QoS wrapper required.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getGuaranteedIoLimitSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setGuaranteedIoLimitSamples( samples );
        }
        qosPerformanceDataWrapper.getGuaranteedIoLimitSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addGuaranteedBwLimitSample( BasePerformanceDataWrapperV1 performanceDataWrapper,
                                                   DataSampleWrapperV1 dataSampleWrapper ) {
        // Guaranteed bandwidth limit samples, list made on first call.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getGuaranteedBwLimitSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setGuaranteedBwLimitSamples( samples );
        }
        qosPerformanceDataWrapper.getGuaranteedBwLimitSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addLatencyGoalSample( BasePerformanceDataWrapperV1 performanceDataWrapper,
                                             DataSampleWrapperV1 dataSampleWrapper ) {
        // Latency goal samples on the QoS wrapper, appended in call order.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getLatencyGoalSamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setLatencyGoalSamples( samples );
        }
        qosPerformanceDataWrapper.getLatencyGoalSamples().add( dataSampleWrapper );
    }

    /**
     * Add Sample to samples data type
     *
     * @param performanceDataWrapper
     * @param dataSampleWrapper
     */
    public static void addLatencySample( BasePerformanceDataWrapperV1 performanceDataWrapper,
                                         DataSampleWrapperV1 dataSampleWrapper ) {
        // Latency samples; same cast precondition and lazy list creation as the other QoS helpers.
        QoSPerformanceDataWrapperV1 qosPerformanceDataWrapper = ( QoSPerformanceDataWrapperV1 ) performanceDataWrapper;

        if( qosPerformanceDataWrapper.getLatencySamples() == null ) {
            List<DataSampleV1> samples = new ArrayList<DataSampleV1>();
            qosPerformanceDataWrapper.setLatencySamples( samples );
        }
        qosPerformanceDataWrapper.getLatencySamples().add( dataSampleWrapper );
    }

}
