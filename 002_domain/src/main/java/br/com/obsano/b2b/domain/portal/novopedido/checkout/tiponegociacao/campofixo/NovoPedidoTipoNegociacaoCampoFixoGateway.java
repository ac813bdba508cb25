/*
 * Looks up a NovoPedidoTipoNegociacaoCampoFixo by its composite order-and-reference key.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo;

public interface NovoPedidoTipoNegociacaoCampoFixoGateway {

    NovoPedidoTipoNegociacaoCampoFixo findByID(NovoPedidoTipoNegociacaoCampoFixoID id);
}
