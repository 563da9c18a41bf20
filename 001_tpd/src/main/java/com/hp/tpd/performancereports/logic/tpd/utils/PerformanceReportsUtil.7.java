package com.hp.tpd.performancereports.logic.tpd.utils;
import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.metrics.MetricFactory;
import com.hp.tpd.metrics.TimeRange;
import com.hp.tpd.performancereports.logic.adapters.BaseSRAdapter;
import com.hp.tpd.performancereports.logic.constants.CreationType;
import com.hp.tpd.performancereports.logic.constants.HistogramMetrics;
import com.hp.tpd.performancereports.logic.constants.ReportTemplateType;
import com.hp.tpd.performancereports.logic.constants.ReportType;
import com.hp.tpd.performancereports.logic.constants.SsmcSRCacheCategory;
import com.hp.tpd.performancereports.logic.data.CompareByData;
import com.hp.tpd.performancereports.logic.data.SysReporterResult;
import com.hp.tpd.performancereports.logic.data.cache.OverAllSysReporterCache;
import com.hp.tpd.performancereports.logic.data.cache.SsmcSrChartKey;
import com.hp.tpd.performancereports.logic.data.cache.SysReporterCache;
import com.hp.tpd.performancereports.logic.interfaces.ReportMetricInterface;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.PaginatorV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.HistogramQueryParameters;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.PaginatorDataWrapperV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.QueryParameters;
import com.hp.tpd.performancereports.web.v1.model.base.OverAllSrStatStatusV1;
import com.hp.tpd.performancereports.web.v1.model.base.SystemSrStatStatusV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.ServerConfig;
import com.hp.tpd.share.UpdatingValue;
import com.hp.tpd.share.collections.FilterableCollection;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.systemreporter.SRStatsRequestState;
import com.tpd.inform.api.TPDApi;
import com.tpd.inform.api.TPDStatsManagerIfc;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDVersion;
import com.tpd.inform.data.sysreporter.TPDSysReporterResult;
import com.tpd.inform.data.sysreporter.op.TPDSysReporterOp;
import com.tpd.inform.data.sysreporter.templates.TPDDeletedSysPublishedReports;
import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;
import com.tpd.inform.data.util.TPDCalculateUtil;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.annotation.Nonnull;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.core.UriInfo;

public class PerformanceReportsUtil {
	private final static Logger logger = Logger.getLogger(PerformanceReportsUtil.class);

	private static boolean cacheSystemReports;
	
	/**
	 * A null set of removed users does nothing. The session token is empty, and baseUri stays null
	 * if the configured URL base fails to parse. A failure for one user is logged and the loop
	 * goes on to the next.
	 */
	public static void checkAndRemoveReportsForDeletedUser(String systemWWN, Set<String> removedUsers) {

	    URI baseUri = null;
	    String sessionToken = "";
	    TPDStorageArray tpdStorageArray = SystemUtil.getStorageArray(systemWWN);
	    
        try {
            baseUri = new URI(ServerConfig.getUrlBase());
        } catch (Exception ex) {
            logger.debugf("Error in url syntax..", ex);
        }
            
        if(removedUsers != null)
        {
            for (String removedUser : removedUsers) {
                try {
                    SystemReporterDBStore.getInstance().clearDeletedReportsInfo(baseUri, sessionToken, tpdStorageArray, removedUser);
                } catch (Exception e) {
                    logger.errorf("Error deleting user preferences for deleted user: " + removedUser + ", systemWWN: " + systemWWN, e);
                }
           }
        }
	}
	
	public static boolean isSummaryViewSupported(TPDStorageArray tpdStorageArray) {
		boolean isSummaryViewSupported = false;
		// Summary view needs an array version of at least 3.3.1.215. A null array or version gives
		// false.
		TPDVersion supportedVersion = TPDCalculateUtil.makeTpdVersion("3.3.1.215");
		if (tpdStorageArray != null && tpdStorageArray.getVersion() != null && tpdStorageArray.getVersion().greaterThanEquals(supportedVersion)) {
			isSummaryViewSupported = true;
		}
		
		return isSummaryViewSupported;
	}
	
