/*
 * Fixes this use case's contract: a GetNovoPedidoTipoNegociacaoCommand goes in, a
 * TabelaDadosTipoNegociacaoOutput comes out.
 */
package br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetNovoPedidoTipoNegociacaoByContextUseCase extends UseCase<GetNovoPedidoTipoNegociacaoCommand, TabelaDadosTipoNegociacaoOutput> {
}
