// Stand-in for the array client library: the object store's interface.
package com.tpd.inform.datastore;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.datastore.immutable.IList;

import java.util.Collection;
import java.util.Map;

/**
 * Objects are held by UID and indexed by their exact class. Getters named in a query are called
 * by name on each object; a Collection value matches when the getter's result is one of its
 * elements. Lists answered are snapshots of the shared instances.
 */
public interface TPDDataStoreInterface {

    enum Operator {
        EQUALS
    }

    <T extends TPDBaseObject> T get(String uid);

    <T extends TPDBaseObject> IList<T> get(Collection<String> uids);

    <T extends TPDBaseObject> IList<T> get(Class<T> cls);

    <T extends TPDBaseObject> IList<T> get(Class<T> cls, String parentUID);

    <T extends TPDBaseObject> IList<T> get(Class<T> cls, String getter, Object value);

    /** The first object of the class under the parent whose named getters all give the mapped values. */
    <T extends TPDBaseObject> T get(Class<T> cls, String parentUID, Map<String, ?> getterValues);

    <T extends TPDBaseObject> IList<T> get(Class<T> cls, String parentUID, String getter, Object value);

    <T extends TPDBaseObject> IList<T> get(Class<T> cls, String parentUID, String getter, Object value, Operator operator);

    <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String getter, Object value);

    <T extends TPDBaseObject> IList<T> get(Class<?>[] classes, String parentUID, String getter, Object value);

    /** The first match of {@link #get(Class, String, String, Object)}, or null. */
    <T extends TPDBaseObject> T getS(Class<T> cls, String parentUID, String getter, Object value);

    <T extends TPDBaseObject> T getById(Class<T> cls, String parentUID, long id);

    <T extends TPDBaseObject> IList<T> getByIds(Class<T> cls, String parentUID, Collection<Long> ids);

    <T extends TPDBaseObject> T getByName(Class<T> cls, String parentUID, String name);

    String getUIDByName(Class<? extends TPDBaseObject> cls, String parentUID, String name);

    /** Adds the object, replacing the one with the same UID. */
    void put(TPDBaseObject object);

    void put(Collection<? extends TPDBaseObject> objects);

    void remove(TPDBaseObject object);

    /** Removes every object of the class under the parent and answers their UIDs. */
    IList<String> removeByParent(Class<? extends TPDBaseObject> cls, String parentUID);
}
