/*
 * Resolves a license key to its portal record and binds the result to the calling thread. with
 * runs the lookup, loads the portal's secret into JwtUtils for later token parsing, and makes the
 * license current. getCurrent returns that license, or null before with runs or after unregistry.
 */
package br.com.obsano.b2b.infrastructure.skw.authentication;

import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.LicencaErrorException;
import br.com.obsano.b2b.infrastructure.skw.portal.exceptions.LicencaNaoEncontradaException;

public class PortalLicense {
    private static ThreadLocal current = new ThreadLocal();
    
    private String key;
    private PortalObsanoRepository portalRepository;
    private PortalSkwEntity portalSkw; 

    private PortalLicense(String key) {
        this.key = key;
        portalRepository = ObsanoRepositoryConfig.getPortalRepository();

        // Validação de Portal
        try {
            portalSkw = portalRepository.findOne("LICENCA = ? ", new Object[] { key });
            if (portalSkw == null)
                throw new LicencaNaoEncontradaException(key);

            // Carregando Chave Secreta
            JwtUtils.setSecretByPortalID(portalSkw.getId(), portalSkw.getSegredo());            
        } catch (Exception e) {
            // Any Exception raised in this block reaches the caller wrapped in
            // LicencaErrorException. Because with binds only after construction returns, a failed
            // lookup binds nothing.
            throw new LicencaErrorException("Erro ao gerar PortalLicense", e);
        }
    }
    
    public static PortalLicense with(String key) {
        PortalLicense license = new PortalLicense(key);
        license.makeCurrent();
        return license;
    }

    public static PortalLicense getCurrent() {
        return (PortalLicense)current.get();
    }

    private void makeCurrent() {
        current.set(this);
    }

    public static void unregistry() {
        current.set(null);
    }

    public String getKey() {
        return key;
    }

    public PortalSkwID getPortalID() {
        // portalSkw is set whenever construction succeeds, since a null lookup result throws.
        return portalSkw.getId();
    }

    public PortalSkwEntity getPortal() {
        return portalSkw;
    }
}
