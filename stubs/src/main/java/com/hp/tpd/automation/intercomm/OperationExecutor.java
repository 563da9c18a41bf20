// Stand-in for the host web framework: what the automation executors share (the application task, its worker thread, waits on the object cache).
package com.hp.tpd.automation.intercomm;

import com.hp.tpd.automation.web.v1.wrappers.applicationtask.ApplicationTaskWrapperV1;
import com.hp.tpd.share.BaseException;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.task.TPDTaskState;
import com.tpd.inform.data.task.TPDTaskType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.HttpURLConnection;
import java.net.URI;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * execute(...) registers an application task, runs prepare() in the caller's thread, then runs
 * perform() on a worker thread that carries a copy of the caller's session data. The task ends
 * COMPLETED when perform() returns true and FAILED when it returns false or throws, unless the
 * operation ended it itself with setApplicationTaskDone.
 */
public abstract class OperationExecutor {

    /** The system WWN of an operation that spans all arrays. */
    public static final String ALL_SYSTEMS = "GLOBAL-ALL";

    /** How long the waits on the object cache poll before giving up. */
    static final long WAIT_TIMEOUT_MS = 120000;

    private static final long POLL_INTERVAL_MS = 200;

    private static final Map<String, ApplicationTaskWrapperV1> TASKS = new ConcurrentHashMap<>();

    private static final AtomicInteger WORKER_COUNT = new AtomicInteger();

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "automation-task-" + WORKER_COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    protected final Logger logger = Logger.getLogger(getClass());

    protected URI reqBaseURI;

    protected String systemWWN;

    protected String sessionToken;

    /** The array the operation works on; null for ALL_SYSTEMS. */
    protected TPDStorageArray array;

    protected String arrayName;

    private final String locale;

    private final CountDownLatch finished = new CountDownLatch(1);

    private boolean hiddenTask;

    private ApplicationTaskWrapperV1 task;

    protected OperationExecutor(URI reqBaseURI, String sessionToken, String systemWWN) throws BaseException {
        this.reqBaseURI = reqBaseURI;
        this.sessionToken = sessionToken;
        this.systemWWN = systemWWN;
        this.locale = ClientSessionDataStore.INSTANCE.getSessionData().getLocale();
        if (!ALL_SYSTEMS.equals(systemWWN)) {
            TPDBaseObject system = systemWWN == null ? null : TPDDataStore.getInstance().get(systemWWN);
            if (!(system instanceof TPDStorageArray)) {
                throw new BaseException("System not found: " + systemWWN, HttpURLConnection.HTTP_NOT_FOUND);
            }
            this.array = (TPDStorageArray) system;
            this.arrayName = array.getDisplayName();
        }
    }

    /** The task of the given UID, as long as the program runs; null when unknown. */
    public static ApplicationTaskWrapperV1 getApplicationTask(String taskUID) {
        return taskUID == null ? null : TASKS.get(taskUID);
    }

    public abstract ApplicationTaskResponse execute() throws BaseException;

    /** Runs in the caller's thread before the task is handed to its worker. */
    void prepare(ApplicationTaskWrapperV1 applicationTask) throws BaseException {
    }

    /** The operation itself, on the worker thread; false or an exception fails the task. */
    abstract boolean perform() throws Exception;

    public ApplicationTaskResponse execute(String taskName, TPDTaskType taskType, int maxSteps) throws BaseException {
        return execute(taskName, taskType, maxSteps, null);
    }

