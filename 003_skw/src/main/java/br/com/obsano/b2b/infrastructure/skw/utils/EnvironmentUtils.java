package br.com.obsano.b2b.infrastructure.skw.utils;

import br.com.sankhya.skw.environment.servers.Server;

import com.sankhya.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * A classe oferece metodos para obter informacoes de ambiente e versao da aplicacao.
 */
public class EnvironmentUtils {

    /**
     * Metodo de acesso ao ambiente da aplicacao. O ambiente eh obtido do arquivo application.properties, dentro do ear.
     *
     * @return O ambiente da aplicacao. "development" caso o ear nao esteja implantado, "erro" caso ocorra alguma excecao
     */
    public static String getEnvironment() {
        try {
            Server server = Server.instanceCurrent();
            // The ear is looked up by this fixed name in the server's deployment directory.
            File codeEarFile = new File(server.getDeploymentDir(), "b2b.ear");
            if (!codeEarFile.exists())
                return "development";
            Properties properties = new Properties();
            InputStream propertiesStream = getPropertyFileFromEAR(codeEarFile);
            // If the ear has no properties entry the stream is null, load throws, and the method
            // returns "erro".
            properties.load(propertiesStream);
            // A missing key gives an empty string rather than null.
            return StringUtils.getNullAsEmpty(properties.getProperty("zydonb2b.env"));
        } catch (Exception e) {
            e.printStackTrace();
            return "erro";
        }
    }

    /**
     * Metodo de acesso a versao atual da aplicacao. A versao eh obtida do arquivo application.properties, dentro do ear.
     *
     * @return A versao da aplicacao. "development" caso o ear nao esteja implantado, "erro" caso ocorra alguma excecao
     */
    public static String getVersion() {
        // Same lookup as getEnvironment, reading the zydonb2b.version key instead.
        try {
            Server server = Server.instanceCurrent();
            File codeEarFile = new File(server.getDeploymentDir(), "b2b.ear");
            if (!codeEarFile.exists())
                return "development";
            Properties properties = new Properties();
            InputStream propertiesStream = getPropertyFileFromEAR(codeEarFile);
            properties.load(propertiesStream);
            return StringUtils.getNullAsEmpty(properties.getProperty("zydonb2b.version"));
        } catch (Exception e) {
            e.printStackTrace();
            return "erro";
        }
    }

    /**
     * Returns null when the ear has no META-INF/application.properties. The ZipFile has to stay
     * open while the returned stream is read.
     */
    private static InputStream getPropertyFileFromEAR(File codeEarFile) throws IOException {
        ZipFile zipFile = new ZipFile(codeEarFile);
        ZipEntry entry = zipFile.getEntry("META-INF/application.properties");
        if (Objects.nonNull(entry)) {
            return zipFile.getInputStream(entry);
        }
        return null;
    }

}
