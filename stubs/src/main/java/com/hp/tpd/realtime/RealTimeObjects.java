// Stand-in for the host web framework: one object of a live report, the identifiers of its sample rows and the metrics read from them.
package com.hp.tpd.realtime;

import java.util.List;
import java.util.Set;

public class RealTimeObjects implements Cloneable {

    private String valueType;

    private List<String> identifiers;

    private Set<String> metric;

    public RealTimeObjects() {
    }

    public RealTimeObjects(final String valueType, final List<String> identifiers, final Set<String> metric) {
        this.valueType = valueType;
        this.identifiers = identifiers;
        this.metric = metric;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(final String valueType) {
        this.valueType = valueType;
    }

    public List<String> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(final List<String> identifiers) {
        this.identifiers = identifiers;
    }

    public Set<String> getMetric() {
        return metric;
    }

    public void setMetric(final Set<String> metric) {
        this.metric = metric;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
