// Stand-in for the ERP host's system properties: the JVM's system properties.
package br.com.sankhya.modelcore.util;

public final class SystemProperties {

    private SystemProperties() {
    }

    public static String asString(String name) {
        return System.getProperty(name);
    }
}
