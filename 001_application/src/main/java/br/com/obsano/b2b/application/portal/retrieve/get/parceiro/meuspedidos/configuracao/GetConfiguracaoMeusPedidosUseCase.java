/*
 * Fixes the use case contract: a PortalID goes in and a ParceiroPedidoConfiguracaoOutput comes
 * out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetConfiguracaoMeusPedidosUseCase extends UseCase<PortalID, ParceiroPedidoConfiguracaoOutput> {
}
