/*
 * Supplies the id and performance data type string that the performance and cache data wrappers in
 * this package build on. It gives value equality, hashing and hash-based ordering over those two
 * fields.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.base;

import com.hp.tpd.performancereports.web.v1.model.base.BaseDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class BaseDataWrapperV1 extends BaseGetWrapper<BaseDataWrapperV1> implements BaseDataV1 {

    private String id;
    private String perfDataType;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getPerfDataType() { return perfDataType; }

    @Override
    public void setPerfDataType(String perfDataType) { this.perfDataType = perfDataType; }

    /**
     * Computes Objects.hash(id, perfDataType); two nulls give 31 * 31 = 961. Subclasses that call
     * super.hashCode() fold this value into their own hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
            id, perfDataType
        );
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check stops a subclass instance from equalling a base instance with the
        // same id and type. It still lets subclasses reuse this method through appendSuper when
        // both sides share a class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final BaseDataWrapperV1 rhs = (BaseDataWrapperV1) obj;

        return new EqualsBuilder()
                .append(id, rhs.id)
                .append(perfDataType, rhs.perfDataType)
                .isEquals();
    }

    @Override
    public int compareTo(final BaseDataWrapperV1 o) {
        return Integer.compare(hashCode(), o.hashCode());
    }

}
