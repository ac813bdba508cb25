/*
 * Runs once per H2 mode. It points the data layer at a new in-memory database named after the
 * mode, installs the host schema and then every script while capturing System.err, and checks the
 * results. The checks cover the install report, then every table and annotated column of each
 * @Table class found among the compiled classes, then one save and find through a repository.
 * After each run, the data layer is pointed back at ServiceTestSupport.URL.
 */
package br.com.obsano.b2b.infrastructure.skw;

import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.database.types.DatabaseTipoSkwType;
import br.com.sankhya.standin.Database;
import io.codetec.persistence.ScriptInstaller;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.Table;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Every @Script of the project installs on an empty H2 in each dialect (the Oracle files
 * in Oracle mode, the SQL Server files in MSSQLServer mode), every column of every @Table entity is
 * there afterwards, and a project repository saves and finds a row.
 */
class ScriptInstallTest {

    /** All tests share one JVM: the data layer goes back to the database of the others. */
    @AfterEach
    void restore() {
        // This test's connection is released before the shared URL is configured again.
        Database.release();
        Database.configure(ServiceTestSupport.URL);
    }

    @ParameterizedTest
    @ValueSource(strings = {"Oracle", "MSSQLServer"})
    void installsEveryScriptThenSavesAndFindsThroughARepository(String mode) throws Exception {
        // For mode "Oracle" the URL is jdbc:h2:mem:installOracle;MODE=Oracle;..., so each mode
        // gets its own database. DB_CLOSE_DELAY=-1 keeps that database alive between connections,
        // and NON_KEYWORDS=VALUE lets VALUE be used as a plain identifier.
        Database.configure("jdbc:h2:mem:install" + mode + ";MODE=" + mode + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE");
        Database.installHostSchema();
        // The installer reports a failing script on System.err and goes on; only the procedure may fail (H2 can't run it).
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        // Auto-flush and UTF-8 mean every report line is in the buffer, in the charset used to
        // decode it below.
        System.setErr(new PrintStream(report, true, StandardCharsets.UTF_8));
        try {
            ScriptInstaller.installAll();
        } finally {
            // Restored in finally, so an install that throws doesn't leave System.err redirected
            // for later tests.
            System.setErr(err);
        }
        for (String line : report.toString(StandardCharsets.UTF_8).split("\n")) {
            // A line fails the test only if it is a script report that doesn't name the procedure;
            // the line itself becomes the failure message.
            assertTrue(!line.startsWith("[codetec] script") || line.contains("STP_OBSANO_CALCULA_PRECO"), line);
        }

        DatabaseMetaData md = Database.connection().getMetaData();
        List<Class<?>> entities = entities();
        // A floor on the count, so a scan that finds no classes can't let the column checks pass
        // with nothing to check.
        assertTrue(entities.size() >= 80, "entities found: " + entities.size());
        for (Class<?> entity : entities) {
            String table = entity.getAnnotation(Table.class).name();
            // The table name is passed as annotated, while column names are upper-cased below to
            // match how H2 stores unquoted names.
            try (ResultSet rs = md.getTables(null, null, table, null)) {
                assertTrue(rs.next(), table + " after the install in " + mode);
            }
            // Only fields declared on the entity class itself are checked; inherited fields are
            // not.
            for (java.lang.reflect.Field f : entity.getDeclaredFields()) {
                Field field = f.getAnnotation(Field.class);
                if (field != null) {
                    try (ResultSet rs = md.getColumns(null, null, table, field.name().toUpperCase())) {
                        assertTrue(rs.next(), table + "." + field.name() + " after the install in " + mode);
                    }
                }
            }
        }

        DatabaseObsanoRepository repository = ObsanoRepositoryConfig.getZDatabaseObsanoRepository();
        // One row with id "ERP" is saved through the project repository, on the database just
        // installed.
        repository.save(DatabaseSkwEntity.with(DatabaseSkwID.with("ERP"), "ERP externo",
                DatabaseTipoSkwType.of("Q"), "0 0/5 * * * ?", "SELECT CODPROD FROM TGFPRO"));

        // The row is read back by the same id, and its titulo and query must come back as written.
        DatabaseSkwEntity found = repository.findById(DatabaseSkwID.with("ERP"));
        assertNotNull(found);
        assertEquals("ERP externo", found.getTitulo());
        assertEquals("SELECT CODPROD FROM TGFPRO", found.getQuery());
    }

    /** The compiled @Table entities of this module. */
    private static List<Class<?>> entities() throws Exception {
        // The location the compiled entity classes were loaded from; the walk below treats it as a
        // directory on disk.
        Path root = Paths.get(DatabaseSkwEntity.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("br/com/obsano"))) {
            // The cast turns the stream's iterator method into an Iterable, so the stream can
            // drive a for-each loop.
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // A path like br/com/x/Y.class becomes br.com.x.Y.class, whichever separator the
                // platform uses.
                String name = root.relativize(p).toString().replace('/', '.').replace('\\', '.');
                // Dropping the six characters of ".class" leaves the class name; passing false
                // loads the class without running its static initializers.
                Class<?> c = Class.forName(name.substring(0, name.length() - 6), false, ScriptInstallTest.class.getClassLoader());
                if (c.isAnnotationPresent(Table.class)) {
                    found.add(c);
                }
            }
        }
        return found;
    }
}
