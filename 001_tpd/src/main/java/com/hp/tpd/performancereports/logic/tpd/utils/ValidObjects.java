/*
 * Wraps the data-store objects that matched a request, the flag for whether any matched, and the
 * request string itself. foundAnyValidObjects reads the last two together, and getObjects returns
 * the list as a type the caller chooses.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import com.tpd.inform.data.base.TPDBaseObject;

import java.util.List;

public class ValidObjects {
    private boolean foundAtleastOne;
    private List<? extends TPDBaseObject> objects;
    private String inputObjects;

    public ValidObjects() {
    }

    /**
     * Unboxes the Boolean argument into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public ValidObjects(
            Boolean foundAtleastOne, List<? extends TPDBaseObject> objects, String inputObjects) {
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
     * The conversion is done by PerformanceReportsUtil.transformCollection on the stored list.
     */
    public <T> List<T> getObjects(Class<T> tClass) {
        return PerformanceReportsUtil.transformCollection(this.objects, tClass);
    }

    public void setObjects(List<? extends TPDBaseObject> objects) {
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
        // True for a null request or any match; false only when a request was made and nothing in
        // it matched.
        if (inputObjects != null && foundAtleastOne == false) {
            foundValidObjects = false;
        } else {
            foundValidObjects = true;
        }
        return foundValidObjects;
    }
}
