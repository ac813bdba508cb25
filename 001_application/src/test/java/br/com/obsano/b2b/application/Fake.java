package br.com.obsano.b2b.application;

import com.google.gson.Gson;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * In-memory gateway for the tests: each method answers what was set with on(...), else null (or
 * the zero value), and every call is recorded by name with its arguments.
 */
public final class Fake {

    public final List<String> calls = new ArrayList<>();
    public final Map<String, Object[]> args = new HashMap<>();
    private final Map<String, Function<Object[], Object>> answers = new HashMap<>();

    public Fake on(final String method, final Function<Object[], Object> answer) {
        answers.put(method, answer);
        return this;
    }

    public <T> T as(final Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, a) -> {
            calls.add(m.getName());
            args.put(m.getName(), a);
            final var answer = answers.get(m.getName());
            if (answer != null) {
                return answer.apply(a);
            }
            final var r = m.getReturnType();
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }

    /** The JSON that the service writes for an output. */
    public static String json(final Object output) {
        return new Gson().toJson(output);
    }
}
