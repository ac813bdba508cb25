// Stand-in for the ERP host's application server description: a home folder (system property
// "jboss.home.dir", else the working folder) with its deployment folder "deployments".
package br.com.sankhya.skw.environment.servers;

import java.io.File;

public final class Server {

    private final File home;

    private Server(File home) {
        this.home = home;
    }

    public static Server instance(File home) {
        return new Server(home);
    }

    public static Server instanceCurrent() {
        return new Server(new File(System.getProperty("jboss.home.dir", ".")));
    }

    public File getDeploymentDir() {
        return new File(home, "deployments");
    }
}
