/*
 * A value object that identifies a system component by its category ID and an optional performance
 * data type. It defines equals and hashCode over both fields so it can serve as a key in
 * hash-based maps and sets.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.tpd.inform.data.sysreporter.templates.ComponentCategoryID;

/**
 * Contains componentCategoryID and perfDataType relevant information to identify a component individually for a system.
 */
public class SystemHealthReportComponent {
    private ComponentCategoryID componentCategoryID;
    private String perfDataType;

    public SystemHealthReportComponent(ComponentCategoryID componentCategoryID, String perfDataType) {
        this.componentCategoryID = componentCategoryID;
        this.perfDataType = perfDataType;
    }

    /**
     * Leaves perfDataType null. Because equals treats two nulls as equal, two instances built this
     * way with the same category compare equal.
     */
    public SystemHealthReportComponent(ComponentCategoryID componentCategoryID) {
        this.componentCategoryID = componentCategoryID;
    }

    public ComponentCategoryID getComponentCategoryID() {
        return componentCategoryID;
    }

    /**
     * Changing either field changes hashCode, so an instance must not be modified while it is
     * stored as a key in a hash-based collection.
     */
    public void setComponentCategoryID(ComponentCategoryID componentCategoryID) {
        this.componentCategoryID = componentCategoryID;
    }

    public String getPerfDataType() {
        return perfDataType;
    }

    public void setPerfDataType(String perfDataType) {
        this.perfDataType = perfDataType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so a subclass instance with the same
        // fields also compares equal.
        if (!(o instanceof SystemHealthReportComponent)) return false;

        SystemHealthReportComponent that = (SystemHealthReportComponent) o;

        if (componentCategoryID != null ? !componentCategoryID.equals(that.componentCategoryID) : that.componentCategoryID != null)
            return false;
        if (perfDataType != null ? !perfDataType.equals(that.perfDataType) : that.perfDataType != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = componentCategoryID != null ? componentCategoryID.hashCode() : 0;
        // Combines the two field hashes with the multiplier 31 and counts a null field as 0, so
        // equal objects always produce equal hashes.
        result = 31 * result + (perfDataType != null ? perfDataType.hashCode() : 0);
        return result;
    }
}
