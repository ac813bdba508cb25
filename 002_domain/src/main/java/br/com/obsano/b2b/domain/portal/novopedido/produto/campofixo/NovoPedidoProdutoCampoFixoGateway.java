/*
 * Looks up one fixed-field mapping by its composite order-and-reference key.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo;

public interface NovoPedidoProdutoCampoFixoGateway
{
    NovoPedidoProdutoCampoFixo findByID(final NovoPedidoProdutoCampoFixoID id);
}
