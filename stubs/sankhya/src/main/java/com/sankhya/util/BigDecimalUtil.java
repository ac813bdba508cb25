// Stand-in for the ERP host's BigDecimal helpers: the members this project calls, doing what their names say.
package com.sankhya.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BigDecimalUtil {

    public static final BigDecimal ZERO_VALUE = BigDecimal.ZERO;
    public static final BigDecimal CEM_VALUE = BigDecimal.valueOf(100);

    private BigDecimalUtil() {
    }

    /** Any number or numeric text as BigDecimal; null or empty text gives null. */
    public static BigDecimal valueOf(Object o) {
        if (o == null || o instanceof BigDecimal) {
            return (BigDecimal) o;
        }
        if (o instanceof Double || o instanceof Float) {
            return BigDecimal.valueOf(((Number) o).doubleValue());
        }
        if (o instanceof Number) {
            return BigDecimal.valueOf(((Number) o).longValue());
        }
        String s = o.toString().trim();
        return s.isEmpty() ? null : new BigDecimal(s);
    }

    public static BigDecimal getBigDecimal(Object o) {
        return valueOf(o);
    }

    public static BigDecimal getValueOrZero(BigDecimal v) {
        return v == null ? BigDecimal.ZERO : v;
    }

    public static boolean isNullOrZero(BigDecimal v) {
        return v == null || v.signum() == 0;
    }

    public static boolean isEmpty(BigDecimal v) {
        return v == null;
    }

    public static BigDecimal getRounded(BigDecimal v, int decimals) {
        return v == null ? null : v.setScale(decimals, RoundingMode.HALF_UP);
    }
}
