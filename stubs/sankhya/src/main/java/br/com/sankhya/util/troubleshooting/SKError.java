// Stand-in for the ERP host's error registry: logs the error with its code to standard error and
// hands it back for throwing.
package br.com.sankhya.util.troubleshooting;

public final class SKError {

    private SKError() {
    }

    public static <T extends Throwable> T registry(TSLevel level, String code, T error) {
        System.err.println("[" + level + "][" + code + "] " + error);
        return error;
    }
}
