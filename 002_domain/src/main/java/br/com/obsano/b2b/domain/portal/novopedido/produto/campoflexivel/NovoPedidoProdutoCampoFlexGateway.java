/*
 * Looks up one flexible-field mapping by order identifier and field code.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel;

public interface NovoPedidoProdutoCampoFlexGateway
{
    NovoPedidoProdutoCampoFlex findByID(final NovoPedidoProdutoCampoFlexID id);
}
