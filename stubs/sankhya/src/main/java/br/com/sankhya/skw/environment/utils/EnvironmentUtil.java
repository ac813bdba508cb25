// Stand-in for the ERP host's environment helpers: quiet closing.
package br.com.sankhya.skw.environment.utils;

import java.io.Closeable;

public final class EnvironmentUtil {

    private EnvironmentUtil() {
    }

    public static void close(Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (Exception ignored) {
            // closing quietly
        }
    }
}
