package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

/**
 * Element type of the map view metadata list of the system performance view metadata. No code
 * fills that list, so this type carries no data of its own.
 */
public class SystemMapViewMetaData {
}
