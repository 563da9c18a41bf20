// Stand-in for the array client library: a QoS rule
package com.tpd.inform.data.provisioning;

import com.tpd.inform.data.base.TPDBaseObject;
import com.tpd.inform.data.base.TPDXlatType;

public class TPDQos extends TPDBaseObject {
    private static final long serialVersionUID = 1L;

    private TPDXlatType targetType;
    private String domain;
    private Boolean enable;
    private Long minGoalIops;
    private Long maxLimitIops;
    private Long minGoalBandwidth;
    private Long maxLimitBandwidth;
    private Long latencyGoal;
    private TPDXlatType priority;

    public TPDXlatType getTargetType() {
        return targetType;
    }

    public void setTargetType(TPDXlatType targetType) {
        this.targetType = targetType;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Long getMinGoalIops() {
        return minGoalIops;
    }

    public void setMinGoalIops(Long minGoalIops) {
        this.minGoalIops = minGoalIops;
    }

    public Long getMaxLimitIops() {
        return maxLimitIops;
    }

    public void setMaxLimitIops(Long maxLimitIops) {
        this.maxLimitIops = maxLimitIops;
    }

    public Long getMinGoalBandwidth() {
        return minGoalBandwidth;
    }

    public void setMinGoalBandwidth(Long minGoalBandwidth) {
        this.minGoalBandwidth = minGoalBandwidth;
    }

    public Long getMaxLimitBandwidth() {
        return maxLimitBandwidth;
    }

    public void setMaxLimitBandwidth(Long maxLimitBandwidth) {
        this.maxLimitBandwidth = maxLimitBandwidth;
    }

    public Long getLatencyGoal() {
        return latencyGoal;
    }

    public void setLatencyGoal(Long latencyGoal) {
        this.latencyGoal = latencyGoal;
    }

    public TPDXlatType getPriority() {
        return priority;
    }

    public void setPriority(TPDXlatType priority) {
        this.priority = priority;
    }
}
