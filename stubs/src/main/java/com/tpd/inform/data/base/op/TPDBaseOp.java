// Stand-in for the array client library: the base of every operation (request) sent to an array
package com.tpd.inform.data.base.op;

import java.io.Serializable;
import java.util.Objects;

/**
 * An operation names its array and, where it creates or changes a named object, that name.
 * Operations are equal by class and value, so they can serve as cache keys; a subclass adds its
 * own fields to equals and hashCode on top of these.
 */
public class TPDBaseOp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private String name;

    public String getArrayUID() {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID) {
        this.arrayUID = arrayUID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        TPDBaseOp op = (TPDBaseOp) o;
        return Objects.equals(arrayUID, op.arrayUID) && Objects.equals(name, op.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass().getName(), arrayUID, name);
    }
}
