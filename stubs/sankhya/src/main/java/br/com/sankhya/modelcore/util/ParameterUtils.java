// Stand-in for the ERP host's parameter reader: the same TSIPAR lookup as MGECoreParameter.
package br.com.sankhya.modelcore.util;

public final class ParameterUtils {

    private ParameterUtils() {
    }

    public static Object getParameter(String key) {
        return MGECoreParameter.getParameter(key);
    }
}
