/*
 * Gives a map-view component its name as a string.
 */
package com.hp.tpd.performancereports.logic.interfaces;

public interface MapViewComponents {
    public String getComponentName();
}
