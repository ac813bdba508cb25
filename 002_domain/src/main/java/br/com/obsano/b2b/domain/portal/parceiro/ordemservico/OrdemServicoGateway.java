/*
 * Port that returns the service-order settings for one portal.
 */
package br.com.obsano.b2b.domain.portal.parceiro.ordemservico;

import br.com.obsano.b2b.domain.portal.PortalID;

public interface OrdemServicoGateway {
    ConfiguracaoOrdemServico getConfiguracao(PortalID portalID);
}
