/*
 * Plain request body for growing an SR. It defines no equals or hashCode, so two bodies with the
 * same values are unequal. growVolume defaults to 0 and percentage to false when never set.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.report.growsr;

/**
 * Body of a grow SR request: the growth, either in GiB or as a percentage, and its units.
 */
public class GrowSRDataViewWrapperV1 {

    private boolean percentage;
    private long growVolume;
    private String units;

    public boolean isPercentage() {
        return percentage;
    }

    public void setPercentage(boolean percentage) {
        this.percentage = percentage;
    }

    public long getGrowVolume() {
        return growVolume;
    }

    public void setGrowVolume(long growVolume) {
        this.growVolume = growVolume;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
