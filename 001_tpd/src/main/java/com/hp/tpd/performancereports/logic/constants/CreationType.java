/*
 * Maps three creation scopes to the lowercase strings that toString returns, for example PUBLIC
 * gives "public".
 */
package com.hp.tpd.performancereports.logic.constants;

public enum CreationType {
  SYSTEM("system"), PRIVATE("private"), PUBLIC("public");

  private final String value;

  private CreationType(final String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return this.value;
  }

}
