/*
 * Saves a user's basic settings through the gateway's updateConfigUser and returns the saved state
 * as ConfiguracaoBasicaMeusDadosOutput. The output is built from the user the gateway returns, not
 * from the input, so it shows what the gateway stored.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.meusdados.ConfiguracaoBasicaMeusDados;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;

public class DefaultUpdateConfiguracaoBasicaMeusDadosUseCase extends UpdateConfiguracaoBasicaMeusDadosUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultUpdateConfiguracaoBasicaMeusDadosUseCase(final PortalUsuarioGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoBasicaMeusDadosOutput execute(final PortalUsuario anIn) {
        final PortalUsuario portalUsuario = this.gateway.updateConfigUser(anIn);
        if(portalUsuario != null)
        {
            // The id comes from the returned user, unlike the read use case, which reuses the
            // requested id.
            ConfiguracaoBasicaMeusDados configuracaoBasicaMeusDados = ConfiguracaoBasicaMeusDados.with(
                    portalUsuario.getId(),
                    portalUsuario.getNome(),
                    portalUsuario.getEmail(),
                    portalUsuario.getCpf(),
                    portalUsuario.getFone(),
                    portalUsuario.isRecebeNotificacao(),
                    portalUsuario.getFoto()
            );
            return ConfiguracaoBasicaMeusDadosOutput.from(configuracaoBasicaMeusDados);
        }
        // The input is passed to the gateway before this point. Here its id is read only when it
        // is non-null, so a null input that yields null gives a NotFoundException with a null id.
        throw NotFoundException.with(PortalUsuario.class, anIn == null ? null : anIn.getId());
    }

}
