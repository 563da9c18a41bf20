/*
 * Holds the result of matching requested device names: the matched DeviceGet objects, whether any
 * matched, and the raw request string. Callers can read back the names or typed objects and tell
 * an absent request from one that matched nothing.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.hp.tpd.share.web.model.base.DeviceGet;

import java.util.ArrayList;
import java.util.List;

public class ValidDeviceGetObjects {
    private boolean foundAtleastOne;
    private List<? extends DeviceGet> objects;
    private String inputObjects;

    public ValidDeviceGetObjects() {
    }

    public ValidDeviceGetObjects(
            Boolean foundAtleastOne, List<? extends DeviceGet> objects, String inputObjects) {
        this.foundAtleastOne = foundAtleastOne;
        this.objects = objects;
        this.inputObjects = inputObjects;
    }

    public boolean isFoundAtleastOne() {
        return foundAtleastOne;
    }

    public void setFoundAtleastOne(boolean foundAtleastOne) {
        this.foundAtleastOne = foundAtleastOne;
    }

    /**
     * Delegates to PerformanceReportsUtil.transformCollection to return the stored list typed as
     * the requested class.
     */
    public <T> List<T> getObjects(Class<T> tClass) {
        return PerformanceReportsUtil.transformCollection(this.objects, tClass);
    }

    public void setObjects(List<? extends DeviceGet> objects) {
        this.objects = objects;
    }

    public String getInputObjects() {
        return inputObjects;
    }

    public void setInputObjects(String inputObjects) {
        this.inputObjects = inputObjects;
    }

    public boolean foundAnyValidObjects() {
        boolean foundValidObjects = true;
        // A null input counts as nothing requested and passes; only a non-null input with no match
        // gives false.
        if (inputObjects != null && foundAtleastOne == false) {
            foundValidObjects = false;
        } else {
            foundValidObjects = true;
        }
        return foundValidObjects;
    }

    public List<String> getNames() {
        List<String> names = new ArrayList<String>();
        // Requires objects to have been set, since iterating a null list throws
        // NullPointerException.
        for (DeviceGet object : this.objects) {
            names.add(object.getName());
        }
        return names;
    }

}
