/*
 * Points jboss.home.dir at a temporary directory, first with no deployments/b2b.ear there, where
 * getVersion must answer "development". It then writes an ear holding the test classpath's own
 * META-INF/application.properties and expects the environment and version from that file. The
 * previous property value is restored, or the property cleared, in the finally block.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The environment and version come from META-INF/application.properties inside the deployed b2b.ear;
 * without the ear the application counts as "development".
 */
class EnvironmentUtilsTest {

    @Test
    void readsEnvironmentAndVersionFromTheDeployedEar(@TempDir Path home) throws Exception {
        String previous = System.getProperty("jboss.home.dir");
        System.setProperty("jboss.home.dir", home.toString());
        try {
            // No ear exists yet, so this exercises the fallback.
            assertEquals("development", EnvironmentUtils.getVersion());

            Files.createDirectories(home.resolve("deployments"));
            try (OutputStream file = Files.newOutputStream(home.resolve("deployments/b2b.ear"));
                 ZipOutputStream ear = new ZipOutputStream(file);
                 InputStream properties = EnvironmentUtils.class.getResourceAsStream("/META-INF/application.properties")) {
                ear.putNextEntry(new ZipEntry("META-INF/application.properties"));
                properties.transferTo(ear);
                ear.closeEntry();
            }
            assertEquals("development", EnvironmentUtils.getEnvironment());
            assertEquals("1.0.0-SNAPSHOT", EnvironmentUtils.getVersion());
        } finally {
            if (previous == null) {
                System.clearProperty("jboss.home.dir");
            } else {
                System.setProperty("jboss.home.dir", previous);
            }
        }
    }
}