	@Nonnull
	public static TPDSysReporterResult sortPerfResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
			Integer topN, Integer bottomN, CompareByData compareByData, String orderBy, boolean isDetailData) {
		TPDSysReporterResult sortedResult = new TPDSysReporterResult();
		if (result != null) {
			// Records are copied into a new list, so the caller's result keeps its original order.
			// A null result gives an empty result with no at-time set.
			List<TPDBaseObject> performanceRecords = new CopyOnWriteArrayList<>();
			performanceRecords.addAll(result.getRecords());
			// Non-detail data is returned in its original order. Top and bottom trimming applies
			// only to at-time reports, and only when a limit is given.
			if (isDetailData) {
				if (!tpdSysReporterOp.isAtTimeReport()) {
					boolean isCompareByEnabled = false;
					if(compareByData != null) {
						isCompareByEnabled = compareByData.isCompareByEnabled();
					}
					Collections.sort(performanceRecords, new VsTimeComparator(isCompareByEnabled));
				} else {
					Collections.sort(performanceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
					if (topN != null || bottomN != null) {
						performanceRecords = getTopOrBottom(performanceRecords, topN, bottomN);
					}
				}
			} 
			sortedResult.setRecords(performanceRecords);
			sortedResult.setAtTime(result.getAtTime());
		}
		return sortedResult;
	}
	
	@Nonnull
	public static TPDSysReporterResult sortSpaceResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
			ReportType reportType, String orderBy, CompareByData compareByData, Integer topn, Integer bottomn) {
		TPDSysReporterResult sortedResult = new TPDSysReporterResult();
		if (result != null) {
			List<TPDBaseObject> spaceRecords = new CopyOnWriteArrayList<>();
			spaceRecords.addAll(result.getRecords());
			if (reportType == ReportType.VSTIME) {
				// compareByData must not be null for vs-time space reports.
				Collections.sort(spaceRecords, new VsTimeComparator(compareByData.isCompareByEnabled()));

			} else {
				Collections.sort(spaceRecords, new AtTimeComparator(orderBy, tpdSysReporterOp));
				// Unlike sortPerfResults, this trimming step runs even when both limits are null.
				spaceRecords = getTopOrBottom(spaceRecords, topn, bottomn);
			}	
			sortedResult.setRecords(spaceRecords);
			sortedResult.setAtTime(result.getAtTime());
		}	
		return sortedResult;
	}

	@Nonnull
	public static TPDSysReporterResult sortHistResults(TPDSysReporterOp tpdSysReporterOp, TPDSysReporterResult result,
			List<ReportMetricInterface> metrics, Integer topN, Integer bottomN,
			HistogramQueryParameters queryParameters) {
		TPDSysReporterResult sortedResult = new TPDSysReporterResult();
		if (result != null) {
			List<TPDBaseObject> histogramRecords = new CopyOnWriteArrayList<>();
			histogramRecords.addAll(result.getRecords());
			if (!tpdSysReporterOp.isAtTimeReport()) {
				Collections.sort(histogramRecords, new VsTimeComparator());
			} else {
				// For at-time histograms, the first metric must be a HistogramMetrics, and its
				// bucket bounds come from the query parameters.
				HistogramMetrics histogramMetrics = (HistogramMetrics) metrics.get(0);
				
				Collections.sort(histogramRecords,
						new AtTimeHistogramComparator(queryParameters.getOrderBy(), tpdSysReporterOp, histogramMetrics,
								queryParameters.getLowServiceBucket(), queryParameters.getHighServiceBucket(),
								queryParameters.getLowSizeBucket(), queryParameters.getHighSizeBucket()));
				histogramRecords = getTopOrBottom(histogramRecords, topN, bottomN);
			}
			sortedResult.setRecords(histogramRecords);
			sortedResult.setAtTime(result.getAtTime());
		}
		return sortedResult;
	}
	
	public static int getScheduleReportRetryCount(TPDPerformanceReportTemplate report) {
		// The same count is returned for every report.
		final int SCHEDULE_REPORT_RETRY_COUNT = 900;
		return SCHEDULE_REPORT_RETRY_COUNT;
	}

    @Nonnull
    public static SsmcSrChartKey generateChartKey(TPDStorageArray tpdStorageArray, TimeRange timeRange, BaseSRAdapter srAdapter, List<Long> timeRangeInMsSecs, QueryParameters queryParameters) {
        SsmcSRCacheCategory srCacheCategory = getSrCacheCategory(queryParameters);
        
        if (timeRange != null  && srAdapter.getReportType().equals(ReportType.VSTIME)) {
            TPDSysReporterOp tpdSysReporterOp = (TPDSysReporterOp) srAdapter.generateSysReportOp(tpdStorageArray, timeRangeInMsSecs);

            // Begin and end seconds are cleared so that the key depends on the time range, not on
            // the absolute times computed for this call.
            tpdSysReporterOp.setBeginTimeSeconds(null);
            tpdSysReporterOp.setEndTimeSeconds(null);

            return new SsmcSrChartKey(tpdSysReporterOp, timeRange, srCacheCategory);
        } else {
            return new SsmcSrChartKey(srAdapter.getSysReporterOp(), srCacheCategory);
        }
    }

    /**
     * Get Cache Category from queryParameters 
     */
	public static SsmcSRCacheCategory getSrCacheCategory(QueryParameters queryParameters) {
		
		// Uncached requests get TEMPORARY. System reports and map views get PERMANENT only while
		// cacheSystemReports is true. Everything else gets REGULAR.
		if(!queryParameters.isCacheResult()){
    		return SsmcSRCacheCategory.TEMPORARY;
    	} 
		
    	SsmcSRCacheCategory cacheCategory = SsmcSRCacheCategory.REGULAR;
        if((queryParameters.isSystemReport() || queryParameters.isSystemMapView()) && isSystemReportsCachingEnabled()) {
        	cacheCategory = SsmcSRCacheCategory.PERMANENT;
        }
        
        return cacheCategory;
	}
	
	private static boolean isSystemReportsCachingEnabled() {
		return cacheSystemReports;
	}

    public static void addCacheEntry(SsmcSrChartKey chartKey, TPDStorageArray tpdStorageArray, MetricFactory.NewSRAdapter<TPDStorageArray> srAdapter, SysReporterResult sysReporterResult, String reportUID) {
        boolean autoUpdateChartData = false;
        final TPDStatsManagerIfc mgr = TPDApi.getInstance().getStatsManager();
        // Automatic refresh is turned on only for keys that carry a time range, which
        // generateChartKey builds only for vs-time reports.
        if (chartKey.getTimeRange() != null) {
            autoUpdateChartData = true;
        }
        final UpdatingValue<TPDBaseObject> updatingValue = createUpdatingValue(srAdapter, mgr, tpdStorageArray, autoUpdateChartData, chartKey);
        // Listeners are attached before the entry is published to the shared cache. The entry and
        // the caller's result both start as RUNNING.
        addListeners(updatingValue, chartKey, srAdapter);
        SysReporterCache sysReporterCache = new SysReporterCache(updatingValue, SRStatsRequestState.RUNNING);
        OverAllSysReporterCache.getInstance().add(chartKey, sysReporterCache);
        sysReporterResult.setSrStatsRequestState(SRStatsRequestState.RUNNING);
    }
	
    private static void addListeners(final UpdatingValue<TPDBaseObject> updatingValue, final SsmcSrChartKey chartKey, final MetricFactory.NewSRAdapter<TPDStorageArray> srAdapter) {
        final Consumer<UpdatingValue> expiryConsumer = new Consumer<UpdatingValue>() {
            @Override
            public void accept(UpdatingValue updatingValue) {
                // The cache entry is removed only when the value expires without an exception. A
                // value that expired after a failure stays cached under its key.
                if (updatingValue.getException() == null) {
                    updatingValue = null;
                    OverAllSysReporterCache.getInstance().cleanUp(chartKey);
                }
            }
        };

        final Consumer<UpdatingValue> updateConsumer = new Consumer<UpdatingValue>() {
            @Override
            public void accept(UpdatingValue updatingValue) {
                if (updatingValue.getException() == null) {
                    // After a successful refresh the interval goes back to the adapter's rate.
                    // This undoes the failure interval set below. The cast requires srAdapter to
                    // be a BaseSRAdapter.
                    updatingValue.setUpdateFrequency(((BaseSRAdapter) srAdapter).getUpdateFrequencyInSeconds());
                }
            }
        };
        final Consumer<UpdatingValue> exceptionConsumer = new Consumer<UpdatingValue>() {
            @Override
            public void accept(UpdatingValue updatingValue) {
                // Every failure switches the refresh interval to the failure interval until the
                // next success.
                updatingValue.setUpdateFrequency(PerformanceReportsUtil.getUpdateFrequencyOnFailure());
            }
        };

        updatingValue.addExpireListener(expiryConsumer);
        updatingValue.addUpdateListener(updateConsumer);
        updatingValue.addExceptionListener(exceptionConsumer);
    }

    @Nonnull
    private static UpdatingValue<TPDBaseObject> createUpdatingValue(MetricFactory.NewSRAdapter<TPDStorageArray> srAdapter, final TPDStatsManagerIfc mgr, TPDStorageArray tpdStorageArray, boolean autoUpdateChartData, SsmcSrChartKey chartKey) {
        UpdatingValue<TPDBaseObject> updatingValue = null;
        
        // Only PERMANENT keys get the never-ending updating value. The key's string form is passed
        // as its name in both branches.
        if(chartKey.getSrCacheCategory().equals(SsmcSRCacheCategory.PERMANENT)) {
        	updatingValue = srAdapter.createNeverEndingUpdatingValue(mgr, tpdStorageArray, autoUpdateChartData, chartKey.toString());
        } else {
        	updatingValue = srAdapter.createUpdatingValue(mgr, tpdStorageArray, autoUpdateChartData, chartKey.toString());
        } 
        return updatingValue;
    }
    
    public static void setOverAllStatStatus(OverAllSrStatStatusV1 overAllTask, List<? extends SystemSrStatStatusV1> datalist) throws BaseException {

        int running = 0;
        int completed = 0;
        int failed = 0;
        SRStatsRequestState srStatsRequestState = SRStatsRequestState.UNKOWN;

        // An empty list leaves UNKOWN. A single entry is copied as-is, so it can also yield UNKOWN
        // or PARTIAL.
        if (!datalist.isEmpty()) {

            if (datalist.size() == 1) {
                srStatsRequestState = datalist.get(0).getSrStatStatus();
            } else {

                for (SystemSrStatStatusV1 data : datalist) {
                    switch (data.getSrStatStatus()) {
                        case RUNNING:
                            running++;
                            break;
                        case COMPLETED:
                            completed++;
                            break;
                        case FAILED:
                            failed++;
                            break;
                        default:
                            break;
                    }

                }

                // Several statuses are combined as follows. All RUNNING gives RUNNING and all
                // FAILED gives FAILED. If every entry is COMPLETED or FAILED and at least one is
                // COMPLETED, the result is COMPLETED; COMPLETED, FAILED, FAILED gives COMPLETED.
                // Any other mix gives PARTIAL, such as RUNNING plus COMPLETED, or any entry in
                // another state.
                if (running == datalist.size()) {
                    srStatsRequestState = SRStatsRequestState.RUNNING;
                } else if (failed == datalist.size()) {
                    srStatsRequestState = SRStatsRequestState.FAILED;
                }

                else if (completed == datalist.size() || (completed + failed == datalist.size())) {
                    srStatsRequestState = SRStatsRequestState.COMPLETED;
                }

                else {
                    srStatsRequestState = SRStatsRequestState.PARTIAL;
                }
            }
        }
        overAllTask.setSrStatStatus(srStatsRequestState);
    }

    public static PaginatorV1 buildPaginationInfo(UriInfo uriInfo, FilterableCollection filteredCollection) {
        PaginatorV1 paginator = new PaginatorDataWrapperV1();
        paginator.setAbsoluteUri(uriInfo.getAbsolutePath().toString());
        // A null start counts as 0.
        paginator.setStart(filteredCollection.getStart() != null ? filteredCollection.getStart() : 0);
        paginator.setCount(filteredCollection.getCount());
        paginator.setTotal(filteredCollection.getTotal());
        paginator.setUnfilteredTotal(filteredCollection.getUnfilteredTotal());

        MultivaluedMap<String, String> queryParamMap = uriInfo.getQueryParameters();
        Map<String, String> map = new HashMap<>();
        for (String key : queryParamMap.keySet()) {
            // Only the first value of each query parameter is kept, so repeated keys collapse to
            // one.
            map.put(key, queryParamMap.get(key).get(0));
        }
        paginator.setFilterParams(map);

        // Setup next page
        int nextStart = paginator.getStart() + paginator.getCount();

        // A next link is built only while records remain past this page. With start 10, count 10
        // and total 25, nextStart is 20, and because 20 + 10 passes 25 the next page asks for only
        // 5 records. With start 20 it is 30, so there is no next link.
        if (nextStart >= paginator.getTotal()) {
            paginator.setNextPageUri(null);
        } else {
            int nextCount = paginator.getCount();

            if (nextStart + paginator.getCount() > paginator.getTotal()) {
                nextCount = paginator.getTotal() - nextStart;
            }
            paginator.setNextPageUri(buildAndSetUri(uriInfo, paginator, nextCount, nextStart, map));
        }
        

        if (paginator.getStart() <= 0) {
            paginator.setPrevPageUri(null);
        } else {
            // The previous page ends where this one starts and is clamped at zero. Start 15 with
            // count 10 gives prevStart 5 and prevCount 10. Start 5 with count 10 gives prevStart 0
            // and prevCount 5, so the pages never overlap.
            int prevStart = paginator.getStart() - paginator.getCount();

            if (prevStart < 0) {
                prevStart = 0;
            }

            int prevCount = paginator.getStart() - prevStart;
            paginator.setPrevPageUri(buildAndSetUri(uriInfo, paginator, prevCount, prevStart, map));
        }

        return paginator;

    }

    private static String buildAndSetUri(UriInfo uriInfo, PaginatorV1 paginator, int count, int start, Map<String, String> map) {

        StringBuilder pageUriBuilder = new StringBuilder();

        String amperSand = "&";

        pageUriBuilder.append(uriInfo.getAbsolutePath()).append("?").append("count=").append(count).append(amperSand).append("start=").append(start);

        for (String key : map.keySet()) {
            // count and start are skipped, case-insensitively, because they were already written
            // with the new page's values.
            if (key.equalsIgnoreCase("count") || key.equalsIgnoreCase("start")) {
                continue;
            } else {
                pageUriBuilder.append(amperSand).append(key).append("=").append(map.get(key));
            }
        }

        return pageUriBuilder.toString();

    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T extends TPDBaseObject> void checkAndUpdateStickObjectForAllReports() {
		logger.debugf("Started updating missing stickyObject for all the performance reports ");
    	List<Class<T>> reportTemplateClassList = getAllReportClasses();

    	// Deleted published reports are scanned for the sticky flag too. The list from
    	// getAllReportClasses must accept additions.
    	reportTemplateClassList.add((Class<T>) TPDDeletedSysPublishedReports.class);

    	for (@SuppressWarnings({ "rawtypes" }) Class cls : reportTemplateClassList) {
    		try {
    			boolean hasChanged = false;
    			Class[] clArr = { cls };
    			// Only reports whose isStickyObject is false are fetched.
    			List<T> reports = (List<T>) TPDDataStore.getInstance().get(clArr, "isStickyObject", false);
    			for (T report : reports) {
    				TPDPerformanceReportTemplate performanceReport = (TPDPerformanceReportTemplate) report;
    				// Standard and default templates keep their flag. All other fetched reports
    				// become sticky.
    				if (!(performanceReport.getTemplateType().equals(ReportTemplateType.STANDARD_TEMPLATE.toString()) || 
    						performanceReport.getTemplateType().equals(ReportTemplateType.DEFAULT_TEMPLATE.toString()))) {
    					performanceReport.setStickyObject(true);
    					logger.debug("Updated stickyObject for performance report: ", report.getName());
    				}
    			}
    			// Every fetched report is written back whenever any were found, including
    			// unchanged standard and default ones.
    			if(reports.size() > 0) {
    				TPDDataStore.getInstance().put(reports);
    				logger.debug("Updated stickyObjects for all the performance reports with classs: ", cls);
    			}
    		} catch (Exception e) {
				logger.errorf("Error updating missing stickyObject for performance reports with class: " + cls, e);
			}
    	}
    	logger.debugf("Completed updating missing stickyObject value for all the performance reports ");
    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
   	public static <T extends TPDBaseObject> void checkAndUpdateCreationType() {
   		logger.debugf("Started updating missing creationType value for all the performance reports ");
       	List<Class<T>> reportTemplateClassList = getAllReportClasses();

       	for (@SuppressWarnings({ "rawtypes" }) Class cls : reportTemplateClassList) {
       		try {
       			boolean hasChanged = false;
       			Class[] clArr = { cls };
       			// Reports with no creation type are fetched into a cloned list. Only custom
       			// templates get PRIVATE.
       			List<T> reports = TPDDataStore.getInstance().get(clArr, "getCreationType", null).cloneList();
       			for (T report : reports) {
       				TPDPerformanceReportTemplate performanceReport = (TPDPerformanceReportTemplate) report;
       				if (performanceReport.getTemplateType().equals(ReportTemplateType.CUSTOM_TEMPLATE.toString())) {
       					performanceReport.setCreationType(CreationType.PRIVATE.toString());
       					logger.info("Updated creationType for performance report: ", report.getName());
       					hasChanged = true;
       				}
       			}
       			// Reports are written back only if at least one report changed.
       			if(hasChanged) {
       				TPDDataStore.getInstance().put(reports);
       				logger.info("Updated creationType for all the performance reports with classs: ", cls);
       			}
       		} catch (Exception e) {
   				logger.errorf("Error updating creationType for performance reports with class: " + cls, e);
   			}
       	}
       	logger.debugf("Completed updating missing creationType value for all the performance reports ");
   }
    
    public static boolean isSupportedByFirmware(final ReportMetricInterface reportMetricInterface, TPDStorageArray tpdStorageArray) {
		final TPDVersion arrayVersion = tpdStorageArray.getVersion();
		boolean isSupported = false;
		try {
			// If the version comparison throws, the metric counts as unsupported.
			isSupported = arrayVersion.greaterThanEquals(reportMetricInterface.getMinSupportedVersion());
		} catch (BaseException e) {
			e.printStackTrace();
		}
		return isSupported;
		
	}
}
