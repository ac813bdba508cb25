/*
 * Abstract use case that takes a NovoPedidoID and returns a LoadCarrinhoOutput; subclasses supply
 * the logic.
 */
package br.com.obsano.b2b.application.novopedido.carrinho;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public abstract class LoadCarrinhoUseCase extends UseCase<NovoPedidoID, LoadCarrinhoOutput> {
}
