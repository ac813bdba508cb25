package br.com.obsano.b2b.application.utils;

/**
 * String checks where null and "" both count as empty.
 */
public class StringUtils {

    private StringUtils() {}

    public static boolean isEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(final String s) {
        return !isEmpty(s);
    }
}
