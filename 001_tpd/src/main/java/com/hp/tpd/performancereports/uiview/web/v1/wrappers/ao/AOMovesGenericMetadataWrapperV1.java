/*
 * Adds a nullable Boolean aggregate flag to the inherited generic metadata and extends equality
 * and hashing to cover it. Both chain to the parent first, so two instances are equal only when
 * the inherited fields and the flag match. hashCode uses Guava's Objects.hashCode over the parent
 * hash and the flag, which keeps it consistent with equals.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.ao;

import com.google.common.base.Objects;
import com.hp.tpd.performancereports.uiview.web.v1.model.ao.AOMovesGenericMetadataV1;
import com.hp.tpd.performancereports.uiview.web.v1.wrappers.base.GenericMetadataWrapperV1;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class AOMovesGenericMetadataWrapperV1 extends GenericMetadataWrapperV1 implements AOMovesGenericMetadataV1 {

    /**
     * Null means the flag was never set and is distinct from false; isAggregate returns it boxed,
     * so a caller that unboxes a null gets a NullPointerException.
     */
    private Boolean aggregate;

    @Override
    public Boolean isAggregate() {
        return aggregate;
    }

    @Override
    public void setAggregate(Boolean aggregate) {
        this.aggregate = aggregate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // An exact class match means an instance of a subclass never equals this class, which
        // keeps equals symmetric.
        if (obj.getClass() != getClass()) {
            return false;
        }

        AOMovesGenericMetadataWrapperV1 that = (AOMovesGenericMetadataWrapperV1) obj;

        return new EqualsBuilder().appendSuper(super.equals(obj)).append(this.aggregate, that.aggregate).isEquals();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(super.hashCode(), aggregate);
    }
}
