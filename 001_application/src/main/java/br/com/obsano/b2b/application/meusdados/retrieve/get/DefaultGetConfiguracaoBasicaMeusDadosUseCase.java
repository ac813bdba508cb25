/*
 * Reads a portal user's basic data. It loads the user through the gateway's sensitive-info lookup,
 * copies the fields into a ConfiguracaoBasicaMeusDados and maps that to the output. The domain
 * object is only an intermediate step and is not kept.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.meusdados.ConfiguracaoBasicaMeusDados;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class DefaultGetConfiguracaoBasicaMeusDadosUseCase extends GetConfiguracaoBasicaMeusDadosUseCase {

    private final PortalUsuarioGateway gateway;

    public DefaultGetConfiguracaoBasicaMeusDadosUseCase(final PortalUsuarioGateway gateway)
    {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoBasicaMeusDadosOutput execute(PortalUsuarioID portalUsuarioID)
    {
        final PortalUsuario portalUsuario = this.gateway.findByIdSensitiveInfo(portalUsuarioID);
        if(portalUsuario != null)
        {
            // The requested id, not portalUsuario.getId(), becomes the record's id. getFone feeds
            // the output's telefone field.
            ConfiguracaoBasicaMeusDados configuracaoBasicaMeusDados = ConfiguracaoBasicaMeusDados.with(
                    portalUsuarioID,
                    portalUsuario.getNome(),
                    portalUsuario.getEmail(),
                    portalUsuario.getCpf(),
                    portalUsuario.getFone(),
                    portalUsuario.isRecebeNotificacao(),
                    portalUsuario.getFoto()
            );
            return ConfiguracaoBasicaMeusDadosOutput.from(configuracaoBasicaMeusDados);
        }
        // Reached only when the gateway returns null; reports PortalUsuario with the requested id.
        throw NotFoundException.with(PortalUsuario.class, portalUsuarioID);
    }
}
