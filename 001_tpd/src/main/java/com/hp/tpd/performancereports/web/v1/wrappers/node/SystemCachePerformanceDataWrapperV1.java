/*
 * Wraps one list of BaseDataV1 cache entries on top of SystemDataWrapperV1, with equality and
 * hashing over the base state plus that list.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.node;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.performancereports.web.v1.model.node.SystemCachePerformanceDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.SystemDataWrapperV1;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class SystemCachePerformanceDataWrapperV1 extends SystemDataWrapperV1
        implements SystemCachePerformanceDataV1 {

    private List<BaseDataV1> cachePerformanceData;

    @Override
    public int hashCode () {
        return Objects.hash(super.hashCode(),
                this.cachePerformanceData
        );
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final SystemCachePerformanceDataWrapperV1 that = (SystemCachePerformanceDataWrapperV1) o;
        // Passes the original argument to super.equals; the class check above has already ensured
        // it is the same object as the cast reference.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(cachePerformanceData, that.cachePerformanceData)
                .isEquals();
    }

    @Override public int compareTo(final SystemDataWrapperV1 o) {
        // The cast requires the argument to be a SystemCachePerformanceDataWrapperV1; any other
        // SystemDataWrapperV1 subtype throws ClassCastException, and a null argument throws
        // NullPointerException at hashCode. The order follows hash values only.
        return Integer.compare(this.hashCode(), ((SystemCachePerformanceDataWrapperV1) o).hashCode());
    }

    @Override
    public List<BaseDataV1> getCachePerformanceData() {
        return cachePerformanceData;
    }

    @Override
    public void setCachePerformanceData(final List<BaseDataV1> cachePerformanceData) {
        this.cachePerformanceData = cachePerformanceData;
    }
}
