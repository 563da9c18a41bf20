// Stand-in for the array client library: a physical disk speed in thousands of RPM
package com.tpd.inform.data.base;

import java.io.Serializable;

/** A disk speed in thousands of RPM (e.g. 15 for 15K). Equal by value. */
public class TPDDevSpeed implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int speed;

    public TPDDevSpeed(int speed) {
        this.speed = speed;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public String toString() {
        return speed + "K";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TPDDevSpeed && ((TPDDevSpeed) o).speed == speed;
    }

    @Override
    public int hashCode() {
        return speed;
    }
}
