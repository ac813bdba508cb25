// Stand-in for the ERP host: counts the key generator calls per table and their time.
package br.com.sankhya.jape.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DatabaseStats {
    private static final DatabaseStats INSTANCE = new DatabaseStats();
    private final Map<String, long[]> keyGenCalls = new ConcurrentHashMap<>();

    public static DatabaseStats get() {
        return INSTANCE;
    }

    public void regKeyGenCall(String table, long millis) {
        long[] s = keyGenCalls.computeIfAbsent(table, t -> new long[2]);
        s[0]++;
        s[1] += millis;
    }
}
