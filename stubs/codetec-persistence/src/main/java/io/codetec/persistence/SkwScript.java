// Replacement for the io.codetec.persistence library: base of the DDL script classes. Each returns the SQL of one dialect,
// usually read from a resource beside the class; ScriptInstaller runs them.
package io.codetec.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public abstract class SkwScript {

    public String oracle() {
        return null;
    }

    public String msSql() {
        return null;
    }

    /** Reads a resource relative to the class; the path may use File.separator. */
    protected static String loadSQLFromResource(Class<?> type, String path) {
        String name = path.replace('\\', '/');
        try (InputStream in = type.getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalStateException("Script resource not found: " + type.getPackageName().replace('.', '/') + "/" + name);
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
