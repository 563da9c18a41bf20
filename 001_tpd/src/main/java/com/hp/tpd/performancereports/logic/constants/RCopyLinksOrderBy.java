/*
 * Lists the sort keys for remote-copy link reports. Each constant's string equals its own name, so
 * toString and getOrderByEnumName both return, for example, "THROUGHPUT".
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.performancereports.logic.interfaces.OrderByInterface;

public enum RCopyLinksOrderBy implements OrderByInterface {

  DATA_TRANSFER("DATA_TRANSFER"), THROUGHPUT("THROUGHPUT"), HEARTBEAT_RTT(
      "HEARTBEAT_RTT"), GROUPING("GROUPING");


  private String metric;

  RCopyLinksOrderBy(String metric) {
    this.metric = metric;
  }

  @Override
  public String toString() {
    return metric;
  }

  @Override
  public String getOrderByEnumName() {
    return this.name();
  }
}
