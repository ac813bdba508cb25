// Stand-in for the ERP host's string helpers: the members this project calls, doing what their names say.
package com.sankhya.util;

import java.io.Reader;
import java.sql.Clob;
import java.util.Collection;
import java.util.stream.Collectors;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(Object s) {
        return s == null || s.toString().isEmpty();
    }

    public static boolean isNotEmpty(Object s) {
        return !isEmpty(s);
    }

    public static String getNullAsEmpty(Object o) {
        return o == null ? "" : o.toString();
    }

    public static String getEmptyAsNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    /** Replaces every occurrence of {@code token} in the buffer. */
    public static void replaceString(String token, String value, StringBuffer buf) {
        String replacement = value == null ? "" : value;
        int i = buf.indexOf(token);
        while (i >= 0) {
            buf.replace(i, i + token.length(), replacement);
            i = buf.indexOf(token, i + replacement.length());
        }
    }

    public static char[] toCharArray(String s) {
        return s == null ? new char[0] : s.toCharArray();
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getCollectionCommaSeparated(Collection<?> c) {
        return c == null ? "" : c.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    public static String clobAsString(Clob clob) {
        if (clob == null) {
            return null;
        }
        try (Reader r = clob.getCharacterStream()) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            for (int n; (n = r.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
