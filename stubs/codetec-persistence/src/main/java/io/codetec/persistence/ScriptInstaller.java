// Replacement for the io.codetec.persistence library: installs the project's database objects. It finds the
// classes under br.com.obsano on the classpath (directories and jars), registers every @Instance /
// @NativeInstance name with the host as entity name -> table, and runs the @Script classes of the current
// dialect in the order tables, primary keys, columns, foreign keys, procedures: SE_NAO_EXISTIR only when the
// object is missing, SE_EXISTIR only when it is there. A script's statements are split on ';' at line end.
package io.codetec.persistence;

import br.com.sankhya.standin.Database;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Instances;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeInstances;
import io.codetec.persistence.annotation.Script;
import io.codetec.persistence.metadata.InstanceMetadata;

import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public final class ScriptInstaller {
    private static final String ROOT = "br/com/obsano/";

    private ScriptInstaller() {
    }

    /** Registers the entities, then runs the scripts; a failing script is reported and the others still run. */
    public static void installAll() {
        List<Class<?>> classes = scan();
        register(classes);
        List<Class<?>> scripts = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Script.class)) {
                scripts.add(c);
            }
        }
        scripts.sort(Comparator.comparing((Class<?> c) -> c.getAnnotation(Script.class).type()).thenComparing(c -> c.getAnnotation(Script.class).name()));
        boolean oracle = Database.dialect() == 0;
        for (Class<?> c : scripts) {
            Script script = c.getAnnotation(Script.class);
            try {
                if ((oracle ? script.isOracle() : script.isMsSQL())
                        && exists(script) == (script.execution() == Script.ScriptExecutionType.SE_EXISTIR)) {
                    SkwScript instance = (SkwScript) c.getDeclaredConstructor().newInstance();
                    String sql = oracle ? instance.oracle() : instance.msSql();
                    if (sql != null) {
                        run(sql);
                    }
                }
            } catch (Exception e) {
                System.err.println("[codetec] script " + script.name() + " (" + c.getSimpleName() + ") failed: " + e.getMessage());
            }
        }
    }

    private static void register(List<Class<?>> classes) {
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Instance.class) || c.isAnnotationPresent(Instances.class)
                    || c.isAnnotationPresent(NativeInstance.class) || c.isAnnotationPresent(NativeInstances.class)) {
                InstanceMetadata.of(c).register();
            }
        }
    }

    private static boolean exists(Script script) throws SQLException {
        Connection connection = Database.connection();
        DatabaseMetaData md = connection.getMetaData();
        String name = script.name().toUpperCase(Locale.ROOT);
        String esc = md.getSearchStringEscape();
        switch (script.type()) {
            case TABLE:
                try (ResultSet rs = md.getTables(null, null, pattern(name, esc), null)) {
                    return rs.next();
                }
            case COLUMN:
                String[] tableColumn = name.split("-", 2);
                try (ResultSet rs = md.getColumns(null, null, pattern(tableColumn[0], esc), pattern(tableColumn[1], esc))) {
                    return rs.next();
                }
            case PROCEDURE:
                try (ResultSet rs = md.getProcedures(null, null, pattern(name, esc))) {
                    if (rs.next()) {
                        return true;
                    }
                }
                try (ResultSet rs = md.getFunctions(null, null, pattern(name, esc))) {
                    return rs.next();
                }
            default:
                try (PreparedStatement ps = connection.prepareStatement(
                        "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE UPPER(CONSTRAINT_NAME) = ?")) {
                    ps.setString(1, name);
                    try (ResultSet rs = ps.executeQuery()) {
                        return rs.next() && rs.getInt(1) > 0;
                    }
                }
        }
    }

    private static String pattern(String name, String esc) {
        return esc == null || esc.isEmpty() ? name : name.replace("_", esc + "_").replace("%", esc + "%");
    }

    /** Runs each statement of a script; ';' at line end ends one, except inside a $$ ... $$ block. */
    static void run(String sql) throws SQLException {
        StringBuilder statement = new StringBuilder();
        try (Statement st = Database.connection().createStatement()) {
            for (String line : sql.split("\r?\n")) {
                boolean inBlock = (statement.toString().split("\\$\\$", -1).length - 1) % 2 == 1;
                if (!inBlock && line.trim().startsWith("--")) {
                    continue;
                }
                statement.append(line).append('\n');
                String text = statement.toString().stripTrailing();
                if (text.endsWith(";") && (text.split("\\$\\$", -1).length - 1) % 2 == 0) {
                    st.execute(text.substring(0, text.length() - 1));
                    statement.setLength(0);
                }
            }
            if (!statement.toString().isBlank()) {
                st.execute(statement.toString());
            }
        }
    }

    /** The classes under br.com.obsano whose class file names an io.codetec.persistence annotation. */
    private static List<Class<?>> scan() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null
                ? Thread.currentThread().getContextClassLoader() : ScriptInstaller.class.getClassLoader();
        TreeSet<String> files = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources(ROOT))) {
                if ("jar".equals(url.getProtocol())) {
                    for (JarEntry entry : Collections.list(((JarURLConnection) url.openConnection()).getJarFile().entries())) {
                        if (entry.getName().startsWith(ROOT) && entry.getName().endsWith(".class")) {
                            files.add(entry.getName());
                        }
                    }
                } else if ("file".equals(url.getProtocol())) {
                    Path root = Paths.get(url.toURI());
                    try (Stream<Path> paths = Files.walk(root)) {
                        paths.filter(p -> p.toString().endsWith(".class"))
                                .forEach(p -> files.add(ROOT + root.relativize(p).toString().replace('\\', '/')));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("classpath scan: " + e.getMessage(), e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String file : files) {
            try (InputStream in = loader.getResourceAsStream(file)) {
                if (in != null && new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).contains("io/codetec/persistence/annotation/")) {
                    classes.add(Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader));
                }
            } catch (Exception | LinkageError e) {
                // a class that can't be read or loaded carries nothing to install
            }
        }
        return classes;
    }
}
