/*
 * Reads QoS rule settings straight from the API object held by FilterDataWrapperV1 and casts it to
 * TPDQos on every call. Nothing is cached, so each getter reflects that object's current state.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.qos;

import com.hp.tpd.performancereports.web.v1.model.qos.QoSFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;
import com.tpd.inform.data.provisioning.TPDQos;

public class QoSFilterDataWrapperV1 extends FilterDataWrapperV1 implements QoSFilterDataV1 {

	@Override
	public String getRuleType() {
		// Throws NullPointerException if apiObject is null or has no target type; getPriority
		// fails the same way when the priority is missing.
		return ((TPDQos)super.apiObject).getTargetType().getDescription();
	}

	@Override
	public Boolean getQoSEnabled() {
		return ((TPDQos)super.apiObject).getEnable();
	}

	@Override
	public Long getMinGoalIops() {
		return ((TPDQos)super.apiObject).getMinGoalIops();
	}

	@Override
	public Long getMaxLimitIops() {
		return ((TPDQos)super.apiObject).getMaxLimitIops();
	}

	@Override
	public Long getMinGoalBw() {
		return ((TPDQos)super.apiObject).getMinGoalBandwidth();
	}

	@Override
	public Long getMaxLimitBw() {
		return ((TPDQos)super.apiObject).getMaxLimitBandwidth();
	}

	@Override
	public Long getLatencyGoal() {
		return ((TPDQos)super.apiObject).getLatencyGoal();
	}

	@Override
	public String getPriority() {
		return ((TPDQos)super.apiObject).getPriority().getShortDescription();
	}
}
