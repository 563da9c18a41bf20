// Stand-in for the host web framework: binary capacity units and conversion between them.
package com.hp.tpd.share.web.wrappers.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public enum CapacityUnit {
    iB(0), KiB(1), MiB(2), GiB(3), TiB(4), PiB(5);

    private final BigDecimal bytes;

    CapacityUnit(final int power) {
        this.bytes = BigDecimal.valueOf(1024L).pow(power);
    }

    /** The value in the target unit, exact. */
    public BigDecimal convert(final Number value, final CapacityUnit to) {
        return new BigDecimal(value.toString()).multiply(bytes).divide(to.bytes);
    }

    /** The value converted to the target unit, rounded half up to a whole number. */
    public static Long longValueOf(final long value, final CapacityUnit from, final CapacityUnit to) {
        return from.convert(value, to).setScale(0, RoundingMode.HALF_UP).longValueExact();
    }

    /** The unit whose name matches the text ignoring case, or null. */
    public static CapacityUnit fromName(final String name) {
        for (final CapacityUnit unit : values()) {
            if (unit.name().equalsIgnoreCase(name)) {
                return unit;
            }
        }
        return null;
    }
}
