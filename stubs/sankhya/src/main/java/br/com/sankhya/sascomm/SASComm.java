// Stand-in for the ERP host's link to its licence server: never connected, no client information.
package br.com.sankhya.sascomm;

public final class SASComm {

    private SASComm() {
    }

    public static boolean isConnectionOK() {
        return false;
    }

    public static PatternInfo getPatternInfo() {
        return null;
    }

    public static final class PatternInfo {
        private final String clientId;

        public PatternInfo(String clientId) {
            this.clientId = clientId;
        }

        public String getClientId() {
            return clientId;
        }
    }
}
