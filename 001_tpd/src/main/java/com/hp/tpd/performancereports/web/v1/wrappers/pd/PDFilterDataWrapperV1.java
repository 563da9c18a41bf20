/*
 * Adds position, device type and device speed to the inherited filter data. Each is a plain string
 * stored and returned as given, with no parsing or range check, so the speed is text, not a
 * number. This class does not override equals or hashCode, so these fields play no part in them
 * here.
 */
package com.hp.tpd.performancereports.web.v1.wrappers.pd;

import com.hp.tpd.performancereports.web.v1.model.pd.PDFilterDataV1;
import com.hp.tpd.performancereports.web.v1.wrappers.base.FilterDataWrapperV1;

/**
 * Filter data of a physical disk: position, device type and speed, set and read as given.
 */
public class PDFilterDataWrapperV1 extends FilterDataWrapperV1 implements PDFilterDataV1 {

    private String position;
    private String deviceType;
    private String deviceSpeed;

    @Override
    public void setPosition(final String position) {
        this.position = position;
    }

    @Override
    public String getPosition() {
        return this.position;
    }

    @Override
    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String getDeviceType() {
        return this.deviceType;
    }

    /**
     * Any string is accepted, null included; nothing converts it to a numeric speed.
     */
    @Override
    public void setDeviceSpeed(final String deviceSpeed) {
        this.deviceSpeed = deviceSpeed;
    }

    @Override
    public String getDeviceSpeed() {
        return this.deviceSpeed;
    }
}
