/*
 * Holds the disk type and disk speed values of a disk alert creation request, on top of the alert
 * operation fields inherited from AlertsOperationWrapperV1. Equality and hashing cover both the
 * inherited state and these two strings.
 */
package com.hp.tpd.performancealerts.web.v1.wrappers.alerts.pd;

import com.hp.tpd.performancealerts.web.v1.model.alerts.pd.PDAlertsCreateV1;
import com.hp.tpd.performancealerts.web.v1.wrappers.alerts.AlertsOperationWrapperV1;

import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

public class PDAlertsCreateWrapperV1 extends AlertsOperationWrapperV1 implements PDAlertsCreateV1 {

    //Disk alerts related
    private String diskType;
    private String diskSpeed;

    @Override
    public String getDiskType() {
        return diskType;
    }

    @Override
    public void setDiskType(String deviceType) {
        // The parameter is named deviceType, but its value is stored as diskType, which
        // getDiskType returns and equals compares.
        this.diskType = deviceType;
    }

    @Override
    public String getDiskSpeed() {
        return diskSpeed;
    }

    @Override
    public void setDiskSpeed(String diskSpeed) {

        this.diskSpeed = diskSpeed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        // Comparing exact classes instead of using instanceof means an instance of any other
        // class, subclasses included, is never equal, so equality stays symmetric.
        if ((o == null) || (getClass() != o.getClass())) { return false; }
        PDAlertsCreateWrapperV1 that = (PDAlertsCreateWrapperV1) o;
        // appendSuper folds in the inherited fields first, so two wrappers with the same disk
        // values but different base fields are unequal.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(diskType, that.diskType)
                .append(diskSpeed, that.diskSpeed).isEquals();
    }

    @Override
    public int hashCode() {
        // Mixing in super.hashCode() keeps hashCode consistent with equals, which also consults
        // the superclass.
        return Objects.hash(super.hashCode(), diskType, diskSpeed);
    }
}
