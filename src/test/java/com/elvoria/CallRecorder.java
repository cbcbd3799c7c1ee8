/*
 * Builds dynamic-proxy listeners that append each call, as text, to one shared list. Tests can
 * then assert the exact order of callbacks, even across several listeners.
 */
package com.elvoria;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Listeners for tests: each call on them is recorded as "method" or "method(arg, ...)", with the
 * string, number and boolean arguments.
 */
public final class CallRecorder {
    public final List<String> calls = new ArrayList<>();

    public <T> T of(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only equals, hashCode and toString reach this branch from Object; they are answered
            // by identity and by the simple type name, and are never recorded.
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return type.getSimpleName();
                }
            }
            List<String> values = new ArrayList<>();
            for (Object arg : args == null ? new Object[0] : args) {
                // Other arguments are dropped: a call m("x", listener, 3) is recorded as "m(x,
                // 3)", and a call with no kept arguments is recorded as just "m".
                if (arg instanceof String || arg instanceof Number || arg instanceof Boolean) {
                    values.add(String.valueOf(arg));
                }
            }
            calls.add(values.isEmpty() ? method.getName() : method.getName() + "(" + String.join(", ", values) + ")");
            return null;
        }));
    }
}
