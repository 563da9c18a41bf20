/*
 * Builds DecimalFormat objects that use '.' as the decimal separator and ',' for grouping
 * regardless of locale, all sharing one static symbols object.
 */
package com.hp.tpd.performancereports.logic.tpd.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class CustomDecimalFormat {

    private static final DecimalFormatSymbols defaultDfs;

    static {
        // Takes the default locale's symbols and overrides only the two separators.
        defaultDfs = new DecimalFormatSymbols();
        defaultDfs.setDecimalSeparator('.');
        defaultDfs.setGroupingSeparator(',');
    }

    public static DecimalFormat getDecimalFormatter(String format) {
        return new DecimalFormat(format, defaultDfs);
    }

    public static DecimalFormat getDecimalFormatter() {
        DecimalFormat format = new DecimalFormat();
        format.setDecimalFormatSymbols(defaultDfs);
        return format;
    }
}
