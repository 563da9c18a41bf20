// Stand-in for the array client library: a request to grow the System Reporter space
package com.tpd.inform.data.sysreporter;

import java.io.Serializable;

/**
 * How much to grow the System Reporter space by: an amount in MiB, or, when percentage is set, a
 * percent of the current size. The units are the ones the user chose.
 */
public class TPDSRGrowCapacity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String units;
    private boolean percentage;
    private double growVolume;

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public boolean isPercentage() {
        return percentage;
    }

    public void setPercentage(boolean percentage) {
        this.percentage = percentage;
    }

    public double getGrowVolume() {
        return growVolume;
    }

    public void setGrowVolume(double growVolume) {
        this.growVolume = growVolume;
    }
}
