// Stand-in for the ERP host's class path helpers: resources are looked up in the registered
// class loaders first, then in the thread's and this class's loaders.
package com.sankhya.util;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ClasspathUtils {

    private static final List<ClassLoader> LOADERS = new CopyOnWriteArrayList<>();

    private ClasspathUtils() {
    }

    public static void registryLoockupClassloader(ClassLoader loader) {
        if (loader != null && !LOADERS.contains(loader)) {
            LOADERS.add(loader);
        }
    }

    /** The first resource found under the path, or null. */
    public static InputStream getFirtResourceInputStream(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        List<ClassLoader> loaders = new ArrayList<>(LOADERS);
        loaders.add(Thread.currentThread().getContextClassLoader());
        loaders.add(ClasspathUtils.class.getClassLoader());
        for (ClassLoader l : loaders) {
            InputStream in = l == null ? null : l.getResourceAsStream(p);
            if (in != null) {
                return in;
            }
        }
        return null;
    }
}
