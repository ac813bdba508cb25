// Stand-in for the ERP host's temporary files of user sessions: files kept in the folder from the
// system property "b2b.temp.dir" (default: the JVM's temp folder / b2b-temp).
package br.com.sankhya.modelcore.facades;

import com.sankhya.util.SessionFile;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class LimpadorArquivosTemporariosJobBean {

    public static final class TempFileUtil {

        private TempFileUtil() {
        }

        /** The temporary file of that name, or null when there is none. */
        public static SessionFile getFile(String name) throws IOException {
            File dir = new File(System.getProperty("b2b.temp.dir",
                    new File(System.getProperty("java.io.tmpdir"), "b2b-temp").getPath()));
            File f = new File(dir, new File(name).getName());
            return f.isFile() ? new SessionFile(name, Files.readAllBytes(f.toPath())) : null;
        }
    }
}
