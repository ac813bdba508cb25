/*
 * Looks up a NovoPedidoEnderecoCampoFixo by its composite order-and-reference key.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo;

public interface NovoPedidoEnderecoCampoFixoGateway {

    NovoPedidoEnderecoCampoFixo findByID(NovoPedidoEnderecoCampoFixoID id);
}
