// Stand-in for the host web framework: formats capacities in the unit and number of decimals a user prefers.
package com.hp.tpd.share.web.wrappers.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PreferencesUtil {

    private PreferencesUtil() {
    }

    /** The value converted between the units, rounded half up to the number of decimal places. */
    public static BigDecimal formatUnitsAndDecimalPlaces(final Number value, final CapacityUnit from,
            final CapacityUnit to, final int decimalPlaces) {
        return from.convert(value, to).setScale(decimalPlaces, RoundingMode.HALF_UP);
    }
}
