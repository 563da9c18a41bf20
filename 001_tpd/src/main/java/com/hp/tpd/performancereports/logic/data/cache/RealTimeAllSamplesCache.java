package com.hp.tpd.performancereports.logic.data.cache;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;
import com.hp.tpd.automation.intercomm.ApplicationTaskResponse;
import com.hp.tpd.performancereports.uiview.web.v1.model.base.OverAllViewRealTimeDataV1;
import com.hp.tpd.share.logger.Logger;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections.map.HashedMap;

/**
 * Cache for real time System Reporter samples and the task responses of their samplers.
 */
public class RealTimeAllSamplesCache {

    private static final Logger logger = Logger.getLogger(RealTimeAllSamplesCache.class);

    /**
     * In minutes: a sample not read or written for 5 minutes is dropped.
     */
    private static final int DEFAULT_SR_REALTIME_LEASE_PERIOD = 5;

    /**
     * Created lazily inside the synchronized getInstance, so only one instance is ever built.
     */
    private static RealTimeAllSamplesCache instance = null;

    /**
     * Unlike the sample cache, this map has no size bound or expiry. An entry stays until
     * removeApplicationTaskResponse is called for its sampler.
     */
    private Map<String, ApplicationTaskResponse> taskResponseMap = new HashedMap();

    // Real time data keyed by sampler UID; entries expire after a period without access
    private Cache<String, OverAllViewRealTimeDataV1> allLiveSampleCache = CacheBuilder.newBuilder()
            .expireAfterAccess(DEFAULT_SR_REALTIME_LEASE_PERIOD, TimeUnit.MINUTES)
            .removalListener(new RemovalListener<String, OverAllViewRealTimeDataV1>() {
                @Override
                public void onRemoval(RemovalNotification<String, OverAllViewRealTimeDataV1> notification) {
                    // Explicit removals report wasEvicted() as false, and there is no size limit,
                    // so only idle expiry is logged.
                    if (notification.wasEvicted()) {
                        logger.infof("Expiring real time chart cache for '%s' from SR Live cache. Removal cause: %s",
                                notification.getKey().toString(), notification.getCause());
                    }
                }
            })
            .build();


    /**
     * This method provides Singleton instance of this Cache system.
     *
     * @return RealTimeAllSamplesCache
     */
    public static synchronized RealTimeAllSamplesCache getInstance() {
        if (instance == null) {
            instance = new RealTimeAllSamplesCache();
        }
        return instance;
    }

    /**
     * This method sets every accumulated sample of data in to the cache.
     *
     * @param samplerUID
     * @param data
     */
    public synchronized void setRealtimeData(String samplerUID, OverAllViewRealTimeDataV1 data) {
        // Replaces any previous sample for the sampler. A null UID or null data throws
        // NullPointerException in Guava.
        allLiveSampleCache.put(samplerUID, data);
    }

    /**
     * This method returns Sys reporter real time cached data
     *
     * @param samplerUID
     * @return OverAllViewRealTimeDataV1
     */
    public synchronized OverAllViewRealTimeDataV1 getRealtimeData(String samplerUID) {
        OverAllViewRealTimeDataV1 data = null;
        // A null UID returns null instead of reaching Guava, which rejects null keys.
        if (samplerUID != null) {
            data = allLiveSampleCache.getIfPresent(samplerUID);
        }
        return data;
    }

    /**
     * This method removes sampler specific Data from the cache.
     *
     * @param samplerUID
     */
    public synchronized void removeRealtimeDataFromCache(String samplerUID) {
        // The lookup counts as an access. A null UID makes this a no-op.
        if (getRealtimeData(samplerUID) != null) {
            allLiveSampleCache.invalidate(samplerUID);
        }
    }

    /*
     * This method stores the reference of sampler Application task response to retrieve status information about Task
     */
    public synchronized void setApplicationTaskResponse(String samplerUID, ApplicationTaskResponse taskResponse) {
        taskResponseMap.put(samplerUID, taskResponse);
    }

    /**
     * This method returns Application task response mapped to SamplerUID
     *
     * @param samplerUID
     * @return ApplicationTaskResponse
     */
    public synchronized ApplicationTaskResponse getApplicationTaskResponse(String samplerUID) {
        ApplicationTaskResponse taskResponse = null;
        if (taskResponseMap.containsKey(samplerUID)) {
            taskResponse = taskResponseMap.get(samplerUID);
        }
        return taskResponse;
    }

    /**
     * This method removes Application Task Response object from the cache.
     *
     * @param samplerUID
     */

    public synchronized void removeApplicationTaskResponse(String samplerUID) {
        if (taskResponseMap.containsKey(samplerUID)) {
            taskResponseMap.remove(samplerUID);
        }
    }
}
