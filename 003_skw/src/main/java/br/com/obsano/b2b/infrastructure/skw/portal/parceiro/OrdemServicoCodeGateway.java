/*
 * Supplies a portal's service-order configuration. It loads the portal's stored entity and points
 * the configuration at the table that entity names as its partner service-order table, with the
 * component kind fixed to TABELA.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.parceiro.ordemservico.ConfiguracaoOrdemServico;
import br.com.obsano.b2b.domain.portal.parceiro.ordemservico.OrdemServicoGateway;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;

public class OrdemServicoCodeGateway implements OrdemServicoGateway {

    private final PortalObsanoRepository portalRepository;

    public OrdemServicoCodeGateway(PortalObsanoRepository portalRepository) {
        this.portalRepository = portalRepository;
    }

    @Override
    public ConfiguracaoOrdemServico getConfiguracao(PortalID portalID) {
        // Runs on the repository ahead of findById, so keep this call before the lookup when
        // changing the method.
        this.portalRepository.postLoad(true);
        // The domain PortalID is converted to the repository's own key type before the lookup.
        PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        PortalSkwEntity portalEntity = this.portalRepository.findById(portalSkwID);
        return ConfiguracaoOrdemServico.with(portalID, ComponenteType.TABELA,portalEntity.getParceiroOrdemServicoTabela().toIdentifier());
    }

}
