/*
 * Port for loading one product unit by its composite id.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.unidade;

public interface NovoPedidoProdutoUnidadeGateway {

    NovoPedidoProdutoUnidade findByID(final NovoPedidoProdutoUnidadeID id);
}
