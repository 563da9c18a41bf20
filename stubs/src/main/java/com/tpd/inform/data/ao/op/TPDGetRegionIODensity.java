// Stand-in for the array client library: the region I/O density query of an AO configuration or CPG
package com.tpd.inform.data.ao.op;

import com.tpd.inform.data.ao.TPDAOConfiguration;
import com.tpd.inform.data.base.op.TPDBaseOp;
import com.tpd.inform.data.provisioning.TPDCpg;
import com.tpd.inform.data.util.TPDCollectionUtil;

import java.util.List;
import java.util.Objects;

/**
 * The region I/O density of the CPGs of an AO configuration, or of one CPG, between two times in
 * epoch seconds (unset: null); with VVs enabled, per volume, optionally only for the listed
 * volume names. Ops with the same values are equal, so they can key a cache.
 */
public class TPDGetRegionIODensity extends TPDBaseOp {
    private static final long serialVersionUID = 1L;

    private TPDAOConfiguration aoConfiguration;
    private TPDCpg cpg;
    private Long beginTimeSeconds;
    private Long endTimeSeconds;
    private boolean withVVEnable;
    private List<String> filterByVVList;

    public TPDGetRegionIODensity(TPDAOConfiguration aoConfiguration) {
        this.aoConfiguration = aoConfiguration;
    }

    public TPDGetRegionIODensity(TPDCpg cpg) {
        this.cpg = cpg;
    }

    public TPDAOConfiguration getAoConfiguration() {
        return aoConfiguration;
    }

    public TPDCpg getCpg() {
        return cpg;
    }

    public Long getBeginTimeSeconds() {
        return beginTimeSeconds;
    }

    public void setBeginTimeSeconds(Long beginTimeSeconds) {
        this.beginTimeSeconds = beginTimeSeconds;
    }

    public Long getEndTimeSeconds() {
        return endTimeSeconds;
    }

    public void setEndTimeSeconds(Long endTimeSeconds) {
        this.endTimeSeconds = endTimeSeconds;
    }

    public boolean isWithVVEnable() {
        return withVVEnable;
    }

    public void setWithVVEnable(boolean withVVEnable) {
        this.withVVEnable = withVVEnable;
    }

    public List<String> getFilterByVVList() {
        return filterByVVList;
    }

    public void setFilterByVVList(List<String> filterByVVList) {
        this.filterByVVList = filterByVVList;
    }

    private List<Object> values() {
        return TPDCollectionUtil.valueList(getArrayUID(), aoConfiguration, cpg, beginTimeSeconds, endTimeSeconds,
                withVVEnable, filterByVVList);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TPDGetRegionIODensity && values().equals(((TPDGetRegionIODensity) other).values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), values());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + values();
    }
}
