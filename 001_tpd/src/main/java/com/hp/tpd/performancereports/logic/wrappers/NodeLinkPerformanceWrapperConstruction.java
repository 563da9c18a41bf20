/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.hp.tpd.performancereports.logic.wrappers;

public class NodeLinkPerformanceWrapperConstruction {
}
