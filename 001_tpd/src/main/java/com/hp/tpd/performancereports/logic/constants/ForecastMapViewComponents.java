/*
 * Names two forecast map-view components: toString gives the hyphenated category, such as
 * "cpg-capacity", while getComponentName gives the constant name, such as CPG_CAPACITY.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.MapViewComponents;

public enum ForecastMapViewComponents implements MapViewComponents {
  SYSTEM_CAPACITY("system-capacity"),
  CPG_CAPACITY("cpg-capacity");

  private String category;

  ForecastMapViewComponents(String category) {
    this.category = category;
  }

  @Override
  public String toString() {
    return this.category;
  }

  @Override
  public String getComponentName() {
    return name();
  }

}
