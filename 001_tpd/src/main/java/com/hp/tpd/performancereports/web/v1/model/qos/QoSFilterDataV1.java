/*
 * Read-only view of a QoS rule's filter attributes: rule type, enablement, IOPS and bandwidth
 * goals and limits, latency goal and priority, added to the base filter fields. The interface
 * declares getters only.
 */
package com.hp.tpd.performancereports.web.v1.model.qos;

import com.hp.tpd.performancereports.web.v1.model.base.FilterDataV1;

import org.codehaus.jackson.annotate.JsonProperty;

public interface QoSFilterDataV1 extends FilterDataV1 {

	@JsonProperty("ruleType")
	String getRuleType();

	@JsonProperty("qosEnabled")
	Boolean getQoSEnabled();

	@JsonProperty("minGoalIops")
	Long getMinGoalIops();

	@JsonProperty("maxLimitIops")
	Long getMaxLimitIops();

	@JsonProperty("minGoalBw")
	Long getMinGoalBw();

	@JsonProperty("maxLimitBw")
	Long getMaxLimitBw();

	@JsonProperty("latencyGoal")
	Long getLatencyGoal();

	@JsonProperty("priority")
	String getPriority();

}
