/*
 * Three modes for choosing report objects: all, selected, or by attribute.
 */
package com.hp.tpd.performancereports.logic.constants;

public enum ObjectSelectionOptions {
  ALL, SELECTED, ATTRIBUTE
}
