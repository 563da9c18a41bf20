// Stand-in for the host web framework: lists objects of one kind on the arrays a session may reach, as REST wrappers.
package com.hp.tpd.foundation.util;

import com.hp.tpd.logic.util.SystemUtil;
import com.hp.tpd.share.BaseException;
import com.tpd.inform.data.array.TPDStorageArray;
import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.exception.TPDException;
import com.tpd.inform.datastore.TPDDataStore;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * A is the wrapper, B the array object it wraps. By default the objects of an array are the B
 * objects kept in TPDDataStore under that array.
 */
public abstract class GetApiObjects<A, B extends TPDBaseObject> {

    private final String objectDescription;

    protected GetApiObjects(final String objectDescription) {
        this.objectDescription = objectDescription;
    }

    protected abstract A newWrapper(B apiObject, TPDStorageArray array, URI baseUri)
            throws BaseException, TPDException;

    /** May answer null for none. */
    protected Iterable<B> getApiObjects(final TPDStorageArray array, final URI baseUri, final String sessionToken)
            throws BaseException {
        return TPDDataStore.getInstance().get(getApiObjectClass(), array.getUID());
    }

    public List<A> getWrappers(final URI baseUri, final String sessionToken) throws BaseException {
        final List<A> wrappers = new ArrayList<>();
        for (final TPDStorageArray array : SystemUtil.getAccessibleArrays(baseUri, sessionToken)) {
            addWrappers(wrappers, array, baseUri, sessionToken, null);
        }
        return wrappers;
    }

    public List<A> getWrappers(final URI baseUri, final String sessionToken, final String systemWWN)
            throws BaseException {
        final List<A> wrappers = new ArrayList<>();
        addWrappers(wrappers, SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN), baseUri, sessionToken,
                null);
        return wrappers;
    }

    /** The wrapper of the object with that UID on any reachable array; 404 when there is none. */
    public A getWrapperWithUID(final URI baseUri, final String sessionToken, final String uid) throws BaseException {
        final List<A> wrappers = new ArrayList<>();
        for (final TPDStorageArray array : SystemUtil.getAccessibleArrays(baseUri, sessionToken)) {
            addWrappers(wrappers, array, baseUri, sessionToken, uid);
        }
        return first(wrappers, uid);
    }

    /** The wrapper of the object with that UID on the system; 404 when there is none. */
    public A getWrapper(final URI baseUri, final String sessionToken, final String systemWWN, final String uid)
            throws BaseException {
        final List<A> wrappers = new ArrayList<>();
        addWrappers(wrappers, SystemUtil.getAccessibleSystem(baseUri, sessionToken, systemWWN), baseUri, sessionToken,
                uid);
        return first(wrappers, uid);
    }

    private void addWrappers(final List<A> wrappers, final TPDStorageArray array, final URI baseUri,
            final String sessionToken, final String uid) throws BaseException {
        final Iterable<B> apiObjects = getApiObjects(array, baseUri, sessionToken);
        if (apiObjects == null) {
            return;
        }
        for (final B apiObject : apiObjects) {
            if (uid == null || uid.equals(apiObject.getUID())) {
                try {
                    wrappers.add(newWrapper(apiObject, array, baseUri));
                } catch (final TPDException e) {
                    throw new BaseException(e);
                }
            }
        }
    }

    private A first(final List<A> wrappers, final String uid) throws BaseException {
        if (wrappers.isEmpty()) {
            throw new BaseException(objectDescription + " " + uid + " not found", 404);
        }
        return wrappers.get(0);
    }

    @SuppressWarnings("unchecked")
    private Class<B> getApiObjectClass() {
        Class<?> type = getClass();
        while (type.getSuperclass() != GetApiObjects.class) {
            type = type.getSuperclass();
        }
        final Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[1];
        return (Class<B>) argument;
    }
}
