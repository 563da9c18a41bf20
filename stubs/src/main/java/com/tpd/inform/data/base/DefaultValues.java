// Stand-in for the array client library: the values that mark an unset field
package com.tpd.inform.data.base;

import java.math.BigInteger;

public final class DefaultValues {
    /** An unset WWN. */
    public static final BigInteger BIG_INT_NEG_1 = BigInteger.valueOf(-1);

    private DefaultValues() {
    }
}
