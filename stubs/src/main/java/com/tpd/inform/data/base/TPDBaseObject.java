// Stand-in for the array client library: the base of every array and data-store object
package com.tpd.inform.data.base;

import java.io.Serializable;
import java.util.Calendar;

/**
 * What every object kept in the data store carries: its UID, the UID of its parent, its array,
 * its name and numeric id, its overall state, whether it is a shadow (a placeholder put in the
 * store while the real object is being created) and when it was last modified ("atlas modified").
 */
public class TPDBaseObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String parentUID;
    private String arrayUID;
    private String name;
    private long id = -1;
    private TPDOverallState overallState = TPDOverallState.NORMAL;
    private boolean shadow;
    private Calendar atlasModified;

    private Calendar atlasCreated;

    private boolean stickyObject;

    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    public String getParentUID() {
        return parentUID;
    }

    public void setParentUID(String parentUID) {
        this.parentUID = parentUID;
    }

    public String getArrayUID() {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID) {
        this.arrayUID = arrayUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getID() {
        return id;
    }

    public void setID(long id) {
        this.id = id;
    }

    public TPDOverallState getOverallState() {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState) {
        this.overallState = overallState;
    }

    public boolean isShadow() {
        return shadow;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public Calendar getAtlasModified() {
        return atlasModified;
    }

    public void setAtlasModified(Calendar atlasModified) {
        this.atlasModified = atlasModified;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[uid=" + uid + ", name=" + name + ", array=" + arrayUID + "]";
    }

    public Calendar getAtlasCreated() {
        return atlasCreated;
    }

    public void setAtlasCreated(Calendar atlasCreated) {
        this.atlasCreated = atlasCreated;
    }

    /** A sticky object is kept by the data store's clean-ups of its parent. */
    public boolean isStickyObject() {
        return stickyObject;
    }

    public void setStickyObject(boolean stickyObject) {
        this.stickyObject = stickyObject;
    }
}
