// Stand-in for the host web framework: an automation operation that creates an object, run as an application task with a shadow of the object.
package com.hp.tpd.automation.intercomm;

import com.hp.tpd.automation.web.v1.wrappers.applicationtask.ApplicationTaskWrapperV1;
import com.hp.tpd.foundation.web.HypermediaUtil;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.notification.TPDNotificationSubType;
import com.tpd.inform.datastore.TPDDataStore;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * createShadowObjects runs in the caller's thread, so a request that cannot be turned into an
 * object fails at once; executeCreate runs on the task's worker. The shadow (the placeholder of
 * the object being created) stays with this executor and is dropped when executeCreate ends.
 */
public abstract class CreateOperationExecutor extends OperationExecutor {

    /** What the wait for the created object looks for: objects of these names on the executor's array. */
    public static class CacheValidationParams {

        public final List<String> objectNames = new ArrayList<>();

        private final CreateOperationExecutor executor;

        public CacheValidationParams(CreateOperationExecutor executor) {
            this.executor = executor;
        }
    }

    /** The kind of change notification that announces the created object. */
    protected final TPDNotificationSubType notificationSubType;

    private TPDBaseObject shadowObject;

    protected CreateOperationExecutor(URI reqBaseURI, String sessionToken, String systemWWN) throws BaseException {
        this(reqBaseURI, sessionToken, systemWWN, null);
    }

    protected CreateOperationExecutor(URI reqBaseURI, String sessionToken, String systemWWN,
            TPDNotificationSubType notificationSubType) throws BaseException {
        super(reqBaseURI, sessionToken, systemWWN);
        this.notificationSubType = notificationSubType;
    }

    protected abstract void createShadowObjects() throws BaseException;

    protected abstract void executeCreate() throws Exception;

    protected abstract void shadowObjectsExtraAfterCreate();

    protected abstract void shadowObjectsExtraBeforeRemove();

    protected abstract String buildShadowObjectURI(TPDBaseObject shadowObject) throws BaseException;

    protected abstract CacheValidationParams getWaitForObjectValidationParams();

    /** Takes the shadow of the object to create on this executor's array, with the operation that will create it. */
    protected void initShadowObject(Object operation, List<String> policyURIs, TPDBaseObject shadow) {
        shadow.setShadow(true);
        if (shadow.getArrayUID() == null && array != null) {
            shadow.setArrayUID(array.getArrayUID());
        }
        this.shadowObject = shadow;
        logger.debugf("Shadow %s for %s (policies %s)", shadow.getClass().getSimpleName(), operation, policyURIs);
    }

    /** Gives the shadow the service and relation names its address is built from; by default it keeps its own. */
    protected void setShadowRelAndServiceName() throws BaseException {
    }

    /** The address of an object as its REST service publishes it. */
    protected String buildShadowObjectURI(String pluginName, String serviceName, String relLinkName, String arrayUID,
            String objectUID) throws BaseException {
        return HypermediaUtil.getLinkRelation(pluginName, serviceName, relLinkName, "", reqBaseURI, arrayUID, objectUID);
    }

    @Override
    void prepare(ApplicationTaskWrapperV1 applicationTask) throws BaseException {
        createShadowObjects();
        if (shadowObject == null) {
            return;
        }
        shadowObjectsExtraAfterCreate();
        if (shadowObject.getUID() != null) {
            try {
                setShadowRelAndServiceName();
                applicationTask.setAssociatedResourceURI(buildShadowObjectURI(shadowObject));
            } catch (BaseException | RuntimeException e) {
                logger.debug("No address for the object being created: ", e.getMessage());
            }
        }
    }

    @Override
    boolean perform() throws Exception {
        try {
            executeCreate();
        } finally {
            if (shadowObject != null) {
                shadowObjectsExtraBeforeRemove();
                shadowObject = null;
            }
        }
        return true;
    }

    /**
     * Waits until every name of getWaitForObjectValidationParams() is held by a real (not shadow)
     * object of the given class on the executor's array. The store keeps objects by exact class, so
     * a subclass is looked for through the class of the shadow, which is made as the object it
     * stands for.
     */
    protected void waitForRealSINGLEObjectToAppear(Class<? extends TPDBaseObject> objectClass) throws BaseException {
        CacheValidationParams params = getWaitForObjectValidationParams();
        String parentUID = params.executor.array.getParentUID();
        Class<?>[] classes = shadowObject != null && shadowObject.getClass() != objectClass && objectClass.isInstance(shadowObject)
                ? new Class<?>[] {objectClass, shadowObject.getClass()} : new Class<?>[] {objectClass};
        logger.debugf("Waiting for %s %s on %s (%s)", objectClass.getSimpleName(), params.objectNames, parentUID,
                notificationSubType);
        pollUntil(() -> params.objectNames.stream().allMatch(name -> TPDDataStore.getInstance()
                .<TPDBaseObject>get(classes, parentUID, "getName", name).stream().anyMatch(object -> !object.isShadow())),
                objectClass.getSimpleName() + " " + params.objectNames);
    }
}
