/*
 * Lazily builds one thread pool on the first getInstance call and returns that same executor to
 * every caller, so tasks submitted from anywhere share its threads.
 */
package com.hp.tpd.performancereports.logic.tpd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Singleton holding a shared thread pool executor.
 **/
public class CustomExecutorService {

    private ExecutorService executorService;

    private static CustomExecutorService instance = null;

    private static final int NUMBER_THREAD_PER_CORE = 10;

    private CustomExecutorService() {
        executorService = new ThreadPoolExecutor(3, NUMBER_THREAD_PER_CORE * Runtime.getRuntime().availableProcessors(), 10,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), r -> new Thread(r, "CustomExecutorService:new"));
    }

    /**
     * Synchronized so that two concurrent first calls cannot each create an instance and pool;
     * later calls just return the cached one.
     */
    public static synchronized CustomExecutorService getInstance() {
        if (instance == null) {
            instance = new CustomExecutorService();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executorService;
    }
    
    /**
     * Stops running and queued tasks if this holder is ever finalized, and the finally block
     * ensures the superclass finalize still runs if shutdownNow throws.
     */
    protected void finalize() throws Throwable{
    	try {
    		executorService.shutdownNow();
    	} finally {
    		super.finalize();
    	}
    }
}
