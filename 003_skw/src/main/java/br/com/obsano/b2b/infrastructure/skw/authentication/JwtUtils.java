/*
 * Keeps a process-wide map from portal code to that portal's JWT signing secret. PortalLicense
 * fills the map when a license loads, and token parsing reads it back, so a lookup before loading
 * throws.
 */
package br.com.obsano.b2b.infrastructure.skw.authentication;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class JwtUtils {
    private static Map<BigDecimal, String> SECRETS_MAP = new HashMap<BigDecimal, String>();

    private JwtUtils() {
        
    }

    public static String getSecretByPortalID(PortalSkwID portalID) {
        BigDecimal codPortal = portalID.getCodPortal();
        if (SECRETS_MAP.containsKey(codPortal)) {
            return SECRETS_MAP.get(codPortal);
        }

        // Os segredos devem ser carregados em memória previamente
        throw new RuntimeException("Segredo não foi carregado em memória.");
    }

    public static void setSecretByPortalID(PortalSkwID portalID, String secret) {
        // A second call for the same portal code replaces the earlier secret.
        SECRETS_MAP.put(portalID.getCodPortal(), secret);
    }
}
