/*
 * Chooses the table id for a user's detailed data from the profile carried inside PortalUsuarioID.
 * PARCEIRO users get the portal's partner table and VENDEDOR users the seller table. The portal is
 * loaded from the portal id embedded in the same user id.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;

public class DefaultGetConfiguracaoDetalheMeusDadosUseCase extends GetConfiguracaoDetalheMeusDadosUseCase {

    private final PortalGateway gateway;

    public DefaultGetConfiguracaoDetalheMeusDadosUseCase(final PortalGateway gateway)
    {
        this.gateway = gateway;
    }

    @Override
    public ConfiguracaoDetalheMeusDadosOutput execute(PortalUsuarioID portalUsuarioID)
    {
        final Portal portal = this.gateway.findById(portalUsuarioID.getPortalID());
        final PerfilType perfilType = portalUsuarioID.getPerfil();
        // compareTo of 0 on the enum means the same constant. The portal is used without a null
        // check, so the gateway must return one. Example: PARCEIRO with a null partner table id
        // fails this branch and also fails the VENDEDOR branch.
        if(PerfilType.PARCEIRO.compareTo(perfilType) == 0 && portal.getParceiroMeusDadosTabelaId() != null)
        {
            return ConfiguracaoDetalheMeusDadosOutput.from(portal.getParceiroMeusDadosTabelaId().toString());
        }
        else if (PerfilType.VENDEDOR.compareTo(perfilType) == 0 && portal.getVendedorMeusDadosTabelaId() != null)
        {
            return ConfiguracaoDetalheMeusDadosOutput.from(portal.getVendedorMeusDadosTabelaId().toString());
        }
        // Any other profile, or a matching profile whose table id is null, ends here with
        // PortalUsuario and the user id.
        throw NotFoundException.with(PortalUsuario.class, portalUsuarioID);
    }
}
