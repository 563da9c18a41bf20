// Stand-in for the array client library: the state of a component (its actual state)
package com.tpd.inform.data.base;

public class TPDComponentState implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private TPDXlatType actual;

    public TPDXlatType getActual() {
        return actual;
    }

    public void setActual(TPDXlatType actual) {
        this.actual = actual;
    }
}
