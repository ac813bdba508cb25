// Stand-in for the ERP host: properties of the current thread's context, read by JapeSession.getProperty
// when the session has none of that name.
package br.com.sankhya.jape.util;

import java.util.HashMap;
import java.util.Map;

public final class JapeSessionContext {
    private static final ThreadLocal<Map<String, Object>> PROPERTIES = ThreadLocal.withInitial(HashMap::new);

    private JapeSessionContext() {
    }

    public static void putProperty(String name, Object value) {
        PROPERTIES.get().put(name, value);
    }

    public static Object getProperty(String name) {
        return PROPERTIES.get().get(name);
    }
}