    public ApplicationTaskResponse execute(String taskName, TPDTaskType taskType, int maxSteps, TPDBaseObject object)
            throws BaseException {
        task = new ApplicationTaskWrapperV1(UUID.randomUUID().toString(), taskName, String.valueOf(taskType),
                array == null ? null : systemWWN, maxSteps);
        task.setHidden(hiddenTask);
        if (object != null) {
            task.setAssociatedResourceUID(object.getUID());
        }
        TASKS.put(task.getUid(), task);
        try {
            prepare(task);
        } catch (BaseException | RuntimeException e) {
            end(false, e);
            throw e;
        }
        ClientSessionData callerSession = ClientSessionDataStore.INSTANCE.getSessionData().copy();
        WORKERS.execute(() -> {
            ClientSessionDataStore.INSTANCE.setSessionData(callerSession);
            boolean success = false;
            Throwable failure = null;
            try {
                success = perform();
            } catch (Throwable e) {
                failure = e;
                logger.errorf("Task '%s' failed", task.getName(), e);
            }
            end(success, failure);
        });
        return new ApplicationTaskResponse(task, buildTaskURI(task.getUid()));
    }

    private URI buildTaskURI(String taskUID) {
        if (reqBaseURI == null) {
            return null;
        }
        String base = reqBaseURI.toString();
        return URI.create(base + (base.endsWith("/") ? "" : "/") + "applicationtasks/" + taskUID);
    }

    private void end(boolean success, Throwable failure) {
        if (failure != null) {
            task.addMessage(describe(failure), false);
        }
        task.finish(success && failure == null);
        finished.countDown();
    }

    private static String describe(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }

    /** Waits up to the given time for the task to end; answers its state then. */
    public TPDTaskState waitForTaskToFinish(long timeoutMillis) {
        try {
            finished.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return task == null ? null : task.getState();
    }

    protected String getSessionToken() {
        return sessionToken;
    }

    /** The token the operation was started with, which it ends with when it owns that session. */
    protected String getSourceSessionToken() {
        return sessionToken;
    }

    protected URI getReqBaseURI() {
        return reqBaseURI;
    }

    protected String getLocale() {
        return locale;
    }

    protected String getTaskUID() {
        return task == null ? null : task.getUid();
    }

    protected void setHiddenTask(boolean hiddenTask) {
        this.hiddenTask = hiddenTask;
        if (task != null) {
            task.setHidden(hiddenTask);
        }
    }

    protected void updateApplicationTask(String message) {
        task.addMessage(message, true);
    }

    protected void updateApplicationTask(Exception e) {
        task.addMessage(describe(e), true);
    }

    protected void updateApplicationTaskMessage(String message) {
        task.addMessage(message, false);
    }

    protected void updateApplicationTaskMessage(Exception e) {
        task.addMessage(describe(e), false);
    }

    protected void setApplicationTaskRunning() {
        task.addMessage("Running", true);
    }

    /** Ends the task now; a later return of the operation does not change it. */
    protected void setApplicationTaskDone(boolean success) {
        task.finish(success);
    }

    protected void setApplicationTaskInvalidObject(String object) {
        task.addMessage("Invalid object: " + object, false);
    }

    protected void setApplicationTaskExecCommand(String command) {
        task.addMessage("Executing: " + command, true);
    }

    protected void setApplicationTaskGetFromCache() {
        task.addMessage("Reading the objects from the cache", true);
    }

    protected void setApplicationTaskCheckIfAdded() {
        task.addMessage("Checking that the object was added", true);
    }

    protected void setApplicationTaskCheckIfUpdated() {
        task.addMessage("Checking that the object was updated", true);
    }

    protected void setApplicationTaskCheckIfRemoved(boolean multiple) {
        task.addMessage(multiple ? "Checking that the objects were removed" : "Checking that the object was removed", true);
    }

    /** Polls until the condition holds; a timeout raises an error that names what was awaited. */
    static void pollUntil(BooleanSupplier condition, String awaited) throws BaseException {
        long deadline = System.currentTimeMillis() + WAIT_TIMEOUT_MS;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new BaseException("Timed out waiting for " + awaited, HttpURLConnection.HTTP_GATEWAY_TIMEOUT);
            }
            try {
                Thread.sleep(POLL_INTERVAL_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new BaseException("Interrupted while waiting for " + awaited, e);
            }
        }
    }
}
