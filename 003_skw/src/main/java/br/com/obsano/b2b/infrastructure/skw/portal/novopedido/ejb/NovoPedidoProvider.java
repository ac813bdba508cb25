/*
 * Lists the web-service entry points of the new-order flow, from listing and loading orders
 * through products, price and stock, addresses, negotiations, payment conditions, calculation and
 * saving. Each method takes the platform ServiceContext and returns void, so any request data and
 * any response pass through that context; only calculo and salvar declare checked exceptions.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb;

import br.com.sankhya.ws.ServiceContext;

public interface NovoPedidoProvider {
    void getById(ServiceContext contexto);

    void getPreferenciasEnderecoAndNegociacao(ServiceContext contexto);

    void getProdutos(ServiceContext contexto);

    void getPrecoAndEstoque(ServiceContext contexto);

    void list(ServiceContext contexto);

    void getEnderecos(ServiceContext contexto);

    void getNegociacoes(ServiceContext contexto);

    void getCondicoesPagamento(ServiceContext contexto);

    void calculo(ServiceContext contexto) throws Exception;

    void salvar(ServiceContext contexto) throws Exception;

    void getImagemAlternativa(ServiceContext contexto);

    void getWidgets(ServiceContext contexto);
}
