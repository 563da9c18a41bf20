// Stand-in for the host web framework: the base class of request bodies that act on a set of systems.
package com.hp.tpd.share.web.wrappers.base;

import com.hp.tpd.share.web.model.base.BaseSystemSet;
import com.tpd.inform.data.base.op.TPDBaseOp;

import java.util.Objects;

/** Equal when of the same class with equal operations. */
public abstract class BaseSystemSetWrapper implements BaseSystemSet {

    /** The array operation the body describes, when a subclass builds one. */
    protected TPDBaseOp apiObject;

    @Override
    public boolean equals(final Object o) {
        return o != null && o.getClass() == getClass() && Objects.equals(apiObject, ((BaseSystemSetWrapper) o).apiObject);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), apiObject);
    }
}
