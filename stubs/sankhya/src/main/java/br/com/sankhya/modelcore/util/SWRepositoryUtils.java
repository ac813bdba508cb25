// Stand-in for the ERP host's file repository: a folder on this machine, from the system property
// "b2b.repository.dir" (default ./data/repository).
package br.com.sankhya.modelcore.util;

import java.io.File;

public final class SWRepositoryUtils {

    private SWRepositoryUtils() {
    }

    public static String getBaseFolder() {
        String dir = new File(System.getProperty("b2b.repository.dir", "data/repository")).getAbsolutePath();
        new File(dir).mkdirs();
        return dir;
    }

    /** A file of the repository; the path is relative to its base folder. */
    public static File getFile(String path) {
        return new File(getBaseFolder(), path);
    }
}
