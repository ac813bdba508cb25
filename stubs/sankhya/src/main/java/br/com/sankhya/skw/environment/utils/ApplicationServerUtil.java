// Stand-in for the ERP host's application server helpers: the host's own archive in a deployment folder.
package br.com.sankhya.skw.environment.utils;

import java.io.File;

public final class ApplicationServerUtil {

    private ApplicationServerUtil() {
    }

    public static File getSystemEar(File deploymentDir) {
        return new File(deploymentDir, "system.ear");
    }
}
